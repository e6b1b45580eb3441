/*
 * Concrete admob interstitial loader; its placement and ad unit id getters return the inherited
 * fields unchanged.
 */
package com.bramerel.editor.ad.platform.admob.interstitial;

public class SecondaryInterstitialLoader extends AdmobInterstitialLoader {
    @Override
    public String getPlacement() {
        return this.placement;
    }

    @Override
    public String getAdUnitId() {
        return this.adUnitId;
    }
}
