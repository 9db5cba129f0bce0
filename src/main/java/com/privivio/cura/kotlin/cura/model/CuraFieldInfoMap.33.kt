package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Private builders that each create a map of field descriptions, keyed by field path, for one Cura document or request type.
class CuraFieldInfoMap : FieldInfoMapProvider {

    private fun curaRequestMap() = mapOf(
        Pair("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)),
        Pair(
            "subject",
            FieldInfo(
                "subject",
                listOf(
                    "Reference(http://curafhir.dk/p/CuraClinicalEmail)",
                    "Reference(http://curafhir.dk/p/CuraReferral)",
                    "Reference(http://curafhir.dk/p/CuraRehabilitationPlan)",
                    "Reference(http://curafhir.dk/p/CuraNotificationOfAdmission)",
                    "Reference(http://curafhir.dk/p/CuraNotificationOfDischarge)",
                    "Reference(http://curafhir.dk/p/CuraNotificationOfEndedTreatment)",
                    "Reference(http://curafhir.dk/p/CuraProgressOfCarePlan)",
                    "Reference(http://curafhir.dk/p/CuraReportOfDischarge)",
                    "Reference(http://curafhir.dk/p/CuraMunicipalityReferral)",
                    "Reference(http://curafhir.dk/p/CuraBaseline)"
                ),
                0,
                1,
                0,
                1,
                false,
                null
            )
        ),
        Pair("type", FieldInfo("type", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/type")),
        Pair(
            "requestDate",
            FieldInfo("requestDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/requestDate")
        ),
        Pair("endDate", FieldInfo("endDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/endDate")),
        Pair("status", FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/task/status")),
        Pair(
            "requester",
            FieldInfo(
                "requester",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraRequest/requester"
            )
        ),
        Pair(
            "referredFrom",
            FieldInfo("referredFrom", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/referredFrom")
        ),
        Pair(
            "contactInformation",
            FieldInfo(
                "contactInformation",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraRequest/contactInformation"
            )
        ),
        Pair("citizenComplies", FieldInfo("citizenComplies", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/citizenComplies")),
        Pair("citizenInformed", FieldInfo("citizenInformed", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/citizenInformed")),
        Pair("comment", FieldInfo("comment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/comment")),
        Pair("reason", FieldInfo("reason", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/reason")),
        Pair(
            "reasonCompleted",
            FieldInfo("reasonCompleted", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/reasonCompleted")
        ),
        Pair(
            "practitionerOwner",
            FieldInfo(
                "practitionerOwner",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraRequest/practitionerOwner"
            )
        ),
        Pair("waitingPeriod.period", FieldInfo("waitingPeriod.period", listOf("Period"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/period")),
        Pair("waitingPeriod.reason", FieldInfo("waitingPeriod.reason", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/reason")),
        Pair("waitingPeriod", FieldInfo("waitingPeriod", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/waitingPeriod")),
        Pair(
            "for",
            FieldInfo(
                "for",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraRequest/for",
                true
            )
        ),
        Pair("diagnoses.code", FieldInfo("diagnoses.code", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/code")),
        Pair("diagnoses.source", FieldInfo("diagnoses.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/source")),
        Pair("diagnoses.status", FieldInfo("diagnoses.status", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/status")),
        Pair(
            "diagnoses.dateRecorded",
            FieldInfo("diagnoses.dateRecorded", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded")
        ),
        Pair("diagnoses.endDate", FieldInfo("diagnoses.endDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/endDate")),
        Pair("diagnoses", FieldInfo("diagnoses", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason")),
        Pair("activities", FieldInfo("activities", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/activities")),
        Pair("conditions", FieldInfo("conditions", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/conditions")),
        Pair(
            "organizationOwner",
            FieldInfo(
                "organizationOwner",
                listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraRequest/organizationOwner"
            )
        ),
        Pair("attachment", FieldInfo("attachment", listOf("Attachment"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/attachment")),
        Pair("basedOn", FieldInfo("basedOn", listOf("Reference(http://curafhir.dk/p/FollowUpNote)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/basedOn")),
        Pair("attachmentData.url", FieldInfo("attachmentData.url", listOf("uri"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/attachmentData/url")),
        Pair(
            "attachmentData.categoryCode",
            FieldInfo("attachmentData.categoryCode", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/attachmentData/categoryCode")
        ),
        Pair("attachmentData", FieldInfo("attachmentData", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/attachmentData")),
        Pair("clearCase", FieldInfo("clearCase", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/clearCase")),
        Pair(
            "guardianshipConsidered",
            FieldInfo("guardianshipConsidered", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/guardianshipConsidered")
        ),
        Pair(
            "guardianshipNeedExamination",
            FieldInfo("guardianshipNeedExamination", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/guardianshipNeedExamination")
        ),
        Pair(
            "citizenRightForRepresentation",
            FieldInfo("citizenRightForRepresentation", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/citizenRightForRepresentation")
        ),
        Pair(
            "citizenHasRepresentation",
            FieldInfo("citizenHasRepresentation", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/citizenHasRepresentation")
        ),
        Pair(
            "consentConsidered",
            FieldInfo("consentConsidered", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/consentConsidered")
        ),
        Pair(
            "citizenReceivedGuidance",
            FieldInfo("citizenReceivedGuidance", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/citizenReceivedGuidance")
        ),
        Pair(
            "executiveMunicipalityConsidered",
            FieldInfo("executiveMunicipalityConsidered", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/executiveMunicipalityConsidered")
        ),
        Pair(
            "paymentMunicipalityConsidered",
            FieldInfo("paymentMunicipalityConsidered", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/paymentMunicipalityConsidered")
        ),
        Pair("medicalDiagnosis", FieldInfo("medicalDiagnosis", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/medicalDiagnosis")),
        Pair("citizenWishes", FieldInfo("citizenWishes", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/citizenWishes")),
        Pair("purpose", FieldInfo("purpose", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/purpose")),
        Pair("agreements", FieldInfo("agreements", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/agreements")),
        Pair("powerOfAttorney", FieldInfo("powerOfAttorney", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/powerOfAttorney")),
        Pair("guidance", FieldInfo("guidance", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/guidance")),
        Pair(
            "mattersOfCollaboration",
            FieldInfo("mattersOfCollaboration", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/mattersOfCollaboration")
        ),
        Pair(
            "citizenRepresentationType",
            FieldInfo("citizenRepresentationType", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/citizenRepresentationType")
        ),
        Pair("requests", FieldInfo("requests", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/requests")),
        Pair(
            "relevantInformation",
            FieldInfo("relevantInformation", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/relevantInformation")
        )
    )

    /**
     * Builds the field table for the reorder snapshot medication type. "product" is typed
     * "Product", and its children "product.form" and "product.strengthText" are listed alongside
     * it. This differs from the request map, where a parent of dotted paths has an empty type
     * list. "code" and "product.form" pass null as the eighth argument, while
     * "product.strengthText" and "dosageType" pass an extension URL. So a caller looking up that
     * value must handle null for some keys. The same key-equals-first-argument rule holds, and a
     * duplicate key would replace the earlier entry.
     */
    private fun curaReorderSnapshotMedicationMap() = mapOf(
        Pair("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 0, 1, false, null)),
        Pair("product.form", FieldInfo("product.form", listOf("CodeableConcept"), 0, 1, 0, 1, false, null)),
        Pair("product.strengthText", FieldInfo("product.strengthText", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/strengthText")),
        Pair("product", FieldInfo("product", listOf("Product"), 1, 1, 0, 1, false, null)),
        Pair("dosageType", FieldInfo("dosageType", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraReorderSnapshotMedication/dosageType"))
    )

    /**
     * Builds the field table for the discharge report. Here -1 appears in the fourth integer
     * position for "identifier", "recipient" and "payload", whereas the request map uses -1 only
     * in the second. "payload.content" is the only entry anywhere in this class whose seventh
     * argument is true. "payload.content" also takes 1 for its third integer, which elsewhere only
     * "code" in the request map does. "subject" passes the trailing true argument, like "for" in
     * the request map, and points only at the citizen profile. The first eight entries pass null
     * as the eighth argument; from "topicID" onward each one carries an extension URL.
     * "senderDetails" has an empty type list, like the request map's group parents, but its second
     * integer is 1 rather than -1. Its children "senderDetails.name" and
     * "senderDetails.identifier" appear before it in the written order.
     */
    private fun curaReportOfDischargeMap() = mapOf(
        Pair("identifier", FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)),
        Pair("sender", FieldInfo("sender", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false, null)),
        Pair("recipient", FieldInfo("recipient", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, -1, false, null)),
        Pair("payload.content", FieldInfo("payload.content", listOf("string"), 1, 1, 1, 1, true, null)),
        Pair("payload", FieldInfo("payload", listOf("Payload"), 1, 1, 0, -1, false, null)),
        Pair("sent", FieldInfo("sent", listOf("dateTime"), 1, 1, 0, 1, false, null)),
        Pair("received", FieldInfo("received", listOf("dateTime"), 1, 1, 0, 1, false, null)),
        Pair("subject", FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)),
        Pair("topicID", FieldInfo("topicID", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID")),
        Pair("admissionDate", FieldInfo("admissionDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraReportOfDischarge/admissionDate")),
        Pair("treatmentEndedDate", FieldInfo("treatmentEndedDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraReportOfDischarge/treatmentEndedDate")),
        Pair("dischargeDate", FieldInfo("dischargeDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraReportOfDischarge/dischargeDate")),
        Pair("senderDetails.name", FieldInfo("senderDetails.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name")),
        Pair(
            "senderDetails.identifier",
            FieldInfo("senderDetails.identifier", listOf("Identifier"), 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier")
        ),
        Pair("senderDetails", FieldInfo("senderDetails", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"))
    )
}
