/*
 * Defines string keys and key prefixes for key-value and file storage. Most keys join a prefix and
 * a suffix, and withBasePrefix builds keys under BASE_STORAGE_PREFIX.
 */
package com.bramerel.cache.storage;

public class BaseStorageKeys {


    public static final  String BASE_STORAGE_PREFIX = "base_storage_";

    public static final  String BASE_STORAGE_COMMON = "sp_base_storage_common";

    /**
     * Resolves to "sp_base_storage_common_gaid".
     */
    public static final String GAID_KEY = BaseStorageKeys.BASE_STORAGE_COMMON + "_gaid";

    /**
     * Not final. APP_VERSION_CODE_KEY and StorageKeys.IMG_CACHE_KEY_PREFIX copy its value once,
     * during class initialization.
     */
    public static String COMMON_IMG_CACHE_PREFIX = "sp_key_common_img_cache_";

    /**
     * Fixed at class initialization from the prefix's value at that moment, giving
     * "sp_key_common_img_cache_app_version_code".
     */
    public static final String APP_VERSION_CODE_KEY = BaseStorageKeys.COMMON_IMG_CACHE_PREFIX + "app_version_code";

    /**
     * Plain concatenation, so withBasePrefix("x") returns "base_storage_x", and a null key becomes
     * "base_storage_null".
     */
    public static String withBasePrefix(String key) {
        return BASE_STORAGE_PREFIX + key;
    }

    public static final String HOME_PREFIX = "sp_key_home_";

    public static final String FILE_INSTALL_PREFIX = "file_key_install_";

    /**
     * These keys write the HOME_PREFIX text out literally instead of concatenating it, so changing
     * HOME_PREFIX does not move them.
     */
    public static String FIRST_OPEN_TS_KEY =  "sp_key_home_first_open_ts";
    public static String HAS_REPORT_INSTALL_INFO_KEY =  "sp_key_home_has_report_install_info";
    public static String REPORT_INSTALL_INFO_SUCCESSFUL_KEY =  "sp_key_home_report_install_info_successful";
    public static final String FILE_INSTALL_INFO = FILE_INSTALL_PREFIX+"info";
    public static final String FILE_INSTALL_INFO_FOR_YOADX = FILE_INSTALL_PREFIX+"info_for_yoadx";
    public static final String FILE_INSTALL_GP_REFERRER_UTM_SOURCE = FILE_INSTALL_PREFIX+"gp_referrer_utm_source";
    public static String DID_REPORT_24H_RETENTION_KEY =  "sp_key_home_did_report_24h_retention";
    public static String REPORT_INSTALL_CALL_SUCCESSFUL_KEY =  "sp_key_home_report_install_call_successful";
    public static String OPEN_APP_COUNT_KEY =  "sp_key_home_open_app_count";


}
