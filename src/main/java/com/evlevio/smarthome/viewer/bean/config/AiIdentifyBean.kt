/*
 * Holds a confidence value and a list of possibly null AiNameBean entries, and makes them
 * Parcelable, cloneable and comparable by value. writeToParcel and CREATOR must stay in step. The
 * parcel holds a double, then a presence flag for the list, then its size. Each entry follows as a
 * presence flag and then that entry's own parcel data.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

data class AiIdentifyBean(var confidence:Double = 0.0,var nameList:MutableList<AiNameBean?>? = ArrayList()):Parcelable,Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // super.clone() makes a shallow copy, so the clone shares the same nameList instance.
        return super.clone()
    }
    override fun toString(): String {
        return "AiIdentifyBean{" +
                "confidence=" + confidence +
                ", nameList=" + nameList +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AiIdentifyBean) return false

        // compareTo is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
        // matching Double.hashCode below.
        if (confidence.compareTo(other.confidence) != 0) return false
        if (nameList != other.nameList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = confidence.hashCode()
        result = 31 * result + (nameList?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(confidence)
        // Example: for a list [bean, null], the parcel holds, after the confidence, 1, 2, 1, the
        // bean's fields, then 0.
        if (nameList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nameList!!.size)
            for (i in 0 until nameList!!.size) {
                val bean = nameList!![i]
                if (bean == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    bean.writeToParcel(dest, flags)
                }
            }
        }
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AiIdentifyBean> {
            override fun createFromParcel(parcel: Parcel): AiIdentifyBean {
                val confidence = parcel.readDouble()
                // This first int is the list presence flag, not the size; the real size is read
                // next.
                val nameListSize = parcel.readInt()
                // A written empty list (flag 1, size 0) comes back as an empty list; only flag 0
                // gives null.
                val nameList: ArrayList<AiNameBean?>? = if (nameListSize == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<AiNameBean?>(size)
                    for (i in 0 until size) {
                        list.add(
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                // Relies on AiNameBean.CREATOR reading exactly what
                                // bean.writeToParcel wrote, or every later value shifts.
                                AiNameBean.CREATOR.createFromParcel(parcel)
                            }
                        )
                    }
                    list
                }

                return AiIdentifyBean(
                    confidence,
                    nameList
                )
            }

            override fun newArray(size: Int): Array<AiIdentifyBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
