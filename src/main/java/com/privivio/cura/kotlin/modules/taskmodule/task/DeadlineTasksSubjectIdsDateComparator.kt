/*
 * Orders SimpleTaskOverviewDTO elements by date.date ascending through compareValues, nulls first;
 * any other element type makes the cast throw ClassCastException.
 */
package com.privivio.cura.kotlin.modules.taskmodule.task

import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.SimpleTaskOverviewDTO

class DeadlineTasksSubjectIdsDateComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val a = o1 as SimpleTaskOverviewDTO
        val b = o2 as SimpleTaskOverviewDTO
        return compareValues(a.date.date, b.date.date)
    }
}
