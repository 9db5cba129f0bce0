/*
 * The opt-in lets this file call Compose resource functions marked with the internal-resource
 * annotation.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package com.privivio.cura.kotlin.multiplatformui.curauimainapp.generated.resources

/**
 * Res resolves resource paths under a fixed package folder. Its nested kind objects have no
 * members.
 */
public object Res {

    public object drawable {
    }

    public object string {
    }

    public object plurals {
    }

    public object array {
    }

    public object font {
    }

    /**
     * This suspends while reading. For example, path "files/a.bin" reads
     * "composeResources/com.privivio.cura.kotlin.multiplatformui.curauimainapp.generated.resources/files/a.bin".
     */
    public suspend fun readBytes(path: String): ByteArray = org.jetbrains.compose.resources.readResourceBytes("composeResources/${"com.privivio.cura.kotlin.multiplatformui.curauimainapp.generated.resources"}/$path")

    /**
     * This builds the same prefixed path as readBytes, but returns a URI string instead of bytes.
     */
    public fun getUri(path: String): String = org.jetbrains.compose.resources.getResourceUri("composeResources/${"com.privivio.cura.kotlin.multiplatformui.curauimainapp.generated.resources"}/$path")
}
