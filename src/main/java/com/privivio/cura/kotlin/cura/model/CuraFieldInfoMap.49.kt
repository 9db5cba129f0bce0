package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Private builders that create field-info maps for several record types: record access usage,
// rehabilitation plan mapping, risk behaviour assessment and profile, serialized objects, and
// SMDB communication.
class CuraFieldInfoMap : FieldInfoMapProvider {

    /**
     * Each builder returns a new mutable map on every call, so a caller that adds or removes
     * entries does not affect later calls. The map key always equals the first FieldInfo argument,
     * so a rename must change both.
     */
    private fun recordAccessUsageMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // "code" is the only entry in each map whose fifth argument is 1 rather than 0. It has no
        // URL (null), unlike the entries that follow it.
        map["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        // "subject" is the only entry that passes the extra trailing true. It is passed in every
        // map that has a "subject" entry, so a new record type with a subject should match this
        // form.
        map["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        map["created"] = FieldInfoMapProvider.FieldInfo("created", listOf("date"), 1, 1, 0, 1, false, null)
        map["reportPeriod"] = FieldInfoMapProvider.FieldInfo("reportPeriod", listOf("Period"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/reportPeriod")
        // A field that lists several Reference types accepts any one of them. This field allows a
        // practitioner, a citizen or a related person.
        map["performer"] = FieldInfoMapProvider.FieldInfo("performer", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)","Reference(http://curafhir.dk/p/CuraCitizen)","Reference(http://curafhir.dk/p/CuraRelatedPerson)"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/performer")
        map["practitionerRole"] = FieldInfoMapProvider.FieldInfo("practitionerRole", listOf("CodeableConcept"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/practitionerRole")
        map["practitionerLoginOrganization"] = FieldInfoMapProvider.FieldInfo("practitionerLoginOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/practitionerLoginOrganization")
        map["purpose"] = FieldInfoMapProvider.FieldInfo("purpose", listOf("string"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/purpose")
        map["case"] = FieldInfoMapProvider.FieldInfo("case", listOf("Reference(http://curafhir.dk/p/CuraCase)"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/case")
        map["isExternalCommunication"] = FieldInfoMapProvider.FieldInfo("isExternalCommunication", listOf("boolean"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/isExternalCommunication")
        // The three list-like string fields below use -1 in the fourth argument, where
        // single-valued fields use 1.
        map["categories"] = FieldInfoMapProvider.FieldInfo("categories", listOf("string"), 0, -1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/categories")
        map["activityTypes"] = FieldInfoMapProvider.FieldInfo("activityTypes", listOf("string"), 0, -1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/activityTypes")
        map["observationTypes"] = FieldInfoMapProvider.FieldInfo("observationTypes", listOf("string"), 0, -1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/observationTypes")
        map["latestOnly"] = FieldInfoMapProvider.FieldInfo("latestOnly", listOf("boolean"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/latestOnly")
        return map
    }

    private fun rehabilitationPlanMappingMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        map["rehabilitationPlan"] = FieldInfoMapProvider.FieldInfo("rehabilitationPlan", listOf("Reference(http://curafhir.dk/p/CuraRehabilitationPlan)"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RehabilitationPlanMapping/rehabilitationPlan")
        map["relatesTo"] = FieldInfoMapProvider.FieldInfo("relatesTo", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)","Reference(http://curafhir.dk/p/CuraCarePlan)"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RehabilitationPlanMapping/relatesTo")
        map["isActive"] = FieldInfoMapProvider.FieldInfo("isActive", listOf("boolean"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RehabilitationPlanMapping/isActive")
        return map
    }

    private fun riskBehaviourAssessmentMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        map["assessmentDate"] = FieldInfoMapProvider.FieldInfo("assessmentDate", listOf("dateTime"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/assessmentDate")
        map["riskBehaviourProfile"] = FieldInfoMapProvider.FieldInfo("riskBehaviourProfile", listOf("Reference(http://curafhir.dk/p/RiskBehaviourProfile)"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/riskBehaviourProfile")
        map["generalBehaviourAssessment"] = FieldInfoMapProvider.FieldInfo("generalBehaviourAssessment", listOf("code"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/generalBehaviourAssessment")
        map["generalBehaviourAssessmentPrimary"] = FieldInfoMapProvider.FieldInfo("generalBehaviourAssessmentPrimary", listOf("boolean"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/generalBehaviourAssessmentPrimary")
        // The dotted keys name sub-fields of the group that follows them. Their URLs add one path
        // segment per dot, for example methodSituationAssessment/situation.
        map["methodSituationAssessment.situation"] = FieldInfoMapProvider.FieldInfo("methodSituationAssessment.situation", listOf("Coding"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/situation")
        map["methodSituationAssessment.assessment"] = FieldInfoMapProvider.FieldInfo("methodSituationAssessment.assessment", listOf("code"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/assessment")
        map["methodSituationAssessment.primary"] = FieldInfoMapProvider.FieldInfo("methodSituationAssessment.primary", listOf("boolean"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/primary")
        // A group entry has an empty type list and is registered after its sub-fields.
        // mutableMapOf keeps insertion order, so iteration visits the sub-fields before their
        // group. The -1 marks this group as repeatable, like the list fields in
        // recordAccessUsageMap.
        map["methodSituationAssessment"] = FieldInfoMapProvider.FieldInfo("methodSituationAssessment", listOf(), 0, -1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment")
        map["manualSituationAssessment.situation"] = FieldInfoMapProvider.FieldInfo("manualSituationAssessment.situation", listOf("string"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/situation")
        map["manualSituationAssessment.assessment"] = FieldInfoMapProvider.FieldInfo("manualSituationAssessment.assessment", listOf("code"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/assessment")
        map["manualSituationAssessment.primary"] = FieldInfoMapProvider.FieldInfo("manualSituationAssessment.primary", listOf("boolean"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/primary")
        // This group follows the same pattern as methodSituationAssessment: sub-fields first, then
        // the repeatable group with no types.
        map["manualSituationAssessment"] = FieldInfoMapProvider.FieldInfo("manualSituationAssessment", listOf(), 0, -1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment")
        map["comment"] = FieldInfoMapProvider.FieldInfo("comment", listOf("string"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/comment")
        return map
    }

    private fun riskBehaviourProfileMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        map["organization"] = FieldInfoMapProvider.FieldInfo("organization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourProfile/organization")
        map["validFrom"] = FieldInfoMapProvider.FieldInfo("validFrom", listOf("dateTime"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourProfile/validFrom")
        map["followUpDate"] = FieldInfoMapProvider.FieldInfo("followUpDate", listOf("date"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourProfile/followUpDate")
        map["endDate"] = FieldInfoMapProvider.FieldInfo("endDate", listOf("dateTime"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourProfile/endDate")
        // These behaviour entries use the RiskBehaviourSet URL base, not RiskBehaviourProfile.
        // Green, yellow and red each have the same signs/actions pair.
        map["generalBehaviour.greenBehaviour.signs"] = FieldInfoMapProvider.FieldInfo("generalBehaviour.greenBehaviour.signs", listOf("string"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet/greenBehaviour/signs")
        map["generalBehaviour.greenBehaviour.actions"] = FieldInfoMapProvider.FieldInfo("generalBehaviour.greenBehaviour.actions", listOf("string"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet/greenBehaviour/actions")
        map["generalBehaviour.greenBehaviour"] = FieldInfoMapProvider.FieldInfo("generalBehaviour.greenBehaviour", listOf(), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet/greenBehaviour")
        map["generalBehaviour.yellowBehaviour.signs"] = FieldInfoMapProvider.FieldInfo("generalBehaviour.yellowBehaviour.signs", listOf("string"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour/signs")
        map["generalBehaviour.yellowBehaviour.actions"] = FieldInfoMapProvider.FieldInfo("generalBehaviour.yellowBehaviour.actions", listOf("string"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour/actions")
        map["generalBehaviour.yellowBehaviour"] = FieldInfoMapProvider.FieldInfo("generalBehaviour.yellowBehaviour", listOf(), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour")
        map["generalBehaviour.redBehaviour.signs"] = FieldInfoMapProvider.FieldInfo("generalBehaviour.redBehaviour.signs", listOf("string"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet/redBehaviour/signs")
        map["generalBehaviour.redBehaviour.actions"] = FieldInfoMapProvider.FieldInfo("generalBehaviour.redBehaviour.actions", listOf("string"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet/redBehaviour/actions")
        map["generalBehaviour.redBehaviour"] = FieldInfoMapProvider.FieldInfo("generalBehaviour.redBehaviour", listOf(), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet/redBehaviour")
        // The generalBehaviour group and both "behaviours" entries share the bare RiskBehaviourSet
        // URL. The same URL therefore appears under three different keys.
        map["generalBehaviour"] = FieldInfoMapProvider.FieldInfo("generalBehaviour", listOf(), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet")
        map["assessmentMethod.method"] = FieldInfoMapProvider.FieldInfo("assessmentMethod.method", listOf("Coding"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/method")
        map["assessmentMethod.methodSituation.situation"] = FieldInfoMapProvider.FieldInfo("assessmentMethod.methodSituation.situation", listOf("Coding"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/methodSituation/situation")
        // "behaviours" has no colour sub-entries of its own in this map. Only generalBehaviour has
        // green, yellow and red entries listed.
        map["assessmentMethod.methodSituation.behaviours"] = FieldInfoMapProvider.FieldInfo("assessmentMethod.methodSituation.behaviours", listOf(), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet")
        // methodSituation and manualSituation take -1 and repeat, while assessmentMethod and
        // generalBehaviour take 1.
        map["assessmentMethod.methodSituation"] = FieldInfoMapProvider.FieldInfo("assessmentMethod.methodSituation", listOf(), 0, -1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/methodSituation")
        map["assessmentMethod"] = FieldInfoMapProvider.FieldInfo("assessmentMethod", listOf(), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod")
        map["manualSituation.situation"] = FieldInfoMapProvider.FieldInfo("manualSituation.situation", listOf("string"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourProfile/manualSituation/situation")
        map["manualSituation.behaviours"] = FieldInfoMapProvider.FieldInfo("manualSituation.behaviours", listOf(), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet")
        map["manualSituation"] = FieldInfoMapProvider.FieldInfo("manualSituation", listOf(), 0, -1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourProfile/manualSituation")
        return map
    }

    /**
     * This map has no "subject" entry. Its data is a class name plus base64Binary content.
     */
    private fun serializedObjectMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["serializedObjectClass"] = FieldInfoMapProvider.FieldInfo("serializedObjectClass", listOf("string"), 1, 1, 0, 1, false,"http://curafhir.dk/x/SerializedObject/serializedObjectClass")
        map["serializedObject"] = FieldInfoMapProvider.FieldInfo("serializedObject", listOf("base64Binary"), 1, 1, 0, 1, false,"http://curafhir.dk/x/SerializedObject/serializedObject")
        return map
    }

    /**
     * This map has no "code" entry. Its first three entries have null URLs, and only statusReason
     * has a URL.
     */
    private fun smdbCommunicationMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null)
        map["sent"] = FieldInfoMapProvider.FieldInfo("sent", listOf("dateTime"), 1, 1, 0, 1, false, null)
        map["requestDetail"] = FieldInfoMapProvider.FieldInfo("requestDetail", listOf("Reference(http://curafhir.dk/p/GenericCommunicationRequest)"), 0, 1, 0, 1, false, null)
        map["statusReason"] = FieldInfoMapProvider.FieldInfo("statusReason", listOf("CodeableConcept"), 0, 1, 0, 1, false,"http://curafhir.dk/x/SmdbCommunication/statusReason")
        return map
    }

}
