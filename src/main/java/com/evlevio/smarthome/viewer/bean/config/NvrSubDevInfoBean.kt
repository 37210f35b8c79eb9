/*
 * Holds one NVR sub-device: its channel, raw state and protocol codes, name, IP, ID, firmware and
 * offline-time strings, a selection flag and a private auth code. It travels between components
 * through a Parcel. Getters turn the Int codes into SubDeviceStatusEnum and SubDeviceProtoEnum.
 * Equality and hashing look only at IP and ID, so beans that differ in state, channel or selection
 * still count as the same device in list lookups and hash-based collections.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable
import com.evlevio.smarthome.viewer.constant.SubDeviceProtoEnum
import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum

data class NvrSubDevInfoBean(
    var channelID: Int = 0,
    var subDevState: Int = 0,
    var subDevAccessProto: Int = 0,
    var subDevName: String = "",
    var subDevIP: String = "",
    var subDevID: String = "",
    var firmwareVersion: String = "",
    var offlineTime: String = "",
    var isSelect: Boolean = false,
    private var needAuth: Int = 0
) : Parcelable {

    /**
     * The Boolean isSelect travels as an Int, and any non-zero value reads back as true. The order
     * of reads must match writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() !=0,
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(channelID)
        parcel.writeInt(subDevState)
        parcel.writeInt(subDevAccessProto)
        parcel.writeString(subDevName)
        parcel.writeString(subDevIP)
        parcel.writeString(subDevID)
        parcel.writeString(firmwareVersion)
        parcel.writeString(offlineTime)
        // Writes 1 or 0 because the Boolean is stored in the parcel as an Int.
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(needAuth)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NvrSubDevInfoBean> {
        override fun createFromParcel(parcel: Parcel): NvrSubDevInfoBean {
            return NvrSubDevInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<NvrSubDevInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Converts the raw protocol code through SubDeviceProtoEnum.valueOfInt each time it is called;
     * the result is not stored.
     */
    fun getSucDevAccessProto(): SubDeviceProtoEnum {
        return SubDeviceProtoEnum.valueOfInt(subDevAccessProto)
    }

    /**
     * Only a code of exactly 1 means authentication is needed, so 0, 2 or a negative value all
     * give false.
     */
    fun isNeedAuth(): Boolean {
        return needAuth == 1
    }

    /**
     * Accepts any raw Int, and isNeedAuth reports true only when that value is 1.
     */
    fun setNeedAuth(needAuth: Int) {
        this.needAuth = needAuth
    }

    fun getSubDevStatus(): SubDeviceStatusEnum {
        return SubDeviceStatusEnum.valueOfInt(subDevState)
    }

    /**
     * Compares only subDevIP and subDevID, so channelID, subDevState, the names and isSelect play
     * no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NvrSubDevInfoBean) return false
        if (subDevIP != other.subDevIP) return false
        if (subDevID != other.subDevID) return false
        return true
    }

    /**
     * Combines the same two fields as equals, as 31 × hash(IP) + hash(ID), so equal beans always
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = subDevIP.hashCode()
        result = 31 * result + subDevID.hashCode()
        return result
    }
}
