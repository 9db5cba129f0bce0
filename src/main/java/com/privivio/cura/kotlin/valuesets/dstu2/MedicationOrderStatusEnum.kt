package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

/**
 * MedicationOrder Status Codes
 *
 * MedicationOrder Status Codes
 *
 */
enum class MedicationOrderStatusEnum(
    override val system: String,
    override val code: String
) : SimpleEnumCode {
    /**
     * The prescription is 'actionable', but not all actions that are implied by it have occurred yet.
     */
    ACTIVE("http://hl7.org/fhir/medication-order-status", "active"),
    /**
     * Actions implied by the prescription are to be temporarily halted, but are expected to continue later. May also be called "suspended".
     */
    ON_HOLD("http://hl7.org/fhir/medication-order-status", "on-hold"),
    /**
     * All actions that are implied by the prescription have occurred.
     */
    COMPLETED("http://hl7.org/fhir/medication-order-status", "completed"),
    /**
     * The prescription was entered in error.
     */
    ENTERED_IN_ERROR("http://hl7.org/fhir/medication-order-status", "entered-in-error"),
    /**
     * Actions implied by the prescription are to be permanently halted, before all of the administrations occur. This should not be used if the original order was entered in error.
     */
    STOPPED("http://hl7.org/fhir/medication-order-status", "stopped"),
    /**
     * The prescription is not yet 'actionable', i.e. it is a work in progress, requires sign-off or verification, and needs to be run through decision support process.
     */
    DRAFT("http://hl7.org/fhir/medication-order-status", "draft")
    ;

    /**
     * "draft" exists here but not in the dispense or administration status sets, so passing it to
     * their get throws.
     */
    companion object {
        /**
         * Null returns null; an unknown code throws NoSuchElementException, and a duplicated code
         * would throw IllegalArgumentException, since single needs exactly one match.
         */
        operator fun get(code: String?): MedicationOrderStatusEnum? {
            if (code == null) {
                return null
            }
            return MedicationOrderStatusEnum.values().single {
                it.code == code
            }
        }
    }
}
