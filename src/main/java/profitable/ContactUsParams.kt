package profitable

import com.google.gson.annotations.SerializedName
import com.bramerel.sitcker.editor.helper.VipInfoManager

/**
 * vipStatus calls VipInfoManager.isVip() on each construction without an explicit value;
 * isUserInput is sent as integer 1.
 */
data class ContactUsParams(
    @SerializedName("conversation_id")
    var conversationId: String = "",
    @SerializedName("messages")
        var messages: MutableList<AddContactMessage> = ArrayList(),
    @SerializedName("vip_status")
        var vipStatus: Boolean = VipInfoManager.isVip(),
    @SerializedName("is_user_input")
        var isUserInput: Int = 1
) {
    override fun toString(): String {
        return "ContactUsParams(conversationId=$conversationId, messages=$messages, vipStatus=$vipStatus, isUserInput=$isUserInput)"
    }
}
