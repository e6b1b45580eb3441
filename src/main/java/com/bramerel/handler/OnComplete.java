/*
 * Callback with no arguments, invoked to signal that some work has finished.
 */
package com.bramerel.handler;

public interface OnComplete {
    void onComplete();
}
