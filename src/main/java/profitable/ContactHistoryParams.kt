/*
 * Wraps one conversation id, which Gson writes under the JSON key conversation_id when serialized.
 */
package profitable

import com.google.gson.annotations.SerializedName

data class ContactHistoryParams(
    @SerializedName("conversation_id")
    var conversationId: String = ""
) {
    override fun toString(): String {
        return "ContactHistoryParams(conversationId=$conversationId)"
    }
}
