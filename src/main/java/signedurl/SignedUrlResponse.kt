package signedurl

import com.google.gson.annotations.SerializedName

/**
 * Reply of the signed-URL call: the file is PUT to uploadUrl, and fileUrl is where it can be read
 * afterwards (the URL the AI tasks and the support chat send on).
 */
data class SignedUrlResponse(
    @SerializedName("upload_url")
    val uploadUrl: String = "",
    @SerializedName("access_url")
    val fileUrl: String = "",
)
