/*
 * Holds the fixed web addresses the app opens: its own privacy policy and user agreement pages,
 * and two Google Play support pages.
 */
package com.bramerel.sitcker.editor.constants

object LinkUrls {

    // 隐私协议
    const val privacyPolicyUrl =
        "https://app.example/photo-api/static/app/privacy-policy.html"

    // 用户协议
    const val userAgreementUrl =
        "https://app.example/photo-api/static/app/user_agreement.html"

    const val googlePlayHelpUrl = "https://support.google.com/googleplay/workflow/9827184"

    const val googlePlayHelpUrl2 = "https://support.google.com/googleplay/workflow/9813244"
}
