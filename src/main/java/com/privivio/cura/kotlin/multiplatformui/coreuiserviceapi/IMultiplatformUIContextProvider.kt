/*
 * Bundles the native services that shared UI code reaches through a single object: logging,
 * dialogs, navigation, audit logging and audio recording.
 */
package com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi

import com.privivio.cura.kotlin.basictypes.logger.IMultiplatformCustomLogger
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderServiceAPI
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUIAuditLogger
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUINativeNavigationService

/**
 * Native services handed to shared UI code.
 */
interface IMultiplatformUIContextProvider {
    val customLogger: IMultiplatformCustomLogger
    /**
     * Hands out busy locks, which shared UI later releases through unlockFromMultiplatformUI.
     */
    val nativeDialogService: IMultiplatformUINativeDialogService
    val nativeNavigationService: IMultiplatformUINativeNavigationService
    /**
     * Records route changes by their route names and parameter name.
     */
    val nativeAuditLogger: IMultiplatformUIAuditLogger
    val nativeAudioRecorderService: IAudioRecorderServiceAPI
}
