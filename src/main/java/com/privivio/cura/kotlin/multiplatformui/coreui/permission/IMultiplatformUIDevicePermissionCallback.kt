/*
 * Functional callback with one method, permissionGranted, for a granted device permission.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.permission

fun interface IMultiplatformUIDevicePermissionCallback  {
    fun permissionGranted()
}
