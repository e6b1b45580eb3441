/*
 * Gson-mapped model of one ad record. Its seven string fields are read from ad_* JSON keys and
 * kept as raw text, with no conversion here.
 */
package nevis;

import com.google.gson.annotations.SerializedName;
import com.bramerel.editor.server.BaseModel;

public class AdInfo extends BaseModel {

    @SerializedName("ad_type")
    public String type;
    @SerializedName("ad_scenes")
    public String scenes;
    @SerializedName("ad_show_time")
    public String showTime;
    @SerializedName("ad_unit_id")
    public String unitId;
    @SerializedName("ad_action")
    public String action;
    @SerializedName("ad_cache_time")
    public String cacheTime;
    @SerializedName("ad_cache_id")
    public String cacheId;

}
