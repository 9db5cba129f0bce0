/*
 * Turns a DateTimeCondition into a query parameter named by the condition's path. Its value is an
 * optional operator prefix followed by the formatted date-time, and it is rebuilt on every read.
 */
package taldavan

import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ConditionOperator
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import kotlinx.datetime.format.byUnicodePattern

/**
 * Helper class to convert a DateTimeCondition to a QueryParameter.
 *
 * dateOnly [Boolean] Ensures that time is stripped in parameter
 *
 */
class DateTimeConditionParameter(private val dateTimeCondition: DateTimeCondition, private val dateOnly: Boolean = false) :
    QueryParameter(dateTimeCondition.path) {
    override val valueAsString: String
        get() {
            // With no dateParamPrefix the prefix is empty, so the value starts directly with the
            // date.
            val conditionPrefix =
                if (dateTimeCondition.dateParamPrefix != null) ConditionOperator.getConditionOperator(dateTimeCondition.dateParamPrefix!!)
                else ""
            val dateTime = dateTimeCondition.param
            // A null param yields the prefix alone.
            return if (dateTime != null) {
                // dateOnly keeps just yyyy-MM-dd, so a param at 13:45:00 loses its time. Otherwise
                // the seconds-precision form with a literal T is used.
                if (dateOnly) conditionPrefix + dateTime.format(LocalDateTime.Format { byUnicodePattern("yyyy-MM-dd") })
                else conditionPrefix + dateTime.format(LocalDateTime.Format { byUnicodePattern("yyyy-MM-dd'T'HH:mm:ss") })
            } else
                conditionPrefix
        }
}
