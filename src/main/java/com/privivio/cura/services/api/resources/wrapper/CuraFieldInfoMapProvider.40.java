package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one field table per profile, keyed by the profile URL. Each table maps a dotted element
 * path to its FieldInfo. The constructor's first argument always repeats the key it is stored
 * under.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {
    /**
     * Shared by every instance of this class. Each init method adds one profile's table here under
     * a fixed profile URL.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Builds the field table for the emergency municipality referral profile. HashMap keeps no
     * order, so the order of the puts carries no meaning. A repeated key would silently replace
     * the earlier entry.
     */
    private static void initMedComEmergencyMunicipalityReferral() {
        Map<String, FieldInfoMap.FieldInfo> elementMap = new HashMap<>();

        // Entries with a null last argument carry no extension URL, unlike the extension-backed
        // entries further down. Where -1 appears among the four integers, it is always in the
        // second or fourth place and never in the first or third.
        elementMap.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
        elementMap.put("sender", new FieldInfoMap.FieldInfo("sender", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, 1, false, null));
        // This is the only entry in this table with the boolean set to true, and the only one with
        // 1 in all four integer places. The same values appear again for payload.content in the
        // care communication profile.
        elementMap.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[] { "string" }, 1, 1, 1, 1, true, null));
        elementMap.put("payload", new FieldInfoMap.FieldInfo("payload", new String[] { "Payload" }, 1, 1, 0, -1, false, null));
        elementMap.put("status", new FieldInfoMap.FieldInfo("status", new String[] { "code" }, 0, 1, 0, 1, false, null));
        elementMap.put("sent", new FieldInfoMap.FieldInfo("sent", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
        elementMap.put("received", new FieldInfoMap.FieldInfo("received", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
        elementMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1, false, null));

        // Entries from here on carry an extension URL. A nested path such as "citizenData.address"
        // gets a URL that extends its parent's URL by one segment, mirroring the dot in the key.
        elementMap.put("topicID", new FieldInfoMap.FieldInfo("topicID", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID"));
        // The senderDetails URLs have no profile segment. Exactly the same three entries are
        // registered for MedcomCareCommunication, so changing one URL means changing both tables.
        elementMap.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
        elementMap.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[] { "Identifier" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        // A parent entry like this one has an empty type array. Its data lives in its child
        // entries, whose keys start with "senderDetails.".
        elementMap.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));
        elementMap.put("ccSender", new FieldInfoMap.FieldInfo("ccSender", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/ccSender"));
        elementMap.put("citizenData.personTitle", new FieldInfoMap.FieldInfo("citizenData.personTitle", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/personTitle"));
        elementMap.put("citizenData.personName", new FieldInfoMap.FieldInfo("citizenData.personName", new String[] { "HumanName" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/personName"));
        elementMap.put("citizenData.address", new FieldInfoMap.FieldInfo("citizenData.address", new String[] { "Address" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/address"));
        // The second integer differs by profile field: 3 here and on relative.telSubscriber, 5 on
        // additionalDiagnose and relative, and 1 on most other entries.
        elementMap.put("citizenData.telSubscriber", new FieldInfoMap.FieldInfo("citizenData.telSubscriber", new String[] { "ContactPoint" }, 0, 3, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/telSubscriber"));
        elementMap.put("citizenData.emailIdentifier", new FieldInfoMap.FieldInfo("citizenData.emailIdentifier", new String[] { "ContactPoint" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/emailIdentifier"));
        elementMap.put("citizenData", new FieldInfoMap.FieldInfo("citizenData", new String[] {}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData"));
        elementMap.put("referralDiagnose", new FieldInfoMap.FieldInfo("referralDiagnose", new String[] { "Coding" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/referralDiagnose"));
        elementMap.put("additionalDiagnose.diagnoseDescType", new FieldInfoMap.FieldInfo("additionalDiagnose.diagnoseDescType", new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/additionalDiagnose/diagnoseDescType"));
        elementMap.put("additionalDiagnose.diagnose", new FieldInfoMap.FieldInfo("additionalDiagnose.diagnose", new String[] { "Coding" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/additionalDiagnose/diagnose"));
        elementMap.put("additionalDiagnose", new FieldInfoMap.FieldInfo("additionalDiagnose", new String[] {}, 0, 5, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/additionalDiagnose"));
        elementMap.put("relative.relationshipType", new FieldInfoMap.FieldInfo("relative.relationshipType", new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/relationshipType"));
        elementMap.put("relative.personIdentifier", new FieldInfoMap.FieldInfo("relative.personIdentifier", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/personIdentifier"));
        elementMap.put("relative.personName", new FieldInfoMap.FieldInfo("relative.personName", new String[] { "HumanName" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/personName"));
        elementMap.put("relative.address", new FieldInfoMap.FieldInfo("relative.address", new String[] { "Address" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/address"));
        elementMap.put("relative.telSubscriber", new FieldInfoMap.FieldInfo("relative.telSubscriber", new String[] { "ContactPoint" }, 0, 3, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/telSubscriber"));
        elementMap.put("relative", new FieldInfoMap.FieldInfo("relative", new String[] {}, 0, 5, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative"));
        elementMap.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/statusDetails"));
        elementMap.put("isForwardable", new FieldInfoMap.FieldInfo("isForwardable", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/isForwardable"));

        // Registers this table under its profile URL. Calling the method again replaces the
        // previous table with a freshly built one.
        map.put("http://curafhir.dk/p/MedComEmergencyMunicipalityReferral", elementMap);
    }


    /**
     * Builds the field table for the care communication profile. Several paths ("identifier",
     * "sender", "payload", "subject") reuse names from the referral table, but with different
     * integer values. For example, "identifier" here starts with 1 rather than 0, so the tables
     * must not be merged.
     */
    private static void initMedcomCareCommunication() {
        Map<String, FieldInfoMap.FieldInfo> elementMap = new HashMap<>();

        elementMap.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] { "Identifier" }, 1, -1, 0, -1, false, null));
        elementMap.put("category", new FieldInfoMap.FieldInfo("category", new String[] { "CodeableConcept" }, 1, 1, 0, 1, false, null));
        elementMap.put("sender", new FieldInfoMap.FieldInfo("sender", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 1, 1, 0, 1, false, null));
        elementMap.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 1, 1, 0, -1, false, null));
        elementMap.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[] { "string" }, 1, 1, 1, 1, true, null));
        elementMap.put("payload", new FieldInfoMap.FieldInfo("payload", new String[] { "Payload" }, 1, 1, 0, -1, false, null));
        elementMap.put("sent", new FieldInfoMap.FieldInfo("sent", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
        elementMap.put("received", new FieldInfoMap.FieldInfo("received", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
        elementMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1, false, null));

        elementMap.put("priority", new FieldInfoMap.FieldInfo("priority", new String[] { "code" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/priority"));
        elementMap.put("careCommunicationSubject", new FieldInfoMap.FieldInfo("careCommunicationSubject", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationSubject"));
        elementMap.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
        elementMap.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[] { "Identifier" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        elementMap.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));
        elementMap.put("topicID", new FieldInfoMap.FieldInfo("topicID", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID"));
        // Both segment references point at the same message segment profile URL. The two entries
        // differ only in their integers and their extension URL.
        elementMap.put("messageSegment", new FieldInfoMap.FieldInfo("messageSegment", new String[] { "Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/messageSegment"));
        elementMap.put("previousMessageSegments", new FieldInfoMap.FieldInfo("previousMessageSegments", new String[] { "Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/previousMessageSegments"));
        elementMap.put("attachments", new FieldInfoMap.FieldInfo("attachments", new String[] { "Reference(http://curafhir.dk/p/MedcomCareCommunicationAtchSeg)" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/attachments"));
        elementMap.put("careCommunicationThreadId", new FieldInfoMap.FieldInfo("careCommunicationThreadId", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationThreadId"));
        elementMap.put("careCommunicationStatus", new FieldInfoMap.FieldInfo("careCommunicationStatus", new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationStatus"));
        elementMap.put("careCommunicationType", new FieldInfoMap.FieldInfo("careCommunicationType", new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationType"));
        // These care team and practitioner URLs carry neither the profile name nor the
        // sender/recipient segment. The same base URLs are used again under
        // structuredSpecificRecipient.
        elementMap.put("structuredSpecificSender.careComCareTeam.name", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComCareTeam.name", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam/name"));
        elementMap.put("structuredSpecificSender.careComCareTeam.organization", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComCareTeam.organization", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam/organization"));
        elementMap.put("structuredSpecificSender.careComCareTeam", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComCareTeam", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam"));
        elementMap.put("structuredSpecificSender.careComPractitioner.name", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComPractitioner.name", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/name"));
        // The key keeps a capital "O" in "Organization", and so does its URL. HashMap lookups are
        // case sensitive, so a lookup must use exactly this spelling.
        elementMap.put("structuredSpecificSender.careComPractitioner.Organization", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComPractitioner.Organization", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/Organization"));
        elementMap.put("structuredSpecificSender.careComPractitioner.code", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComPractitioner.code", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/code"));
        elementMap.put("structuredSpecificSender.careComPractitioner", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComPractitioner", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner"));
        elementMap.put("structuredSpecificSender", new FieldInfoMap.FieldInfo("structuredSpecificSender", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/structuredSpecificSender"));
        // Shares its extension URL with structuredSpecificSender.careComCareTeam. The two are told
        // apart only by the dotted key and the parent URL.
        elementMap.put("structuredSpecificRecipient.careComCareTeam", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComCareTeam", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam"));
        elementMap.put("structuredSpecificRecipient.careComPractitioner", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComPractitioner", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner"));
        elementMap.put("structuredSpecificRecipient", new FieldInfoMap.FieldInfo("structuredSpecificRecipient", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/structuredSpecificRecipient"));
        elementMap.put("specificSender", new FieldInfoMap.FieldInfo("specificSender", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/specificSender"));
        elementMap.put("specificRecipient", new FieldInfoMap.FieldInfo("specificRecipient", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/specificRecipient"));

        // Registers the care communication table under its profile URL, replacing any table
        // already stored there.
        map.put("http://curafhir.dk/p/MedcomCareCommunication", elementMap);
    }

    /**
     * Builds the field table for the care communication attachment segment profile. The
     * "attachment" and "linkAttachment" groups each have their own extension URL base, not one
     * under this profile's URL.
     */
    private static void initMedcomCareCommunicationAtchSeg() {
        Map<String, FieldInfoMap.FieldInfo> elementMap = new HashMap<>();

        elementMap.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
        // Unlike the other two tables, "code" has 1 in the third integer place, a value otherwise
        // seen only on payload.content.
        elementMap.put("code", new FieldInfoMap.FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
        elementMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1, false, null));

        elementMap.put("careCommunicationThreadId", new FieldInfoMap.FieldInfo("careCommunicationThreadId", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/careCommunicationThreadId"));
        elementMap.put("attachment.contentType", new FieldInfoMap.FieldInfo("attachment.contentType", new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/contentType"));
        elementMap.put("attachment.url", new FieldInfoMap.FieldInfo("attachment.url", new String[] { "uri" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/url"));
        elementMap.put("attachment.size", new FieldInfoMap.FieldInfo("attachment.size", new String[] { "unsignedInt" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/size"));
        elementMap.put("attachment.title", new FieldInfoMap.FieldInfo("attachment.title", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/title"));
        elementMap.put("attachment.creation", new FieldInfoMap.FieldInfo("attachment.creation", new String[] { "dateTime" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/creation"));
        // A parent entry with an empty type array. Its five children above each have 1 as their
        // first integer, while the parent itself has 0.
        elementMap.put("attachment", new FieldInfoMap.FieldInfo("attachment", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment"));
        elementMap.put("linkAttachment.title", new FieldInfoMap.FieldInfo("linkAttachment.title", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/careCommunicationLinkAttachment/title"));
        elementMap.put("linkAttachment.linkUrl", new FieldInfoMap.FieldInfo("linkAttachment.linkUrl", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/careCommunicationLinkAttachment/linkUrl"));
        elementMap.put("linkAttachment.identifier", new FieldInfoMap.FieldInfo("linkAttachment.identifier", new String[] { "Identifier" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/careCommunicationLinkAttachment/identifier"));
        elementMap.put("linkAttachment", new FieldInfoMap.FieldInfo("linkAttachment", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careCommunicationLinkAttachment"));
        elementMap.put("attachmentType", new FieldInfoMap.FieldInfo("attachmentType", new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/attachmentType"));
        elementMap.put("sentDate", new FieldInfoMap.FieldInfo("sentDate", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/sentDate"));
        elementMap.put("authorPractitioner.name", new FieldInfoMap.FieldInfo("authorPractitioner.name", new String[] { "HumanName" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/authorPractitioner/name"));
        // Uses 1 and -1 in the first pair of integers, as identifier does in the care
        // communication table.
        elementMap.put("authorPractitioner.identifier", new FieldInfoMap.FieldInfo("authorPractitioner.identifier", new String[] { "Identifier" }, 1, -1, 0, 1, false, "http://curafhir.dk/x/authorPractitioner/identifier"));
        elementMap.put("authorPractitioner", new FieldInfoMap.FieldInfo("authorPractitioner", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/authorPractitioner"));
        elementMap.put("authorPractitionerRole.code", new FieldInfoMap.FieldInfo("authorPractitionerRole.code", new String[] { "CodeableConcept" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/authorPractitionerRole/code"));
        elementMap.put("authorPractitionerRole.identifier", new FieldInfoMap.FieldInfo("authorPractitionerRole.identifier", new String[] { "Identifier" }, 1, -1, 0, 1, false, "http://curafhir.dk/x/authorPractitionerRole/identifier"));
        elementMap.put("authorPractitionerRole", new FieldInfoMap.FieldInfo("authorPractitionerRole", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/authorPractitionerRole"));
        elementMap.put("phoneNumber", new FieldInfoMap.FieldInfo("phoneNumber", new String[] { "ContactPoint" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/phoneNumber"));

        // Registers the attachment segment table under its profile URL. That same URL is also used
        // in the Reference types of the care communication "attachments" entry.
        map.put("http://curafhir.dk/p/MedcomCareCommunicationAtchSeg", elementMap);
    }

}
