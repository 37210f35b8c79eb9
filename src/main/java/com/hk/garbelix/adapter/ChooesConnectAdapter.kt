/*
 * Binds each ConnectType to a recycled row, showing its icon, name and description resources, with
 * the description only on the last row. A new row is inflated and its three views are cached in a
 * VH set as the row's tag. A reused row reads that VH back, so the view lookups run once per row.
 */
package com.hk.garbelix.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hk.garbelix.R
import com.hk.garbelix.bean.ConnectType

class ChooesConnectAdapter(activity: Activity, list: List<ConnectType>) :
    NewBaseAdapter<ConnectType>(activity, list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView: View? = convertView
        val vh: VH
        if (convertView == null) {
            vh = VH()
            convertView = LayoutInflater.from(actiivty).inflate(
                R.layout.item_select_connect_type, parent, false
            )!!
            vh.iv = convertView.findViewById<View>(R.id.iv_icon) as ImageView
            vh.type = convertView.findViewById<View>(R.id.tv_connect_type) as TextView
            vh.type1 = convertView.findViewById<View>(R.id.tv_connect_type_description) as TextView
            convertView.tag = vh
        } else {
            vh = convertView.tag as VH
        }
        vh.iv?.setImageResource(getItem(position).iconRid)
        vh.type?.setText(getItem(position).typeName)
        vh.type1?.setText(getItem(position).typeDescription)
        // 仅最后一项显示描述
        if ((list?.size ?: 0) - 1 == position) {
            vh.type1?.setVisibility(View.VISIBLE)
        } else {
            vh.type1?.setVisibility(View.GONE)
        }
        return convertView
    }

    private class VH {
        var iv: ImageView? = null
        var type: TextView? = null
        var type1: TextView? = null
    }
}
