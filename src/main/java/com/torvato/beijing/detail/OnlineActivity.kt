/*
 * Displays a list of networking units received through the "mData" intent extra, filters it by
 * company name from a search view, and opens a working-data screen for the tapped unit. initNew
 * must run before initView, because initView hands the adapter and the list that initNew sets up
 * to the list view. The adapter's data and shownData are always replaced together, so a clicked
 * row position refers to the same unit in both.
 */
package com.torvato.beijing.detail

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import com.torvato.beijing.adapter.OnlineAdapter
import com.torvato.beijing.entity.NetworkingUnit
import com.cyvirix.main.activity.UnitWorkingDataActivity
import com.cyvirix.main.entity.LocationUnitInfo
import com.util.base.MyBaseActivity
import com.quavazo.main.R
import kotlinx.android.synthetic.main.activity_online.*
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.sdk25.coroutines.onQueryTextListener
import org.jetbrains.anko.startActivity

class OnlineActivity : MyBaseActivity() {
    private lateinit var adapter: OnlineAdapter
    /**
     * The full, unfiltered list; each search filters this list rather than the previous result.
     */
    private lateinit var mData: List<NetworkingUnit>
    // The list currently shown in the list view
    private var shownData: List<NetworkingUnit> = emptyList()
    override fun initNew() {
        adapter= OnlineAdapter(this)
        mData= intent.getSerializableExtra("mData") as List<NetworkingUnit>
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_online
    }

    override fun initView() {
        tv_title.text="在线信息"
        tv_action.visibility= View.GONE
        try {
            // Clear the background of the search field's input plate
            val field = search_online.javaClass.getDeclaredField("mSearchPlate")
            field.setAccessible(true)
            val mView = field.get(search_online) as View
            mView.setBackgroundColor(Color.TRANSPARENT);
        } catch (e:Exception) {
            e.printStackTrace();
        }

        adapter.mData = mData
        shownData=mData
        lv_online.adapter=adapter
        search_online.isSubmitButtonEnabled=true
    }

    override fun initListener() {
        ll_back.onClick {
            finish()
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out)
        }
        search_online.onQueryTextListener {
            onQueryTextSubmit {
                // An empty submitted query leaves the list as it is; otherwise it keeps units
                // whose companyFName contains the query as a case-sensitive substring, and a null
                // companyFName throws.
                if(it!!.isNotEmpty()){
                    var mDataReal= arrayListOf<NetworkingUnit>()
                    for(i in mData.indices){
                        if(mData[i].companyFName!!.contains(it)){
                            mDataReal.add(mData[i])
                        }
                    }
                    adapter.mData = mDataReal
                    shownData=mDataReal
                    adapter.notifyDataSetChanged()
                }
                // Returning false leaves the search view's own submit handling in place.
                false
            }
            onQueryTextChange{
                // Only clearing the text restores the full list; typing does not filter until the
                // query is submitted.
                if(it!!.isEmpty()){
                    adapter.mData = mData
                    shownData=mData
                    adapter.notifyDataSetChanged()
                }
                false
            }
        }
        lv_online.setOnItemClickListener {
            list: AdapterView<*>,view: View,position :Int, id:Long ->
            kotlin.run {
                // Reads from shownData so the position matches the filtered row on screen.
                val userautoid=shownData[position].userautoid as String
                var info=LocationUnitInfo()
                info.userautoid=userautoid
                info.shortname=shownData[position].companyFName as String
                startActivity<UnitWorkingDataActivity>("info" to info)
            }
        }
    }

    override fun initData() {

    }
}
