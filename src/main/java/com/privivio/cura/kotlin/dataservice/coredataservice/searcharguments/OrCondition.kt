package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import kotlinx.serialization.Serializable

/*
Top level OR condition on a path with a list of simple conditions.
The includeMissing and negated flags apply to the whole condition.
*/
@Serializable
data class OrCondition(
    val path: String,
    val simpleConditions: List<SimpleCondition>,
    val includeMissing: Boolean = false,
    val negated: Boolean = false
) : SimpleOrOrCondition
