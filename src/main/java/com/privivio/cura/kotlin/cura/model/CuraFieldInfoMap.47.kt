package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

/**
 * Supplies per-profile field metadata through FieldInfoMapProvider. Each private builder returns a
 * fresh mutable map keyed by field path, so a caller that changes one result does not affect later
 * calls. A key and the path inside its FieldInfo are always the same string here; a new entry
 * should keep them equal, since a lookup by key and a lookup by path would otherwise disagree.
 */
class CuraFieldInfoMap : FieldInfoMapProvider
{
    // Field layout for MedcomFs3DataExchangeSetLetterRequest. Entries with ownedByType == null are
    // base fields; every other entry names the extension that carries it. Most of those extension
    // names sit under this profile's own extension namespace; topicID uses a shared one, so
    // renaming the profile must not change that one.
    private fun medcomFs3DataExchangeSetLetterRequestMap() : Map<String, FieldInfoMapProvider.FieldInfo>
    {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // Cardinality follows the usual min/max form, where cardinalityMax = -1 means unbounded;
        // identifier here allows at most one value, unlike the two observation profiles below,
        // which allow many.
        map["identifier"] = FieldInfoMapProvider.FieldInfo(path = "identifier", types = listOf("Identifier" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = -1, isExtension = false, ownedByType = null)
        map["sender"] = FieldInfoMapProvider.FieldInfo(path = "sender", types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = null)
        map["recipient"] = FieldInfoMapProvider.FieldInfo(path = "recipient", types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = -1, isExtension = false, ownedByType = null)
        // "payload.content" is the only dotted path and the only entry with isExtension = true,
        // and it is registered before its parent "payload". With a mutable map this order does not
        // change lookups; it only changes iteration order, so code that walks entries in insertion
        // order sees the child first.
        map["payload.content"] = FieldInfoMapProvider.FieldInfo(path = "payload.content", types = listOf("string" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 1, choiceItemMax = 1, isExtension = true, ownedByType = null)
        map["payload"] = FieldInfoMapProvider.FieldInfo(path = "payload", types = listOf("Payload" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = -1, isExtension = false, ownedByType = null)
        map["requester"] = FieldInfoMapProvider.FieldInfo(path = "requester", types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = null)
        map["status"] = FieldInfoMapProvider.FieldInfo(path = "status", types = listOf("code" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = null)
        map["requestedOn"] = FieldInfoMapProvider.FieldInfo(path = "requestedOn", types = listOf("dateTime" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = null)
        // subject is the only entry flagged isIndex = true, and the same holds in each of the
        // three communication profiles; a second indexed field would need the flag set explicitly,
        // since other entries rely on its default.
        map["subject"] = FieldInfoMapProvider.FieldInfo(path = "subject", types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = null, isIndex = true)
        map["statusDetails"] = FieldInfoMapProvider.FieldInfo(path = "statusDetails", types = listOf("string" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/statusDetails")
        map["handledComment"] = FieldInfoMapProvider.FieldInfo(path = "handledComment", types = listOf("string" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/handledComment")
        map["topicID"] = FieldInfoMapProvider.FieldInfo(path = "topicID", types = listOf("string" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/topicID")
        map["coAddressComment"] = FieldInfoMapProvider.FieldInfo(path = "coAddressComment", types = listOf("string" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/coAddressComment")
        // relatives and the other Reference lists below have cardinalityMax = -1, so they allow
        // zero or more references; requests is the only such list with cardinalityMin = 1, so a
        // letter request needs at least one of them.
        map["relatives"] = FieldInfoMapProvider.FieldInfo(path = "relatives", types = listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)" ), cardinalityMin = 0, cardinalityMax = -1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/relatives")
        map["relativesComment"] = FieldInfoMapProvider.FieldInfo(path = "relativesComment", types = listOf("string" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/relativesComment")
        map["requests"] = FieldInfoMapProvider.FieldInfo(path = "requests", types = listOf("Reference(http://curafhir.dk/p/CuraRequest)" ), cardinalityMin = 1, cardinalityMax = -1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/requests")
        map["diagnoses"] = FieldInfoMapProvider.FieldInfo(path = "diagnoses", types = listOf("Reference(http://curafhir.dk/p/CuraDiagnosisCondition)" ), cardinalityMin = 0, cardinalityMax = -1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/diagnoses")
        map["functioningConditions"] = FieldInfoMapProvider.FieldInfo(path = "functioningConditions", types = listOf("Reference(http://curafhir.dk/p/CuraFunctioningCondition)" ), cardinalityMin = 0, cardinalityMax = -1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/functioningConditions")
        map["functioningGoals"] = FieldInfoMapProvider.FieldInfo(path = "functioningGoals", types = listOf("Reference(http://curafhir.dk/p/CuraFunctioningGoal)" ), cardinalityMin = 0, cardinalityMax = -1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/functioningGoals")
        map["healthConditions"] = FieldInfoMapProvider.FieldInfo(path = "healthConditions", types = listOf("Reference(http://curafhir.dk/p/CuraHealthCondition)" ), cardinalityMin = 0, cardinalityMax = -1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/healthConditions")
        map["healthGoals"] = FieldInfoMapProvider.FieldInfo(path = "healthGoals", types = listOf("Reference(http://curafhir.dk/p/CuraHealthGoal)" ), cardinalityMin = 0, cardinalityMax = -1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/healthGoals")
        map["clinicalImpression"] = FieldInfoMapProvider.FieldInfo(path = "clinicalImpression", types = listOf("Reference(http://curafhir.dk/p/CuraClinicalImpressionResult)" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/clinicalImpression")
        map["activities"] = FieldInfoMapProvider.FieldInfo(path = "activities", types = listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)" ), cardinalityMin = 0, cardinalityMax = -1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/activities")
        map["mappings"] = FieldInfoMapProvider.FieldInfo(path = "mappings", types = listOf("Reference(http://curafhir.dk/p/CuraConditionActivityMapping)" ), cardinalityMin = 0, cardinalityMax = -1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/mappings")
        map["observations"] = FieldInfoMapProvider.FieldInfo(path = "observations", types = listOf("Reference(http://curafhir.dk/p/CuraDynamicObservation)" ), cardinalityMin = 0, cardinalityMax = -1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/observations")
        map["generalInformation"] = FieldInfoMapProvider.FieldInfo(path = "generalInformation", types = listOf("Reference(http://curafhir.dk/p/CuraGeneralAssessment)" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/generalInformation")
        map["consentType"] = FieldInfoMapProvider.FieldInfo(path = "consentType", types = listOf("Coding" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/consentType")
        map["consentProxyName"] = FieldInfoMapProvider.FieldInfo(path = "consentProxyName", types = listOf("string" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/consentProxyName")
        return map
    }

    // Field layout for MedcomHomeCareObservationComReq. It shares the base entries of the letter
    // request, but identifier may repeat here (cardinalityMax = -1) and author plus authorRole are
    // required (cardinalityMin = 1).
    private fun medcomHomeCareObservationComReqMap() : Map<String, FieldInfoMapProvider.FieldInfo>
    {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["identifier"] = FieldInfoMapProvider.FieldInfo(path = "identifier", types = listOf("Identifier" ), cardinalityMin = 0, cardinalityMax = -1, choiceId = 0, choiceItemMax = -1, isExtension = false, ownedByType = null)
        map["sender"] = FieldInfoMapProvider.FieldInfo(path = "sender", types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = null)
        map["recipient"] = FieldInfoMapProvider.FieldInfo(path = "recipient", types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = -1, isExtension = false, ownedByType = null)
        map["payload.content"] = FieldInfoMapProvider.FieldInfo(path = "payload.content", types = listOf("string" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 1, choiceItemMax = 1, isExtension = true, ownedByType = null)
        map["payload"] = FieldInfoMapProvider.FieldInfo(path = "payload", types = listOf("Payload" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = -1, isExtension = false, ownedByType = null)
        map["status"] = FieldInfoMapProvider.FieldInfo(path = "status", types = listOf("code" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = null)
        map["requestedOn"] = FieldInfoMapProvider.FieldInfo(path = "requestedOn", types = listOf("dateTime" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = null)
        map["subject"] = FieldInfoMapProvider.FieldInfo(path = "subject", types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = null, isIndex = true)
        map["author"] = FieldInfoMapProvider.FieldInfo(path = "author", types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/author")
        map["authorRole"] = FieldInfoMapProvider.FieldInfo(path = "authorRole", types = listOf("Coding" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/authorRole")
        map["observation"] = FieldInfoMapProvider.FieldInfo(path = "observation", types = listOf("Reference(http://curafhir.dk/p/CuraDynamicObservation)" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/observation")
        map["statusDetails"] = FieldInfoMapProvider.FieldInfo(path = "statusDetails", types = listOf("string" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/statusDetails")
        map["sent"] = FieldInfoMapProvider.FieldInfo(path = "sent", types = listOf("dateTime" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/sent")
        map["consentType"] = FieldInfoMapProvider.FieldInfo(path = "consentType", types = listOf("Coding" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/consentType")
        map["consentProxyName"] = FieldInfoMapProvider.FieldInfo(path = "consentProxyName", types = listOf("string" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/consentProxyName")
        map["handledComment"] = FieldInfoMapProvider.FieldInfo(path = "handledComment", types = listOf("string" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/handledComment")
        return map
    }

    // Field layout for MedcomHomeCareObservationLetter. Here sent is a base field, while in the
    // request map it is carried by an extension; requestedOn is the reverse. A field moved between
    // base and extension must have ownedByType changed in step.
    private fun medcomHomeCareObservationLetterMap() : Map<String, FieldInfoMapProvider.FieldInfo>
    {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["identifier"] = FieldInfoMapProvider.FieldInfo(path = "identifier", types = listOf("Identifier" ), cardinalityMin = 0, cardinalityMax = -1, choiceId = 0, choiceItemMax = -1, isExtension = false, ownedByType = null)
        map["sender"] = FieldInfoMapProvider.FieldInfo(path = "sender", types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = null)
        map["recipient"] = FieldInfoMapProvider.FieldInfo(path = "recipient", types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = -1, isExtension = false, ownedByType = null)
        map["payload.content"] = FieldInfoMapProvider.FieldInfo(path = "payload.content", types = listOf("string" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 1, choiceItemMax = 1, isExtension = true, ownedByType = null)
        map["payload"] = FieldInfoMapProvider.FieldInfo(path = "payload", types = listOf("Payload" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = -1, isExtension = false, ownedByType = null)
        map["status"] = FieldInfoMapProvider.FieldInfo(path = "status", types = listOf("code" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = null)
        map["sent"] = FieldInfoMapProvider.FieldInfo(path = "sent", types = listOf("dateTime" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = null)
        map["subject"] = FieldInfoMapProvider.FieldInfo(path = "subject", types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = null, isIndex = true)
        // requestDetail accepts either of two reference types, so types holds two entries; a
        // consumer must accept a value that matches any one of them, not only the first.
        map["requestDetail"] = FieldInfoMapProvider.FieldInfo(path = "requestDetail", types = listOf("Reference(http://curafhir.dk/p/MedcomHomeCareObservationComReq)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = null)
        map["author"] = FieldInfoMapProvider.FieldInfo(path = "author", types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/author")
        map["authorRole"] = FieldInfoMapProvider.FieldInfo(path = "authorRole", types = listOf("Coding" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/authorRole")
        map["observation"] = FieldInfoMapProvider.FieldInfo(path = "observation", types = listOf("Reference(http://curafhir.dk/p/CuraDynamicObservation)" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/observation")
        map["statusDetails"] = FieldInfoMapProvider.FieldInfo(path = "statusDetails", types = listOf("string" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/statusDetails")
        map["requestedOn"] = FieldInfoMapProvider.FieldInfo(path = "requestedOn", types = listOf("dateTime" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/requestedOn")
        map["consentType"] = FieldInfoMapProvider.FieldInfo(path = "consentType", types = listOf("Coding" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/consentType")
        map["consentProxyName"] = FieldInfoMapProvider.FieldInfo(path = "consentProxyName", types = listOf("string" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/consentProxyName")
        map["handledComment"] = FieldInfoMapProvider.FieldInfo(path = "handledComment", types = listOf("string" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/handledComment")
        return map
    }

    // Field layout for MedicationStockItem. Only code is a base field; every other entry is
    // carried by an extension under this profile's own namespace.
    private fun medicationStockItemMap() : Map<String, FieldInfoMapProvider.FieldInfo>
    {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // code has choiceId = 1 like payload.content above but isExtension = false, so choiceId
        // and isExtension vary independently and neither can be derived from the other.
        map["code"] = FieldInfoMapProvider.FieldInfo(path = "code", types = listOf("CodeableConcept" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 1, choiceItemMax = 1, isExtension = false, ownedByType = null)
        map["active"] = FieldInfoMapProvider.FieldInfo(path = "active", types = listOf("boolean" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedicationStockItem/active")
        map["catalogueMedicationCode"] = FieldInfoMapProvider.FieldInfo(path = "catalogueMedicationCode", types = listOf("CodeableConcept" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedicationStockItem/catalogueMedicationCode")
        map["stockUnit"] = FieldInfoMapProvider.FieldInfo(path = "stockUnit", types = listOf("Coding" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedicationStockItem/stockUnit")
        map["stockLevel"] = FieldInfoMapProvider.FieldInfo(path = "stockLevel", types = listOf("Quantity" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedicationStockItem/stockLevel")
        map["expirationDate"] = FieldInfoMapProvider.FieldInfo(path = "expirationDate", types = listOf("date" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedicationStockItem/expirationDate")
        map["batchNumber"] = FieldInfoMapProvider.FieldInfo(path = "batchNumber", types = listOf("string" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedicationStockItem/batchNumber")
        map["description"] = FieldInfoMapProvider.FieldInfo(path = "description", types = listOf("string" ), cardinalityMin = 0, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedicationStockItem/description")
        map["configuration"] = FieldInfoMapProvider.FieldInfo(path = "configuration", types = listOf("Reference(http://curafhir.dk/p/MedicationStockItemConfiguration)" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedicationStockItem/configuration")
        // stockOwner may point at an organization or a citizen; the same two types appear in the
        // configuration map, and the two lists should be changed together if one of them changes.
        map["stockOwner"] = FieldInfoMapProvider.FieldInfo(path = "stockOwner", types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraCitizen)" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedicationStockItem/stockOwner")
        return map
    }

    // Field layout for MedicationStockItemConfiguration. Every field is required (cardinalityMin =
    // 1), so a configuration always carries a minimum stock level, a unit and an owner; the stock
    // item map refers to it through its required configuration reference.
    private fun medicationStockItemConfigurationMap() : Map<String, FieldInfoMapProvider.FieldInfo>
    {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["code"] = FieldInfoMapProvider.FieldInfo(path = "code", types = listOf("CodeableConcept" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 1, choiceItemMax = 1, isExtension = false, ownedByType = null)
        map["catalogueMedicationCode"] = FieldInfoMapProvider.FieldInfo(path = "catalogueMedicationCode", types = listOf("CodeableConcept" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedicationStockItemConfiguration/catalogueMedicationCode")
        // minStockLevel is a Quantity; stockUnit is a separate Coding, so the unit inside the
        // quantity and stockUnit are two distinct values in this layout.
        map["minStockLevel"] = FieldInfoMapProvider.FieldInfo(path = "minStockLevel", types = listOf("Quantity" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedicationStockItemConfiguration/minStockLevel")
        map["stockUnit"] = FieldInfoMapProvider.FieldInfo(path = "stockUnit", types = listOf("Coding" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedicationStockItemConfiguration/stockUnit")
        map["stockOwner"] = FieldInfoMapProvider.FieldInfo(path = "stockOwner", types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraCitizen)" ), cardinalityMin = 1, cardinalityMax = 1, choiceId = 0, choiceItemMax = 1, isExtension = false, ownedByType = "http://curafhir.dk/x/MedicationStockItemConfiguration/stockOwner")
        return map
    }
}
