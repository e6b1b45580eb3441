/*
 * Callback receiving any number of results of one type in a single call.
 */
package com.bramerel.iap.listener;

public interface ResultListener<TResult> {

    void onResult(TResult... results);
}
