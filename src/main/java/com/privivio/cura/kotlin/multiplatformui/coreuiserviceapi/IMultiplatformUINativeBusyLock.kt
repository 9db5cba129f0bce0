/*
 * Lets shared UI release a native busy lock it was given.
 */
package com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi

interface IMultiplatformUINativeBusyLock {
    suspend fun unlockFromMultiplatformUI()
}
