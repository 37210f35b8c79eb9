/*
 * Base for list adapters that hold an Activity and a list, answering count and item lookups from
 * the list and using each position as the item id.
 */
package com.hk.garbelix.adapter

import android.app.Activity
import android.widget.BaseAdapter

abstract class NewBaseAdapter<T>(actiivty: Activity, list: List<T>) : BaseAdapter() {
    var actiivty: Activity? = actiivty
    var list: List<T>? = list

    override fun getCount(): Int {
        return list?.size!!
    }

    override fun getItem(position: Int): T {
        return list?.get(position)!!
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
