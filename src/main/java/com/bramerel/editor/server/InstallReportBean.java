package com.bramerel.editor.server;

import com.google.gson.annotations.SerializedName;

public class InstallReportBean {
    @SerializedName("did")
    private String did = null;
    @SerializedName("ts")
    private long timestamp;
    @SerializedName("cnl")
    private String cnl = null;
    @SerializedName("gaid")
    private String gaid = null;
    @SerializedName("pcnl")
    private String pcnl = null;
    @SerializedName("utm_source")
    private String utmSource = null;
    @SerializedName("utm_content")
    private String utmContent = null;
    @SerializedName("utm_medium")
    private String utmMedium = null;
    @SerializedName("utm_campaign")
    private String utmCampaign = null;
    @SerializedName("utm_creative")
    private String utmCreative = null;
    @SerializedName("utm_country")
    private String utmCountry = null;
    /**
     * referer and tracker are public and have no accessors, so callers read and write them
     * directly.
     */
    @SerializedName("referer")
    public String referer;
    @SerializedName("tracker")
    public String tracker;
    /**
     * The explicit 0 equals the implicit default of timestamp; a report with 0 here cannot be told
     * apart from one where the value was never set.
     */
    @SerializedName("first_open_ts")
    private long firstOpenTs = 0;
    @SerializedName("mcc")
    private String mcc = null;
    @SerializedName("mnc")
    private String mnc = null;
    @SerializedName("pkg")
    private String pkg = null;
    @SerializedName("lang")
    private String lang = null;
    @SerializedName("cv")
    private String cv = null;
    @SerializedName("uid")
    private String uid = null;
    @SerializedName("token")
    private String token = null;
    /**
     * Both flags default to false and a primitive is always serialized, so false also appears when
     * the check was never set.
     */
    @SerializedName("is_rooted")
    private boolean rooted = false;
    @SerializedName("is_vpn_used")
    private boolean vpnUsed = false;
    @SerializedName("os")
    private String os = null;
    @SerializedName("rid")
    private String rid = null;

    public String getRid() {
        return rid;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setFirstOpenTs(long firstOpenTs) {
        this.firstOpenTs = firstOpenTs;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getLang() {
        return lang;
    }

    public String getMnc() {
        return mnc;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public void setCv(String cv) {
        this.cv = cv;
    }

    public String getDid() {
        return did;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getGaid() {
        return gaid;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    /**
     * Gson takes the key is_rooted from the field annotation, not from this getter's name.
     */
    public boolean isRooted() {
        return rooted;
    }

    public String getCnl() {
        return cnl;
    }

    public String getCv() {
        return cv;
    }

    public String getUtmCountry() {
        return utmCountry;
    }

    public String getOs() {
        return os;
    }

    /**
     * Setters are spread among the getters in no fixed order; each one only assigns its field.
     */
    public void setVpnUsed(boolean vpnUsed) {
        this.vpnUsed = vpnUsed;
    }

    public String getPcnl() {
        return pcnl;
    }

    public String getUtmCreative() {
        return utmCreative;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public String getMcc() {
        return mcc;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setUtmCountry(String utmCountry) {
        this.utmCountry = utmCountry;
    }

    public String getUid() {
        return uid;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setRooted(boolean rooted) {
        this.rooted = rooted;
    }

    public long getFirstOpenTs() {
        return firstOpenTs;
    }

    public void setCnl(String cnl) {
        this.cnl = cnl;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPcnl(String pcnl) {
        this.pcnl = pcnl;
    }

    public void setUtmCreative(String utmCreative) {
        this.utmCreative = utmCreative;
    }

    public boolean isVpnUsed() {
        return vpnUsed;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public String getPkg() {
        return pkg;
    }

    public String getToken() {
        return token;
    }
}
