/*
 * Holds a category id, a name and an optional url, read by Gson from the id, name and url keys and
 * passed between Android components as a Parcelable. The parcel constructor must read the fields
 * in the same order writeToParcel writes them: the id int, then the name string, then the url
 * string.
 */
package com.bramerel.sitcker.editor.ui.template.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TemplateCategory(
    @SerializedName("id")
    val id: Int,
    /**
     * 标题
     */
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String?,
) : Parcelable {
    /**
     * The name is unwrapped with !!, so a null in that slot throws here; the url may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR because Android looks up that field when it rebuilds the
     * object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<TemplateCategory> {
        override fun createFromParcel(parcel: Parcel): TemplateCategory {
            return TemplateCategory(parcel)
        }

        override fun newArray(size: Int): Array<TemplateCategory?> {
            return arrayOfNulls(size)
        }
    }
}
