package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

public class CuraFieldInfoMapProvider implements FieldInfoMapService
{
	/**
	 * Keyed first by profile URL, then by element path. Each init method fills one inner map and
	 * stores it here, so the field must hold a map before either method runs.
	 */
	private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

	private static void initMedcomCareCommunicationComReq()
	{
		// This local map shadows the static field of the same name, which is why the static one is
		// reached through the class name at the end.
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
		// Entries whose last argument is null are plain resource elements. Entries that give a URL
		// are extension-backed. Moving a field between the two means changing that argument, not
		// the key.
		map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
		map.put("category", new FieldInfoMap.FieldInfo("category", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, null));
		map.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, null));
		map.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, -1, false, null));
		// payload.content is the only entry in this profile whose third number is 1 and whose
		// boolean is true. Copy these values exactly when adding a similar content field.
		map.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
		map.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 0, 1, 0, -1, false, null));
		map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
		map.put("requestedOn", new FieldInfoMap.FieldInfo("requestedOn", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
		map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
		map.put("priority", new FieldInfoMap.FieldInfo("priority", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
		map.put("careCommunicationSubject", new FieldInfoMap.FieldInfo("careCommunicationSubject", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationSubject"));
		map.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/sent"));
		map.put("topicID", new FieldInfoMap.FieldInfo("topicID", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID"));
		// The second and fourth numbers use -1 for repeating elements, as with identifier, where
		// other entries use 1. Keep the same convention when adding list-valued fields.
		map.put("previousMessageSegments", new FieldInfoMap.FieldInfo("previousMessageSegments", new String[]{"Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/previousMessageSegments"));
		map.put("attachmentSegments", new FieldInfoMap.FieldInfo("attachmentSegments", new String[]{"Reference(http://curafhir.dk/p/MedcomCareCommunicationAtchSeg)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/attachmentSegments"));
		map.put("attachments.contentType", new FieldInfoMap.FieldInfo("attachments.contentType", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/contentType"));
		map.put("attachments.url", new FieldInfoMap.FieldInfo("attachments.url", new String[]{"uri"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/url"));
		map.put("attachments.size", new FieldInfoMap.FieldInfo("attachments.size", new String[]{"unsignedInt"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/size"));
		map.put("attachments.title", new FieldInfoMap.FieldInfo("attachments.title", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/title"));
		map.put("attachments.creation", new FieldInfoMap.FieldInfo("attachments.creation", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/creation"));
		// Group entries such as attachments pass an empty type array and carry only an extension
		// URL. Their members are separate entries with dotted keys of the form "attachments.x".
		// Renaming the group means renaming every dotted key under it.
		map.put("attachments", new FieldInfoMap.FieldInfo("attachments", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment"));
		map.put("linkAttachments.title", new FieldInfoMap.FieldInfo("linkAttachments.title", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careCommunicationLinkAttachment/title"));
		map.put("linkAttachments.linkUrl", new FieldInfoMap.FieldInfo("linkAttachments.linkUrl", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careCommunicationLinkAttachment/linkUrl"));
		map.put("linkAttachments.identifier", new FieldInfoMap.FieldInfo("linkAttachments.identifier", new String[]{"Identifier"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/careCommunicationLinkAttachment/identifier"));
		map.put("linkAttachments", new FieldInfoMap.FieldInfo("linkAttachments", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/careCommunicationLinkAttachment"));
		map.put("consentType", new FieldInfoMap.FieldInfo("consentType", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/consentType"));
		map.put("consentProxyName", new FieldInfoMap.FieldInfo("consentProxyName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/consentProxyName"));
		map.put("careCommunicationThreadId", new FieldInfoMap.FieldInfo("careCommunicationThreadId", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationThreadId"));
		map.put("clinicalInformation.text", new FieldInfoMap.FieldInfo("clinicalInformation.text", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation/text"));
		map.put("clinicalInformation.signedBy", new FieldInfoMap.FieldInfo("clinicalInformation.signedBy", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation/signedBy"));
		map.put("clinicalInformation.signedByRole", new FieldInfoMap.FieldInfo("clinicalInformation.signedByRole", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation/signedByRole"));
		map.put("clinicalInformation", new FieldInfoMap.FieldInfo("clinicalInformation", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation"));
		map.put("messageSegment", new FieldInfoMap.FieldInfo("messageSegment", new String[]{"Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/messageSegment"));
		map.put("careCommunicationType", new FieldInfoMap.FieldInfo("careCommunicationType", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationType"));
		map.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/statusDetails"));
		map.put("handledComment", new FieldInfoMap.FieldInfo("handledComment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/handledComment"));
		// Nested paths can be three levels deep. Both
		// structuredSpecificSenderInternal.careComCareTeamInternal and
		// structuredSpecificSenderInternal itself need their own entries, because a lookup by a
		// shorter path finds only what was put under that exact key.
		map.put("structuredSpecificSenderInternal.careComCareTeamInternal.name", new FieldInfoMap.FieldInfo("structuredSpecificSenderInternal.careComCareTeamInternal.name", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeamInternal/name"));
		map.put("structuredSpecificSenderInternal.careComCareTeamInternal.organization", new FieldInfoMap.FieldInfo("structuredSpecificSenderInternal.careComCareTeamInternal.organization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeamInternal/organization"));
		map.put("structuredSpecificSenderInternal.careComCareTeamInternal", new FieldInfoMap.FieldInfo("structuredSpecificSenderInternal.careComCareTeamInternal", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeamInternal"));
		map.put("structuredSpecificSenderInternal.careComPractitionerInternal.name", new FieldInfoMap.FieldInfo("structuredSpecificSenderInternal.careComPractitionerInternal.name", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitionerInternal/name"));
		// The key segment "Organization" is capitalised here, while the care-team sibling uses
		// "organization". Keys are matched exactly, so callers must use this spelling.
		map.put("structuredSpecificSenderInternal.careComPractitionerInternal.Organization", new FieldInfoMap.FieldInfo("structuredSpecificSenderInternal.careComPractitionerInternal.Organization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitionerInternal/Organization"));
		map.put("structuredSpecificSenderInternal.careComPractitionerInternal.code", new FieldInfoMap.FieldInfo("structuredSpecificSenderInternal.careComPractitionerInternal.code", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitionerInternal/code"));
		map.put("structuredSpecificSenderInternal.careComPractitionerInternal", new FieldInfoMap.FieldInfo("structuredSpecificSenderInternal.careComPractitionerInternal", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitionerInternal"));
		map.put("structuredSpecificSenderInternal", new FieldInfoMap.FieldInfo("structuredSpecificSenderInternal", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/structuredSpecificSenderInternal"));
		map.put("structuredSpecificRecipient.careComCareTeam.name", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComCareTeam.name", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam/name"));
		map.put("structuredSpecificRecipient.careComCareTeam.organization", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComCareTeam.organization", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam/organization"));
		map.put("structuredSpecificRecipient.careComCareTeam", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComCareTeam", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam"));
		map.put("structuredSpecificRecipient.careComPractitioner.name", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComPractitioner.name", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/name"));
		map.put("structuredSpecificRecipient.careComPractitioner.Organization", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComPractitioner.Organization", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/Organization"));
		map.put("structuredSpecificRecipient.careComPractitioner.code", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComPractitioner.code", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/code"));
		map.put("structuredSpecificRecipient.careComPractitioner", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComPractitioner", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner"));
		map.put("structuredSpecificRecipient", new FieldInfoMap.FieldInfo("structuredSpecificRecipient", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/structuredSpecificRecipient"));
		map.put("specificSender", new FieldInfoMap.FieldInfo("specificSender", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/specificSender"));
		map.put("specificRecipient", new FieldInfoMap.FieldInfo("specificRecipient", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/specificRecipient"));
		map.put("careCommunicationStatus", new FieldInfoMap.FieldInfo("careCommunicationStatus", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationStatus"));
		// HashMap.put replaces any earlier value, so running this method again swaps in a fresh
		// inner map rather than merging with the old one.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/MedcomCareCommunicationComReq", map);
	}

	private static void initMedcomCareCommunicationLetter()
	{
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
		// In the letter profile the first number for identifier is 1, while the request profile
		// uses 0. The two inner maps are independent, so changing one profile leaves the other
		// unchanged.
		map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 1, -1, 0, -1, false, null));
		map.put("category", new FieldInfoMap.FieldInfo("category", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, null));
		map.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, null));
		map.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, -1, false, null));
		map.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
		map.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 1, 1, 0, -1, false, null));
		map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
		map.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
		map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
		// requestDetail is the one field here that lists two allowed types. Every alternative type
		// must appear in this array.
		map.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/MedcomCareCommunicationComReq)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"}, 1, 1, 0, 1, false, null));
		map.put("careCommunicationSubject", new FieldInfoMap.FieldInfo("careCommunicationSubject", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationSubject"));
		map.put("messageSegment", new FieldInfoMap.FieldInfo("messageSegment", new String[]{"Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/messageSegment"));
		map.put("previousMessageSegments", new FieldInfoMap.FieldInfo("previousMessageSegments", new String[]{"Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/previousMessageSegments"));
		map.put("careCommunicationThreadId", new FieldInfoMap.FieldInfo("careCommunicationThreadId", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationThreadId"));
		// Unlike the request profile, attachments in the letter profile is a direct reference
		// type, not a group. That is why no "attachments.x" member entries follow it.
		map.put("attachments", new FieldInfoMap.FieldInfo("attachments", new String[]{"Reference(http://curafhir.dk/p/MedcomCareCommunicationAtchSeg)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/attachments"));
		map.put("careCommunicationType", new FieldInfoMap.FieldInfo("careCommunicationType", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationType"));
		map.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/statusDetails"));
		// The sender sub-entries reuse the extension URLs of the request profile's recipient
		// entries (careComCareTeam/..., careComPractitioner/...). Changing one of those URLs
		// affects both profiles' meaning, even though the entries are separate objects.
		map.put("structuredSpecificSender.careComCareTeam.name", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComCareTeam.name", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam/name"));
		map.put("structuredSpecificSender.careComCareTeam.organization", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComCareTeam.organization", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam/organization"));
		map.put("structuredSpecificSender.careComCareTeam", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComCareTeam", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam"));
		map.put("structuredSpecificSender.careComPractitioner.name", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComPractitioner.name", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/name"));
		map.put("structuredSpecificSender.careComPractitioner.Organization", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComPractitioner.Organization", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/Organization"));
		map.put("structuredSpecificSender.careComPractitioner.code", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComPractitioner.code", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/code"));
		map.put("structuredSpecificSender.careComPractitioner", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComPractitioner", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner"));
		map.put("structuredSpecificSender", new FieldInfoMap.FieldInfo("structuredSpecificSender", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/structuredSpecificSender"));
		// Only the group entries for structuredSpecificRecipient are defined in the letter
		// profile. Its name, organization and code members have no dotted-key entries, so lookups
		// for them in this profile return null.
		map.put("structuredSpecificRecipient.careComCareTeam", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComCareTeam", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam"));
		map.put("structuredSpecificRecipient.careComPractitioner", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComPractitioner", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner"));
		map.put("structuredSpecificRecipient", new FieldInfoMap.FieldInfo("structuredSpecificRecipient", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/structuredSpecificRecipient"));
		map.put("specificSender", new FieldInfoMap.FieldInfo("specificSender", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/specificSender"));
		map.put("specificRecipient", new FieldInfoMap.FieldInfo("specificRecipient", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/specificRecipient"));

		// The inner map is stored under the profile URL. A second call with the same URL
		// overwrites the earlier map, so each profile needs a distinct key.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/MedcomCareCommunicationLetter", map);

	}


}
