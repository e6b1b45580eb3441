/*
 * Holds the fixed identifier values for ad work: SDK and platform names, ad format types, integer
 * event, click and action codes, and the parameter keys for ad events, reports and server details.
 * Nothing here holds state or runs logic. Apart from two top-level strings, every value sits in a
 * nested static class. Callers compare against these literals or use them as map keys, so changing
 * a value changes what is matched or recorded everywhere it is used.
 */
package com.bramerel.editor.constants;

public class AdConstants {



    /**
     * These are final String literals, so Java inlines them into calling code at compile time, and
     * a changed value reaches only code that is recompiled; the same holds for every final field
     * in the nested classes.
     */
    public static final String UD_AD_ACTION_REQUEST = "ud_ad_action_request";
    public static final String UD_AD_ACTION_IMPRESSION = "ud_ad_action_impression";
    /**
     * SDK name strings; YOADX and IRONSOURCE have exactly the same text as their namesakes in
     * AdPlatformNames, so a value taken from either class compares equal to the other.
     */
    public static class AdSdkNames {
        public static final String MOPUB = "mopub";
        public static final String YOADX = "yoadx";
        public static final String IRONSOURCE = "ironsource";
    }

    /**
     * Platform type strings; the KEY_PLATFORM_TYPE fields in AdEventKeys and AdSplashKeys point to
     * this class for the values they carry.
     */
    public static class AdPlatformNames {
        public static final String YOADX = "yoadx";
        public static final String ADMOB = "admob";
        public static final String FACEBOOK = "facebook";
        public static final String ADX = "adx";
        public static final String PANGLE = "pangle";
        public static final String IRONSOURCE = "ironsource";
    }

    /**
     * 广告位的类型标识
     */
    public static class AdTypes {

        public static final String INTERNAL_AD = "internal_ad";
        public static final String APP_OPEN = "app_open";
        public static final String INTERSTITIAL = "interstitial";
        public static final String REWARDED = "rewarded";
        public static final String BANNER = "banner";
        public static final String REWARDED_INTERSTITIAL = "rewarded_interstitial";

        public static final String NATIVE = "native";
        /**
         * NATIVE_ALT has exactly the same text as NATIVE, so a switch or equals check on the
         * string value sees the two as one type, and both cannot appear as separate cases in one
         * string switch.
         */
        public static final String NATIVE_ALT = "native";
    }

    /**
     * Each integer event code is equal to the number in its name, for example eventCode25 is 25,
     * and declaring eventCode32 before eventCode31 changes nothing. The values have gaps, such as
     * nothing between 13 and 25, so a loop over a plain numeric range cannot cover exactly these
     * codes.
     */
    public static class EventCodes {

        public static final int eventCode10 = 10;
        public static final int eventCode11 = 11;
        public static final int eventCode12 = 12;
        public static final int eventCode13 = 13;
        public static final int eventCode25 = 25;

        public static final int eventCode26 = 26;
        public static final int eventCode27 = 27;
        public static final int eventCode28 = 28;
        public static final int eventCode29 = 29;
        public static final int eventCode30 = 30;
        public static final int eventCode32 = 32;
        public static final int eventCode31 = 31;
        public static final int eventCode33 = 33;
        public static final int eventCode34 = 34;
        public static final int eventCode35 = 35;

        public static final int eventCode41 = 41;
        public static final int eventCode51 = 51;
        public static final int eventCode60 = 60;

        public static final int eventCode61 = 61;

        public static final int eventCode71 = 71;

        public static final int eventCode62 = 62;
    }

    /**
     * 广告点击区域
     */
    public static class ClickZones {
        /**
         * Click zone values 0, 1 and 2, grouped with the KEY_AD_CLICK_ZONE key string in the same
         * class.
         */
        public static final int code0 = 0;
        public static final int code1 = 1;
        public static final int code2 = 2;
        public static final String KEY_AD_CLICK_ZONE = "key_ad_click_zone";

    }




    /**
     * 与广告平台相关的事件参数的key
     */
    public static class AdEventKeys {
        /**
         * KEY_PLATFORM_ID, KEY_PLATFORM_TYPE, KEY_AD_SKIP_TIME, KEY_AD_REWARD and KEY_AD_ACTION
         * have the same text as the fields of the same name in AdSplashKeys. Values stored under
         * one set of keys can therefore be read back with the other.
         */
        public static final String EVENT_AD_YOADX_UNIT = "event_ad_yoadx_unit";

        public static final String KEY_AD_ID = "key_ad_id";
        /**
         * 平台的id
         */
        public static final String KEY_PLATFORM_ID = "key_platform_id";
        /**
         * 平台的类型。见AdPlatformNames
         */
        public static final String KEY_PLATFORM_TYPE = "key_platform_type";


        /**
         * 广告显示的时间
         */
        public static final String KEY_AD_SHOW_TIME = "key_ad_show_time";
        public static final String KEY_AD_SKIP_TIME = "key_ad_skip_time";
        public static final String KEY_AD_REWARD = "key_ad_reward";

        /**
         * Action codes 1 to 7 are declared next to this key; AdSplashKeys uses the same key text
         * but declares only codes 1 to 5.
         */
        public static final String KEY_AD_ACTION = "key_ad_action";
        public static final int code1 = 1;
        public static final int code2 = 2;
        public static final int code3 = 3;
        public static final int code4 = 4;
        public static final int code5 = 5;
        public static final int code6 = 6;
        public static final int code7 = 7;
    }


    /**
     * Report parameter names fall into several groups: attribution (cnl, utm_ and user_utm_
     * fields, user_media_source), ad details (platform, unit, format, id, adapter, scenes, source,
     * country), value fields (precision, value, currency), error fields and timing fields.
     */
    public static class AdReportKeys {

        public static final String CNL = "cnl";

        public static final String UTM_CONTENT = "utm_content";

        public static final String USER_UTM_CAMPAIGN_NAME = "user_utm_campaign_name";




        public static final String USER_MEDIA_SOURCE = "user_media_source";

        public static final String USER_UTM_CREATIVE_NAME = "user_utm_creative_name";

        public static final String USER_UTM_CREATIVE_ID = "user_utm_creative_id";

        public static final String USER_UTM_MEDIUM = "user_utm_medium";

        /**
         * UTM_COUNTRY ("utm_country") and AD_COUNTRY ("ad_country") are separate keys, and a value
         * written under one is not found under the other.
         */
        public static final String UTM_COUNTRY = "utm_country";

        public static final String APP_BACK_DURATION_TIME = "app_back_duration_time";

        /**
         * 广告来源
         */
        public static final String AD_SOURCE = "ad_source";


        /**
         * USER_UTM_CAMPAIGN and USER_UTM_CAMPAIGN_NAME, like USER_UTM_MEDIUM and
         * USER_UTM_MEDIUM_NAME, are distinct keys that differ only by the _name suffix.
         */
        public static final String USER_UTM_CAMPAIGN = "user_utm_campaign";


        public static final String USER_UTM_MEDIUM_NAME = "user_utm_medium_name";

        public static final String AD_COUNTRY = "ad_country";

        public static final String USER_UTM_SOURCE = "user_utm_source";

        /**
         * ad平台类型 yoadx、admob
         */
        public static final String AD_PLATFORM = "ad_platform";
        /**
         * 广告单元名称
         */
        public static final String AD_UNIT_NAME = "ad_unit_name";
        /**
         * 广告单元id
         */
        public static final String AD_UNIT_ID = "ad_unit_id";

        /**
         * 广告类型
         */
        public static final String AD_FORMAT = "ad_format";
        /**
         * 广告显示时长
         */
        public static final String AD_SHOW_TIME = "ad_show_time";
        /**
         * 广告id
         */
        public static final String AD_ID = "ad_id";
        /**
         * 广告适配器
         */
        public static final String AD_ADAPTER = "ad_adapter";
        /**
         * 广告场景
         */
        public static final String AD_SCENES = "ad_scenes";

        /**
         * 精度
         */
        public static final String PRECISION = "precision";
        /**
         * 值
         */
        public static final String VALUE = "value";
        /**
         * 广告错误事件
         */
        public static final String UD_AD_ERROR = "ud_ad_error";
        /**
         * 广告错误码
         */
        public static final String AD_ERROR_CODE = "ad_error_code";
        /**
         * 广告错误描述
         */
        public static final String AD_ERROR_MSG = "ad_error_msg";

        /**
         * 广告链路LOG
         */
        public static final String AD_CACHE_TIME = "ad_cache_time";
        /**
         * AD_RESPONSE_TIME_MS, AD_SHOW_DURATION_TIME, AD_CACHE_TIME and AD_SHOW_TIME are four
         * separate keys, so each timing value must go under the exact one its reader expects.
         */
        public static final String AD_RESPONSE_TIME_MS = "ad_response_time_ms";
        public static final String AD_SHOW_DURATION_TIME = "ad_show_duration_time";

        public static final String CURRENCY = "currency";

        /**
         * udErrorCodeKey and udErrorMsgKey use the ud_ prefix and are distinct from AD_ERROR_CODE
         * and AD_ERROR_MSG, which use ad_; a lookup with one pair does not see values stored with
         * the other.
         */
        public static final String udErrorCodeKey = "ud_error_code";

        public static final String udErrorMsgKey = "ud_error_msg";
        /**
         * 广告行为
         */
        public static final String AD_ACTION = "ad_action";


    }


    /**
     * 开屏广告相关的事件参数的key
     */
    public static class AdSplashKeys {
        /**
         * Of the keys in this class, EVENT_AD_SPLASH_UNIT is the only one whose text is not also
         * defined in AdEventKeys.
         */
        public static final String EVENT_AD_SPLASH_UNIT = "event_ad_splash_unit";


        public static final String KEY_AD_REWARD = "key_ad_reward";

        /**
         * 平台的类型。见AdPlatformNames
         */
        public static final String KEY_PLATFORM_TYPE = "key_platform_type";
        /**
         * 平台的id
         */
        public static final String KEY_PLATFORM_ID = "key_platform_id";


        public static final String KEY_AD_SKIP_TIME = "key_ad_skip_time";
        public static final String KEY_AD_ACTION = "key_ad_action";
        public static final int code1 = 1;
        public static final int code2 = 2;
        public static final int code3 = 3;
        public static final int code4 = 4;
        public static final int code5 = 5;
    }

    /**
     * Keys for server connection details: region, city, IP, port, ISP, weight, connection type,
     * first-connect flag, app connection limit and response source. These fields are not final, so
     * they are not compile-time constants; callers read the current value at run time, and code
     * that assigns to them changes it for every reader.
     */
    public static class SsKeys {
        /**
         * 地区
         */
        public static String SS_REGION = "ss_region";
        /**
         * 服务器城市
         */
        public static String SS_CITY = "ss_city";
        /**
         * 服务器IP
         */
        public static String SS_IP = "ss_ip";
        /**
         * 是否首次连接
         */
        public static String SS_IS_FIRST_CONNECT = "ss_is_first_connect";
        /**
         * 连接类型
         */
        public static String SS_CONN_TYPE = "ss_conn_type";

        /**
         * 服务器权重
         */
        public static String SS_WEIGHT = "ss_weight";
        /**
         * 应用连接限制
         */
        public static String SS_APP_CONN_LIMIT = "ss_app_conn_limit";
        /**
         * 服务器端口
         */
        public static String SS_PORT = "ss_port";
        /**
         * 服务器ISP
         */
        public static String SS_ISP = "ss_isp";

        /**
         * 接口返回的数据来源
         */
        public static String SS_RESPONSE_SOURCE = "ss_response_source";

    }
}
