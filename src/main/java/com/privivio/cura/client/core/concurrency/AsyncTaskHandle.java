package com.privivio.cura.client.core.concurrency;

/**
 * Simple async task handler
 */
public interface AsyncTaskHandle {

    /**
     * Cancel the async task
     */
    void cancel();

    /**
     * Cancel and interrupt the async task
     */
    void cancelAndInterrupt();

    /**
     * @return true if the task is cancelled, false otherwise
     */
    boolean isCancelled();

}
