/*
 * Wraps an AsyncTask so callers can cancel it, or check whether it was cancelled, through
 * AsyncTaskHandle.
 */
package com.privivio.cura.client.core.concurrency;

import android.os.AsyncTask;

/**
 * Android implementation of AsyncTaskHandle
 *
 */
public class AndroidAsyncTaskHandle implements AsyncTaskHandle {

    private final AsyncTask task;

    AndroidAsyncTaskHandle(AsyncTask task) {
        this.task = task;
    }

    @Override
    public void cancel() {
        // False lets an already running doInBackground finish without being interrupted.
        task.cancel(false);
    }

    @Override
    public void cancelAndInterrupt() {
        // True also interrupts the worker thread.
        task.cancel(true);
    }

    @Override
    public boolean isCancelled() {
        return task.isCancelled();
    }
}
