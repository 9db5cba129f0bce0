/*
 * Sealed serializable marker placing simple conditions under SimpleOrOrCondition; it adds no
 * members.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import kotlinx.serialization.Serializable

@Serializable
sealed interface SimpleCondition : SimpleOrOrCondition
