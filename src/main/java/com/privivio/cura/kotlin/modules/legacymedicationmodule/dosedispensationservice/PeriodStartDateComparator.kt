/*
 * Orders DrugWithPeriod pairs by period startDate ascending using compareValues, which treats null
 * as smaller than any value; drug data is ignored.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice

import java.util.Comparator

import kotlin.comparisons.compareValues

class PeriodStartDateComparator : Comparator<DrugWithPeriod> {
    override fun compare(a: DrugWithPeriod, b: DrugWithPeriod): Int {
        return compareValues(a.period.startDate, b.period.startDate)
    }
}
