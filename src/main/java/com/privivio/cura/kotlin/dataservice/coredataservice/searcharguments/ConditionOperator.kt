package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import kotlinx.serialization.Serializable

/**
 * Comparison of a date or number search parameter; getConditionOperator gives its FHIR prefix.
 */
@Serializable
enum class ConditionOperator(private val prefix: String) {
    EQUAL("eq"),
    NOT_EQUAL("ne"),
    GREATERTHAN("gt"),
    LESSTHAN("lt"),
    GREATERTHAN_OR_EQUALS("ge"),
    LESSTHAN_OR_EQUALS("le");

    companion object {
        /**
         * Written directly before the value, e.g. LESSTHAN_OR_EQUALS with 5 gives "le5".
         */
        fun getConditionOperator(conditionOperator: ConditionOperator): String = conditionOperator.prefix
    }
}
