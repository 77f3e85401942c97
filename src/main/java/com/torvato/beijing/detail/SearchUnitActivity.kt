/*
 * Screen for searching units by keyword, listing the matches and opening a working-data screen for
 * the one the user taps. Each change to the query, and each submit, stores the text in keyword and
 * asks the presenter for data. The interface gets the keyword through vagueInfoParams, and results
 * come back in showVagueInfoData. Results are kept in mData, which the adapter and the item click
 * handler both index by list position. initNew must run before any query, because it creates the
 * presenter.
 */
package com.torvato.beijing.detail

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView

import com.torvato.beijing.entity.UserBaseInfo
import com.torvato.beijing.presenter.GetVagueInfoPresenter
import com.torvato.beijing.view.IGetVagueInfoView
import com.cyvirix.main.activity.UnitWorkingDataActivity
import com.cyvirix.main.entity.LocationUnitInfo
import com.util.base.MyBaseActivity
import com.quavazo.main.R

import kotlinx.android.synthetic.main.activity_search_unit.*

import org.jetbrains.anko.toast
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.sdk25.coroutines.onQueryTextChange
import org.jetbrains.anko.sdk25.coroutines.onQueryTextListener
import org.jetbrains.anko.sdk25.coroutines.onQueryTextSubmit

class SearchUnitActivity : MyBaseActivity(), IGetVagueInfoView {
    private lateinit var presenter: GetVagueInfoPresenter
    /**
     * Reads keyword at call time, so it returns whatever text was stored just before showData ran.
     */
    override val vagueInfoParams: String get() {
        return keyword
    }
    override fun setVagueInfoError(msg: String) {
        toast(msg)
    }
    override fun initNew() {
        presenter= GetVagueInfoPresenter(this)
    }
    private var keyword=""
    /**
     * Stays unset until the first result arrives, and the list gets its adapter only after that.
     */
    private lateinit var mData:List<UserBaseInfo>
    override fun showVagueInfoData(list: List<UserBaseInfo>) {
        // Results that arrive after the query was cleared are dropped, so the hidden list stays
        // hidden, for example when the user types "a" and deletes it before the response comes.
        if(search_unit.query.isNullOrEmpty()) return
        mData=list
        lv_search.visibility=View.VISIBLE
        // A new adapter is attached for each result set rather than refreshing the old one.
        lv_search.adapter=SearchAdapter()
    }

    override fun initView() {
        tv_title.text="单位搜索"
        tv_action.visibility=View.GONE
        try {
            // Clear the background of the SearchView's internal search plate
            val field = search_unit.javaClass.getDeclaredField("mSearchPlate")
            field.isAccessible = true
            val mView = field.get(search_unit) as View
            mView.setBackgroundColor(Color.TRANSPARENT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initListener() {
        ll_back.onClick {
            finish()
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
        }
        search_unit.onQueryTextListener {
            onQueryTextSubmit {
                keyword=it!!
                presenter.showData()
                // Returning false leaves the SearchView's own submit handling in place.
                false
            }
            onQueryTextChange {
                // Empty text only hides the list and sends no request, so keyword keeps its
                // previous value.
                if(it!!.isEmpty()){
                    lv_search.visibility=View.GONE
                }else{
                    keyword=it
                    presenter.showData()
                }
                false
            }
        }
        lv_search.setOnItemClickListener(object :AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val info= LocationUnitInfo()
                // Only the unit's id and short name are copied into the LocationUnitInfo passed
                // under the "info" extra.
                info.userautoid=mData[position].userAutoID
                info.shortname=mData[position].shortname
                startActivity<UnitWorkingDataActivity>("info" to info)
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }
        })

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_unit
    }

    override fun initData() {

    }
    inner class SearchAdapter:BaseAdapter(){
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val holder: ViewHolder
            val view: View
            // Recycled rows reuse the ViewHolder stored in their tag instead of inflating and
            // looking up views again.
            if (null == convertView) {
                view = LayoutInflater.from(this@SearchUnitActivity).inflate(
                        R.layout.item_search_bj, null)
                holder = ViewHolder(view)
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as ViewHolder
            }
            val mUnitInfo=mData[position]
            holder.tv_name.text=mUnitInfo.shortname
            return view
        }

        override fun getItem(position: Int): Any {
            return mData[position]
        }

        override fun getCount(): Int {
            return mData.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
        inner class ViewHolder(v: View) {
            var tv_name: TextView = v.findViewById(R.id.tv_name) as TextView
        }
    }
}
