package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import kotlinx.serialization.Serializable

/**
 * Which kinds of date value a DateTimeCondition matches on a field that may hold several:
 * every kind, only points in time (date, dateTime, instant), or only periods.
 */
@Serializable
enum class DateTimeConditionMatch {
    /**
     * The widest choice; the other two each narrow the match to one kind of value.
     */
    ALL_TYPES,
    NO_PERIOD,
    ONLY_PERIOD
}
