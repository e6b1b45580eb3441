/*
 * Gson-mapped ad configuration: one default AdSettings plus a list of per-country overrides, each
 * pairing country strings with its own AdSettings. It has only plain getters and setters, and a
 * JSON key that is absent leaves its field null.
 */
package welvaren;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdConfigGroup {
    @SerializedName("default_ad_config")
    private AdSettings defaultAdConfig;
    @SerializedName("special_ad_config_list")
    private List<CountryAdConfig> specialAdConfigList;

    public void setDefaultAdConfig(AdSettings defaultAdConfig) {
        this.defaultAdConfig = defaultAdConfig;
    }

    public AdSettings getDefaultAdConfig() {
        return defaultAdConfig;
    }

    public List<CountryAdConfig> getSpecialAdConfigList() {
        return specialAdConfigList;
    }

    public void setSpecialAdConfigList(List<CountryAdConfig> specialAdConfigList) {
        this.specialAdConfigList = specialAdConfigList;
    }

    /**
     * One override entry, where a single adConfig can serve several countries listed together.
     * Either field stays null if its JSON key is missing.
     */
    public static class CountryAdConfig {
        // 国家
        @SerializedName("country")
        private List<String> countries;
        // 单独下发广告配置
        @SerializedName("ad_config")
        private AdSettings adConfig;

        public void setAdConfig(AdSettings adConfig) {
            this.adConfig = adConfig;
        }

        public AdSettings getAdConfig() {
            return adConfig;
        }

        public List<String> getCountries() {
            return countries;
        }

        public void setCountries(List<String> countries) {
            this.countries = countries;
        }
    }

}
