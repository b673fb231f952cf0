// Stand-in for a Play services pending result: the work runs off the main thread; await blocks for it, a callback gets it on the main thread.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class PendingResult<R extends Result> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Future<R> future;

    public PendingResult(Callable<R> work) {
        this.future = EXECUTOR.submit(work);
    }

    public R await(long time, TimeUnit unit) {
        try {
            return future.get(time, unit);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // This stub waits at most 60 seconds and then the callback never runs; Play
                // services sets no such limit here.
                final R result = await(60, TimeUnit.SECONDS);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        });
    }
}
