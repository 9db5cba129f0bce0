/*
 * Keyed marker value; data class equality makes instances with equal keys compare equal.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.validation

data class ValidateAfterInitialDataLoad(val key: Any? = null)
