/*
 * Filled only by Gson from the stored JSON. There are no setters or constructor arguments, so each
 * value is whatever its matching key held, and a missing key makes its getter return null, which
 * callers must handle.
 */
package com.bramerel.networklibrary.common.model;

import com.google.gson.annotations.SerializedName;

/**
 * Install attribution stored under file_key_install_info, as stack B reads it: channel and utm
 * fields copied into every encrypted request.
 */
public class HttpInstallInfoBean {
    @SerializedName("cnl")
    private String cnl;
    /**
     * The field pCnl is read from the key "pcnl", and its getter is getPCnl.
     */
    @SerializedName("pcnl")
    private String pCnl;
    @SerializedName("utm_source")
    private String utmSource;
    @SerializedName("utm_campaign")
    private String utmCampaign;
    @SerializedName("utm_medium")
    private String utmMedium;
    @SerializedName("utm_content")
    private String utmContent;
    @SerializedName("utm_country")
    private String utmCountry;
    @SerializedName("utm_creative_id")
    private String utmCreativeId;

    public String getCnl() { return cnl; }
    public String getPCnl() { return pCnl; }
    public String getUtmSource() { return utmSource; }
    public String getUtmCampaign() { return utmCampaign; }
    public String getUtmMedium() { return utmMedium; }
    public String getUtmContent() { return utmContent; }
    public String getUtmCountry() { return utmCountry; }
    public String getUtmCreativeId() { return utmCreativeId; }
}
