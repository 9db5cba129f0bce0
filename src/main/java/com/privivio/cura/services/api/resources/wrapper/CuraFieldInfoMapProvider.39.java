package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one field table per profile URL. Each table maps a field path to its FieldInfo, and every
 * key is the same string passed as the first FieldInfo argument. Keep the two identical when
 * adding entries.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

	/**
	 * Every init method writes into this shared static map. Each one assumes it is already
	 * non-null when the method runs.
	 */
	private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

	private static void initICSCondition() {
		// This local table shadows the static field of the same name, so the final put must
		// qualify the field with the class name. Writing map.put at the end would store the table
		// inside itself.
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
		map.put("patient", new FieldInfoMap.FieldInfo( "patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null ));
		map.put("code", new FieldInfoMap.FieldInfo( "code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null ));
		map.put("verificationStatus", new FieldInfoMap.FieldInfo( "verificationStatus", new String[]{"code"}, 1, 1, 1, 1, false, null ));
		map.put("severity", new FieldInfoMap.FieldInfo( "severity", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null ));
		// Dotted keys name a child path under a parent key that also has its own entry (here
		// "unfinished"). When you add or rename a child, keep the parent entry too.
		map.put("unfinished.practitioner", new FieldInfoMap.FieldInfo( "unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner" ));
		map.put("unfinished.date", new FieldInfoMap.FieldInfo( "unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date" ));
		// This parent entry has an empty type array; its type comes only from its dotted children.
		// Because this is a HashMap, listing children before the parent has no effect on lookup or
		// iteration order.
		map.put("unfinished", new FieldInfoMap.FieldInfo( "unfinished", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished" ));
		map.put("lastAssertedDate", new FieldInfoMap.FieldInfo( "lastAssertedDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/lastAssertedDate" ));
		map.put("area", new FieldInfoMap.FieldInfo( "area", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ICSCondition/area" ));
		map.put("noteFromChild", new FieldInfoMap.FieldInfo( "noteFromChild", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ICSCondition/noteFromChild" ));
		map.put("noteFromParents", new FieldInfoMap.FieldInfo( "noteFromParents", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ICSCondition/noteFromParents" ));
		map.put("noteFromOthers", new FieldInfoMap.FieldInfo( "noteFromOthers", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ICSCondition/noteFromOthers" ));
		map.put("noteFromProfessional", new FieldInfoMap.FieldInfo( "noteFromProfessional", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ICSCondition/noteFromProfessional" ));

		// Map.put replaces any table already stored under this profile URL. Calling this method
		// again swaps in a fresh table rather than merging into the old one.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/ICSCondition", map);
	}

	private static void initICSConditionArea() {
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
		map.put("patient", new FieldInfoMap.FieldInfo( "patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null ));
		map.put("code", new FieldInfoMap.FieldInfo( "code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null ));
		map.put("verificationStatus", new FieldInfoMap.FieldInfo( "verificationStatus", new String[]{"code"}, 1, 1, 1, 1, false, null ));
		// Entries with a null last argument belong to the base resource. Entries with a URL carry
		// the identifying URL, which follows the pattern base/x/<profile>/<field>.
		map.put("resources", new FieldInfoMap.FieldInfo( "resources", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ICSConditionArea/resources" ));
		map.put("problems", new FieldInfoMap.FieldInfo( "problems", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ICSConditionArea/problems" ));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/ICSConditionArea", map);
	}

	private static void initIntCuraPlanSchedule() {
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
		map.put("actor", new FieldInfoMap.FieldInfo( "actor", new String[]{"Reference(http://curafhir.dk/p/CuraLocation)"}, 1, 1, 1, 1, false, null ));
		map.put("comment", new FieldInfoMap.FieldInfo( "comment", new String[]{"string"}, 0, 1, 0, 1, false, null ));
		map.put("supplier", new FieldInfoMap.FieldInfo( "supplier", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/IntCuraPlanSchedule/supplier" ));
		// This entry uses -1 as its second count where the neighbouring entries use 1. Check how
		// FieldInfo reads -1 before changing it to a concrete number.
		map.put("practitioner", new FieldInfoMap.FieldInfo( "practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/IntCuraPlanSchedule/practitioner" ));
		map.put("location", new FieldInfoMap.FieldInfo( "location", new String[]{"Reference(http://curafhir.dk/p/CuraLocation)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/IntCuraPlanSchedule/location" ));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/IntCuraPlanSchedule", map);
	}

	private static void initIntCuraPlanTimeslot() {
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
		map.put("schedule", new FieldInfoMap.FieldInfo( "schedule", new String[]{"Reference(http://curafhir.dk/p/IntCuraPlanSchedule)"}, 1, 1, 1, 1, false, null ));
		map.put("freeBusyType", new FieldInfoMap.FieldInfo( "freeBusyType", new String[]{"code"}, 1, 1, 1, 1, false, null ));
		map.put("start", new FieldInfoMap.FieldInfo( "start", new String[]{"instant"}, 1, 1, 1, 1, false, null ));
		map.put("end", new FieldInfoMap.FieldInfo( "end", new String[]{"instant"}, 1, 1, 1, 1, false, null ));
		map.put("comment", new FieldInfoMap.FieldInfo( "comment", new String[]{"string"}, 0, 1, 0, 1, false, null ));
		map.put("timeslotId", new FieldInfoMap.FieldInfo( "timeslotId", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/IntCuraPlanTimeslot/timeslotId" ));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/IntCuraPlanTimeslot", map);
	}

	private static void initInvoice() {
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
		map.put("code", new FieldInfoMap.FieldInfo( "code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null ));
		map.put("subject", new FieldInfoMap.FieldInfo( "subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null ));
		map.put("status", new FieldInfoMap.FieldInfo( "status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/status" ));
		map.put("date", new FieldInfoMap.FieldInfo( "date", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/date" ));
		map.put("issuer", new FieldInfoMap.FieldInfo( "issuer", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/issuer" ));
		// These three levels (lineItem, lineItem.priceComponent and its type and amount) each need
		// their own key. A lookup by full dotted path does not fall back to the parent entry.
		map.put("lineItem.chargeItem", new FieldInfoMap.FieldInfo( "lineItem.chargeItem", new String[]{"Reference(http://curafhir.dk/p/ChargeItem)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/lineItem/chargeItem" ));
		map.put("lineItem.priceComponent.type", new FieldInfoMap.FieldInfo( "lineItem.priceComponent.type", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/lineItem/priceComponent/type" ));
		map.put("lineItem.priceComponent.amount", new FieldInfoMap.FieldInfo( "lineItem.priceComponent.amount", new String[]{"decimal"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/lineItem/priceComponent/amount" ));
		// This intermediate node also has an empty type array, like "lineItem" below it. Only leaf
		// paths carry concrete types.
		map.put("lineItem.priceComponent", new FieldInfoMap.FieldInfo( "lineItem.priceComponent", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/lineItem/priceComponent" ));
		map.put("lineItem", new FieldInfoMap.FieldInfo( "lineItem", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/lineItem" ));
		map.put("credits", new FieldInfoMap.FieldInfo( "credits", new String[]{"Reference(http://curafhir.dk/p/Invoice)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/credits" ));
		map.put("activity", new FieldInfoMap.FieldInfo( "activity", new String[]{"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/activity" ));
		map.put("recipientIdentifiers", new FieldInfoMap.FieldInfo( "recipientIdentifiers", new String[]{"Identifier"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/Invoice/recipientIdentifiers" ));
		map.put("invoiceMonth", new FieldInfoMap.FieldInfo( "invoiceMonth", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/invoiceMonth" ));
		map.put("invoiceBatchFileId", new FieldInfoMap.FieldInfo( "invoiceBatchFileId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/invoiceBatchFileId" ));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/Invoice", map);
	}

	private static void initMedComEmergencyMunicipalityLetter() {
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
		// Unlike most entries, this one has -1 in both the second and the fourth count positions.
		map.put("identifier", new FieldInfoMap.FieldInfo( "identifier", new String[]{"Identifier"}, 1, -1, 0, -1, false, null ));
		map.put("sender", new FieldInfoMap.FieldInfo( "sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, null ));
		map.put("recipient", new FieldInfoMap.FieldInfo( "recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, -1, false, null ));
		// Only the payload.content entries pass true for the boolean argument. Every other entry
		// in these tables passes false.
		map.put("payload.content", new FieldInfoMap.FieldInfo( "payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null ));
		map.put("payload", new FieldInfoMap.FieldInfo( "payload", new String[]{"Payload"}, 1, 1, 0, -1, false, null ));
		map.put("status", new FieldInfoMap.FieldInfo( "status", new String[]{"code"}, 1, 1, 0, 1, false, null ));
		map.put("sent", new FieldInfoMap.FieldInfo( "sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, null ));
		map.put("received", new FieldInfoMap.FieldInfo( "received", new String[]{"dateTime"}, 0, 1, 0, 1, false, null ));
		map.put("subject", new FieldInfoMap.FieldInfo( "subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null ));
		// A field may list several allowed types. Here requestDetail accepts either of two
		// referenced profiles.
		map.put("requestDetail", new FieldInfoMap.FieldInfo( "requestDetail", new String[]{"Reference(http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"}, 1, 1, 0, 1, false, null ));
		map.put("statusDetails", new FieldInfoMap.FieldInfo( "statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetter/statusDetails" ));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/MedComEmergencyMunicipalityLetter", map);
	}

	private static void initMedComEmergencyMunicipalityLetterReq() {
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
		// This table repeats the field names of the letter table above, but with different counts.
		// For example, identifier starts with 0 here and 1 there, and payload likewise. Changing
		// one table does not change the other.
		map.put("identifier", new FieldInfoMap.FieldInfo( "identifier", new String[]{"Identifier"}, 0, 1, 0, -1, false, null ));
		map.put("sender", new FieldInfoMap.FieldInfo( "sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, null ));
		map.put("recipient", new FieldInfoMap.FieldInfo( "recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, -1, false, null ));
		map.put("payload.content", new FieldInfoMap.FieldInfo( "payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null ));
		map.put("payload", new FieldInfoMap.FieldInfo( "payload", new String[]{"Payload"}, 0, 1, 0, -1, false, null ));
		map.put("status", new FieldInfoMap.FieldInfo( "status", new String[]{"code"}, 1, 1, 0, 1, false, null ));
		map.put("requestedOn", new FieldInfoMap.FieldInfo( "requestedOn", new String[]{"dateTime"}, 0, 1, 0, 1, false, null ));
		map.put("subject", new FieldInfoMap.FieldInfo( "subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null ));
		map.put("treatmentPeriod.start", new FieldInfoMap.FieldInfo( "treatmentPeriod.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null ));
		map.put("treatmentPeriod.end", new FieldInfoMap.FieldInfo( "treatmentPeriod.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null ));
		map.put("treatmentPeriod", new FieldInfoMap.FieldInfo( "treatmentPeriod", new String[]{"Period"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentPeriod" ));
		// The counts 5 here and 10 on extRef are the only upper values in these tables other than
		// 1 and -1.
		map.put("relatives", new FieldInfoMap.FieldInfo( "relatives", new String[]{"Reference(http://curafhir.dk/p/CuraRelatedPerson)"}, 0, 5, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/relatives" ));
		map.put("statusDetails", new FieldInfoMap.FieldInfo( "statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/statusDetails" ));
		map.put("nextCommMsgRef", new FieldInfoMap.FieldInfo( "nextCommMsgRef", new String[]{"Reference(http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/nextCommMsgRef" ));
		map.put("correction", new FieldInfoMap.FieldInfo( "correction", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/correction" ));
		map.put("commMsgCopy", new FieldInfoMap.FieldInfo( "commMsgCopy", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/commMsgCopy" ));
		// The clinicalInformation URLs are not scoped under this profile's name, unlike its other
		// identifying URLs. Any other profile that reuses them gets the same URL.
		map.put("clinicalInformation.text", new FieldInfoMap.FieldInfo( "clinicalInformation.text", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation/text" ));
		map.put("clinicalInformation.signedBy", new FieldInfoMap.FieldInfo( "clinicalInformation.signedBy", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation/signedBy" ));
		map.put("clinicalInformation.signedByRole", new FieldInfoMap.FieldInfo( "clinicalInformation.signedByRole", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation/signedByRole" ));
		map.put("clinicalInformation", new FieldInfoMap.FieldInfo( "clinicalInformation", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation" ));
		map.put("referralSource", new FieldInfoMap.FieldInfo( "referralSource", new String[]{"Reference(http://curafhir.dk/p/MedComEmergencyMunicipalityReferral)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/referralSource" ));
		map.put("treatmentName", new FieldInfoMap.FieldInfo( "treatmentName", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentName" ));
		map.put("extRef.description", new FieldInfoMap.FieldInfo( "extRef.description", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef/description" ));
		map.put("extRef.url", new FieldInfoMap.FieldInfo( "extRef.url", new String[]{"uri"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef/url" ));
		// extRef has children description and url, each with its own key and its own URL under
		// .../extRef/.
		map.put("extRef", new FieldInfoMap.FieldInfo( "extRef", new String[]{}, 0, 10, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef" ));
		map.put("isForCCRecipient", new FieldInfoMap.FieldInfo( "isForCCRecipient", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/isForCCRecipient" ));
		map.put("ccRecipientRequestReference", new FieldInfoMap.FieldInfo( "ccRecipientRequestReference", new String[]{"Reference(http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/ccRecipientRequestReference" ));
		map.put("consentType", new FieldInfoMap.FieldInfo( "consentType", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentType" ));
		map.put("consentProxyName", new FieldInfoMap.FieldInfo( "consentProxyName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentProxyName" ));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq", map);
	}

}
