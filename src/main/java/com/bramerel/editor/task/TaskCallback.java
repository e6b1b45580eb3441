package com.bramerel.editor.task;

/**
 * Told the outcome of a server task.
 */
public interface TaskCallback<TResult> {
    void onResult(TaskResult<TResult> result);
}
