package com.bramerel.networklibrary.http.librequest.task;

import com.bramerel.networklibrary.http.librequest.HttpResult;

/** Receives the one result of a stack B request on the main thread. */
public interface ResultCallback<TResult> {
    void onResult(HttpResult<TResult> result);
}
