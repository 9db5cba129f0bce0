/*
 * Native dialog service from which shared UI obtains busy locks.
 */
package com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi

interface IMultiplatformUINativeDialogService {
    suspend fun getBusyLockFromMultiplatformUI():IMultiplatformUINativeBusyLock
}
