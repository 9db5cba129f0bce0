/*
 * Indexes a ValueSetDTO tree by code so that any code, at any depth, resolves to the top-level
 * entry it sits under. The constructor fills flatMap once. After that, each lookup reads the first
 * entry stored for a code. The OrNull variants return null when nothing is found, and the others
 * throw.
 */
package com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetCodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.libraries.extensions.MultiMap

import java.io.Serializable

typealias CodingCode = String
class ValueSetLookUp<T : ValueSetDeclaration> : Serializable {

    private val valueSet: ValueSetDTO<T>
    val flatMap: MultiMap<CodingCode, ValueSetCodeDTO<T>>

    constructor(valueSet: ValueSetDTO<T>): super() {
        flatMap = MultiMap()
        this.valueSet = valueSet
        // Each top-level code is passed as its own parent, so a top-level code maps to itself.
        valueSet.codes.forEach { addCode(it, it) }
    }

    /**
     * parent is passed unchanged down the recursion. A grandchild is therefore stored under the
     * same top-level entry as its parent, not under its direct parent.
     */
    private fun addCode(valueSetCode: ValueSetCodeDTO<T>, parent: ValueSetCodeDTO<T>) {
        flatMap.put(valueSetCode.code.code, parent)
        valueSetCode.children?.forEach {
            addCode(
                it,
                parent
            )
        }
    }

    fun getTopLevelCodeOrNull(code: CodingCode): CodeDTO<T>? {
        return flatMap[code]?.firstOrNull()?.code
    }

    fun getTopLevelCode(code: CodingCode): CodeDTO<T> {
        val codeDTO = flatMap[code] ?: throw PlatformServiceException("Required value for field: code of type: ${Collection::class.simpleName} not found for resource: $code")
        return codeDTO.first().code
    }

    fun getValueSetCodeOrNull(code: CodingCode): ValueSetCodeDTO<T>? {
        return flatMap[code]?.firstOrNull()
    }

    @Throws(PlatformServiceException::class)
    fun getValueSetCode(code: CodingCode): ValueSetCodeDTO<T> {
        val codeDTO = flatMap[code] ?: throw PlatformServiceException("Required value for field: code of type: ${Collection::class.simpleName} not found for resource: $code")
        return codeDTO.first()
    }

    /**
     * Searches only the direct children of the top-level entry for a matching code. A top-level
     * code or a deeper descendant therefore gives null.
     */
    fun getCodeOrNull(code: CodingCode): CodeDTO<T>? {
        return getValueSetCodeOrNull(code)?.children?.filter { it.code.code == code }?.map { it.code }?.firstOrNull()
    }

    fun getCode(code: CodingCode): CodeDTO<T> {
        // The PlatformServiceException covers only null children. When children exist but none
        // match, first() throws NoSuchElementException instead.
        return getValueSetCode(code).children?.filter { it.code.code == code }?.map { it.code }?.first() ?: throw PlatformServiceException("Required value for field: children of type: ${List::class.simpleName} not found for resource: null")
    }

    fun isEmpty(): Boolean {
        return valueSet.codes.isEmpty()
    }
}
