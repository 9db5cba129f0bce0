/*
 * Pairs a path and a chained profile name with the condition to apply through that chain.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import kotlinx.serialization.Serializable

@Serializable
data class ChainedCondition(
    val path: String,
    val chainedProfile: String,
    val chainedCondition: Condition
) : Condition, ChainedOrReverseChainedCondition
