package com.bramerel.networklibrary.http.librequest.task;

/** The callback HttpRequester's callers pass: one {@link ResultCallback#onResult} per request. */
public interface RequestCallback<TResult> extends ResultCallback<TResult> {
}
