package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

/**
 * Supplies per-profile field info keyed by dotted element path, with each key equal to the first
 * argument of its FieldInfo, so lookups and the stored name stay in step.
 */
class CuraFieldInfoMap : FieldInfoMapProvider {

    /**
     * Field info for the CuraRequestActivityProposal profile.
     */
    private fun curaRequestActivityProposalMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // A fresh mutable map is built on each call and exposed only as a read-only Map, so
        // callers never share or alter one instance.
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            // "code" is the only entry here whose third and fourth numeric arguments are both 1,
            // and it has no URL, unlike the profile-specific fields below.
            this["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
            // This entry passes a ninth argument of true. Among the entries shown, only "subject"
            // in two profiles and "citizen" in the decision profile do so, and each points at
            // CuraCitizen.
            this["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
            // From here on the eighth argument is a URL under the profile's own path, while "code"
            // and "subject" pass null.
            this["case"] = FieldInfoMapProvider.FieldInfo("case", listOf("Reference(http://curafhir.dk/p/CuraCase)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/case")
            this["description"] = FieldInfoMapProvider.FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/description")
            this["activityChange.changeType"] = FieldInfoMapProvider.FieldInfo("activityChange.changeType", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/changeType")
            this["activityChange.activityCode"] = FieldInfoMapProvider.FieldInfo("activityChange.activityCode", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/activityCode")
            this["activityChange.variant"] = FieldInfoMapProvider.FieldInfo("activityChange.variant", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/variant")
            // The amountType children use URLs under a shared AmountType path rather than one
            // under CuraRequestActivityProposal, so the same URLs can recur wherever AmountType is
            // nested.
            this["activityChange.amountType.frequency"] = FieldInfoMapProvider.FieldInfo("activityChange.amountType.frequency", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/frequency")
            this["activityChange.amountType.frequencyUnit"] = FieldInfoMapProvider.FieldInfo("activityChange.amountType.frequencyUnit", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/frequencyUnit")
            this["activityChange.amountType.amount"] = FieldInfoMapProvider.FieldInfo("activityChange.amountType.amount", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/amount")
            this["activityChange.amountType.type"] = FieldInfoMapProvider.FieldInfo("activityChange.amountType.type", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/type")
            this["activityChange.amountType.duration"] = FieldInfoMapProvider.FieldInfo("activityChange.amountType.duration", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/duration")
            // The parent entry is written after its five children and has an empty type list. Its
            // fourth argument is 4, where the other non-repeating entries use 1.
            this["activityChange.amountType"] = FieldInfoMapProvider.FieldInfo("activityChange.amountType", listOf(), 0, 4, 0, 1, false, "http://curafhir.dk/x/AmountType")
            this["activityChange.supplier"] = FieldInfoMapProvider.FieldInfo("activityChange.supplier", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplier")
            this["activityChange.externalSupplierDescription"] = FieldInfoMapProvider.FieldInfo("activityChange.externalSupplierDescription", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/externalSupplierDescription")
            this["activityChange.supplierLink"] = FieldInfoMapProvider.FieldInfo("activityChange.supplierLink", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplierLink")
            this["activityChange.startDate"] = FieldInfoMapProvider.FieldInfo("activityChange.startDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/startDate")
            this["activityChange.endDate"] = FieldInfoMapProvider.FieldInfo("activityChange.endDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/endDate")
            this["activityChange.primaryTargetGroup"] = FieldInfoMapProvider.FieldInfo("activityChange.primaryTargetGroup", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/primaryTargetGroup")
            // A fourth argument of -1, as here and on decisiveFactor, sets these entries apart
            // from the single-valued fields that use 1.
            this["activityChange.targetGroup"] = FieldInfoMapProvider.FieldInfo("activityChange.targetGroup", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/targetGroup")
            this["activityChange.decisiveFactor"] = FieldInfoMapProvider.FieldInfo("activityChange.decisiveFactor", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/decisiveFactor")
            this["activityChange.activityRate"] = FieldInfoMapProvider.FieldInfo("activityChange.activityRate", listOf("Reference(http://curafhir.dk/p/CuraActivityRate)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/activityRate")
            this["activityChange.rateUnit"] = FieldInfoMapProvider.FieldInfo("activityChange.rateUnit", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rateUnit")
            this["activityChange.rate"] = FieldInfoMapProvider.FieldInfo("activityChange.rate", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rate")
            this["activityChange.rateTitle"] = FieldInfoMapProvider.FieldInfo("activityChange.rateTitle", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rateTitle")
            this["activityChange.calculationStartDate"] = FieldInfoMapProvider.FieldInfo("activityChange.calculationStartDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/calculationStartDate")
            this["activityChange.calculationEndDate"] = FieldInfoMapProvider.FieldInfo("activityChange.calculationEndDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/calculationEndDate")
            this["activityChange.price"] = FieldInfoMapProvider.FieldInfo("activityChange.price", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/price")
            this["activityChange.supplierType"] = FieldInfoMapProvider.FieldInfo("activityChange.supplierType", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplierType")
            // The "activityChange" group entry comes after all its dotted children, with an empty
            // type list and -1 as its fourth argument. Keys are plain strings, so a reused key
            // would silently overwrite an earlier entry.
            this["activityChange"] = FieldInfoMapProvider.FieldInfo("activityChange", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange")
            this["isPrimary"] = FieldInfoMapProvider.FieldInfo("isPrimary", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/isPrimary")
        }
    }
    /**
     * Field info for the CuraRequestDecision profile.
     */
    private fun curaRequestDecisionMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // Each profile map is built on its own, so "code", "subject" and "status" can carry
        // different values per profile without clashing.
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            this["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
            // "subject" lists two allowed reference types here, whereas the other profiles allow
            // only CuraCitizen.
            this["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCase)", "Reference(http://curafhir.dk/p/CuraRequestTask)"), 0, 1, 0, 1, false, null)
            this["created"] = FieldInfoMapProvider.FieldInfo("created", listOf("date"), 0, 1, 0, 1, false, null)
            this["dateChanged"] = FieldInfoMapProvider.FieldInfo("dateChanged", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecision/dateChanged")
            // Within decisionTimestamp, only "instant" has 1 as its third argument. The group
            // itself, added after its children, has 0.
            this["decisionTimestamp.instant"] = FieldInfoMapProvider.FieldInfo("decisionTimestamp.instant", listOf("instant"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/instant")
            this["decisionTimestamp.practitioner"] = FieldInfoMapProvider.FieldInfo("decisionTimestamp.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/practitioner")
            // "user" accepts five reference profiles. Order within the list is kept as given,
            // since it is a List.
            this["decisionTimestamp.user"] = FieldInfoMapProvider.FieldInfo("decisionTimestamp.user", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)", "Reference(http://curafhir.dk/p/ServiceAccount)", "Reference(http://curafhir.dk/p/CuraDelegatedPerson)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/user")
            this["decisionTimestamp.practitionerRole"] = FieldInfoMapProvider.FieldInfo("decisionTimestamp.practitionerRole", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/practitionerRole")
            this["decisionTimestamp.organization"] = FieldInfoMapProvider.FieldInfo("decisionTimestamp.organization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/organization")
            this["decisionTimestamp"] = FieldInfoMapProvider.FieldInfo("decisionTimestamp", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp")
            // Both "unfinished" children have 1 as their third argument, while the "unfinished"
            // group entry that follows has 0. The children's URLs sit under the group's URL path.
            this["unfinished.practitioner"] = FieldInfoMapProvider.FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner")
            this["unfinished.date"] = FieldInfoMapProvider.FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date")
            this["unfinished"] = FieldInfoMapProvider.FieldInfo("unfinished", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished")
            this["type"] = FieldInfoMapProvider.FieldInfo("type", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecision/type")
            this["reason"] = FieldInfoMapProvider.FieldInfo("reason", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecision/reason")
            this["service"] = FieldInfoMapProvider.FieldInfo("service", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecision/service")
            this["notGrantedService"] = FieldInfoMapProvider.FieldInfo("notGrantedService", listOf("CodeableConcept"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecision/notGrantedService")
            this["caseType"] = FieldInfoMapProvider.FieldInfo("caseType", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecision/caseType")
            // In this profile the citizen reference is the "citizen" field with an extension URL,
            // and it carries the trailing true, while "subject" here does not.
            this["citizen"] = FieldInfoMapProvider.FieldInfo("citizen", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecision/citizen", true)
            this["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecision/status")
        }
    }
    /**
     * Field info for the CuraRequestDecisionRecommendation profile.
     */
    private fun curaRequestDecisionRecommendationMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // Shares the "code", "subject" and "case" layout with the activity proposal map but uses
        // its own URL prefix for profile fields.
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            this["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
            // As in the activity proposal map, "subject" has 1 as its third argument and the
            // trailing true flag.
            this["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
            this["case"] = FieldInfoMapProvider.FieldInfo("case", listOf("Reference(http://curafhir.dk/p/CuraCase)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecisionRecommendation/case")
            this["description"] = FieldInfoMapProvider.FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecisionRecommendation/description")
            this["conclusion"] = FieldInfoMapProvider.FieldInfo("conclusion", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecisionRecommendation/conclusion")
            // "creationDate" and "status" have 1 as their third argument, unlike "status" in the
            // decision map, which has 0.
            this["creationDate"] = FieldInfoMapProvider.FieldInfo("creationDate", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecisionRecommendation/creationDate")
            this["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecisionRecommendation/status")
            this["initiativeGoal"] = FieldInfoMapProvider.FieldInfo("initiativeGoal", listOf("Reference(http://curafhir.dk/p/CuraInitiativeGoal)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecisionRecommendation/initiativeGoal")
        }
    }
}
