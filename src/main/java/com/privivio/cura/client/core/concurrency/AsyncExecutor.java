package com.privivio.cura.client.core.concurrency;

import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.exceptions.ServiceException;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Asynchronous executor interface. Used to run the callable tasks asynchronously and
 * to throw the callable tasks into the async executor queue
 */
public interface AsyncExecutor {

    /**
     * Run all the callable tasks in parallel using the THREAD_POOL_EXECUTOR thread pool
     * @param tasks list of callable tasks to run
     * @param <T> type of task result to be returned
     * @return list of task results after waiting for ALL the tasks to finish
     * @throws ServiceException if a task failed with a ServiceException
     */
    <T> List<T> runCallablesInParallel(List<Callable<T>> tasks) throws ServiceException;

    /**
     * Run asynchronously curaTask
     * @param curaTask the runnable task to execute
     * @return async task handle
     */
    <T> AsyncTaskHandle executeAsyncTask(CuraAsyncTask<T> curaTask);

    /**
     * Run asynchronously curaTask and re-lock the UI
     * @param curaTask the runnable task to execute
     * @return async task handle
     */
    <T> AsyncTaskHandle executeAsyncTaskAndReLockUI(final CuraAsyncTask<T> curaTask);

    /**
     * @return true if the async executor will run tasks concurrently/multi threaded
     */
    boolean isMultithreaded();

    /**
     * @return the logger
     */
    CuraLogger getCuraLogger();

}
