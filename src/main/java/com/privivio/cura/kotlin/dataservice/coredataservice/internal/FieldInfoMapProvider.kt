/*
 * Declares a lookup from a resource type and search parameter to a FieldInfo record with its path,
 * types, own and base cardinality, and extension details.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.internal

interface FieldInfoMapProvider {
    fun fieldInfo(type: String, searchParam: String): FieldInfo?

    data class FieldInfo(
        val path: String,
        val types: List<String>,
        val min : Int,
        val max : Int,
        val baseMin: Int,
        val baseMax: Int,
        val isBaseMultitype : Boolean = false,
        val extensionUrl: String? = null,
        val patientAware : Boolean = false
    )
}
