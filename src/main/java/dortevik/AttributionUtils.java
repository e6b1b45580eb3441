/*
 * String helpers that split attribution labels of the form "name(id)" and turn an
 * AdjustAttribution into a spartacus.falkner_2. buildAdjustAttribution replaces null fields with
 * empty strings and splits campaign, ad group and creative with extractParenthesized and
 * truncateBefore. It then builds an '&'-joined referrer string and hands the values to the new
 * object through a fixed sequence of calls.
 */
package dortevik;

public class AttributionUtils {
    public static final String UTM_SOURCE = "utm_source";
    public static final String UTM_CONTENT = "utm_content";

    /**
     * Returns the text after the last match of parameter plus one character (the '='), up to the
     * next '&'. Example: "a=1&utm_source=fb&x=2" gives "fb". If parameter is absent, returns an
     * empty string.
     */
    public static String paramValue(String referrer, String parameter) {
        int index = referrer.lastIndexOf(parameter);
        if (index < 0) {
            return "";
        }
        return referrer.substring(index + parameter.length() + 1).split("&")[0];
    }

    /**
     * Cuts name just before the character that precedes the first match of value, which drops the
     * opening parenthesis: "Spring(42)" with "42" gives "Spring". If value is missing or starts
     * the string, substring throws, the exception is printed and name comes back unchanged.
     */
    public static String truncateBefore(String name, String value) {
        try {
            int index = name.indexOf(value);
            name = name.substring(0, index - 1);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return name;
    }

    /**
     * Returns the text between the last '(' and the last ')'. Without parentheses both indexes are
     * -1 and substring throws, so the whole input is returned; for "Spring", truncateBefore then
     * also returns "Spring".
     */
    public static String extractParenthesized(String name) {
        try {
            int begin = name.lastIndexOf("(");
            int end = name.lastIndexOf(")");
            name = name.substring(begin + 1, end);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return name;
    }

    /**
     * Any Throwable, including one from a null argument, is printed and answered with a new
     * falkner_2 on which none of the calls were made, so this method never returns null.
     */
    public static spartacus.falkner_2 buildAdjustAttribution(AdjustAttribution adjustAttribution) {
        try {
            String network = adjustAttribution.network != null ? adjustAttribution.network :"";
            String campaign = adjustAttribution.campaign != null ? adjustAttribution.campaign :"";
            String adGroup = adjustAttribution.adgroup != null ? adjustAttribution.adgroup :"";
            String adCreative = adjustAttribution.creative != null ? adjustAttribution.creative :"";
            String gaid = adjustAttribution.adid != null ? adjustAttribution.adid :"";

            String utm_campaign_id = extractParenthesized(campaign);
            String utm_campaign_name = truncateBefore(campaign,utm_campaign_id);

            String utm_medium_id = extractParenthesized(adGroup);
            String utm_medium_name = truncateBefore(adGroup,utm_medium_id);

            String creativeId = extractParenthesized(adCreative);
            String creativeName = truncateBefore(adCreative,creativeId);
            String installReferrer =
                    "cnl=" + network
                            + "&" + UTM_SOURCE + "=" + network
                            + "&utm_campaign=" + utm_campaign_id
                            + "&utm_campaign_name=" + utm_campaign_name
                            + "&utm_medium=" + utm_medium_id
                            + "&utm_creative_id=" + creativeId
                            + "&gaid=" + gaid
                            + "&info_source=adjust"
                            + "&" + UTM_CONTENT + "=" + creativeId
                            + "&attribution=" + adjustAttribution.toString();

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
        return new spartacus.falkner_2();
    }

}
