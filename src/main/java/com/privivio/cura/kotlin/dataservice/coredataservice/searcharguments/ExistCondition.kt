package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import kotlinx.serialization.Serializable

/**
 * Carries only the path; matches resources where the parameter has a value.
 */
@Serializable
data class ExistCondition(
    val path: String
) : SimpleCondition
