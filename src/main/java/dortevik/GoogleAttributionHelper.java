/*
 * Recognises Google ad networks in an AdjustAttribution and builds a spartacus.falkner_2 for them.
 * buildGoogleAttribution first checks isGoogleNetwork, then follows the same steps as
 * AttributionUtils.buildAdjustAttribution. It differs in three ways: it adds medium and creative
 * names to the referrer string, embeds the attribution as Gson JSON, and returns null instead of
 * an empty object on failure.
 */
package dortevik;

import com.google.gson.Gson;

public class GoogleAttributionHelper {
    /**
     * Lower-cases network, treating null as empty, and looks for "google", "adwords" or "uac"
     * anywhere in it, so "Google Ads ACI" matches. A null attribution returns false.
     */
    public static boolean isGoogleNetwork(AdjustAttribution adjustAttribution) {
        if (adjustAttribution == null) {
            return false;
        }
        String network = adjustAttribution.network != null ? adjustAttribution.network : "";
        String _network = network.toLowerCase();
        return _network.contains("google") ||
                _network.contains("adwords") || _network.contains("uac");
    }
    
    public static spartacus.falkner_2 buildGoogleAttribution(AdjustAttribution adjustAttribution) {
        if (!isGoogleNetwork(adjustAttribution)) {
            return null;
        }
        try {
            String network = adjustAttribution.network != null ? adjustAttribution.network :"";
            String campaign = adjustAttribution.campaign != null ? adjustAttribution.campaign :"";
            String adGroup = adjustAttribution.adgroup != null ? adjustAttribution.adgroup :"";
            String adCreative = adjustAttribution.creative != null ? adjustAttribution.creative :"";
            String gaid = adjustAttribution.adid != null ? adjustAttribution.adid :"";

            // For a campaign "Spring(42)" this gives the id "42" and the name "Spring". A label
            // without parentheses gives the whole label for both.
            String utm_campaign_id = AttributionUtils.extractParenthesized(campaign);
            String utm_campaign_name = AttributionUtils.truncateBefore(campaign,utm_campaign_id);
            
            String utm_medium_id = AttributionUtils.extractParenthesized(adGroup);
            String utm_medium_name = AttributionUtils.truncateBefore(adGroup,utm_medium_id);
            
            String creativeId = AttributionUtils.extractParenthesized(adCreative);
            String creativeName = AttributionUtils.truncateBefore(adCreative,creativeId);

            // Fields are joined with '&' in a fixed order, and the attribution JSON is always the
            // last field.
            String installReferrer =
                    "cnl=" + network +
                            "&" + AttributionUtils.UTM_SOURCE + "=" + network +
                            "&utm_campaign=" + utm_campaign_id +
                            "&utm_campaign_name=" + utm_campaign_name +
                            "&utm_medium=" + utm_medium_id +
                            "&utm_medium_name=" + utm_medium_name +
                            "&utm_creative_id=" + creativeId +
                            "&utm_creative_name=" + creativeName +
                            "&gaid=" + gaid +
                            "&info_source=adjust" +
                            "&" + AttributionUtils.UTM_CONTENT + "=" + creativeId +
                            "&attribution=" + new Gson().toJson(adjustAttribution);
            spartacus.falkner_2 attribution = new spartacus.falkner_2();
            attribution.hydroscopic(network);
            attribution.ovarian(network);
            attribution.monkhood(utm_campaign_id);
            attribution.prep(utm_campaign_name);
            attribution.greenwood(utm_medium_id);
            attribution.swimsuit(utm_medium_name);
            attribution.sexagesimal(installReferrer);
            attribution.laddered(installReferrer);
            attribution.intending(adjustAttribution.trackerName);
            attribution.cowhage("adjust");
            attribution.steamroller(network);
            attribution.carrion(creativeId);
            attribution.tippler(creativeName);
            return attribution;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
    
}
