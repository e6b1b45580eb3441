/*
 * Turns an OkHttp Response into a ServerResponse and hands it to a TaskCallback through the
 * handler from MainHandler. parse gives each failure stage its own code: -13 with no response or
 * body, the HTTP status and message when the status is not successful, -14 for an empty body, -15
 * when Gson returns null, and -16 for any exception. When the cipher header is present, the body
 * is Base64-decoded and then decrypted; otherwise the plain text is parsed. Every path that has a
 * callback ends in dispatch.
 */
package com.bramerel.editor.server;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bramerel.networklibrary.http.librequest.constants.HeaderConstants;
import com.bramerel.editor.server.constants.ResponseCode;
import com.bramerel.editor.task.TaskCallback;
import com.bramerel.editor.util.MainHandler;

import java.lang.reflect.Type;

import com.bramerel.networklibrary.common.util.cipher.ResponseCipher;
import okhttp3.Response;

/**
 * @Description: 数据解析
 */

public class ResponseHelper {


    public static <TResult> void dispatch(@NonNull final Context context,
                                          final String serviceName,
                                          final ServerResponse<TResult> response,
                                          final TaskCallback<TResult> callback) {
        // The callback runs later on the thread of the handler from MainHandler.getHandler(), not
        // inside parse, so callers must not expect the result to exist when parse returns.
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!ResponseCode.isSuccess(response.getCode()) && !TextUtils.isEmpty(response.getMessage())) {
                }
                //回调
                if (callback != null) {
                    callback.onResult(response);
                }
            }
        });

    }

    /**
     * 将服务器返回映射到任务
     *
     * @param context     上下文
     * @param serviceName 服务名
     * @param response    服务器返回
     * @param resultClass 对应的解析类型
     * @param callback    回调处理
     */
    public static <TResult> void parse(@NonNull final Context context,
                                       final String serviceName,
                                       final Response response,
                                       final Class resultClass,
                                       final TaskCallback<TResult> callback) {

        // 如果不设置回调时，不执行
        if (callback == null) return;
        //构建结果接口
        ServerResponse<TResult> result = new ServerResponse<>();
        //无返回
        if (response == null || response.body() == null) {
            // No response or no body: only the code is set, and the message stays empty.
            result.setCode(-13); // 服务器未响应
            dispatch(context, serviceName, result, callback);
            return;
        }
        //未获取成功
        if (!response.isSuccessful()) {
            // The HTTP status and reason phrase pass through unchanged, so callers can see
            // positive codes such as 404 beside the negative local codes.
            result.setCode(response.code());
            result.setMessage(response.message());
            dispatch(context, serviceName, result, callback);
            return;
        }

        //获取成功
        try {
            String responseEncryptKey = null;
            String responseBody = null;

            //获取返回的数据，提取出密钥，并解密得出结果
            String keyHeader = response.header(HeaderConstants.CIPHER_HEADER);
            if (TextUtils.isEmpty(keyHeader)) {
                //响应报文未加密
                responseBody = response.body().string();
                // This -14 stays only if parsing does not replace result. A body that parses into
                // a non-null ServerResponse overwrites it, a null parse result sets -15, and an
                // exception sets -16.
                result.setCode(-14); // 服务器未按要求加密返回数据
            } else {
                //获得响应密钥头
                responseEncryptKey = keyHeader;
                //解密响应内容
                responseBody = ResponseCipher.instance.decryptBusiness(context, responseEncryptKey, Base64.decode(response.body().bytes(), Base64.DEFAULT));
            }
            if (TextUtils.isEmpty(responseBody)) {
                //未获得返回数据
                result.setCode(-14); // 服务器返回空内容
                dispatch(context, serviceName, result, callback);
                return;
            }

            // 按 resultClass 构建带泛型参数的解析类型
            Gson gson = new Gson();
            // The type ServerResponse<resultClass> is built at run time so that Gson knows the
            // generic argument; for example, String.class gives ServerResponse<String>.
            Type type = TypeToken.getParameterized(ServerResponse.class, resultClass).getType();
            ServerResponse<TResult> r = gson.fromJson(responseBody, type);

            // Gson returns null for input such as the JSON literal null, so a body that is not
            // empty can still end with code -15.
            if (r == null) {
                result.setCode(-15); // JSON解析成功，但未能装配预期结果
            } else {
                result = r;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // result is still the object created at the start, since r is assigned only after a
            // successful parse; its code becomes -16, and its message stays unset.
            result.setCode(-16); // 解析过程中出现异常
        }
        //调用分发，执行回调机制
        dispatch(context, serviceName, result, callback);
    }
}
