/*
 * Drives a Baidu map dashboard for a fire-alarm network. The unit presenter hands either a
 * division list or a unit list to showUnitData, which tallies counts, fills the lists and pie
 * charts and starts a one-shot locator. The locator callback then draws the markers, centres the
 * map on jd/wd, dismisses the loading dialog from showUintProgress and stops the locator again.
 * location_param, jd and wd are shared state: marker taps, list-row taps, the back key and the
 * account button rewrite them and then reload through the presenters, whose request maps read
 * location_param. The top-five alarm presenter and a version-update presenter run alongside, and
 * this activity is the view for all three.
 */
package com.torvato.beijing.main

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.widget.DrawerLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.ZoomControls

import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.torvato.beijing.adapter.ZDAlarmAdapter
import com.torvato.beijing.detail.AlarmDetailActivity
import com.torvato.beijing.detail.AlarmListActivity
import com.torvato.beijing.detail.BaseInfoActivity
import com.torvato.beijing.detail.DutyActivity
import com.torvato.beijing.detail.OnlineActivity
import com.torvato.beijing.detail.SearchUnitActivity
import com.torvato.beijing.entity.FireAlarm
import com.torvato.beijing.entity.FireDivision
import com.torvato.beijing.entity.NetworkingUnit
import com.torvato.beijing.presenter.GetNetWorkingUnitPresenter
import com.torvato.beijing.presenter.GetTopFiveFireAlarmPresenter
import com.torvato.beijing.view.IGetNetworkingUnitView
import com.torvato.beijing.view.IGetTopFiveFireAlarmView
import com.torvato.datahandling.analyse.UpdateSoftware
import com.torvato.db.beijing.BeiJingUnitDBManager
import com.torvato.db.beijing.NetWorkingUnitDBManager
import com.torvato.login.presenter.UpdateSoftwarePresenter
import com.torvato.login.view.IUpdateSoftwareView
import com.torvato.main.DetailsActivity
import com.torvato.main.entity.Cfs119Class
import com.torvato.summary.item.MyPercentFormatter
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.nineoldandroids.view.ViewHelper
import com.util.ComApplicaUtil
import com.util.app_update.VersionCompare
import com.util.base.MyBaseActivity
import com.util.dialog.dialogUtil2
import com.util.service.BlueTeethService
import com.quavazo.main.R
import com.quavazo.struct.updateSoftwareClass

import java.io.Serializable

import kotlin.concurrent.thread

import kotlinx.android.synthetic.main.activity_fire_division.*

import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * Dashboard with two modes chosen by location_param. When it is empty, the activity shows the 总队
 * overview: a division list with a totals row and one marker per division. When it holds a
 * location, it shows that location's units, two pie charts, the top-five alarm list and one marker
 * per unit. The handlers below check location_param to decide which mode applies; a marker tap
 * goes by the marker's own bundle.
 */
class FireDivisionActivity : MyBaseActivity(),IGetNetworkingUnitView,IGetTopFiveFireAlarmView,
        SwipeRefreshLayout.OnRefreshListener,IUpdateSoftwareView,UpdateSoftware.onNoticeBack {

    /**
     * Shared singleton that supplies the company level, name and location and the user account;
     * the 总队/支队 comparisons against it choose the layout and the request parameters.
     */
    private val app = Cfs119Class.getInstance()
    /**
     * An empty string selects the division overview; any other value is the location that
     * unitParams sends and that alarmParams sends too, except for 支队 users at level 01.
     */
    var location_param : String? = null
    /**
     * Created anew on each showUintProgress call and dismissed only at the end of the location
     * callback, so it stays up until the markers are drawn.
     */
    private lateinit var dialog: dialogUtil2
    internal lateinit var mBaiduMap: BaiduMap
    /**
     * Registered on the location client in initNew and unregistered in onDestroy.
     */
    private val myListener = MyLocationListener()
    var mLocationClient: LocationClient?=null
    lateinit var presenter: GetNetWorkingUnitPresenter
    lateinit var db: NetWorkingUnitDBManager
    lateinit var bdb: BeiJingUnitDBManager
    /**
     * Rebuilt on every load. In the overview it gets one jd/wd map per located division plus the
     * averaged centre; in unit mode it stays empty.
     */
    var tudes : MutableList<Map<String,Double>> = ArrayList()

    /**
     * Rows behind the two pie charts, kept in the same order as the PieEntry data indexes, so a
     * tapped slice finds its row by index.
     */
    private var data_left : MutableList<HashMap<String,Any>> = mutableListOf()
    private var data_right : MutableList<HashMap<String,Any>> = mutableListOf()
    private var scale = 0f
    /**
     * Terminal-status tallies keyed on kZQKGJZT: "0" counts as online, "1" as offline, and any
     * other value as unknown.
     */
    private var online = 0
    private var offline = 0
    private var unknown = 0
    /**
     * Sums of inthePostCount and DrainGangCount over the current units; they feed the left pie
     * chart and chagang_num.
     */
    private var zg_num = 0
    private var lg_num = 0

    // 总队相关
    var mData_div : List<FireDivision> = ArrayList()
    /**
     * Adapter rows for the division list: the divisions, followed by the 合计 row. freshZDUI rebinds
     * this list without rebuilding it.
     */
    private var mData_div_new : MutableList<FireDivision> = mutableListOf()
    /**
     * Overview totals. unit_num sums commMode, fire sums AlarmCount and fault sums fault.
     */
    var unit_num = 0
    var fire = 0
    var fault = 0
    /**
     * Map centre as longitude (jd) and latitude (wd), later passed as LatLng(wd, jd). When both
     * are 0.0, the location callback takes the first unit's coordinates instead.
     */
    var jd = 0.0
    var wd = 0.0

    /**
     * Units from the last unit-mode load. Pie-slice taps, the menu fallback and the unit markers
     * all filter or read this list.
     */
    private var mData: List<NetworkingUnit>?=null
    private var flist: List<FireAlarm>?=null
    /**
     * Time of the last back press in milliseconds. It starts at 0, so the first press never exits.
     */
    private var time: Long= 0

    lateinit var tPresenter : GetTopFiveFireAlarmPresenter

    private var uPresenter: UpdateSoftwarePresenter?=null

    /**
     * Registers this activity as the onNoticeBack receiver, then checks only the first entry of
     * the list.
     */
    override fun showUpdateDialog(list: List<updateSoftwareClass>?) {

        UpdateSoftware.setonBackUpapp(this)
        UpdateSoftware(this, list!![0]).checkUpdateInfo()
    }

    override fun startActivity(list: List<updateSoftwareClass>?) {

    }

    /**
     * Holds whatever setUpdateList stores and returns it from getUpdateList; it starts as an empty
     * list.
     */
    private var Luscs : List<updateSoftwareClass> = ArrayList()
    override fun getResult(list: List<updateSoftwareClass>?): Int {

        var result: Int = 0
        try {
            val pInfo = this.packageManager.getPackageInfo(this.packageName, 0)
            // Versions are compared part by part as numbers. If the package cannot be found, the
            // result stays 0.
            result = VersionCompare.compare(pInfo.versionName, list!![0].softwareVersion)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return result
    }

    override fun getUpdateList(): List<updateSoftwareClass>? {
        return Luscs
    }

    override fun setUpdateList(list: List<updateSoftwareClass>?) {
        Luscs=list!!
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fire_division
    }

    /**
     * The location client must exist before initLocation applies its options. location_param is
     * fixed here, so every level other than 支队 starts in overview mode with an empty value.
     */
    override fun initNew() {
        db = NetWorkingUnitDBManager(this)
        bdb = BeiJingUnitDBManager(this)
        presenter = GetNetWorkingUnitPresenter(this)
        tPresenter = GetTopFiveFireAlarmPresenter(this)
        uPresenter = UpdateSoftwarePresenter(this)
        mLocationClient = LocationClient(this)
        mLocationClient!!.registerLocationListener(myListener)
        initLocation()
        initPieChart()
        location_param = if(app.ci_companyTypeLevel=="支队") app.location else ""

        UmTask()
    }

    /**
     * Top-five alarms are fetched up front only for 支队 accounts; 总队 accounts fetch them once a
     * division is picked by marker or row.
     */
    override fun initData() {
        presenter.showData()
        if (app.ci_companyTypeLevel == "支队") {
            tPresenter.showData()
        }
        uPresenter!!.update()
    }

    override fun initView() {
        // Locks the left drawer against swipe gestures; tv_account can still open it with
        // openDrawer, because the lock does not block calls from code.
        id_drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT)
        mBaiduMap = map_main.map
        mBaiduMap.isMyLocationEnabled = false
        // Hides the map view's second child when it is an ImageView or ZoomControls; a child of
        // any other type stays visible.
        val child = map_main.getChildAt(1)

        if (child != null && (child is ImageView || child is ZoomControls)) {
            child.visibility = View.INVISIBLE
        }
        map_main.showScaleControl(false)
        map_main.showZoomControls(true)
        tv_title.text=app.ci_companySName
        // Sets the starting layout from the account level; showUnitData later switches the same
        // views based on location_param.
        if(app.ci_companyTypeLevel=="支队"){
            lv_fire_top5.visibility=View.VISIBLE
            ll_zd_title.visibility=View.GONE
            rl_zongd.visibility=View.GONE
            rl_zd.visibility=View.VISIBLE
            iv_menu.visibility=View.VISIBLE
            iv_favorite.visibility=View.VISIBLE
            tv_favorite.visibility=View.GONE
        }
        else{
            lv_fire_top5.visibility=View.GONE
            ll_zd_title.visibility=View.VISIBLE
            rl_zongd.visibility=View.VISIBLE
            rl_zd.visibility=View.GONE
            iv_menu.visibility=View.GONE
            iv_favorite.visibility=View.GONE
            tv_favorite.visibility=View.GONE
        }
        fresh_top5.setOnRefreshListener(this)
        fresh_top5.setColorSchemeResources(R.color.clickblue)
    }

    override fun initListener() {
        // The row index i goes straight into flist, which holds because showFiveAlarmData binds
        // the adapter to that same list.
        lv_fire_top5.setOnItemClickListener { _, _, i, _ ->
            startActivity<AlarmDetailActivity>("type" to "fire_tmp", "alarm_sn" to (flist!![i].alarmsn as String))
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        }

        id_drawerLayout.setDrawerListener(object : DrawerLayout.DrawerListener{
            override fun onDrawerStateChanged(p0: Int) {}

            // slideOffset runs from 0 (closed) to 1 (open), so offset runs from 1 to 0 and the
            // content scale minScaleDrawer from 1.0 to 0.8. At slideOffset 0.5, offset is 0.5, the
            // content scales to 0.9, and the left drawer scales to 0.85 with alpha 0.8.
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

                val drawer = id_drawerLayout.getChildAt(0)
                val offset = 1 - slideOffset
                val minScaleDrawer = offset * 0.2f + 0.8f
                // A drawer whose tag is not "LEFT" takes the right-hand branch. The content, child
                // 0, is shifted by the drawer width times slideOffset, to the right for the left
                // drawer and to the left for the right one.
                if (drawerView.tag == "LEFT") {
                    val leftScale = 1 - 0.3f * offset
                    ViewHelper.setScaleX(drawerView, leftScale)
                    ViewHelper.setScaleY(drawerView, leftScale)
                    ViewHelper.setAlpha(drawerView, 0.6f + 0.4f * (1 - offset))
                    ViewHelper.setTranslationX(drawer, drawerView.measuredWidth * (1 - offset))
                    // The content pivots on its left edge at mid-height, the edge next to the left
                    // drawer, so it shrinks towards that drawer.
                    ViewHelper.setPivotX(drawer, 0f)
                    ViewHelper.setPivotY(drawer, (drawer.measuredHeight / 2).toFloat())
                    drawer.invalidate()
                    ViewHelper.setScaleX(drawer, minScaleDrawer)
                    ViewHelper.setScaleY(drawer, minScaleDrawer)
                } else {//RIGHT
                    ViewHelper.setTranslationX(drawer, -drawerView.measuredWidth * slideOffset)
                    ViewHelper.setPivotX(drawer, drawer.measuredWidth.toFloat())
                    ViewHelper.setPivotY(drawer, (drawer.measuredHeight / 2).toFloat())
                    drawer.invalidate()
                    ViewHelper.setScaleX(drawer, minScaleDrawer)
                    ViewHelper.setScaleY(drawer, minScaleDrawer)
                }
            }
            // Every close relocks the right drawer, so it can be opened only from code.
            override fun onDrawerClosed(p0: View) {
                id_drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT)
            }

            override fun onDrawerOpened(p0: View) {}

        })

        tv_favorite.onClick {
            // The query result is stored in the list field, which showMenu's fallback branch also
            // indexes. The 收藏 list opens only when the account follows at least one unit.
            list = db.query(app.ui_userAccount)
            if (list.isNotEmpty()) {
                val mList: MutableList<String> = mutableListOf()
                for (i in list) {
                    mList.add(i.companyFName!!)
                }
                startActivity<AlarmListActivity>("type" to "收藏")
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }else{
                toast("没有关注的单位")
            }
        }

        pie_left.setOnChartValueSelectedListener(object : OnChartValueSelectedListener{
            override fun onNothingSelected() {}

            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // e.data is the index given to PieEntry in setLeftPieData, so it picks the
                // matching data_left row. The slice name, 在岗 or 漏岗, is then matched against each
                // unit's zBYZLGZT.
                val dataset = data_left[e!!.data as Int]
                val list_new = ArrayList<NetworkingUnit>()
                mData!!.forEach {
                    if(dataset["name"].toString() ==it.zBYZLGZT){
                        list_new.add(it)
                    }
                }
                startActivity<DutyActivity>("mData" to list_new)
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }

        })

        pie_right.setOnChartValueSelectedListener(object : OnChartValueSelectedListener{
            override fun onNothingSelected() {}

            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Works like the left chart, but 在线 takes units whose kZQKGJZT is "0", 离线 takes
                // "1", and the third slice, 未上传, takes those equal to the empty string.
                val dataset = data_right[e!!.data as Int]
                val list_new = ArrayList<NetworkingUnit>()
                mData!!.forEach {
                    when(dataset["name"].toString()){
                        "在线"->{
                            if(it.kZQKGJZT=="0"){
                                list_new.add(it)
                            }
                        }
                        "离线"->{
                            if(it.kZQKGJZT=="1"){
                                list_new.add(it)
                            }
                        }
                        else->{
                            if(it.kZQKGJZT==""){
                                list_new.add(it)
                            }
                        }
                    }
                }
                startActivity<OnlineActivity>("mData" to list_new)
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }
        })

        iv_favorite.onClick {
            // This is true for any level other than 总队 and 支队, and for 支队 with ui_userLevel "01".
            // Those users open the 收藏 list directly; 总队 users and other 支队 users first need at
            // least one followed unit.
            if(app.ci_companyTypeLevel != "总队" && (app.ci_companyTypeLevel != "支队" || app.ui_userLevel=="01")) {
                startActivity<AlarmListActivity>("type" to "收藏")
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
                return@onClick
            }
            list = db.query(app.ui_userAccount)
            if (list.isNotEmpty()) {
                val mList: MutableList<String> = mutableListOf()
                for (i in list) {
                    mList.add(i.companyFName!!)
                }
                startActivity<AlarmListActivity>("type" to "收藏")
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }else{
                toast("没有关注的单位")
            }
        }
        iv_menu.onClick {
            val list = mutableListOf("运行信息","统计报表")
            showMenu(list, iv_menu)
        }
        tv_account.onClick {
            // For a 总队 account viewing one location, this button (labelled 返回) goes back to the
            // overview. In every other case it opens the left drawer.
            if(app.ci_companyTypeLevel=="总队"&&location_param!=""){
                location_param = ""
                freshZDUI()
            }else {
                id_drawerLayout.openDrawer(Gravity.LEFT)
            }
        }
        search_main.onClick {
            startActivity<SearchUnitActivity>()
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        }

        mBaiduMap.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {

                if(marker.extraInfo.containsKey("unit")) {
                    // Markers carry a "unit" bundle in unit mode and a "division" bundle in
                    // overview mode. The marker's own bundle decides, since markers are redrawn
                    // only at the next fix after a mode change.
                    val unit = marker.extraInfo.getSerializable("unit") as NetworkingUnit
                    startActivity<BaseInfoActivity>(
                            "userautoid" to (unit.userautoid as Any),
                            "zg" to (unit.zBYZLGZT as Any),
                            "zx" to (unit.kZQKGJZT as Any))
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
                }else{
                    val division = marker.extraInfo.getSerializable("division") as FireDivision
                    // Unlike a list-row tap, a marker tap also moves jd/wd to the division, so the
                    // next fix centres there. Division markers are built only when jd is
                    // non-empty, so jd can be parsed here.
                    location_param = division.location
                    jd = division.jd!!.toDouble()
                    wd = division.wd!!.toDouble()
                    presenter.showData()
                    tPresenter.showData()
                }
                return false
            }
        })

        mBaiduMap.setOnMapTouchListener(object : BaiduMap.OnMapTouchListener{
            override fun onTouch(motionEvent: MotionEvent?) {

                // While a gesture is down, moving or lifting, the enclosing scroll_zd is told not
                // to intercept touches, so the map receives the drag. Only ACTION_CANCEL hands
                // interception back.
                if(motionEvent!!.action== MotionEvent.ACTION_UP){
                    scroll_zd.requestDisallowInterceptTouchEvent(true)
                }else if(motionEvent!!.action==MotionEvent.ACTION_DOWN){
                    scroll_zd.requestDisallowInterceptTouchEvent(true)
                }else if(motionEvent!!.action==MotionEvent.ACTION_MOVE){
                    scroll_zd.requestDisallowInterceptTouchEvent(true)
                }else if(motionEvent!!.action==MotionEvent.ACTION_CANCEL){
                    scroll_zd.requestDisallowInterceptTouchEvent(false)
                }
            }
        })
    }

    private lateinit var list:List<NetworkingUnit>
    /**
     * Each item's group, id and order are set to the index of its name. indexOf returns the first
     * match, so two identical names would share an id.
     */
    private fun showMenu(names: List<String>, v: View) {

        val mpop: PopupMenu
        mpop = PopupMenu(this, v)
        val menu = mpop.menu
        for (s in names) {
            val id = names.indexOf(s)

            menu.add(id, id, id, s)
        }

        mpop.setOnMenuItemClickListener { item ->
            if(item.title == "运行信息"){
                startActivity<AlarmListActivity>("type" to "","location" to (location_param as String))
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }else if(item.title == "统计报表"){
                startActivity<DetailsActivity>("clickstr" to "统计报表")
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }else{
                // Reached only for titles other than the two above. The item id indexes list, the
                // last favourites query, and the entry is swapped for the unit in mData with the
                // same userautoid, if there is one.
                val ii = item.itemId
                var unit = list[ii]
                mData!!.forEach {
                    if (it.userautoid == unit.userautoid) {
                        unit = it
                    }
                }
                startActivity<BaseInfoActivity>(
                        "userautoid" to (unit.userautoid as Any),
                        "zg" to (unit.zBYZLGZT as Any),
                        "zx" to (unit.kZQKGJZT as Any))
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }

            // Returning false reports the click as not consumed by this listener.
            false
        }
        mpop.show()
    }


    override fun showUintProgress() {
        // A new dialog is built on every call and hideUnitProgress does nothing, so only the
        // location callback closes it.
        dialog = dialogUtil2(this)
        dialog.show("正在加载..")
    }

    override fun hideUnitProgress() {
    }

    override fun setUnitError(msg: String) {

    }

    /**
     * Sends the current mode's location; an empty value is what makes the presenter return
     * divisions rather than units, as showUnitData's branches assume.
     */
    override val unitParams: Map<String, Any> get() {
        return mapOf("location" to (location_param as Any))
    }

    override fun showUnitData(map: Map<String, Any>) {
        // Both branches below switch views and data on location_param. Unit mode reads map["unit"]
        // and overview mode reads map["division"].
        tudes= mutableListOf()
        if(location_param!=""){
            lv_fire_top5.visibility=View.VISIBLE
            ll_zd_title.visibility=View.GONE
            rl_zongd.visibility=View.GONE
            rl_zd.visibility=View.VISIBLE
            iv_menu.visibility=View.VISIBLE
            iv_favorite.visibility=View.VISIBLE
            // For a 总队 account in unit mode, the account button becomes 返回, the title gets the
            // location appended, and both favourite controls are hidden.
            if(app.ci_companyTypeLevel=="总队"){
                tv_account.text="返回"
                tv_title.text=app.ci_companySName+"-"+location_param
                tv_favorite.visibility=View.GONE
                iv_favorite.visibility=View.GONE
            }
        }else{
            lv_fire_top5.visibility=View.GONE
            ll_zd_title.visibility=View.VISIBLE
            rl_zongd.visibility=View.VISIBLE
            rl_zd.visibility=View.GONE
            iv_menu.visibility=View.GONE
            iv_favorite.visibility=View.GONE
            tv_favorite.visibility=View.VISIBLE
            if(app.ci_companyTypeLevel=="总队"){
                tv_account.text="选项"
                tv_title.text=app.ci_companySName
            }
        }
        if(location_param!=""){
            mData = mutableListOf()
            mData = map["unit"] as List<NetworkingUnit>
            online=0 ; offline=0 ; zg_num=0 ; lg_num=0 ; unknown=0
            // The local BeiJingUnit table is cleared and refilled with the new units on every
            // unit-mode load.
            bdb.delete()
            mData!!.forEach {
                bdb.add(it)
                zg_num +=it.inthePostCount
                lg_num +=it.DrainGangCount
                when(it.kZQKGJZT){
                    "0"->{online++}
                    "1"->{offline++}
                    else->{unknown++}
                }
            }
            // The locator starts once a centre is known or the units can supply one, and no fix
            // is pending. Its callback draws the markers.
            if((jd!=0.0 && wd!=0.0 || mData!!.isNotEmpty()) && !mLocationClient!!.isStarted){
                // Without this start, neither the unit markers nor the dialog dismissal would
                // happen. The isStarted check keeps this and showFiveAlarmData from starting the
                // locator twice.
                mLocationClient!!.start()

            }
            setLeftPieData()
            setRightPieData()
            // chagang_num shows every unit's on-post plus missed-post count, and sb_num shows the
            // number of units that were tallied.
            chagang_num.text="${zg_num+lg_num}"
            sb_num.text="${online+offline+unknown}"
        }else{
            mData_div = mutableListOf()
            mData_div = map["division"] as List<FireDivision>
            unit_num=0 ; fire = 0;fault = 0
            var firenum_total = 0; var online_total = 0.0; var zg_total = 0.0
            var zjd_count = 0; var zjd= 0.0 ; var zwd= 0.0

            for(data in mData_div){
                unit_num+=data.commMode
                fire+=data.AlarmCount
                fault+=data.fault
                firenum_total+=data.firenum
                online_total+= data.monitorOnline.substringBeforeLast("%","").toDouble()
                zg_total+= data.zgnum.substringBeforeLast("%","").toDouble()
                // Only divisions with a non-null, non-empty jd are averaged, and wd must parse
                // whenever jd does.
                if(data.jd != null && data.jd != "") {
                    zjd_count+= 1
                    zjd += data.jd!!.toDouble()
                    zwd += data.wd!!.toDouble()
                    val m = hashMapOf("jd" to data.jd!!.toDouble(), "wd" to data.wd!!.toDouble())
                    tudes.add(m)
                }
                mData_div_new.add(data)
            }
            // 合计行：平均值截取前 5 位
            val information = FireDivision()
            information.location="合计"
            information.firenum=firenum_total
            information.commMode=unit_num
            // The mean is truncated as text, not rounded. For example, 91.0, 92.0 and 92.0 give
            // 275/3 = 91.666…, which becomes "91.66%"; 95.5 and 90.0 give 92.75, which becomes
            // "92.75%".
            information.zgnum=(zg_total/mData_div_new.size.toDouble()).toString().take(5)+"%"
            information.monitorOnline=(online_total/mData_div_new.size.toDouble()).toString().take(5)+"%"
            mData_div_new.add(information)

            // The centre is the mean of the located divisions. If none has coordinates, 0.0/0.0
            // makes both jd and wd NaN.
            jd = zjd/zjd_count.toDouble()
            wd = zwd/zjd_count.toDouble()
            val m = hashMapOf("wd" to wd,"jd" to jd)
            tudes.add(m)
            // In the overview the locator is started without the isStarted check used in unit
            // mode.
            mLocationClient!!.start()
            tv_fire_num.text=fire.toString()
            tv_sb_num.text=unit_num.toString()
            val adapter = ZDAlarmAdapter(this)
            adapter.mData = mData_div_new
            lv_zongdui.adapter=adapter
            // Rows from mData_div.size onward, such as the 合计 row, are ignored. A valid row sets
            // only location_param; jd/wd keep their current overview centre.
            lv_zongdui.setOnItemClickListener { p0, p1, p2, p3 ->
                if (p2 < mData_div.size) {
                    location_param = mData_div[p2].location
                    presenter.showData()
                    tPresenter.showData()
                }
            }
        }
        //解决listview和scroolview冲突
        lv_zongdui.setFocusable(false)
        // Posting the scroll makes it run after the list has been laid out, so the page returns to
        // the top once the rows are filled.
        lv_zongdui.isFocusableInTouchMode = false
        scroll_zd.post {
            scroll_zd.scrollTo(0, 0)
        }
    }

    override fun setError(msg: String?) {

    }

    /**
     * Returns to the overview from cached data, with no presenter call: it recounts mData_div and
     * rebinds mData_div_new from the last overview load.
     */
    private fun freshZDUI(){
        tudes = ArrayList()
        location_param = ""
        lv_fire_top5.visibility=View.GONE
        ll_zd_title.visibility=View.VISIBLE
        rl_zongd.visibility=View.VISIBLE
        rl_zd.visibility=View.GONE
        iv_menu.visibility=View.GONE
        iv_favorite.visibility=View.GONE
        tv_favorite.visibility=View.VISIBLE
        if(app.ci_companyTypeLevel=="总队"){
            tv_account.text="选项"
            tv_title.text=app.ci_companySName
        }
        var zjd= 0.0 ; var zwd= 0.0 ; var zjd_count = 0
        unit_num=0 ; fire = 0;fault = 0

        // The sums and the centre are computed on a worker thread, and the views are touched only
        // inside runOnUiThread. The focus and scroll lines below run at once, before the thread
        // finishes.
        thread {
            for (data in mData_div) {
                unit_num+=data.commMode
                fire+=data.AlarmCount
                fault+=data.fault
                if(data.jd != null && data.jd != "") {
                    zjd_count+= 1
                    zjd += data.jd!!.toDouble()
                    zwd += data.wd!!.toDouble()
                }
            }

            // Same averaging as showUnitData. If no division has coordinates, the result is
            // 0.0/0.0, which is NaN.
            jd = zjd/zjd_count.toDouble()
            wd = zwd/zjd_count.toDouble()

            runOnUiThread {
                // Restarts the one-shot locator, so the callback redraws the division markers and
                // recentres the map.
                mLocationClient!!.start()
                tv_fire_num.text=fire.toString()
                tv_sb_num.text=unit_num.toString()
                val adapter = ZDAlarmAdapter(this@FireDivisionActivity)
                adapter.mData = mData_div_new
                lv_zongdui.adapter=adapter
            }
        }
        //解决listview和scroolview冲突
        lv_zongdui.setFocusable(false)
        lv_zongdui.isFocusableInTouchMode = false
        scroll_zd.post {
            scroll_zd.scrollTo(0, 0)
        }
    }

    /**
     * Posted so the spinner is set after the refresh layout is attached; a direct set at this
     * point might not show.
     */
    override fun showAlarmProgress() {
        fresh_top5.post {
            fresh_top5.isRefreshing=true
        }
    }

    override fun hideAlarmProgress() {
        fresh_top5.isRefreshing=false
    }

    /**
     * A 支队 user at level 01 gets alarms by account. Everyone else gets them by the current
     * location_param.
     */
    override val alarmParams: Map<String, Any> get() {
        return if(app.ci_companyTypeLevel == "支队" && app.ui_userLevel=="01") mapOf("userAccount" to app.ui_userAccount)
        else mapOf("location" to (location_param as String))
    }

    /**
     * An empty result hides the list and leaves flist unchanged. A non-empty one also starts the
     * locator when units are loaded and no fix is pending.
     */
    override fun showFiveAlarmData(list: List<FireAlarm>) {
        if(list.isNotEmpty()) {
            lv_fire_top5.visibility = View.VISIBLE
            flist = list
            lv_fire_top5.adapter = TopFiveAlarmAdaper(flist!!)
            if (mData!!.isNotEmpty() && !mLocationClient!!.isStarted) {
                mLocationClient!!.start()
            }
        }else{
            lv_fire_top5.visibility=View.GONE
        }
    }

    override fun setFiveAlarmError(msg: String) {

    }

    /**
     * A pull-to-refresh reloads only the top-five alarms, not the units or the pie charts.
     */
    override fun onRefresh() {
        tPresenter.showData()
    }

    private fun initPieChart(){
        pie_left.setUsePercentValues(true)
        pie_left.setExtraOffsets(5f, 10f, 5f, 5f)
        pie_left.setDrawSliceText(false)
        pie_left.setHoleRadius(40f)//最中间的圆半径
        pie_left.setDrawCenterText(false)//设置pieChart图表中间的文字
        pie_left.setNoDataText("无数据")
        pie_left.setRotationAngle(0f)//表格初始旋转角度
        pie_left.setRotationEnabled(false)//设置是否通过触摸手动旋转图表

        // This later call overrides the earlier setUsePercentValues(true), so each chart draws its
        // entry values as given; setLeftPieData and setRightPieData already turn them into
        // percentages.
        pie_left.setUsePercentValues(false)//不使用百分比显示

        val l = pie_left.legend //得到图例
        l.isEnabled = false //设置是否显示图例

        pie_right.setUsePercentValues(true)
        pie_right.setExtraOffsets(5f, 10f, 5f, 5f)
        pie_right.setDrawSliceText(false)
        pie_right.setHoleRadius(40f)//最中间的圆半径
        pie_right.setDrawCenterText(false)//设置pieChart图表中间的文字
        pie_right.setNoDataText("无数据")
        pie_right.setRotationAngle(0f)//表格初始旋转角度
        pie_right.setRotationEnabled(false)//设置是否通过触摸手动旋转图表

        pie_right.setUsePercentValues(false)//不使用百分比显示

        val l_r = pie_right.legend //得到图例
        l_r.isEnabled = false //设置是否显示图例
    }

    private  fun  setLeftPieData(){//设置数据
        data_left = mutableListOf()
        // The share is rounded to two decimals via round(share × 10000) / 100. With zg 1 and lg 2,
        // that gives 33.33 and 66.67. If both are 0, 0/0 is NaN, Math.round returns 0, and both
        // slices are 0.0.
        val zizaiang = Math.round((zg_num.toFloat()/(zg_num+lg_num))*100*100) /100f
        val zizaiang1 = Math.round((lg_num.toFloat()/(zg_num+lg_num))*100*100) /100f
        val m1 = hashMapOf<String,Any>("name" to "在岗","precent" to zizaiang)
        val m2 = hashMapOf<String,Any>("name" to "漏岗","precent" to zizaiang1)
        data_left.add(m1)
        data_left.add(m2)

        val dataset: MutableList<PieEntry> = mutableListOf()
        val data_name = mutableListOf<String>()
        for(i in 0 until data_left.size){
            // The PieEntry data is the row index i, which the slice-tap listener casts back to Int
            // to read data_left.
            dataset.add(PieEntry(data_left[i]["precent"].toString().toFloat(),i))
            data_name.add(data_left[i]["name"].toString())
        }
        //为每一个owner设置数据,并且为pieData设置数据 dataset为entry列表，""为名字
        //dataset表示块状图的内容 name无实际作用表示名字
        val pdSet = PieDataSet(dataset,"")
        //设置饼状图之间的距离
        pdSet.sliceSpace = 2f
        //当选中某扇形，该扇形突出。设置突出的距离
        pdSet.selectionShift = 5f

        //为pdSet设置颜色
        val colors1:MutableList<Int> = mutableListOf<Int>()
        // The colours follow slice order: the first for 在岗 and the second for 漏岗.
        colors1.add(resources.getColor(R.color.hd_yellow))
        colors1.add(resources.getColor(R.color.dark_yellow))
        pdSet.colors = colors1
        val pieData = PieData(pdSet)
        pieData.setDrawValues(true)
        pieData.setValueFormatter(MyPercentFormatter() as IValueFormatter?)
        pieData.setValueTextSize(12f)
        pieData.setValueTextColor(resources.getColor(R.color.black))
        pie_left.setData(pieData)
        pie_left.highlightValues(null)
        pie_left.invalidate()
        pie_left.animateY(500, Easing.EasingOption.EaseInOutQuad)
    }

    private  fun  setRightPieData(){//设置数据
        data_right = mutableListOf()
        // Same rounding as the left chart, over three slices. For example, online 5, offline 2 and
        // unknown 1 give 62.5, 25.0 and 12.5.
        val online_r = Math.round((online.toFloat()/(online+offline+unknown))*100*100) /100f
        val offline_r = Math.round((offline.toFloat()/(online+offline+unknown))*100*100) /100f
        val unknown_r = Math.round((unknown.toFloat()/(online+offline+unknown))*100*100) /100f
        val m1 = hashMapOf<String,Any>("name" to "在线","precent" to online_r)
        val m2 = hashMapOf<String,Any>("name" to "离线","precent" to offline_r)
        val m3 = hashMapOf<String,Any>("name" to "未上传","precent" to unknown_r)
        data_right.add(m1)
        data_right.add(m2)
        data_right.add(m3)

        val dataset: MutableList<PieEntry> = mutableListOf()
        val data_name = mutableListOf<String>()
        for(i in 0 until data_right.size){
            dataset.add(PieEntry(data_right[i]["precent"].toString().toFloat(),i))
            data_name.add(data_right[i]["name"].toString())
        }
        //为每一个owner设置数据,并且为pieData设置数据 dataset为entry列表，""为名字
        //dataset表示块状图的内容 name无实际作用表示名字
        val pdSet_r = PieDataSet(dataset,"")
        //设置饼状图之间的距离
        pdSet_r.sliceSpace = 2f
        //当选中某扇形，该扇形突出。设置突出的距离
        pdSet_r.selectionShift = 5f

        //为pdSet设置颜色
        val colors2:MutableList<Int> = mutableListOf<Int>()
        colors2.add(resources.getColor(R.color.hd_yellow))
        colors2.add(resources.getColor(R.color.dark_yellow))
        // The third colour belongs to the 未上传 slice; the colour list must stay as long as
        // data_right.
        colors2.add(resources.getColor(R.color.orange))
        pdSet_r.colors = colors2
        val pieData_r = PieData(pdSet_r)
        pieData_r.setDrawValues(true)
        pieData_r.setValueFormatter(MyPercentFormatter() as IValueFormatter?)
        pieData_r.setValueTextSize(12f)
        pieData_r.setValueTextColor(resources.getColor(R.color.black))
        pie_right.setData(pieData_r)
        pie_right.highlightValues(null)
        pie_right.invalidate()
        pie_right.animateY(500, Easing.EasingOption.EaseInOutQuad)
    }

    private fun initLocation() {
        val option = LocationClientOption()
        /**
         * LocationMode.Hight_Accuracy：高精度；
         * LocationMode. Battery_Saving：低功耗；
         * LocationMode. Device_Sensors：仅使用设备；
         */
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy//可选，默认高精度，设置定位模式，高精度，低功耗，仅使用设备

        option.coorType = "bd09ll"//可选，默认gcj02，设置返回的定位结果坐标系

        val span = 0
        // A scan span of 0 asks for a single fix, which is why the callback stops the client and
        // each reload has to start it again.
        option.setScanSpan(span);//可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的

        option.isIsNeedAddress = true//可选，设置是否需要地址信息，默认不需要

        option.isOpenGps = true//可选，默认false,设置是否使用gps

        option.setLocationNotify(true)//可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果

        option.setIsNeedLocationDescribe(true)//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”

        option.setIsNeedLocationPoiList(true)//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到

        option.setIgnoreKillProcess(false)//可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认不杀死

        option.SetIgnoreCacheException(false)//可选，默认false，设置是否收集CRASH信息，默认收集

        option.setEnableSimulateGps(false)//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要

        // Without these options, the client would run with the SDK defaults instead of bd09ll
        // coordinates and a single fix.
        mLocationClient!!.setLocOption(option)
    }

    private inner class MyLocationListener : BDLocationListener {
        /**
         * Each fix redraws the whole map for the current mode. It runs once for every start of
         * mLocationClient.
         */
        override fun onReceiveLocation(location: BDLocation) {
            scale = 17f
            scale = if(tudes.size>1) 10f else 13f

            // Falls back to the first unit's coordinates, which needs mData to be non-empty with
            // parseable jd and wd.
            if(jd==0.0 && wd==0.0){
                wd = mData!![0].wd!!.toDouble()
                jd = mData!![0].jd!!.toDouble()
            }
            // LatLng takes latitude first, so wd is the latitude and jd the longitude.
            val point = LatLng(wd, jd)
            // The device's own fix is passed on only as my-location data; the camera target comes
            // from jd/wd.
            val locData = MyLocationData.Builder().accuracy(0f)
                    .direction(0f)
                    .latitude(location.latitude)
                    .longitude(location.longitude).build()
            mBaiduMap.setMyLocationData(locData)
            val status_u = MapStatusUpdateFactory.newLatLng(point)

            // Unit mode zooms to 13 and forbids zooming out past 13, while the overview uses 11
            // for both. Zoom is set before the markers are drawn and before the move to the
            // centre.
            if(location_param != "") {
                Log.i("缩放", "支队")
                val m = MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().zoom(13.0f).build())
                mBaiduMap.setMapStatus(m)
                mBaiduMap.setMaxAndMinZoomLevel(20.0f, 13.0f)  //20最大缩放层级  13最小缩放层级
            }else{
                Log.i("缩放","总队")
                val u = MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().zoom(11.0f).build())
                mBaiduMap.setMapStatus(u)
                mBaiduMap.setMaxAndMinZoomLevel(20.0f, 11.0f)  //20最大缩放层级  11最小缩放层级
            }

            Log.i("缩放",mBaiduMap.mapStatus.zoom.toString()+location_param)

            // Clears every overlay from the previous mode or load before new markers are added.
            mBaiduMap.clear()

            //添加标记
            if(location_param!=""){
                for (data in mData!!) {
                    // Units without jd get no marker; wd must parse whenever jd is present.
                    if (data.jd != null && data.jd != "") {
                        val jd = data.jd!!.toDouble()
                        val wd = data.wd!!.toDouble()
                        val point = LatLng(wd, jd)
                        val v = LayoutInflater.from(this@FireDivisionActivity).inflate(R.layout.item_bjmap, null)
                        val iv = v.findViewById<ImageView>(R.id.iv_icon)
                        // Any status other than "", "0" or "1" keeps the icon the layout already
                        // has.
                        when (data.kZQKGJZT) {
                            "" -> {
                                iv.setImageResource(R.drawable.huise)
                            }
                            "0" -> {
                                iv.setImageResource(R.drawable.marker_g)
                            }
                            "1" -> {
                                iv.setImageResource(R.drawable.marker_r)
                            }

                        }
                        val name = v.findViewById<TextView>(R.id.tv_name)
                        name.text = data.companyFName
                        // The unit name is set but hidden, so the marker bitmap shows only the
                        // status icon.
                        name.visibility=View.GONE

                        val bitmap = BitmapDescriptorFactory.fromView(v)
                        val bundle = Bundle()
                        // The "unit" key is what onMarkerClick checks to treat the tap as a unit
                        // tap.
                        bundle.putSerializable("unit", data as Serializable)
                        val option = MarkerOptions().position(point).icon(bitmap).extraInfo(bundle)
                        mBaiduMap.addOverlay(option)

                    }
                }
            }else{
                for (data in mData_div) {
                    if (data.jd != null && data.jd != "") {
                        val jd = data.jd!!.toDouble()
                        val wd = data.wd!!.toDouble()
                        val point = LatLng(wd, jd)
                        val v = LayoutInflater.from(this@FireDivisionActivity).inflate(R.layout.item_bjmap_zd, null)
                        val iv = v.findViewById<ImageView>(R.id.iv_icon)
                        // Uses marker_r for any division with at least one alarm and marker_g
                        // otherwise; the label shows the location and its AlarmCount.
                        if(data.AlarmCount>0){
                            iv.setImageResource(R.drawable.marker_r)
                        }else{
                            iv.setImageResource(R.drawable.marker_g)
                        }
                        val name = v.findViewById<TextView>(R.id.tv_name)
                        val num = v.findViewById<TextView>(R.id.tv_num)
                        name.text = data.location
                        num.text = data.AlarmCount.toString()

                        val bitmap = BitmapDescriptorFactory.fromView(v)
                        val bundle = Bundle()
                        bundle.putSerializable("division", data as Serializable)
                        val option = MarkerOptions().position(point).icon(bitmap).extraInfo(bundle)
                        mBaiduMap.addOverlay(option)

                    }
                }
            }

            // The camera move to the jd/wd centre is animated last, after the zoom limits and
            // markers are in place.
            mBaiduMap.animateMapStatus(status_u)

            // Closes the dialog from the latest showUintProgress and stops the client, so the next
            // isStarted check reads false.
            dialog.dismiss()
            mLocationClient!!.stop()
        }
    }

    /**
     * Rows are inflated anew on every getView call; convertView is not reused.
     */
    inner class TopFiveAlarmAdaper(private val mData: List<FireAlarm>) : BaseAdapter() {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val v = LayoutInflater.from(this@FireDivisionActivity).inflate(R.layout.item_alarm_top5, null)
            val tv_alarm = v.findViewById<TextView>(R.id.tv_alarm)
            // A row reads shortName and happen, separated by a single space.
            tv_alarm.text = mData[position].shortName.toString()+" "+mData[position].happen.toString()
            return v
        }

        override fun getItem(position: Int): Any {
            return mData[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return mData.size
        }
    }

    override fun AlreadClick() {

    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    override fun onDestroy() {
        // The listener is removed before stopping, so a late fix cannot reach a destroyed
        // activity.
        mLocationClient?.unRegisterLocationListener(myListener)
        mLocationClient?.stop()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // A 总队 account viewing one location goes back to the overview. Otherwise, the first press
        // shows a hint and stores the time, and a second press within 2000 ms stops
        // BlueTeethService and exits the app.
        if(app.ci_companyTypeLevel=="总队"&&location_param!=""){
            location_param = ""
            freshZDUI()
        }
        else {
           if (System.currentTimeMillis() - time > 2000) {
               ComApplicaUtil.show("再按返回键退出")
               time = System.currentTimeMillis()
           } else {
               stopService(Intent(this, BlueTeethService::class.java))
               Cfs119Class.exitApp_nomal()
           }
       }
    }
}
