/*
 * Pairs an overview category with its display title as one serializable value.
 */
package com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto

import java.io.Serializable

data class TaskOverviewTaskTypeDTO(val type: TaskOverviewTaskType, val title: String) : Serializable
