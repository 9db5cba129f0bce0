package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUINativeBusyLock;

/**
 * Used by a busy lock provider to notify users of lock and unlocking.
 */
public interface BusyLock extends ProgressDialogProgressUpdate, IMultiplatformUINativeBusyLock {

    /**
     * Called whenever a lock has been obtained.
     */
    void lock();

    /**
     * Called whenever a lock has been released.
     *
     * @param error Is null if there was no errors, else the error that occurred will be contained within.
     */
    void unlock(ServiceException error);
}
