package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

/**
 * Supplies per-profile field tables for FieldInfoMapProvider. Each private builder returns a fresh
 * map on every call, so callers never share one instance. mutableMapOf keeps insertion order, so
 * entries iterate in the order they are written here.
 */
class CuraFieldInfoMap : FieldInfoMapProvider {

    /**
     * Field table for the CuraUseOfForceApplication profile. Each key is always identical to its
     * entry's fieldPath, and a lookup by path relies on that, so rename both together. Entries
     * with url null sit on the base resource; entries with a url are carried by an extension under
     * that url.
     */
    private fun curaUseOfForceApplicationMap(): Map<String,FieldInfoMapProvider.FieldInfo> =
        mutableMapOf<String,FieldInfoMapProvider.FieldInfo>().also { map ->
            map["code"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "code",
                types = listOf("CodeableConcept"),
                minCard = 1, maxCard = 1,
                minJSoNode = 1, maxJSoNode = 1,
                isRef = false,
                url = null)

            // Every subject entry, and the FFB patient entries, pass one extra trailing positional
            // true after url. No other entry sets that argument, so any new field of this kind
            // must repeat it or it takes the constructor's default.
            map["subject"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "subject",
                types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = null,
                true)

            map["useOfForceParagraph"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "useOfForceParagraph",
                types = listOf("Coding"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/CuraUseOfForceApplication/useOfForceParagraph")

            // This entry uses maxCard -1 rather than a positive bound, like attachment. Compare
            // maxCard against -1 before any numeric upper-bound check, or a repeating field would
            // look capped below zero.
            map["useOfForceActivity"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "useOfForceActivity",
                types = listOf("Coding"),
                minCard = 0, maxCard = -1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/CuraUseOfForceApplication/useOfForceActivity")

            // The type is lowercase "code", the primitive, unlike the "CodeableConcept" used for
            // code. The type strings are matched as written, so case matters.
            map["applicationStatus"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "applicationStatus",
                types = listOf("code"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/CuraUseOfForceApplication/applicationStatus")

            map["validStart"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "validStart",
                types = listOf("dateTime"),
                minCard = 0, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/CuraUseOfForceApplication/validStart")

            map["validEnd"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "validEnd",
                types = listOf("dateTime"),
                minCard = 0, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/CuraUseOfForceApplication/validEnd")

            map["description"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "description",
                types = listOf("string"),
                minCard = 0, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/CuraUseOfForceApplication/description")

            map["organization"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "organization",
                types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/CuraUseOfForceApplication/organization")

            map["attachment"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "attachment",
                types = listOf("Attachment"),
                minCard = 0, maxCard = -1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/CuraUseOfForceApplication/attachment")

            map["applicationActive"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "applicationActive",
                types = listOf("boolean"),
                minCard = 0, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/CuraUseOfForceApplication/applicationActive")
        }

    /**
     * Field table for the CuraUseOfForceReport profile. code and subject here match the
     * application table exactly, but each table holds its own copies.
     */
    private fun curaUseOfForceReportMap(): Map<String,FieldInfoMapProvider.FieldInfo> =
        mutableMapOf<String,FieldInfoMapProvider.FieldInfo>().also { map ->
            map["code"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "code",
                types = listOf("CodeableConcept"),
                minCard = 1, maxCard = 1,
                minJSoNode = 1, maxJSoNode = 1,
                isRef = false,
                url = null)

            map["subject"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "subject",
                types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = null,
                true)

            map["description"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "description",
                types = listOf("string"),
                minCard = 0, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/CuraUseOfForceReport/description")

            map["start"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "start",
                types = listOf("dateTime"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/CuraUseOfForceReport/start")

            map["end"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "end",
                types = listOf("dateTime"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/CuraUseOfForceReport/end")

            // This field links a report to its application through a Reference typed to the
            // CuraUseOfForceApplication profile. Changing that profile url breaks the link between
            // the two tables.
            map["useOfForceApplication"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "useOfForceApplication",
                types = listOf("Reference(http://curafhir.dk/p/CuraUseOfForceApplication)"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/CuraUseOfForceReport/useOfForceApplication")

            map["attachment"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "attachment",
                types = listOf("Attachment"),
                minCard = 0, maxCard = -1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/CuraUseOfForceReport/attachment")

            map["reportActive"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "reportActive",
                types = listOf("boolean"),
                minCard = 0, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/CuraUseOfForceReport/reportActive")

            // Dotted keys name children of the complex extension "incident". Their urls nest the
            // same way, so "incident.start" maps to ".../incident/start". Keep the key and url
            // segments aligned when renaming.
            map["incident.start"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "incident.start",
                types = listOf("dateTime"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/CuraUseOfForceReport/incident/start")

            map["incident.end"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "incident.end",
                types = listOf("dateTime"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/CuraUseOfForceReport/incident/end")

            // This is a Reference type, yet isRef stays false. In the shown tables the flag
            // follows its own rule, not the presence of "Reference(" in types.
            map["incident.practitioner"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "incident.practitioner",
                types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/CuraUseOfForceReport/incident/practitioner")

            map["incident.comment"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "incident.comment",
                types = listOf("string"),
                minCard = 0, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/CuraUseOfForceReport/incident/comment")

            // The parent entry has an empty types list because its value lives only in the four
            // child entries above. It is inserted after them, so iteration reaches the children
            // before the parent.
            map["incident"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "incident",
                types = listOf(),
                minCard = 0, maxCard = -1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/CuraUseOfForceReport/incident")
        }

    /**
     * Field table for the DeliveryInstructions2 profile.
     */
    private fun deliveryInstructions2Map(): Map<String,FieldInfoMapProvider.FieldInfo> =
        mutableMapOf<String,FieldInfoMapProvider.FieldInfo>().also { map ->
            map["code"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "code",
                types = listOf("CodeableConcept"),
                minCard = 1, maxCard = 1,
                minJSoNode = 1, maxJSoNode = 1,
                isRef = false,
                url = null)

            map["subject"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "subject",
                types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = null,
                true)

            map["description"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "description",
                types = listOf("string"),
                minCard = 0, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/DeliveryInstructions2/description")

            // This is the only entry with a fixed upper bound above 1. Up to two uri values are
            // described.
            map["link"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "link",
                types = listOf("uri"),
                minCard = 0, maxCard = 2,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/DeliveryInstructions2/link")

            map["goal"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "goal",
                types = listOf("string"),
                minCard = 0, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/DeliveryInstructions2/goal")
        }

    /**
     * Field table for DigitalPostInboundCommunication. All fields except originalRequest have url
     * null and so describe base elements.
     */
    private fun digitalPostInboundCommunicationMap(): Map<String,FieldInfoMapProvider.FieldInfo> =
        mutableMapOf<String,FieldInfoMapProvider.FieldInfo>().also { map ->
            map["identifier"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "identifier",
                types = listOf("Identifier"),
                minCard = 1, maxCard = -1,
                minJSoNode = 0, maxJSoNode = -1,
                isRef = false,
                url = null)

            // This is the only entry in the file with isRef true. Its types list two alternatives,
            // string and Attachment. It is keyed under "payload", whose own entry follows.
            map["payload.content"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "payload.content",
                types = listOf("string", "Attachment"),
                minCard = 1, maxCard = 1,
                minJSoNode = 1, maxJSoNode = 1,
                isRef = true,
                url = null)

            map["payload"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "payload",
                types = listOf("Payload"),
                minCard = 1, maxCard = -1,
                minJSoNode = 0, maxJSoNode = -1,
                isRef = false,
                url = null)

            map["status"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "status",
                types = listOf("code"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = null)

            map["received"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "received",
                types = listOf("dateTime"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = null)

            map["subject"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "subject",
                types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = null,
                true)

            // Three reference profiles are accepted. Any of them satisfies the single allowed
            // value, since maxCard is 1.
            map["originalRequest"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "originalRequest",
                types = listOf("Reference(http://curafhir.dk/p/GenericCommunicationRequest)", "Reference(http://curafhir.dk/p/CuraDTLetterCommunicationRequest)", "Reference(http://curafhir.dk/p/CuraLetterCommunicationRequest)"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/DigitalPostInboundCommunication/originalRequest")
        }

    /**
     * Field table for DigitalPostOutboundCommunication. Unlike the inbound table, requestDetail
     * accepts only the generic request profile.
     */
    private fun digitalPostOutboundCommunicationMap(): Map<String,FieldInfoMapProvider.FieldInfo> =
        mutableMapOf<String,FieldInfoMapProvider.FieldInfo>().also { map ->
            map["status"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "status",
                types = listOf("code"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = null)

            map["sent"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "sent",
                types = listOf("dateTime"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = null)

            map["requestDetail"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "requestDetail",
                types = listOf("Reference(http://curafhir.dk/p/GenericCommunicationRequest)"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = null)

            map["statusReason"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "statusReason",
                types = listOf("CodeableConcept"),
                minCard = 0, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/DigitalPostOutboundCommunication/statusReason")
        }

    /**
     * Field table for ExternalDocumentReference. Here several required fields also set minJSoNode
     * 1: type, indexed, status, content and content.attachment.
     */
    private fun externalDocumentReferenceMap(): Map<String,FieldInfoMapProvider.FieldInfo> =
        mutableMapOf<String,FieldInfoMapProvider.FieldInfo>().also { map ->
            map["masterIdentifier"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "masterIdentifier",
                types = listOf("Identifier"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = null)

            map["type"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "type",
                types = listOf("CodeableConcept"),
                minCard = 1, maxCard = 1,
                minJSoNode = 1, maxJSoNode = 1,
                isRef = false,
                url = null)

            map["created"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "created",
                types = listOf("dateTime"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = null)

            // This is typed "instant", not "dateTime" as created is. The type strings differ
            // deliberately per element and must not be unified.
            map["indexed"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "indexed",
                types = listOf("instant"),
                minCard = 1, maxCard = 1,
                minJSoNode = 1, maxJSoNode = 1,
                isRef = false,
                url = null)

            map["status"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "status",
                types = listOf("code"),
                minCard = 1, maxCard = 1,
                minJSoNode = 1, maxJSoNode = 1,
                isRef = false,
                url = null)

            map["description"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "description",
                types = listOf("string"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = null)

            map["content.attachment"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "content.attachment",
                types = listOf("Attachment"),
                minCard = 1, maxCard = 1,
                minJSoNode = 1, maxJSoNode = 1,
                isRef = false,
                url = null)

            // The cardinality is 1..1, yet maxJSoNode is -1. The two bound pairs are kept
            // independently and need not agree.
            map["content"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "content",
                types = listOf("Content"),
                minCard = 1, maxCard = 1,
                minJSoNode = 1, maxJSoNode = -1,
                isRef = false,
                url = null)

            // The child "context.period" is listed before its parent "context", as is
            // "content.attachment" before "content".
            map["context.period"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "context.period",
                types = listOf("Period"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = null)

            map["context"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "context",
                types = listOf("Context"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = null)

            map["homeCommunityId"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "homeCommunityId",
                types = listOf("string"),
                minCard = 0, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/ExternalDocumentReference/homeCommunityId")

            map["repositoryUniqueId"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "repositoryUniqueId",
                types = listOf("string"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/ExternalDocumentReference/repositoryUniqueId")
        }

    /**
     * Field table for the FFBCategory profile. The subject is keyed "patient" here, not "subject",
     * and it sets minJSoNode 1.
     */
    private fun fFBCategoryMap(): Map<String,FieldInfoMapProvider.FieldInfo> =
        mutableMapOf<String,FieldInfoMapProvider.FieldInfo>().also { map ->
            map["patient"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "patient",
                types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                minCard = 1, maxCard = 1,
                minJSoNode = 1, maxJSoNode = 1,
                isRef = false,
                url = null,
                true)

            map["code"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "code",
                types = listOf("CodeableConcept"),
                minCard = 1, maxCard = 1,
                minJSoNode = 1, maxJSoNode = 1,
                isRef = false,
                url = null)

            map["verificationStatus"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "verificationStatus",
                types = listOf("code"),
                minCard = 1, maxCard = 1,
                minJSoNode = 1, maxJSoNode = 1,
                isRef = false,
                url = null)

            map["notes"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "notes",
                types = listOf("string"),
                minCard = 0, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = null)
        }

    /**
     * Field table for the FFBTheme profile. The first three entries match FFBCategory, but notes
     * is replaced by the extension-backed note fields below.
     */
    private fun fFBThemeMap(): Map<String,FieldInfoMapProvider.FieldInfo> =
        mutableMapOf<String,FieldInfoMapProvider.FieldInfo>().also { map ->
            map["patient"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "patient",
                types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                minCard = 1, maxCard = 1,
                minJSoNode = 1, maxJSoNode = 1,
                isRef = false,
                url = null,
                true)

            map["code"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "code",
                types = listOf("CodeableConcept"),
                minCard = 1, maxCard = 1,
                minJSoNode = 1, maxJSoNode = 1,
                isRef = false,
                url = null)

            map["verificationStatus"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "verificationStatus",
                types = listOf("code"),
                minCard = 1, maxCard = 1,
                minJSoNode = 1, maxJSoNode = 1,
                isRef = false,
                url = null)

            // The "unfinished" urls sit directly under /x/unfinished with no FFBTheme segment.
            // These keys therefore cannot be derived from the profile name.
            map["unfinished.practitioner"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "unfinished.practitioner",
                types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/unfinished/practitioner")

            map["unfinished.date"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "unfinished.date",
                types = listOf("dateTime"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/unfinished/date")

            // The parent of the two unfinished.* children has an empty types list. It allows at
            // most one occurrence, unlike incident and subTheme, which use -1.
            map["unfinished"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "unfinished",
                types = listOf(),
                minCard = 0, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/unfinished")

            map["noteFromProfessional"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "noteFromProfessional",
                types = listOf("string"),
                minCard = 0, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/FFBTheme/noteFromProfessional")

            map["noteFromCitizen"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "noteFromCitizen",
                types = listOf("string"),
                minCard = 0, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/FFBTheme/noteFromCitizen")

            map["noteFromOthers"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "noteFromOthers",
                types = listOf("string"),
                minCard = 0, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/FFBTheme/noteFromOthers")

            map["lastAssertedDate"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "lastAssertedDate",
                types = listOf("dateTime"),
                minCard = 0, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/FFBTheme/lastAssertedDate")

            map["themeCategory"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "themeCategory",
                types = listOf("CodeableConcept"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/FFBTheme/themeCategory")

            // The subTheme children take their urls from FFBSubTheme, not FFBTheme. The pattern is
            // the same parent/child split as incident, with the children inserted first.
            map["subTheme.code"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "subTheme.code",
                types = listOf("CodeableConcept"),
                minCard = 1, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/FFBSubTheme/code")

            map["subTheme.severity"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "subTheme.severity",
                types = listOf("CodeableConcept"),
                minCard = 0, maxCard = 1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/FFBSubTheme/severity")

            // The parent entry has an empty types list, and maxCard -1 allows several subTheme
            // groups. Each group needs its code, because subTheme.code has minCard 1.
            map["subTheme"] =  FieldInfoMapProvider.FieldInfo(
                fieldPath = "subTheme",
                types = listOf(),
                minCard = 0, maxCard = -1,
                minJSoNode = 0, maxJSoNode = 1,
                isRef = false,
                url = "http://curafhir.dk/x/FFBSubTheme")
        }
}
