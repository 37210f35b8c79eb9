/*
 * Holds six integer settings as a Parcelable data class with hand-written equals, hashCode and
 * toString over all six fields. writeToParcel and CREATOR work by position. The six ints are
 * written in declaration order and read straight back into the constructor in that order.
 * Reordering either side, or adding a field to only one side, shifts values without any error.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to 0, so AppSettingBean() gives all zeros.
 */
data class AppSettingBean(var jpgReSampleFlag:Int = 0,
                          var resampleHeight:Int = 0,
                          var resamplewidth:Int = 0,
                          var lampFlag:Int = 0,
                          var lightMaxTime:Int = 0,
                          var lightLevelMode:Int = 0):Parcelable {


    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppSettingBean) return false

        if (jpgReSampleFlag != other.jpgReSampleFlag) return false
        if (resampleHeight != other.resampleHeight) return false
        if (resamplewidth != other.resamplewidth) return false
        if (lampFlag != other.lampFlag) return false
        if (lightMaxTime != other.lightMaxTime) return false
        if (lightLevelMode != other.lightLevelMode) return false

        return true
    }

    /**
     * Example: jpgReSampleFlag = 1 with all other fields 0 gives 31^5 = 28629151; larger values
     * wrap around in Int arithmetic without error.
     */
    override fun hashCode(): Int {
        var result = jpgReSampleFlag
        result = 31 * result + resampleHeight
        result = 31 * result + resamplewidth
        result = 31 * result + lampFlag
        result = 31 * result + lightMaxTime
        result = 31 * result + lightLevelMode
        return result
    }

    override fun toString(): String {
        return "AppSettingBean(jpgReSampleFlag=$jpgReSampleFlag, resampleHeight=$resampleHeight, resamplewidth=$resamplewidth, lampFlag=$lampFlag, lightMaxTime=$lightMaxTime, lightLevelMode=$lightLevelMode)"
    }

    /**
     * No field count or version is written, so a parcel laid out with different fields cannot be
     * recognised when it is read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(jpgReSampleFlag)
        dest.writeInt(resampleHeight)
        dest.writeInt(resamplewidth)
        dest.writeInt(lampFlag)
        dest.writeInt(lightMaxTime)
        dest.writeInt(lightLevelMode)
    }
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppSettingBean>{
            override fun createFromParcel(parcel: Parcel): AppSettingBean {
                // The arguments are positional, so this read order must match the write order in
                // writeToParcel.
                return AppSettingBean(
                    parcel.readInt(),//jpgReSampleFlag
                    parcel.readInt(),//resampleHeight
                    parcel.readInt(),//resamplewidth
                    parcel.readInt(),//lampFlag
                    parcel.readInt(),//lightMaxTime
                    parcel.readInt()//lightLevelMode
                )
            }
            override fun newArray(size: Int): Array<AppSettingBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
