package com.bramerel.editor.task;

public abstract class Task<TResult> {

    /**
     * Indicates whether the task has completed.
     */
    public abstract boolean isComplete();

    /**
     * Returns the result of the asynchronous operation.
     */
    public abstract TResult getResult();

    /**
     * Returns the error that caused the asynchronous operation to fail.
     */
    public abstract String getError();

    /** The error message; the same as getError. */
    public String getMessage() { return getError(); }

    /**
     * The result and code are written through separate setters, so whoever completes the task sets
     * both.
     */
    public abstract void setResult(TResult result);

    public abstract void setCode(int code);

    public abstract int getCode();
}
