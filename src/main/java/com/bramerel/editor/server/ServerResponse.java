package com.bramerel.editor.server;

import com.google.gson.annotations.SerializedName;
import com.bramerel.editor.task.TaskResult;

/**
 * Gson-mapped server reply with error, data and msg on top of TaskResult, plus a dataSet flag and
 * the okhttp3 Call. Several members are aliases: setCode, getCode, setResult(TResult), isExecuted,
 * setExecuted and fill delegate to the primary setters. A fresh instance has code -1, so it reads
 * as a failure until a code is set.
 */
public class ServerResponse<TResult> extends TaskResult<TResult> {
    @SerializedName("error")
    private int errorCode = -1;
    @SerializedName("data")
    public TResult data = null;
    @SerializedName("msg")
    private String message = null;

    /**
     * Set by setResult, copyFrom, fillFrom and withData; cleared by reset and setDataAndCall;
     * setData and setErrorCode leave it unchanged.
     */
    private boolean dataSet = false;
    private okhttp3.Call call = null;

    public ServerResponse<TResult> reset() {
        dataSet = false;
        return this;
    }

    public void setCall(okhttp3.Call call) {
        this.call = call;
    }

    @Override
    public void setData(TResult data) {
        this.data = data;
    }

    public boolean isDataSet() {
        return dataSet;
    }

    @Override
    public TResult getData() {
        return data;
    }

    @Override
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public ServerResponse<TResult> setResult(int errorCode, TResult data, String message) {
        dataSet = true;
        this.errorCode = errorCode;
        this.data = data;
        this.message = message;
        return this;
    }

    public void setCode(int code) { setErrorCode(code); }

    public int getCode() { return getErrorCode(); }

    /**
     * Same as setData; the three-argument setResult also sets dataSet.
     */
    public void setResult(TResult result) { this.data = result; }

    public boolean isExecuted() { return isDataSet(); }

    public void setExecuted(boolean flag) { setDataSet(flag); }

    public ServerResponse<TResult> fill(int code, TResult result, String message) { return setResult(code, result, message); }

    /**
     * Copies code, result and message from the task and marks dataSet.
     */
    public ServerResponse<TResult> fillFrom(com.bramerel.editor.task.Task<TResult> task) { return setResult(task.getCode(), task.getResult(), task.getMessage()); }

    /**
     * Copies all three values from another result and marks dataSet; another must not be null.
     */
    public ServerResponse<TResult> copyFrom(TaskResult<TResult> another) {
        dataSet = true;
        this.errorCode = another.getErrorCode();
        this.data = another.getData();
        this.message = another.getMessage();
        return this;
    }

    public void setDataSet(boolean dataSet) {
        this.dataSet = dataSet;
    }

    public okhttp3.Call getCall() {
        return call;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean isSuccess() {
        // For example, error 0 gives true, while -1, -11 or -17 give false.
        return errorCode == ResultCode.SUCCESS;
    }

    public ServerResponse<TResult> withData(TResult data) {
        dataSet = true;
        this.data = data;
        return this;
    }

    /**
     * Stores data and call but clears dataSet, unlike withData, which sets it.
     */
    public ServerResponse<TResult> setDataAndCall(TResult data, okhttp3.Call call) {
        this.dataSet = false;
        this.data = data;
        this.call = call;
        return this;
    }
}
