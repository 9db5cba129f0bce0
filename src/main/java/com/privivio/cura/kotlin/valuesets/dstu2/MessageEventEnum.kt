package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

/**
 * One of the message events defined as part of this version of FHIR.
 *
 * One of the message events defined as part of this version of FHIR.
 *
 */
enum class MessageEventEnum(
    override val system: String,
    override val code: String
) : SimpleEnumCode {
    /**
     * Change of the status of a MedicationAdministration. For example that a medication has been given or that the administration has been stopped.
     * 
     * *Focus*:
     * - MedicationAdministration
     *
     *  Note that the MedicationAdministration resource includes a rendered representation of the MedicationOrder (in MedicationAdministration.prescription)
     */
    MEDICATIONADMINISTRATION_COMPLETE("http://hl7.org/fhir/message-events", "MedicationAdministration-Complete"),
    /**
     * A Medication Administration Nullification request. This means that an existing MedicationAdministration statement is clinically irrelevant or incorrect. Note that no actual deletion occurs in the database.
     * 
     * *Focus*:
     * - MedicationAdministration
     *
     *  Note that the MedicationAdministration resource includes a rendered representation of the MedicationOrder (in MedicationAdministration.prescription)
     */
    MEDICATIONADMINISTRATION_NULLIFICATION("http://hl7.org/fhir/message-events", "MedicationAdministration-Nullification"),
    /**
     * A  request to record a  new medication administration.
     * 
     * *Focus*:
     * - MedicationAdministration
     *
     *  Note that the MedicationAdministration resource includes a rendered representation of the MedicationOrder (in MedicationAdministration.prescription)
     */
    MEDICATIONADMINISTRATION_RECORDING("http://hl7.org/fhir/message-events", "MedicationAdministration-Recording"),
    /**
     * A request to update an existing medication administration.
     * 
     * *Focus*:
     * - MedicationAdministration
     */
    MEDICATIONADMINISTRATION_UPDATE("http://hl7.org/fhir/message-events", "MedicationAdministration-Update"),
    /**
     * A notification that information about an administrative resource has been updated.
     * 
     * *Focus*:
     * - Device
     * - Location
     * - Organization
     * - Practitioner
     */
    ADMIN_NOTIFY("http://hl7.org/fhir/message-events", "admin-notify"),
    /**
     * A notification that a diagnostic report associated with an existing order request has been updated
     * 
     * *Focus*:
     * - DiagnosticReport
     */
    DIAGNOSTICREPORT_PROVIDE("http://hl7.org/fhir/message-events", "diagnosticreport-provide"),
    /**
     * A notification providing an observation.
     * 
     * *Focus*:
     * - Observation
     */
    OBSERVATION_PROVIDE("http://hl7.org/fhir/message-events", "observation-provide"),
    /**
     * Two records for the same patient have been linked as a single patient.
     * 
     * *Focus*:
     * - Patient
     */
    PATIENT_LINK("http://hl7.org/fhir/message-events", "patient-link"),
    /**
     * Two records for the same patient linked together previously are now to be treated as independent patients.
     * 
     * *Focus*:
     * - Patient
     */
    PATIENT_UNLINK("http://hl7.org/fhir/message-events", "patient-unlink"),
    /**
     * Request that a value set expansion be delivered by return message.
     * 
     * *Focus*:
     * - ValueSet
     */
    VALUESET_EXPAND("http://hl7.org/fhir/message-events", "valueset-expand")
    ;

    /**
     * Codes mix case styles, e.g. "MedicationAdministration-Complete" versus "admin-notify", and
     * comparison is case-sensitive, so callers must pass the exact casing shown.
     */
    companion object {
        /**
         * Null yields null; any other string that matches no entry, including
         * "medicationadministration-complete", throws NoSuchElementException rather than returning
         * null, so callers handling inbound messages should expect the exception for unrecognised
         * events.
         */
        fun get(code: String?): MessageEventEnum? {
            if (code == null) {
                return null
            }
            // single also guards against two constants sharing a code: it throws
            // IllegalArgumentException, so added events need distinct codes.
            return MessageEventEnum.values().single {
                it.code == code
            }
        }
    }
}
