/*
 * Rates how prominently a task's deadline should be shown. The companion's one function returns
 * null for task types outside a fixed set. For those types it returns CRITICAL when the deadline
 * is today or earlier, WARNING once the date warningOffset work days before the deadline has come,
 * and NONE otherwise. Today's date comes from DateHelper, and the work-day counting comes from
 * HolidayProvider.
 */
package com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.libraries.calendar.HolidayProvider
import com.privivio.cura.kotlin.libraries.extensions.toLocalDateTime
import com.privivio.cura.kotlin.valuesets.TaskType
import kotlinx.datetime.LocalDate

/**
 * This enum should be the enumeration of values to describe how deadline reminders should be highlighted
 */
enum class DeadlineUrgency {
    NONE,WARNING,CRITICAL;

    companion object{

        /**
         * Only these four types are rated; any other type gets null, not NONE.
         */
        private val TASK_TYPES : List<TaskType> =
            listOf(TaskType.DEADLINE,
                TaskType.CASE_WORK_FOLLOW_UP,
                TaskType.ADMINISTRATION_NOTE_FOLLOW_UP,
                TaskType.OBSERVATION_FOLLOWUP)

        fun calculateDeadlineUrgency(type: TaskType, deadlineDate: LocalDate?, warningOffset: Long?): DeadlineUrgency? {
            if(TASK_TYPES.contains(type).not()){
                return null
            }
            val today = DateHelper.getNowAsLocalDate()
            // Both branches use the same test: a deadline on or before today is critical, and a
            // null deadline never is.
            val urgentReminder = when (type) {
                TaskType.DEADLINE -> {
                    deadlineDate != null && deadlineDate <= today
                }
                else -> {
                    deadlineDate != null && deadlineDate <= today
                }
            }
            if (urgentReminder) return CRITICAL

            // Warn once the date lying warningOffset work days before the deadline has been reached
            val warning = (warningOffset != null ) && deadlineDate?.toLocalDateTime()?.run {
                HolidayProvider.getDateWorkDaysBefore(this, warningOffset.toInt()).date <= today
            } ?: false


            // A null deadline or a null warningOffset leaves warning false, so the result is NONE.
            return if (warning) {
                WARNING
            } else NONE

        }

    }
}
