/*
 * Res is this module's resource root. readBytes and getUri put the module's composeResources
 * directory in front of a relative path before passing it to the Compose resources library. The
 * nested empty objects are receivers for accessors such as Res.string.edit_general_information.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
internal object Res {

    /**
     * The path is appended exactly as given, so it should be relative to the module's resource
     * directory.
     */
    suspend fun readBytes(path: String): ByteArray = readResourceBytes(
        "composeResources/com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources/" + path
    )

    fun getUri(path: String): String = getResourceUri(
        "composeResources/com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources/" + path
    )

    internal object drawable

    internal object string

    internal object plurals

    internal object array

    internal object font
}
