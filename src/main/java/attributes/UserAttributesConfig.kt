package attributes

import com.google.gson.annotations.SerializedName

/** The asset user_attribute_config.json: user properties the app sets on every start. */
class UserAttributesConfig {
    @SerializedName("attributes")
    var attributes: Map<String, String>? = null
}
