package com.hk.garbelix.util;

import app.common.TaskExecutor;

/**
 * Background work on the shared pool of TaskExecutor.
 */
public class ThreadPoolUtils {

    public static void execute(Runnable runnable) {
        TaskExecutor.Companion.getInstance().getExecutor().execute(runnable);
    }
}
