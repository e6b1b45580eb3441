/*
 * Callback with three outcomes that take no arguments: success, retry and failure.
 */
package com.bramerel.editor.server;

/**
 * @Description: 结果监听接口
 */

public interface ResultListener {
    void onSuccess();
    void onRetry();
    void onFailure();
}
