/*
 * Orders task DTOs by date.date ascending through compareValues, so null dates sort first; every
 * element must be an ISimpleTaskDTO or the cast throws.
 */
package com.privivio.cura.kotlin.modules.taskmodule.task

import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.ISimpleTaskDTO

class DeadlineTasksCitizenOverviewDateComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int  {
        return compareValues((a as ISimpleTaskDTO).date.date, (b as ISimpleTaskDTO).date.date)
    }
}
