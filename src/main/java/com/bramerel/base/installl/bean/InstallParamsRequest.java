/*
 * Install report body that FirstOpenChecker and InstallInfoTask fill from cached install info; the
 * public fields carry referrer and cost data under their annotated JSON names, beside setters
 * inherited from BaseRequest.
 */
package com.bramerel.base.installl.bean;

import com.google.gson.annotations.SerializedName;
import com.bramerel.networklibrary.http.librequest.BaseRequest;

public class InstallParamsRequest extends BaseRequest {
    /*参考Referrer*/
    @SerializedName("gp_referrer")
    public String mGpReferrer;

    /*广告参考信息*/
    @SerializedName("info_source")
    public String mInfoSource;

    /*CPI成本价*/
    @SerializedName("cpi_cost")
    public String mCpiCost;

    /*appsflyer 返回的参数*/
    @SerializedName("af_referrer")
    public String mAfReferrer;

    /*adjust 返回的参数*/
    @SerializedName("ad_referrer")
    public String mAdjustReferrer;


}
