/*
 * Wraps one no-argument callback, exposed as expand, for callers to invoke.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

class CuraCardExpandController(
    val expand: () -> Unit
)
