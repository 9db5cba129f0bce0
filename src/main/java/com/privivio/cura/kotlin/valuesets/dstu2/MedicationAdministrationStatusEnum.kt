package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

/**
 * MedicationAdministration event status (for example one of active/paused/completed/nullified).
 *
 * MedicationAdministration event status (for example one of active/paused/completed/nullified).
 *
 */
enum class MedicationAdministrationStatusEnum(
    override val system: String,
    override val code: String
) : SimpleEnumCode {
    /**
     * The administration has started but has not yet completed.
     */
    IN_PROGRESS("http://hl7.org/fhir/medication-admin-status", "in-progress"),
    /**
     * Actions implied by the administration have been temporarily halted, but are expected to continued later. May also be called "suspended".
     */
    ON_HOLD("http://hl7.org/fhir/medication-admin-status", "on-hold"),
    /**
     * All actions that are implied by the administration have occurred.
     */
    COMPLETED("http://hl7.org/fhir/medication-admin-status", "completed"),
    /**
     * The administration was entered in error and therefore nullified.
     */
    ENTERED_IN_ERROR("http://hl7.org/fhir/medication-admin-status", "entered-in-error"),
    /**
     * Actions implied by the administration have been permanently halted, before all of them occurred. This should not be used if the statement was entered in error.
     */
    STOPPED("http://hl7.org/fhir/medication-admin-status", "stopped")
    ;

    /**
     * Codes are hyphenated lowercase strings, e.g. "in-progress" resolves to IN_PROGRESS, while
     * the constant name "IN_PROGRESS" does not match and throws.
     */
    companion object {
        /**
         * Null gives null; an unknown or differently cased code throws NoSuchElementException from
         * single rather than yielding null.
         */
        fun get(code: String?): MedicationAdministrationStatusEnum? {
            if (code == null) {
                return null
            }
            return MedicationAdministrationStatusEnum.values().single {
                it.code == code
            }
        }
    }
}
