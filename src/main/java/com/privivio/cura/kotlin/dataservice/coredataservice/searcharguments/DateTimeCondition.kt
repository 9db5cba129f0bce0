package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable

/**
 * Support calling commands like:
 * within path: [ .after(date) | .afterOrEquals(date) | .before(date) | .beforeOrEquals(date) | .between(start, end) | .isMissing() | .isNotMissing() ]
 * and then .orIsMissing() after a comparison.
 */
@Serializable
data class DateTimeCondition(
    val path: String,
    val variant: DateTimeConditionMatch? = null,
    var param: LocalDateTime? = null,
    var dateParamPrefix: ConditionOperator? = null
) : SimpleCondition {

    /**
     * Mutates and returns this, so a second comparison on the same instance replaces the first;
     * between() works on copies for that reason.
     */
    private fun compare(operator: ConditionOperator, value: LocalDateTime): DateTimeCondition {
        this.dateParamPrefix = operator
        this.param = value
        return this
    }

    fun after(value: LocalDateTime) = compare(ConditionOperator.GREATERTHAN, value)

    /**
     * Converted in the system time zone before comparing, so the same instant gives a different
     * local bound on a machine in another zone.
     */
    fun after(value: Instant) = after(value.toLocalDateTime(TimeZone.currentSystemDefault()))

    fun afterOrEquals(value: LocalDateTime) = compare(ConditionOperator.GREATERTHAN_OR_EQUALS, value)

    fun before(value: LocalDateTime) = compare(ConditionOperator.LESSTHAN, value)

    fun beforeOrEquals(value: LocalDateTime) = compare(ConditionOperator.LESSTHAN_OR_EQUALS, value)

    /**
     * Both ends are included: start <= value <= end, as two single-condition groups on the path.
     */
    fun between(start: LocalDateTime, end: LocalDateTime): AndCondition =
        AndCondition(
            path, listOf(
                OrCondition(path, listOf(copy().afterOrEquals(start)), false, false),
                OrCondition(path, listOf(copy().beforeOrEquals(end)), false, false)
            )
        )

    /**
     * Wraps this single comparison so the search also matches resources where the field is absent.
     */
    fun orIsMissing(): OrCondition {
        // A comparison must be set first; the missing case is added by the flag.
        if (param == null) throw PlatformServiceException("orIsMissing must only be called as second command")
        return OrCondition(path, listOf(this), true, false)
    }

    fun isMissing(): MissingCondition {
        // The returned condition would drop a comparison already set here, so mixing the two is
        // rejected.
        if (param != null) throw PlatformServiceException("isMissing must only be called as one command")
        return MissingCondition(path)
    }

    fun isNotMissing(): ExistCondition {
        if (param != null) throw PlatformServiceException("isNotMissing must only be called as one command")
        return ExistCondition(path)
    }
}
