package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import kotlinx.serialization.Serializable

/**
 * How a string parameter is matched; getComparisonStrategy gives the FHIR modifier appended to the
 * parameter name (a plain FHIR string search matches the start, so STARTS_LIKE has none).
 */
@Serializable
enum class ComparisonStrategy(private val modifier: String) {
    EXACT(":exact"),
    STARTS_LIKE(""),
    CONTAINS(":contains");

    companion object {
        /**
         * Appended directly to the parameter name, e.g. "name" with CONTAINS gives
         * "name:contains".
         */
        fun getComparisonStrategy(comparisonStrategy: ComparisonStrategy): String = comparisonStrategy.modifier
    }
}
