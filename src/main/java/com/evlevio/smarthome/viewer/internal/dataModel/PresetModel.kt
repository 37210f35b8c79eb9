/*
 * Holds one preset record and makes it Parcelable so it can be passed between Android components.
 * writeToParcel writes the ten fields in a fixed order and CREATOR.createFromParcel reads them
 * back in that same order, so any added or reordered field must change in both places. equals and
 * hashCode both key on deviceID, presetID and name.
 */
package com.evlevio.smarthome.viewer.internal.dataModel

import android.os.Parcel
import android.os.Parcelable

data class PresetModel(
        var fileID: String = "", // 相册中的图片ID
        var deviceID: String = "",
        var name: String = "",
        var presetID: Int = 0,
        var focalLength: String = "", // 焦距
        var isSyncCloud: Int = 0, // 是否已经同步到了云端
        var isSyncDeviceFileIDFlag: Int = 0, //是否已经更新到了本地值
        var isDeleteCloudImagFlag: Int = 1,
	    var isWatched:Int =0,
	    var watchPointPollTime:Int=0) : Parcelable {


    companion object CREATOR : Parcelable.Creator<PresetModel> {
        override fun createFromParcel(source: Parcel): PresetModel {
            // Argument order must match the write order in writeToParcel; the non-null assertions
            // hold because only non-null String fields are written.
            return PresetModel(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
		            source.readInt(),
	                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<PresetModel?> {
            return arrayOfNulls(size)
        }

    }

	/**
	 * Only the value 1 counts as watched; 0 or any other value gives false.
	 */
	fun isWatchedTrue():Boolean {
		return isWatched == 1
	}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileID)
        dest.writeString(deviceID)
        dest.writeString(name)
        dest.writeInt(presetID)
        dest.writeString(focalLength)
        dest.writeInt(isSyncCloud)
        dest.writeInt(isSyncDeviceFileIDFlag)
        dest.writeInt(isDeleteCloudImagFlag)
	    dest.writeInt(isWatched)
	    dest.writeInt(watchPointPollTime)
    }

    /**
     * Presets count as equal when device ID, preset ID and name match, so fileID, sync flags and
     * the other fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        val otherPre = other as PresetModel
        return (this.deviceID == otherPre.deviceID && this.presetID == otherPre.presetID && this.name == otherPre.name) || super.equals(other)
    }

	/**
	 * Mixes the same three fields that equals compares, so equal presets share a hash; for example
	 * presetID 2 gives 31*17+2 = 529 before the two strings are folded in.
	 */
	override fun hashCode(): Int {
		var result = 17
		result = 31 * result + presetID
		result = 31 * result + deviceID.hashCode()
		result = 31 * result + name.hashCode()
		return result
	}

    /**
     * isWatched and watchPointPollTime are left out of this text.
     */
    override fun toString(): String {
        return "PresetModel(fileID='$fileID', deviceID='$deviceID', name='$name', presetID=$presetID, focalLength='$focalLength', isSyncCloud=$isSyncCloud, isSyncDeviceFileIDFlag=$isSyncDeviceFileIDFlag, isDeleteCloudImagFlag=$isDeleteCloudImagFlag)"
    }


}
