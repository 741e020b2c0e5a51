package com.dorlalio.im.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One worker thread, so database writes and reads run in the order they were asked for.
 */
public class IMThreadPoolManager {

    private static final IMThreadPoolManager sInstance = new IMThreadPoolManager();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public static IMThreadPoolManager getInstance() {
        return sInstance;
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
