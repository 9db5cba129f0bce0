/*
 * Holds the status values of a device use request as constants in one code system, and the
 * companion get maps a code string to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class DeviceUseRequestStatusEnum(override val system: String, override val code: String) : SimpleEnumCode {
    PROPOSED("http://hl7.org/fhir/device-use-request-status", "proposed"),
    PLANNED("http://hl7.org/fhir/device-use-request-status", "planned"),
    REQUESTED("http://hl7.org/fhir/device-use-request-status", "requested"),
    RECEIVED("http://hl7.org/fhir/device-use-request-status", "received"),
    ACCEPTED("http://hl7.org/fhir/device-use-request-status", "accepted"),
    /**
     * The constant name uses underscores while the code keeps hyphens, so callers must pass
     * "in-progress", not "in_progress".
     */
    IN_PROGRESS("http://hl7.org/fhir/device-use-request-status", "in-progress"),
    COMPLETED("http://hl7.org/fhir/device-use-request-status", "completed"),
    SUSPENDED("http://hl7.org/fhir/device-use-request-status", "suspended"),
    REJECTED("http://hl7.org/fhir/device-use-request-status", "rejected"),
    ABORTED("http://hl7.org/fhir/device-use-request-status", "aborted");

    companion object {
        /**
         * Returns null only for a null argument. The ten codes are distinct, so single finds
         * exactly one match for a listed code and throws for any other text.
         */
        fun get(code: String?) =
            code?.let { entries.single { code == it.code } }
    }

}
