/*
 * Lists FireDivision records as item_zdalarm rows with the location, commMode/monitornnum,
 * monitorOnline, firenum and zgnum. When firenum is above zero, the firenum cell turns red and
 * opens EarlyWarningActivity for that location. Otherwise the cell goes back to its layout color
 * and stops reacting to taps. mData must be assigned before the list queries the adapter, and rows
 * are recycled through a ViewHolder in the view tag.
 */
package com.torvato.beijing.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.torvato.beijing.detail.EarlyWarningActivity
import com.torvato.beijing.entity.FireDivision
import com.quavazo.main.R
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor

class ZDAlarmAdapter(private val mContext: Context) : BaseAdapter() {

    var mData: List<FireDivision>? = null
    class ViewHolder(view: View) {
        val tv1 = view.findViewById(R.id.tv1) as TextView
        val tv2 = view.findViewById(R.id.tv2) as TextView
        val tv3 = view.findViewById(R.id.tv3) as TextView
        val tv4 = view.findViewById(R.id.tv4) as TextView
        val tv5 = view.findViewById(R.id.tv5) as TextView
        /**
         * Captures the layout's own colors when the row is first inflated, before any bind can
         * paint it red, so the else branch can restore them.
         */
        val tv4Colors = tv4.textColors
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
            view = LayoutInflater.from(mContext).inflate(R.layout.item_zdalarm, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }
        val bean = mData!![position]
        holder.tv1.text = bean.location
        // For example, commMode 2 and monitornnum 5 show as "2/5".
        holder.tv2.text = bean.commMode.toString()+"/"+bean.monitornnum
        holder.tv3.text = bean.monitorOnline
        holder.tv4.text = bean.firenum.toString()
        holder.tv5.text = bean.zgnum
        if (bean.firenum > 0) {
            holder.tv4.textColor = Color.RED
            holder.tv4.onClick {
                mContext.startActivity<EarlyWarningActivity>("location" to (bean.location as String))
            }
        } else {
            // Undoes everything the red branch set, so a recycled row from a record with alarms
            // doesn't stay red or clickable.
            holder.tv4.setTextColor(holder.tv4Colors)
            holder.tv4.setOnClickListener(null)
            holder.tv4.isClickable = false
        }
        return view
    }

}
