/*
 * Carries the outcome of one task: its id, result URLs, prompt, status and position, error text,
 * the indexes flagged as NSFW and a template id. writeToParcel writes all eight fields in
 * declaration order, and createFromParcel reads them back in the same order. Any field that is
 * added or moved must be changed in both methods together.
 */
package com.bramerel.sitcker.editor.ui.ai_art.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SDTaskResult(
    @SerializedName("task_id")
    var taskId: String?,
    @SerializedName("urls")
    var urls: List<String>?=null,
    @SerializedName("prompt")
    var prompt: String?=null,
    @SerializedName("status")
    var status: Int?=null,
    @SerializedName("pos")
    var pos: Int?=null,
    @SerializedName("error_msg")
    var errorMsg: String = "",
    @SerializedName("nsfw_img_index")
    var nsfwImgIndex: List<Int> = emptyList(),
    @SerializedName("tpl_id")
    var tplId: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        // A null list is written so that createStringArrayList reads it back as null, which keeps
        // urls nullable across the round trip.
        parcel.writeStringList(urls)
        parcel.writeString(prompt)
        if (status == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        if (pos == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(pos!!)
        }
        parcel.writeString(errorMsg)
        parcel.let {
            // The int list is written with its length first, so [0, 2] becomes the ints 2, 0, 2.
            it.writeInt(nsfwImgIndex.size)
            nsfwImgIndex.forEach { id ->
                it.writeInt(id)
            }
        }
        parcel.writeString(tplId)

    }

    companion object CREATOR : Parcelable.Creator<SDTaskResult> {
        override fun createFromParcel(parcel: Parcel): SDTaskResult {
            return SDTaskResult(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.let {
                    // This reads the count from the length prefix and then that many ints, so a
                    // count of 0 gives an empty list.
                    val size = parcel.readInt()
                    val iterator = ArrayList<Int>(size)
                    for (i in 0 until size){
                        iterator.add(it.readInt())
                    }
                    iterator
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SDTaskResult?> {
            return arrayOfNulls(size)
        }
    }
}
