/*
 * Pairs an optional SDTask with an optional VIP int and writes both to a Parcel, each as a
 * presence int followed by its value. The task goes in through SDTask's own writeToParcel, not as
 * a tagged Parcelable, so createFromParcel must read it with SDTask.CREATOR.
 */
package com.bramerel.sitcker.editor.ui.ai_art.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewSDTaskResult(
    @SerializedName("task")
    var task: SDTask?,
    @SerializedName("is_vip")
    var isVip: Int? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (task == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            task!!.writeToParcel(parcel, flags)
        }
        if (isVip == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(isVip!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewSDTaskResult> {
        override fun createFromParcel(parcel: Parcel): NewSDTaskResult {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order:
            // flag, task fields, flag, isVip.
            return NewSDTaskResult(
                if (parcel.readInt() == 0) null else SDTask.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NewSDTaskResult?> {
            return arrayOfNulls(size)
        }
    }
}
