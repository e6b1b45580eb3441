/*
 * Runs as an androidx.startup component after the storage initializer has run. It loads the HTTP
 * config, builds one Gson with a custom object-to-number strategy, and hands that Gson to blankj's
 * GsonUtils. It then registers two Retrofit builders, under a plain key and a business key, which
 * share that Gson and a Flow call adapter. If the Application implements the nested
 * InterceptorProvider, its interceptors are registered last. create returns true on every path
 * that completes, so the Boolean result does not report an outcome.
 */
package com.bramerel.networklibrary.initializer

import android.content.Context
import androidx.startup.Initializer
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder
import com.bramerel.cache.storage.initializer.YoloStorageHttpInitializer
import com.bramerel.networklibrary.http.base.api.ApiManager
import com.bramerel.networklibrary.http.gson.PhotoToNumberStrategy
import com.bramerel.networklibrary.http.intercept.HttpInterceptor
import com.bramerel.networklibrary.http.intercept.InterceptorManager
import com.bramerel.networklibrary.http.retrofit.adapter.flow.FlowCallAdapter
import com.bramerel.networklibrary.initializer.config.HttpConfigManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** App 启动时初始化核心的 http 环境 */
class YoloRepositoryHttpInitializer : Initializer<Boolean> {
    private val tag: String = "YoloRepositoryHttp"

    /** 需先完成 YoloStorageHttpInitializer 的初始化 */
    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf(
        YoloStorageHttpInitializer::class.java
    )

    /**
     * The single gson built here is shared by GsonUtils and both converter factories, so all three
     * parse numbers with the same strategy.
     */
    override fun create(context: Context): Boolean {
        // 读取 http 配置
        HttpConfigManager.loadConfig(context)

        // 设定 gson 的数字转换策略
        val gson = GsonBuilder()
            .setObjectToNumberStrategy(PhotoToNumberStrategy())
            .create()
        GsonUtils.setGsonDelegate(gson)

        // 分别针对业务 http 和 常规 http 进行初始化 config
        ApiManager.put("yolo_http_key", Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(FlowCallAdapter.createFactory()))

        // Neither builder is given a base URL or an HTTP client in this method; each gets only the
        // converter and the call adapter.
        ApiManager.put("yolo_business_http_key", Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(FlowCallAdapter.createFactory()))

        // 注册拦截器
        (context.applicationContext as? InterceptorProvider)?.let {
            InterceptorManager.register(it.interceptors())
        }
        return true
    }

    /**
     * Implemented by the Application class to supply interceptors; create looks it up on
     * applicationContext.
     */
    interface InterceptorProvider {

        fun interceptors(): List<HttpInterceptor>
    }
}
