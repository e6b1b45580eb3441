package com.bramerel.networklibrary.http.librequest;

import com.google.gson.annotations.SerializedName;
import com.bramerel.networklibrary.http.librequest.task.BaseResult;

import okhttp3.Call;

/**
 * HTTP response built-in implementation of
 * {@link BaseResult}, with a flag telling whether data was set explicitly.
 */
public class HttpResult<TResult> extends BaseResult<TResult> {
    /**
     * Response code. 0 means success.
     */
    @SerializedName("error")
    private int errorCode = -1;
    /**
     * Response data.
     */
    @SerializedName("data")
    public TResult data = null;
    /**
     * Response message.
     */
    @SerializedName("msg")
    private String message = null;

    /**
     * Whether data is set.
     */
    private boolean dataSet = false;
    /**
     * Network object attached to this result.
     */
    private Call rawResponse = null;

    /**
     * Clears the data-set flag.
     */
    public HttpResult<TResult> resetDataSet() {
        this.dataSet = false;
        return this;
    }

    /**
     * Set the attached network object.
     */
    public void setResponse(Call rawResponse) {
        this.rawResponse = rawResponse;
    }

    /**
     * Unlike setData, this leaves the data-set flag unchanged.
     */
    @Override
    public void putData(TResult data) {
        this.data = data;
    }

    /**
     * Becomes true through setResult, copyFrom, setData or setDataSet(true); putData and setCode
     * never set it.
     */
    public boolean isDataSet() {
        return this.dataSet;
    }

    @Override
    public TResult getData() {
        return this.data;
    }

    @Override
    public void setCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public int getCode() {
        return this.errorCode;
    }

    /**
     * Null until setResult, copyFrom or setMessage runs, or Gson fills msg.
     */
    @Override
    public String getMessage() {
        return this.message;
    }

    /**
     * Set the error code, data and message, and mark data as set.
     */
    public HttpResult<TResult> setResult(int errorCode, TResult data, String msg) {
        this.dataSet = true;
        this.errorCode = errorCode;
        this.data = data;
        this.message = msg;
        return this;
    }

    /**
     * Copy code, data and message from another result, and mark data as set.
     */
    public HttpResult<TResult> copyFrom(BaseResult<TResult> sourceResult) {
        // sourceResult must not be null; null data from the source still marks data as set.
        this.dataSet = true;
        this.errorCode = sourceResult.getCode();
        this.data = sourceResult.getData();
        this.message = sourceResult.getMessage();
        return this;
    }

    /**
     * Set data-set flag.
     */
    public void setDataSet(boolean dataSet) {
        this.dataSet = dataSet;
    }

    /**
     * Get the attached network object.
     */
    public Call getResponse() {
        return this.rawResponse;
    }

    /**
     * Set the response message.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean isSuccess() {
        // Compares with 0 directly; the initial -1 and any HTTP status stored in errorCode count
        // as failure.
        return this.errorCode == 0;
    }

    /**
     * Set the data and mark data as set.
     */
    public HttpResult<TResult> setData(TResult data) {
        this.dataSet = true;
        this.data = data;
        return this;
    }

    /**
     * Fill data and network object; the data-set flag is cleared.
     */
    public HttpResult<TResult> setDataWithResponse(TResult data, Call response) {
        // Clears the flag even when data is non-null, so isDataSet reports false after this call.
        this.dataSet = false;
        this.data = data;
        this.rawResponse = response;
        return this;
    }

}
