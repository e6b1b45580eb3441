package com.bramerel.editor.util;

import android.os.Process;

public final class ExecutorProvider {

    /**
     * shoelace lowers the priority of the thread that calls it. Only NORMAL_EXECUTOR installs this
     * callback.
     */
    private static class LowPriorityCallback implements com.lzh.easythread.shoelace_2 {
        @Override
        public void laverne(String s) {
        }

        @Override
        public void shoelace(String s) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        }

        @Override
        public void lefty(String s, Throwable throwable) {
        }
    }

    /**
     * The three pools are built when the class loads, each under its own name. AD_EXECUTOR and
     * HTTP_EXECUTOR get no priority callback.
     */
    private static final com.lzh.easythread.diaphone_2 NORMAL_EXECUTOR = com.lzh.easythread.diaphone_2
            .lefty_2
            .shoelace(6)
            .metathesis("yoadx_normal")
            .syvovex(10)
            .fentelio(new LowPriorityCallback())
            .laverne();

    public static com.lzh.easythread.diaphone_2 getNormalExecutor() {
        return NORMAL_EXECUTOR;
    }

    private static final com.lzh.easythread.diaphone_2 AD_EXECUTOR = com.lzh.easythread.diaphone_2
            .lefty_2
            .shoelace(6)
            .metathesis("yoadx")
            .syvovex(10)
            .laverne();

    public static com.lzh.easythread.diaphone_2 getAdExecutor() {
        return AD_EXECUTOR;
    }

    private static final com.lzh.easythread.diaphone_2 HTTP_EXECUTOR = com.lzh.easythread.diaphone_2
            .lefty_2
            .shoelace(6)
            .metathesis("http")
            .syvovex(10)
            .laverne();

    public static com.lzh.easythread.diaphone_2 getHttpExecutor() {
        return HTTP_EXECUTOR;
    }

}
