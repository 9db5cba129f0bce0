/*
 * Sealed serializable marker grouping conditions under Condition, with no members of its own.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import kotlinx.serialization.Serializable

@Serializable
sealed interface SimpleOrCompoundCondition : Condition
