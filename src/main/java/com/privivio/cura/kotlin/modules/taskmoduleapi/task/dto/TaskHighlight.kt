/*
 * Names three highlight levels for a task, from none to important.
 */
package com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto

enum class TaskHighlight { NONE, INFORMATIVE, IMPORTANT }
