package com.privivio.cura.services.api.resources.wrapper;

import com.privivio.cura.services.api.resources.wrapper.FieldInfoMap.FieldInfo;

import java.util.HashMap;
import java.util.Map;

// Builds the field information tables for several Cura resource profiles and stores each
// table in the shared static map, keyed by the profile URL.
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

	/**
	 * Shared by every instance and filled by the static init methods below, so it must be assigned
	 * before any of them runs; otherwise the first put fails.
	 */
	private static Map<String, Map<String, FieldInfo>> map;

	/**
	 * Registers the field table for the CuraMedicationReorder profile. Each key repeats the first
	 * FieldInfo argument, so lookups by path and the stored name agree; keep the two in step when
	 * renaming.
	 */
	private static void initCuraMedicationReorder() {
		// A fresh table per call, so running this again replaces the stored entry in the shared
		// map instead of merging into it.
		Map<String, FieldInfo> m = new HashMap<String, FieldInfo>(); 
		m.put("identifier", new FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));

		m.put("status", new FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
		m.put("note", new FieldInfo("note", new String[]{"string"}, 0, 1, 0, 1, false, null));

		// This and dispenseRequest.medication are the only entries in this profile with the
		// boolean argument set to true.
		m.put("medication", new FieldInfo("medication", new String[]{"Reference(http://curafhir.dk/p/CuraReorderSnapshotMedication)"}, 1, 1, 1, 1, true, null));

		// Nested fields use dotted keys relative to the resource, and their parent is registered
		// under its own key as well. Since this is a HashMap, the order of the puts does not
		// matter, but a repeated key would silently replace the earlier entry.
		m.put("dispenseRequest.medication", new FieldInfo("dispenseRequest.medication", new String[]{"CodeableConcept"}, 0, 1, 0, 1, true, null));
		m.put("dispenseRequest.numberOfRepeatsAllowed", new FieldInfo("dispenseRequest.numberOfRepeatsAllowed", new String[]{"positiveInt"}, 0, 1, 0, 1, false, null));

		m.put("dispenseRequest.quantity", new FieldInfo("dispenseRequest.quantity", new String[]{"SimpleQuantity"}, 0, 1, 0, 1, false, null));
		m.put("dispenseRequest.expectedSupplyDuration", new FieldInfo("dispenseRequest.expectedSupplyDuration", new String[]{"Duration"}, 0, 1, 0, 1, false, null));
		// Child entries of an extension carry their own extension URL, built from the parent's URL
		// plus a suffix. Here the parent's URL gets the suffix /date.
		m.put("dispenseRequest.medicationVersion.date", new FieldInfo("dispenseRequest.medicationVersion.date", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/date"));
		m.put("dispenseRequest.medicationVersion.yearAndWeek", new FieldInfo("dispenseRequest.medicationVersion.yearAndWeek", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek"));
		m.put("dispenseRequest.medicationVersion.source", new FieldInfo("dispenseRequest.medicationVersion.source", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/source"));
		// The type array is empty here while the three children above each name a type.
		m.put("dispenseRequest.medicationVersion", new FieldInfo("dispenseRequest.medicationVersion", new String[0], 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity"));
		m.put("dispenseRequest.prescriptionRenewer", new FieldInfo("dispenseRequest.prescriptionRenewer", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DispenseRequest/prescriptionRenewer"));
		m.put("dispenseRequest", new FieldInfo("dispenseRequest", new String[]{"DispenseRequest"}, 0, 1, 0, 1, false, null));

		m.put("prescriptionRequestStatus", new FieldInfo("prescriptionRequestStatus", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorder/prescriptionRequestStatus"));
		m.put("prescriptionRequestStatusText", new FieldInfo("prescriptionRequestStatusText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorder/prescriptionRequestStatusText"));
		m.put("reorderRequestStatus", new FieldInfo("reorderRequestStatus", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorder/reorderRequestStatus"));
		m.put("reorderRequestStatusText", new FieldInfo("reorderRequestStatusText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorder/reorderRequestStatusText"));
		m.put("cancellationRequestStatusText", new FieldInfo("cancellationRequestStatusText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorder/cancellationRequestStatusText"));
		// Stored under the profile URL, which is the same form the Reference(...) type strings
		// use. For example, CuraMedicationReorderList refers to entries of this profile by this
		// URL.
		map.put("http://curafhir.dk/p/CuraMedicationReorder", m);
	}

	/**
	 * Registers the field table for the CuraMedicationReorderList profile. Entries with a null
	 * last argument are plain resource fields. The ones further down with a URL there come from
	 * the list's own extensions.
	 */
	private static void initCuraMedicationReorderList() {
		Map<String, FieldInfo> m = new HashMap<String, FieldInfo>(); 
		m.put("subject", new FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
		m.put("status", new FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
		m.put("date", new FieldInfo("date", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
		m.put("mode", new FieldInfo("mode", new String[]{"code"}, 1, 1, 1, 1, false, null));
		m.put("note", new FieldInfo("note", new String[]{"string"}, 0, 1, 0, 1, false, null));
		// Each entry.item points at a resource of the CuraMedicationReorder profile registered
		// above.
		m.put("entry.item", new FieldInfo("entry.item", new String[]{"Reference(http://curafhir.dk/p/CuraMedicationReorder)"}, 1, 1, 1, 1, false, null));
		m.put("entry", new FieldInfo("entry", new String[]{"Entry"}, 0, -1, 0, -1, false, null));

		m.put("pharmacy", new FieldInfo("pharmacy", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorderList/pharmacy"));
		m.put("orderStatus", new FieldInfo("orderStatus", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorderList/orderStatus"));
		m.put("deliveryMethod", new FieldInfo("deliveryMethod", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorderList/deliveryMethod"));
		m.put("deliveryAddress", new FieldInfo("deliveryAddress", new String[]{"Address"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorderList/deliveryAddress"));
		m.put("orderDateTime", new FieldInfo("orderDateTime", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorderList/orderDateTime"));
		map.put("http://curafhir.dk/p/CuraMedicationReorderList", m);
	}

	/**
	 * Registers the field table for the CuraMunicipalityLetter profile. Only statusDetails carries
	 * an extension URL.
	 */
	private static void initCuraMunicipalityLetter() {
		Map<String, FieldInfo> m = new HashMap<String, FieldInfo>(); 
		m.put("identifier",new FieldInfo("identifier",new String[]{"Identifier"},1,-1,0,-1,false, null));
		m.put("sender",new FieldInfo("sender",new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"},1,1,0,1,false, null));
		m.put("recipient",new FieldInfo("recipient",new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"},1,1,0,-1,false, null));
		// As in the request profile below, payload.content is the one entry here with the boolean
		// argument set to true.
		m.put("payload.content",new FieldInfo("payload.content",new String[]{"string"},1,1,1,1,true, null));
		m.put("payload",new FieldInfo("payload",new String[]{"Payload"},1,1,0,-1,false, null));
		m.put("status",new FieldInfo("status",new String[]{"code"},1,1,0,1,false, null));
		m.put("sent",new FieldInfo("sent",new String[]{"dateTime"},1,1,0,1,false, null));
		m.put("received",new FieldInfo("received",new String[]{"dateTime"},0,1,0,1,false, null));
		m.put("subject",new FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,1,false, null));
		// The only entry in these tables listing two allowed types. A reference to either profile
		// is accepted in the same field.
		m.put("requestDetail",new FieldInfo("requestDetail",new String[]{"Reference(http://curafhir.dk/p/CuraMunicipalityLetterRequest)",
				"Reference(http://curafhir.dk/p/CuraCommunicationRequest)"},1,1,0,1,false, null));
		m.put("statusDetails",new FieldInfo("statusDetails",new String[]{"string"},0,1,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetter/statusDetails"));

		map.put("http://curafhir.dk/p/CuraMunicipalityLetter", m);
	}

	/**
	 * Registers the field table for the CuraMunicipalityLetterRequest profile. It shares several
	 * plain fields with CuraMunicipalityLetter, such as sender, recipient, payload and subject,
	 * though some of their numeric arguments differ. Editing one table does not change the other.
	 */
	private static void initCuraMunicipalityLetterRequest() {
		Map<String, FieldInfo> m = new HashMap<String, FieldInfo>(); 
		m.put("identifier",new FieldInfo("identifier",new String[]{"Identifier"},0,1,0,-1,false, null));
		m.put("sender",new FieldInfo("sender",new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"},1,1,0,1,false, null));
		m.put("recipient",new FieldInfo("recipient",new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"},1,1,0,-1,false, null));
		m.put("payload.content",new FieldInfo("payload.content",new String[]{"string"},1,1,1,1,true, null));
		m.put("payload",new FieldInfo("payload",new String[]{"Payload"},0,1,0,-1,false, null));
		m.put("status",new FieldInfo("status",new String[]{"code"},1,1,0,1,false, null));
		m.put("requestedOn",new FieldInfo("requestedOn",new String[]{"dateTime"},0,1,0,1,false, null));
		m.put("subject",new FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,1,false, null));
		m.put("treatmentPeriod.start",new FieldInfo("treatmentPeriod.start",new String[]{"dateTime"},0,1,0,1,false, null));
		m.put("treatmentPeriod.end",new FieldInfo("treatmentPeriod.end",new String[]{"dateTime"},0,1,0,1,false, null));
		m.put("treatmentPeriod",new FieldInfo("treatmentPeriod",new String[]{"Period"},0,1,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/treatmentPeriod"));
		// The only entry in these tables whose second numeric argument is 2.
		m.put("relatives",new FieldInfo("relatives",new String[]{"Reference(http://curafhir.dk/p/CuraRelatedPerson)"},0,2,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/relatives"));
		m.put("statusDetails",new FieldInfo("statusDetails",new String[]{"string"},0,1,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/statusDetails"));
		m.put("nextCommunicationMessageReference",new FieldInfo("nextCommunicationMessageReference",new String[]{"Reference(http://curafhir.dk/p/CuraMunicipalityLetterRequest)"},0,1,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/nextCommunicationMessageReference"));
		m.put("correction",new FieldInfo("correction",new String[]{"boolean"},1,1,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/correction"));
		m.put("communicationMessageCopy",new FieldInfo("communicationMessageCopy",new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"},0,1,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/communicationMessageCopy"));
		// The clinicalInformation children use URLs under x/clinicalInformation rather than under
		// this profile's own prefix, matching the parent entry's URL.
		m.put("clinicalInformation.text",new FieldInfo("clinicalInformation.text",new String[]{"string"},1,1,0,1,false, "http://curafhir.dk/x/clinicalInformation/text"));
		m.put("clinicalInformation.signedBy",new FieldInfo("clinicalInformation.signedBy",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},1,1,0,1,false, "http://curafhir.dk/x/clinicalInformation/signedBy"));
		m.put("clinicalInformation.signedByRole",new FieldInfo("clinicalInformation.signedByRole",new String[]{"Coding"},1,1,0,1,false, "http://curafhir.dk/x/clinicalInformation/signedByRole"));
		// A type-less parent, like dispenseRequest.medicationVersion: the children carry the
		// types.
		m.put("clinicalInformation",new FieldInfo("clinicalInformation",new String[0],1,1,0,1,false, "http://curafhir.dk/x/clinicalInformation"));

		m.put("referralSource",new FieldInfo("referralSource",new String[]{"Reference(http://curafhir.dk/p/CuraMunicipalityReferral)"},0,1,0,1,false,"http://curafhir.dk/x/CuraMunicipalityLetterRequest/referralSource"));
		m.put("treatmentName",new FieldInfo("treatmentName",new String[]{"string"},1,1,0,1,false,"http://curafhir.dk/x/CuraMunicipalityLetterRequest/treatmentName"));
		// Nested URL segments follow the dotted key, so externalReference.description maps to
		// .../externalReference/description.
		m.put("externalReference.description",new FieldInfo("externalReference.description",new String[]{"string"},1,1,0,1,false,"http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference/description"));
		m.put("externalReference.url",new FieldInfo("externalReference.url",new String[]{"uri"},1,1,0,1,false,"http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference/url"));
		// The second numeric argument here is 10, the largest fixed value in these tables.
		m.put("externalReference",new FieldInfo("externalReference",new String[0],0,10,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference"));
		m.put("isForCCRecipient",new FieldInfo("isForCCRecipient",new String[]{"boolean"},0,1,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/isForCCRecipient"));
		m.put("ccRecipientRequestReference",new FieldInfo("ccRecipientRequestReference",new String[]{"Reference(http://curafhir.dk/p/CuraMunicipalityLetterRequest)"},0,1,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/ccRecipientRequestReference"));
		m.put("consentType",new FieldInfo("consentType",new String[]{"Coding"},0,1,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/consentType"));
		m.put("consentProxyName",new FieldInfo("consentProxyName",new String[]{"string"},0,1,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/consentProxyName"));

		// Replaces any earlier table stored for this profile URL.
		map.put("http://curafhir.dk/p/CuraMunicipalityLetterRequest", m);
	}

}
