package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider.FieldInfo

/**
 * Supplies FieldInfo descriptions keyed by field path, with one private builder per profile. Each
 * builder returns a fresh map, so callers cannot change a shared instance through it.
 */
class CuraFieldInfoMap : FieldInfoMapProvider {
    // Builds the field description map for the medcom care communication request.
    private fun medcomCareCommunicationComReqMap(): Map<String, FieldInfo> {
        // mutableMapOf keeps insertion order, so iterating the result follows the order of the
        // assignments below. Group entries such as "attachments" are added after their dotted
        // children, so a child is listed before its parent. Reordering the assignments changes
        // that iteration order. Each key is written once and matches the name inside its
        // FieldInfo, so a repeated key would silently replace the earlier entry.
        return mutableMapOf<String, FieldInfo>().also {
            // Entries with extension = null describe fields of the base resource. Entries that
            // carry a URL are stored under that extension. In this map, maxCardinality is either 1
            // or -1, and -1 marks the fields that can repeat.
            it["identifier"] = FieldInfo(
                name = "identifier",
                possibleTypes = listOf("Identifier"),
                minCardinality = 0,
                maxCardinality = -1,
                level = 0,
                position = -1,
                isChoice = false,
                extension = null
            )
            // Here the minimum and maximum cardinality are both 1, so this field occurs exactly
            // once, unlike the optional 0..1 fields further down.
            it["category"] = FieldInfo(
                name = "category",
                possibleTypes = listOf("CodeableConcept"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = null
            )
            it["sender"] = FieldInfo(
                name = "sender",
                possibleTypes = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = null
            )
            // Recipient and sender point to different organization profiles: recipient is external
            // and sender is internal. Swapping the two reference strings would change which
            // organizations each side accepts.
            it["recipient"] = FieldInfo(
                name = "recipient",
                possibleTypes = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = -1,
                isChoice = false,
                extension = null
            )
            // This is the only entry with level 1 and isChoice = true, and it is also the only
            // dotted key whose level is not 0. The extension-based dotted keys below, such as
            // "attachments.url", all stay at level 0 even though they are nested in their name.
            it["payload.content"] = FieldInfo(
                name = "payload.content",
                possibleTypes = listOf("string"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 1,
                position = 1,
                isChoice = true,
                extension = null
            )
            // The payload parent is optional (0..1), yet its content child is 1..1, so content is
            // required only when a payload is present. This parent is inserted after its child.
            it["payload"] = FieldInfo(
                name = "payload",
                possibleTypes = listOf("Payload"),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = -1,
                isChoice = false,
                extension = null
            )
            it["status"] = FieldInfo(
                name = "status",
                possibleTypes = listOf("code"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = null
            )
            it["requestedOn"] = FieldInfo(
                name = "requestedOn",
                possibleTypes = listOf("dateTime"),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = null
            )
            // Subject is the only entry in the map with isKey = true. Adding isKey to another
            // entry, or removing it here, changes which field carries that flag for this profile.
            it["subject"] = FieldInfo(
                name = "subject",
                possibleTypes = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = null,
                isKey = true
            )
            it["priority"] = FieldInfo(
                name = "priority",
                possibleTypes = listOf("CodeableConcept"),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = null
            )
            // From this entry on, every field carries an extension URL. The URL path usually
            // repeats the profile name followed by the field name, as in
            // ".../MedcomCareCommunicationComReq/careCommunicationSubject".
            it["careCommunicationSubject"] = FieldInfo(
                name = "careCommunicationSubject",
                possibleTypes = listOf("string"),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationSubject"
            )
            it["sent"] = FieldInfo(
                name = "sent",
                possibleTypes = listOf("dateTime"),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/MedcomCareCommunicationComReq/sent"
            )
            // This URL has no profile segment, unlike its neighbours, so it must be kept exactly
            // as written and not aligned to the ".../MedcomCareCommunicationComReq/..." pattern.
            it["topicID"] = FieldInfo(
                name = "topicID",
                possibleTypes = listOf("string"),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/topicID"
            )
            // Both previousMessageSegments and messageSegment reference the same profile. This one
            // can repeat (-1), while messageSegment further down allows at most one (0..1).
            it["previousMessageSegments"] = FieldInfo(
                name = "previousMessageSegments",
                possibleTypes = listOf("Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)"),
                minCardinality = 0,
                maxCardinality = -1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/MedcomCareCommunicationComReq/previousMessageSegments"
            )
            it["attachmentSegments"] = FieldInfo(
                name = "attachmentSegments",
                possibleTypes = listOf("Reference(http://curafhir.dk/p/MedcomCareCommunicationAtchSeg)"),
                minCardinality = 0,
                maxCardinality = -1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/MedcomCareCommunicationComReq/attachmentSegments"
            )
            // The four children of "attachments" are each 1..1, while the "attachments" parent is
            // 0..-1. The children are therefore required inside every attachment present, but the
            // attachment list itself may be empty.
            it["attachments.contentType"] = FieldInfo(
                name = "attachments.contentType",
                possibleTypes = listOf("code"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/CuraAttachment/contentType"
            )
            it["attachments.url"] = FieldInfo(
                name = "attachments.url",
                possibleTypes = listOf("uri"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/CuraAttachment/url"
            )
            it["attachments.size"] = FieldInfo(
                name = "attachments.size",
                possibleTypes = listOf("unsignedInt"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/CuraAttachment/size"
            )
            it["attachments.title"] = FieldInfo(
                name = "attachments.title",
                possibleTypes = listOf("string"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/CuraAttachment/title"
            )
            it["attachments.creation"] = FieldInfo(
                name = "attachments.creation",
                possibleTypes = listOf("dateTime"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/CuraAttachment/creation"
            )
            // Group entries use emptyList() for possibleTypes because their content is defined by
            // the dotted child entries. The extension URL of a group is the shared prefix of its
            // children's URLs; for example ".../CuraAttachment" is the prefix of
            // ".../CuraAttachment/url".
            it["attachments"] = FieldInfo(
                name = "attachments",
                possibleTypes = emptyList(),
                minCardinality = 0,
                maxCardinality = -1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/CuraAttachment"
            )
            it["linkAttachments.title"] = FieldInfo(
                name = "linkAttachments.title",
                possibleTypes = listOf("string"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/careCommunicationLinkAttachment/title"
            )
            it["linkAttachments.linkUrl"] = FieldInfo(
                name = "linkAttachments.linkUrl",
                possibleTypes = listOf("string"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/careCommunicationLinkAttachment/linkUrl"
            )
            // Inside a link attachment, the identifier is 0..-1, the only repeating child in this
            // group. Title and linkUrl are both required (1..1).
            it["linkAttachments.identifier"] = FieldInfo(
                name = "linkAttachments.identifier",
                possibleTypes = listOf("Identifier"),
                minCardinality = 0,
                maxCardinality = -1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/careCommunicationLinkAttachment/identifier"
            )
            it["linkAttachments"] = FieldInfo(
                name = "linkAttachments",
                possibleTypes = emptyList(),
                minCardinality = 0,
                maxCardinality = -1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/careCommunicationLinkAttachment"
            )
            it["consentType"] = FieldInfo(
                name = "consentType",
                possibleTypes = listOf("Coding"),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/MedcomCareCommunicationComReq/consentType"
            )
            it["consentProxyName"] = FieldInfo(
                name = "consentProxyName",
                possibleTypes = listOf("string"),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/MedcomCareCommunicationComReq/consentProxyName"
            )
            // Thread id is a required 1..1 extension, just like careCommunicationType and
            // careCommunicationStatus. Every other top-level extension field in this map is
            // optional.
            it["careCommunicationThreadId"] = FieldInfo(
                name = "careCommunicationThreadId",
                possibleTypes = listOf("string"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationThreadId"
            )
            it["clinicalInformation.text"] = FieldInfo(
                name = "clinicalInformation.text",
                possibleTypes = listOf("string"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/clinicalInformation/text"
            )
            it["clinicalInformation.signedBy"] = FieldInfo(
                name = "clinicalInformation.signedBy",
                possibleTypes = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/clinicalInformation/signedBy"
            )
            it["clinicalInformation.signedByRole"] = FieldInfo(
                name = "clinicalInformation.signedByRole",
                possibleTypes = listOf("Coding"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/clinicalInformation/signedByRole"
            )
            // Unlike the other groups, clinicalInformation is itself 1..1. Together with its three
            // 1..1 children, this means text, signedBy and signedByRole are always required.
            it["clinicalInformation"] = FieldInfo(
                name = "clinicalInformation",
                possibleTypes = emptyList(),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/clinicalInformation"
            )
            it["messageSegment"] = FieldInfo(
                name = "messageSegment",
                possibleTypes = listOf("Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)"),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/MedcomCareCommunicationComReq/messageSegment"
            )
            it["careCommunicationType"] = FieldInfo(
                name = "careCommunicationType",
                possibleTypes = listOf("code"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationType"
            )
            it["statusDetails"] = FieldInfo(
                name = "statusDetails",
                possibleTypes = listOf("string"),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/MedcomCareCommunicationComReq/statusDetails"
            )
            it["handledComment"] = FieldInfo(
                name = "handledComment",
                possibleTypes = listOf("string"),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/MedcomCareCommunicationComReq/handledComment"
            )
            // Paths nest two levels: structuredSpecificSenderInternal, then a care-team or
            // practitioner branch, then the leaf field. The extension URL of each leaf omits the
            // outer segment and uses only the branch name, for example
            // ".../careComCareTeamInternal/name".
            it["structuredSpecificSenderInternal.careComCareTeamInternal.name"] = FieldInfo(
                name = "structuredSpecificSenderInternal.careComCareTeamInternal.name",
                possibleTypes = listOf("string"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/careComCareTeamInternal/name"
            )
            it["structuredSpecificSenderInternal.careComCareTeamInternal.organization"] = FieldInfo(
                name = "structuredSpecificSenderInternal.careComCareTeamInternal.organization",
                possibleTypes = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/careComCareTeamInternal/organization"
            )
            it["structuredSpecificSenderInternal.careComCareTeamInternal"] = FieldInfo(
                name = "structuredSpecificSenderInternal.careComCareTeamInternal",
                possibleTypes = emptyList(),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/careComCareTeamInternal"
            )
            it["structuredSpecificSenderInternal.careComPractitionerInternal.name"] = FieldInfo(
                name = "structuredSpecificSenderInternal.careComPractitionerInternal.name",
                possibleTypes = listOf("string"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/careComPractitionerInternal/name"
            )
            // The capital "O" in "Organization" is part of both the key and the URL. The care-team
            // branch uses a lowercase "organization", so a lookup must use the exact spelling of
            // each branch.
            it["structuredSpecificSenderInternal.careComPractitionerInternal.Organization"] = FieldInfo(
                name = "structuredSpecificSenderInternal.careComPractitionerInternal.Organization",
                possibleTypes = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/careComPractitionerInternal/Organization"
            )
            it["structuredSpecificSenderInternal.careComPractitionerInternal.code"] = FieldInfo(
                name = "structuredSpecificSenderInternal.careComPractitionerInternal.code",
                possibleTypes = listOf("CodeableConcept"),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/careComPractitionerInternal/code"
            )
            it["structuredSpecificSenderInternal.careComPractitionerInternal"] = FieldInfo(
                name = "structuredSpecificSenderInternal.careComPractitionerInternal",
                possibleTypes = emptyList(),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/careComPractitionerInternal"
            )
            // Both inner branches and this outer group are 0..1. Their 1..1 leaves are required
            // only once the enclosing branch is present.
            it["structuredSpecificSenderInternal"] = FieldInfo(
                name = "structuredSpecificSenderInternal",
                possibleTypes = emptyList(),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/structuredSpecificSenderInternal"
            )
            // This mirrors the sender-internal structure, with branch names that have no
            // "Internal" suffix. Its organization references point to CuraExternalOrganization
            // instead of CuraOrganization, in the same way as recipient versus sender.
            it["structuredSpecificRecipient.careComCareTeam.name"] = FieldInfo(
                name = "structuredSpecificRecipient.careComCareTeam.name",
                possibleTypes = listOf("string"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/careComCareTeam/name"
            )
            it["structuredSpecificRecipient.careComCareTeam.organization"] = FieldInfo(
                name = "structuredSpecificRecipient.careComCareTeam.organization",
                possibleTypes = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/careComCareTeam/organization"
            )
            it["structuredSpecificRecipient.careComCareTeam"] = FieldInfo(
                name = "structuredSpecificRecipient.careComCareTeam",
                possibleTypes = emptyList(),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/careComCareTeam"
            )
            it["structuredSpecificRecipient.careComPractitioner.name"] = FieldInfo(
                name = "structuredSpecificRecipient.careComPractitioner.name",
                possibleTypes = listOf("string"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/careComPractitioner/name"
            )
            it["structuredSpecificRecipient.careComPractitioner.Organization"] = FieldInfo(
                name = "structuredSpecificRecipient.careComPractitioner.Organization",
                possibleTypes = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/careComPractitioner/Organization"
            )
            it["structuredSpecificRecipient.careComPractitioner.code"] = FieldInfo(
                name = "structuredSpecificRecipient.careComPractitioner.code",
                possibleTypes = listOf("CodeableConcept"),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/careComPractitioner/code"
            )
            it["structuredSpecificRecipient.careComPractitioner"] = FieldInfo(
                name = "structuredSpecificRecipient.careComPractitioner",
                possibleTypes = emptyList(),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/careComPractitioner"
            )
            it["structuredSpecificRecipient"] = FieldInfo(
                name = "structuredSpecificRecipient",
                possibleTypes = emptyList(),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/structuredSpecificRecipient"
            )
            // These plain string variants exist alongside the structured sender and recipient
            // groups above. Both forms are optional 0..1, and this map sets no rule that one
            // excludes the other.
            it["specificSender"] = FieldInfo(
                name = "specificSender",
                possibleTypes = listOf("string"),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/MedcomCareCommunicationComReq/specificSender"
            )
            it["specificRecipient"] = FieldInfo(
                name = "specificRecipient",
                possibleTypes = listOf("string"),
                minCardinality = 0,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/MedcomCareCommunicationComReq/specificRecipient"
            )
            it["careCommunicationStatus"] = FieldInfo(
                name = "careCommunicationStatus",
                possibleTypes = listOf("code"),
                minCardinality = 1,
                maxCardinality = 1,
                level = 0,
                position = 1,
                isChoice = false,
                extension = "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationStatus"
            )
        }
    }
}
