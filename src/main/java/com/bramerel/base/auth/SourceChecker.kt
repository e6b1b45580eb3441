package com.bramerel.base.auth

/**
 * Judges an install's utm source: the placeholders the referrer parsing and AppsFlyer write when
 * no real source is known count as missing; anything else names a campaign.
 */
object SourceChecker {
    private val placeholders = setOf("organic", "af value null", "(not set)", "not set", "not%20set", "google-play", "null")

    fun isUtmSourceMissing(utmSource: String?): Boolean =
        utmSource.isNullOrBlank() || utmSource.trim().lowercase() in placeholders

    fun isCampaignValid(utmSource: String?): Boolean = !isUtmSourceMissing(utmSource)

    fun hasValidUtmMedium(utmSource: String?): Boolean = isCampaignValid(utmSource)
}
