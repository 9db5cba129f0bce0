/*
 * Defines how a value set is loaded from its declaration: as a tree DTO, as a ValueSetLookUp
 * indexed by code, or as selectable groups. Every result is typed by the declaration type T.
 */
package com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetSelectableGroupsDTO

interface IValueSetService {
    fun <T : ValueSetDeclaration> getValueSetByDeclaration(declaration: T): ValueSetDTO<T>
    fun <T : ValueSetDeclaration> getValueSetLookUpByDeclaration(declaration: T): ValueSetLookUp<T>
    /**
     * selectedCodes defaults to an empty list. The annotation exposes PlatformServiceException as
     * a checked exception to Java callers.
     */
    @Throws(PlatformServiceException::class)
    fun <T : ValueSetDeclaration> getValueSetSelectableGroups(declaration: T, selectedCodes: List<CodeDTO<T>> = listOf()): ValueSetSelectableGroupsDTO<CodeDTO<T>, T>
}
