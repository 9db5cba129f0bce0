/*
 * Static helpers that build CodeableConcept and Coding values and read the first coding back out
 * of a concept.
 */
package com.privivio.cura.kotlin.libraries.coding.codingmodule.util

import com.privivio.cura.kotlin.basictypes.GUIDHelper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

class CodingUtil {
    companion object {

        /**
         * Each call gives the concept a new id from GUIDHelper, even when the same codings are
         * passed again.
         */
        fun createCodeableConcept(codings: List<Coding>?): CodeableConcept {
            return CodeableConcept(
                id = GUIDHelper.createGUID(),
                coding = codings
            )
        }

        fun createCodeableConcept(codings: Coding): CodeableConcept {
            return createCodeableConcept(codings = listOf(codings))
        }

        @Throws(PlatformServiceException::class)
        fun getCodingFirstRep(codeableConcept: CodeableConcept): Coding {
            // A null or an empty coding list both throw here, so the first() below always has an
            // element to return.
            if (codeableConcept.coding.isNullOrEmpty()) throw PlatformServiceException("CodeableConcept has no coding")
            return (codeableConcept.coding ?: throw PlatformServiceException("Required value for field: coding of type: ${List::class.simpleName} not found for resource: null")).first()
        }

        /**
         * A null system is still wrapped in a Uri rather than passed on as null.
         */
        fun createCoding(system: String?, code: String?, display: String?): Coding {
            return Coding(system = Uri(system), code = code, display = display)
        }
    }
}
