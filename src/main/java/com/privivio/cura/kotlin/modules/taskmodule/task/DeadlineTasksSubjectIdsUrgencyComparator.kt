/*
 * Tie-breaker over SimpleTaskOverviewDTO elements: a nonzero base result wins; otherwise
 * deadlineUrgency decides in descending order, since b is compared against a, which also puts null
 * urgency last.
 */
package com.privivio.cura.kotlin.modules.taskmodule.task

import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.SimpleTaskOverviewDTO

class DeadlineTasksSubjectIdsUrgencyComparator<T>(private val baseComparator: Comparator<T>) :
    Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val baseComparison = baseComparator.compare(o1, o2)
        if (baseComparison != 0) {
            return baseComparison
        }
        val a = o1 as SimpleTaskOverviewDTO
        val b = o2 as SimpleTaskOverviewDTO
        return compareValues(b.deadlineUrgency, a.deadlineUrgency)
    }
}
