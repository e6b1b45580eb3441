/*
 * Declares integer message codes, negative, zero and positive, and two checks on them. isSuccess
 * accepts only 0. isKnownCode tells whether a value is one of the codes it lists by name. Several
 * constants share no pattern in their numbering, such as 8 and 21 named as statuses among the
 * codes, so a caller must go by the constant and not by its neighbours.
 */
package com.bramerel.editor.server.constants;

/**
 * 消息码
 */
public class ResponseCode {

    public static final int CODE_0 = 0;

    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;

    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    /**
     * STATUS_PREPARED and STATUS_ACTIVE share the same number space as the codes, so 8 and 21
     * count as known codes in isKnownCode.
     */
    public static final int STATUS_PREPARED = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_22 = 22;
    public static final int STATUS_ACTIVE = 21;
    public static final int CODE_23 = 23;
    public static final int CODE_24 = 24;
    public static final int CODE_26 = 26;
    public static final int CODE_27 = 27;
    /**
     * CODE_27_ALIAS has the same value as CODE_27, so the two cannot be told apart at runtime, and
     * either one passes isKnownCode through the CODE_27 test.
     */
    public static final int CODE_27_ALIAS = 27;
    public static final int CODE_29 = 29;
    public static final int CODE_31 = 31;
    public static final int CODE_32 = 32;
    public static final int CODE_33 = 33;
    public static final int CODE_34 = 34;
    public static final int CODE_35 = 35;
    public static final int CODE_42 = 42;
    public static final int CODE_71 = 71;
    public static final int CODE_72 = 72;
    public static final int CODE_61 = 61;
    public static final int CODE_62 = 62;

    public static final int CODE_87 = 87;

    public static final int CODE_NEG_13 = -13;
    public static final int CODE_NEG_12 = -12;
    public static final int CODE_NEG_11 = -11;

    public static final int CODE_NEG_14 = -14;
    public static final int CODE_NEG_15 = -15;
    public static final int CODE_NEG_16 = -16;
    public static final int CODE_NEG_17 = -17;
    public static final int CODE_NEG_18 = -18;

    public static final int CODE_NEG_1 = -1;

    /**
     * -9999 is listed in isKnownCode like the other negative codes, so it counts as known.
     */
    public static final int CODE_NEG_9999 = -9999;

    /**
     * 判断是否为已定义的消息码（-18、61、62、71、87 除外）
     */
    public static boolean isSuccess(int code) { return code == CODE_0; }

    /**
     * Compares the value against each named constant in turn, so the result is true for every
     * declared value except -18, 61, 62, 71 and 87. For example, 72 returns true, 71 returns
     * false, and an undeclared value such as 10 also returns false.
     */
    public static boolean isKnownCode(int code) {
        if (CODE_NEG_1 == code
                || CODE_NEG_9999 == code
                || CODE_0 == code
                || CODE_NEG_11 == code
                || CODE_NEG_12 == code
                || CODE_NEG_13 == code
                || CODE_NEG_14 == code
                || CODE_NEG_15 == code
                || CODE_NEG_16 == code
                || CODE_NEG_17 == code
                || CODE_1 == code
                || CODE_2 == code
                || CODE_3 == code
                || CODE_4 == code
                || CODE_5 == code
                || CODE_6 == code
                || CODE_7 == code
                || STATUS_PREPARED == code
                || CODE_9 == code
                || STATUS_ACTIVE == code
                || CODE_22 == code
                || CODE_27 == code
                || CODE_23 == code
                || CODE_24 == code
                || CODE_26 == code
                || CODE_29 == code
                || CODE_31 == code
                || CODE_32 == code
                || CODE_33 == code
                || CODE_34 == code
                || CODE_35 == code
                || CODE_42 == code
                || CODE_72 == code) {
            return true;
        }
        return false;
    }
}
