package com.privivio.cura.client.core.concurrency;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * This class follows the system Async task, so that it can easily be run in
 * another concurrency mechanism.
 *
 * Essentially this class should be set up with parameters (via the constructor)
 * before running to go off and do some work.
 * <p/>
 * <ul>
 * <li>Background work is done in a separate worker thread on the executor</li>
 * <li>Doesn't update UI as it works</li>
 * <li>Any exception from runBackground is translated into a ServiceException</li>
 * </ul>
 *
 * @param <T> The output of the task
 *
 */
public abstract class NonBlockingCuraAsyncTask<T> implements CuraAsyncTask<T> {

    private static AtomicInteger instanceCount = new AtomicInteger();
    private final String name;
    private final int instanceNo;

    public NonBlockingCuraAsyncTask() {
        this(null);
    }

    /**
     * Constructor
     * @param caller The caller of this base task that will be used for debugging/logging
     */
    public NonBlockingCuraAsyncTask(final Class<?> caller) {
        // A null caller is logged as "unknown", so toString never throws.
        this.name = (caller == null) ? "unknown" : caller.getName();
        this.instanceNo = instanceCount.incrementAndGet();
    }

    @Override
    public final void performPreRunStep() {
        // Do nothing
    }

    @Override
    public final void performPostRunStep(final T runOutput) {
        // No busy lock is involved, so success and failure never lock or unlock the UI.
        onSuccess(runOutput);
    }

    @Override
    public final void onException(final ServiceException se) {
        // The value from onFailure is not used, because no lock depends on it.
        onFailure(se);
    }

    @Override
    public final T performRunStep() throws ServiceException, PlatformServiceException {
        try {
            return runBackground();
        } catch (Exception e) {
            // Every exception, ServiceException and RuntimeException included, goes through the
            // translater. This differs from CuraProgressAsyncTask2, which rethrows those two
            // unchanged.
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    @Override
    public void onFinally() {
        // Do nothing
    }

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

        return "NonBlockingCuraAsyncTask{" +
                theString.toString() +
                " #=" + instanceNo +
                "}";
    }

    /**
     * Override this method to handle what happens on failure.
     * The default implementation does nothing.
     *
     * @param e the failure
     */
    public void onFailure(final ServiceException e) {
        // Do nothing
    }


    /**
     * Override this method to run the task on a worker thread. You can throw a compile checked ServiceException.
     *
     * @throws ServiceException
     * @throws PlatformServiceException
     *
     * @return The output of the task
     */
    public abstract T runBackground() throws ServiceException, PlatformServiceException;

}
