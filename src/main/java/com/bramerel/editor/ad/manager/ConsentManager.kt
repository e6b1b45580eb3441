package com.bramerel.editor.ad.manager

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Consent through the User Messaging Platform: asks for the consent state, shows the form when
 * one is required, and answers whether ads may be requested.
 */
class ConsentManager private constructor(context: Context) {

    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context.applicationContext)

    fun interface OnConsentCompleteListener {
        fun onConsentComplete(formError: FormError?)
    }

    /**
     * Updates the consent state, then shows the consent form if it is required; the listener gets
     * the form's error, or the update's error when the update fails.
     */
    fun gatherConsent(activity: Activity, listener: OnConsentCompleteListener, logFlag: String?) {
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    listener.onConsentComplete(formError)
                }
            },
            { requestError -> listener.onConsentComplete(requestError) }
        )
    }

    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    fun isPrivacyOptionsRequired(): Boolean =
        consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    companion object {
        @Volatile
        private var instance: ConsentManager? = null

        fun getInstance(context: Context): ConsentManager =
            instance ?: synchronized(this) {
                instance ?: ConsentManager(context).also { instance = it }
            }
    }
}
