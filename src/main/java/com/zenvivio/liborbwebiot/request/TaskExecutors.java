package com.zenvivio.liborbwebiot.request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The thread pool for connection tasks, apart from requests so a slow connect blocks none. */
public final class TaskExecutors {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private TaskExecutors() {
    }

    public static ExecutorService executor() {
        return EXECUTOR;
    }
}
