package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Private builders that assemble the field-info tables for the notice, admission, discharge,
// ended-treatment and observation-flag resources.
class CuraFieldInfoMap : FieldInfoMapProvider {

    /**
     * Builds a fresh map on every call, keyed by the same string as each entry's key field; a
     * mismatch between map key and key field would let lookup by name and the entry disagree. Each
     * min/max pair is a cardinality: min 0 makes the field optional, min 1 makes it required, and
     * max -1 marks an unbounded upper limit, as on organization, where one or more values are
     * allowed. Every entry here carries a fhirPath under the CuraNotice extension namespace except
     * code, which has none and is the only entry with one attribute. Because mapOf keeps insertion
     * order, iterating the result yields fields in the order written, so reordering entries
     * changes any order-dependent output built from it.
     */
    private fun curaNoticeMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
            "code" to FieldInfoMapProvider.FieldInfo(
                    key = "code",
                    dataTypes = listOf("CodeableConcept"),
                    min = 1,
                    max = 1,
                    numberOfAttributes = 1,
                    numberOfElements = 1,
                    modifierFlags = false
            ),
            "creator" to FieldInfoMapProvider.FieldInfo(
                key = "creator",
                dataTypes = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                min = 1,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotice/creator"
            ),
            "title" to FieldInfoMapProvider.FieldInfo(
                key = "title",
                dataTypes = listOf("string"),
                min = 1,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotice/title"
            ),
            "message" to FieldInfoMapProvider.FieldInfo(
                key = "message",
                dataTypes = listOf("string"),
                min = 1,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotice/message"
            ),
            "organization" to FieldInfoMapProvider.FieldInfo(
                key = "organization",
                dataTypes = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                min = 1,
                max = -1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotice/organization"
            ),
            "startDate" to FieldInfoMapProvider.FieldInfo(
                key = "startDate",
                dataTypes = listOf("date"),
                min = 1,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotice/startDate"
            ),
            "endDate" to FieldInfoMapProvider.FieldInfo(
                key = "endDate",
                dataTypes = listOf("date"),
                min = 1,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotice/endDate"
            ),
            "postInSubOrganizations" to FieldInfoMapProvider.FieldInfo(
                key = "postInSubOrganizations",
                dataTypes = listOf("boolean"),
                min = 1,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotice/postInSubOrganizations"
            ),
            "active" to FieldInfoMapProvider.FieldInfo(
                key = "active",
                dataTypes = listOf("boolean"),
                min = 1,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotice/active"
            ),
            "important" to FieldInfoMapProvider.FieldInfo(
                key = "important",
                dataTypes = listOf("boolean"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotice/important"
            )
    )

    private fun curaNotificationOfAdmissionMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
            "identifier" to FieldInfoMapProvider.FieldInfo(
                    key = "identifier",
                    dataTypes = listOf("Identifier"),
                    min = 0,
                    max = -1,
                    numberOfAttributes = 0,
                    numberOfElements = -1,
                    modifierFlags = false
            ),
            "sender" to FieldInfoMapProvider.FieldInfo(
                    key = "sender",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                    min = 0,
                    max = 1,
                    numberOfAttributes = 0,
                    numberOfElements = 1,
                    modifierFlags = false
            ),
            "recipient" to FieldInfoMapProvider.FieldInfo(
                    key = "recipient",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                    min = 0,
                    max = 1,
                    numberOfAttributes = 0,
                    numberOfElements = -1,
                    modifierFlags = false
            ),
            "payload.content" to FieldInfoMapProvider.FieldInfo(
                    key = "payload.content",
                    dataTypes = listOf("string"),
                    min = 1,
                    max = 1,
                    numberOfAttributes = 1,
                    numberOfElements = 1,
                    modifierFlags = true
            ),
            "payload" to FieldInfoMapProvider.FieldInfo(
                    key = "payload",
                    dataTypes = listOf("Payload"),
                    min = 1,
                    max = 1,
                    numberOfAttributes = 0,
                    numberOfElements = -1,
                    modifierFlags = false
            ),
            "sent" to FieldInfoMapProvider.FieldInfo(
                    key = "sent",
                    dataTypes = listOf("dateTime"),
                    min = 1,
                    max = 1,
                    numberOfAttributes = 0,
                    numberOfElements = 1,
                    modifierFlags = false
            ),
            "received" to FieldInfoMapProvider.FieldInfo(
                    key = "received",
                    dataTypes = listOf("dateTime"),
                    min = 1,
                    max = 1,
                    numberOfAttributes = 0,
                    numberOfElements = 1,
                    modifierFlags = false
            ),
            "subject" to FieldInfoMapProvider.FieldInfo(
                    key = "subject",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    min = 1,
                    max = 1,
                    numberOfAttributes = 0,
                    numberOfElements = 1,
                    modifierFlags = false,
                    isSubject = true
            ),
            "topicID" to FieldInfoMapProvider.FieldInfo(
                key = "topicID",
                dataTypes = listOf("string"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/topicID"
            ),
            "patientStatus" to FieldInfoMapProvider.FieldInfo(
                key = "patientStatus",
                dataTypes = listOf("CodeableConcept"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotificationOfAdmission/patientStatus"
            ),
            "admissionDate" to FieldInfoMapProvider.FieldInfo(
                key = "admissionDate",
                dataTypes = listOf("dateTime"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotificationOfAdmission/admissionDate"
            ),
            "senderDetails.name" to FieldInfoMapProvider.FieldInfo(
                key = "senderDetails.name",
                dataTypes = listOf("string"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/senderDetails/name"
            ),
            "senderDetails.identifier" to FieldInfoMapProvider.FieldInfo(
                key = "senderDetails.identifier",
                dataTypes = listOf("Identifier"),
                min = 0,
                max = -1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/senderDetails/identifier"
            ),
            "senderDetails" to FieldInfoMapProvider.FieldInfo(
                key = "senderDetails",
                dataTypes = listOf(),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/senderDetails"
            ),
            "hospitalNotificationType" to FieldInfoMapProvider.FieldInfo(
                key = "hospitalNotificationType",
                dataTypes = listOf("code"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotificationOfAdmission/hospitalNotificationType"
            ),
            "hospitalNotificationVersion" to FieldInfoMapProvider.FieldInfo(
                key = "hospitalNotificationVersion",
                dataTypes = listOf("code"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotificationOfAdmission/hospitalNotificationVersion"
            ),
            "serviceProvider" to FieldInfoMapProvider.FieldInfo(
                key = "serviceProvider",
                dataTypes = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotificationOfAdmission/serviceProvider"
            ),
            "shouldSendAutomaticAdmissionReport" to FieldInfoMapProvider.FieldInfo(
                key = "shouldSendAutomaticAdmissionReport",
                dataTypes = listOf("boolean"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotificationOfAdmission/shouldSendAutomaticAdmissionReport"
            ),
            "automaticAdmissionReportRecipient" to FieldInfoMapProvider.FieldInfo(
                key = "automaticAdmissionReportRecipient",
                dataTypes = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotificationOfAdmission/automaticAdmissionReportRecipient"
            ),
            "notificationStatus" to FieldInfoMapProvider.FieldInfo(
                key = "notificationStatus",
                dataTypes = listOf("code"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotificationOfAdmission/notificationStatus"
            )
    )

    /**
     * Mirrors the admission map field for field, except that dischargeDate replaces admissionDate
     * and the resource-specific fhirPath values use the CuraNotificationOfDischarge segment. The
     * entries keyed shouldSendAutomaticAdmissionReport and automaticAdmissionReportRecipient keep
     * the admission wording in both key and path while living under the discharge segment; callers
     * find them by that exact key, so renaming one would break lookups. topicID and the
     * senderDetails entries point at the same shared paths as the other notification maps, so they
     * must be edited together to stay consistent. Changes to the common head, identifier through
     * subject, should normally be repeated in all three notification builders since they are
     * written out separately rather than shared.
     */
    private fun curaNotificationOfDischargeMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
            "identifier" to FieldInfoMapProvider.FieldInfo(
                    key = "identifier",
                    dataTypes = listOf("Identifier"),
                    min = 0,
                    max = -1,
                    numberOfAttributes = 0,
                    numberOfElements = -1,
                    modifierFlags = false
            ),
            "sender" to FieldInfoMapProvider.FieldInfo(
                    key = "sender",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                    min = 0,
                    max = 1,
                    numberOfAttributes = 0,
                    numberOfElements = 1,
                    modifierFlags = false
            ),
            "recipient" to FieldInfoMapProvider.FieldInfo(
                    key = "recipient",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                    min = 0,
                    max = 1,
                    numberOfAttributes = 0,
                    numberOfElements = -1,
                    modifierFlags = false
            ),
            "payload.content" to FieldInfoMapProvider.FieldInfo(
                    key = "payload.content",
                    dataTypes = listOf("string"),
                    min = 1,
                    max = 1,
                    numberOfAttributes = 1,
                    numberOfElements = 1,
                    modifierFlags = true
            ),
            "payload" to FieldInfoMapProvider.FieldInfo(
                    key = "payload",
                    dataTypes = listOf("Payload"),
                    min = 1,
                    max = 1,
                    numberOfAttributes = 0,
                    numberOfElements = -1,
                    modifierFlags = false
            ),
            "sent" to FieldInfoMapProvider.FieldInfo(
                    key = "sent",
                    dataTypes = listOf("dateTime"),
                    min = 1,
                    max = 1,
                    numberOfAttributes = 0,
                    numberOfElements = 1,
                    modifierFlags = false
            ),
            "received" to FieldInfoMapProvider.FieldInfo(
                    key = "received",
                    dataTypes = listOf("dateTime"),
                    min = 1,
                    max = 1,
                    numberOfAttributes = 0,
                    numberOfElements = 1,
                    modifierFlags = false
            ),
            "subject" to FieldInfoMapProvider.FieldInfo(
                    key = "subject",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    min = 1,
                    max = 1,
                    numberOfAttributes = 0,
                    numberOfElements = 1,
                    modifierFlags = false,
                    isSubject = true
            ),
            "topicID" to FieldInfoMapProvider.FieldInfo(
                key = "topicID",
                dataTypes = listOf("string"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/topicID"
            ),
            "patientStatus" to FieldInfoMapProvider.FieldInfo(
                key = "patientStatus",
                dataTypes = listOf("CodeableConcept"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotificationOfDischarge/patientStatus"
            ),
            "dischargeDate" to FieldInfoMapProvider.FieldInfo(
                key = "dischargeDate",
                dataTypes = listOf("dateTime"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotificationOfDischarge/dischargeDate"
            ),
            "senderDetails.name" to FieldInfoMapProvider.FieldInfo(
                key = "senderDetails.name",
                dataTypes = listOf("string"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/senderDetails/name"
            ),
            "senderDetails.identifier" to FieldInfoMapProvider.FieldInfo(
                key = "senderDetails.identifier",
                dataTypes = listOf("Identifier"),
                min = 0,
                max = -1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/senderDetails/identifier"
            ),
            "senderDetails" to FieldInfoMapProvider.FieldInfo(
                key = "senderDetails",
                dataTypes = listOf(),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/senderDetails"
            ),
            "hospitalNotificationType" to FieldInfoMapProvider.FieldInfo(
                key = "hospitalNotificationType",
                dataTypes = listOf("code"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotificationOfDischarge/hospitalNotificationType"
            ),
            "hospitalNotificationVersion" to FieldInfoMapProvider.FieldInfo(
                key = "hospitalNotificationVersion",
                dataTypes = listOf("code"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotificationOfDischarge/hospitalNotificationVersion"
            ),
            "serviceProvider" to FieldInfoMapProvider.FieldInfo(
                key = "serviceProvider",
                dataTypes = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotificationOfDischarge/serviceProvider"
            ),
            "shouldSendAutomaticAdmissionReport" to FieldInfoMapProvider.FieldInfo(
                key = "shouldSendAutomaticAdmissionReport",
                dataTypes = listOf("boolean"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotificationOfDischarge/shouldSendAutomaticAdmissionReport"
            ),
            "automaticAdmissionReportRecipient" to FieldInfoMapProvider.FieldInfo(
                key = "automaticAdmissionReportRecipient",
                dataTypes = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotificationOfDischarge/automaticAdmissionReportRecipient"
            ),
            "notificationStatus" to FieldInfoMapProvider.FieldInfo(
                key = "notificationStatus",
                dataTypes = listOf("code"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotificationOfDischarge/notificationStatus"
            )
    )

    /**
     * Shares the same head entries as the other notification maps, identifier through topicID plus
     * the senderDetails group, but drops patientStatus, the notification type and version,
     * serviceProvider, the automatic report entries and notificationStatus. It adds admissionDate,
     * treatmentEndedDate and treatmentResumedDate, all optional with at most one value each. A
     * field looked up here that exists only in the admission or discharge maps will therefore be
     * absent, so callers must not assume the three notification maps expose the same keys.
     */
    private fun curaNotificationOfEndedTreatmentMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
            "identifier" to FieldInfoMapProvider.FieldInfo(
                    key = "identifier",
                    dataTypes = listOf("Identifier"),
                    min = 0,
                    max = -1,
                    numberOfAttributes = 0,
                    numberOfElements = -1,
                    modifierFlags = false
            ),
            "sender" to FieldInfoMapProvider.FieldInfo(
                    key = "sender",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                    min = 0,
                    max = 1,
                    numberOfAttributes = 0,
                    numberOfElements = 1,
                    modifierFlags = false
            ),
            "recipient" to FieldInfoMapProvider.FieldInfo(
                    key = "recipient",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                    min = 0,
                    max = 1,
                    numberOfAttributes = 0,
                    numberOfElements = -1,
                    modifierFlags = false
            ),
            "payload.content" to FieldInfoMapProvider.FieldInfo(
                    key = "payload.content",
                    dataTypes = listOf("string"),
                    min = 1,
                    max = 1,
                    numberOfAttributes = 1,
                    numberOfElements = 1,
                    modifierFlags = true
            ),
            "payload" to FieldInfoMapProvider.FieldInfo(
                    key = "payload",
                    dataTypes = listOf("Payload"),
                    min = 1,
                    max = 1,
                    numberOfAttributes = 0,
                    numberOfElements = -1,
                    modifierFlags = false
            ),
            "sent" to FieldInfoMapProvider.FieldInfo(
                    key = "sent",
                    dataTypes = listOf("dateTime"),
                    min = 1,
                    max = 1,
                    numberOfAttributes = 0,
                    numberOfElements = 1,
                    modifierFlags = false
            ),
            "received" to FieldInfoMapProvider.FieldInfo(
                    key = "received",
                    dataTypes = listOf("dateTime"),
                    min = 1,
                    max = 1,
                    numberOfAttributes = 0,
                    numberOfElements = 1,
                    modifierFlags = false
            ),
            "subject" to FieldInfoMapProvider.FieldInfo(
                    key = "subject",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    min = 1,
                    max = 1,
                    numberOfAttributes = 0,
                    numberOfElements = 1,
                    modifierFlags = false,
                    isSubject = true
            ),
            "topicID" to FieldInfoMapProvider.FieldInfo(
                key = "topicID",
                dataTypes = listOf("string"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/topicID"
            ),
            "admissionDate" to FieldInfoMapProvider.FieldInfo(
                key = "admissionDate",
                dataTypes = listOf("dateTime"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotificationOfEndedTreatment/admissionDate"
            ),
            "treatmentEndedDate" to FieldInfoMapProvider.FieldInfo(
                key = "treatmentEndedDate",
                dataTypes = listOf("dateTime"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotificationOfEndedTreatment/treatmentEndedDate"
            ),
            "treatmentResumedDate" to FieldInfoMapProvider.FieldInfo(
                key = "treatmentResumedDate",
                dataTypes = listOf("dateTime"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraNotificationOfEndedTreatment/treatmentResumedDate"
            ),
            "senderDetails.name" to FieldInfoMapProvider.FieldInfo(
                key = "senderDetails.name",
                dataTypes = listOf("string"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/senderDetails/name"
            ),
            "senderDetails.identifier" to FieldInfoMapProvider.FieldInfo(
                key = "senderDetails.identifier",
                dataTypes = listOf("Identifier"),
                min = 0,
                max = -1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/senderDetails/identifier"
            ),
            "senderDetails" to FieldInfoMapProvider.FieldInfo(
                key = "senderDetails",
                dataTypes = listOf(),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/senderDetails"
            )
    )

    /**
     * Observation flag fields; status, subject and code are required with exactly one value and
     * carry one attribute each, while period is optional. Only dynamicObservation has a fhirPath,
     * so it is the single extension field here and the only reference to a dynamic observation.
     * subject is again the one entry marked isSubject.
     */
    private fun curaObservationFlagMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
            "status" to FieldInfoMapProvider.FieldInfo(
                key = "status",
                dataTypes = listOf("code"),
                min = 1,
                max = 1,
                numberOfAttributes = 1,
                numberOfElements = 1,
                modifierFlags = false
            ),
            "period" to FieldInfoMapProvider.FieldInfo(
                key = "period",
                dataTypes = listOf("Period"),
                min = 0,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false
            ),
            "subject" to FieldInfoMapProvider.FieldInfo(
                key = "subject",
                dataTypes = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                min = 1,
                max = 1,
                numberOfAttributes = 1,
                numberOfElements = 1,
                modifierFlags = false,
                isSubject = true
            ),
            "code" to FieldInfoMapProvider.FieldInfo(
                key = "code",
                dataTypes = listOf("CodeableConcept"),
                min = 1,
                max = 1,
                numberOfAttributes = 1,
                numberOfElements = 1,
                modifierFlags = false
            ),
            "dynamicObservation" to FieldInfoMapProvider.FieldInfo(
                key = "dynamicObservation",
                dataTypes = listOf("Reference(http://curafhir.dk/p/CuraDynamicObservation)"),
                min = 1,
                max = 1,
                numberOfAttributes = 0,
                numberOfElements = 1,
                modifierFlags = false,
                fhirPath = "http://curafhir.dk/x/CuraObservationFlag/dynamicObservation"
            )
    )
}
