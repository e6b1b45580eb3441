/*
 * Holds the failure code -1 as a static field that is not final.
 */
package com.bramerel.editor.task;

public class TaskCode {
    public static int FAILURE = -1;
}
