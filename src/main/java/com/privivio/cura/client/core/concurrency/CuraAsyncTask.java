package com.privivio.cura.client.core.concurrency;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;

/**
 * Run a task on a worker thread.
 * <p/>
 * performPreRunStep is called before the task starts. The work that will
 * actually block and work against a platform service is performed in
 * performRunStep on a worker thread, followed by onFinally.
 * <p/>
 * After that has completed the outcome of the task is fed back via
 * performPostRunStep on success or onException on failure.
 */
public interface CuraAsyncTask<T> {

    /**
     * This runs on the thread that starts the task, before any background work begins.
     */
    void performPreRunStep();

    /**
     * This runs on a worker thread. Any exception it throws is turned into a ServiceException for
     * onException.
     */
    T performRunStep() throws ServiceException, PlatformServiceException;

    void performPostRunStep(T runOutput);

    void onException(ServiceException se);

    /**
     * This runs on the worker thread whether performRunStep succeeded or failed.
     */
    void onFinally();
}
