/*
 * Adds to ServerResponse a flag that records whether the response has been filled. fill and
 * fillFrom copy a code, result and message and set the flag, reset clears only the flag, and
 * setExecuted sets it directly.
 */
package com.bramerel.editor.server;

import com.bramerel.editor.task.Task;

/**
 * 服务器返回
 *
 */

public class ResponseResult<TResult> extends ServerResponse<TResult> {
    private boolean flagged = false;


    public ResponseResult() {
        super();
    }




    @Override
    public boolean isExecuted() {
        return flagged;
    }


    /**
     * 根据提供的值填充
     *
     * @param code    返回码
     * @param result  结果
     * @param message 返回描述
     */
    @Override
    public ResponseResult<TResult> fill(int code, TResult result, String message) {
        flagged = true;
        setCode(code);
        setResult(result);
        setMessage(message);
        return this;
    }

    /**
     * 根据提供的任务进行填充
     *
     * @param task
     */
    @Override
    public ResponseResult<TResult> fillFrom(Task<TResult> task) {
        flagged = true;
        setCode(task.getCode());
        setResult(task.getResult());
        setMessage(task.getMessage());
        return this;
    }

    /**
     * 设置为缺省值（未执行）
     */
    @Override
    public ResponseResult<TResult> reset() {
        // Code, result and message keep their last values here, so callers have to check
        // isExecuted before trusting them.
        flagged = false;

        return this;
    }

    /**
     * 影响是否执行
     *
     * @param flag
     */
    @Override
    public void setExecuted(boolean flag) {
        flagged = flag;
    }


}
