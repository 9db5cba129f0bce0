/*
 * Serializable sort instruction pairing a nullable sort path with a required QuerySortOrder
 * direction.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import kotlinx.serialization.Serializable

@Serializable
data class QuerySort(
    val sortByPath: String?,
    val order: QuerySortOrder
)
