package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

class CuraFieldInfoMap : FieldInfoMapProvider {

    private fun curaForwardedEmerMunicipalityReferralMap(): Map<String, FieldInfo> {
        // mutableMapOf keeps insertion order, so anything iterating this map sees fields in the
        // order written here. Reordering the lines changes that order even though lookups by key
        // stay the same.
        val fieldMap = mutableMapOf<String, FieldInfo>()
        // Positional arguments follow the same order as the named ones below: name,
        // evFieldTypeKey, min, max, evFieldValueKind, numTypes, outerList, fhirExtensionUrl. Keep
        // that order if the constructor changes. The identifier here has max -1, like
        // senderDetails.identifier, while the two Forward maps give it max 1.
        fieldMap["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        fieldMap["sender"] = FieldInfo(
            name = "sender",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        // recipient has numTypes -1 while sender has 1, even though each lists one reference type.
        // Every map keeps this difference, so treat it as deliberate data, not a typo to align.
        fieldMap["recipient"] = FieldInfo(
            name = "recipient",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = -1, outerList = false, fhirExtensionUrl = null
        )
        // The key is a dotted path under "payload", and both the path and its parent get their own
        // entry. This is the only entry with evFieldValueKind 1 and outerList true; every map
        // keeps those two values for payload.content, so change them in all maps together.
        fieldMap["payload.content"] = FieldInfo(
            name = "payload.content",
            evFieldTypeKey = listOf("string"),
            min = 1, max = 1, evFieldValueKind = 1, numTypes = 1, outerList = true, fhirExtensionUrl = null
        )
        // The parent entry for payload.content. It has numTypes -1, as do recipient and
        // identifier; other single-type entries use 1. In this map payload has min 1, while the
        // two Forward maps give it min 0.
        fieldMap["payload"] = FieldInfo(
            name = "payload",
            evFieldTypeKey = listOf("Payload"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = -1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["status"] = FieldInfo(
            name = "status",
            evFieldTypeKey = listOf("code"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["sent"] = FieldInfo(
            name = "sent",
            evFieldTypeKey = listOf("dateTime"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        // subject = true is set only on the citizen reference, once per map. Leave it off every
        // other entry so a single subject field remains in each map.
        fieldMap["subject"] = FieldInfo(
            name = "subject",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null,
            subject = true
        )
        // Two reference types are accepted, yet numTypes stays 1. The first type names the
        // matching Forward profile for this map, so when copying a map, update that profile name
        // and keep CuraCommunicationRequest as it is.
        fieldMap["requestDetail"] = FieldInfo(
            name = "requestDetail",
            evFieldTypeKey = listOf(
                "Reference(http://curafhir.dk/p/CuraForwardEmergencyMunicipalityReferral)",
                "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"
            ),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        // The senderDetails.* children and their senderDetails parent use a shared extension URL
        // base that is not per profile. Keep the child URLs below the parent URL so the dotted key
        // and the URL path stay parallel.
        fieldMap["senderDetails.name"] = FieldInfo(
            name = "senderDetails.name",
            evFieldTypeKey = listOf("string"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/senderDetails/name"
        )
        fieldMap["senderDetails.identifier"] = FieldInfo(
            name = "senderDetails.identifier",
            evFieldTypeKey = listOf("Identifier"),
            min = 0, max = -1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/senderDetails/identifier"
        )
        // This parent lists no types (an empty list) and takes its content only from the
        // senderDetails.name and senderDetails.identifier entries above.
        fieldMap["senderDetails"] = FieldInfo(
            name = "senderDetails",
            evFieldTypeKey = listOf(),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/senderDetails"
        )
        // Unlike senderDetails, the statusDetails extension URL contains the profile name, so each
        // map needs its own URL. Copying this entry into another map without renaming the URL
        // points it at the wrong profile.
        fieldMap["statusDetails"] = FieldInfo(
            name = "statusDetails",
            evFieldTypeKey = listOf("string"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/CuraForwardedEmerMunicipalityReferral/statusDetails"
        )
        return fieldMap
    }

    /**
     * This map has the same shape as the emergency referral map, but sender, recipient and status
     * have min 0 here, and it adds the type and subType extensions at the end.
     */
    private fun curaForwardedRehabilitationPlanMap(): Map<String, FieldInfo> {
        val fieldMap = mutableMapOf<String, FieldInfo>()
        fieldMap["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        fieldMap["sender"] = FieldInfo(
            name = "sender",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["recipient"] = FieldInfo(
            name = "recipient",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = -1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["payload.content"] = FieldInfo(
            name = "payload.content",
            evFieldTypeKey = listOf("string"),
            min = 1, max = 1, evFieldValueKind = 1, numTypes = 1, outerList = true, fhirExtensionUrl = null
        )
        fieldMap["payload"] = FieldInfo(
            name = "payload",
            evFieldTypeKey = listOf("Payload"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = -1, outerList = false, fhirExtensionUrl = null
        )
        // Here status has min 0, while the emergency referral and Forward maps give it min 1.
        fieldMap["status"] = FieldInfo(
            name = "status",
            evFieldTypeKey = listOf("code"),
            min = 0 ,max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["sent"] = FieldInfo(
            name = "sent",
            evFieldTypeKey = listOf("dateTime"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["subject"] = FieldInfo(
            name = "subject",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null,
            subject = true
        )
        fieldMap["requestDetail"] = FieldInfo(
            name = "requestDetail",
            evFieldTypeKey = listOf(
                "Reference(http://curafhir.dk/p/CuraForwardRehabilitationPlan)",
                "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"
            ),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["senderDetails.name"] = FieldInfo(
            name = "senderDetails.name",
            evFieldTypeKey = listOf("string"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/senderDetails/name"
        )
        fieldMap["senderDetails.identifier"] = FieldInfo(
            name = "senderDetails.identifier",
            evFieldTypeKey = listOf("Identifier"),
            min = 0, max = -1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/senderDetails/identifier"
        )
        fieldMap["senderDetails"] = FieldInfo(
            name = "senderDetails",
            evFieldTypeKey = listOf(),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/senderDetails"
        )
        fieldMap["statusDetails"] = FieldInfo(
            name = "statusDetails",
            evFieldTypeKey = listOf("string"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/statusDetails"
        )
        // type and subType exist only in this map, and their URLs carry the
        // CuraForwardedRehabilitationPlan name.
        fieldMap["type"] = FieldInfo(
            name = "type",
            evFieldTypeKey = listOf("code"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/type"
        )
        fieldMap["subType"] = FieldInfo(
            name = "subType",
            evFieldTypeKey = listOf("code"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/subType"
        )

        return fieldMap
    }

    /**
     * The Forward maps describe the request side. They use requester and requestedOn instead of
     * sent, have no requestDetail or senderDetails, and add handledComment, relatives and
     * originalCommunication.
     */
    private fun curaForwardRehabilitationPlanMap(): Map<String, FieldInfo> {
        val fieldMap = mutableMapOf<String, FieldInfo>()
        // Unlike the Forwarded maps, this identifier has max 1, not -1. Do not copy the identifier
        // line between Forward and Forwarded maps without checking this value.
        fieldMap["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, 1, 0, -1, false, null)
        fieldMap["sender"] = FieldInfo(
            name = "sender",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["recipient"] = FieldInfo(
            name = "recipient",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = -1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["payload.content"] = FieldInfo(
            name = "payload.content",
            evFieldTypeKey = listOf("string"),
            min = 1, max = 1, evFieldValueKind = 1, numTypes = 1, outerList = true, fhirExtensionUrl = null
        )
        // In the Forward maps payload has min 0, but payload.content still has min 1. So content
        // is required only when a payload is present.
        fieldMap["payload"] = FieldInfo(
            name = "payload",
            evFieldTypeKey = listOf("Payload"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = -1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["requester"] = FieldInfo(
            name = "requester",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["status"] = FieldInfo(
            name = "status",
            evFieldTypeKey = listOf("code"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["requestedOn"] = FieldInfo(
            name = "requestedOn",
            evFieldTypeKey = listOf("dateTime"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["subject"] = FieldInfo(
            name = "subject",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null,
            subject = true
        )
        fieldMap["statusDetails"] = FieldInfo(
            name = "statusDetails",
            evFieldTypeKey = listOf("string"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/CuraForwardRehabilitationPlan/statusDetails"
        )
        fieldMap["handledComment"] = FieldInfo(
            name = "handledComment",
            evFieldTypeKey = listOf("string"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/CuraForwardRehabilitationPlan/handledComment"
        )
        // relatives is the only entry in this file with a fixed max above 1: from 0 to 2 related
        // persons.
        fieldMap["relatives"] = FieldInfo(
            name = "relatives",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)"),
            min = 0, max = 2, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/CuraForwardRehabilitationPlan/relatives"
        )
        // originalCommunication is required (min 1). Its reference type is the plain
        // CuraRehabilitationPlan profile, not a Forward or Forwarded one.
        fieldMap["originalCommunication"] = FieldInfo(
            name = "originalCommunication",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraRehabilitationPlan)"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/CuraForwardRehabilitationPlan/originalCommunication"
        )

        return fieldMap
    }

    /**
     * This map matches curaForwardedReferralMap, except for the requestDetail profile and the
     * statusDetails URL.
     */
    private fun curaForwardedMunicipalityReferralMap(): Map<String, FieldInfo> {
        val fieldMap = mutableMapOf<String, FieldInfo>()
        fieldMap["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        fieldMap["sender"] = FieldInfo(
            name = "sender",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["recipient"] = FieldInfo(
            name = "recipient",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = -1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["payload.content"] = FieldInfo(
            name = "payload.content",
            evFieldTypeKey = listOf("string"),
            min = 1, max = 1, evFieldValueKind = 1, numTypes = 1, outerList = true, fhirExtensionUrl = null
        )
        fieldMap["payload"] = FieldInfo(
            name = "payload",
            evFieldTypeKey = listOf("Payload"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = -1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["status"] = FieldInfo(
            name = "status",
            evFieldTypeKey = listOf("code"),
            min = 0 ,max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["sent"] = FieldInfo(
            name = "sent",
            evFieldTypeKey = listOf("dateTime"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["subject"] = FieldInfo(
            name = "subject",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null,
            subject = true
        )
        // The first type must name CuraForwardMunicipalityReferral to match this map's Forward
        // counterpart.
        fieldMap["requestDetail"] = FieldInfo(
            name = "requestDetail",
            evFieldTypeKey = listOf(
                "Reference(http://curafhir.dk/p/CuraForwardMunicipalityReferral)",
                "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"
            ),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["senderDetails.name"] = FieldInfo(
            name = "senderDetails.name",
            evFieldTypeKey = listOf("string"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/senderDetails/name"
        )
        fieldMap["senderDetails.identifier"] = FieldInfo(
            name = "senderDetails.identifier",
            evFieldTypeKey = listOf("Identifier"),
            min = 0, max = -1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/senderDetails/identifier"
        )
        fieldMap["senderDetails"] = FieldInfo(
            name = "senderDetails",
            evFieldTypeKey = listOf(),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/senderDetails"
        )
        fieldMap["statusDetails"] = FieldInfo(
            name = "statusDetails",
            evFieldTypeKey = listOf("string"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/CuraForwardedMunicipalityReferral/statusDetails"
        )

        return fieldMap
    }

    /**
     * This map is the Forwarded counterpart to curaForwardReferralMap. Its requestDetail names
     * CuraForwardReferral.
     */
    private fun curaForwardedReferralMap(): Map<String, FieldInfo> {
        val fieldMap = mutableMapOf<String, FieldInfo>()
        fieldMap["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        fieldMap["sender"] = FieldInfo(
            name = "sender",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["recipient"] = FieldInfo(
            name = "recipient",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = -1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["payload.content"] = FieldInfo(
            name = "payload.content",
            evFieldTypeKey = listOf("string"),
            min = 1, max = 1, evFieldValueKind = 1, numTypes = 1, outerList = true, fhirExtensionUrl = null
        )
        fieldMap["payload"] = FieldInfo(
            name = "payload",
            evFieldTypeKey = listOf("Payload"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = -1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["status"] = FieldInfo(
            name = "status",
            evFieldTypeKey = listOf("code"),
            min = 0 ,max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["sent"] = FieldInfo(
            name = "sent",
            evFieldTypeKey = listOf("dateTime"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["subject"] = FieldInfo(
            name = "subject",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null,
            subject = true
        )
        fieldMap["requestDetail"] = FieldInfo(
            name = "requestDetail",
            evFieldTypeKey = listOf(
                "Reference(http://curafhir.dk/p/CuraForwardReferral)",
                "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"
            ),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["senderDetails.name"] = FieldInfo(
            name = "senderDetails.name",
            evFieldTypeKey = listOf("string"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/senderDetails/name"
        )
        fieldMap["senderDetails.identifier"] = FieldInfo(
            name = "senderDetails.identifier",
            evFieldTypeKey = listOf("Identifier"),
            min = 0, max = -1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/senderDetails/identifier"
        )
        fieldMap["senderDetails"] = FieldInfo(
            name = "senderDetails",
            evFieldTypeKey = listOf(),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/senderDetails"
        )
        fieldMap["statusDetails"] = FieldInfo(
            name = "statusDetails",
            evFieldTypeKey = listOf("string"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/CuraForwardedReferral/statusDetails"
        )

        return fieldMap
    }

    /**
     * This map mirrors curaForwardRehabilitationPlanMap. It differs only in the extension URL
     * names and in originalCommunication, which references CuraReferral.
     */
    private fun curaForwardReferralMap(): Map<String, FieldInfo> {
        val fieldMap = mutableMapOf<String, FieldInfo>()
        // Same as the Forward rehabilitation plan map: identifier max is 1 here, where every
        // Forwarded map uses -1.
        fieldMap["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, 1, 0, -1, false, null)
        fieldMap["sender"] = FieldInfo(
            name = "sender",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["recipient"] = FieldInfo(
            name = "recipient",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = -1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["payload.content"] = FieldInfo(
            name = "payload.content",
            evFieldTypeKey = listOf("string"),
            min = 1, max = 1, evFieldValueKind = 1, numTypes = 1, outerList = true, fhirExtensionUrl = null
        )
        fieldMap["payload"] = FieldInfo(
            name = "payload",
            evFieldTypeKey = listOf("Payload"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = -1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["requester"] = FieldInfo(
            name = "requester",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["status"] = FieldInfo(
            name = "status",
            evFieldTypeKey = listOf("code"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["requestedOn"] = FieldInfo(
            name = "requestedOn",
            evFieldTypeKey = listOf("dateTime"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null
        )
        fieldMap["subject"] = FieldInfo(
            name = "subject",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false, fhirExtensionUrl = null,
            subject = true
        )
        fieldMap["statusDetails"] = FieldInfo(
            name = "statusDetails",
            evFieldTypeKey = listOf("string"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/CuraForwardReferral/statusDetails"
        )
        fieldMap["handledComment"] = FieldInfo(
            name = "handledComment",
            evFieldTypeKey = listOf("string"),
            min = 0, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/CuraForwardReferral/handledComment"
        )
        fieldMap["relatives"] = FieldInfo(
            name = "relatives",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)"),
            min = 0, max = 2, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/CuraForwardReferral/relatives"
        )
        // This required reference points to the plain CuraReferral profile. The rehabilitation
        // plan variant points to CuraRehabilitationPlan instead.
        fieldMap["originalCommunication"] = FieldInfo(
            name = "originalCommunication",
            evFieldTypeKey = listOf("Reference(http://curafhir.dk/p/CuraReferral)"),
            min = 1, max = 1, evFieldValueKind = 0, numTypes = 1, outerList = false,
            fhirExtensionUrl = "http://curafhir.dk/x/CuraForwardReferral/originalCommunication"
        )

        return fieldMap
    }
}
