/*
 * Holds one contact message's text and image strings, serialized by Gson under matching JSON keys.
 */
package profitable

import com.google.gson.annotations.SerializedName

data class AddContactMessage(
    @SerializedName("text")
    var text: String = "",
    @SerializedName("image")
    var image: String = ""
) {
    override fun toString(): String {
        return "AddContactMessage(text=$text, image=$image)"
    }
}
