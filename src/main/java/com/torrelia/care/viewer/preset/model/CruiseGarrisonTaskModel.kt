/*
 * Holds one integer task setting, DWell, and lets it be passed between Android components as a
 * Parcelable. It writes and reads that single int through the nested creator, which is exposed as
 * CREATOR.
 */
package com.torrelia.care.viewer.preset.model

import android.os.Parcel
import android.os.Parcelable

import com.torrelia.care.viewer.preset.model.task.BaseCruiseTaskModel

data class CruiseGarrisonTaskModel(
    var DWell: Int = 0
) : BaseCruiseTaskModel(), Parcelable {
    /**
     * Equality requires the exact same runtime class, so an instance of any subclass never equals
     * one of this class, even when DWell matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CruiseGarrisonTaskModel
        return DWell == other.DWell
    }

    /**
     * The hash is DWell itself, so DWell 7 gives 7. This matches equals, which compares only that
     * field.
     */
    override fun hashCode(): Int = DWell

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(DWell)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<CruiseGarrisonTaskModel> = GarrisonTaskCreator()
    }

    class GarrisonTaskCreator : Parcelable.Creator<CruiseGarrisonTaskModel> {
        override fun createFromParcel(parcel: Parcel): CruiseGarrisonTaskModel {
            return CruiseGarrisonTaskModel(parcel.readInt())
        }

        override fun newArray(size: Int): Array<CruiseGarrisonTaskModel?> = arrayOfNulls(size)
    }
}
