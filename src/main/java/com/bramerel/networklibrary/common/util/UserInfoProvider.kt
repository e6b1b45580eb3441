/*
 * Reads user info from cache storage on every call, with null as the default and no in-memory
 * copy.
 */
package com.bramerel.networklibrary.common.util

import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.networklibrary.common.model.HttpUserInfo

class UserInfoManager {

    companion object INSTANCE {
        /**获取用户信息*/
        fun getUserInfo(): HttpUserInfo? {
            return CacheStorage.getObject("sp_key_auth_user",null,HttpUserInfo::class.java)
        }
    }
}
