/*
 * Pairs a conversation id with a last timestamp held as a Long, which Gson serializes as
 * conversation_id and last_ts.
 */
package profitable

import com.google.gson.annotations.SerializedName

data class ContactStatusParams(
    @SerializedName("conversation_id")
    var conversationId: String = "",
    @SerializedName("last_ts")
    var lastTs: Long = 0

) {
    override fun toString(): String {
        return "ContactStatusParams(conversationId=$conversationId, lastTs=$lastTs)"
    }
}
