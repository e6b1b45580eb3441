/*
 * Describes one aspect-ratio choice, with its ratio label, width and height, a drawable icon and
 * two int flags, and sends it through a Parcel as six fields in a fixed order. The accessors width
 * and widthRatio both read w, and height and heightRatio both read h, so either naming gives the
 * same value.
 */
package com.bramerel.sitcker.editor.ui.ai_art.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName

data class RatioItem(
    @SerializedName("radio")
    val radio: String = "",
    @SerializedName("w")
    val w: Int = 0,
    @SerializedName("h")
    val h: Int = 0,
    @SerializedName("image")
    @DrawableRes
    val image: Int = -1,
    @SerializedName("vip_only")
    val vipOnly: Int = 0,
    @SerializedName("is_free")
    val isFree: Int = 0
) : Parcelable {

    /** The form the screens build: a ratio name, the task's width and height, and its icon. */
    constructor(ratio: String = "", width: Int, height: Int, @DrawableRes iconRes: Int = -1) : this(ratio, width, height, iconRes, 0, 0)

    val width: Int get() = w
    val height: Int get() = h
    fun name(): String = radio
    fun iconRes(): Int = image
    fun widthRatio(): Int = w
    fun heightRatio(): Int = h

    /**
     * A Parcel stores no field names, so this write order must match the argument order in
     * createFromParcel exactly: radio, w, h, image, vipOnly, isFree.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(radio)
        parcel.writeInt(w)
        parcel.writeInt(h)
        parcel.writeInt(image)
        parcel.writeInt(vipOnly)
        parcel.writeInt(isFree)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatioItem> {
        override fun createFromParcel(parcel: Parcel): RatioItem {
            // radio is a non-null String, so writeString stored a real string and the non-null
            // assertion on the first read holds.
            return RatioItem(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RatioItem?> {
            return arrayOfNulls(size)
        }
    }
}
