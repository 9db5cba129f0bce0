package com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto

import java.io.Serializable

/**
 * One entry of a task's menu: the action and its display text.
 */
data class TaskMenuItemDTO(
    val type: TaskMenuItemType,
    val title: String
) : Serializable
