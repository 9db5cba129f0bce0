/*
 * Describes a reverse-chained search condition as a path, a profile and a nested condition, which
 * may itself be chained.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes the interface-typed chainedCondition polymorphically, so its
 * concrete class must be registered for serialization.
 */
@Serializable
data class ReverseChainedCondition(
    val pathOnReverseChainedResource: String,
    val chainedProfile: String,
    val chainedCondition: Condition,
) : Condition, ChainedOrReverseChainedCondition
