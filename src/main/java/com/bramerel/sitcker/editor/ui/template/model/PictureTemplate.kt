package com.bramerel.sitcker.editor.ui.template.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One picture template of the template home and lists: its preview, the canvas ratio ("w:h") and
 * the layers the editor places. vipType 1 marks a template for VIP users only.
 */
data class PictureTemplate(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName(value = "tag_id", alternate = ["category_id"])
    val tagId: String = "",
    @SerializedName("preview")
    val preview: String = "",
    @SerializedName(value = "image_url", alternate = ["cover"])
    val imageUrl: String = "",
    @SerializedName(value = "vip_type", alternate = ["pro"])
    val vipType: Int = 0,
    @SerializedName("ratio")
    val ratio: String = "",
    @SerializedName("layers")
    val layers: List<Layer> = listOf(),
    /** 0: the gallery sends the photo through auto cutout first; other values open the template editor directly. */
    @SerializedName("type")
    val type: Int = 0,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        mutableListOf<Layer>().apply {
            @Suppress("DEPRECATION")
            parcel.readList(this, Layer::class.java.classLoader)
        },
        parcel.readInt(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(tagId)
        dest.writeString(preview)
        dest.writeString(imageUrl)
        dest.writeInt(vipType)
        dest.writeString(ratio)
        dest.writeList(layers)
        dest.writeInt(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PictureTemplate> {
        override fun createFromParcel(parcel: Parcel): PictureTemplate = PictureTemplate(parcel)

        override fun newArray(size: Int): Array<PictureTemplate?> = arrayOfNulls(size)
    }
}
