/*
 * Contract for asking for audio recording permission, with success reported through the given
 * callback.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.permission

interface IMultiplatformUIDevicePermissionRequester  {
    fun requestAudioRecoringPermission(callback: IMultiplatformUIDevicePermissionCallback)
}
