/*
 * Turns an okhttp Response into an HttpResult and hands it to a ResultCallback on the main thread.
 * Both entry points follow the same ladder. A missing response or body gives CODE_NO_RESPONSE, and
 * a non-2xx status becomes the code itself. The body is then read, and decrypted when a cipher
 * header is present. An empty body gives CODE_EMPTY_BODY, a failed Gson parse gives
 * CODE_PARSE_FAILED, and otherwise the parsed result is delivered. postResult first reports
 * selected codes to one static listener shared by every call, then invokes the callback.
 */
package com.bramerel.networklibrary.http.librequest;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bramerel.networklibrary.common.util.ErrorHandler;
import com.bramerel.networklibrary.common.util.ThreadUtils;
import com.bramerel.networklibrary.common.util.cipher.ResponseCipher;
import com.bramerel.networklibrary.http.constants.ResultCode;
import com.bramerel.networklibrary.http.librequest.constants.HeaderConstants;
import com.bramerel.networklibrary.http.librequest.task.ResultCallback;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns okhttp responses into {@link HttpResult} objects and hands them to the callback.
 */
public class ServerCallbackHelper {
    private static String TAG = "ServerCallbackHelper";


    /**
     * Receives a few server codes picked out in postResult, after any mapping, such as 5 arriving
     * as 6.
     */
    public interface ResultCodeListener {
        void onCode(int code);
    }

    /**
     * One listener for all calls; null means no code is reported. postResult reads it on the main
     * thread when the task runs, not when the task is posted.
     */
    private static ResultCodeListener listener;

    public static void setListener(ResultCodeListener listener) {
        ServerCallbackHelper.listener = listener;
    }

    /**
     * clazz is the type of the data field. With clazz = User.class, a body such as
     * {"error":0,"data":{...},"msg":"ok"} is parsed into an HttpResult whose data is a User.
     */
    public static <TResult> void onCommonResponse(@NonNull Context context,
                                                  String scene,
                                                  Response response,
                                                  Class clazz,
                                                  ResultCallback<TResult> callback) {
        // Returns before the body is touched, so nothing is read or delivered when no callback is
        // given.
        if (callback == null) {
            return;
        }
        // Used only on the failure paths; its code stays -1 until setCode runs.
        HttpResult<TResult> result = new HttpResult<>();
        if (response == null || response.body() == null) {
            result.setCode(ResultCode.CODE_NO_RESPONSE);
            deliver(context, scene, result, callback);
            return;
        }

        // With a 404, for example, the code becomes 404, which isKnownCode rejects.
        if (!response.isSuccessful()) {
            result.setCode(response.code());
            // Reads and decrypts the error body as the message, so the body stream is consumed on
            // this path.
            result.setMessage(decryptBody(context, response, "http_common"));
            deliver(context, scene, result, callback);
            return;
        }

        String json = decryptBody(context, response, "http_common");
        // isEmpty is also true for null, so a read or decrypt exception, which makes decryptBody
        // return null, is reported as CODE_EMPTY_BODY rather than as a parse failure.
        if (TextUtils.isEmpty(json)) {
            result.setCode(ResultCode.CODE_EMPTY_BODY);
            deliver(context, scene, result, callback);
            return;
        }
        HttpResult<TResult> parsed = null;
        try {
            // getParameterized builds the type HttpResult<clazz> so that Gson can fill data with
            // clazz; a malformed body throws and leaves parsed null.
            parsed = new Gson().fromJson(json, TypeToken.getParameterized(HttpResult.class, clazz).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (parsed == null) {
            result.setCode(ResultCode.CODE_PARSE_FAILED);
            deliver(context, scene, result, callback);
            return;
        }


        deliver(context, scene, parsed, callback);
    }


    /**
     * Differs from onCommonResponse in two ways. On a non-2xx status the message is the HTTP
     * status text and the body is not read. Decryption uses the business cipher.
     */
    public static <TResult> void onBusinessResponse(@NonNull Context context,
                                                    String scene,
                                                    Response response,
                                                    Class clazz,
                                                    ResultCallback<TResult> callback) {
        if (callback == null) {
            return;
        }
        HttpResult<TResult> result = new HttpResult<>();
        if (response == null || response.body() == null) {
            result.setCode(ResultCode.CODE_NO_RESPONSE);

            deliver(context, scene, result, callback);
            return;
        }

        if (!response.isSuccessful()) {
            result.setCode(response.code());
            result.setMessage(response.message());
            deliver(context, scene, result, callback);
            return;
        }

        String json = decryptBody(context, response, "http_business");
        if (TextUtils.isEmpty(json)) {
            result.setCode(ResultCode.CODE_EMPTY_BODY);

            deliver(context, scene, result, callback);
            return;
        }

        HttpResult<TResult> parsed = null;
        try {
            parsed = new Gson().fromJson(json, TypeToken.getParameterized(HttpResult.class, clazz).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (parsed == null) {
            result.setCode(ResultCode.CODE_PARSE_FAILED);

            deliver(context, scene, result, callback);
            return;
        }


        deliver(context, scene, parsed, callback);
    }


    /**
     * Reads the body as plain text, or decrypts it when the cipher header is present.
     */
    private static String decryptBody(Context context, Response response, String feature) {
        // Without the cipher header the body is returned as plain text. With it, the raw body
        // bytes are Base64-decoded and then decrypted using the header value, by decryptCommon
        // when feature is "http_common" and by decryptBusiness otherwise. Any exception yields
        // null. The body can be read only once per response.
        String res = null;
        if (response == null) {
            return res;
        }
        try {
            String header = response.header(HeaderConstants.CIPHER_HEADER);
            if (TextUtils.isEmpty(header)) {
                res = response.body().string();
            } else {
                ResponseBody body = response.body();
                if (body != null) {
                    res = feature.equals("http_common") ? ResponseCipher.instance.decryptCommon(context, header, Base64.decode(body.bytes(), Base64.DEFAULT)) : ResponseCipher.instance.decryptBusiness(context, header, Base64.decode(body.bytes(), Base64.DEFAULT));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static <TResult> void deliver(@NonNull Context context, String scene, HttpResult<TResult> result, ResultCallback<TResult> callback) {
        postResult(context, result, callback);
    }

    /**
     * Codes 5 and 6 both notify the listener with 6, while 9, 1 and 72 are passed on unchanged,
     * and -17 goes to ErrorHandler instead. The callback still receives the original code, so a
     * server code 5 reaches the listener as 6 and onResult as 5.
     */
    public static <TResult> void postResult(@NonNull Context context, HttpResult<TResult> result, ResultCallback<TResult> callback) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {

                switch (result.getCode()) {
                    case ResultCode.CODE_5:
                    case ResultCode.CODE_6:
                        // both codes are reported as 6
                        if (listener != null)
                            listener.onCode(ResultCode.CODE_6);
                        break;
                    case ResultCode.CODE_9:
                        if (listener != null)
                            listener.onCode(ResultCode.CODE_9);
                        break;
                    case ResultCode.CODE_1:
                        if (listener != null)
                            listener.onCode(ResultCode.CODE_1);
                        break;
                    case ResultCode.CODE_MINUS_17:
                        ErrorHandler.handle(context);
                        break;

                    case ResultCode.CODE_72:
                        if (listener != null)
                            listener.onCode(ResultCode.CODE_72);
                        break;
                }

                if (!ResultCode.isKnownCode(result.getCode())) {
                    TextUtils.isEmpty(result.getMessage());
                }

                // Checked again because postResult is public and may be called without the null
                // check done in the entry points.
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }
}
