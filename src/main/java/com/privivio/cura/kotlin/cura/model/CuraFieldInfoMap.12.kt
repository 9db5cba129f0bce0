package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider.FieldInfo

/**
 * Supplies field tables per profile to the core data service through FieldInfoMapProvider. No
 * override is shown here, so the private builders below are the only visible content. Each table
 * entry is keyed by the same string passed as the first FieldInfo argument. Keep the two identical
 * when adding or renaming a field, because code reading the key and code reading FieldInfo would
 * otherwise see different names.
 */
class CuraFieldInfoMap : FieldInfoMapProvider {

    /**
     * Builds a new map on every call because this is a function, not a stored property. Callers
     * that look it up often pay for the allocation each time. mapOf keeps insertion order, so
     * child paths such as "component.code" come before their parent "component". In Kotlin's mapOf
     * a repeated key silently keeps only the last entry, so a duplicated path here would drop the
     * earlier definition without any error. Entries whose first list is empty ("unfinished",
     * "context", "dynamicObservationInstructionLink", "selectedItemCalculationValue") act only as
     * parents of the dotted paths that share their prefix. Where a child carries a URL, that URL
     * extends the parent's URL with a further path segment. Keep the parent and its children
     * consistent when renaming either. "effective" and "component.value" are the only entries here
     * passing true in the seventh position, and both list several types. "subject" is the only
     * entry with a ninth argument, set to true.
     */
    private fun curaDynamicObservationMap(): Map<String, FieldInfo> = mapOf(
        "status"                  to FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
        "code"                    to FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "subject"                 to FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
        "effective"               to FieldInfo("effective", listOf("dateTime", "Period"), 1, 1, 0, 1, true, null),
        "issued"                  to FieldInfo("issued", listOf("instant"), 1, 1, 0, 1, false, null),
        "performer"               to FieldInfo("performer", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)","Reference(http://curafhir.dk/p/CuraCitizen)","Reference(http://curafhir.dk/p/CuraRelatedPerson)"), 1, 1, 0, -1, false, null),
        "comments"                to FieldInfo("comments", listOf("string"), 0, 1, 0, 1, false, null),
        "component.code"          to FieldInfo("component.code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "component.value"         to FieldInfo("component.value", listOf("Quantity","CodeableConcept","string","Range","Ratio","time","dateTime","Period","Attachment"), 0, 1, 0, 1, true, null),
        "component.summary"       to FieldInfo("component.summary", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Component/summary"),
        "component"               to FieldInfo("component", listOf("Component"), 0, -1, 0, -1, false, null),
        "unfinished.practitioner" to FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"),
        "unfinished.date"         to FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"),
        "unfinished"              to FieldInfo("unfinished", emptyList(), 0,1, 0, 1, false, "http://curafhir.dk/x/unfinished"),
        "dynamicObservationInstructionLink.instructionsLinkText" to FieldInfo("dynamicObservationInstructionLink.instructionsLinkText", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DynamicObservationInstructionLink/instructionsLinkText"),
        "dynamicObservationInstructionLink.instructionsLinkUrl"  to FieldInfo("dynamicObservationInstructionLink.instructionsLinkUrl", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DynamicObservationInstructionLink/instructionsLinkUrl"),
        "dynamicObservationInstructionLink"                      to FieldInfo("dynamicObservationInstructionLink", emptyList(), 0,1, 0, 1, false, "http://curafhir.dk/x/DynamicObservationInstructionLink"),
        "context.reference"       to FieldInfo("context.reference", listOf("Reference(http://curafhir.dk/p/CuraAcuteUseOfForceReport)","Reference(http://curafhir.dk/p/CuraCareHomeTask)","Reference(http://curafhir.dk/p/CuraCarePlan)","Reference(http://curafhir.dk/p/CuraCase)","Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)","Reference(http://curafhir.dk/p/CuraInitiativeSubGoal)","Reference(http://curafhir.dk/p/CuraRequest)","Reference(http://curafhir.dk/p/CuraRequestTask)","Reference(http://curafhir.dk/p/CuraUseOfForceApplication)","Reference(http://curafhir.dk/p/CuraUseOfForceReport)","Reference(http://curafhir.dk/p/StatusNote)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/context/reference"),
        "context.subreference"    to FieldInfo("context.subreference", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/context/subreference"),
        "context.secondaryReference" to FieldInfo("context.secondaryReference", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)","Reference(http://curafhir.dk/p/CuraAppointment)","Reference(http://curafhir.dk/p/CuraCareHomeTask)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/context/secondaryReference"),
        "context"                 to FieldInfo("context", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/context"),
        "relevantForUserRole"                       to FieldInfo("relevantForUserRole", listOf("CodeableConcept"), 1, -1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/relevantForUserRole"),
        "conditionReference"                        to FieldInfo("conditionReference", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/conditionReference"),
        "theme"                                     to FieldInfo("theme", listOf("CodeableConcept"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/theme"),
        "subTheme"                                  to FieldInfo("subTheme", listOf("CodeableConcept"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/subTheme"),
        "informationType"                           to FieldInfo("informationType", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/informationType"),
        "isFollowUpTaskEnabled"                     to FieldInfo("isFollowUpTaskEnabled", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/isFollowUpTaskEnabled"),
        "multipleFollowUpTasksAllowed"              to FieldInfo("multipleFollowUpTasksAllowed", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/multipleFollowUpTasksAllowed"),
        "stepwiseDocumented"                        to FieldInfo("stepwiseDocumented", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/stepwiseDocumented"),
        "hasPreviousStep"                           to FieldInfo("hasPreviousStep", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/hasPreviousStep"),
        "nextStep"                                  to FieldInfo("nextStep", listOf("Reference(http://curafhir.dk/p/CuraDynamicObservation)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/nextStep"),
        "visibleInCuraDialog"                       to FieldInfo("visibleInCuraDialog", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/visibleInCuraDialog"),
        "selectedItemCalculationValue.valueSetId"   to FieldInfo("selectedItemCalculationValue.valueSetId", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue/valueSetId"),
        "selectedItemCalculationValue.mapping"      to FieldInfo("selectedItemCalculationValue.mapping", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue/mapping"),
        "selectedItemCalculationValue"              to FieldInfo("selectedItemCalculationValue", emptyList(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue"),
    )

    /**
     * Shares "status", "code", "subject", "comments" and "component.code" with the dynamic
     * observation table, argument for argument. A change to one of those shared entries has to be
     * repeated here by hand to stay consistent. Unlike the dynamic observation table, "effective"
     * lists only "dateTime" yet still passes true in the seventh position. "component" here starts
     * with 1 where the dynamic observation table starts with 0.
     */
    private fun curaEarlyIdentificationMap(): Map<String, FieldInfo> = mapOf(
        "status"                         to FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
        "code"                           to FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "subject"                        to FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
        "effective"                      to FieldInfo("effective", listOf("dateTime"), 1, 1, 0, 1, true, null),
        "comments"                       to FieldInfo("comments", listOf("string"), 0, 1, 0, 1, false, null),
        "component.code"                 to FieldInfo("component.code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "component.subCategoryCoding"    to FieldInfo("component.subCategoryCoding", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Component/subCategoryCoding"),
        "component.categoryCoding"       to FieldInfo("component.categoryCoding", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Component/categoryCoding"),
        "component"                      to FieldInfo("component", listOf("Component"), 1, -1, 0, -1, false, null),
    )

    /**
     * Uses "patient" rather than "subject" for the reference to CuraCitizen. That entry is the one
     * carrying the trailing true, so code that looks for that flag must not assume the key is
     * always "subject". Every entry from "deviationReason" on carries a URL under the
     * CuraEncounter path, while "status", "patient" and "appointment" pass null.
     */
    private fun curaEncounterMap(): Map<String, FieldInfo> = mapOf(
        "status"                                   to FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
        "patient"                                  to FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
        "appointment"                              to FieldInfo("appointment", listOf("Reference(http://curafhir.dk/p/CuraAppointment)"), 0, 1, 0, 1, false, null),
        "deviationReason"                          to FieldInfo("deviationReason", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEncounter/deviationReason"),
        "remarks"                                  to FieldInfo("remarks", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEncounter/remarks"),
        "drivingArrangements"                      to FieldInfo("drivingArrangements", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEncounter/drivingArrangements"),
        "drivingArrangementNotes"                  to FieldInfo("drivingArrangementNotes", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEncounter/drivingArrangementNotes"),
        "attendanceStatus"                         to FieldInfo("attendanceStatus", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEncounter/attendanceStatus"),
    )

    /**
     * Lists "subject" before "status", unlike the other tables. Because mapOf preserves insertion
     * order, anything iterating this map sees that order. "participant.member" is the only child
     * path, and its parent "participant" lists the type "Participant". Neither entry carries a
     * URL, unlike the URL-bearing child entries in the other tables.
     */
    private fun curaEnrollingMap(): Map<String, FieldInfo> = mapOf(
        "subject"                        to FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
        "status"                         to FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
        "period"                         to FieldInfo("period", listOf("Period"), 1, 1, 0, 1, false, null),
        "author"                         to FieldInfo("author", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, -1, false, null),
        "participant.member"             to FieldInfo("participant.member", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, null),
        "participant"                    to FieldInfo("participant", listOf("Participant"), 1, 1, 0, -1, false, null),
        "note"                           to FieldInfo("note", listOf("Annotation"), 0, 1, 0, 1, false, null),
    )

    /**
     * "patient" here passes 1 in the fifth position, where the same reference in the other tables
     * passes 0. "previousAssessment" groups two children whose URLs sit under a severityWithDate
     * path, not under the CuraEnvironmentalFactorsCondition path used by the other URL-bearing
     * fields. The "unfinished" group is copied from the dynamic observation table with identical
     * arguments, so edits to it have to be made in both places.
     */
    private fun curaEnvironmentalFactorsConditionMap(): Map<String, FieldInfo> = mapOf(
        "patient"                                            to FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true),
        "code"                                               to FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "verificationStatus"                                 to FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null),
        "severity"                                           to FieldInfo("severity", listOf("CodeableConcept"), 1, 1, 0, 1, false, null),
        "unfinished.practitioner"                            to FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"),
        "unfinished.date"                                    to FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"),
        "unfinished"                                         to FieldInfo("unfinished", emptyList(), 0,1, 0, 1, false, "http://curafhir.dk/x/unfinished"),
        "assertedDate"                                       to FieldInfo("assertedDate", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/assertedDate"),
        "previousAssessment.severity"                        to FieldInfo("previousAssessment.severity", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate/severity"),
        "previousAssessment.assertedDate"                    to FieldInfo("previousAssessment.assertedDate", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate/assertedDate"),
        "previousAssessment"                                 to FieldInfo("previousAssessment", emptyList(), 0,1, 0, 1, false, "http://curafhir.dk/x/severityWithDate"),
        "noteFromProfessional"                               to FieldInfo("noteFromProfessional", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromProfessional"),
        "noteFromCitizen"                                    to FieldInfo("noteFromCitizen", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromCitizen"),
        "noteFromOthers"                                     to FieldInfo("noteFromOthers", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromOthers"),
        "assessmentCategory"                                 to FieldInfo("assessmentCategory", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/assessmentCategory"),
        "subThemes"                                          to FieldInfo("subThemes", listOf("CodeableConcept"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/subThemes"),
        "targetSeverity"                                     to FieldInfo("targetSeverity", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/targetSeverity"),
    )

}
