/*
 * Defines integer result codes carried in a result's error field. Some come from the server, and
 * negative ones are set locally when a response is missing, empty or cannot be parsed. isKnownCode
 * tells whether a code belongs to a fixed subset of these. The helper that posts results calls
 * isKnownCode after it notifies its listener for a few codes.
 */
package com.bramerel.networklibrary.http.constants;

/**
 * HTTP response result codes.
 */
public class ResultCode {
    /**
     * Matches the initial errorCode of a new HttpResult, so a result whose code was never set
     * still counts as known.
     */
    public static final int CODE_UNSET = -1;
    /**
     * HttpResult.isSuccess compares against this same value, 0.
     */
    public static final int CODE_SUCCESS = 0;

    public static final int CODE_MINUS_9999 = -9999;
    public static final int CODE_MINUS_11 = -11;
    public static final int CODE_MINUS_12 = -12;
    // Response or response body missing
    public static final int CODE_NO_RESPONSE = -13;
    public static final int CODE_MINUS_16 = -16;
    // Response body could not be parsed
    public static final int CODE_PARSE_FAILED = -15;
    /**
     * isKnownCode does not check this value, so -18 returns false.
     */
    public static final int CODE_MINUS_18 = -18;
    public static final int CODE_MINUS_17 = -17;
    // Response body empty after reading
    public static final int CODE_EMPTY_BODY = -14;

    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int ACTION_BIND_PHONE = 8;
    public static final int CODE_9 = 9;
    public static final int GRACE_PERIOD = 21;
    public static final int CODE_23 = 23;
    public static final int CODE_24 = 24;
    public static final int CODE_22 = 22;
    /**
     * Shares the value 27 with CODE_27, so isKnownCode accepts it through the CODE_27 check.
     */
    public static final int CODE_27_ALT = 27;
    public static final int CODE_27 = 27;
    public static final int CODE_26 = 26;
    public static final int CODE_29 = 29;
    public static final int CODE_31 = 31;
    public static final int CODE_32 = 32;
    public static final int CODE_33 = 33;
    public static final int CODE_34 = 34;
    public static final int CODE_35 = 35;
    /**
     * isKnownCode does not check 71 and returns false for it; the same holds for 61, 62, 87 and 82
     * below.
     */
    public static final int CODE_71 = 71;
    public static final int CODE_72 = 72;
    public static final int CODE_61 = 61;
    public static final int CODE_62 = 62;
    public static final int CODE_42 = 42;
    public static final int CODE_87 = 87;
    public static final int CODE_82 = 82;

    /**
     * Whether the code is one of the recognised result codes.
     */
    public static boolean isKnownCode(int code) {
        if (code == CODE_UNSET) {
            return true;
        }
        if (code == CODE_MINUS_9999) {
            return true;
        }
        if (code == CODE_SUCCESS) {
            return true;
        }
        if (code == CODE_MINUS_11) {
            return true;
        }
        if (code == CODE_MINUS_12) {
            return true;
        }
        if (code == CODE_NO_RESPONSE) {
            return true;
        }
        if (code == CODE_PARSE_FAILED) {
            return true;
        }
        if (code == CODE_MINUS_17) {
            return true;
        }
        if (code == CODE_MINUS_16) {
            return true;
        }
        if (code == CODE_EMPTY_BODY) {
            return true;
        }

        // Positive codes come from the server's error field; only the ones compared below count as
        // known.
        if (code == CODE_1) {
            return true;
        }
        if (code == CODE_2) {
            return true;
        }
        if (code == CODE_3) {
            return true;
        }
        if (code == CODE_4) {
            return true;
        }
        if (code == CODE_5) {
            return true;
        }
        if (code == CODE_6) {
            return true;
        }
        if (code == CODE_7) {
            return true;
        }
        if (code == ACTION_BIND_PHONE) {
            return true;
        }
        if (code == CODE_9) {
            return true;
        }
        if (code == GRACE_PERIOD) {
            return true;
        }
        if (code == CODE_22) {
            return true;
        }
        if (code == CODE_27) {
            return true;
        }
        if (code == CODE_23) {
            return true;
        }
        if (code == CODE_24) {
            return true;
        }
        if (code == CODE_26) {
            return true;
        }
        if (code == CODE_29) {
            return true;
        }
        if (code == CODE_31) {
            return true;
        }
        if (code == CODE_32) {
            return true;
        }
        if (code == CODE_33) {
            return true;
        }
        if (code == CODE_34) {
            return true;
        }
        if (code == CODE_35) {
            return true;
        }

        if (code == CODE_42) {
            return true;
        }

        if (code == CODE_72) {
            return true;
        }

        return false;
    }
}
