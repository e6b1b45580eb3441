/*
 * Share targets that the dialog's platform list can report when one is picked.
 */
package com.bramerel.sitcker.editor.utils.share

enum class SharePlatform {
    OTHER, INSTAGRAM, FACEBOOK, WHATSAPP, TWITTER,TIKTOK
}
