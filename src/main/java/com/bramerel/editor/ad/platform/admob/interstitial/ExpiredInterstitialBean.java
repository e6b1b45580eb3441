/*
 * Keeps an interstitial that was closed without a click so it can be offered again while
 * getElapsedMillis stays within one day, without the base availability checks. copyFrom carries
 * over the original load time and ad object.
 */
package com.bramerel.editor.ad.platform.admob.interstitial;

import android.content.Context;
import android.text.TextUtils;

public class ExpiredInterstitialBean extends AdmobInterstitialBean {
    @Override
    public int compareTo(com.bramerel.editor.ad.bean.AdCacheBean o) {
        // The result equals this bean's elapsed time minus the other's, so beans with less elapsed
        // time sort first.
        int compareValue = o.getElapsedMillis() - getElapsedMillis();
        return (-1) * compareValue;
    }

    // 86400000 ms is one day
    @Override
    public boolean isAvailable(Context context) {
        if (ad == null) {
            return false;
        }
        return getElapsedMillis() <= 86400000;
    }

    public void copyFrom(AdmobInterstitialBean bean) {
        setSortIndex(bean.getSortIndex());
        setPlacementId(bean.getPlacementId());
        setAdUnitId(bean.getAdUnitId());
        String impressionId = bean.getPlacement();
        // For example, "adb_i_home" becomes "adb_i_expired_home", and a null or empty placement
        // becomes "expired".
        placement = !TextUtils.isEmpty(impressionId) ? impressionId.replace("adb_i", "adb_i_expired") : "expired";
        setPriority(bean.getPriority());
        setLoadTime(bean.loadTime);
        setAd(bean.ad);
        setSortIndex(bean.getSortIndex());
    }
}
