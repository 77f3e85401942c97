/*
 * Shows a list of alarm records per unit for a chosen alarm type and date range, and lets the user
 * drill into a unit or list its detectors. initNew builds both presenters and the adapter, sets
 * today's date range and reads the intent extras. initData may rewrite location and then starts
 * the first load. Reloads happen through the query button, pull-to-refresh and the type menu, and
 * results come back through showData. A search filters the loaded list by name into mData_new,
 * which row clicks check. A row's detail button stores userautoid for params_2 and asks the node
 * presenter, whose results appear in an alert list.
 */
package com.torvato.beijing.detail

import android.app.DatePickerDialog
import android.graphics.Color
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupMenu
import android.widget.SearchView
import android.widget.TextView

import com.torvato.beijing.entity.NetworkingUnit
import com.torvato.beijing.entity.NodeInfo
import com.torvato.beijing.entity.OperateInfo
import com.torvato.beijing.presenter.GetNodeInfoPresenger
import com.torvato.beijing.presenter.GetOperateInfoPresenter
import com.torvato.beijing.view.IGetNodeInfoView
import com.torvato.beijing.view.IGetOperateInfoView
import com.torvato.db.beijing.NetWorkingUnitDBManager
import com.torvato.main.entity.Cfs119Class
import com.cyvirix.main.activity.UnitWorkingDataActivity
import com.cyvirix.main.entity.LocationUnitInfo
import com.util.base.MyBaseActivity
import com.util.dialog.dialogUtil2
import com.quavazo.main.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.toast
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.sdk25.coroutines.onQueryTextListener

/**
 * Implements both view interfaces, so both presenters report back to this activity. The fields
 * alarm_type, startDate and endDate are shared by both parameter maps.
 */
class AlarmListActivity : MyBaseActivity(), IGetOperateInfoView, IGetNodeInfoView {
    lateinit var mData: List<OperateInfo>
    /**
     * Holds the search results. An empty list means no filter is active, and the item click
     * listener relies on that to pick which list to index.
     */
    lateinit var mData_new: MutableList<OperateInfo>
    lateinit var adapter: AlarmListAdapter
    private lateinit var location: String
    private lateinit var dialog: dialogUtil2
    /**
     * Sent as "alarmType" to the operate query and as "type" to the node query. It is also shown
     * in the header and in the node lines.
     */
    private var alarm_type = "火警"
    /**
     * Kept as yyyy-MM-dd because showDatePicker splits it on "-" into year, month and day.
     */
    private var startDate: String = ""
    private var endDate: String = ""
    lateinit var nPresenter: GetNodeInfoPresenger
    private lateinit var presenter: GetOperateInfoPresenter
    /**
     * Set by a row's detail button just before nPresenter.showData, and read back through
     * params_2.
     */
    var userautoid: String = ""
    private lateinit var type: String
    private val app = Cfs119Class.getInstance()
    private lateinit var db: NetWorkingUnitDBManager
    private lateinit var list: List<NetworkingUnit>
    override fun initNew() {
        presenter= GetOperateInfoPresenter(this)
        nPresenter = GetNodeInfoPresenger(this)
        adapter = AlarmListAdapter()
        // Both ends of the range start as today, so the first query covers a single day.
        val date = Date(System.currentTimeMillis()) //Date对象则需要使用SimpleDateFormat将其转换为String。
        val year: Calendar = Calendar.getInstance()
        year.time = date
        startDate = SimpleDateFormat("yyyy-MM-dd").format(year.time)
        endDate = SimpleDateFormat("yyyy-MM-dd").format(year.time)
        type = intent.getStringExtra("type")
        db = NetWorkingUnitDBManager(this)
        // Used as the "location" parameter, unless initData replaces it for the favourites type.
        location=intent.getStringExtra("location")
    }

    override fun initData() {
        // For the "收藏" type, location comes from the user's account rather than from the intent.
        if (type == "收藏") {
            // At these levels, location becomes "param:" plus the unit ids from the local database
            // for the account, joined by commas. Otherwise it becomes "userAccount:" plus the
            // account.
            if (app.ci_companyTypeLevel == "总队" || (app.ci_companyTypeLevel == "支队" && app.ui_userLevel != "01")) {
                list=db.query(app.ui_userAccount)
                val values=StringBuilder()
                values.append("param:")
                list.forEach{
                    values.append(it.userautoid+",")
                }
                // Drops the trailing comma: ids a and b give "param:a,b," and then "param:a,b".
                location=values.substring(0,values.length-1).toString()
            } else {
                location="userAccount:"+app.ui_userAccount
            }
        }
        // Runs only after location is final, because operateInfoparams reads it on every request.
        presenter.showData()
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).apply {
            text = "警情信息"
        }
        findViewById<TextView>(R.id.tv_action).apply {
            visibility = View.VISIBLE
            text = "类型"
        }
        // Uses reflection to reach the SearchView's private mSearchPlate field and clear its
        // background. If that fails, the exception is only printed and the search still works.
        try { //清除搜索框背景色
            val field = findViewById<SearchView>(R.id.search_alarm).javaClass.getDeclaredField("mSearchPlate")
            field.isAccessible = true
            val view = field[findViewById<SearchView>(R.id.search_alarm)] as View
            view.setBackgroundColor(Color.TRANSPARENT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        findViewById<SearchView>(R.id.search_alarm).apply {
            setSubmitButtonEnabled(true)
        }
        findViewById<SwipeRefreshLayout>(R.id.fresh).setColorSchemeResources(R.color.clickblue)
        findViewById<SwipeRefreshLayout>(R.id.fresh).isEnabled = true
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_start).onClick {
            //调用日期选择框
            showDatePicker("开始")
        }
        findViewById<TextView>(R.id.tv_end).onClick {
            //调用日期选择框
            showDatePicker("结束")
        }
        // Picking dates only updates the fields. The list reloads with the new range when this
        // button, refresh or the type menu is used.
        findViewById<Button>(R.id.btn_query).onClick {
            presenter.showData()
        }
        findViewById<LinearLayout>(R.id.ll_back).onClick {
            finish()
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
        }
        findViewById<TextView>(R.id.tv_action).onClick {
            val list = listOf("火警", "误报")
            showMenu(list,findViewById<TextView>(R.id.tv_action))
        }
        // Filtering works on the list already loaded and does not send a new request.
        findViewById<SearchView>(R.id.search_alarm).onQueryTextListener {
            onQueryTextSubmit {
                // An empty submit changes nothing. Otherwise the match is a case-sensitive
                // substring test on fullname, and the matches replace the adapter data. Returning
                // false leaves the SearchView's default submit handling in place.
                if (it!!.isNotEmpty()) {
                    mData_new= mutableListOf()
                    for (i in mData.indices) {
                        if (mData[i].fullname.contains(it)) {
                            mData_new.add(mData[i])
                        }
                    }
                    adapter.mData=mData_new
                    adapter.notifyDataSetChanged()
                }
                false
            }
            onQueryTextChange {
                // Clearing the text restores the full list and empties mData_new, so clicks index
                // mData again.
                if (it!!.isEmpty()) {
                    mData_new= mutableListOf()
                    adapter.mData=mData
                    adapter.notifyDataSetChanged()
                }
                false
            }
        }
        findViewById<ListView>(R.id.lv_unit).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // 未搜索时使用完整列表，否则使用搜索结果
                if (!::mData_new.isInitialized || mData_new.size == 0) {
                    // Position refers to the list the adapter currently shows. That is mData_new
                    // only while a search has found at least one match.
                    val info = LocationUnitInfo()
                    info.userautoid = mData[position].userautoid
                    info.shortname = mData[position].fullname
                    startActivity<UnitWorkingDataActivity>(
                            "info" to info
                    )
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
                } else {
                    val info = LocationUnitInfo()
                    info.userautoid = mData_new[position].userautoid
                    info.shortname = mData_new[position].fullname
                    startActivity<UnitWorkingDataActivity>(
                            "info" to info
                    )
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
                }

            }
        }
        findViewById<SwipeRefreshLayout>(R.id.fresh).setOnRefreshListener {
            presenter.showData()
        }
    }

    private fun showMenu(names: List<String>, v: View) {
        //显示菜单项
        val popup = PopupMenu(this, v)
        //获取菜单
        val inflater = popup.menu
        //填充菜单
        for (i in names) {
            // Uses the name's index as group, id and order. A repeated name would get the index of
            // its first occurrence.
            inflater.add(names.indexOf(i), names.indexOf(i), names.indexOf(i), i)
        }
        //绑定菜单项的点击事件
        popup.setOnMenuItemClickListener { item ->

            if (item.title == "火警") {
                alarm_type = "火警"
            } else if (item.title == "故障") {
                alarm_type = "故障"
            } else if (item.title == "误报") {
                alarm_type = "误报"
            }
            // Every menu click reloads, even if the type did not change. Titles outside the three
            // checked ones keep the previous type.
            presenter.showData()
            false
        }
        //显示菜单
        popup.show()
    }

    override fun showOperateInfoProgress() {
        // During pull-to-refresh the layout's own spinner shows progress, so no dialog is created.
        if (!findViewById<SwipeRefreshLayout>(R.id.fresh).isRefreshing) {
            dialog = dialogUtil2(this)
            dialog.show("正在加载..")
        }
    }

    override fun hideOperateInfoProgress() {
        // Also stops the refresh spinner, which ends both progress styles.
        dialog.dismiss()
        findViewById<SwipeRefreshLayout>(R.id.fresh).isRefreshing = false
    }

    /**
     * Built again on each read, so a request picks up the current type, dates and location.
     */
    override val operateInfoparams: Map<String, Any> get() {
        return mapOf("alarmType" to alarm_type,
                "startDate" to startDate,
                "endDate" to endDate,
                "location" to location
        )
    }

    override fun setOperateInfoError(msg: String) {
        toast(msg)
    }

    //返回数据成功,绑定到ListView
    override fun showData(list: List<OperateInfo>) {
        // A new result resets mData_new to empty, which drops any earlier search. The adapter is
        // attached again on every load.
        mData=list
        mData_new= mutableListOf()
        adapter.mData=mData
        findViewById<ListView>(R.id.lv_unit).adapter = adapter
        // The header shows the current alarm type with a fixed suffix.
        findViewById<TextView>(R.id.tv_type).text = "$alarm_type" + "探测器"
    }

    private fun showDatePicker(dateType: String) {
        val date1: String
        if (dateType == "开始") {
            date1 = startDate
        } else {
            date1 = endDate
        }
        // Turns the stored yyyy-MM-dd value into three numbers, with the month counted from 1.
        val splitDate = date1.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val year = Integer.parseInt(splitDate[0])
        val month = Integer.parseInt(splitDate[1])
        val day = Integer.parseInt(splitDate[2])
        val c = Calendar.getInstance() /// 创建一个Calendar用于获取当前时间
        // The dialog opens on the current date, but updateDate below replaces that with the stored
        // date.
        val mDialog = DatePickerDialog(this, R.style.MyDatePickerDialog, object : DatePickerDialog.OnDateSetListener {
            /// 创建一个DatePickerDialog实例，并且设置回调
            override fun onDateSet(datePicker: DatePicker?, i: Int, i1: Int, i2: Int) {
                // The picker counts months from 0, so one is added. Month index 2 becomes 3, shown
                // as "03", and day 7 becomes "07".
                var month = i1

                /// 此处得到选择的时间

                ++month
                var monthStr = if (month < 10) "0$month" else "" + month

                val dayStr = if (i2 < 10) "0$i2" else "" + i2
                if (dateType == "开始") {

                    // Only the field and its label change here. The query waits for an explicit
                    // reload.
                    startDate = "$i" + "-" + "$monthStr" + "-" + "$dayStr"
                    findViewById<TextView>(R.id.tv_start).text = startDate
                } else {

                    endDate = "$i" + "-" + "$monthStr" + "-" + "$dayStr"
                    findViewById<TextView>(R.id.tv_end).text = endDate
                }
            }
        }, c.get(Calendar.YEAR), // 传入年份
                c.get(Calendar.MONTH), // 传入月份
                c.get(Calendar.DAY_OF_MONTH)// 传入天数
        )

        // Subtracts one to convert the stored 1-based month back to the picker's 0-based month.
        mDialog.updateDate(year, month - 1, day)
        mDialog.show()
    }


    /**
     * Its mData must be set before the ListView asks for a count or a row. showData assigns it
     * before attaching the adapter.
     */
    inner class AlarmListAdapter : BaseAdapter() {
        var mData: List<OperateInfo>? = null
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val holder: ViewHolder
            val view: View
            if (convertView == null) {
                view = LayoutInflater.from(this@AlarmListActivity).inflate(R.layout.item_alarm_list, null)
                holder = ViewHolder(view)
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as ViewHolder
            }

            // This local value shadows the field and is captured by the click listeners below, so
            // each listener acts on its own row.
            val mData = mData!![position]

            // "" and "0" use the online colour and "1" uses the offline colour. Any other value
            // keeps whatever colour the recycled view already had.
            when (mData.kZQKGJZT) {
                "" ->
                    {
                        holder.tv_name.textColor = resources.getColor(R.color.alarm_online)
                        holder.tv_num.textColor = resources.getColor(R.color.alarm_online)
                    }
                "0" -> {
                    holder.tv_name.textColor = resources.getColor(R.color.alarm_online)
                    holder.tv_num.textColor = resources.getColor(R.color.alarm_online)
                }
                "1" -> {
                    holder.tv_name.textColor = resources.getColor(R.color.alarm_offline)
                    holder.tv_num.textColor = resources.getColor(R.color.alarm_offline)
                }
            }

            holder.tv_name.text = mData.fullname
            holder.tv_num.text = "${mData.notnum}"
            holder.tv_person.text = mData.userAccount
            holder.btn_detail.onClick {
                // The node query runs only when the unit has a positive count. It reads
                // userautoid, so the assignment must come first.
                if (mData.notnum > 0) {
                    userautoid = mData.userautoid
                    nPresenter.showData()
                }
            }
            // Tapping the name opens the unit page directly, whether or not a search is active.
            holder.tv_name.onClick {
                val unitInfo = LocationUnitInfo()
                unitInfo.userautoid = mData.userautoid
                unitInfo.shortname = mData.fullname
                startActivity<UnitWorkingDataActivity>("info" to unitInfo)
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }

            return view
        }

        override fun getItem(position: Int): Any {
            return mData!![position]
        }

        /**
         * The row position doubles as the id, since the items carry no id of their own.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return mData!!.size
        }

        /**
         * Caches the row's views in the view tag, so recycled rows skip the lookups.
         */
        inner class ViewHolder(view: View) {
            var tv_name: TextView
            var tv_num: TextView
            var btn_detail: Button
            var tv_person: TextView

            init {
                this.tv_name = view.findViewById<View>(R.id.tv_name) as TextView
                this.tv_num = view.findViewById<View>(R.id.tv_num) as TextView
                this.btn_detail = view.findViewById<View>(R.id.btn_detail) as Button
                this.tv_person = view.findViewById<View>(R.id.tv_person) as TextView
            }
        }

    }

    /**
     * Unlike showOperateInfoProgress, this always creates a dialog. Both paths store it in the
     * same dialog field.
     */
    override fun showProgress() {
        dialog = dialogUtil2(this)
        dialog.show("正在加载..")
    }

    override fun hideProgress() {
        dialog.dismiss()
    }

    override fun setError(msg: String) {
        toast(msg)
    }

    /**
     * Sends the shared alarm type as "type" with the same date range as the list query.
     */
    override val params_2: Map<String, Any> get() {
        return mapOf("userautoid" to userautoid,
                "startDate" to startDate,
                "endDate" to endDate,
                "type" to alarm_type)
    }

    /**
     * Each line shows a detector's number, the current alarm type and its count. Tapping a line or
     * the button only closes the alert.
     */
    override fun showNodeData(list: List<NodeInfo>) {
        val str_list = ArrayList<String>()
        list.forEach {
            val str = "探测器编号:" + it.nodenum + " " + alarm_type + ":" + it.alarmcount + "条"
            str_list.add(str)
        }
        alert {
            items(str_list) { dialog, i ->
                dialog.dismiss()
            }
            positiveButton("返回") { it.dismiss() }
        }.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_alarm_list
    }
}
