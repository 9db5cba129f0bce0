package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

/**
 * MedicationDispense status (for example one of active/paused/cancelled/completed)
 *
 * MedicationDispense status (for example one of active/paused/cancelled/completed)
 *
 */
enum class MedicationDispenseStatusEnum(
    override val system: String,
    override val code: String
) : SimpleEnumCode {
    /**
     * The dispense has started but has not yet completed.
     */
    IN_PROGRESS("http://hl7.org/fhir/medication-dispense-status", "in-progress"),
    /**
     * Actions implied by the dispense have been temporarily halted, but are expected to continue later. May also be called "suspended".
     */
    ON_HOLD("http://hl7.org/fhir/medication-dispense-status", "on-hold"),
    /**
     * All actions that are implied by the dispense have occurred.
     */
    COMPLETED("http://hl7.org/fhir/medication-dispense-status", "completed"),
    /**
     * The dispense was entered in error and therefore nullified.
     */
    ENTERED_IN_ERROR("http://hl7.org/fhir/medication-dispense-status", "entered-in-error"),
    /**
     * Actions implied by the dispense have been permanently halted, before all of them occurred.
     */
    STOPPED("http://hl7.org/fhir/medication-dispense-status", "stopped")
    ;

    companion object {
        /**
         * The codes equal those of MedicationAdministrationStatusEnum, but lookup only searches
         * this enum, so the same string yields a different type depending on which get is called.
         */
        operator fun get(code: String?): MedicationDispenseStatusEnum? {
            // Only null short-circuits; an empty string reaches single and throws because no entry
            // has that code.
            if (code == null) {
                return null
            }
            return MedicationDispenseStatusEnum.values().single {
                it.code == code
            }
        }
    }
}
