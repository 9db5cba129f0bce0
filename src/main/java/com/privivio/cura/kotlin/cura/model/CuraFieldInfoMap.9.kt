package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider.FieldInfo

/**
 * Builds the field-info tables for several Cura resource types. Each private function
 * fills a new map with one FieldInfo entry per field, keyed by field name, and returns it.
 */
class CuraFieldInfoMap : FieldInfoMapProvider {

    /**
     * Builds the table for the communication request type, in the same shape as the other two
     * builders. Each key must equal the first constructor argument, because callers look entries
     * up by field name. mutableMapOf keeps insertion order, so the order of assignments here is
     * the order in which entries are iterated.
     */
    private fun curaCommunicationRequestMap(): Map<String,FieldInfo> {
        val m = mutableMapOf<String,FieldInfo>()
        m["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        m["category"] = FieldInfo("category", listOf("CodeableConcept"), 0, 1, 0, 1, false, null)
        m["sender"] = FieldInfo("sender", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, null)
        m["recipient"] = FieldInfo("recipient", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, -1, false, null)
        // Dotted keys name child fields of a parent entry that appears in the same map. Here the
        // child is assigned before its parent "payload", so iteration yields the child first. Keep
        // this order if anything depends on it.
        m["payload.content"] = FieldInfo("payload.content", listOf("string"), 1, 1, 1, 1, true, null)
        m["payload"] = FieldInfo("payload", listOf("Payload"), 0, -1, 0, -1, false, null)
        m["medium"] = FieldInfo("medium", listOf("CodeableConcept"), 0, -1, 0, -1, false, null)
        m["requester"] = FieldInfo("requester", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, null)
        // Compared with "payload.content", this entry shares the first pair of bounds (1, 1) but
        // has 0 as the third argument. The two pairs vary independently, so copy them per field
        // rather than assuming they match.
        m["status"] = FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null)
        m["scheduled"] = FieldInfo("scheduled", listOf("dateTime","Period"), 0, 1, 0, 1, true, null)
        m["reason"] = FieldInfo("reason", listOf("CodeableConcept"), 0, -1, 0, -1, false, null)
        m["requestedOn"] = FieldInfo("requestedOn", listOf("dateTime"), 0, 1, 0, 1, false, null)
        // Only "subject" here and "patient" in the consent table pass a ninth argument. Every
        // other entry relies on the constructor's default for it.
        m["subject"] = FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        m["priority"] = FieldInfo("priority", listOf("CodeableConcept"), 0, 1, 0, 1, false, null)
        // Entries with a non-null last argument carry a URL, while core fields such as those above
        // pass null. The child entries' URLs extend the parent's URL with a path segment
        // ("…/unfinished/practitioner").
        m["unfinished.practitioner"] = FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner")
        m["unfinished.date"] = FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date")
        // The parent of a dotted group has an empty type list, while its children carry the
        // concrete types.
        m["unfinished"] = FieldInfo("unfinished", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished")
        m["pnAdministration"] = FieldInfo("pnAdministration", listOf("Reference(http://curafhir.dk/p/CuraMedicationAdministration)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/pnAdministration")
        m["automatic"] = FieldInfo("automatic", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/automatic")
        m["contactInformation"] = FieldInfo("contactInformation", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/contactInformation")
        // The second argument is not limited to 1 or -1. "relatives", "informedList",
        // "auxiliaries" and "functioningConditions" use other bounds, so they must not be
        // normalised.
        m["relatives"] = FieldInfo("relatives", listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)"), 0, 5, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/relatives")
        m["informedList"] = FieldInfo("informedList", listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)"), 0, 5, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/informedList")
        m["relativesComment"] = FieldInfo("relativesComment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/relativesComment")
        m["auxiliaries"] = FieldInfo("auxiliaries", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"), 0, 63, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/auxiliaries")
        m["auxiliariesComment"] = FieldInfo("auxiliariesComment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/auxiliariesComment")
        m["services"] = FieldInfo("services", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/services")
        m["servicesComment"] = FieldInfo("servicesComment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/servicesComment")
        m["localMedication"] = FieldInfo("localMedication", listOf("Reference(http://curafhir.dk/p/CuraMedicationOrder)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/localMedication")
        m["drugAllergyIntolerance"] = FieldInfo("drugAllergyIntolerance", listOf("Reference(http://curafhir.dk/p/CuraDrugAllergyIntolerance)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/drugAllergyIntolerance")
        m["drugAllergyFlag"] = FieldInfo("drugAllergyFlag", listOf("Reference(http://curafhir.dk/p/CuraDrugAllergyFlag)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/drugAllergyFlag")
        m["medicineComment"] = FieldInfo("medicineComment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/medicineComment")
        m["depotMedication"] = FieldInfo("depotMedication", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/depotMedication")
        m["preferredPharmacy"] = FieldInfo("preferredPharmacy", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/preferredPharmacy")
        m["generalPractitioner"] = FieldInfo("generalPractitioner", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/generalPractitioner")
        m["causeOfAdmission"] = FieldInfo("causeOfAdmission", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/causeOfAdmission")
        m["riskOfContagion"] = FieldInfo("riskOfContagion", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/riskOfContagion")
        m["functioningConditions"] = FieldInfo("functioningConditions", listOf("Reference(http://curafhir.dk/p/CuraFunctioningCondition)"), 0, 7, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/functioningConditions")
        m["healthConditions"] = FieldInfo("healthConditions", listOf("Reference(http://curafhir.dk/p/CuraHealthCondition)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/healthConditions")
        m["dosisDispensed"] = FieldInfo("dosisDispensed", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/dosisDispensed")
        m["medicineResponsiblity"] = FieldInfo("medicineResponsiblity", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/medicineResponsiblity")
        m["subjectTitle"] = FieldInfo("subjectTitle", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/subjectTitle")
        m["statusDetails"] = FieldInfo("statusDetails", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/statusDetails")
        m["handledComment"] = FieldInfo("handledComment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/handledComment")
        // This URL sits directly under the shared extension root, not under the
        // CuraCommunicationRequest path used by its neighbours. Keep it as written.
        m["topicID"] = FieldInfo("topicID", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID")
        m["conversationIdentifier"] = FieldInfo("conversationIdentifier", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/conversationIdentifier")
        m["futureSendDate"] = FieldInfo("futureSendDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/futureSendDate")
        m["emailStatus"] = FieldInfo("emailStatus", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/emailStatus")
        m["observation"] = FieldInfo("observation", listOf("Reference(http://curafhir.dk/p/CuraDynamicObservation)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/observation")
        m["type"] = FieldInfo("type", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/type")
        m["consentType"] = FieldInfo("consentType", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/consentType")
        m["consentProxyName"] = FieldInfo("consentProxyName", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/consentProxyName")
        // The declared return type is read-only Map, but the object built here is the mutable map
        // itself.
        return m
    }

    /**
     * Builds the condition-activity mapping table. "subject" passes the same trailing true as in
     * the communication request table.
     */
    private fun curaConditionActivityMappingMap(): Map<String,FieldInfo> {
        val m = mutableMapOf<String,FieldInfo>()
        m["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        m["code"] = FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        m["subject"] = FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        m["healthCondition"] = FieldInfo("healthCondition", listOf("Reference(http://curafhir.dk/p/CuraHealthCondition)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConditionActivityMapping/healthCondition")
        m["functionalAbilityCondition"] = FieldInfo("functionalAbilityCondition", listOf("Reference(http://curafhir.dk/p/CuraFunctioningCondition)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConditionActivityMapping/functionalAbilityCondition")
        m["activity"] = FieldInfo("activity", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraConditionActivityMapping/activity")
        return m
    }

    /**
     * Builds the consent table. It has three grouped fields ("verification", "surrogate"), each
     * written as dotted children followed by an empty-type parent.
     */
    private fun curaConsentMap(): Map<String,FieldInfo> {
        val m = mutableMapOf<String,FieldInfo>()
        m["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        m["code"] = FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        m["status"] = FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/status")
        m["scope"] = FieldInfo("scope", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/scope")
        m["category"] = FieldInfo("category", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/category")
        m["consentPurpose"] = FieldInfo("consentPurpose", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/consentPurpose")
        // Unlike "subject" in the other tables, this reference entry has both a URL and the
        // trailing true, so the two arguments are set independently.
        m["patient"] = FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/patient", true)
        m["sourceAttachment"] = FieldInfo("sourceAttachment", listOf("Attachment"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/sourceAttachment")
        m["verification.verified"] = FieldInfo("verification.verified", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/verification/verified")
        m["verification.verificationDate"] = FieldInfo("verification.verificationDate", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/verification/verificationDate")
        // This parent's first argument is 1, whereas the other empty-type parents ("surrogate",
        // "unfinished") use 0.
        m["verification"] = FieldInfo("verification", emptyList(), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/verification")
        m["consentType"] = FieldInfo("consentType", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/consentType")
        m["startDate"] = FieldInfo("startDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/startDate")
        m["endDate"] = FieldInfo("endDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/endDate")
        m["givenByGuardian"] = FieldInfo("givenByGuardian", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/givenByGuardian")
        m["guardian"] = FieldInfo("guardian", listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/guardian")
        m["guardianRef"] = FieldInfo("guardianRef", listOf("Reference(http://curafhir.dk/p/Guardian)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/guardianRef")
        m["givenBySurrogate"] = FieldInfo("givenBySurrogate", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/givenBySurrogate")
        // The surrogate children have 1 as their first argument although the parent "surrogate"
        // has 0. The children's bounds apply within the group, not to the whole resource.
        m["surrogate.title"] = FieldInfo("surrogate.title", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/surrogate/title")
        m["surrogate.name"] = FieldInfo("surrogate.name", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/surrogate/name")
        m["surrogate"] = FieldInfo("surrogate", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/surrogate")
        m["withdrawComment"] = FieldInfo("withdrawComment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/withdrawComment")
        m["relatedTo"] = FieldInfo("relatedTo", listOf("Reference(http://curafhir.dk/p/CuraRequest)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/relatedTo")
        return m
    }

}
