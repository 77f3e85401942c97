/*
 * Binds a list of NetworkingUnit records into rows of a list widget, one item_duty row per record,
 * showing the unit name, the account and a two-way state label. The caller assigns mData and then
 * attaches the adapter; every count, item and row lookup reads mData directly. Rows are recycled
 * through a ViewHolder stored in the view tag, so each bind overwrites every field it uses.
 */
package com.torvato.beijing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.torvato.beijing.entity.NetworkingUnit
import com.quavazo.main.R
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.toast

class DutyAdapter(private val mContext: Context) : BaseAdapter() {

    /**
     * Must be set before the adapter is attached or refreshed, because getCount, getItem and
     * getView dereference it with !! and throw on null.
     */
    var mData: List<NetworkingUnit>? = null
    class ViewHolder(view: View) {
        var tv_state = view.findViewById(R.id.tv_state) as TextView
        var tv_name = view.findViewById(R.id.tv_name) as TextView
        var tv_person = view.findViewById(R.id.tv_person) as TextView
        var btn_cg = view.findViewById(R.id.btn_cg) as Button
        var iv_video = view.findViewById(R.id.iv_video) as ImageView
    }

    override fun getCount(): Int {
        return mData!!.size
    }

    override fun getItem(position: Int): Any {
        return mData!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_duty, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }
        val bean = mData!![position]
        holder.tv_name.text = bean.companyFName
        holder.tv_person.text = bean.userAccount
        // Only the exact string "0" selects 漏岗; any other value, including null, shows 在岗.
        if (bean.zBYZLGZT == "0") {
            holder.tv_state.text = "漏岗"
        } else {
            holder.tv_state.text = "在岗"
        }
        // Both listeners are replaced on every bind, so a recycled row keeps only one of each;
        // neither depends on the bound record.
        holder.btn_cg.onClick {
            mContext.toast("查岗")
        }
        holder.iv_video.onClick {
            mContext.toast("该单位没有连接摄像头")
        }
        return view
    }

}
