/*
 * The three outcomes a request can report: success, failure, or that a retry is needed.
 */
package com.bramerel.networklibrary.http.librequest;

public interface RequestCallback {
    /**
     * 成功
     */
    void onSuccess();

    /**
     * 失败
     */
    void onFailure();

    /**
     * 需要重试
     */
    void onRetry();
}
