/*
 * Holds fourteen status codes, each equal to its entry name, so code and get convert between an
 * entry and its stored text without loss.
 */
package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class AidRequisitionTaskStatus(override val code: String) : EnumCode {
    ADJUSTMENT("ADJUSTMENT"),
    ADJUSTMENT_DONE("ADJUSTMENT_DONE"),
    ADJUSTMENT_IN_PROGRESS("ADJUSTMENT_IN_PROGRESS"),
    COLLECTED("COLLECTED"),
    COMPLETED("COMPLETED"),
    CREATED("CREATED"),
    FAILED("FAILED"),
    FAILED_IN_CAR("FAILED_IN_CAR"),
    IN_PROGRESS("IN_PROGRESS"),
    PACKED("PACKED"),
    PICKED("PICKED"),
    PLANNED("PLANNED"),
    REPAIR("REPAIR"),
    SERVICE_INSPECTION_NOT_PASSED("SERVICE_INSPECTION_NOT_PASSED"),
    ;

    /**
     * The id is the same for every entry, so system and url are too.
     */
    override val id = "aidRequisitionTaskStatus-valueSet"

    override val system = "http://curafhir.dk/cs/$id"

    override val url = "http://curafhir.dk/vs/$id"

    companion object {
        /**
         * Example: get("PACKED") returns PACKED, while get("Packed") matches nothing and single
         * throws NoSuchElementException.
         */
        operator fun get(code: String?) = code?.let { value ->
            entries.single { it.code == value }
        }
    }
}
