/*
 * Shows a searchable list of NetworkingUnit records passed in through the intent and filters it by
 * company name. initNew must run before initView, because it reads the "mData" extra and creates
 * the adapter that initView binds to the list view. Submitting a query shows the matching records,
 * and clearing the search text brings the full list back.
 */
package com.torvato.beijing.detail

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.SearchView
import android.widget.TextView

import com.torvato.beijing.adapter.DutyAdapter
import com.torvato.beijing.entity.NetworkingUnit
import com.util.base.MyBaseActivity
import com.quavazo.main.R

import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.sdk25.coroutines.onQueryTextListener

class DutyActivity : MyBaseActivity() {
    private lateinit var adapter: DutyAdapter
    private var mData: List<NetworkingUnit>? = null
    override fun initData() {}
    override fun getLayoutId(): Int =R.layout.activity_duty

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "查岗信息"
        findViewById<TextView>(R.id.tv_action).visibility = View.GONE
        try {
            // Clear the underline background of the search plate via reflection
            val field = findViewById<SearchView>(R.id.search_duty).javaClass.getDeclaredField("mSearchPlate")
            field.isAccessible = true
            val mSearchPlate = field.get(findViewById<SearchView>(R.id.search_duty)) as View
            mSearchPlate.setBackgroundColor(Color.TRANSPARENT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        adapter.mData = mData
        findViewById<ListView>(R.id.lv_duty).adapter = adapter
    }

    override fun initListener() {
        findViewById<LinearLayout>(R.id.ll_back).onClick {
            finish()
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
        }
        findViewById<SearchView>(R.id.search_duty).onQueryTextListener {
            onQueryTextSubmit { query ->
                if(query!!.isNotEmpty()){
                    val temp = mutableListOf<NetworkingUnit>()
                    mData!!.forEach {
                        if(it.companyFName!!.contains(query))
                            temp.add(it)
                    }
                    adapter.mData = temp
                    adapter.notifyDataSetChanged()
                }
                false
            }
            onQueryTextChange {
                // Only clearing the text restores the unfiltered list; typing alone does not
                // filter until a query is submitted.
                if(it!!.isEmpty()){
                    adapter.mData = mData
                    adapter.notifyDataSetChanged()
                }
                false
            }
        }
    }

    override fun initNew() {
        // The list is read once here, and filtering builds new lists without changing it.
        mData = intent.getSerializableExtra("mData") as List<NetworkingUnit>
        adapter = DutyAdapter(this)
    }
}
