/*
 * Holds one timeline event filter entry (its id, checked state, name and several resource ids for
 * its selected look) and carries it across Android parcels. writeToParcel writes the eight fields
 * in a fixed order, and the CREATOR companion reads them back in that same order. Equality and
 * hash use only eventId, so two entries with the same id count as one in sets and list lookups,
 * whatever their other fields hold.
 */
package com.evlevio.smarthome.viewer.ui.timeline.bean

import android.os.Parcel
import android.os.Parcelable

class EventFilterBean() : Parcelable {
    var eventId = 0
    var isChecked = false
    var eventName = ""
    var selectEventBGRes = 0//选择时播放按钮背景
    var selectCloseImgRes = 0//选择时关闭按钮背景
    var selectTextColorRes = 0//选择时的文字颜色
    var colorRes = 0 //事件颜色
    var timeLineColorRes = 0//选择按钮背景以及时间轴颜色
    companion object CREATOR : Parcelable.Creator<EventFilterBean> {
        /**
         * Reads the fields in the same order that writeToParcel writes them; both sides must change
         * together or the parcel falls out of step.
         */
        override fun createFromParcel(parcel: Parcel): EventFilterBean {
            return EventFilterBean().apply {
                eventId = parcel.readInt()
                // The boolean travels as an int, 1 for true and 0 for false, and any non-zero
                // value reads back as true.
                isChecked = parcel.readInt() != 0
                // A null string in the parcel becomes an empty name, so eventName stays non-null.
                eventName = parcel.readString() ?: ""
                selectEventBGRes = parcel.readInt()
                selectCloseImgRes = parcel.readInt()
                selectTextColorRes = parcel.readInt()
                colorRes = parcel.readInt()
                timeLineColorRes = parcel.readInt()
            }
        }

        /**
         * Returns an array of nulls of the requested size, which the framework fills when
         * unparceling arrays of this type.
         */
        override fun newArray(size: Int): Array<EventFilterBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventFilterBean) return false
        return eventId == other.eventId
    }

    override fun hashCode(): Int {
        return eventId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eventId)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(eventName)
        parcel.writeInt(selectEventBGRes)
        parcel.writeInt(selectCloseImgRes)
        parcel.writeInt(selectTextColorRes)
        parcel.writeInt(colorRes)
        parcel.writeInt(timeLineColorRes)
    }

}
