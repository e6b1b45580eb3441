/*
 * Holds install attribution as Gson-mapped records. PartnerInstallInfo carries the utm fields, and
 * InstallInfo extends it with the referrer strings, a source tag and the backend account. Gson
 * also writes a subclass's inherited fields, so a serialized InstallInfo holds every utm_* key
 * plus its own keys, while a PartnerInstallInfo holds only the utm keys. ConversionParsers fills
 * the utm fields, infoSource and afReferrer, and InstallManager sets the Play referrer through
 * setReferrerInfo.
 */
package com.bramerel.base.installl;

import com.google.gson.annotations.SerializedName;

/**
 * The install attribution records. InstallInfo is stored with Gson under "file_key_install_info"
 * (the same keys the request layer's HttpInstallInfoBean reads back); PartnerInstallInfo is its
 * utm subset, stored as JSON under "file_key_install_info_for_yoadx".
 */
public class InstallModels {

    /**
     * Each field is read and written under the JSON key in its SerializedName, and a field that is
     * never set stays null.
     */
    public static class PartnerInstallInfo {
        @SerializedName("utm_source")
        private String utmSource;
        @SerializedName("utm_campaign")
        private String utmCampaign;
        @SerializedName("utm_campaign_name")
        private String utmCampaignName;
        @SerializedName("utm_content")
        private String utmContent;
        @SerializedName("utm_medium")
        private String utmMedium;
        @SerializedName("utm_medium_name")
        private String utmMediumName;
        /**
         * The AppsFlyer parsers don't fill utmCountry or utmExtra, so these hold a value only when
         * set elsewhere or read from stored JSON.
         */
        @SerializedName("utm_country")
        private String utmCountry;
        @SerializedName("utm_creative_id")
        private String utmCreativeId;
        @SerializedName("utm_creative_name")
        private String utmCreativeName;
        @SerializedName("utm_extra")
        private String utmExtra;

        /**
         * These are plain accessors with no checks, so null and empty strings pass through as
         * given.
         */
        public String getUtmSource() { return utmSource; }
        public void setUtmSource(String utmSource) { this.utmSource = utmSource; }
        public String getUtmCampaign() { return utmCampaign; }
        public void setUtmCampaign(String utmCampaign) { this.utmCampaign = utmCampaign; }
        public String getUtmCampaignName() { return utmCampaignName; }
        public void setUtmCampaignName(String utmCampaignName) { this.utmCampaignName = utmCampaignName; }
        public String getUtmContent() { return utmContent; }
        public void setUtmContent(String utmContent) { this.utmContent = utmContent; }
        public String getUtmMedium() { return utmMedium; }
        public void setUtmMedium(String utmMedium) { this.utmMedium = utmMedium; }
        public String getUtmMediumName() { return utmMediumName; }
        public void setUtmMediumName(String utmMediumName) { this.utmMediumName = utmMediumName; }
        public String getUtmCountry() { return utmCountry; }
        public void setUtmCountry(String utmCountry) { this.utmCountry = utmCountry; }
        public String getUtmCreativeId() { return utmCreativeId; }
        public void setUtmCreativeId(String utmCreativeId) { this.utmCreativeId = utmCreativeId; }
        public String getUtmCreativeName() { return utmCreativeName; }
        public void setUtmCreativeName(String utmCreativeName) { this.utmCreativeName = utmCreativeName; }
        public String getUtmExtra() { return utmExtra; }
        public void setUtmExtra(String utmExtra) { this.utmExtra = utmExtra; }
    }

    /** The full record: the utm subset plus where it came from and what was reported. */
    public static class InstallInfo extends PartnerInstallInfo {
        /** The Play referrer string as received (set through setReferrerInfo). */
        @SerializedName("gp_referrer")
        private String gpReferrer;
        /** The referrer string the utm fields were parsed from. */
        @SerializedName("raw_referrer")
        private String rawReferrer;
        /**
         * ConversionParsers.record sets this to "af" for records built from AppsFlyer data.
         */
        @SerializedName("info_source")
        private String infoSource;
        /**
         * The cost is kept as a string, with no parsing or unit applied here.
         */
        @SerializedName("cpi_cost")
        private String cpiCost;
        /**
         * For AppsFlyer records this is the whole conversion map, flattened to key=value& pairs.
         */
        @SerializedName("af_referrer")
        private String afReferrer;
        /**
         * Like fbInstallReferrer and pCnl, this field has only a getter, so it gets a value when
         * Gson reads a stored record that has the key. Its JSON key, ad_referrer, differs from the
         * field name.
         */
        @SerializedName("ad_referrer")
        private String adjustReferrer;
        @SerializedName("fb_install_referrer")
        private String fbInstallReferrer;
        @SerializedName("cnl")
        private String cnl;
        @SerializedName("pcnl")
        private String pCnl;
        /** The account the backend gave back for the install report. */
        @SerializedName("account")
        private String account;

        public String getGpReferrer() { return gpReferrer; }
        /**
         * InstallManager passes InstallReferrerManager.getReferrerInfo() here after an AppsFlyer
         * parse.
         */
        public void setReferrerInfo(String referrerInfo) { this.gpReferrer = referrerInfo; }
        public String getRawReferrer() { return rawReferrer; }
        public void setRawReferrer(String rawReferrer) { this.rawReferrer = rawReferrer; }
        public String getInfoSource() { return infoSource; }
        public void setInfoSource(String infoSource) { this.infoSource = infoSource; }
        public String getCpiCost() { return cpiCost; }
        public void setCpiCost(String cpiCost) { this.cpiCost = cpiCost; }
        public String getAfReferrer() { return afReferrer; }
        public void setAfReferrer(String afReferrer) { this.afReferrer = afReferrer; }
        public String getAdjustReferrer() { return adjustReferrer; }
        public String getFbInstallReferrer() { return fbInstallReferrer; }
        public String getCnl() { return cnl; }
        public void setCnl(String cnl) { this.cnl = cnl; }
        public String getPCnl() { return pCnl; }
        public String getAccount() { return account; }
        public void setAccount(String account) { this.account = account; }
    }
}
