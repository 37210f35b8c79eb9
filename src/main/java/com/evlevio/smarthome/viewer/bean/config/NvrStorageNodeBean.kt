/*
 * Describes one storage node: its path, a selection code stored as an Int, and its maximum and
 * used sizes. It round-trips through a Parcel and is also written inline inside NvrStorageBean's
 * parcel.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

data class NvrStorageNodeBean(var path: String="",
                              var selected: Int=0,
                              var maxSize: Int=0,
                              var usedSize: Int=0): Parcelable {

    /**
     * Reads path, selected, maxSize and usedSize in writeToParcel's order. Adding a field on only
     * one side would shift every value read after it, including the rest of the enclosing
     * NvrStorageBean parcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeInt(selected)
        parcel.writeInt(maxSize)
        parcel.writeInt(usedSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NvrStorageNodeBean> {
        override fun createFromParcel(parcel: Parcel): NvrStorageNodeBean {
            return NvrStorageNodeBean(parcel)
        }

        override fun newArray(size: Int): Array<NvrStorageNodeBean?> {
            return arrayOfNulls(size)
        }
    }
}
