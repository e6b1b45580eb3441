/*
 * Holds a total count and a list of picture templates, read by Gson from the total and list keys
 * and passed on as a Parcelable. The parcel holds the total, then the list size, then each
 * template written by PictureTemplate itself.
 */
package com.bramerel.sitcker.editor.ui.template.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TemplatePage(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("list")
    val list: List<PictureTemplate> = listOf(),
) : Parcelable {
    /**
     * The total and the list size are read as two separate ints, and nothing here requires them to
     * match.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<PictureTemplate>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(PictureTemplate.CREATOR.createFromParcel(parcel))
            }
        },
        )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)

        // Writing the size before the items is what tells the constructor how many templates to
        // read back.
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplatePage> {
        override fun createFromParcel(parcel: Parcel): TemplatePage {
            return TemplatePage(parcel)
        }

        override fun newArray(size: Int): Array<TemplatePage?> {
            return arrayOfNulls(size)
        }
    }
}
