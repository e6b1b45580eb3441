package com.bramerel.editor.task;

/**
 * Outcome of a server task: success flag, the data, the error code and the message.
 */
public abstract class TaskResult<TResult> {

    public abstract boolean isSuccess();

    public abstract TResult getData();

    public abstract int getErrorCode();

    public abstract String getMessage();

    public abstract void setData(TResult data);

    public abstract void setErrorCode(int errorCode);
}
