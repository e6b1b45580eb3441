/*
 * Request body that InstallInfoTask posts, encrypted, to ask the server for AppsFlyer install
 * data; it carries the AppsFlyer id and the Play referrer under the JSON names appsflyer_id and
 * gp_referrer.
 */
package com.bramerel.base.installl.bean;

import com.google.gson.annotations.SerializedName;
import com.bramerel.networklibrary.http.librequest.BaseRequest;

public class AFInstallInfoRequest extends BaseRequest {

    @SerializedName("appsflyer_id")
    private String afUID;

    @SerializedName("gp_referrer")
    private String referrerInfo;

    public String getAfUID() {
        return afUID;
    }

    public String getReferrerInfo() {
        return referrerInfo;
    }

    public void setAfUID(String afUID) {
        this.afUID = afUID;
    }

    public void setReferrerInfo(String referrerInfo) {
        this.referrerInfo = referrerInfo;
    }
}
