package com.privivio.cura.kotlin.dataservice.coredataservice.operation

/*
 * Data class to gather metadata from a searchOperation.
 */
data class SearchOperation(
    val operationName: String,
    val idParameters: SearchOperationIdParameter,
    val includeParameters: SearchOperationIncludeParameter
)
