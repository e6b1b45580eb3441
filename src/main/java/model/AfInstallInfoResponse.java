package model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** Data of the af_install_info reply: AppsFlyer's conversion data for this install, as a map. */
public class AfInstallInfoResponse {
    @SerializedName("install_data")
    private Map<String, Object> installData;

    public Map<String, Object> getInstallData() {
        return installData;
    }
}
