/*
 * Carries a category id, a name and a list of picture templates, read by Gson from the id, name
 * and list keys and passed on as a Parcelable. writeToParcel writes the id, the name, the list
 * size and then each template in turn. The parcel constructor reads them back in that same order
 * and hands each item to PictureTemplate's creator.
 */
package com.bramerel.sitcker.editor.ui.template.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TemplateCategoryVO(
    @SerializedName("id")
    val id: Int = 0,
    /**
     * 标题
     */
    @SerializedName("name")
    val name: String = "",

    @SerializedName("list")
    val list: List<PictureTemplate> = listOf(),
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        mutableListOf<PictureTemplate>().apply {
            // The count tells how many items follow. With a count of 3, exactly three templates
            // are read, and a count of 0 gives an empty list.
            val size = parcel.readInt()
            repeat(size) {
                add(PictureTemplate.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)

        // The items are written one after another with nothing between them, so this size prefix
        // is the only way the reader knows where the list ends.
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateCategoryVO> {
        override fun createFromParcel(parcel: Parcel): TemplateCategoryVO {
            return TemplateCategoryVO(parcel)
        }

        override fun newArray(size: Int): Array<TemplateCategoryVO?> {
            return arrayOfNulls(size)
        }
    }
}
