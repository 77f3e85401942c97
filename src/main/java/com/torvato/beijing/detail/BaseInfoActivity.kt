/*
 * Shows one unit's details and a paged list of its alarms, for the unit named by the "userautoid"
 * intent extra. initNew builds three presenters, two database managers and the adapter. initData
 * then asks for the base info and for page 1 of alarms. Each presenter reads its params property
 * and calls back into the show or error methods here. The pull-to-refresh list drives curPage,
 * which goes out with each alarm request. The favourite icon either calls the attention presenter
 * or toggles a row in NetWorkingUnitDBManager, depending on company type level and user level.
 */
package com.torvato.beijing.detail

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.torvato.beijing.entity.FireAlarm
import com.torvato.beijing.entity.NetworkingUnit
import com.torvato.beijing.entity.UserBaseInfo
import com.torvato.beijing.presenter.AttentionUnitPresenter
import com.torvato.beijing.presenter.GetUserBaseInfoAlarmPresenter
import com.torvato.beijing.presenter.GetUserBaseInfoPresenter
import com.torvato.beijing.view.IAttentionUnitView
import com.torvato.beijing.view.IGetUserBaseInfoAlarmView
import com.torvato.beijing.view.IGetUserBaseInfoView
import com.torvato.db.beijing.BeiJingUnitDBManager
import com.torvato.db.beijing.NetWorkingUnitDBManager
import com.torvato.main.entity.Cfs119Class
import com.util.base.MyBaseActivity
import com.util.customView.RefreshListView
import com.util.dialog.dialogUtil2
import com.quavazo.main.R

import kotlinx.android.synthetic.main.activity_base_info2.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast
import org.jetbrains.anko.sdk25.coroutines.onClick

class BaseInfoActivity : MyBaseActivity(), IGetUserBaseInfoView, IGetUserBaseInfoAlarmView, RefreshListView.OnRefreshOrLoadMoreListener, IAttentionUnitView {
    /**
     * Callback for a successful operate(). It stores the current account on info, so a second tap
     * takes the "already followed" branch, and switches the icon to the filled drawable.
     */
    override fun success(msg: String) {
        toast("关注成功")
        info.userAccount = app.ui_userAccount
        iv_favorite.setImageResource(R.drawable.colllect_cli)
    }

    override fun error(msg: String) {
        toast("网络错误..请稍后重试")
    }

    private lateinit var attPresenter: AttentionUnitPresenter
    /**
     * Read by the attention presenter: the unit id plus the current user's account.
     */
    override val params_2: Map<String, Any> get() {
        return mapOf(
                "userautoid" to userautoid,
                "userAccount" to app.ui_userAccount
        )
    }
    /**
     * One-based page of the alarm list. loadMore raises it before requesting and setAlarmError
     * rolls it back, so a failed load of page 3 leaves it at 2 and the next pull asks for page 3
     * again.
     */
    private var curPage: Int = 1
    /**
     * Goes back to page 1 and shows the ll_above block again.
     */
    override fun refresh() {
        curPage = 1
        ll_above.visibility = View.VISIBLE
        aPresenter.showData()
    }

    /**
     * ll_above stays hidden while further pages load.
     */
    override fun loadMore() {
        curPage++
        ll_above.visibility = View.GONE
        aPresenter.showData()
    }

    /**
     * Holds the alarms of all loaded pages. A page-1 result replaces it and later pages append to
     * it. The item click handler indexes into it.
     */
    private var flist: MutableList<FireAlarm>? = null
    private lateinit var presenter: GetUserBaseInfoPresenter
    private lateinit var aPresenter: GetUserBaseInfoAlarmPresenter
    private lateinit var adapter: AlarmAdapter
    private var userautoid = ""
    private var zg = ""
    private var zx = ""
    /**
     * The getter runs on every read, so each request carries the current curPage.
     */
    override val alarmParams: Map<String, Any> get() {
        return mapOf(
                "userautoid" to userautoid,
                "curPage" to curPage
        )
    }

    /**
     * Ends the list's spinner. The rollback only runs above 1, so curPage never drops below 1.
     */
    override fun setAlarmError(msg: String) {
        rlv_alarm.refreshOrLoadMoreFinish()
        if (curPage > 1) {
            curPage--
        }
        toast(msg)
    }

    /**
     * Page 1 builds a fresh list and reattaches the adapter, which drops earlier pages. Later
     * pages append to the same list and only notify the adapter.
     */
    override fun showAlarmData(list: List<FireAlarm>) {
        rlv_alarm.refreshOrLoadMoreFinish()
        if (curPage == 1) {
            flist = mutableListOf<FireAlarm>()
            flist?.addAll(list)
            adapter.mData = flist
            rlv_alarm.adapter = adapter
        } else {
            flist?.addAll(list)
            adapter.mData = flist
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Must run before initData and initListener, which use these presenters and managers.
     * userautoid keys all three parameter maps and the local database lookups.
     */
    override fun initNew() {
        presenter = GetUserBaseInfoPresenter(this)
        aPresenter = GetUserBaseInfoAlarmPresenter(this)
        attPresenter = AttentionUnitPresenter(this)
        userautoid = intent.getStringExtra("userautoid")
        db = NetWorkingUnitDBManager(this)
        bdb = BeiJingUnitDBManager(this)
        adapter = AlarmAdapter()
    }

    override fun initData() {
        presenter.showData()
        aPresenter.showData()
    }

    override fun initView() {
        // This activity receives both refresh and loadMore, and both kinds of pull are turned on.
        rlv_alarm.setOnRefreshOrLoadMoreListener(this)
        rlv_alarm.setEnablePullLoadMore(true)
        rlv_alarm.setEnablePullRefresh(true)
        tv_action.visibility = View.GONE
        tv_title.text = "单位详情"
    }

    override fun initListener() {
        ll_back.onClick {
            finish()
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
        }
        iv_favorite.onClick {
            if (!::info.isInitialized) return@onClick

            // 总队 users and 支队 users below level 01 keep favourites in the local database
            if (app.ci_companyTypeLevel != "总队" && (app.ci_companyTypeLevel != "支队" || app.ui_userLevel == "01")) {
                // Server-side path: a non-empty userAccount means the unit is already followed, so
                // only an empty one triggers operate().
                if (info.userAccount != "") {
                    toast("该单位已有人关注")
                } else {
                    attPresenter.operate()
                }
            } else {
                // Local path toggles. With no row, it adds one holding the current account in
                // companyFName. With a row, it deletes it by userautoid.
                if (db.queryById(userautoid) == null) {
                    val networkingUnit = NetworkingUnit()
                    networkingUnit.companyFName = app.ui_userAccount
                    networkingUnit.userautoid = info.userAutoID
                    db.add(networkingUnit)
                    toast("已将该单位加入关注名单")
                    iv_favorite.setImageResource(R.drawable.colllect_cli)
                } else {
                    db.deleteById(userautoid)
                    toast("已将该单位移除关注名单")
                    iv_favorite.setImageResource(R.drawable.collect_nor)
                }

            }
        }
        tv3.onClick {
            if (!::info.isInitialized) return@onClick
            // An empty number is ignored. ACTION_DIAL with a tel: URI only fills in the dialer and
            // does not place the call.
            if (info.legalPersonTel != "") {
                val intent = Intent()
                intent.action = "android.intent.action.DIAL"
                val data = Uri.parse("tel:" + info.legalPersonTel)
                intent.data = data
                startActivity(intent)
            }
        }
        tv5.onClick {
            if (!::info.isInitialized) return@onClick
            // Same dial flow as above, for the chief's number.
            if (info.chiefTel != "") {
                val intent = Intent()
                intent.action = "android.intent.action.DIAL"
                val data = Uri.parse("tel:" + info.chiefTel)
                intent.data = data
                startActivity(intent)
            }
        }
        rlv_alarm.setOnItemClickListener { parent, view, position, id ->
            // the list has a header row, so item positions start at 1
            val alarm = flist!![position - 1]
            // Hands the alarm's type and serial to AlarmDetailActivity and slides the new screen
            // in from the right.
            startActivity<AlarmDetailActivity>("type" to alarm.type, "alarm_sn" to alarm.alarmsn as String)
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        }
    }

    /**
     * App-wide singleton holding the current user's account and levels. The favourite logic and
     * params read from it.
     */
    private val app = Cfs119Class.getInstance()
    private lateinit var info: UserBaseInfo

    /**
     * A new dialog is made on each call. hideBaseInfoProgress dismisses the one made last.
     */
    override fun showBaseInfoProgress() {
        dialog = dialogUtil2(this)
        dialog.show("正在加载..")
    }

    private lateinit var dialog: dialogUtil2
    override fun hideBaseInfoProgress() {
        dialog.dismiss()
    }

    override val baseInfoParams: Map<String, Any> get() {
        return mapOf(
                "userautoid" to userautoid
        )
    }

    override fun setBaseInfoError(msg: String) {
        toast(msg)
    }

    /**
     * The click handlers read info, so taps on the favourite icon or the phone fields do nothing
     * until this has run.
     */
    override fun showBaseInfoData(info: UserBaseInfo) {
        this.info = info
        tv_name.text = info.shortname
        tv1.text = info.fullname
        tv2.text = info.legalPerson
        tv3.text = info.legalPersonTel
        tv4.text = info.fireChief
        tv5.text = info.chiefTel
        tv6.text = info.address
        tv7.text = info.zx
        tv8.text = info.zg
        tv9.text = info.deviceCount
        tv10.text = info.fireProofinglevel
        // "0" means no area was recorded. Other values get a square-metre suffix, e.g. "1200"
        // shows as "1200平米".
        if (info.area == "0") {
            tv11.text = "未登记"
        } else {
            tv11.text = info.area + "平米"
        }
        if (info.buildatea == "0") {
            tv12.text = "未登记"
        } else {
            tv12.text = info.buildatea + "平米"
        }
        // An empty happentime shows a message that the unit has reported no fire alarm.
        if (info.happentime != "") {
            tv13.text = info.happentime
        }else{
            tv13.text="该单位无火警上报"
        }
        tv_fire_num.text = info.fire.toString()
        tv_fault_num.text = info.fault.toString()
        tv_false_num.text = info.falsep.toString()
        tv_fuwei_num.text = "0"
        tv_dongzuo.text = info.action.toString()
    // Same level test as the click handler. The icon starts from the store the click will later
    // toggle: info.userAccount on the server path, or the local row.
    if (app.ci_companyTypeLevel != "总队" && (app.ci_companyTypeLevel != "支队" || app.ui_userLevel == "01")) {
        if (info.userAccount != "") {
            iv_favorite.setImageResource(R.drawable.colllect_cli)
        } else {
            iv_favorite.setImageResource(R.drawable.collect_nor)
        }
    } else {
        if (db.queryById(userautoid) == null) {
            iv_favorite.setImageResource(R.drawable.collect_nor)
        } else {
            iv_favorite.setImageResource(R.drawable.colllect_cli)
        }
    }
    }

    private lateinit var db: NetWorkingUnitDBManager
    private lateinit var bdb: BeiJingUnitDBManager
    override fun getLayoutId() = R.layout.activity_base_info2
    /**
     * Backs the alarm list. getView, getItem and getCount all dereference mData with !!, so mData
     * is set before the adapter is attached. showAlarmData assigns mData first.
     */
    inner class AlarmAdapter : BaseAdapter() {
        var mData: MutableList<FireAlarm>? = null
        /**
         * Reuses convertView and the ViewHolder in its tag, and inflates only when there is none.
         * Each row prefixes node number, time and short name with fixed labels.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            val view: View
            var h: ViewHolder
            if (convertView == null) {
                view = LayoutInflater.from(this@BaseInfoActivity).inflate(R.layout.item_alarm_userbaseinfo, null)
                h = ViewHolder(view)
                view.tag = h
            } else {
                view = convertView
                h = view.tag as ViewHolder
            }
            val alarm = mData!![position]
            h.tv_node.text = "探测器编号:" + alarm.Node_Num
            h.tv_time.text = "接警时间:" + alarm.happen
            h.tv_summary.text = "警情描述" + alarm.shortName
            return view
        }

        override fun getItem(position: Int): Any {
            return mData!![position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return mData!!.size
        }

        /**
         * Caches the row's three TextViews, so findViewById runs once per inflated row, not on
         * every bind.
         */
        inner class ViewHolder(view:View) {
            val tv_node = view.findViewById(R.id.tv_node) as TextView
            val tv_time = view.findViewById(R.id.tv_time) as TextView
            val tv_summary = view.findViewById(R.id.tv_summary) as TextView
        }
    }

}
