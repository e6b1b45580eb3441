/*
 * Extends the base key set with more prefixes and fixed keys, and offers buildKey to join a prefix
 * and a suffix after checking that both are non-empty. Inherited constants such as HOME_PREFIX and
 * REPORT_INSTALL_INFO_SUCCESSFUL_KEY feed several keys here.
 */
package com.bramerel.cache.storage;

import android.text.TextUtils;

import java.security.InvalidParameterException;

public class StorageKeys extends BaseStorageKeys {

    //
    //  Cred Key
    //
    public static final String CREDIT_PREFIX = "sp_key_credit_";
    //
    //  File
    //

    public static final String FILE_INSTALL_PREFIX = "file_key_install_";


    //
    //  Common Key
    //
    public static final String COMMON_PREFIX = "sp_key_common_";
    /**
     * Copies the inherited non-final prefix once, when this class initializes.
     */
    public static final String IMG_CACHE_KEY_PREFIX = COMMON_IMG_CACHE_PREFIX;

    //
    //  GeneralKey
    //

    public static String buildKey(String prefix, String key) {
        // TextUtils.isEmpty is true for both null and "". For example, buildKey("sp_key_app_", "")
        // throws, while buildKey("sp_key_app_", "theme") returns "sp_key_app_theme".
        if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(key)) {
            throw new InvalidParameterException();
        } else {
            return prefix + key;
        }
    }

    public static final String AUTH_PREFIX = "sp_key_auth_";
    /**
     * Resolves to "sp_key_auth_user".
     */
    public static final String AUTH_USER_KEY = AUTH_PREFIX + "user";
    public static final String INVITE_PREFIX = "sp_key_invite_";
    public static final String APP_PREFIX = "sp_key_app_";
    public static final String PICEDIT_FINISH_KEY = "sp_key_picedit_finish";
    public static final String EXPORT_GUIDE_KEY = "sp_key_export_guide";
    public static final String GALLERY_GUIDE_KEY = "sp_key_gallery_guide";
    public static final String HOME_GUIDE_KEY = "sp_key_home_guide";
    public static final String TEMPLATE_GUIDE_KEY = "sp_key_template_guide";
    /**
     * HOME_PREFIX already ends in an underscore, so the stored key is exactly
     * "sp_key_home__gallery_last_scan_id" with two underscores. Existing data sits under that
     * text.
     */
    public static final String HOME_GALLERY_LAST_SCAN_ID_KEY = HOME_PREFIX + "_gallery_last_scan_id";
    public static final String CORE_KEY_PREFIX = "sp_key_core_";
    public static final String INSTALL_PREFIX = "sp_key_install_";
    /** Set by InstallReporter once the backend took the install report (codes 0, 7, 8). */
    public static final String INSTALL_REPORTED = REPORT_INSTALL_INFO_SUCCESSFUL_KEY;
    /** The install referrer handling ends once the backend took the install report. */
    public static final String INSTALL_HANDLED = INSTALL_REPORTED;
    public static final String FILE_PREFIX = "file_key_";
    public static final String FILE_CLOUD_PREFIX = "file_key_cloud_";

}
