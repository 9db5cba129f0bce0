/*
 * Draws the filled Material remove-circle icon. Its content description is null, so accessibility
 * services treat it as decorative.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun RemoveCircleIcon() {
    Icon(imageVector = Icons.Filled.RemoveCircle, contentDescription = null)
}
