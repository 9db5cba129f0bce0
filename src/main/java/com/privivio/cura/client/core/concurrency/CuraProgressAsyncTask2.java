package com.privivio.cura.client.core.concurrency;

import com.privivio.cura.client.core.service.exceptions.PlatformServiceExceptionTranslater;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.util.BusyLock;
import com.privivio.cura.client.core.util.ProgressDialogProgressUpdate;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;

import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class follows the system Async task, so that it can easily be run in
 * another concurrency mechanism.
 * <p/>
 * <ul>
 * <li>Background work is done in a separate worker thread on the executor</li>
 * <li>The busy lock is unlocked once onSuccess or onFailure has run</li>
 * <li>Runtime exceptions thrown by onSuccess and onFailure are logged and rethrown</li>
 * </ul>
 *
 * @param <T> The output of the task
 */
public abstract class CuraProgressAsyncTask2<T> implements CuraAsyncTask<T> {
    private static final Logger LOGGER = LoggerFactory.getLogger(CuraProgressAsyncTask2.class);
    /**
     * The counter is shared by all subclasses. It gives each task a unique number for toString.
     */
    private static AtomicInteger instanceCount = new AtomicInteger();

    private final String name;
    private final String moreInfo;
    private final BusyLock busyLock;
    private final int instanceNo;

    /**
     * Uses the name of this class as the task name.
     */
    public CuraProgressAsyncTask2(final BusyLock busyLock) {
        this(CuraProgressAsyncTask2.class.getName(), null, busyLock);
    }

    public CuraProgressAsyncTask2(final Class<?> runner, final BusyLock busyLock) {
        this(runner.getName(), null, busyLock);
    }

    public CuraProgressAsyncTask2(final String name, final String moreInfo, final BusyLock busyLock) {
        this.name = name;
        this.moreInfo = moreInfo;
        this.busyLock = busyLock;
        // The instance number is increasing and unique per JVM, and it starts at 1.
        instanceNo = instanceCount.incrementAndGet();
    }

    public void reLockUI() {
        // This re-locks a busy lock that an earlier run of the task has already unlocked. It must
        // be called before the task is executed again.
        this.busyLock.lock();
    }

    //region Asynctask steps
    @Override
    public final void performPreRunStep() {
        // Do nothing
    }

    @Override
    public final T performRunStep() throws ServiceException {
        // The lock is passed through so that subclasses overriding performRunStepInternal can
        // report progress.
        return performRunStepInternal(busyLock);
    }

    /**
     * Runs runBackground and translates any checked exception other than
     * ServiceException into a ServiceException.
     * <p/>
     * The busyLock can be used by subclasses to report progress.
     */
    protected T performRunStepInternal(final BusyLock busyLock) throws ServiceException {
        try {
            return runBackground();
        } catch (ServiceException | RuntimeException e) {
            // These are rethrown unchanged so they are not wrapped twice by the translaters.
            throw e;
        } catch (PlatformServiceException e) {
            throw PlatformServiceExceptionTranslater.translateException(e);
        } catch (Exception e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    @Override
    public final void performPostRunStep(T runOutput) {
        try {
            onSuccess(runOutput);
        } catch (final RuntimeException e) {
            LOGGER.error("Runtime exception onSuccess : " + this.toString(), e);
            throw e;
        } finally {
            // The lock is released even when onSuccess throws. Without this, the UI would stay
            // locked.
            busyLock.unlock(null);
        }
    }

    @Override
    public final void onException(final ServiceException se) {
        boolean handled = false;
        try {
            handled = onFailure(se);
        } catch (final RuntimeException e) {
            LOGGER.error("Runtime exception onException : " + this.toString(), e);
            throw e;
        } finally {
            // If onFailure throws, handled stays false and the lock is released with the error.
            if (handled) {
                busyLock.unlock(null);
            } else {
                // An unhandled failure is passed to the lock, which can then present it.
                busyLock.unlock(se);
            }
        }
    }

    @Override
    public void onFinally() {
        // Do nothing
    }
    //endregion

    /**
     * Override this method to handle the result after the background job succeeds.
     * Should ideally just gather information to pass onto the UI layer (be super super thin)
     *
     * @param runOutput the output of runBackground
     */
    public void onSuccess(final T runOutput) {
        // Do nothing
    }

    @Override
    public String toString() {
        final StringBuilder theString = new StringBuilder();
        theString.append(name);
        // A null moreInfo adds nothing. Otherwise it follows the name after one space.
        theString.append(moreInfo == null ? "" : " " + moreInfo);

        return "BaseTask{" +
                theString.toString() +
                " #=" + instanceNo +
                "}";
    }

    protected T runBackgroundWithInformationInternal(final ProgressDialogProgressUpdate progressHelper) throws ServiceException, PlatformServiceException {
        // This always returns null, and nothing in this class calls it.
        return null;
    }

    /**
     * Override this method to handle what happens on failure. Returning true signifies that this error was handled
     * and the busy lock is unlocked without the error.
     * <p/>
     * The default implementation does nothing.
     *
     * @param e the failure
     * @return true if the error was handled
     */
    public boolean onFailure(final ServiceException e) {
        // Do nothing
        return false;
    }


    /**
     * Override this method to run the task on a worker thread. You can throw a compile checked ServiceException.
     *
     * @return The output of the task
     * @throws ServiceException
     * @throws PlatformServiceException
     */
    public abstract T runBackground() throws ServiceException, PlatformServiceException;

}
