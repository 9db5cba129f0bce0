package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds field metadata per resource profile. Each private init method builds the field table for
 * one profile and registers it in the shared static map under that profile's URL.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

	// Field metadata per resource profile URL, keyed by field path
	private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

	private static void initCuraDevice() {

		// This local map shadows the static field of the same name. The final registration line
		// must therefore qualify the field with the class name, or it would put the table into
		// itself.
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<String, FieldInfoMap.FieldInfo>();

		// Every entry passes the same key twice: once as the map key and once as the FieldInfo
		// path. Keep the two strings identical when editing, since nothing here checks that they
		// agree.
		map.put("type", new FieldInfoMap.FieldInfo("type", new String[] {
									"CodeableConcept"
								}, 1, 1, 1, 1, false, null));
		map.put("note", new FieldInfoMap.FieldInfo("note", new String[] {
									"Annotation"
								}, 0, -1, 0, -1, false, null));
		map.put("status", new FieldInfoMap.FieldInfo("status", new String[] {
									"code"
								}, 0, 1, 0, 1, false, null));
		map.put("manufacturer", new FieldInfoMap.FieldInfo("manufacturer", new String[] {
									"string"
								}, 0, 1, 0, 1, false, null));
		map.put("model", new FieldInfoMap.FieldInfo("model", new String[] {
									"string"
								}, 0, 1, 0, 1, false, null));
		map.put("version", new FieldInfoMap.FieldInfo("version", new String[] {
									"string"
								}, 0, 1, 0, 1, false, null));
		map.put("manufactureDate", new FieldInfoMap.FieldInfo("manufactureDate", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, null));
		map.put("expiry", new FieldInfoMap.FieldInfo("expiry", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, null));
		map.put("udi", new FieldInfoMap.FieldInfo("udi", new String[] {
									"string"
								}, 0, 1, 0, 1, false, null));
		map.put("lotNumber", new FieldInfoMap.FieldInfo("lotNumber", new String[] {
									"string"
								}, 0, 1, 0, 1, false, null));
		map.put("owner", new FieldInfoMap.FieldInfo("owner", new String[] {
									"Reference(http://curafhir.dk/p/CuraOrganization)"
								}, 0, 1, 0, 1, false, null));
		map.put("location", new FieldInfoMap.FieldInfo("location", new String[] {
									"Reference(http://curafhir.dk/p/CuraLocation)"
								}, 0, 1, 0, 1, false, null));
		map.put("contact", new FieldInfoMap.FieldInfo("contact", new String[] {
									"ContactPoint"
								}, 0, -1, 0, -1, false, null));
		map.put("url", new FieldInfoMap.FieldInfo("url", new String[] {
									"uri"
								}, 0, 1, 0, 1, false, null));
		// The last argument is null for fields without an extension URL. It holds a URL under the
		// profile's /x/ namespace for fields such as this one, whose URL path ends in the field
		// name.
		map.put("name", new FieldInfoMap.FieldInfo("name", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDevice/name"));
		// Registering under the profile URL replaces any table already stored for that URL.
		// Running an init method twice therefore leaves only the newer table.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraDevice", map);
	}

	private static void initCuraDiagnosisCondition() {

		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<String, FieldInfoMap.FieldInfo>();

		map.put("patient", new FieldInfoMap.FieldInfo("patient", new String[] {
									"Reference(http://curafhir.dk/p/CuraCitizen)"
								}, 1, 1, 1, 1, false, null));
		map.put("asserter", new FieldInfoMap.FieldInfo("asserter", new String[] {
									"Reference(http://curafhir.dk/p/CuraPractitioner)"
								}, 0, 1, 0, 1, false, null));
		map.put("dateRecorded", new FieldInfoMap.FieldInfo("dateRecorded", new String[] {
									"date"
								}, 0, 1, 0, 1, false, null));
		map.put("code", new FieldInfoMap.FieldInfo("code", new String[] {
									"CodeableConcept"
								}, 1, 1, 1, 1, false, null));
		map.put("category", new FieldInfoMap.FieldInfo("category", new String[] {
									"CodeableConcept"
								}, 0, 1, 0, 1, false, null));
		map.put("clinicalStatus", new FieldInfoMap.FieldInfo("clinicalStatus", new String[] {
									"code"
								}, 0, 1, 0, 1, false, null));
		map.put("verificationStatus", new FieldInfoMap.FieldInfo("verificationStatus", new String[] {
									"code"
								}, 1, 1, 1, 1, false, null));
		map.put("severity", new FieldInfoMap.FieldInfo("severity", new String[] {
									"CodeableConcept"
								}, 0, 1, 0, 1, false, null));
		map.put("notes", new FieldInfoMap.FieldInfo("notes", new String[] {
									"string"
								}, 0, 1, 0, 1, false, null));
		// Both this entry and the next carry an extension URL, while the other fields of this
		// profile pass null.
		map.put("source", new FieldInfoMap.FieldInfo("source", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisCondition/source"));
		map.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[] {
									"date"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisCondition/endDate"));
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraDiagnosisCondition", map);
	}

	private static void initCuraDischargeSummaryCommunicationRequest() {

		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<String, FieldInfoMap.FieldInfo>();

		// From here on, several entries use different values in the first and second integer
		// pairs, for example 0, 1 here and then 0, -1. Each pair is kept exactly as written and
		// must not be copied from the other.
		map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] {
									"Identifier"
								}, 0, 1, 0, -1, false, null));
		map.put("sender", new FieldInfoMap.FieldInfo("sender", new String[] {
									"Reference(http://curafhir.dk/p/CuraOrganization)"
								}, 1, 1, 0, 1, false, null));
		map.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[] {
									"Reference(http://curafhir.dk/p/CuraExternalOrganization)"
								}, 1, 1, 0, -1, false, null));
		// Dotted keys name child paths. The parent path, here "payload", has its own separate
		// entry. Both must be kept when renaming a field, because a lookup uses the full dotted
		// string.
		map.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[] {
									"string"
								}, 1, 1, 1, 1, true, null));
		map.put("payload", new FieldInfoMap.FieldInfo("payload", new String[] {
									"Payload"
								}, 0, 1, 0, -1, false, null));
		map.put("status", new FieldInfoMap.FieldInfo("status", new String[] {
									"code"
								}, 1, 1, 0, 1, false, null));
		map.put("requestedOn", new FieldInfoMap.FieldInfo("requestedOn", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, null));
		map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] {
									"Reference(http://curafhir.dk/p/CuraCitizen)"
								}, 1, 1, 0, 1, false, null));
		map.put("admission", new FieldInfoMap.FieldInfo("admission", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/admission"));
		map.put("discharge", new FieldInfoMap.FieldInfo("discharge", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/discharge"));
		// Here the first pair is 0, 2 while the second pair is 0, 1.
		map.put("relatives", new FieldInfoMap.FieldInfo("relatives", new String[] {
									"Reference(http://curafhir.dk/p/CuraRelatedPerson)"
								}, 0, 2, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/relatives"));
		// For nested entries, the extension URL uses "/" where the key uses ".". For example, key
		// "diagnose.mainDiagnoseDetails.diagnoseCode" maps to the URL path
		// ".../diagnose/mainDiagnoseDetails/diagnoseCode".
		map.put("diagnose.mainDiagnoseDetails.diagnoseCode", new FieldInfoMap.FieldInfo("diagnose.mainDiagnoseDetails.diagnoseCode", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails/diagnoseCode"));
		map.put("diagnose.mainDiagnoseDetails.diagnoseText", new FieldInfoMap.FieldInfo("diagnose.mainDiagnoseDetails.diagnoseText", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails/diagnoseText"));
		// Grouping entries such as this one pass an empty type array. Their data sits in the child
		// entries keyed below them.
		map.put("diagnose.mainDiagnoseDetails", new FieldInfoMap.FieldInfo("diagnose.mainDiagnoseDetails", new String[] {
									}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails"));
		map.put("diagnose.otherDiagnoseDetails.diagnoseDescriptionCode", new FieldInfoMap.FieldInfo("diagnose.otherDiagnoseDetails.diagnoseDescriptionCode", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseDescriptionCode"));
		map.put("diagnose.otherDiagnoseDetails.diagnoseCode", new FieldInfoMap.FieldInfo("diagnose.otherDiagnoseDetails.diagnoseCode", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseCode"));
		map.put("diagnose.otherDiagnoseDetails.diagnoseTypeCode", new FieldInfoMap.FieldInfo("diagnose.otherDiagnoseDetails.diagnoseTypeCode", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseTypeCode"));
		map.put("diagnose.otherDiagnoseDetails.diagnoseText", new FieldInfoMap.FieldInfo("diagnose.otherDiagnoseDetails.diagnoseText", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseText"));
		map.put("diagnose.otherDiagnoseDetails.diagnoseDate", new FieldInfoMap.FieldInfo("diagnose.otherDiagnoseDetails.diagnoseDate", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseDate"));
		// Unlike its sibling "diagnose.mainDiagnoseDetails", this group has -1 as the second value
		// of its first pair.
		map.put("diagnose.otherDiagnoseDetails", new FieldInfoMap.FieldInfo("diagnose.otherDiagnoseDetails", new String[] {
									}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails"));
		map.put("diagnose", new FieldInfoMap.FieldInfo("diagnose", new String[] {
									}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose"));
		map.put("requestReferral.identifier", new FieldInfoMap.FieldInfo("requestReferral.identifier", new String[] {
									"Identifier"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/identifier"));
		map.put("requestReferral.received", new FieldInfoMap.FieldInfo("requestReferral.received", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/received"));
		map.put("requestReferral.diagnoseCode", new FieldInfoMap.FieldInfo("requestReferral.diagnoseCode", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/diagnoseCode"));
		map.put("requestReferral.diagnoseTypeCode", new FieldInfoMap.FieldInfo("requestReferral.diagnoseTypeCode", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/diagnoseTypeCode"));
		map.put("requestReferral.diagnoseText", new FieldInfoMap.FieldInfo("requestReferral.diagnoseText", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/diagnoseText"));
		map.put("requestReferral", new FieldInfoMap.FieldInfo("requestReferral", new String[] {
									}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral"));
		map.put("clinicalInformation", new FieldInfoMap.FieldInfo("clinicalInformation", new String[] {
									"string"
								}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/clinicalInformation"));
		map.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/statusDetails"));
		map.put("nextCommunicationMessageReference", new FieldInfoMap.FieldInfo("nextCommunicationMessageReference", new String[] {
									"Reference(http://curafhir.dk/p/CuraDischargeSummaryCommunicationRequest)"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/nextCommunicationMessageReference"));
		// A field may list several allowed types. This one lists one Reference entry per profile
		// it may point to. Adding a target profile means appending another string to this array.
		map.put("communicationMessageCopy", new FieldInfoMap.FieldInfo("communicationMessageCopy", new String[] {
									"Reference(http://curafhir.dk/p/CuraDevice)",
									"Reference(http://curafhir.dk/p/CuraOrganization)",
									"Reference(http://curafhir.dk/p/CuraExternalOrganization)",
									"Reference(http://curafhir.dk/p/CuraCitizen)",
									"Reference(http://curafhir.dk/p/CuraPractitioner)",
									"Reference(http://curafhir.dk/p/CuraRelatedPerson)"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/communicationMessageCopy"));
		map.put("practitionerSender", new FieldInfoMap.FieldInfo("practitionerSender", new String[] {
									"Reference(http://curafhir.dk/p/CuraPractitioner)"
								}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/practitionerSender"));
		map.put("correction", new FieldInfoMap.FieldInfo("correction", new String[] {
									"boolean"
								}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/correction"));
		// There are two allowed reference targets here, each given as a separate string.
		map.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[] {
									"Reference(http://curafhir.dk/p/CuraRehabilitationPlan)",
									"Reference(http://curafhir.dk/p/CuraReferral)"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestDetail"));
		// The closing brace of this type array is indented differently from the others. Only the
		// contents of the array matter.
		map.put("consentType", new FieldInfoMap.FieldInfo("consentType", new String[] {
									"Coding"
									}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/consentType"));
		map.put("consentProxyName", new FieldInfoMap.FieldInfo("consentProxyName", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/consentProxyName"));
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraDischargeSummaryCommunicationRequest", map);
	}

	private static void initCuraDrugAllergyFlag() {

		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<String, FieldInfoMap.FieldInfo>();

		// A profile table can reuse keys that appear in other profiles, such as "identifier" or
		// "status". Each profile has its own inner map, so the entries never collide.
		map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] {
									"Identifier"
								}, 0, -1, 0, -1, false, null));
		map.put("category", new FieldInfoMap.FieldInfo("category", new String[] {
									"CodeableConcept"
								}, 0, 1, 0, 1, false, null));
		map.put("status", new FieldInfoMap.FieldInfo("status", new String[] {
									"code"
								}, 1, 1, 1, 1, false, null));
		// The "period" entries are split into "period.start", "period.end" and the parent
		// "period". This follows the same dotted-key scheme used for other nested fields.
		map.put("period.start", new FieldInfoMap.FieldInfo("period.start", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, null));
		map.put("period.end", new FieldInfoMap.FieldInfo("period.end", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, null));
		// In this profile "period" has no extension URL. In CuraDutyRosterSlot, the same path
		// carries one and a different first pair.
		map.put("period", new FieldInfoMap.FieldInfo("period", new String[] {
									"Period"
								}, 0, 1, 0, 1, false, null));
		map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] {
									"Reference(http://curafhir.dk/p/CuraCitizen)"
								}, 1, 1, 1, 1, false, null));
		map.put("encounter", new FieldInfoMap.FieldInfo("encounter", new String[] {
									"Reference(http://curafhir.dk/p/CuraEncounter)"
								}, 0, 1, 0, 1, false, null));
		// The author may reference either a practitioner or an organization profile.
		map.put("author", new FieldInfoMap.FieldInfo("author", new String[] {
									"Reference(http://curafhir.dk/p/CuraPractitioner)",
									"Reference(http://curafhir.dk/p/CuraOrganization)"
								}, 0, 1, 0, 1, false, null));
		map.put("code", new FieldInfoMap.FieldInfo("code", new String[] {
									"CodeableConcept"
								}, 1, 1, 1, 1, false, null));
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraDrugAllergyFlag", map);
	}

	private static void initCuraDrugAllergyIntolerance() {

		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<String, FieldInfoMap.FieldInfo>();

		map.put("recorder", new FieldInfoMap.FieldInfo("recorder", new String[] {
									"Reference(http://curafhir.dk/p/CuraPractitioner)"
								}, 0, 1, 0, 1, false, null));
		map.put("patient", new FieldInfoMap.FieldInfo("patient", new String[] {
									"Reference(http://curafhir.dk/p/CuraCitizen)"
								}, 1, 1, 1, 1, false, null));
		map.put("substance", new FieldInfoMap.FieldInfo("substance", new String[] {
									"CodeableConcept"
								}, 1, 1, 1, 1, false, null));
		map.put("status", new FieldInfoMap.FieldInfo("status", new String[] {
									"code"
								}, 0, 1, 0, 1, false, null));
		// This child entry uses 1, -1 in both pairs, while its parent "reaction" uses 0, -1.
		map.put("reaction.manifestation", new FieldInfoMap.FieldInfo("reaction.manifestation", new String[] {
									"CodeableConcept"
								}, 1, -1, 1, -1, false, null));
		map.put("reaction", new FieldInfoMap.FieldInfo("reaction", new String[] {
									"Reaction"
								}, 0, -1, 0, -1, false, null));
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraDrugAllergyIntolerance", map);
	}

	private static void initCuraDutyRosterSlot() {

		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<String, FieldInfoMap.FieldInfo>();

		map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] {
									"Identifier"
								}, 0, -1, 0, -1, false, null));
		map.put("code", new FieldInfoMap.FieldInfo("code", new String[] {
									"CodeableConcept"
								}, 1, 1, 1, 1, false, null));
		map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] {
									"Reference(http://curafhir.dk/p/CuraPractitioner)"
								}, 1, 1, 0, 1, false, null));
		// This key, its path and its extension URL all end with a space character. A lookup must
		// use exactly this string to find the entry.
		map.put("availabilityType ", new FieldInfoMap.FieldInfo("availabilityType ", new String[] {
									"code"
								}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDutyRosterSlot/availabilityType "));
		map.put("slotDescription", new FieldInfoMap.FieldInfo("slotDescription", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDutyRosterSlot/slotDescription"));
		map.put("period.start", new FieldInfoMap.FieldInfo("period.start", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, null));
		map.put("period.end", new FieldInfoMap.FieldInfo("period.end", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, null));
		// Here the first pair is 1, 1 while the second is 0, 1. The entry also carries an
		// extension URL, unlike the "period.start" and "period.end" entries above it.
		map.put("period", new FieldInfoMap.FieldInfo("period", new String[] {
									"Period"
								}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDutyRosterSlot/period"));
		map.put("obsolete", new FieldInfoMap.FieldInfo("obsolete", new String[] {
									"boolean"
								}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDutyRosterSlot/obsolete"));
		map.put("organization", new FieldInfoMap.FieldInfo("organization", new String[] {
									"Reference(http://curafhir.dk/p/CuraOrganization)"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDutyRosterSlot/organization"));
		// This registers the table under its profile URL. Callers use that URL string to reach
		// these entries.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraDutyRosterSlot", map);
	}
}
