/*
 * Gson-mapped ad settings: a cache lifetime, a minimum interval between shows at one placement,
 * four AdItem source lists for common and extra interstitial and reward ads, a loading duration
 * and cache count limits. Two getters repair bad values on read by overwriting the field, so they
 * also change what later reads return.
 */
package welvaren;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdSettings {
    /**
     * This evaluates to 3,600,000, one hour in milliseconds, and the product fits in int range
     * before widening to long.
     */
    private final static long DEFAULT_CACHE_AVAILABLE_TIME = 1 * 60 * 60 * 1000;
    @SerializedName("admob_cache_available_time")
    private long admobCacheAvailableTime = DEFAULT_CACHE_AVAILABLE_TIME; // 广告可用截至时间，超过缓存失效时间不显示
    @SerializedName("ad_show_min_delay_time")
    private int adShowMinDelayTime = 1000; // ms 同一位置的广告展示的间隔
    @SerializedName("common_interstitial_ad_cloud")
    private ArrayList<AdItem> commonInterstitialAdCloud = null;
    @SerializedName("extra_interstitial_ad_cloud")
    private ArrayList<AdItem> extraInterstitialAdCloud = null;
    @SerializedName("common_reward_ad_cloud")
    private ArrayList<AdItem> commonRewardAdCloud = null;
    @SerializedName("extra_reward_ad_cloud")
    private ArrayList<AdItem> extraRewardAdCloud = null;
    // 展示loading的时长
    @SerializedName("show_fb_loading_time")
    private int showFbLoadingTime = 3000; // ms
    /**
     * 最大缓存广告个数
     * 缺省为 2
     */
    @SerializedName("ad_max_cache_count")
    private int adMaxCacheCount = 2;
    @SerializedName("ad_native_max_cache_count")
    private int adNativeMaxCacheCount = 2;
    @SerializedName("reward_max_cache_count")
    private int rewardMaxCacheCount = 2;

    public void setCommonRewardAdCloud(ArrayList<AdItem> commonRewardAdCloud) {
        this.commonRewardAdCloud = commonRewardAdCloud;
    }

    public ArrayList<AdItem> getExtraRewardAdCloud() {
        return extraRewardAdCloud;
    }

    public void setAdShowMinDelayTime(int adShowMinDelayTime) {
        this.adShowMinDelayTime = adShowMinDelayTime;
    }

    public long getAdmobCacheAvailableTime() {
        // A zero or negative value, for example -5 from JSON, is replaced by the default and
        // stored back.
        if (admobCacheAvailableTime < 1) {
            admobCacheAvailableTime = DEFAULT_CACHE_AVAILABLE_TIME;
        }
        return admobCacheAvailableTime;
    }

    public ArrayList<AdItem> getExtraInterstitialAdCloud() {
        return extraInterstitialAdCloud;
    }

    public int getAdMaxCacheCount() {
        // Only an exact 0 is replaced, and by 3, not by the initializer's 2. Negative counts are
        // returned unchanged.
        if (adMaxCacheCount == 0) adMaxCacheCount = 3;
        return adMaxCacheCount;
    }

    /**
     * The value is returned as stored: 1000 ms when the key is absent, with no correction for zero
     * or negatives.
     */
    public int getAdShowMinDelayTime() {
        return adShowMinDelayTime;
    }

    public void setAdmobCacheAvailableTime(long admobCacheAvailableTime) {
        this.admobCacheAvailableTime = admobCacheAvailableTime;
    }

    public void setCommonInterstitialAdCloud(ArrayList<AdItem> commonInterstitialAdCloud) {
        this.commonInterstitialAdCloud = commonInterstitialAdCloud;
    }

    public ArrayList<AdItem> getCommonRewardAdCloud() {
        return commonRewardAdCloud;
    }

    /**
     * The ad lists start null and stay null when their key is missing, so callers must handle null
     * as well as an empty list.
     */
    public ArrayList<AdItem> getCommonInterstitialAdCloud() {
        return commonInterstitialAdCloud;
    }

    public void setExtraInterstitialAdCloud(ArrayList<AdItem> extraInterstitialAdCloud) {
        this.extraInterstitialAdCloud = extraInterstitialAdCloud;
    }

}
