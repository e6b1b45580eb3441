/*
 * Decides whether an AdjustAttribution came from Facebook and, if so, builds a spartacus.falkner_2
 * from the install referrer JSON it carries. parse first calls isFacebookAttribution, then
 * URL-decodes installReferrer with decodeReferrer and reads campaign fields from the JSON. It
 * passes those fields, together with the Gson form of the whole attribution, to the new object.
 */
package dortevik;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.net.URLDecoder;

import org.json.JSONObject;

public class FacebookAttributionHelper {

    /**
     * Returns null when the check fails, when installReferrer is empty, or when anything in the
     * try throws. A match found only through the referrer or an "unattributed" network therefore
     * still yields null. The check runs outside the try, so its exceptions reach the caller.
     */
    public static spartacus.falkner_2 parse(Context context, AdjustAttribution adjustAttribution, String referrer) {
        if (!isFacebookAttribution(adjustAttribution, referrer)) {
            return null;
        }
        try {
            if (TextUtils.isEmpty(adjustAttribution.installReferrer)) {
                return null;
            }
            String referrerJsonStr = decodeReferrer(adjustAttribution.installReferrer);
            JSONObject installReferrer = new JSONObject(referrerJsonStr);
            String utm_source = "Facebook";
            // optString returns an empty string for a missing key, so absent fields become blanks
            // rather than errors.
            String utm_medium_id = installReferrer.optString("fb_install_referrer_campaign_group_id");
            String utm_medium_name = installReferrer.optString("fb_install_referrer_campaign_group_name");
            String utm_campaign_id = installReferrer.optString("fb_install_referrer_campaign_id");
            String utm_campaign_name = installReferrer.optString("fb_install_referrer_campaign_name");
            String utm_term = installReferrer.optString("fb_install_referrer_adgroup_id");
            String utm_term_name = installReferrer.optString("fb_install_referrer_adgroup_name");
            String acu = adjustAttribution.network != null ? adjustAttribution.network : "";

            String attribute = new Gson().toJson(adjustAttribution);

            spartacus.falkner_2 attribution = new spartacus.falkner_2();
            attribution.steamroller(utm_source);
            attribution.hydroscopic(utm_source);
            attribution.ovarian(acu);
            attribution.monkhood(utm_medium_id);
            attribution.prep(utm_medium_name);
            attribution.greenwood(utm_campaign_id);
            attribution.swimsuit(utm_campaign_name);
            attribution.intending(utm_term_name);
            attribution.cowhage("adjust");
            attribution.sexagesimal(attribute);
            attribution.laddered(attribute);
            attribution.svd(adjustAttribution.installReferrer);
            attribution.carrion(utm_term);
            attribution.tippler(utm_term_name);
            // The result is dropped when virosis() reads back empty after the calls above.
            if (TextUtils.isEmpty(attribution.virosis())) {
                return null;
            }
            return attribution;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isFacebookAttribution(AdjustAttribution adjustAttribution, String referrer) {
        if(adjustAttribution == null) {
            return false;
        }
        //优先FBInstallReferrer字段确定是否是Facebook的结算
        if (!TextUtils.isEmpty(adjustAttribution.installReferrer)) {
            return true;
        }
        // Reached only when installReferrer is empty, and referrer must then be non-null because
        // paramValue calls lastIndexOf on it. The tests are case-sensitive substring checks, so
        // "fb_ads" matches but "Facebook" does not.
        String utm_source = AttributionUtils.paramValue(referrer, AttributionUtils.UTM_SOURCE);
        //确定自己的facebook mediaSource的结算
        if (utm_source.contains("facebook") || utm_source.contains("fb") || utm_source.contains("face")
                || utm_source.contains("instagram") || utm_source.contains("audience") || utm_source.contains("messenger")) {
            return true;
        }
        String acu = adjustAttribution.network != null ? adjustAttribution.network : "";
        //network为unattributed时也按Facebook处理
       if (adjustAttribution.network != null && acu.toLowerCase().equals("unattributed")) {
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the string from its default-charset bytes as UTF-8, then URL-decodes it. On failure
     * it returns an empty string, which makes the JSONObject constructor in parse throw.
     */
    private static String decodeReferrer(String referrer) {
        try {
            String decodeString = new String(referrer.getBytes(), "UTF-8");
            return URLDecoder.decode(decodeString, "UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

}
