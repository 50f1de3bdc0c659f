// Stand-in for the QN scale SDK class com.yolanda.health.qnblesdk.utils.WeakAsyncTask, which no
// registry serves: a background task that holds its target only weakly.
package com.yolanda.health.qnblesdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * onPreExecute runs on the calling thread, doInBackground on a background thread and
 * onPostExecute on the main thread. Each step is skipped once the target has been collected.
 */
public abstract class WeakAsyncTask<Params, Progress, Result, WeakTarget> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final WeakReference<WeakTarget> target;

    public WeakAsyncTask(WeakTarget target) {
        this.target = new WeakReference<>(target);
    }

    protected abstract void onPreExecute(WeakTarget target);

    protected abstract Result doInBackground(WeakTarget target, Params... params);

    protected abstract void onPostExecute(WeakTarget target, Result result);

    @SafeVarargs
    public final void execute(final Params... params) {
        WeakTarget before = target.get();
        if (before == null) {
            return;
        }
        onPreExecute(before);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                WeakTarget inBackground = target.get();
                if (inBackground == null) {
                    return;
                }
                final Result result = doInBackground(inBackground, params);
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        WeakTarget after = target.get();
                        if (after != null) {
                            onPostExecute(after, result);
                        }
                    }
                });
            }
        });
    }
}
