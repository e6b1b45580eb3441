package com.bramerel.networklibrary.http.librequest;

import com.bramerel.networklibrary.http.librequest.task.BaseResult;

/**
 * {@link HttpResult} 的变体，数据设置标志由独立字段 flagged 维护。
 */
public class FlaggedHttpResult<TResult> extends HttpResult<TResult> {

    /**
     * The overrides here never update the parent's private dataSet flag, so only this field
     * decides isDataSet.
     */
    private boolean flagged = false;

    /**
     * {@inheritDoc}
     * <p>
     * 仅依赖内部 flagged
     * </p>
     */
    @Override
    public boolean isDataSet() {
        // setData and setDataWithResponse are not overridden: they change only the parent's flag,
        // which this method ignores.
        return this.flagged;
    }

    /**
     * {@inheritDoc}
     * <p>
     * 同时置 flagged
     * </p>
     * @param errorCode 错误码
     * @param transObj 业务数据对象
     * @param msg 服务器返回消息
     * @return 当前对象
     */
    @Override
    public FlaggedHttpResult<TResult> setResult(int errorCode, TResult transObj, String msg) {
        this.flagged = true;
        // Goes through the setters because the parent's fields are private; none of these setters
        // changes the parent's flag.
        setCode(errorCode);
        putData(transObj);
        setMessage(msg);
        return this;
    }

    /**
     * {@inheritDoc}
     * <p>
     * 将 flagged 置为 true
     * </p>
     * @param sourceResult 源数据
     * @return 当前对象
     */
    @Override
    public FlaggedHttpResult<TResult> copyFrom(BaseResult<TResult> sourceResult) {
        this.flagged = true;
        setCode(sourceResult.getCode());
        putData(sourceResult.getData());
        setMessage(sourceResult.getMessage());
        return this;
    }

    /**
     * {@inheritDoc}
     * <p>
     * 将 flagged 置为 false
     * </p>
     * @return 当前对象
     */
    @Override
    public FlaggedHttpResult<TResult> resetDataSet() {
        this.flagged = false;
        return this;
    }

    /**
     * {@inheritDoc}
     * <p>
     * 将 flagged 置为参数
     * </p>
     * @param dataSet 是否已设置业务数据对象
     */
    @Override
    public void setDataSet(boolean dataSet) {
        this.flagged = dataSet;
    }
}
