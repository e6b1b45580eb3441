package com.bramerel.networklibrary.http.librequest.task;

/** A result of stack B: server code, data and message. */
public abstract class BaseResult<TResult> {
    public abstract int getCode();

    public abstract void setCode(int code);

    public abstract TResult getData();

    public abstract void putData(TResult data);

    public abstract String getMessage();

    public abstract boolean isSuccess();
}
