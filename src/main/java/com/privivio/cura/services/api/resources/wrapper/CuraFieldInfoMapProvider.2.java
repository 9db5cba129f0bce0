package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills the field-info tables for the Cura resource profiles, keyed by profile URL.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

	/**
	 * Holds one field table per profile URL. The init methods only call put on it, so it must
	 * already hold a map before any of them runs, or they throw NullPointerException. Registering
	 * a profile URL a second time replaces its earlier table.
	 */
	private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

	/**
	 * Builds the field table for the CuraActivityPause profile. Each key equals the first
	 * FieldInfo argument, and every other table here keeps the same rule.
	 */
	private static void initCuraActivityPause() {
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
		// code
		map.put("code", new FieldInfoMap.FieldInfo("code", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false, null));
		// subject
		map.put("subject",
				new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1,
						false, null));
		// status
		map.put("status", new FieldInfoMap.FieldInfo("status", new String[] { "code" }, 1, 1, 1, 1, false, null));

		// mode
		map.put("mode", new FieldInfoMap.FieldInfo("mode", new String[] { "code" }, 1, 1, 1, 1, false, null));

		// entry
		map.put("entry.item", new FieldInfoMap.FieldInfo("entry.item",
				new String[] { "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)" }, 1, 1, 1, 1, false,
				null));
		// The parent "entry" and its child "entry.item" share one flat map, with the dot joining
		// the path segments. They are separate keys, so either one can be looked up without the
		// other.
		map.put("entry", new FieldInfoMap.FieldInfo("entry", new String[] { "Entry" }, 0, -1, 0, -1, false, null));

		// The last FieldInfo argument is null for some fields and a curafhir.dk URL for others, as
		// with start and end here. Each URL carries the profile name and the field name.
		map.put("start", new FieldInfoMap.FieldInfo("start", new String[] { "dateTime" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraActivityPause/start"));
		map.put("end", new FieldInfoMap.FieldInfo("end", new String[] { "dateTime" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraActivityPause/end"));

		// The local variable "map" shadows the static field of the same name, so the table must be
		// registered through the class-qualified name; an unqualified "map.put" here would store
		// the profile table inside itself.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraActivityPause", map);
	}

	/**
	 * Builds the field table for the CuraActivityPayments profile. All of its activityPaymentTypes
	 * children are put before the parent entry. A HashMap does not depend on insertion order, so
	 * moving that line changes no lookup.
	 */
	private static void initCuraActivityPayments() {
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

		// code
		m.put("code", new FieldInfoMap.FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));

		// activityPaymentTypes
		m.put("activityPaymentTypes.paymentPrice", new FieldInfoMap.FieldInfo("activityPaymentTypes.paymentPrice",
				new String[] { "decimal" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/ActivityPaymentType/paymentPrice"));

		m.put("activityPaymentTypes.paymentAttachment", new FieldInfoMap.FieldInfo("activityPaymentTypes.paymentAttachment",
				new String[] { "Attachment" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/ActivityPaymentType/paymentAttachment"));

		m.put("activityPaymentTypes.paymentType", new FieldInfoMap.FieldInfo("activityPaymentTypes.paymentType",
				new String[] { "Coding" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/ActivityPaymentType/paymentType"));

		m.put("activityPaymentTypes.paymentUpdatedDate",
				new FieldInfoMap.FieldInfo("activityPaymentTypes.paymentUpdatedDate", new String[] { "dateTime" }, 1, 1, 0, 1, false,
						"http://curafhir.dk/x/ActivityPaymentType/paymentUpdatedDate"));

		// The parent takes an empty type array. Only its dotted children, inserted above, carry
		// types.
		m.put("activityPaymentTypes", new FieldInfoMap.FieldInfo("activityPaymentTypes", new String[] {}, 0, -1, 0, 1, false,
				"http://curafhir.dk/x/ActivityPaymentType"));
		// grantedProcedureRequest
		m.put("grantedProcedureRequest", new FieldInfoMap.FieldInfo("grantedProcedureRequest",
				new String[] { "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraActivityPayments/grantedProcedureRequest"));

		// This table is built under the local name "m", so the class-qualified name is not needed
		// to avoid shadowing. It is kept to match the other init methods.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraActivityPayments", m);

	}

	/**
	 * Builds the field table for the CuraActivityRate profile. The supplier field lists two
	 * reference types in one array, while the other fields list one type each.
	 */
	private static void initCuraActivityRate() {
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

		// code
		m.put("code", new FieldInfoMap.FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));

		// title
		m.put("title", new FieldInfoMap.FieldInfo("title", new String[] { "string" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraActivityRate/title"));

		// periodRate
		m.put("periodRate", new FieldInfoMap.FieldInfo("periodRate",
				new String[] { "Reference(http://curafhir.dk/p/CuraPeriodRate)" }, 1, -1, 0, 1, false,
				"http://curafhir.dk/x/CuraActivityRate/periodRate"));

		// supplier
		m.put("supplier", new FieldInfoMap.FieldInfo("supplier",
				new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)",
						"Reference(http://curafhir.dk/p/CuraExternalOrganization)" },
				1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivityRate/supplier"));

		// unit
		m.put("unit", new FieldInfoMap.FieldInfo("unit", new String[] { "code" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraActivityRate/unit"));

		// activityCode
		m.put("activityCode", new FieldInfoMap.FieldInfo("activityCode", new String[] { "CodeableConcept" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraActivityRate/activityCode"));

		// activityVariant
		m.put("activityVariant", new FieldInfoMap.FieldInfo("activityVariant", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraActivityRate/activityVariant"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraActivityRate", m);
	}

	/**
	 * Builds the field table for the CuraAcuteUseOfForceReport profile. Its incident children
	 * carry URLs whose path ends in "/incident/<child>", so they are nested under the parent's own
	 * URL.
	 */
	private static void initCuraAcuteUseOfForceReport() {
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

		// code
		m.put("code", new FieldInfoMap.FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));

		// subject
		m.put("subject",
				new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1,
						false, null));
		// acuteUseOfForceParagraph
		m.put("acuteUseOfForceParagraph",
				new FieldInfoMap.FieldInfo("acuteUseOfForceParagraph", new String[] { "Coding" }, 1, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteUseOfForceParagraph"));

		// acuteUseOfForceActivity
		m.put("acuteUseOfForceActivity",
				new FieldInfoMap.FieldInfo("acuteUseOfForceActivity", new String[] { "Coding" }, 0, -1, 0, 1, false,
						"http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteUseOfForceActivity"));

		// reviewStatus
		m.put("reviewStatus",
				new FieldInfoMap.FieldInfo("reviewStatus", new String[] { "code" }, 1, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAcuteUseOfForceReport/reviewStatus"));

		// validStart
		m.put("validStart",
				new FieldInfoMap.FieldInfo("validStart", new String[] { "dateTime" }, 1, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAcuteUseOfForceReport/validStart"));

		// validEnd
		m.put("validEnd",
				new FieldInfoMap.FieldInfo("validEnd", new String[] { "dateTime" }, 1, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAcuteUseOfForceReport/validEnd"));

		// description
		m.put("description",
				new FieldInfoMap.FieldInfo("description", new String[] { "string" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAcuteUseOfForceReport/description"));

		// organization
		m.put("organization",
				new FieldInfoMap.FieldInfo("organization", new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1, 1,
						0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/organization"));
		// attachment
		m.put("attachment",
				new FieldInfoMap.FieldInfo("attachment", new String[] { "Attachment" }, 0, -1, 0, 1, false,
						"http://curafhir.dk/x/CuraAcuteUseOfForceReport/attachment"));

		// acuteReportActive
		m.put("acuteReportActive",
				new FieldInfoMap.FieldInfo("acuteReportActive", new String[] { "boolean" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteReportActive"));
		// incident.start
		m.put("incident.start", new FieldInfoMap.FieldInfo("incident.start", new String[] { "dateTime" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/start"));
		// incident.end
		m.put("incident.end", new FieldInfoMap.FieldInfo("incident.end", new String[] { "dateTime" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/end"));
		// incident.practitioner
		m.put("incident.practitioner",
				new FieldInfoMap.FieldInfo("incident.practitioner",
						new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 1, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/practitioner"));
		// incident.comment
		m.put("incident.comment", new FieldInfoMap.FieldInfo("incident.comment", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/comment"));
		// incident
		m.put("incident", new FieldInfoMap.FieldInfo("incident", new String[] {}, 0, -1, 0, 1, false,
				"http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident"));
		// The incident parent, with its empty type array, goes in after its four children. The key
		// rule still holds: "incident" and "incident.start" are separate keys.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraAcuteUseOfForceReport", m);
	}

	/**
	 * Builds the field table for the CuraAddressHolder profile, which holds only code and address.
	 */
	private static void initCuraAddressHolder() {
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

		// code
		m.put("code", new FieldInfoMap.FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));

		// address
		m.put("address", new FieldInfoMap.FieldInfo("address", new String[] { "Address" }, 0, -1, 0, 1, false,
				"http://curafhir.dk/x/CuraAddressHolder/address"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraAddressHolder", m);
	}

	/**
	 * Builds the field table for the CuraAdmissionReport profile. payload.content is the only
	 * field in this file whose seventh argument is true.
	 */
	private static void initCuraAdmissionReport() {
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

		// identifier
		m.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));

		m.put("sender", new FieldInfoMap.FieldInfo("sender", new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 0,
				1, 0, 1, false, null));

		m.put("recipient",
				new FieldInfoMap.FieldInfo("recipient",
						new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, -1, false,
						null));

		// This differs from every other entry in the file only in the boolean argument. Copying
		// this line as a template for a new field carries that true value with it.
		m.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[] { "string" }, 1, 1, 1, 1, true, null));

		m.put("payload", new FieldInfoMap.FieldInfo("payload", new String[] { "Payload" }, 1, 1, 0, -1, false, null));

		m.put("sent", new FieldInfoMap.FieldInfo("sent", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));

		m.put("received", new FieldInfoMap.FieldInfo("received", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));

		m.put("subject",
				new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1,
						false, null));

		m.put("type", new FieldInfoMap.FieldInfo("type", new String[] { "code" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraAdmissionReport/type"));

		// This URL has no profile segment, unlike the other per-field URLs in this table.
		m.put("topicID",
				new FieldInfoMap.FieldInfo("topicID", new String[] { "string" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/topicID"));

		m.put("outgoingMessageStatus",
				new FieldInfoMap.FieldInfo("outgoingMessageStatus", new String[] { "code" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAdmissionReport/outgoingMessageStatus"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraAdmissionReport", m);

	}

	/**
	 * Builds the field table for the CuraAppointment profile, the largest in this file. Paths
	 * reach three segments deep, as in participant.translation.translationLanguage.
	 */
	private static void initCuraAppointment() {
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

		m.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));

		m.put("status", new FieldInfoMap.FieldInfo("status", new String[] { "code" }, 1, 1, 1, 1, false, null));

		m.put("description", new FieldInfoMap.FieldInfo("description", new String[] { "string" }, 0, 1, 0, 1, false, null));

		m.put("start", new FieldInfoMap.FieldInfo("start", new String[] { "instant" }, 1, 1, 0, 1, false, null));

		m.put("end", new FieldInfoMap.FieldInfo("end", new String[] { "instant" }, 1, 1, 0, 1, false, null));

		m.put("comment", new FieldInfoMap.FieldInfo("comment", new String[] { "string" }, 0, 1, 0, 1, false, null));

		// This one key lists five reference types.
		m.put("participant.actor",
				new FieldInfoMap.FieldInfo("participant.actor",
						new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)",
								"Reference(http://curafhir.dk/p/CuraPractitioner)",
								"Reference(http://curafhir.dk/p/CuraDevice)",
								"Reference(http://curafhir.dk/p/CuraLocation)",
								"Reference(http://curafhir.dk/p/CuraGroupSession)" }, 0, 1, 0, 1, false, null));

		m.put("participant.status", new FieldInfoMap.FieldInfo("participant.status", new String[] { "code" }, 1, 1, 1, 1, false,
				null));

		m.put("participant.otherPlace",
				new FieldInfoMap.FieldInfo("participant.otherPlace", new String[] { "string" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/Participant/otherPlace"));

		m.put("participant.reasonCancelled",
				new FieldInfoMap.FieldInfo("participant.reasonCancelled", new String[] { "Coding" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/Participant/reasonCancelled"));

		m.put("participant.subReasonCancelled",
				new FieldInfoMap.FieldInfo("participant.subReasonCancelled", new String[] { "Coding" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/Participant/subReasonCancelled"));

		m.put("participant.rebookedTo",
				new FieldInfoMap.FieldInfo("participant.rebookedTo",
						new String[] { "Reference(http://curafhir.dk/p/CuraAppointment)" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/Participant/rebookedTo"));

		m.put("participant.grant",
				new FieldInfoMap.FieldInfo("participant.grant",
						new String[] { "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)" }, 0, 1, 0, 1,
						false, "http://curafhir.dk/x/Participant/grant"));

		m.put("participant.start", new FieldInfoMap.FieldInfo("participant.start", new String[] { "instant" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/Participant/start"));

		m.put("participant.end", new FieldInfoMap.FieldInfo("participant.end", new String[] { "instant" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/Participant/end"));

		m.put("participant.comment", new FieldInfoMap.FieldInfo("participant.comment", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/Participant/comment"));

		// The translation children use URLs under "/x/translation/" rather than "/x/Participant/".
		m.put("participant.translation.translationLanguage",
				new FieldInfoMap.FieldInfo("participant.translation.translationLanguage", new String[] { "string" }, 1, 1, 0, 1,
						false, "http://curafhir.dk/x/translation/translationLanguage"));

		m.put("participant.translation.translationApproved",
				new FieldInfoMap.FieldInfo("participant.translation.translationApproved", new String[] { "boolean" }, 1, 1, 0, 1,
						false, "http://curafhir.dk/x/translation/translationApproved"));

		m.put("participant.translation.translationArranged",
				new FieldInfoMap.FieldInfo("participant.translation.translationArranged", new String[] { "boolean" }, 1, 1, 0, 1,
						false, "http://curafhir.dk/x/translation/translationArranged"));

		// The translation parent is keyed "participant.translation", one level below
		// "participant". Its URL does not include Participant.
		m.put("participant.translation", new FieldInfoMap.FieldInfo("participant.translation", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/translation"));

		// The participant parent is inserted after all of its dotted descendants. Lookups do not
		// depend on that order.
		m.put("participant", new FieldInfoMap.FieldInfo("participant", new String[] { "Participant" }, 1, -1, 1, -1, false, null));

		m.put("appointmentRepetition",
				new FieldInfoMap.FieldInfo("appointmentRepetition",
						new String[] { "Reference(http://curafhir.dk/p/CuraAppointmentSeries)" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/appointmentRepetition"));

		m.put("reasonCancelled",
				new FieldInfoMap.FieldInfo("reasonCancelled", new String[] { "Coding" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/reasonCancelled"));

		m.put("subReasonCancelled",
				new FieldInfoMap.FieldInfo("subReasonCancelled", new String[] { "Coding" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/subReasonCancelled"));

		// rebookedTo appears both at this level and as "participant.rebookedTo". The two have
		// distinct keys and distinct URLs, so neither overwrites the other.
		m.put("rebookedTo",
				new FieldInfoMap.FieldInfo("rebookedTo", new String[] { "Reference(http://curafhir.dk/p/CuraAppointment)" }, 0, 1, 0,
						1, false, "http://curafhir.dk/x/CuraAppointment/rebookedTo"));

		m.put("statusChangeDate",
				new FieldInfoMap.FieldInfo("statusChangeDate", new String[] { "dateTime" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/statusChangeDate"));

		m.put("singleVisitType",
				new FieldInfoMap.FieldInfo("singleVisitType", new String[] { "Coding" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/singleVisitType"));

		m.put("order",
				new FieldInfoMap.FieldInfo("order", new String[] { "Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)" },
						0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAppointment/order"));

		// orderWithDuration.plannedActivity
		m.put("orderWithDuration.plannedActivity",
				new FieldInfoMap.FieldInfo("orderWithDuration.plannedActivity",
						new String[] { "Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)" }, 1, 1, 0, 1,
						false, "http://curafhir.dk/x/CuraAppointment/orderWithDuration/plannedActivity"));

		// orderWithDuration.plannedActivityDuration
		m.put("orderWithDuration.plannedActivityDuration",
				new FieldInfoMap.FieldInfo("orderWithDuration.plannedActivityDuration", new String[] { "integer" }, 1, 1, 0, 1,
						false, "http://curafhir.dk/x/CuraAppointment/orderWithDuration/plannedActivityDuration"));

		// The orderWithDuration parent has an empty type array, like the other parents keyed by a
		// bare group name.
		m.put("orderWithDuration", new FieldInfoMap.FieldInfo("orderWithDuration", new String[] {}, 0, -1, 0, 1, false,
				"http://curafhir.dk/x/CuraAppointment/orderWithDuration"));

		m.put("appointmentType",
				new FieldInfoMap.FieldInfo("appointmentType", new String[] { "code" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/appointmentType"));

		m.put("deliveryStatus",
				new FieldInfoMap.FieldInfo("deliveryStatus", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/deliveryStatus"));

		// activities
		m.put("activities",
				new FieldInfoMap.FieldInfo("activities", new String[] { "Coding" }, 0, -1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/activities"));

		// markedAsDeleted
		m.put("markedAsDeleted",
				new FieldInfoMap.FieldInfo("markedAsDeleted", new String[] { "instant" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/markedAsDeleted"));

		// meetingForm
		m.put("meetingForm",
				new FieldInfoMap.FieldInfo("meetingForm", new String[] { "code" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/meetingForm"));

		// videoMeetingLink
		m.put("videoMeetingLink",
				new FieldInfoMap.FieldInfo("videoMeetingLink", new String[] { "string" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/videoMeetingLink"));

		// videoMeetingLinkGuest
		m.put("videoMeetingLinkGuest",
				new FieldInfoMap.FieldInfo("videoMeetingLinkGuest", new String[] { "string" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/videoMeetingLinkGuest"));

		// responsibleOrganisation
		m.put("responsibleOrganisation",
				new FieldInfoMap.FieldInfo("responsibleOrganisation",
						new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/responsibleOrganisation"));

		// Registering under a URL that is already present would silently replace the earlier
		// table.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraAppointment", m);
	}

}
