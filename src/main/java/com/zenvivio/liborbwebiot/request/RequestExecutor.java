package com.zenvivio.liborbwebiot.request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The thread pool for the SDK's requests and log uploads. */
public final class RequestExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private RequestExecutor() {
    }

    public static ExecutorService instance() {
        return EXECUTOR;
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
