/*
 * Sends HTTP requests off the calling thread in four styles. Two encrypted POSTs fill a
 * BaseRequest with device, install-channel and user fields, encrypt its JSON with a fresh key,
 * Base64-encode and sign it. A form-style call puts fields in the query string, and a plain JSON
 * POST sends the request object as is. Public methods only queue work on ThreadPoolUtils'
 * executor; each private worker checks connectivity, builds a call on the shared HttpClient, runs
 * it synchronously, and passes the Response to ServerCallbackHelper or a negative error code to
 * reportError. One lazily built instance holds the application context and client, and
 * NetworkConfig.appContext must be set before the first getInstance call.
 */
package com.bramerel.networklibrary.http.librequest;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bramerel.networklibrary.common.model.HttpInstallInfoBean;
import com.bramerel.networklibrary.common.model.HttpUserInfo;
import com.bramerel.networklibrary.common.util.DeviceInfoUtils;
import com.bramerel.networklibrary.common.util.InstallInfoManager;
import com.bramerel.networklibrary.common.util.NetworkUtils;
import com.bramerel.networklibrary.common.util.PhoneInfoUtils;
import com.bramerel.networklibrary.common.util.ThreadPoolUtils;
import com.bramerel.networklibrary.common.util.UserInfoManager;
import com.bramerel.networklibrary.common.util.cipher.CipherHelper;
import com.bramerel.networklibrary.http.librequest.constants.HeaderKeys;
import com.bramerel.networklibrary.http.librequest.constants.SignKeys;
import com.bramerel.networklibrary.http.librequest.http.HttpClient;
import com.bramerel.networklibrary.http.librequest.http.HttpClientConfig;
import com.bramerel.networklibrary.http.librequest.task.RequestCallback;
import com.bramerel.networklibrary.initializer.config.NetworkConfig;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;
import sign.SignUtils;

/**
 * 发起网络请求管理类（单例模式）
 */
public class HttpRequester {

    /**
     * Assigned only inside getInstance and never cleared, so every later caller shares the same
     * client and context.
     */
    private static HttpRequester instance;
    /**
     * Built once by initClient in the constructor and used by every worker method, so its settings
     * apply to all four request styles.
     */
    private HttpClient client = null;
    /**
     * Holds the application context rather than whatever context was passed, so the long-lived
     * singleton keeps no Activity alive.
     */
    private Context context;

    /**
     * 单例私有的构造函数
     */
    private HttpRequester(@NonNull Context context) {
        this.context = context.getApplicationContext();
        initClient();
    }

    /**
     * 单例方法
     */
    @NonNull
    public static synchronized HttpRequester getInstance() {
        // The method is synchronized, so this check and the construction are atomic and two
        // threads cannot each build a client.
        if (instance == null) {
            instance = new HttpRequester(NetworkConfig.appContext);
        }
        return instance;
    }

    /**
     * 初始化客户端
     */
    private void initClient() {
        HttpClientConfig config = new HttpClientConfig();
        // Limits are written as 20 * 1000 for connect and 30 * 1000 for read and write, giving
        // 20000 and 30000.
        config.connectTimeout = 20 * 1000;
        config.readTimeout = 30 * 1000;
        config.writeTimeout = 30 * 1000;
        config.interceptor = null;

        client = new HttpClient(config);
    }

    /**
     * post加密请求
     */
    public <TResult> void postEncrypted(@NonNull String url, @NonNull BaseRequest request, Class clazz,
                                             @NonNull RequestCallback<TResult> callback) {
        // Returns at once; the callback fires later from the worker thread, through
        // ServerCallbackHelper on a response or reportError on failure.
        ThreadPoolUtils.getExecutor().execute(() -> postWithPrimaryCipher(url, callback, request, clazz));
    }

    /**
     * 普通的请求（不加密，参数拼接在URL上）
     */
    public <TResult> void postForm(@NonNull String url, @NonNull Map<String, String> params, Class clazz,
                                                   @NonNull RequestCallback<TResult> callback) {
        // Entries in params become query parameters after the device fields; nothing is encrypted
        // and no body is built.
        ThreadPoolUtils.getExecutor().execute(() -> postFormRequest(url, callback, params, clazz));
    }

    /**
     * post加密请求（备用加密方式）
     */
    public <TResult> void postEncryptedAlt(@NonNull String url, @NonNull BaseRequest request, Class clazz,
                                             @NonNull RequestCallback<TResult> callback) {
        // Same flow as postEncrypted but with encryptAlt, the default sign key and the default API
        // app key, and the response goes to onCommonResponse instead of onBusinessResponse.
        ThreadPoolUtils.getExecutor().execute(() -> postWithAltCipher(url, callback, request, clazz));
    }

    /**
     * post方式直接发送字符串请求
     */
    public <TResult> void postJson(@NonNull String url, @NonNull BaseRequest request, Class clazz,
                                             @NonNull RequestCallback<TResult> callback) {
        // Adds no device fields, key or signature; the request is serialized exactly as the caller
        // filled it.
        ThreadPoolUtils.getExecutor().execute(() -> postJsonRequest(url, callback, request, clazz));
    }

    /**
     * 采用主加密方式
     */
    private void postWithPrimaryCipher(String apiUrl, RequestCallback callback, BaseRequest req, Class clazz) {
        // 网络状态判断
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // Connectivity is checked first so nothing is built or sent when offline; the code -17
            // goes back through reportError.
            reportError(apiUrl, callback, -17);
            return;
        }

        // The builder only rebuilds the URL string here; no query parameters are added on the
        // encrypted paths.
        HttpUrl.Builder backUrl = HttpUrl.parse(apiUrl).newBuilder();
        Map<String, String> params = new HashMap<>();
        // These setters overwrite fields on the caller's request object, so any values the caller
        // set for them are replaced before serialization.
        req.setDid(DeviceInfoUtils.getDeviceId(context));
        HttpInstallInfoBean bean = getInstallInfo();
        // getInstallInfo never returns null. With an empty utm source, the whole attribution block
        // is skipped and only the utm source from InstallInfoManager is set, leaving cnl and the
        // other utm fields as the caller left them.
        if (!TextUtils.isEmpty(bean.getUtmSource())) {
            req.setCnl(bean.getCnl());
            req.setPCnl(bean.getPCnl());
            req.setUtmSource(bean.getUtmSource());
            req.setUtmCampaign(bean.getUtmCampaign());
            req.setUtmMedium(bean.getUtmMedium());
            req.setUtmContent(bean.getUtmContent());
            req.setUtmCountry(bean.getUtmCountry());
            req.setUtmCreativeId(bean.getUtmCreativeId());
        } else {
            req.setUtmSource(InstallInfoManager.INSTANCE.getUtmSource());
        }
        req.setGaid(DeviceInfoUtils.getGaid(context));
        req.setMcc(DeviceInfoUtils.getMcc(context));
        req.setMnc(DeviceInfoUtils.getMnc(context));
        req.setLang(DeviceInfoUtils.getLanguage(context));
        req.setCv(AppUtils.getAppVersionName());
        req.setTs(DeviceInfoUtils.getTimestamp());
        req.setPkg(AppUtils.getAppPackageName());
        req.setIsRooted(DeviceInfoUtils.isRooted(context));
        req.setIsVPNUsed(NetworkUtils.isVpnUsed());
        req.setPhoneBrand(PhoneInfoUtils.getBrand());
        req.setPhoneModel(PhoneInfoUtils.getModel());
        req.setOsVer(PhoneInfoUtils.getOsVersion());
        HttpUserInfo userInfo = UserInfoManager.INSTANCE.getUserInfo();
        // Uid and token are set only when a user is stored; otherwise the request keeps whatever
        // the caller put there.
        if (userInfo != null) {
            req.setUid(userInfo.getUid());
            req.setToken(userInfo.getToken());
        }
        Gson gson = new GsonBuilder().create();
        // Serialization must come after every setter above, or the filled fields would not be in
        // the encrypted JSON.
        String json_str = gson.toJson(req);
        CipherHelper cipher = CipherHelper.INSTANCE;
        // A new key is generated per request and put in params next to the ciphertext, so each
        // body is encrypted under its own key.
        String key = cipher.generateKey();
        params.put(HeaderKeys.KEY, key);
        // Base64.DEFAULT wraps lines at 76 characters and adds a trailing newline; this exact
        // string is both the body sent and the text that gets signed.
        String json = Base64.encodeToString(cipher.encryptPrimary(Utils.getApp(), key, json_str), Base64.DEFAULT);
        String sigPrefix = SignKeys.getPrimarySignKey();
        // The signature covers the Base64 string, so the body must not change after this point; an
        // empty result means no SIGN entry is added.
        String signKey = SignUtils.sign(json, sigPrefix);
        if (!TextUtils.isEmpty(signKey)) {
            params.put(HeaderKeys.SIGN, signKey);
        }
        // The app key comes from the primary API config, matching the primary cipher and primary
        // sign key used above.
        String iv_version = NetworkConfig.INSTANCE.getPrimaryApi().getAppKey();
        params.put(HeaderKeys.APP_KEY, iv_version);
        Call call = client.createBodyCall(backUrl.build().toString(), params, json);
        try {
            // execute blocks this executor thread until a response arrives or an IOException is
            // thrown.
            Response response = call.execute();
            ServerCallbackHelper.onBusinessResponse(context, apiUrl, response, clazz, callback);
        } catch (IOException e) {
            e.printStackTrace();
            // The class is compared exactly: a plain SocketTimeoutException maps to -18, while a
            // subclass or a ConnectException falls to -11.
            if (e.getClass().equals(SocketTimeoutException.class)) {
                reportError(apiUrl, callback, -18);
            } else {
                reportError(apiUrl, callback, -11);
            }
        }
    }

    /**
     * 采用备用加密方式
     */
    private void postWithAltCipher(String url, RequestCallback apiCallback, BaseRequest req, Class clazz) {
        // 网络状态判断
        if (!NetworkUtils.isNetworkAvailable(context)) {
            reportError(url, apiCallback, -17);
            return;
        }

        HttpUrl builder = HttpUrl.parse(url);
        if (builder == null) {
            // A URL that HttpUrl cannot parse ends the call here without invoking the callback.
            return;
        }
        HttpUrl.Builder backUrl = builder.newBuilder();
        Map<String, String> params = new HashMap<>();
        req.setDid(DeviceInfoUtils.getDeviceId(context));
        HttpInstallInfoBean bean = getInstallInfo();
        if (!TextUtils.isEmpty(bean.getUtmSource())) {
            req.setCnl(bean.getCnl());
            req.setPCnl(bean.getPCnl());
            req.setUtmSource(bean.getUtmSource());
            req.setUtmCampaign(bean.getUtmCampaign());
            req.setUtmMedium(bean.getUtmMedium());
            req.setUtmContent(bean.getUtmContent());
            req.setUtmCountry(bean.getUtmCountry());
            req.setUtmCreativeId(bean.getUtmCreativeId());
        } else {
            req.setUtmSource(InstallInfoManager.INSTANCE.getUtmSource());
        }
        req.setGaid(DeviceInfoUtils.getGaid(context));
        req.setMcc(DeviceInfoUtils.getMcc(context));
        req.setMnc(DeviceInfoUtils.getMnc(context));
        req.setLang(DeviceInfoUtils.getLanguage(context));
        req.setCv(AppUtils.getAppVersionName());
        req.setTs(DeviceInfoUtils.getTimestamp());
        req.setPkg(AppUtils.getAppPackageName());
        req.setIsRooted(DeviceInfoUtils.isRooted(context));
        req.setIsVPNUsed(NetworkUtils.isVpnUsed());
        req.setPhoneBrand(PhoneInfoUtils.getBrand());
        req.setPhoneModel(PhoneInfoUtils.getModel());
        req.setOsVer(PhoneInfoUtils.getOsVersion());
        HttpUserInfo userInfo = UserInfoManager.INSTANCE.getUserInfo();
        if (userInfo != null) {
            req.setUid(userInfo.getUid());
            req.setToken(userInfo.getToken());
        }
        Gson gson = new GsonBuilder().create();
        String json_str = gson.toJson(req);
        CipherHelper cipher = CipherHelper.INSTANCE;
        String key = cipher.generateKey();
        params.put(HeaderKeys.KEY, key);
        // Uses encryptAlt with the same per-request key; the resulting Base64 text is signed with
        // the default sign key below.
        String data = Base64.encodeToString(cipher.encryptAlt(Utils.getApp(), key, json_str), Base64.DEFAULT);
        String sigPrefix = SignKeys.getDefaultSignKey();
        String sign = SignUtils.sign(data, sigPrefix);
        if (!TextUtils.isEmpty(sign)) {
            params.put(HeaderKeys.SIGN, sign);
        }
        String pc = NetworkConfig.INSTANCE.getDefaultApi().getAppKey();
        params.put(HeaderKeys.APP_KEY, pc);
        Call call = client.createBodyCall(backUrl.build().toString(), params, data);
        try {
            Response response = call.execute();
            // Unlike the primary path, the response is handled by onCommonResponse.
            ServerCallbackHelper.onCommonResponse(context, url, response, clazz, apiCallback);
        } catch (IOException e) {
            e.printStackTrace();
            if (e.getClass().equals(SocketTimeoutException.class)) {
                reportError(url, apiCallback, -18);
            } else {
                reportError(url, apiCallback, -11);
            }
        }
    }

    /**
     * 非加密请求，参数拼接在URL上
     */
    private void postFormRequest(String apiUrl, RequestCallback callback, Map fields, Class clazz) {
        // 网络状态判断
        if (!NetworkUtils.isNetworkAvailable(context)) {
            reportError(apiUrl, callback, -17);
            return;
        }
        HttpUrl builder = HttpUrl.parse(apiUrl);
        if (builder == null) {
            // A URL that HttpUrl cannot parse ends the call here without invoking the callback.
            return;
        }

        HttpUrl.Builder backUrl = builder.newBuilder();
        Map<String, String> params = new HashMap<>();
        // Unlike the encrypted paths, only a subset of device fields goes here, as addQueryParameter calls
        // on the URL; there is no gaid, timestamp, uid or token.
        HttpInstallInfoBean bean = getInstallInfo();
        if (!TextUtils.isEmpty(bean.getUtmSource())) {
            backUrl.addQueryParameter("cnl", bean.getCnl());
            backUrl.addQueryParameter("pcnl", bean.getPCnl());
            backUrl.addQueryParameter("utm_source", bean.getUtmSource());
        } else {
            // Only utm_source is added in this branch; cnl and pcnl are left out of the URL.
            backUrl.addQueryParameter("utm_source", InstallInfoManager.INSTANCE.getUtmSource());
        }
        backUrl.addQueryParameter("did", DeviceInfoUtils.getDeviceId(context));
        backUrl.addQueryParameter("mcc", DeviceInfoUtils.getMcc(context));
        backUrl.addQueryParameter("mnc", DeviceInfoUtils.getMnc(context));
        backUrl.addQueryParameter("lang", DeviceInfoUtils.getLanguage(context));
        backUrl.addQueryParameter("cv", AppUtils.getAppVersionName());
        backUrl.addQueryParameter("pkg", AppUtils.getAppPackageName());
        // Caller fields are appended after the device fields, and addQueryParameter appends rather
        // than replaces, so a caller key "did" yields two did parameters.
        Iterator iterator = fields.entrySet().iterator();
        // The default API app key is carried in params, not in the URL.
        String deadline = NetworkConfig.INSTANCE.getDefaultApi().getAppKey();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            backUrl.addQueryParameter(key, value);
        }
        params.put(HeaderKeys.APP_KEY, deadline);
        // createQueryCall gets only the rebuilt URL and params, with no body string.
        Call call = client.createQueryCall(backUrl.build().toString(), params);
        try {
            Response response = call.execute();
            ServerCallbackHelper.onCommonResponse(context, apiUrl, response, clazz, callback);
        } catch (IOException e) {
            e.printStackTrace();
            // Every IOException, timeouts included, maps to -11 on this path, unlike the other
            // workers, which report -18 for timeouts.
            reportError(apiUrl, callback, -11);
        }
    }

    /**
     * post方式直接发送字符串请求
     */
    private void postJsonRequest(String url, RequestCallback callback, BaseRequest req, Class clazz) {
        // 网络状态判断
        if (!NetworkUtils.isNetworkAvailable(context)) {
            reportError(url, callback, -17);
            return;
        }

        HttpUrl builder = HttpUrl.parse(url);
        if (builder == null) {
            return;
        }
        HttpUrl.Builder backUrl = builder.newBuilder();
        Gson gson = new GsonBuilder().create();
        String json_str = gson.toJson(req);
        // Null params means no key, signature or app key entries accompany this body.
        Call call = client.createBodyCall(backUrl.build().toString(), null, json_str);
        try {
            Response response = call.execute();
            ServerCallbackHelper.onCommonResponse(context, url, response, clazz, callback);
        } catch (IOException e) {
            e.printStackTrace();
            if (e.getClass().equals(SocketTimeoutException.class)) {
                reportError(url, callback, -18);
            } else {
                reportError(url, callback, -11);
            }
        }
    }

    /**
     * 回调网络请求错误信息
     */
    private <TResult> void reportError(String apiUrl, @NonNull RequestCallback<TResult> callback, int errId) {
        // Only the code is set; every other field of the result keeps its default.
        HttpResult<TResult> result = new HttpResult<>();
        result.setCode(errId);
        // The failing URL is passed along with the result so the delivery step can tie the error
        // to its endpoint.
        ServerCallbackHelper.deliver(context, apiUrl, result, callback);
    }

    /**
     * 回调错误码
     */
    private <TResult> void notifyFailure(@NonNull RequestCallback<TResult> callback, int code) {
        HttpResult<TResult> result = new HttpResult<>();
        result.setCode(code);
        ServerCallbackHelper.postResult(context, result, callback);
    }

    /**
     * 获取安装渠道信息
     */
    @NonNull
    public HttpInstallInfoBean getInstallInfo() {
        // Falls back to an empty bean so callers can call getters without a null check;
        // TextUtils.isEmpty treats a null utm source as empty, which sends the workers to the
        // InstallInfoManager branch.
        HttpInstallInfoBean cnlBean = InstallInfoManager.INSTANCE.getInstallInfo();
        return cnlBean != null ? cnlBean : new HttpInstallInfoBean();
    }
}
