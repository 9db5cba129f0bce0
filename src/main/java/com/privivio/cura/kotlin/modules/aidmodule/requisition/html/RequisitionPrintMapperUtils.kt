/*
 * Helpers that pull printable text out of a person's name and an identifier list, returning null
 * when nothing usable is found so the field can be left off the page.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html

import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.HumanName

object RequisitionPrintMapperUtils {

    internal fun buildFullName(humanName: HumanName?): String? {
        // an empty resulting name is reported as null, so no name is shown
        return humanName?.let {
            // Given and family parts are joined with a space even when one side is missing, so
            // given ["Anna","Maria"] with no family gives "Anna Maria " before trimming.
            val name = (it.given?.joinToString(" ") ?: "") + " " +
                (it.family?.joinToString(" ") ?: "")
            name.trim().ifEmpty { null }
        }
    }

    /**
     * Only the first identifier with this system is used, and its whole value is returned
     * unchanged.
     */
    internal fun getHmiValue(identifiers: List<Identifier>): String? =
        identifiers.find { it.system == "urn:hmi-number-sequence-number" }?.value

    /**
     * Finds the second dash-separated part of a matching identifier's value, so "12-345-6" yields
     * "345"; a value without a dash gives null, and the next matching identifier is tried.
     */
    internal fun extractSequenceNumber(identifiers: List<Identifier>): String? {
        return identifiers
            .filter { it.system == "urn:hmi-number-sequence-number" }
            .firstNotNullOfOrNull { identifier ->
                identifier.value
                    .split("-")
                    .takeIf { it.size > 1 }
                    ?.get(1)
            }
    }
}
