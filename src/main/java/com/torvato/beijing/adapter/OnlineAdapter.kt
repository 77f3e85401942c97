/*
 * Shows NetworkingUnit records as item_online rows, each with the unit name, a status label,
 * commMode and userAccount. The caller assigns mData, and the count, item and row lookups read it
 * with !!, so it must be set before the list asks for rows. Row views are reused through a
 * ViewHolder kept in the view tag.
 */
package com.torvato.beijing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.torvato.beijing.entity.NetworkingUnit
import com.quavazo.main.R
import org.jetbrains.anko.textColor

class OnlineAdapter(private val mContext: Context) : BaseAdapter() {
    /**
     * Caches the four TextViews, found once per inflated row, so reused rows skip findViewById.
     */
    class ViewHolder(view: View) {
        val title1 = view.findViewById(R.id.title1) as TextView
        val title2 = view.findViewById(R.id.title2) as TextView
        val title3 = view.findViewById(R.id.title3) as TextView
        val title4 = view.findViewById(R.id.title4) as TextView
    }

    var mData: List<NetworkingUnit>? = null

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
        val holder: OnlineAdapter.ViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_online, null)
            holder = OnlineAdapter.ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as OnlineAdapter.ViewHolder
        }
        val bean = mData!![position]
        // Only "0" selects the offline color and 离线. The color is set in both branches, so a
        // reused row never keeps the previous record's color.
        if (bean.kZQKGJZT =="0"){
            holder.title1.textColor = mContext.resources.getColor(R.color.offline)
            holder.title2.text = "离线"
        }else{
            holder.title1.textColor = mContext.resources.getColor(R.color.online)
            holder.title2.text = "在线"
        }
        holder.title1.text = bean.companyFName
        holder.title3.text = bean.commMode
        holder.title4.text = bean.userAccount

        return view
    }
}
