/*
 * Serializable state for editing one band's note, with empty-string defaults for both fields.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel

import java.io.Serializable

data class VisitPlanEditModel(
    val transcriptionText: String = "",
    val bandTitle: String = ""
) : Serializable
