/*
 * Converts a CuraValueSet into a ValueSetDTO. map requires url, name and status, and throws
 * PlatformServiceException naming the missing field and the resource id. The expansion's contains
 * entries become a tree of ValueSetCodeDTO through mapCodes, which recurses into nested entries
 * and uses CodeMapper.mapCode for each node's own code.
 */
package com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto

import com.privivio.cura.kotlin.core.model.CuraValueSet
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeMapper
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.valuesets.dstu2.ConformanceResourceStatusEnum

internal class ValueSetMapper {
    companion object {
        // Each entry becomes a code whose nested entries are mapped recursively as its children
        fun <T : ValueSetDeclaration> mapCodes(expansion: List<CuraValueSet.ExpansionContains>): List<ValueSetCodeDTO<T>> {
            val list = ArrayList<ValueSetCodeDTO<T>>()
            for (contains in expansion) {
                // A null contains list leaves children empty, so leaves carry an empty list rather
                // than null; for example, A containing B and C, with C containing D, maps to
                // A[B[], C[D[]]].
                val children = ArrayList<ValueSetCodeDTO<T>>()
                val nestedEntries = contains.contains
                if (nestedEntries != null) {
                    for (nestedEntry in nestedEntries) {
                        // Each nested entry is mapped as a one-element list, so siblings keep
                        // their input order.
                        children.addAll(mapCodes(listOf(nestedEntry)))
                    }
                }
                list.add(ValueSetCodeDTO(CodeMapper.mapCode(contains), children))
            }
            return list
        }

        fun <T : ValueSetDeclaration> map(curaValueSet: CuraValueSet): ValueSetDTO<T> {
            val url = curaValueSet.url.value ?: throw PlatformServiceException(
                "Required value for field: url of type: ${String::class.simpleName} not found for resource: ${curaValueSet.id}"
            )
            val name = curaValueSet.name ?: throw PlatformServiceException(
                "Required value for field: name of type: ${String::class.simpleName} not found for resource: ${curaValueSet.id}"
            )
            val status = curaValueSet.status ?: throw PlatformServiceException(
                "Required value for field: status of type: ${ConformanceResourceStatusEnum::class.simpleName} not found for resource: ${curaValueSet.id}"
            )

            // A missing expansion or contains list yields no codes instead of an exception, unlike
            // the three required fields above.
            val codes: List<ValueSetCodeDTO<T>> = curaValueSet.expansion?.contains?.let { mapCodes(it) }
                ?: listOf()

            return ValueSetDTO(
                url = url,
                name = name,
                status = status,
                codes = codes
            )
        }
    }
}
