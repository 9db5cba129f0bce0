/*
 * Runs CuraAsyncTask instances on one static thread pool that every executor instance shares. Each
 * task is wrapped in an AsyncTask: its background step stores any failure as a ServiceException,
 * and its main-thread step then calls either performPostRunStep or onException.
 * runCallablesInParallel submits all callables to the same pool and then waits on each future in
 * submission order, so results keep the input order and the first failure in that order is
 * rethrown. In both paths the stack of the thread that started the work is attached under the
 * failure's deepest cause.
 */
package com.privivio.cura.client.core.concurrency;

import android.os.AsyncTask;

import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.exceptions.PlatformServiceExceptionTranslater;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;

import io.requery.android.database.sqlite.SQLiteGlobal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * Android implementation of AsyncExecutor which runs tasks on a shared thread pool.
 */
public class AndroidAsyncExecutor implements AsyncExecutor {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * At least 2, otherwise the smaller of the CPU count and SQLite's WAL connection pool size;
     * for example, 8 CPUs and a pool size of 4 give 4.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT, SQLiteGlobal.getWALConnectionPoolSize()));
    /**
     * For example, 8 CPUs give max(4, 8 * 2 - 1) = 15.
     */
    private static final int MAXIMUM_POOL_SIZE = Math.max(CORE_POOL_SIZE, CPU_COUNT * 2 - 1);
    /**
     * Measured in seconds (see TimeUnit.SECONDS below); idle threads above the core size end after
     * this long.
     */
    private static final int KEEP_ALIVE = 1;

    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        // Shared across all threads this factory creates, so names run "AsyncTask #1", "AsyncTask
        // #2" and so on.
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + mCount.getAndIncrement());
        }
    };

    /**
     * Unbounded queue that holds submitted work until a pool thread is free.
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue =
            new LinkedBlockingQueue<Runnable>();

    /**
     * Thread pool modelled on the one used by Android AsyncTask.
     */
    private static final ThreadPoolExecutor THREAD_POOL_EXECUTOR
            = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
            TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory);

    private final CuraLogger curaLogger;

    @Inject
    public AndroidAsyncExecutor(CuraLogger curaLogger) {
        this.curaLogger = curaLogger;
    }

    @Override
    public CuraLogger getCuraLogger() {
        return curaLogger;
    }

    @Override
    public boolean isMultithreaded() {
        // CORE_POOL_SIZE is at least 2, so this returns true.
        return CORE_POOL_SIZE > 1;
    }

    @Override
    public <T> AsyncTaskHandle executeAsyncTask(CuraAsyncTask<T> curaTask) {
        // The wrapper records the call-site stack when it is constructed, which happens here on
        // the caller's thread.
        CuraAsyncTaskExecutor<T> task = new CuraAsyncTaskExecutor<T>(curaTask);
        // An AsyncTask can run only once, so each call gets a new wrapper; onPreExecute runs on
        // the calling thread before doInBackground is queued on the pool.
        AsyncTask<Void, T, T> realTask = task.executeOnExecutor(THREAD_POOL_EXECUTOR);
        return new AndroidAsyncTaskHandle(realTask);
    }

    @Override
    public <T> AsyncTaskHandle executeAsyncTaskAndReLockUI(final CuraAsyncTask<T> curaTask) {
        // Only CuraProgressAsyncTask2 tasks have a busy lock to lock again; other tasks run
        // unchanged.
        if (curaTask instanceof CuraProgressAsyncTask2) {
            ((CuraProgressAsyncTask2) curaTask).reLockUI();
        }
        return executeAsyncTask(curaTask);
    }

    /**
     * Attaches the call site stack trace as the cause of the root cause of the given throwable,
     * so a failure in an async task can be traced back to where the task was started.
     * Any failure while doing so is ignored.
     */
    private static void setRootCauseBasedOnCallSite(Throwable e, StackTraceElement[] callSite) {
        try {
            // initCause works only on a throwable whose cause is still unset, so attach to the
            // deepest cause.
            Throwable rootCause = e;
            while (rootCause.getCause() != null) {
                rootCause = rootCause.getCause();
            }

            List<StackTraceElement> traces = Arrays.asList(callSite);
            String details = Iterables.join(traces, System.lineSeparator() + "  ");
            // Throws if that cause was already set or was given through a constructor; the catch
            // below swallows it, and the original failure is still reported.
            rootCause.initCause(
                    new Exception("Call site: " + details)
            );
        } catch (Exception ignore) {
        }
    }

    @Override
    public <T> List<T> runCallablesInParallel(List<Callable<T>> tasks) throws ServiceException {
        // Captured before submission because the worker threads' stacks would not show the caller.
        StackTraceElement[] callSite = Thread.currentThread().getStackTrace();

        try {
            List<T> taskOutput = new ArrayList<T>(tasks.size());

            // fire off the tasks
            List<Future<T>> futures = new ArrayList<Future<T>>(tasks.size());
            for (Callable<T> command : tasks) {
                // Every task is submitted before any waiting begins, so tasks run concurrently up
                // to the pool size.
                futures.add(THREAD_POOL_EXECUTOR.submit(command));
            }

            // wait for tasks to complete
            for (Future<T> future : futures) {
                // Blocks until this task ends; a failure stops the loop here, and later futures
                // are left running.
                T result = future.get();
                taskOutput.add(result);
            }

            return taskOutput;
        } catch (InterruptedException e) {
            // treat any interrupt as a failure
            throw new IllegalStateException("Interrupted", e);
        } catch (ExecutionException e) {
            // Unwrap to the exception the callable actually threw.
            Throwable cause = e.getCause();
            setRootCauseBasedOnCallSite(cause, callSite);

            // Rethrow unchecked exceptions and ServiceException as-is; any other checked exception
            // is wrapped in IllegalStateException.
            if (cause instanceof ServiceException) {
                throw (ServiceException) cause;
            } else if (cause instanceof Error) {
                throw (Error) cause;
            } else if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else {
                throw new IllegalStateException("Unexpected cause", cause);
            }
        }
    }

    /**
     * Internal helper class for Android to execute a task using Android libraries.
     */
    private static final class CuraAsyncTaskExecutor<T> extends AsyncTask<Void, T, T> {

        private final CuraAsyncTask<T> step;
        /**
         * Set on the worker thread and read in onPostExecute on the main thread; null means
         * success.
         */
        private ServiceException exceptionCaught = null;
        /**
         * A field initializer runs inside the constructor, so this records the thread that created
         * the wrapper.
         */
        private StackTraceElement[] callSite = Thread.currentThread().getStackTrace();

        public CuraAsyncTaskExecutor(final CuraAsyncTask<T> step) {
            this.step = step;
        }

        @Override
        protected T doInBackground(Void... params) {
            T result = null;
            try {
                // Clear any earlier value so a stale failure cannot be reported.
                exceptionCaught = null;
                result = step.performRunStep();
            } catch (final ServiceException e) {
                exceptionCaught = e;

            } catch (final PlatformServiceException e) {
                try {
                    // The translater may return or throw a ServiceException; either way it becomes
                    // the stored failure.
                    exceptionCaught = PlatformServiceExceptionTranslater.translateException(e);
                } catch (ServiceException ex) {
                    exceptionCaught = ex;
                }

                // Any other exception, e.g. a runtime exception
            } catch (Exception e) {
                try {
                    exceptionCaught = ServiceExceptionTranslater.translateException(e);
                } catch (ServiceException serviceException) {
                    exceptionCaught = serviceException;
                }
            } finally {
                // Runs on the worker thread after both success and failure, before onPostExecute.
                step.onFinally();
            }
            // Null when the step failed; onPostExecute then uses exceptionCaught instead.
            return result;
        }

        @Override
        protected void onPreExecute() {
            step.performPreRunStep();
        }

        @Override
        protected void onPostExecute(T t) {
            // Failed
            if (exceptionCaught != null) {
                setRootCauseBasedOnCallSite(exceptionCaught, callSite);

                step.onException(exceptionCaught);

                // Succeeded
            } else {
                // The result can be null if performRunStep returned null.
                step.performPostRunStep(t);
            }
        }

    }

}
