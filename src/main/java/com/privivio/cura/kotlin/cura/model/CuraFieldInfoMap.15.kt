package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider.FieldInfo

/**
 * Field descriptions for several record types, one private builder per type. Each map key is the
 * same string as the first FieldInfo argument, so a rename must change both or lookups by key and
 * by the FieldInfo's own name will disagree.
 */
class CuraFieldInfoMap: FieldInfoMapProvider {

    /**
     * Each call builds a new map, so a caller may add, remove or replace entries without affecting
     * any other caller or later call. The "...OldField" entries keep the same CodeableConcept type
     * as their current counterparts but point at a different extension URL. Both must stay listed
     * so data stored under either URL can be matched.
     */
    private fun curaFunctioningConditionMap(): MutableMap<String, FieldInfo> {
        // mutableMapOf keeps insertion order, so iteration follows this listing. Dotted children
        // such as "unfinished.date" come before their parent "unfinished", whose type list is
        // empty. A repeated key would silently overwrite the earlier entry.
        return mutableMapOf(
            "patient" to FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true),
            "dateRecorded" to FieldInfo("dateRecorded", listOf("date"), 1, 1, 0, 1, false, null),
            "code" to FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
            "verificationStatus" to FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null),
            "severity" to FieldInfo("severity", listOf("CodeableConcept"), 1, 1, 0, 1, false, null),
            "onset" to FieldInfo("onset", listOf("dateTime"), 0, 1, 0, 1, true, null),
            "abatement" to FieldInfo("abatement", listOf("dateTime"), 0, 1, 0, 1, true, null),
            "notes" to FieldInfo("notes", listOf("string"), 0, 1, 0, 1, false, null),
            "selfRelianceLevel" to FieldInfo("selfRelianceLevel", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/selfRelianceLevel"),
            // old field name
            "selfRelianceLevelOldField" to FieldInfo("selfRelianceLevelOldField", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningCondition/selfRelianceLevel"),
            "functioningImpact" to FieldInfo("functioningImpact", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/functioningImpact"),
            "functioningImpactOldField" to FieldInfo("functioningImpactOldField", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningCondition/functioningImpact"),
            "cause" to FieldInfo("cause", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/cause"),
            "unfinished.practitioner" to FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"),
            "unfinished.date" to FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"),
            "unfinished" to FieldInfo("unfinished", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"),
            "isRelevant" to FieldInfo("isRelevant", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/isRelevant"),
            "diagnoses.code" to FieldInfo("diagnoses.code", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/code"),
            "diagnoses.source" to FieldInfo("diagnoses.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/source"),
            "diagnoses.status" to FieldInfo("diagnoses.status", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/status"),
            "diagnoses.dateRecorded" to FieldInfo("diagnoses.dateRecorded", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded"),
            "diagnoses.endDate" to FieldInfo("diagnoses.endDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/endDate"),
            "diagnoses" to FieldInfo("diagnoses", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason"),
            "causedByFunctioningCondition" to FieldInfo("causedByFunctioningCondition", listOf("code"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningCondition/causedByFunctioningCondition"),
            "causedByHealthCondition" to FieldInfo("causedByHealthCondition", listOf("code"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningCondition/causedByHealthCondition")
        )
    }

    /**
     * Shares "patient", "code", "verificationStatus", "isRelevant" and the "unfinished" group with
     * the functioning condition map. Here "dateRecorded" has 0 where that map has 1 in the same
     * position, so the entries are not interchangeable. Copy values per type rather than reusing
     * one map.
     */
    private fun curaFunctioningConditionGroupMap(): MutableMap<String, FieldInfo> {
        // The "followUp" group follows the same layout as "unfinished": two dotted children listed
        // first, then the parent entry with an empty type list and its own extension URL.
        return mutableMapOf(
            "patient" to FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true),
            "dateRecorded" to FieldInfo("dateRecorded", listOf("date"), 0, 1, 0, 1, false, null),
            "code" to FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
            "verificationStatus" to FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null),
            "isRelevant" to FieldInfo("isRelevant", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/isRelevant"),
            "followUp.responsibleFollowupOrganization" to FieldInfo("followUp.responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"),
            "followUp.followupDate" to FieldInfo("followUp.followupDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/followupDate"),
            "followUp" to FieldInfo("followUp", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/followUp"),
            "citizenWish" to FieldInfo("citizenWish", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/citizenWish"),
            "selfRelianceLevel" to FieldInfo("selfRelianceLevel", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/selfRelianceLevel"),
            "functioningImpact" to FieldInfo("functioningImpact", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/functioningImpact"),
            "unfinished.practitioner" to FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"),
            "unfinished.date" to FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"),
            "unfinished" to FieldInfo("unfinished", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"),
            "isActive" to FieldInfo("isActive", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningConditionGroup/isActive")
        )
    }

    /**
     * "followupDate" and "responsibleFollowupOrganization" are flat entries here. In the group map
     * the same names sit under the dotted "followUp." prefix with different URLs, so a lookup by
     * plain name only finds them in this map.
     */
    private fun curaFunctioningGoalMap(): MutableMap<String, FieldInfo> {
        // "subject" is the citizen reference here, where the condition maps use "patient". Both
        // carry the trailing true argument.
        return mutableMapOf(
            "subject" to FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
            "start" to FieldInfo("start", listOf("date"), 0, 1, 0, 1, true, null),
            "target" to FieldInfo("target", listOf("date"), 0, 1, 0, 1, true, null),
            "description" to FieldInfo("description", listOf("string"), 1, 1, 1, 1, false, null),
            "status" to FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
            "addresses" to FieldInfo("addresses", listOf("Reference(http://curafhir.dk/p/CuraFunctioningCondition)"), 1, 1, 0, -1, false, null),
            "targetSeverity" to FieldInfo("targetSeverity", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningGoal/targetSeverity"),
            "isRelevant" to FieldInfo("isRelevant", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/isRelevant"),
            "followupDate" to FieldInfo("followupDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/followupDate"),
            "citizenWish" to FieldInfo("citizenWish", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/citizenWish"),
            "responsibleFollowupOrganization" to FieldInfo("responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningGoal/responsibleFollowupOrganization"),
            "unfinished.practitioner" to FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"),
            "unfinished.date" to FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"),
            "unfinished" to FieldInfo("unfinished", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished")
        )
    }

    /**
     * The "component.*" entries describe the children of "component". "component.value" lists
     * three allowed types and has true in the same position as "onset"/"abatement", the only
     * entries so far with more than one possible representation.
     */
    private fun curaGeneralAssessmentMap(): MutableMap<String, FieldInfo> {
        // The four "editedBy" reference types share one entry, so adding an allowed reference kind
        // means extending this list rather than adding a key.
        return mutableMapOf(
            "status" to FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
            "code" to FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
            "subject" to FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
            "issued" to FieldInfo("issued", listOf("instant"), 0, 1, 0, 1, false, null),
            "performer" to FieldInfo("performer", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, -1, false, null),
            "component.code" to FieldInfo("component.code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
            "component.value" to FieldInfo("component.value", listOf("Quantity", "CodeableConcept", "string"), 0, 1, 0, 1, true, null),
            "component.editTime" to FieldInfo("component.editTime", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Component/editTime"),
            "component.editedBy" to FieldInfo("component.editedBy", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/ServiceAccount)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Component/editedBy"),
            "component.editedByRole" to FieldInfo("component.editedByRole", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Component/editedByRole"),
            "component.editedByOrg" to FieldInfo("component.editedByOrg", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Component/editedByOrg"),
            "component" to FieldInfo("component", listOf("Component"), 0, -1, 0, -1, false, null)
        )
    }

    /**
     * A narrower variant of the assessment map: "component.value" allows only "string", and
     * "component" has 2 where the assessment map has -1 in the same position.
     */
    private fun curaGeneralMedicineMap(): MutableMap<String, FieldInfo> {
        // This map has no extension-backed entries: every last URL argument is null.
        return mutableMapOf(
            "status" to FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
            "code" to FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
            "subject" to FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
            "component.code" to FieldInfo("component.code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
            "component.value" to FieldInfo("component.value", listOf("string"), 0, 1, 0, 1, true, null),
            "component" to FieldInfo("component", listOf("Component"), 0, 2, 0, -1, false, null)
        )
    }
}
