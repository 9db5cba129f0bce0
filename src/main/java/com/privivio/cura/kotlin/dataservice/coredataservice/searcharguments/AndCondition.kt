/*
 * Pairs a path with a list of OrCondition groups as a serializable Condition.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import kotlinx.serialization.Serializable

@Serializable
data class AndCondition(
    val path: String,
    val orConditionGroups: List<OrCondition>
) : Condition
