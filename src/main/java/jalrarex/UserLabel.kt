/*
 * Gson reads the JSON keys forbidden_region, limit_region, gp_install and old_user into these four
 * mutable fields. When built from Kotlin, each field defaults to a new instance.
 */
package jalrarex

import com.google.gson.annotations.SerializedName

data class UserLabel(
    @SerializedName("forbidden_region")
    var forbiddenRegion: lefty_2 = lefty_2(),

    @SerializedName("limit_region")
    var limitRegion: falkner_2 = falkner_2(),

    @SerializedName("gp_install")
    var notGpInstall: NotGpInstall = NotGpInstall(),

    @SerializedName("old_user")
    var oldUser: homeochromatic_2 = homeochromatic_2()
)
