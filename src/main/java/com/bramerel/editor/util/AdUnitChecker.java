/*
 * Checks ad unit ids against the publisher id from AdSdk and trims a suffix after a tilde.
 * checkAdUnitId takes the text before the first slash and throws IllegalStateException when it
 * differs from the configured publisher id.
 */
package com.bramerel.editor.util;

import android.text.TextUtils;

import com.bramerel.editor.AdSdk;

public class AdUnitChecker {
    private final static String SLASH = "/";
    private final static String TILDE = "~";


    private static String getPublisherPart(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            return "";
        }
        // A string made only of slashes splits into an empty array, which the length check maps to
        // "". "abc/def" gives "abc", and "/x" gives "".
        String[] adArray = adUnitId.split(SLASH);
        return adArray.length > 0 ? adArray[0] : "";
    }

    public static String trimAdUnitId(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            return "";
        }
        // "pub/unit~7" gives "pub/unit"; an id with no tilde is returned unchanged.
        String[] adArray = adUnitId.split(TILDE);
        return adArray.length > 0 ? adArray[0] : "";
    }

    public static boolean checkAdUnitId(String adUnitId) {
        String adUnit = getPublisherPart(adUnitId);
        // When no publisher id is configured, every id passes, including an empty one.
        if (TextUtils.isEmpty(AdSdk.getAdPubId())) {
            return true;
        }
        if (!adUnit.equals(AdSdk.getAdPubId())) {
            throw new IllegalStateException("Warn!!!! Illegal admob unit id, never to use!!!!!");
        }
        return true;
    }
}
