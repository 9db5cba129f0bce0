package com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi

import com.privivio.cura.kotlin.basictypes.logger.IMultiplatformCustomLogger
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderServiceAPI
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUIAuditLogger
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUINativeNavigationService

/**
 * Concrete provider whose constructor takes every service.
 */
class MultiplatformUIContextProvider(
    override val customLogger: IMultiplatformCustomLogger,
    override val nativeDialogService: IMultiplatformUINativeDialogService,
    override val nativeNavigationService: IMultiplatformUINativeNavigationService,
    override val nativeAuditLogger: IMultiplatformUIAuditLogger,
    override val nativeAudioRecorderService: IAudioRecorderServiceAPI) : IMultiplatformUIContextProvider
