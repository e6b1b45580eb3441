package com.bramerel.editor.task;

import androidx.annotation.NonNull;

/**
 * Interface for definition of a callback to be invoked when a {@link
 * Task} is complete.
 */
public interface OnCompleteListener<TResult> {
    /**
     * Called when the Task is complete.
     *
     * @param task the completed Task.
     */
    void onComplete(@NonNull Task<TResult> task);
}
