/*
 * Serializable SimpleCondition that pairs a path with a Double value and a ConditionOperator
 * prefix.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import kotlinx.serialization.Serializable

@Serializable
data class NumberCondition(
    val path: String,
    val value: Double,
    val paramPrefix: ConditionOperator
) : SimpleCondition
