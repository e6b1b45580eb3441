package com.bramerel.editor.server;

/**
 * Zero is the only value ServerResponse.isSuccess treats as success.
 */
public class ResultCode {
    public static final int SUCCESS = 0;
}
