/*
 * Plain holder for attribution values that Gson reads from or writes to JSON. Each public field is
 * bound by @SerializedName to a key of the same name, except installReferrer, which uses the key
 * "fbInstallReferrer".
 */
package dortevik;

import com.google.gson.annotations.SerializedName;

public class AdjustAttribution {
    @SerializedName("trackerToken")
    public String trackerToken;

    @SerializedName("trackerName")
    public String trackerName;

    @SerializedName("network")
    public String network;

    @SerializedName("campaign")
    public String campaign;

    @SerializedName("adgroup")
    public String adgroup;

    @SerializedName("creative")
    public String creative;

    @SerializedName("clickLabel")
    public String clickLabel;

    @SerializedName("adid")
    public String adid;

    @SerializedName("costType")
    public String costType;

    @SerializedName("costAmount")
    public String costAmount;

    @SerializedName("costCurrency")
    public String costCurrency;

    @SerializedName("fbInstallReferrer")
    public String installReferrer;
}
