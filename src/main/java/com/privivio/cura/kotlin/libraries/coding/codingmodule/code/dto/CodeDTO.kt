/*
 * Holds a code as three plain strings (system, code, display) and converts it to and from the
 * platform Coding and CodeableConcept types. Going out, toCoding builds one Coding, and
 * toCodeableConcept wraps that Coding as the only entry of a new concept. Coming in, the companion
 * reads a Coding field by field and throws PlatformServiceException at the first missing value.
 * The CodeableConcept overload and mapDTOOrNull both pass their work to that same Coding mapping.
 */
package com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto

import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.util.CodingUtil
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

/**
 * Marked serializable for both kotlinx.serialization and Java serialization, and all three fields
 * are non-null strings.
 */
@Serializable
data class CodeDTO<T : ValueSetDeclaration>(
    val system: String,
    val code: String,
    val display: String
) : java.io.Serializable {
    /**
     * Prints the values by position without field names; for example, system "s", code "c" and
     * display "d" print as CodeDTO(s, c, d).
     */
    override fun toString(): String {
        return "CodeDTO($system, $code, $display)"
    }

    fun <T : ValueSetDeclaration> toCodeableConcept(): CodeableConcept {
        return CodeableConcept(null, listOf(this.toCoding<T>()))
    }

    fun <T : ValueSetDeclaration> toCoding(): Coding {
        return Coding(
            null,
            code = this.code,
            system = Uri(this.system),
            display = this.display
        );
    }

    companion object {
        fun <T : ValueSetDeclaration> mapDTO(coding: Coding): CodeDTO<T> {
            // The system is checked twice: a null Uri and a Uri with a null value each throw with
            // their own message. Fields are checked in the order system, code, display, so only
            // the first gap is reported.
            return CodeDTO(
                system = (coding.system ?: throw PlatformServiceException(
                    "Required value for field: system of type: ${Uri::class.simpleName} not found for resource: null"
                )).value ?: throw PlatformServiceException(
                    "Required value for field: value of type: ${String::class.simpleName} not found for resource: null"
                ),
                code = coding.code ?: throw PlatformServiceException(
                    "Required value for field: code of type: ${String::class.simpleName} not found for resource: null"
                ),
                display = coding.display ?: throw PlatformServiceException(
                    "Required value for field: display of type: ${String::class.simpleName} not found for resource: null"
                )
            )
        }

        /**
         * Only a null argument gives null; a non-null Coding with missing fields still throws.
         */
        fun <T : ValueSetDeclaration> mapDTOOrNull(coding: Coding?): CodeDTO<T>? {
            return if (coding == null) {
                null
            } else {
                mapDTO(coding)
            }
        }

        /**
         * Maps only the Coding returned by CodingUtil.getCodingFirstRep; if that result is null,
         * this throws before the Coding mapping runs.
         */
        fun <T : ValueSetDeclaration> mapDTO(codeableConcept: CodeableConcept): CodeDTO<T> {
            return mapDTO(
                coding = CodingUtil.getCodingFirstRep(codeableConcept)
                    ?: throw PlatformServiceException(
                        "Required value for field: CodingUtil.getCodingFirstRep of type: ${Coding::class.simpleName} not found for resource: null"
                    ),
            )
        }
    }
}
