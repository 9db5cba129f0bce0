/*
 * Serializable condition holding just a path, with no id or type.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import kotlinx.serialization.Serializable

@Serializable
data class ResourceExistCondition(
    val path: String
    ) : SimpleCondition
