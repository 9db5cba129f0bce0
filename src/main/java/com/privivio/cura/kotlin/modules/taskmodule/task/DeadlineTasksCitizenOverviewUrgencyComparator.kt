/*
 * Wraps a base comparator, and only when it reports a tie orders ISimpleTaskDTO elements by
 * deadlineUrgency descending, with null urgency last because the arguments are swapped.
 */
package com.privivio.cura.kotlin.modules.taskmodule.task

import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.ISimpleTaskDTO

class DeadlineTasksCitizenOverviewUrgencyComparator<T>(
    private val baseComparator: Comparator<T>
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val result = baseComparator.compare(a, b)
        if (result != 0) {
            return result
        }
        return compareValues((b as ISimpleTaskDTO).deadlineUrgency, (a as ISimpleTaskDTO).deadlineUrgency)
    }
}
