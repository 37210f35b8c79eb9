/*
 * Carries a screenshot task's picture type, interval and snapshot count. It compares and hashes on
 * those three fields, and parcels them in one fixed order that the nested creator reads back in
 * the same order.
 */
package com.torrelia.care.viewer.preset.model

import android.os.Parcel
import android.os.Parcelable

import com.torrelia.care.viewer.preset.model.task.BaseCruiseTaskModel

data class CruiseScreenshotsTaskModel(
    var PicType: String = "",
    var Interval: Int = 0,
    var SnapCnt: Int = 0
) : BaseCruiseTaskModel(), Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CruiseScreenshotsTaskModel
        if (PicType != other.PicType) return false
        if (Interval != other.Interval) return false
        return SnapCnt == other.SnapCnt
    }

    /**
     * Fields are combined with multiplier 31. For example, PicType "a" (hash 97), Interval 5 and
     * SnapCnt 3 give (97*31+5)*31+3 = 93375.
     */
    override fun hashCode(): Int = (PicType.hashCode() * 31 + Interval) * 31 + SnapCnt

    override fun describeContents(): Int = 0

    /**
     * The write order PicType, Interval, SnapCnt must match the reads in createFromParcel;
     * reordering either side mixes up the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PicType)
        parcel.writeInt(Interval)
        parcel.writeInt(SnapCnt)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<CruiseScreenshotsTaskModel> = ScreenshotsTaskCreator()
    }

    class ScreenshotsTaskCreator : Parcelable.Creator<CruiseScreenshotsTaskModel> {
        override fun createFromParcel(parcel: Parcel): CruiseScreenshotsTaskModel {
            // readString() is forced non-null, which holds for parcels written by writeToParcel
            // because PicType is a non-null String.
            return CruiseScreenshotsTaskModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CruiseScreenshotsTaskModel?> = arrayOfNulls(size)
    }
}
