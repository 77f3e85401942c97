/*
 * Displays one alarm's details. initNew stores type and alarm_sn from the launching intent and
 * builds a GetAlarmDetailPresenter, and initData asks that presenter to load. params_2 exposes the
 * two values in a map, and showData copies the FireAlarm fields into the text views. initNew must
 * run before initData, because presenter is lateinit and is read there.
 */
package com.torvato.beijing.detail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torvato.beijing.entity.FireAlarm
import com.torvato.beijing.presenter.GetAlarmDetailPresenter
import com.torvato.beijing.view.IGetAlarmDetailView
import com.util.base.MyBaseActivity
import com.util.dialog.dialogUtil2
import com.quavazo.main.R
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.toast

class AlarmDetailActivity : MyBaseActivity(), IGetAlarmDetailView {

    private lateinit var dialog : dialogUtil2
    private lateinit var presenter: GetAlarmDetailPresenter
    private var type ="";private var alarm_sn =""
    override fun showProgress() {
        // A new dialog is made on each call, so hideProgress dismisses only the latest one.
        // hideProgress throws if showProgress never ran, because dialog is lateinit.
        dialog = dialogUtil2(this@AlarmDetailActivity)
        dialog.show("正在加载..")
    }

    override fun hideProgress() {
        dialog.dismiss()
    }

    /**
     * The map is built afresh on every read, so it carries whatever type and alarm_sn hold at that
     * moment.
     */
    override val params_2: MutableMap<String, Any> get() {
        val map = mutableMapOf<String,Any>()
        map["type"] = type
        map["alarm_sn"] = alarm_sn
        return map
    }

    override fun setError(msg: String) {
        toast(msg)
    }

    override fun showData(alarm: FireAlarm) {
        findViewById<TextView>(R.id.tv_shortname).text = alarm.shortName
        findViewById<TextView>(R.id.tv_building).text = alarm.building
        findViewById<TextView>(R.id.tv_summary).text = alarm.summary
        findViewById<TextView>(R.id.tv_happen).text = alarm.happen
        findViewById<TextView>(R.id.tv_receive).text = alarm.receive
        findViewById<TextView>(R.id.tv_centername).text = alarm.center
        findViewById<TextView>(R.id.tv_address).text = alarm.address
        findViewById<TextView>(R.id.tv_miaoshu).text = alarm.disposal_info
    }

    override fun initNew() {
        presenter = GetAlarmDetailPresenter(this)
        type = intent.getStringExtra("type")
        alarm_sn = intent.getStringExtra("alarm_sn")
    }

    override fun initData() {
        presenter.showData()
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text="警情详情"
        // The title bar's action view is hidden on this screen.
        findViewById<TextView>(R.id.tv_action).visibility = View.GONE
    }

    override fun initListener() {
        // Closes the screen and plays the slide-right transition for leaving it.
        findViewById<LinearLayout>(R.id.ll_back).onClick {
            finish()
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_alarm_detail
    }
}
