package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import kotlinx.serialization.Serializable

/**
 * A plain code parameter; SearchArgument.addCondition turns it into token conditions, one for
 * code and one OR over codes.
 */
@Serializable
data class CodeCondition(
    val path: String,
    var code: String? = null,
    var codes: List<String> = emptyList()
) : SimpleCondition
