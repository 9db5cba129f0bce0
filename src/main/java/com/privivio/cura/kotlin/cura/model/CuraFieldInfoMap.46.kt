package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider.FieldInfo

/**
 * Each private builder returns a fresh mutable map on every call, so callers never share one
 * instance, and a change made by one caller is not seen by another.
 */
class CuraFieldInfoMap : FieldInfoMapProvider {
    /**
     * Every key repeats the first FieldInfo argument. Keep the two identical when renaming,
     * because lookups go by the map key while the entry carries its own name.
     */
    private fun medcomCareCommunicationLetterMap(): Map<String, FieldInfo> {
        val info = mutableMapOf<String, FieldInfo>()

        // Map keys are plain case-sensitive strings. Assigning a key twice silently replaces the
        // earlier entry, so each name must appear only once per map.
        info["identifier"] = FieldInfo("identifier", listOf("Identifier"), 1, -1, 0, -1, false, null)
        info["category"] = FieldInfo("category", listOf("CodeableConcept"), 1, 1, 0, 1, false, null)
        info["sender"] = FieldInfo("sender", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, null)
        info["recipient"] = FieldInfo("recipient", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, -1, false, null)
        // The dotted key names a child of the "payload" entry below. Child and parent are
        // independent entries, so insertion order does not matter for lookup.
        info["payload.content"] = FieldInfo("payload.content", listOf("string"), 1, 1, 1, 1, true, null)
        info["payload"] = FieldInfo("payload", listOf("Payload"), 1, 1, 0, -1, false, null)
        info["status"] = FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null)
        info["sent"] = FieldInfo("sent", listOf("dateTime"), 1, 1, 0, 1, false, null)
        // This is one of the only entries that passes the ninth argument. The other three maps
        // pass it only for their "subject" entry too, so this flag marks the subject reference
        // across all of them.
        info["subject"] = FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        // Two reference targets are listed, so either profile is accepted for this one field.
        info["requestDetail"] =
            FieldInfo("requestDetail", listOf("Reference(http://curafhir.dk/p/MedcomCareCommunicationComReq)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"), 1, 1, 0, 1, false, null)
        // From here on, entries carry a URL as the last argument instead of null. Elsewhere in
        // this file the same split is labelled as base fields versus extension fields.
        info["careCommunicationSubject"] = FieldInfo("careCommunicationSubject", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationSubject")
        info["messageSegment"] =
            FieldInfo("messageSegment", listOf("Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/messageSegment")
        info["previousMessageSegments"] =
            FieldInfo(
                "previousMessageSegments",
                listOf("Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)"),
                0, -1, 0, 1, false,
                "http://curafhir.dk/x/MedcomCareCommunicationLetter/previousMessageSegments"
            )
        info["careCommunicationThreadId"] =
            FieldInfo("careCommunicationThreadId", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationThreadId")
        info["attachments"] =
            FieldInfo("attachments", listOf("Reference(http://curafhir.dk/p/MedcomCareCommunicationAtchSeg)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/attachments")
        info["careCommunicationType"] = FieldInfo("careCommunicationType", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationType")
        info["statusDetails"] = FieldInfo("statusDetails", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/statusDetails")
        info["structuredSpecificSender.careComCareTeam.name"] =
            FieldInfo("structuredSpecificSender.careComCareTeam.name", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam/name")
        info["structuredSpecificSender.careComCareTeam.organization"] =
            FieldInfo(
                "structuredSpecificSender.careComCareTeam.organization",
                listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                1, 1, 0, 1, false,
                "http://curafhir.dk/x/careComCareTeam/organization"
            )
        // Group entries like this one pass an empty type list. Their content lives only in the
        // dotted child entries above, which share the group's URL as a prefix.
        info["structuredSpecificSender.careComCareTeam"] =
            FieldInfo("structuredSpecificSender.careComCareTeam", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam")
        info["structuredSpecificSender.careComPractitioner.name"] = FieldInfo("structuredSpecificSender.careComPractitioner.name", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/name")
        // "Organization" is capitalised here but "organization" is lowercase under
        // careComCareTeam. Because keys are case-sensitive, lookups must use exactly these
        // spellings.
        info["structuredSpecificSender.careComPractitioner.Organization"] =
            FieldInfo(
                "structuredSpecificSender.careComPractitioner.Organization",
                listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                1, 1, 0, 1, false,
                "http://curafhir.dk/x/careComPractitioner/Organization"
            )
        info["structuredSpecificSender.careComPractitioner.code"] =
            FieldInfo("structuredSpecificSender.careComPractitioner.code", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/code")
        info["structuredSpecificSender.careComPractitioner"] =
            FieldInfo("structuredSpecificSender.careComPractitioner", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner")
        info["structuredSpecificSender"] =
            FieldInfo("structuredSpecificSender", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/structuredSpecificSender")
        // The recipient groups reuse the same careComCareTeam and careComPractitioner URLs as the
        // sender groups, but no child entries are defined under them. A dotted recipient key
        // therefore has no entry here.
        info["structuredSpecificRecipient.careComCareTeam"] =
            FieldInfo("structuredSpecificRecipient.careComCareTeam", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam")
        info["structuredSpecificRecipient.careComPractitioner"] =
            FieldInfo("structuredSpecificRecipient.careComPractitioner", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner")
        info["structuredSpecificRecipient"] =
            FieldInfo("structuredSpecificRecipient", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/structuredSpecificRecipient")
        info["specificSender"] = FieldInfo("specificSender", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/specificSender")
        info["specificRecipient"] = FieldInfo("specificRecipient", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/specificRecipient")
        return info
    }

    private fun medcomCareCommunicationMessageSegmentMap(): Map<String, FieldInfo> {
        val info = mutableMapOf<String, FieldInfo>()

        // Base resource info
        info["identifier"] = FieldInfo("identifier", listOf("Identifier"), 1, -1, 0, -1, false, null)
        info["code"] = FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        info["subject"] = FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)

        // Extension info
        info["careCommunicationThreadId"] =
            FieldInfo("careCommunicationThreadId", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/careCommunicationThreadId")
        // This key is capitalised "Sent", unlike "sent" in the Communication-style maps, so the
        // two are never interchangeable.
        info["Sent"] = FieldInfo("Sent", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/Sent")
        info["content"] = FieldInfo("content", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/content")
        info["type"] = FieldInfo("type", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/type")
        info["status"] = FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/status")
        info["phoneNumber"] =
            FieldInfo("phoneNumber", listOf("ContactPoint"), 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/phoneNumber")
        info["authorOrganization"] =
            FieldInfo(
                "authorOrganization", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/authorOrganization"
            )
        info["authorPractitioner.name"] =
            FieldInfo("authorPractitioner.name", listOf("HumanName"), 1, 1, 0, 1, false, "http://curafhir.dk/x/authorPractitioner/name")
        // The identifier entries use -1 in the same argument position as the repeating
        // "identifier" base fields, whereas "name" here uses 1.
        info["authorPractitioner.identifier"] =
            FieldInfo("authorPractitioner.identifier", listOf("Identifier"), 1, -1, 0, 1, false,
                                                          "http://curafhir.dk/x/authorPractitioner/identifier")
        // This group entry has an empty type list like the sender groups, but uses 1 where those
        // optional groups use 0.
        info["authorPractitioner"] = FieldInfo("authorPractitioner", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/authorPractitioner")
        info["authorPractitionerRole.code"] =
            FieldInfo("authorPractitionerRole.code", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/authorPractitionerRole/code")
        info["authorPractitionerRole.identifier"] =
            FieldInfo("authorPractitionerRole.identifier", listOf("Identifier"), 1, -1, 0, 1, false,
                      "http://curafhir.dk/x/authorPractitionerRole/identifier")
        info["authorPractitionerRole"] = FieldInfo("authorPractitionerRole", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/authorPractitionerRole")
        return info
    }

    /**
     * This map has no "recipient" entry, unlike the letter maps, so a lookup for that key returns
     * null.
     */
    private fun medcomFs3DataExchangeSetMap(): Map<String, FieldInfo> {
        val info = mutableMapOf<String, FieldInfo>()

        info["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        info["sender"] = FieldInfo("sender", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false, null)
        // This is the same payload.content and payload pair as in the letter map. The entry with
        // true as its seventh argument is always the nested content, never the parent.
        info["payload.content"] = FieldInfo("payload.content", listOf("string"), 1, 1, 1, 1, true, null)
        info["payload"] = FieldInfo("payload", listOf("Payload"), 1, 1, 0, -1, false, null)
        info["status"] = FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null)
        info["sent"] = FieldInfo("sent", listOf("dateTime"), 1, 1, 0, 1, false, null)
        info["received"] = FieldInfo("received", listOf("dateTime"), 0, 1, 0, 1, false, null)
        info["subject"] = FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)


        // topicID and the senderDetails entries use URLs that are not scoped to this resource, so
        // they are shared with the letter map below. statusDetails stays resource-specific.
        info["topicID"] = FieldInfo("topicID", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID")
        info["senderDetails.name"] = FieldInfo("senderDetails.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name")
        info["senderDetails.identifier"] = FieldInfo("senderDetails.identifier", listOf("Identifier"), 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier")
        info["senderDetails"] = FieldInfo("senderDetails", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails")
        info["statusDetails"] = FieldInfo("statusDetails", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSet/statusDetails")
        return info
    }

    private fun medcomFs3DataExchangeSetLetterMap(): Map<String, FieldInfo> {
        val info = mutableMapOf<String, FieldInfo>()

        info["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        // The sender here references CuraOrganization, while the data exchange set map references
        // CuraExternalOrganization. The two maps are not interchangeable for this key.
        info["sender"] = FieldInfo("sender", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, null)
        info["recipient"] = FieldInfo("recipient", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, -1, false, null)
        info["payload.content"] = FieldInfo("payload.content", listOf("string"), 1, 1, 1, 1, true, null)
        info["payload"] = FieldInfo("payload", listOf("Payload"), 1, 1, 0, -1, false, null)
        info["status"] = FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null)
        info["sent"] = FieldInfo("sent", listOf("dateTime"), 1, 1, 0, 1, false, null)
        info["received"] = FieldInfo("received", listOf("dateTime"), 0, 1, 0, 1, false, null)
        info["subject"] = FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        // This lists the same pair of target profiles as the care communication requestDetail, but
        // with 0 as the third argument instead of 1.
        info["requestDetail"] =
            FieldInfo(
                "requestDetail",
                listOf("Reference(http://curafhir.dk/p/MedcomFs3DataExchangeSetLetterRequest)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"),
                0, 1, 0, 1, false, null
            )
        info["statusDetails"] = FieldInfo("statusDetails", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetter/statusDetails")

        // These senderDetails entries duplicate those of the data exchange set map verbatim. Edit
        // both maps together if they must stay in step.
        info["senderDetails.name"] = FieldInfo("senderDetails.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name")
        info["senderDetails.identifier"] = FieldInfo("senderDetails.identifier", listOf("Identifier"), 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier")
        info["senderDetails"] = FieldInfo("senderDetails", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails")

        return info
    }
}
