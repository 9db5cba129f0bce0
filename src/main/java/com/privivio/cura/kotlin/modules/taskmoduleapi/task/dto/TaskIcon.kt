/*
 * Enumerates the eight icon values a task can carry.
 */
package com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto

enum class TaskIcon {
    KOMBIT,
    AID,
    MEDICINE,
    LETTER,
    CALENDAR,
    CASE,
    HEART,
    CITIZEN
}
