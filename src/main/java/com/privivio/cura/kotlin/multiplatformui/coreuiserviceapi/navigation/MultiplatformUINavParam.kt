/*
 * Serializable navigation parameter whose default name is its runtime class's qualified name, or
 * "Unknown" for anonymous and local classes.
 */
package com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation

import java.io.Serializable

interface MultiplatformUINavParam : Serializable {
    fun getNavParamName(): String {
        return this::class.qualifiedName ?: "Unknown"
    }
}
