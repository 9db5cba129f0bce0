/*
 * Lists the two directions a QuerySort can apply to its sortByPath.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

enum class QuerySortOrder {
    ASCENDING,
    DESCENDING;
}
