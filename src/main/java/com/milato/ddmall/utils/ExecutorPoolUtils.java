/*
 * One app-wide cached thread pool: idle threads are reused, and a new thread is created whenever
 * none is free, with no upper bound.
 */
package com.milato.ddmall.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池
 */
public class ExecutorPoolUtils {

    private static ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    /**
     * 在缓存线程池中执行任务
     */
    public static void cashedExecute(Runnable runnable) {
        cachedThreadPool.execute(runnable);
    }
}
