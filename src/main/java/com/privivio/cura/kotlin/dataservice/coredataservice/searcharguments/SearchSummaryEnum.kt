/*
 * Enumerates two summary kinds, DATA and COUNT, and adds no behavior.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

enum class SearchSummaryEnum {
    DATA,
    COUNT,
}
