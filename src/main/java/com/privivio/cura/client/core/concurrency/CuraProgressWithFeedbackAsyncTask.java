package com.privivio.cura.client.core.concurrency;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.util.BusyLock;
import com.privivio.cura.client.core.util.ProgressDialogProgressUpdate;

/**
 * This class follows the system Async task, so that it can easily be run in
 * another concurrency mechanism.
 *
 * Essentially this class should be set up with parameters (via the constructor)
 * before running to go off and do some work.
 * <p/>
 * <ul>
 * <li>Background work is done in a separate worker thread on the executor</li>
 * <li>The background work is given the busy lock to report progress</li>
 * <li>Runtime exceptions thrown by onSuccess and onFailure are logged and rethrown</li>
 * </ul>
 *
 * @param <T> The output of the task
 */
public abstract class CuraProgressWithFeedbackAsyncTask<T> extends CuraProgressAsyncTask2<T> {

    public CuraProgressWithFeedbackAsyncTask(final Class<?> runner, final BusyLock busyLock) {
        super(runner.getName(), null, busyLock);
    }

    public CuraProgressWithFeedbackAsyncTask(final Class<?> runner, final String moreInfo, final BusyLock busyLock) {
        super(runner.getName(), moreInfo, busyLock);
    }

    @Override
    protected final T performRunStepInternal(BusyLock busyLock) throws ServiceException {
        try {
           // The busy lock itself serves as the progress reporter, so background work can update
           // the progress UI.
           return runBackgroundWithInformation(busyLock);
        } catch (ServiceException | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    @Override
    public final T runBackground() throws ServiceException {
        // performRunStepInternal is final and calls runBackgroundWithInformation, so runBackground
        // is never reached along the normal path.
        throw new IllegalStateException("Should not be called");
    }

    /**
     * Override this method to run the task on a worker thread. You can throw a compile checked ServiceException.
     *
     * @return The output of the task
     * @throws ServiceException
     */
    public abstract T runBackgroundWithInformation(ProgressDialogProgressUpdate busyLock) throws ServiceException;

}
