/*
 * Holds an NVR's storage settings (candidate paths, the chosen path, a mode code, sizes and a list
 * of storage nodes) and carries them between Android components through a Parcel. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them. The node list is
 * written as a count followed by each node's own fields, so both sides rely on NvrStorageNodeBean
 * keeping the same layout.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

data class NvrStorageBean(var optionalPaths: MutableList<String> = mutableListOf(),
                          var path: String = "",
                          var mode: Int = 0,
                          var maxSize: Int = 0,
                          var usedSize: Int = 0,
                          var storageNodes: MutableList<NvrStorageNodeBean> = mutableListOf()
) : Parcelable {

    /**
     * Each !! throws if the parcel holds null at that slot; writeToParcel never writes null there
     * because these properties are non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            mutableListOf<NvrStorageNodeBean>().apply {
                // The count comes first. For example, a count of 2 is followed by two node records
                // of four values each.
                val size=parcel.readInt()
                for (i in 0 until size){
                    add(NvrStorageNodeBean.CREATOR.createFromParcel(parcel))
                }
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(optionalPaths)
        parcel.writeString(path)
        parcel.writeInt(mode)
        parcel.writeInt(maxSize)
        parcel.writeInt(usedSize)
        // An empty list writes only 0, so the reader builds an empty list and stops.
        parcel.writeInt(storageNodes.size)
        for (node in storageNodes){
            node.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NvrStorageBean> {
        override fun createFromParcel(parcel: Parcel): NvrStorageBean {
            return NvrStorageBean(parcel)
        }

        override fun newArray(size: Int): Array<NvrStorageBean?> {
            return arrayOfNulls(size)
        }
    }
}
