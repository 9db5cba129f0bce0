/*
 * Sealed marker between SimpleCondition and SimpleOrCompoundCondition in the condition hierarchy;
 * it adds no members.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import kotlinx.serialization.Serializable

@Serializable
sealed interface SimpleOrOrCondition : SimpleOrCompoundCondition
