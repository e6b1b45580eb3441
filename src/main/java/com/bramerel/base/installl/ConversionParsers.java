/*
 * Builds one InstallInfo from AppsFlyer conversion data. Each network parser names the keys its
 * campaign, ad set and ad ids sit under, and record copies those values into the record. For
 * non-organic data, InstallManager.parseAfInstallInfo tries Primary, then Secondary, then
 * Tertiary, and uses Fallback when none matches. Because of that order, data that carries
 * is_fb=true is parsed as Facebook whatever its media_source says.
 */
package com.bramerel.base.installl;

import android.text.TextUtils;

import java.util.Map;

/**
 * Turn AppsFlyer's non-organic conversion data into an install record, one parser per network
 * (Facebook, Google Ads, TikTok), and a fallback for any other media source.
 */
public class ConversionParsers {

    /**
     * A missing key or a null value reads as "", and anything else goes through String.valueOf, so
     * a Boolean true and the string "true" both give "true".
     */
    static String value(Map<String, Object> data, String key) {
        Object v = data.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    /**
     * Joins every entry as key=value& with no encoding and leaves a trailing '&'; for example
     * {a=1, b=x} gives "a=1&b=x&" in the map's iteration order, and a null value is written as
     * "null".
     */
    static String flatten(Map<String, Object> data) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return sb.toString();
    }

    static InstallModels.InstallInfo record(Map<String, Object> data, String source, String campaignIdKey,
                                            String mediumIdKey, String mediumNameKey, String creativeIdKey,
                                            String creativeNameKey) {
        InstallModels.InstallInfo info = new InstallModels.InstallInfo();
        String media = value(data, "media_source");
        // The network's fixed name is used only when media_source is missing or empty.
        info.setUtmSource(TextUtils.isEmpty(media) ? source : media);
        info.setUtmCampaign(value(data, campaignIdKey));
        info.setUtmCampaignName(value(data, "campaign"));
        info.setUtmMedium(value(data, mediumIdKey));
        info.setUtmMediumName(value(data, mediumNameKey));
        info.setUtmCreativeId(value(data, creativeIdKey));
        info.setUtmCreativeName(value(data, creativeNameKey));
        info.setUtmContent(value(data, "af_channel"));
        info.setInfoSource("af");
        // The whole conversion map is kept here, flattened, alongside the fields picked out above.
        info.setAfReferrer(flatten(data));
        return info;
    }

    /** Facebook installs carry is_fb=true. */
    public static class PrimaryParser {
        public static boolean canParse(Map<String, Object> data) {
            return "true".equalsIgnoreCase(value(data, "is_fb"));
        }

        public static InstallModels.InstallInfo parse(Map<String, Object> data) {
            return record(data, "Facebook", "campaign_id", "adset_id", "adset", "ad_id", "adgroup");
        }
    }

    /** Google Ads installs come from the googleadwords_int media source. */
    public static class SecondaryParser {
        public static boolean canParse(Map<String, Object> data) {
            return "googleadwords_int".equals(value(data, "media_source"));
        }

        public static InstallModels.InstallInfo parse(Map<String, Object> data) {
            return record(data, "Google Ads ACI", "campaignid", "adgroupid", "adgroup", "af_ad_id", "af_ad");
        }
    }

    /** TikTok installs come from a bytedance media source. */
    public static class TertiaryParser {
        public static boolean canParse(Map<String, Object> data) {
            // This is a prefix match, so any media source that begins with bytedance counts as
            // TikTok.
            return value(data, "media_source").startsWith("bytedance");
        }

        public static InstallModels.InstallInfo parse(Map<String, Object> data) {
            return record(data, "TikTok", "campaign_id", "af_adset_id", "af_adset", "af_ad_id", "af_ad");
        }
    }

    /** Any other network; with no media source the Play referrer's utm source stands in. */
    public static class FallbackParser {
        public static InstallModels.InstallInfo parse(Map<String, Object> data, String gpUtmSource) {
            // With no Play referrer source the name becomes "Af value null", which SourceChecker
            // treats as a missing source; it only reaches the record when media_source is empty
            // too.
            return record(data, TextUtils.isEmpty(gpUtmSource) ? "Af value null" : gpUtmSource,
                    "af_c_id", "af_adset_id", "af_adset", "af_ad_id", "af_ad");
        }
    }
}
