package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Private builders that each return the field-info map for one Cura resource type, keyed by field path.
class CuraFieldInfoMap : FieldInfoMapProvider {

    /**
     * Each call builds a new map, because the expression body runs mapOf again. mapOf keeps
     * insertion order and, on a duplicate key, keeps the last pair. The key always equals the
     * first FieldInfo argument, so renaming a path means changing both strings together. Nested
     * paths such as "group.group.question.answer.value" are listed before their shorter parents
     * and end with "group" itself. Any caller that walks this map in order sees children first.
     * Only "answer.value" has true in the seventh position, and it is also the only entry here
     * with three types. "reportId" is the only entry with a non-null eighth argument, which is a
     * URL under the x/ConcernQuestionnaireResponse path.
     */
    private fun concernQuestionnaireResponseMap() : Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
        "identifier" to FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, 1, 0, 1, false, null),
        "status" to FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
        "subject" to FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null),
        "author" to FieldInfoMapProvider.FieldInfo("author", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, null),
        "authored" to FieldInfoMapProvider.FieldInfo("authored", listOf("dateTime"), 0, 1, 0, 1, false, null),
        "group.linkId" to FieldInfoMapProvider.FieldInfo("group.linkId", listOf("string"), 0, 1, 0, 1, false, null),
        "group.group.question.linkId" to FieldInfoMapProvider.FieldInfo("group.group.question.linkId", listOf("string"), 0, 1, 0, 1, false, null),
        "group.group.question.text" to FieldInfoMapProvider.FieldInfo("group.group.question.text", listOf("string"), 0, 1, 0, 1, false, null),
        "group.group.question.answer.value" to FieldInfoMapProvider.FieldInfo("group.group.question.answer.value", listOf("integer", "boolean", "string"), 0, 1, 0, 1, true, null),
        "group.group.question.answer.group" to FieldInfoMapProvider.FieldInfo("group.group.question.answer.group", listOf("Group"), 0, -1, 0, -1, false, null),
        "group.group.question.answer" to FieldInfoMapProvider.FieldInfo("group.group.question.answer", listOf("GroupQuestionAnswer"), 0, -1, 0, -1, false, null),
        "group.group.question" to FieldInfoMapProvider.FieldInfo("group.group.question", listOf("GroupQuestion"), 0, -1, 0, -1, false, null),
        "group.group" to FieldInfoMapProvider.FieldInfo("group.group", listOf("Group"), 0, -1, 0, -1, false, null),
        "group.question" to FieldInfoMapProvider.FieldInfo("group.question", listOf("GroupQuestion"), 0, -1, 0, -1, false, null),
        "group" to FieldInfoMapProvider.FieldInfo("group", listOf("Group"), 0, 1, 0, 1, false, null),
        "reportId" to FieldInfoMapProvider.FieldInfo("reportId", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ConcernQuestionnaireResponse/reportId"),
    )

    /**
     * "subject" is the only entry here that passes a ninth argument, true. The same "subject" or
     * "patient" entry with a trailing true recurs in the other builders, so edits to it should be
     * kept in step across them. "condition" lists four Reference types for one field. Every entry
     * after "subject" carries its own x/ConditionMapping URL.
     */
    private fun conditionMappingMap() : Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
        "code" to FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "subject" to FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
        "condition" to FieldInfoMapProvider.FieldInfo("condition", listOf("Reference(http://curafhir.dk/p/FSIIIPreventiveCondition)", "Reference(http://curafhir.dk/p/FSIIITrainingCondition)", "Reference(http://curafhir.dk/p/FSIIIHealthCondition)", "Reference(http://curafhir.dk/p/FSIIIFunctioningCondition)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ConditionMapping/condition"),
        "relatesTo" to FieldInfoMapProvider.FieldInfo("relatesTo", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ConditionMapping/relatesTo"),
        "deleted" to FieldInfoMapProvider.FieldInfo("deleted", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ConditionMapping/deleted"),
    )

    private fun curaActivitiesParticipationConditionMap() : Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
        "patient" to FieldInfoMapProvider.FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true),
        "code" to FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "verificationStatus" to FieldInfoMapProvider.FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null),
        "severity" to FieldInfoMapProvider.FieldInfo("severity", listOf("CodeableConcept"), 1, 1, 0, 1, false, null),
        "unfinished.practitioner" to FieldInfoMapProvider.FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"),
        "unfinished.date" to FieldInfoMapProvider.FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"),
        "unfinished" to FieldInfoMapProvider.FieldInfo("unfinished", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"),
        "assertedDate" to FieldInfoMapProvider.FieldInfo("assertedDate", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/assertedDate"),
        "previousAssessment.severity" to FieldInfoMapProvider.FieldInfo("previousAssessment.severity", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate/severity"),
        "previousAssessment.assertedDate" to FieldInfoMapProvider.FieldInfo("previousAssessment.assertedDate", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate/assertedDate"),
        "previousAssessment" to FieldInfoMapProvider.FieldInfo("previousAssessment", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate"),
        "noteFromProfessional" to FieldInfoMapProvider.FieldInfo("noteFromProfessional", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/noteFromProfessional"),
        "noteFromCitizen" to FieldInfoMapProvider.FieldInfo("noteFromCitizen", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/noteFromCitizen"),
        "noteFromOthers" to FieldInfoMapProvider.FieldInfo("noteFromOthers", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/noteFromOthers"),
        "targetSeverity" to FieldInfoMapProvider.FieldInfo("targetSeverity", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/targetSeverity"),
        "assessmentCategory" to FieldInfoMapProvider.FieldInfo("assessmentCategory", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/assessmentCategory"),
        "subThemes" to FieldInfoMapProvider.FieldInfo("subThemes", listOf("CodeableConcept"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/subThemes"),
    )

    /**
     * "entry" is typed "Entry" and has a null URL, like "entry.item". The only URLs in this map
     * are the ones for "start" and "end".
     */
    private fun curaActivityPauseMap() : Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
        "code" to FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
        "subject" to FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
        "status" to FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
        "mode" to FieldInfoMapProvider.FieldInfo("mode", listOf("code"), 1, 1, 1, 1, false, null),
        "entry.item" to FieldInfoMapProvider.FieldInfo("entry.item", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"), 1, 1, 1, 1, false, null),
        "entry" to FieldInfoMapProvider.FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null),
        "start" to FieldInfoMapProvider.FieldInfo("start", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivityPause/start"),
        "end" to FieldInfoMapProvider.FieldInfo("end", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivityPause/end"),
    )

    /**
     * The parent "activityPaymentTypes" has an empty type list, and its children sit under the
     * x/ActivityPaymentType URL rather than x/CuraActivityPayments. The child paths share a key
     * prefix with the parent, but their URL prefix differs from the one used by
     * "grantedProcedureRequest".
     */
    private fun curaActivityPaymentsMap() : Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
        "code" to FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "activityPaymentTypes.paymentPrice" to FieldInfoMapProvider.FieldInfo("activityPaymentTypes.paymentPrice", listOf("decimal"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ActivityPaymentType/paymentPrice"),
        "activityPaymentTypes.paymentAttachment" to FieldInfoMapProvider.FieldInfo("activityPaymentTypes.paymentAttachment", listOf("Attachment"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ActivityPaymentType/paymentAttachment"),
        "activityPaymentTypes.paymentType" to FieldInfoMapProvider.FieldInfo("activityPaymentTypes.paymentType", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ActivityPaymentType/paymentType"),
        "activityPaymentTypes.paymentUpdatedDate" to FieldInfoMapProvider.FieldInfo("activityPaymentTypes.paymentUpdatedDate", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ActivityPaymentType/paymentUpdatedDate"),
        "activityPaymentTypes" to FieldInfoMapProvider.FieldInfo("activityPaymentTypes", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/ActivityPaymentType"),
        "grantedProcedureRequest" to FieldInfoMapProvider.FieldInfo("grantedProcedureRequest", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivityPayments/grantedProcedureRequest"),
    )

    /**
     * "periodRate" is the only entry in this file with 1 and -1 in the second and third positions.
     * "supplier" accepts either of two organization Reference types.
     */
    private fun curaActivityRateMap() : Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
        "code" to FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "title" to FieldInfoMapProvider.FieldInfo("title", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivityRate/title"),
        "periodRate" to FieldInfoMapProvider.FieldInfo("periodRate", listOf("Reference(http://curafhir.dk/p/CuraPeriodRate)"), 1, -1, 0, 1, false, "http://curafhir.dk/x/CuraActivityRate/periodRate"),
        "supplier" to FieldInfoMapProvider.FieldInfo("supplier", listOf("Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivityRate/supplier"),
        "unit" to FieldInfoMapProvider.FieldInfo("unit", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivityRate/unit"),
        "activityCode" to FieldInfoMapProvider.FieldInfo("activityCode", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivityRate/activityCode"),
        "activityVariant" to FieldInfoMapProvider.FieldInfo("activityVariant", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivityRate/activityVariant"),
    )

    /**
     * The parent "incident" has an empty type list and -1 in the second position. Its four
     * children extend its URL with "/start", "/end", "/practitioner" and "/comment".
     * "acuteUseOfForceActivity" and "attachment" also have -1 in the second position while the
     * fourth stays 1.
     */
    private fun curaAcuteUseOfForceReportMap() : Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
        "code" to FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "subject" to FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
        "acuteUseOfForceParagraph" to FieldInfoMapProvider.FieldInfo("acuteUseOfForceParagraph", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteUseOfForceParagraph"),
        "acuteUseOfForceActivity" to FieldInfoMapProvider.FieldInfo("acuteUseOfForceActivity", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteUseOfForceActivity"),
        "reviewStatus" to FieldInfoMapProvider.FieldInfo("reviewStatus", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/reviewStatus"),
        "validStart" to FieldInfoMapProvider.FieldInfo("validStart", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/validStart"),
        "validEnd" to FieldInfoMapProvider.FieldInfo("validEnd", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/validEnd"),
        "description" to FieldInfoMapProvider.FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/description"),
        "organization" to FieldInfoMapProvider.FieldInfo("organization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/organization"),
        "attachment" to FieldInfoMapProvider.FieldInfo("attachment", listOf("Attachment"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/attachment"),
        "acuteReportActive" to FieldInfoMapProvider.FieldInfo("acuteReportActive", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteReportActive"),
        "incident.start" to FieldInfoMapProvider.FieldInfo("incident.start", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/start"),
        "incident.end" to FieldInfoMapProvider.FieldInfo("incident.end", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/end"),
        "incident.practitioner" to FieldInfoMapProvider.FieldInfo("incident.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/practitioner"),
        "incident.comment" to FieldInfoMapProvider.FieldInfo("incident.comment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/comment"),
        "incident" to FieldInfoMapProvider.FieldInfo("incident", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident"),
    )

    /**
     * This is the smallest builder, with only "code" and "address". "address" has -1 in the second
     * position and its own x/CuraAddressHolder URL.
     */
    private fun curaAddressHolderMap() : Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
        "code" to FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "address" to FieldInfoMapProvider.FieldInfo("address", listOf("Address"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAddressHolder/address"),
    )

}
