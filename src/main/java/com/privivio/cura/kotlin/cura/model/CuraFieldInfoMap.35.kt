package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

/**
 * Field metadata for the Cura request resources, keyed by field path. Each key repeats the first
 * constructor argument, so a lookup by key and the entry's own name always agree.
 */
object CuraFieldInfoMap : FieldInfoMapProvider {

    /**
     * Builds a new mutable map on every call and exposes it only as a read-only Map. Callers
     * cannot alter one shared table, and each call pays the full construction cost again.
     */
    private fun curaRequestOrderMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val result = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // "code" is the only entry here with no extension URL (null) and a 1 in the fifth
        // argument. It is handled apart from the extension-backed fields that follow.
        result["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        // The ninth argument is passed as true only for the citizen reference ("subject" here,
        // "for" in the task map). Every other entry relies on the constructor's default for that
        // position.
        result["subject"] =
            FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        result["case"] = FieldInfoMapProvider.FieldInfo("case", listOf("Reference(http://curafhir.dk/p/CuraCase)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/case")
        result["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/status")
        result["description"] = FieldInfoMapProvider.FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/description")
        result["agreements"] = FieldInfoMapProvider.FieldInfo("agreements", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/agreements")
        result["authorityCoordination"] = FieldInfoMapProvider.FieldInfo("authorityCoordination", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/authorityCoordination")
        result["providerCoordination"] = FieldInfoMapProvider.FieldInfo("providerCoordination", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/providerCoordination")
        result["activities"] = FieldInfoMapProvider.FieldInfo("activities", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"), 1, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/activities")
        result["orderingDate"] = FieldInfoMapProvider.FieldInfo("orderingDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/orderingDate")
        result["supplier"] = FieldInfoMapProvider.FieldInfo("supplier", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/supplier")
        result["withLetter"] = FieldInfoMapProvider.FieldInfo("withLetter", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/withLetter")
        result["startDate"] = FieldInfoMapProvider.FieldInfo("startDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/startDate")
        result["endDate"] = FieldInfoMapProvider.FieldInfo("endDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/endDate")
        result["responsibleOrganization"] = FieldInfoMapProvider.FieldInfo(
            "responsibleOrganization",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestOrder/responsibleOrganization"
        )
        result["responsibleCaseWorker"] = FieldInfoMapProvider.FieldInfo(
            "responsibleCaseWorker",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestOrder/responsibleCaseWorker"
        )
        result["citizenContacts"] = FieldInfoMapProvider.FieldInfo("citizenContacts", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/citizenContacts")
        result["citizenSpecialInformation"] =
            FieldInfoMapProvider.FieldInfo("citizenSpecialInformation", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/citizenSpecialInformation")
        result["attachedDocumentsDescription"] = FieldInfoMapProvider.FieldInfo(
            "attachedDocumentsDescription",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestOrder/attachedDocumentsDescription"
        )
        result["municipalResponsibleForCoordination"] = FieldInfoMapProvider.FieldInfo(
            "municipalResponsibleForCoordination",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestOrder/municipalResponsibleForCoordination"
        )
        result["otherActivities"] = FieldInfoMapProvider.FieldInfo("otherActivities", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/otherActivities")
        result["isCoordinationRequired"] = FieldInfoMapProvider.FieldInfo(
            "isCoordinationRequired",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestOrder/isCoordinationRequired"
        )
        result["responsibleForCoordination"] = FieldInfoMapProvider.FieldInfo(
            "responsibleForCoordination",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestOrder/responsibleForCoordination"
        )
        result["agreementsForActivity"] =
            FieldInfoMapProvider.FieldInfo("agreementsForActivity", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/agreementsForActivity")
        result["frequencyOfFollowup"] = FieldInfoMapProvider.FieldInfo("frequencyOfFollowup", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/frequencyOfFollowup")
        result["responsibleForFollowup"] = FieldInfoMapProvider.FieldInfo(
            "responsibleForFollowup",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestOrder/responsibleForFollowup"
        )
        result["notesForFollowup"] = FieldInfoMapProvider.FieldInfo("notesForFollowup", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/notesForFollowup")
        return result
    }
    /**
     * Same construction pattern as the request order map. Dotted keys such as
     * "requestTaskCase.status" describe child fields nested under a parent entry that is
     * registered under the plain prefix.
     */
    private fun curaRequestTaskMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val result = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // Like the order map's "code", this entry has no extension URL and a 1 in the fifth
        // argument.
        result["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        // "subject" accepts any of several document profiles and has a null extension URL. Adding
        // a profile here only widens the accepted type list and does not change the 0 and 1
        // counts.
        result["subject"] = FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf(
                "Reference(http://curafhir.dk/p/CuraClinicalEmail)",
                "Reference(http://curafhir.dk/p/CuraReferral)",
                "Reference(http://curafhir.dk/p/CuraRehabilitationPlan)",
                "Reference(http://curafhir.dk/p/CuraNotificationOfAdmission)",
                "Reference(http://curafhir.dk/p/CuraNotificationOfDischarge)",
                "Reference(http://curafhir.dk/p/CuraNotificationOfEndedTreatment)",
                "Reference(http://curafhir.dk/p/CuraProgressOfCarePlan)",
                "Reference(http://curafhir.dk/p/CuraReportOfDischarge)"
            ),
            0,
            1,
            0,
            1,
            false,
            null
        )
        result["type"] = FieldInfoMapProvider.FieldInfo("type", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/type")
        result["requestDate"] = FieldInfoMapProvider.FieldInfo("requestDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestDate")
        // This URL follows a different path pattern from the other CuraRequestTask fields. Lookups
        // by URL must match this exact string.
        result["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/task/status")
        result["requester"] = FieldInfoMapProvider.FieldInfo(
            "requester",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/requester"
        )
        result["referredFrom"] = FieldInfoMapProvider.FieldInfo("referredFrom", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/referredFrom")
        result["comment"] = FieldInfoMapProvider.FieldInfo("comment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/comment")
        result["reason"] = FieldInfoMapProvider.FieldInfo("reason", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/reason")
        result["reasonCompleted"] = FieldInfoMapProvider.FieldInfo("reasonCompleted", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/reasonCompleted")
        result["practitionerOwner"] = FieldInfoMapProvider.FieldInfo(
            "practitionerOwner",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/practitionerOwner"
        )
        // The URLs of child entries are the parent's URL plus "/" and the child name. For example,
        // "requestTaskCase.reasonCompleted" maps to
        // ".../CuraRequestTask/requestTaskCase/reasonCompleted". Renaming the parent means
        // renaming every child key and URL with it.
        result["requestTaskCase.reasonCompleted"] = FieldInfoMapProvider.FieldInfo(
            "requestTaskCase.reasonCompleted",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/reasonCompleted"
        )
        // Within requestTaskCase, caseType, status and timeCreated carry 1 as the third argument,
        // while the other children carry 0. Keep this in step if children are added or moved.
        result["requestTaskCase.caseType"] = FieldInfoMapProvider.FieldInfo(
            "requestTaskCase.caseType",
            listOf("CodeableConcept"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/caseType"
        )
        result["requestTaskCase.status"] = FieldInfoMapProvider.FieldInfo(
            "requestTaskCase.status",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/status"
        )
        result["requestTaskCase.statusCustom"] = FieldInfoMapProvider.FieldInfo(
            "requestTaskCase.statusCustom",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/statusCustom"
        )
        result["requestTaskCase.practitioner"] = FieldInfoMapProvider.FieldInfo(
            "requestTaskCase.practitioner",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/practitioner"
        )
        result["requestTaskCase.organization"] = FieldInfoMapProvider.FieldInfo(
            "requestTaskCase.organization",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/organization"
        )
        result["requestTaskCase.timeCreated"] = FieldInfoMapProvider.FieldInfo(
            "requestTaskCase.timeCreated",
            listOf("date"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/timeCreated"
        )
        result["requestTaskCase.comment"] = FieldInfoMapProvider.FieldInfo(
            "requestTaskCase.comment",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/comment"
        )
        result["requestTaskCase.residenceRequest"] = FieldInfoMapProvider.FieldInfo(
            "requestTaskCase.residenceRequest",
            listOf("Reference(http://curafhir.dk/p/CuraResidenceRequest)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/residenceRequest"
        )
        // The parent entry has an empty type list, because its content is described by the
        // "requestTaskCase.*" entries above. It also carries -1 in the fourth argument, as the
        // other list-style entries do.
        result["requestTaskCase"] =
            FieldInfoMapProvider.FieldInfo("requestTaskCase", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase")
        // "for" holds the citizen reference in the task map, taking the place of the order map's
        // "subject". It is the one task entry with the ninth argument set to true.
        result["for"] = FieldInfoMapProvider.FieldInfo("for", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/for", true)
        // The diagnoses children use the CuraDiagnosisReason URL base rather than CuraRequestTask.
        // For example, "diagnoses.code" maps to ".../CuraDiagnosisReason/code".
        result["diagnoses.code"] =
            FieldInfoMapProvider.FieldInfo("diagnoses.code", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/code")
        result["diagnoses.source"] = FieldInfoMapProvider.FieldInfo("diagnoses.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/source")
        result["diagnoses.status"] = FieldInfoMapProvider.FieldInfo("diagnoses.status", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/status")
        result["diagnoses.dateRecorded"] =
            FieldInfoMapProvider.FieldInfo("diagnoses.dateRecorded", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded")
        result["diagnoses.endDate"] = FieldInfoMapProvider.FieldInfo("diagnoses.endDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/endDate")
        // The parent URL is the bare CuraDiagnosisReason base, with no "/diagnoses" segment. Its
        // children append their own name directly to that base.
        result["diagnoses"] = FieldInfoMapProvider.FieldInfo("diagnoses", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason")
        // "activities" here is a list of Coding. The order map's "activities" is a list of
        // references with 1 as the third argument. The same key therefore has different metadata
        // depending on which map is consulted.
        result["activities"] = FieldInfoMapProvider.FieldInfo("activities", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/activities")
        result["conditions"] = FieldInfoMapProvider.FieldInfo("conditions", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/conditions")
        result["organizationOwner"] = FieldInfoMapProvider.FieldInfo(
            "organizationOwner",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/organizationOwner"
        )
        result["attachment"] = FieldInfoMapProvider.FieldInfo("attachment", listOf("Attachment"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/attachment")
        return result
    }
}
