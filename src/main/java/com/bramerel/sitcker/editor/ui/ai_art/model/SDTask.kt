/*
 * Holds a task id and an optional status int and sends both through a Parcel. writeString can
 * carry a null id by itself, but the nullable Int needs an explicit presence flag before its
 * value.
 */
package com.bramerel.sitcker.editor.ui.ai_art.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SDTask(
    @SerializedName("task_id")
    var taskId: String?,
    @SerializedName("status")
    var status: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        if (status == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }

    }
    companion object CREATOR : Parcelable.Creator<SDTask> {
        override fun createFromParcel(parcel: Parcel): SDTask {
            return SDTask(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SDTask?> {
            return arrayOfNulls(size)
        }
    }
}
