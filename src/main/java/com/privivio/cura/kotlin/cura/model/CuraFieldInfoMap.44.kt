package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

/**
 * Supplies field metadata for two resource shapes, one map per shape, keyed by field path. Dotted
 * keys such as "payload.content" name a child of the entry keyed by the part before the last dot.
 * In every entry the key repeats the first constructor argument, so a key and its name must be
 * changed together or lookup by path and the stored name will disagree.
 */
public class CuraFieldInfoMap : FieldInfoMapProvider {
  /**
   * Builds a fresh map on each call. mutableMapOf keeps insertion order, so iteration yields
   * entries in the order written below, where children come before their parent (for example
   * "payload.content" before "payload").
   */
  private fun medcomCareCommunicationMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
    val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
    map["identifier"] = FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 1, -1, 0, -1, false, null,)
    map["category"] = FieldInfoMapProvider.FieldInfo("category", listOf("CodeableConcept"), 1, 1, 0, 1, false, null,)
    map["sender"] = FieldInfoMapProvider.FieldInfo("sender",
        listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, 1, false, null,)
    map["recipient"] = FieldInfoMapProvider.FieldInfo("recipient",
        listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, -1, false, null,)
    map["payload.content"] = FieldInfoMapProvider.FieldInfo("payload.content", listOf("string"), 1, 1, 1, 1, true, null,)
    map["payload"] = FieldInfoMapProvider.FieldInfo("payload", listOf("Payload"), 1, 1, 0, -1, false, null,)
    map["sent"] = FieldInfoMapProvider.FieldInfo("sent", listOf("dateTime"), 1, 1, 0, 1, false, null,)
    map["received"] = FieldInfoMapProvider.FieldInfo("received", listOf("dateTime"), 0, 1, 0, 1, false, null,)
    // Only the two "subject" entries pass the extra trailing true. Every other entry leaves that
    // parameter at its default.
    map["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
        1, 1, 0, 1, false, null, true,)
    map["priority"] = FieldInfoMapProvider.FieldInfo("priority", listOf("code"), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunication/priority",)
    map["careCommunicationSubject"] = FieldInfoMapProvider.FieldInfo("careCommunicationSubject"
        , listOf("string"), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationSubject",)
    map["senderDetails.name"] = FieldInfoMapProvider.FieldInfo("senderDetails.name", listOf("string"), 0, 1, 0, 1,
        false, "http://curafhir.dk/x/senderDetails/name",)
    map["senderDetails.identifier"] = FieldInfoMapProvider.FieldInfo("senderDetails.identifier",
        listOf("Identifier"), 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier",)
    // An empty type list marks a grouping entry that has no value type of its own. Its content is
    // described by the dotted entries that share its prefix.
    map["senderDetails"] = FieldInfoMapProvider.FieldInfo("senderDetails", listOf(), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/senderDetails",)
    map["topicID"] = FieldInfoMapProvider.FieldInfo("topicID", listOf("string"), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/topicID",)
    map["messageSegment"] = FieldInfoMapProvider.FieldInfo("messageSegment",
        listOf("Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)"), 1, 1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunication/messageSegment",)
    map["previousMessageSegments"] = FieldInfoMapProvider.FieldInfo("previousMessageSegments",
        listOf("Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)"), 0, -1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunication/previousMessageSegments",)
    map["attachments"] = FieldInfoMapProvider.FieldInfo("attachments",
        listOf("Reference(http://curafhir.dk/p/MedcomCareCommunicationAtchSeg)"), 0, -1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunication/attachments",)
    map["careCommunicationThreadId"] = FieldInfoMapProvider.FieldInfo("careCommunicationThreadId"
        , listOf("string"), 1, 1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationThreadId",)
    map["careCommunicationStatus"] = FieldInfoMapProvider.FieldInfo("careCommunicationStatus", listOf("code"), 1, 1,
        0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationStatus",)
    map["careCommunicationType"] = FieldInfoMapProvider.FieldInfo("careCommunicationType", listOf("code"), 1, 1, 0, 1,
        false, "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationType",)
    map["structuredSpecificSender.careComCareTeam.name"] = FieldInfoMapProvider.FieldInfo(
        "structuredSpecificSender.careComCareTeam.name", listOf("string"), 1, 1, 0, 1, false,
        "http://curafhir.dk/x/careComCareTeam/name",)
    map["structuredSpecificSender.careComCareTeam.organization"] = FieldInfoMapProvider.FieldInfo(
        "structuredSpecificSender.careComCareTeam.organization",
        listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, 1, false,
        "http://curafhir.dk/x/careComCareTeam/organization",)
    map["structuredSpecificSender.careComCareTeam"] = FieldInfoMapProvider.FieldInfo(
        "structuredSpecificSender.careComCareTeam", listOf(), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/careComCareTeam",)
    map["structuredSpecificSender.careComPractitioner.name"] = FieldInfoMapProvider.FieldInfo(
        "structuredSpecificSender.careComPractitioner.name", listOf("string"), 1, 1, 0, 1, false,
        "http://curafhir.dk/x/careComPractitioner/name",)
    // The capital "O" differs from "organization" in the care-team entry above. Keys are compared
    // exactly, so callers must use this spelling.
    map["structuredSpecificSender.careComPractitioner.Organization"] = FieldInfoMapProvider.FieldInfo(
        "structuredSpecificSender.careComPractitioner.Organization",
        listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, 1, false,
        "http://curafhir.dk/x/careComPractitioner/Organization",)
    map["structuredSpecificSender.careComPractitioner.code"] = FieldInfoMapProvider.FieldInfo(
        "structuredSpecificSender.careComPractitioner.code", listOf("CodeableConcept"), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/careComPractitioner/code",)
    map["structuredSpecificSender.careComPractitioner"] = FieldInfoMapProvider.FieldInfo(
        "structuredSpecificSender.careComPractitioner", listOf(), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/careComPractitioner",)
    map["structuredSpecificSender"] = FieldInfoMapProvider.FieldInfo("structuredSpecificSender", listOf(), 0, 1, 0, 1,
        false, "http://curafhir.dk/x/structuredSpecificSender",)
    // The recipient side reuses the sender's care-team and practitioner URLs but has no dotted
    // child entries. Any path under these two keys that is not listed here has no entry in the
    // map.
    map["structuredSpecificRecipient.careComCareTeam"] = FieldInfoMapProvider.FieldInfo(
        "structuredSpecificRecipient.careComCareTeam", listOf(), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/careComCareTeam",)
    map["structuredSpecificRecipient.careComPractitioner"] = FieldInfoMapProvider.FieldInfo(
        "structuredSpecificRecipient.careComPractitioner", listOf(), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/careComPractitioner",)
    map["structuredSpecificRecipient"] = FieldInfoMapProvider.FieldInfo("structuredSpecificRecipient", listOf(), 0, 1,
        0, 1, false, "http://curafhir.dk/x/structuredSpecificRecipient",)
    map["specificSender"] = FieldInfoMapProvider.FieldInfo("specificSender", listOf("string"), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunication/specificSender",)
    map["specificRecipient"] = FieldInfoMapProvider.FieldInfo("specificRecipient", listOf("string"), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunication/specificRecipient",)
    return map
  }

  /**
   * Keys here are independent of the map above, so "identifier", "subject" and
   * "careCommunicationThreadId" appear in both with different values. For example, the first count
   * for "identifier" is 0 here and 1 above. The extension URL for the thread id also differs by
   * its resource segment.
   */
  private fun medcomCareCommunicationAtchSegMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
    val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
    // As above, -1 appears only in the second and fourth integer positions, so code reading these
    // values must not treat them as ordinary non-negative counts.
    map["identifier"] = FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null,)
    map["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null,)
    map["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1,
        1, 0, 1, false, null, true,)
    map["careCommunicationThreadId"] = FieldInfoMapProvider.FieldInfo("careCommunicationThreadId"
        , listOf("string"), 1, 1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/careCommunicationThreadId",)
    map["attachment.contentType"] = FieldInfoMapProvider.FieldInfo("attachment.contentType", listOf("code"), 1, 1, 0,
        1, false, "http://curafhir.dk/x/CuraAttachment/contentType",)
    map["attachment.url"] = FieldInfoMapProvider.FieldInfo("attachment.url", listOf("uri"), 1, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraAttachment/url",)
    map["attachment.size"] = FieldInfoMapProvider.FieldInfo("attachment.size", listOf("unsignedInt"), 1, 1, 0, 1,
        false, "http://curafhir.dk/x/CuraAttachment/size",)
    map["attachment.title"] = FieldInfoMapProvider.FieldInfo("attachment.title", listOf("string"), 1, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraAttachment/title",)
    map["attachment.creation"] = FieldInfoMapProvider.FieldInfo("attachment.creation", listOf("dateTime"), 1, 1, 0, 1,
        false, "http://curafhir.dk/x/CuraAttachment/creation",)
    // Like the groups above, "attachment" and "linkAttachment" are listed after their children so
    // that iteration order stays child-first.
    map["attachment"] = FieldInfoMapProvider.FieldInfo("attachment", listOf(), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraAttachment",)
    map["linkAttachment.title"] = FieldInfoMapProvider.FieldInfo("linkAttachment.title", listOf("string"), 1, 1, 0, 1,
        false, "http://curafhir.dk/x/careCommunicationLinkAttachment/title",)
    map["linkAttachment.linkUrl"] = FieldInfoMapProvider.FieldInfo("linkAttachment.linkUrl", listOf("string"), 1, 1,
        0, 1, false, "http://curafhir.dk/x/careCommunicationLinkAttachment/linkUrl",)
    map["linkAttachment.identifier"] = FieldInfoMapProvider.FieldInfo("linkAttachment.identifier", listOf("Identifier")
        , 0, -1, 0, 1, false,
        "http://curafhir.dk/x/careCommunicationLinkAttachment/identifier",)
    map["linkAttachment"] = FieldInfoMapProvider.FieldInfo("linkAttachment", listOf(), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/careCommunicationLinkAttachment",)
    map["attachmentType"] = FieldInfoMapProvider.FieldInfo("attachmentType", listOf("code"), 1, 1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/attachmentType",)
    map["sentDate"] = FieldInfoMapProvider.FieldInfo("sentDate", listOf("dateTime"), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/sentDate",)
    // Unlike the string-typed "name" entries in the other map, this one is typed "HumanName".
    map["authorPractitioner.name"] = FieldInfoMapProvider.FieldInfo("authorPractitioner.name", listOf("HumanName"), 1,
        1, 0, 1, false, "http://curafhir.dk/x/authorPractitioner/name",)
    map["authorPractitioner.identifier"] = FieldInfoMapProvider.FieldInfo("authorPractitioner.identifier",
        listOf("Identifier"), 1, -1, 0, 1, false, "http://curafhir.dk/x/authorPractitioner/identifier",)
    map["authorPractitioner"] = FieldInfoMapProvider.FieldInfo("authorPractitioner", listOf(), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/authorPractitioner",)
    map["authorPractitionerRole.code"] = FieldInfoMapProvider.FieldInfo("authorPractitionerRole.code",
        listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/authorPractitionerRole/code",)
    map["authorPractitionerRole.identifier"] = FieldInfoMapProvider.FieldInfo("authorPractitionerRole.identifier",
        listOf("Identifier"), 1, -1, 0, 1, false, "http://curafhir.dk/x/authorPractitionerRole/identifier",)
    map["authorPractitionerRole"] = FieldInfoMapProvider.FieldInfo("authorPractitionerRole", listOf(), 0, 1, 0, 1,
        false, "http://curafhir.dk/x/authorPractitionerRole",)
    map["phoneNumber"] = FieldInfoMapProvider.FieldInfo("phoneNumber", listOf("ContactPoint"), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/phoneNumber",)
    return map
  }
}
