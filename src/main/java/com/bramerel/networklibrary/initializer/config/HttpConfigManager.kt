/*
 * Holds the app's HTTP configurations in a process-wide map keyed by name, with two reserved keys
 * for the business and common hosts. loadConfig fills the map once. Either both entries point at
 * NetworkConfig.backendUrl(), or the encrypted model is read through CipherHelper, checked field
 * by field, and each side's token bytes are read from the asset named in it. configFor and
 * hostUrlOf use !!, so they throw if called before loading or with an unknown key. hostUrlOf
 * prefers the backend URL over any stored host. reloadConfig clears the map so that the once-only
 * guard in loadConfig lets it run again.
 */
package com.bramerel.networklibrary.initializer.config

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import com.bramerel.networklibrary.common.model.HttpConfigModel
import com.bramerel.networklibrary.common.model.HttpYoloConfigModel
import com.bramerel.networklibrary.common.util.cipher.CipherHelper

/**
 * mContext and mApplication hold a Context in static fields, which is why this lint check is
 * suppressed.
 */
@SuppressLint("StaticFieldLeak")
object HttpConfigManager {
    private val tag: String = "HttpConfigManager"

    lateinit var mApplication: Application

    // http 配置 key
    const val businessKey: String = "http_business"
    const val commonKey: String = "http_common"

    /**
     * Insertion-ordered, so logConfigs prints entries in the order they were put; loadConfig puts
     * businessKey before commonKey.
     */
    private val configs = linkedMapOf<String, HttpConfigModel>()

    /**
     * Only written by setFlag and read by isFlagSet; nothing else in this object consults it.
     */
    private var flag: Boolean = false

    /** 配置文件名 */
    const val configFileName = "http_yolo_config.json"

    /** 全局 Context */
    lateinit var mContext: Context

    /**
     * Sets both lateinit fields to the same Application and returns this for chaining; loadConfig
     * later replaces mContext with whatever Context it is given.
     */
    fun setup(application: Application): HttpConfigManager {
        this.mApplication = application
        this.mContext = application
        return this
    }

    /**
     * Needs mContext to be set, since the md5 line passes it to CipherHelper; keys whose value is
     * null are skipped.
     */
    fun logConfigs() {
        for (key in configs.keys) {
            val config = configs[key] ?: continue
            // 拼接配置摘要信息
            val summary = "\n" +
                    "hostUrl：${config.hostUrl()}\n" +
                    " assetsResXTokenName：${config.assetsResXTokenName()}\n" +
                    "headerXToken：${config.headerXToken()}\n" +
                    "hmacMd5Key：${config.hmacMd5Key()}\n" +
                    "md5StringKey：${CipherHelper.md5StringKey(mContext, null, config.rawXTokenByteArray())}"
            Log.d(tag, "$key:$summary")
        }
    }

    /**
     * Returns the live map rather than a copy, so callers see later puts and clears.
     */
    fun allConfigs(): Map<String, HttpConfigModel> = configs

    /**
     * 获取业务 http 配置 Config
     *
     * @throws IllegalStateException if mContext was not initialized
     */
    fun businessConfig(): HttpConfigModel {
        return configFor(businessKey)
    }

    /**
     * 获取常规 http 配置 Config
     *
     * @throws IllegalStateException if mContext was not initialized
     */
    fun commonConfig(): HttpConfigModel {
        return configFor(commonKey)
    }

    fun setFlag(flag: Boolean) {
        this.flag = flag
    }

    fun isFlagSet(): Boolean = flag

    /**
     *  清空后重新加载配置
     *
     *  @param configPath 配置路径，可为 null
     */
    fun reloadConfig(context: Context, configPath: String? = null) {
        configs.clear()
        loadConfig(context, configPath)
    }

    /** 业务 http hostUrl */
    fun businessHostUrl(): String = hostUrlOf(businessKey)

    /** 用于联网请求用到的 http config，保留 key 不会被覆盖 */
    fun putConfig(key: String, httpConfigModel: HttpConfigModel) {
        // Reserved keys are ignored without error, so only loadConfig sets the business and common
        // entries. Any other key needs a non-empty hostUrl, or check throws IllegalStateException.
        if (key != businessKey && key != commonKey) {
            check(!(httpConfigModel.hostUrl().isEmpty())) { "未配置 hostUrl" }
            configs[key] = httpConfigModel
        }
    }

    /** 指定 key 的 hostUrl */
    fun hostUrlOf(key: String): String {
        // When a backend URL is set it is returned for every key, even one not in the map.
        // Otherwise a missing key throws NullPointerException from !!.
        return NetworkConfig.backendUrl() ?: configs[key]!!.hostUrl()
    }

    /** 指定 key 的 config */
    fun configFor(key: String): HttpConfigModel {
        // Only mContext is checked here; a missing key still fails on !!.
        check(::mContext.isInitialized) { "未初始化 mContext" }
        return configs[key]!!
    }

    /** 常规 http hostUrl */
    fun commonHostUrl(): String = hostUrlOf(commonKey)

    /**
     *  加载配置，已加载过时直接返回
     *
     *  @param configPath 配置路径，可为 null
     */
    fun loadConfig(context: Context, configPath: String? = null) {
        // The lock covers only this emptiness check, and the loading below runs outside it. Any
        // entry counts as loaded, including one added by putConfig.
        synchronized(HttpConfigManager::class.java) {
            if (configs.isNotEmpty()) return
        }

        mContext = context
        // The backend.url setting replaces the encrypted config: both hosts are that URL, with no
        // token or keys (the local replacement checks none).
        NetworkConfig.backendUrl()?.let { configs[businessKey] = HttpConfigModel(it); configs[commonKey] = HttpConfigModel(it); return }
        // Reached only when no backend URL is set; a null configPath is passed to CipherHelper as
        // is.
        val yoloConfig: HttpYoloConfigModel = CipherHelper.loadModel(context, configPath)

        // Each check throws IllegalStateException with the message shown, and all four run before
        // any asset is read.
        check(yoloConfig.httpBusiness.hostUrl().isNotEmpty()) {
            "未配置 httpBusiness.hostUrl"
        }
        check(yoloConfig.httpBusiness.assetsResXTokenName().isNotEmpty()) {
            "未配置 httpBusiness.assetsResXTokenName"
        }
        check(yoloConfig.httpCommon.hostUrl().isNotEmpty()) { "未配置 httpCommon.hostUrl" }
        check(yoloConfig.httpCommon.assetsResXTokenName().isNotEmpty()) {
            "未配置 httpCommon.assetsResXTokenName"
        }

        // 业务 http 密式资源读取
        yoloConfig.httpBusiness.let {
            // Called with an argument, rawXTokenByteArray stores the bytes read from the asset
            // named by assetsResXTokenName.
            it.rawXTokenByteArray(CipherHelper.readRawBytes(
                context, it.assetsResXTokenName())
            )
        }

        // 常规 http 密式资源读取
        yoloConfig.httpCommon.let {
            it.rawXTokenByteArray(CipherHelper.readRawBytes(
                context, it.assetsResXTokenName())
            )
        }

        // A read that yields null fails here, so models stored by this path carry token bytes.
        check(yoloConfig.httpBusiness.rawXTokenByteArray() != null) {
            "httpBusiness.rawXTokenByteArray 资源读取失败"
        }
        check(yoloConfig.httpCommon.rawXTokenByteArray() != null) {
            "httpCommon.rawXTokenByteArray 资源读取失败"
        }

        // 分别存入业务 http 和常规 http 配置模型
        configs[businessKey] = yoloConfig.httpBusiness
        configs[commonKey] = yoloConfig.httpCommon
    }
}
