package com.bramerel.editor.task;

/**
 * This is varargs. DeviceUtil always passes exactly one value, the advertising ID.
 */
public interface OnSuccessListener<TResult> {
    /**
     * Called when the Task is successfully completed.
     *
     * @param vars execution result.
     */
    void onSuccess(TResult... vars);
}
