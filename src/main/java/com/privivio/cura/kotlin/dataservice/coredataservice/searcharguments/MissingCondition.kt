/*
 * Serializable SimpleCondition that carries only a path, with no value or operator.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import kotlinx.serialization.Serializable

@Serializable
data class MissingCondition(
    val path: String
) : SimpleCondition
