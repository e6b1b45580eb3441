/*
 * Holds install attribution values as a Serializable bean: a channel string plus UTM campaign,
 * content, country, creative, medium and source fields. Each field has a plain getter and setter
 * with no validation or defaults, so a field that was never set reads as null.
 */
package com.bramerel.editor.server;

import java.io.Serializable;

/**
 * @Description: 广告上报安装信息Bean
 */

public class AdReportInstallInfoBean implements Serializable {

    /**
     * The class declares no serialVersionUID, so Java serialization uses a computed default that
     * changes when fields are added, removed or renamed. Objects serialized before such a change
     * then fail to deserialize.
     */
    private String mCnl;
    private String mUtmCampaign;
    /**
     * The name ends in "Namem", and getUtmCampaignNamem and setUtmCampaignNamem use the same
     * spelling, so any rename has to change all three together.
     */
    private String mUtmCampaignNamem;
    private String mUtmContent;
    private String mUtmCountry;
    private String mUtmCreativeId;
    private String mUtmCreativeName;
    private String mUtmMedium;
    private String mUtmMediumName;
    /**
     * mUtmMediumSource is stored separately from mUtmMedium and mUtmSource and is not derived from
     * them.
     */
    private String mUtmMediumSource;
    private String mUtmSource;



    public  String getCnl(){
       return mCnl;
    }

    public String getUtmCampaign() {
        return mUtmCampaign;
    }

    public String getUtmCampaignNamem() {
        return mUtmCampaignNamem;
    }

    public String getUtmContent() {
        return mUtmContent;
    }

    public String getUtmCountry() {
        return mUtmCountry;
    }

    public String getUtmCreativeId() {
        return mUtmCreativeId;
    }

    public String getUtmCreativeName() {
        return mUtmCreativeName;
    }

    public String getUtmMedium() {
        return mUtmMedium;
    }

    public String getUtmMediumName() {
        return mUtmMediumName;
    }

    public String getUtmMediumSource() {
        return mUtmMediumSource;
    }

    public String getUtmSource() {
        return mUtmSource;
    }


    public void setCnl(String cnl) {
        this.mCnl = cnl;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.mUtmCampaign = utmCampaign;
    }

    public void setUtmCampaignNamem(String utmCampaignNamem) {
        this.mUtmCampaignNamem = utmCampaignNamem;
    }

    public void setUtmContent(String utmContent) {
        this.mUtmContent = utmContent;
    }

    public void setUtmCountry(String utmCountry) {
        this.mUtmCountry = utmCountry;
    }

    public void setUtmCreativeId(String utmCreativeId) {
        this.mUtmCreativeId = utmCreativeId;
    }

    public void setUtmCreativeName(String utmCreativeName) {
        this.mUtmCreativeName = utmCreativeName;
    }

    public void setUtmMedium(String utmMedium) {
        this.mUtmMedium = utmMedium;
    }

    public void setUtmMediumName(String utmMediumName) {
        this.mUtmMediumName = utmMediumName;
    }

    public void setUtmMediumSource(String utmMediumSource) {
        this.mUtmMediumSource = utmMediumSource;
    }

    public void setUtmSource(String utmSource) {
        this.mUtmSource = utmSource;
    }

}
