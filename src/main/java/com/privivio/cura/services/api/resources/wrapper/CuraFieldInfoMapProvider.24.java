package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

public class CuraFieldInfoMapProvider implements FieldInfoMapService {

	// profile URL -> field path -> field info
	private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

	/**
	 * Builds the field table for the municipality referral profile and stores it under its profile
	 * URL. The map field must already hold a map before this runs, because the method only calls
	 * put on it. Calling it again replaces the whole inner map for that URL rather than merging
	 * into it.
	 */
	private static void initCuraMunicipalityReferral() {
		// Each key is the field path with dots between segments, and it must equal the first
		// constructor argument. The code never checks this, so a mismatched pair stays in the
		// table unnoticed.
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<String, FieldInfoMap.FieldInfo>();
		// Entries with a null last argument have no extension URL. Entries further down that have
		// one carry a URL ending in the same path, with slashes in place of dots.
		m.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
		m.put("sender", new FieldInfoMap.FieldInfo("sender", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" },
				0, 1, 0, 1, false, null));
		// The child path is stored separately from its parent "payload". Lookups by full dotted
		// path therefore need both entries. Because this is a HashMap, it makes no difference
		// whether the child is put before or after the parent.
		m.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[] { "string" }, 1, 1, 1, 1, true, null));
		m.put("payload", new FieldInfoMap.FieldInfo("payload", new String[] { "Payload" }, 1, 1, 0, -1, false, null));
		m.put("status", new FieldInfoMap.FieldInfo("status", new String[] { "code" }, 0, 1, 0, 1, false, null));
		m.put("sent", new FieldInfoMap.FieldInfo("sent", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
		m.put("received", new FieldInfoMap.FieldInfo("received", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
		m.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1,
				false, null));
		// The topicID and senderDetails URLs contain no profile segment. The referral and all
		// three notification profiles share them, so changing one of these URLs affects every
		// profile that uses it.
		m.put("topicID", new FieldInfoMap.FieldInfo("topicID", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/topicID"));
		m.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/senderDetails/name"));
		m.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[] { "Identifier" }, 0, -1, 0,
				1, false, "http://curafhir.dk/x/senderDetails/identifier"));
		// Group entries such as "senderDetails" pass an empty type array. Their content lives only
		// in the dotted child entries. Code reading types[0] on these entries would fail on the
		// empty array.
		m.put("senderDetails",
				new FieldInfoMap.FieldInfo("senderDetails", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));
		m.put("ccSender", new FieldInfoMap.FieldInfo("ccSender",
				new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraMunicipalityReferral/ccSender"));
		m.put("citizenData.personTitle", new FieldInfoMap.FieldInfo("citizenData.personTitle", new String[] { "string" }, 0, 1, 0, 1,
				false, "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/personTitle"));
		m.put("citizenData.personName", new FieldInfoMap.FieldInfo("citizenData.personName", new String[] { "HumanName" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/personName"));
		m.put("citizenData.address", new FieldInfoMap.FieldInfo("citizenData.address", new String[] { "Address" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/address"));
		m.put("citizenData.telephoneSubscriber", new FieldInfoMap.FieldInfo("citizenData.telephoneSubscriber",
				new String[] { "ContactPoint" }, 0, 3, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/telephoneSubscriber"));
		m.put("citizenData.emailIdentifier", new FieldInfoMap.FieldInfo("citizenData.emailIdentifier", new String[] { "ContactPoint" }, 0, 1, 0, 1,
				false, "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/emailIdentifier"));
		m.put("citizenData",
				new FieldInfoMap.FieldInfo("citizenData", new String[] {}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData"));
		m.put("referralDiagnose", new FieldInfoMap.FieldInfo("referralDiagnose", new String[] { "Coding" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraMunicipalityReferral/referralDiagnose"));
		m.put("additionalReferralDiagnose.diagnoseDescriptionType", new FieldInfoMap.FieldInfo("additionalReferralDiagnose.diagnoseDescriptionType",
				new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose/diagnoseDescriptionType"));
		m.put("additionalReferralDiagnose.diagnose", new FieldInfoMap.FieldInfo("additionalReferralDiagnose.diagnose", new String[] { "Coding" },
				1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose/diagnose"));
		m.put("additionalReferralDiagnose", new FieldInfoMap.FieldInfo("additionalReferralDiagnose",
				new String[] {}, 0, 5, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose"));
		m.put("relative.relationshipType", new FieldInfoMap.FieldInfo("relative.relationshipType", new String[] { "code" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraMunicipalityReferral/relative/relationshipType"));
		m.put("relative.personIdentifier", new FieldInfoMap.FieldInfo("relative.personIdentifier", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraMunicipalityReferral/relative/personIdentifier"));
		m.put("relative.personName", new FieldInfoMap.FieldInfo("relative.personName", new String[] { "HumanName" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraMunicipalityReferral/relative/personName"));
		m.put("relative.address", new FieldInfoMap.FieldInfo("relative.address", new String[] { "Address" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraMunicipalityReferral/relative/address"));
		m.put("relative",
				new FieldInfoMap.FieldInfo("relative", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/relative"));
		m.put("statusDetails",
				new FieldInfoMap.FieldInfo("statusDetails", new String[] { "string" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraMunicipalityReferral/statusDetails"));
		m.put("isForwardable",
				new FieldInfoMap.FieldInfo("isForwardable", new String[] { "boolean" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraMunicipalityReferral/isForwardable"));
		// If a second init method used the same profile URL, the later call would silently
		// overwrite the table stored by the earlier one.
		map.put("http://curafhir.dk/p/CuraMunicipalityReferral", m);
	}

	/**
	 * The notice profile has no identifier, sender or payload entries. Lookups here for those
	 * message fields find nothing.
	 */
	private static void initCuraNotice() {
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<String, FieldInfoMap.FieldInfo>();
		// This is the only notice entry whose third through sixth arguments are 1, 1, 1, 1. It is
		// also the only notice entry with no extension URL.
		m.put("code", new FieldInfoMap.FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
		m.put("creator",
				new FieldInfoMap.FieldInfo("creator", new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 1, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraNotice/creator"));
		m.put("title", new FieldInfoMap.FieldInfo("title", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraNotice/title"));
		m.put("message",
				new FieldInfoMap.FieldInfo("message", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraNotice/message"));
		// Alone in this profile, the second count argument here is -1 rather than 1.
		m.put("organization", new FieldInfoMap.FieldInfo("organization", new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1,
				-1, 0, 1, false, "http://curafhir.dk/x/CuraNotice/organization"));
		m.put("startDate",
				new FieldInfoMap.FieldInfo("startDate", new String[] { "date" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraNotice/startDate"));
		m.put("endDate",
				new FieldInfoMap.FieldInfo("endDate", new String[] { "date" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraNotice/endDate"));
		m.put("postInSubOrganizations",
				new FieldInfoMap.FieldInfo("postInSubOrganizations", new String[] { "boolean" }, 1, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraNotice/postInSubOrganizations"));
		m.put("active",
				new FieldInfoMap.FieldInfo("active", new String[] { "boolean" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraNotice/active"));
		m.put("important",
				new FieldInfoMap.FieldInfo("important", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraNotice/important"));
		map.put("http://curafhir.dk/p/CuraNotice", m);
	}

	/**
	 * The admission, discharge and ended-treatment tables share their first block of entries, from
	 * identifier through topicID, along with the senderDetails group. A change to one of these
	 * shared entries has to be made in each of the three methods, or the profiles will drift
	 * apart.
	 */
	private static void initCuraNotificationOfAdmission() {
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<String, FieldInfoMap.FieldInfo>();
		m.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
		m.put("sender", new FieldInfoMap.FieldInfo("sender", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" },
				0, 1, 0, 1, false, null));
		// Recipient appears in the three notification profiles but not in the referral profile.
		m.put("recipient",
				new FieldInfoMap.FieldInfo("recipient", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, -1,
						false, null));
		m.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[] { "string" }, 1, 1, 1, 1, true, null));
		m.put("payload", new FieldInfoMap.FieldInfo("payload", new String[] { "Payload" }, 1, 1, 0, -1, false, null));
		m.put("sent", new FieldInfoMap.FieldInfo("sent", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
		m.put("received", new FieldInfoMap.FieldInfo("received", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
		m.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1,
				false, null));
		m.put("topicID", new FieldInfoMap.FieldInfo("topicID", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/topicID"));
		m.put("patientStatus", new FieldInfoMap.FieldInfo("patientStatus", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfAdmission/patientStatus"));
		m.put("admissionDate", new FieldInfoMap.FieldInfo("admissionDate", new String[] { "dateTime" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfAdmission/admissionDate"));
		m.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/senderDetails/name"));
		m.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[] { "Identifier" }, 0, -1, 0, 1,
				false, "http://curafhir.dk/x/senderDetails/identifier"));
		m.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/senderDetails"));
		m.put("hospitalNotificationType", new FieldInfoMap.FieldInfo("hospitalNotificationType", new String[] { "code" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfAdmission/hospitalNotificationType"));
		m.put("hospitalNotificationVersion", new FieldInfoMap.FieldInfo("hospitalNotificationVersion", new String[] { "code" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfAdmission/hospitalNotificationVersion"));
		m.put("serviceProvider",
				new FieldInfoMap.FieldInfo("serviceProvider", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0,
						1, false, "http://curafhir.dk/x/CuraNotificationOfAdmission/serviceProvider"));
		// The field name is kept the same in the admission and discharge profiles. Only the
		// profile segment of the URL differs between them, so path lookups match across both
		// profiles.
		m.put("shouldSendAutomaticAdmissionReport", new FieldInfoMap.FieldInfo("shouldSendAutomaticAdmissionReport",
				new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraNotificationOfAdmission/shouldSendAutomaticAdmissionReport"));
		m.put("automaticAdmissionReportRecipient", new FieldInfoMap.FieldInfo("automaticAdmissionReportRecipient",
				new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfAdmission/automaticAdmissionReportRecipient"));
		m.put("notificationStatus", new FieldInfoMap.FieldInfo("notificationStatus", new String[] { "code" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfAdmission/notificationStatus"));
		map.put("http://curafhir.dk/p/CuraNotificationOfAdmission", m);
	}

	/**
	 * The discharge table has the same keys as the admission table, except that dischargeDate
	 * stands in for admissionDate. Its profile-specific URLs use the CuraNotificationOfDischarge
	 * segment.
	 */
	private static void initCuraNotificationOfDischarge() {
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<String, FieldInfoMap.FieldInfo>();
		m.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
		m.put("sender", new FieldInfoMap.FieldInfo("sender", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" },
				0, 1, 0, 1, false, null));
		m.put("recipient",
				new FieldInfoMap.FieldInfo("recipient", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, -1,
						false, null));
		m.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[] { "string" }, 1, 1, 1, 1, true, null));
		m.put("payload", new FieldInfoMap.FieldInfo("payload", new String[] { "Payload" }, 1, 1, 0, -1, false, null));
		m.put("sent", new FieldInfoMap.FieldInfo("sent", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
		m.put("received", new FieldInfoMap.FieldInfo("received", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
		m.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1,
				false, null));
		m.put("topicID", new FieldInfoMap.FieldInfo("topicID", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/topicID"));
		m.put("patientStatus", new FieldInfoMap.FieldInfo("patientStatus", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfDischarge/patientStatus"));
		m.put("dischargeDate", new FieldInfoMap.FieldInfo("dischargeDate", new String[] { "dateTime" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfDischarge/dischargeDate"));
		m.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/senderDetails/name"));
		m.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[] { "Identifier" }, 0, -1, 0, 1,
				false, "http://curafhir.dk/x/senderDetails/identifier"));
		m.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/senderDetails"));
		m.put("hospitalNotificationType", new FieldInfoMap.FieldInfo("hospitalNotificationType", new String[] { "code" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfDischarge/hospitalNotificationType"));
		m.put("hospitalNotificationVersion", new FieldInfoMap.FieldInfo("hospitalNotificationVersion", new String[] { "code" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfDischarge/hospitalNotificationVersion"));
		m.put("serviceProvider",
				new FieldInfoMap.FieldInfo("serviceProvider", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0,
						1, false, "http://curafhir.dk/x/CuraNotificationOfDischarge/serviceProvider"));
		// The key and field name match the admission profile exactly, while the URL points at the
		// discharge profile. Keep the name unchanged if callers look this field up by path across
		// both profiles.
		m.put("shouldSendAutomaticAdmissionReport", new FieldInfoMap.FieldInfo("shouldSendAutomaticAdmissionReport",
				new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraNotificationOfDischarge/shouldSendAutomaticAdmissionReport"));
		m.put("automaticAdmissionReportRecipient", new FieldInfoMap.FieldInfo("automaticAdmissionReportRecipient",
				new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfDischarge/automaticAdmissionReportRecipient"));
		m.put("notificationStatus", new FieldInfoMap.FieldInfo("notificationStatus", new String[] { "code" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfDischarge/notificationStatus"));
		map.put("http://curafhir.dk/p/CuraNotificationOfDischarge", m);
	}

	/**
	 * The ended-treatment table has no patientStatus, hospital notification or service provider
	 * entries. It adds three date fields of its own instead.
	 */
	private static void initCuraNotificationOfEndedTreatment() {
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<String, FieldInfoMap.FieldInfo>();
		m.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
		m.put("sender", new FieldInfoMap.FieldInfo("sender", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" },
				0, 1, 0, 1, false, null));
		m.put("recipient",
				new FieldInfoMap.FieldInfo("recipient", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, -1,
						false, null));
		m.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[] { "string" }, 1, 1, 1, 1, true, null));
		m.put("payload", new FieldInfoMap.FieldInfo("payload", new String[] { "Payload" }, 1, 1, 0, -1, false, null));
		m.put("sent", new FieldInfoMap.FieldInfo("sent", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
		m.put("received", new FieldInfoMap.FieldInfo("received", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
		m.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1,
				false, null));
		m.put("topicID", new FieldInfoMap.FieldInfo("topicID", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/topicID"));
		m.put("admissionDate", new FieldInfoMap.FieldInfo("admissionDate", new String[] { "dateTime" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfEndedTreatment/admissionDate"));
		m.put("treatmentEndedDate", new FieldInfoMap.FieldInfo("treatmentEndedDate", new String[] { "dateTime" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfEndedTreatment/treatmentEndedDate"));
		m.put("treatmentResumedDate", new FieldInfoMap.FieldInfo("treatmentResumedDate", new String[] { "dateTime" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfEndedTreatment/treatmentResumedDate"));
		m.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/senderDetails/name"));
		m.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[] { "Identifier" }, 0, -1, 0, 1,
				false, "http://curafhir.dk/x/senderDetails/identifier"));
		m.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/senderDetails"));
		// Each init method fills a fresh local map before handing it to the shared map. The stored
		// inner map is never written to again here, but it stays mutable through the reference
		// held in map.
		map.put("http://curafhir.dk/p/CuraNotificationOfEndedTreatment", m);
	}

}
