/*
 * Describes a photo upload by business type, image file name suffix and content type, all nullable
 * and null by default.
 */
package profitable

import com.google.gson.annotations.SerializedName

data class UploadPhotoParams(
    /**
     * 业务类型
     */
    @SerializedName("business_type")
    var businessType: String? = null,

    /**
     * 图片文件名后缀
     */
    @SerializedName("suffix_name")
    var suffixName: String? = null,

    @SerializedName("content_type")
    var contentType: String? = null,
) {
    override fun toString(): String {
        // Null fields print as the text null.
        return "UploadPhotoParams(businessType=$businessType, suffixName=$suffixName, content_type=$contentType)"
    }
}
