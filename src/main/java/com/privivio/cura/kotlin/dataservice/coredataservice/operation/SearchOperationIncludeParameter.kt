/*
 * Turns SearchInclude entries into FHIR search operation parameters, split by their recurse flag
 * into at most two parameters, each holding comma-joined sourceAndPath values.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.operation

import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import kotlinx.serialization.Serializable

@Serializable
data class SearchOperationIncludeParameter(val includes: List<SearchInclude>) {
    /**
     * An empty includes list returns an empty list, and _include always precedes _include:recurse.
     */
    fun getIncludeParameters(): List<FhirSearchOperationParameter> {
        val result = mutableListOf<FhirSearchOperationParameter>()

        val normalIncludes = includes.filter { !it.recurse }
        // Skipped when no plain includes exist, so no empty parameter is emitted.
        if (normalIncludes.isNotEmpty()) {
            result.add(
                FhirSearchOperationParameter(
                    name = "_include",
                    valueString = normalIncludes.joinToString(",") { it.sourceAndPath }
                )
            )
        }

        // For example, two recursive and one plain include yield two parameters, the recursive one
        // listing two paths.
        val recurseIncludes = includes.filter { it.recurse }
        if (recurseIncludes.isNotEmpty()) {
            result.add(
                FhirSearchOperationParameter(
                    name = "_include:recurse",
                    valueString = recurseIncludes.joinToString(",") { it.sourceAndPath }
                )
            )
        }

        return result
    }
}
