package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.component

import com.privivio.cura.kotlin.multiplatformui.coreui.permission.IMultiplatformUIDevicePermissionCallback
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel.VisitPlanDictationViewModel

/**
 * Callback class that handles the logic after a device permission is granted.
 * When permission is granted, this callback calls the `toggleRecording` function
 * on the associated [VisitPlanDictationViewModel].
 *
 * @property viewModel The [VisitPlanDictationViewModel] instance that controls the dictation state.
 */
internal class ToggleRecordingPermissionCallback(
    private val viewModel: VisitPlanDictationViewModel,
) : IMultiplatformUIDevicePermissionCallback {
    /**
     * Only the granted path is handled here, so recording is never toggled when permission is
     * denied.
     */
    override fun permissionGranted() {
        // This toggles rather than starts, so a grant that arrives while recording is already on
        // would stop it.
        viewModel.toggleRecording()
    }
}
