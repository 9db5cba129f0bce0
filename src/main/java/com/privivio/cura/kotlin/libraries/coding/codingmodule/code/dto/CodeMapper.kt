/*
 * Converts between CodeDTO and the platform Coding, and reads CodeDTO values from value set
 * expansion entries. Unlike the mappers in CodeDTO, each failure message names the id of the
 * source entry or coding. The map overloads are chosen by argument type. Each mapWithOptionals
 * variant passes null through and otherwise delegates to map.
 */
package com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto

import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraValueSet
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class CodeMapper {
    companion object {
        @Throws(PlatformServiceException::class)
        fun <T : ValueSetDeclaration> mapCode(expansion: CuraValueSet.ExpansionContains): CodeDTO<T> {
            // A missing system and a system with no value fail with the same message. Checks run
            // in the order system, code, display, so only the first gap is reported.
            return CodeDTO<T>(
                system = expansion.system?.value ?: throw PlatformServiceException("Required value for field: system of type: ${String::class.simpleName} not found for resource: ${expansion.id}"),
                code = expansion.code ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: ${expansion.id}"),
                display = expansion.display ?: throw PlatformServiceException("Required value for field: display of type: ${String::class.simpleName} not found for resource: ${expansion.id}")
            )
        }

        fun <T : ValueSetDeclaration> map(coding: Coding): CodeDTO<T> {
            return CodeDTO(
                system = coding.system?.value ?: throw PlatformServiceException("Required value for field: system of type: ${String::class.simpleName} not found for resource: ${coding.id}"),
                code = coding.code ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: ${coding.id}"),
                display = coding.display ?: throw PlatformServiceException("Required value for field: display of type: ${String::class.simpleName} not found for resource: ${coding.id}")
            )
        }

        fun <T : ValueSetDeclaration> mapWithOptionals(coding: Coding?): CodeDTO<T>? {
            // Null gives null; a non-null Coding with missing fields still throws.
            return coding?.let { map(it) }
        }

        fun <T : ValueSetDeclaration> map(code: CodeDTO<T>): Coding {
            return code.let {
                // Builds a new Coding with null as its first argument and the system string
                // wrapped in a Uri. Only system, code and display are carried over.
                Coding(
                    null,
                    code = it.code,
                    system = Uri(it.system),
                    display = it.display
                )
            }
        }

        fun <T : ValueSetDeclaration> mapWithOptionals(code: CodeDTO<T>?): Coding? {
            return code?.let { map(it) }
        }
    }
}
