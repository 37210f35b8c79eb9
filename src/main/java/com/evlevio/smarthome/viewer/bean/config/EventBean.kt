/*
 * Holds one event record and moves it across Android Parcels, with nested FaceInfo entries
 * parcelled inline after the event's scalar fields. writeToParcel and the matching Creator must
 * use exactly the same field order, because Creator passes the values to the constructor by
 * position. The deleted and answered flags are not separate fields on the wire: they are read from
 * and written into the JSON in customMsg through EventCustomMsg. Equality and hashing use only the
 * identity fields (type, ids, times and device), so cloned or re-parcelled copies compare equal
 * even when other fields differ.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable
import app.common.JsonUtils
import com.evlevio.smarthome.viewer.internal.bean.EventCustomMsg
import java.util.Objects

open class EventBean(
    var eventType: Int = 0,
    var eventId: Int = 0,
    var IoTType: Int = 0,
    var IoTId: Long = 0,
    var createTime: String = "",
    var endTime: String = "",
    var cloudEid: String = "",
    var localEid: String = "",
    var deviceId: String = "",
    var picFileID: String = "",
    var customType: Int = 0,
    var pushFlag: Int = 0,
    var duration: Int = 0,
    var showFlag: Int = 0,
    var faceInfoList: MutableList<FaceInfo> = mutableListOf(),//人脸信息
    var customMsg: String = "" // 自定义消息，扩展字段
) : Parcelable, Cloneable {

    /**
     * Object.clone makes a shallow copy, so the clone shares the same faceInfoList instance and
     * the FaceInfo objects in it.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Not parcelled and not part of equals, so an event rebuilt by Creator always comes back
     * unselected.
     */
    var isSelect: Boolean = false // 是否被选中

    /**
     * Treats 0 as unset: the first call stores 30 into the field and returns it, so later calls
     * and writeToParcel also see 30. If this is never called, a stored 0 is parcelled as 0.
     */
    fun duration(): Int {
        if (duration == 0) duration = 30
        return duration
    }

    fun duration(duration: Int) {
        this.duration = duration
    }

    // 状态保存在 customMsg 的 JSON 中
    var isDeleted: Boolean = false
        get() {
            // When the parse yields null, false is returned and the cached field is left
            // unchanged.
            val customMsg = JsonUtils.parse(customMsg, EventCustomMsg::class.java) ?: return false
            field = customMsg.del
            return field
        }
        /**
         * Java callers see this setter as isDeleted(boolean), overloading the getter name instead
         * of setDeleted.
         */
        @JvmName("isDeleted")
        set(deleted) {
            field = deleted
            // Parsing the existing JSON first keeps the ans flag when del changes; an unparsable
            // value starts from a fresh EventCustomMsg.
            val customMsg = JsonUtils.parse(customMsg, EventCustomMsg::class.java) ?: EventCustomMsg()
            customMsg.del = deleted
            this.customMsg = JsonUtils.serialize(customMsg)
        }

    // 状态保存在 customMsg 的 JSON 中
    var isAnswered: Boolean = false
        get() {
            val customMsg = JsonUtils.parse(customMsg, EventCustomMsg::class.java)
            // A null parse result reads as not answered, the same as the deleted getter.
            field = (customMsg != null) && customMsg.ans
            return field
        }
        @JvmName("isAnswered")
        set(answered) {
            field = answered
            // Same read-modify-write as isDeleted, so setting ans keeps the stored del value.
            val customMsg = JsonUtils.parse(customMsg, EventCustomMsg::class.java) ?: EventCustomMsg()
            customMsg.ans = answered
            this.customMsg = JsonUtils.serialize(customMsg)
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(eventType)
        out.writeInt(eventId)
        out.writeInt(IoTType)
        out.writeLong(IoTId)
        out.writeString(createTime)
        out.writeString(endTime)
        out.writeString(cloudEid)
        out.writeString(localEid)
        out.writeString(deviceId)
        out.writeString(picFileID)
        out.writeInt(customType)
        out.writeInt(pushFlag)
        out.writeInt(duration)
        out.writeInt(showFlag)
        // The count comes before the entries so Creator knows how many FaceInfo records to read.
        // For example, two faces write 2 and then two FaceInfo blocks.
        out.writeInt(faceInfoList.size)
        faceInfoList.forEach {
            it.writeToParcel(out, flags)
        }
        // customMsg goes last, after the face list. Creator reads it last as well, after
        // rebuilding the list.
        out.writeString(customMsg)
    }

    /**
     * cloudEid, localEid, picFileID, flags, duration, faces, customMsg and isSelect are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventBean) return false
        return this.eventType == other.eventType &&
                this.eventId == other.eventId &&
                this.IoTType == other.IoTType &&
                this.IoTId == other.IoTId &&
                this.createTime == other.createTime &&
                this.endTime == other.endTime &&
                this.deviceId == other.deviceId
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields equals compares, so equal events always hash alike.
        return Objects.hash(eventType, eventId, IoTType, IoTId, createTime, endTime, deviceId)
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append(
            "EventBean{" + "eventType=" + eventType
                    + ", eventId=" + eventId
                    + ", IoTType=" + IoTType
                    + ", IoTId=" + IoTId
                    + ", createTime='" + createTime + '\''
                    + ", endTime='" + endTime + '\''
                    + ", cloudEid='" + cloudEid + '\''
                    + ", localEid='" + localEid + '\''
                    + ", deviceId='" + deviceId + '\''
                    + ", customType=" + customType
                    + ", duration=" + duration
                    + ", picFileID=" + picFileID
                    + ", showFlag=" + showFlag
                    + ", faceInfoList[" + faceInfoList + "]"
                    + "}"
        )
        return sb.toString()
    }

    /**
     * equals, hashCode and toString are overridden below, so the data class's generated versions
     * of these are replaced. copy() is still generated.
     */
    data class FaceInfo(
        var faceFileID: String = "",
        var pointX: Double = 0.0,
        var pointY: Double = 0.0,
        var width: Double = 0.0,
        var height: Double = 0.0,
        var faceLabelId: String = "",
        var labelName: String = "",
        var AIGroupId: String = "",
        var picIndex: Int = 0,
        var correctFlag: Int = 0,
        var identifyList: List<AiIdentifyBean>? = null, // 识别信息
    ) : Parcelable, Cloneable {

        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any {
            return super.clone()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(faceFileID)
            out.writeDouble(pointX)
            out.writeDouble(pointY)
            out.writeDouble(width)
            out.writeDouble(height)
            out.writeString(faceLabelId)
            out.writeString(labelName)
            out.writeString(AIGroupId)
            out.writeInt(picIndex)
            out.writeInt(correctFlag)
            // A presence flag comes before the size, so a null list and an empty list stay
            // distinct after a round trip: null writes 0, empty writes 1 then 0.
            if (identifyList == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(identifyList!!.size)
            }
            identifyList?.forEach { i ->
                i.writeToParcel(out, flags)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FaceInfo) return false
            // Identity is the file, label and group ids only. Position, size, name and identify
            // results do not affect equality.
            return this.faceFileID == other.faceFileID &&
                    this.faceLabelId == other.faceLabelId &&
                    this.AIGroupId == other.AIGroupId
        }

        override fun hashCode(): Int {
            return Objects.hash(faceFileID, faceLabelId, AIGroupId)
        }

        override fun toString(): String {
            val sb: StringBuilder = StringBuilder()
            sb.append(
                ("FaceInfo{" + "faceFileID='" + faceFileID + '\''
                        + ", pointX=" + pointX + ", pointY=" + pointY + ", width=" + width
                        + ", height=" + height + ", faceLabelId='" + faceLabelId + '\''
                        + ", labelName='" + labelName + '\''
                        + ", AIGroupId='" + AIGroupId + '\''
                        + ", picIndex=" + picIndex
                        + ", correctFlag=" + correctFlag
                        + ", identifyList=" + identifyList
                        + '}')
            )
            return sb.toString()
        }

        class Creator : Parcelable.Creator<FaceInfo> {
            override fun createFromParcel(parcel: Parcel): FaceInfo {
                val faceInfo = FaceInfo(
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                )
                // Mirrors the writer: when the flag is 0, no size is read and identifyList stays
                // null.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = mutableListOf<AiIdentifyBean>()
                    for (i in 0 until size) {
                        list += AiIdentifyBean.CREATOR.createFromParcel(parcel)
                    }
                    faceInfo.identifyList = list
                }
                return faceInfo
            }

            override fun newArray(size: Int): Array<FaceInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FaceInfo> = Creator()
        }
    }

    class Creator : Parcelable.Creator<EventBean> {
        override fun createFromParcel(parcel: Parcel): EventBean {
            // Positional arguments must follow writeToParcel's order exactly: four numeric ids,
            // six strings, then four ints. Any swap shifts every later read.
            val eventBean = EventBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
            // The post-decrement loop runs exactly size times. For example, size 2 runs for 2 and
            // 1, then stops at 0; a count of 0 or less reads no faces.
            var size = parcel.readInt()
            val list = mutableListOf<FaceInfo>()
            while (size-- > 0) {
                list += FaceInfo.CREATOR.createFromParcel(parcel)
            }
            eventBean.faceInfoList = list
            eventBean.customMsg = parcel.readString()!!
            return eventBean
        }

        override fun newArray(size: Int): Array<EventBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventBean> = Creator()
    }
}
