/*
 * Provides the root object that resource accessors hang from, with empty nested objects that serve
 * as receivers for extension properties of each kind. It also gives raw access to files in the
 * resource directory by relative path.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@kotlin.OptIn(
    InternalResourceApi::class,
    org.jetbrains.compose.resources.ExperimentalResourceApi::class
)
public object Res {
    /**
     * These are empty namespaces; accessors such as Res.font.icomoon are extension properties on
     * them.
     */
    public object array
    public object drawable
    public object font
    public object plurals
    public object string

    /**
     * Prepends the resource directory, so callers pass paths such as "font/icomoon.ttf"; the call
     * suspends while the bytes are read.
     */
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources/" + path)

    /**
     * Uses the same prefix but returns a URI string for the file instead of its contents.
     */
    public fun getUri(path: String): String =
        getResourceUri("composeResources/com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources/" + path)
}
