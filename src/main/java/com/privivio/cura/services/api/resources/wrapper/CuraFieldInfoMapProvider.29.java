package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds field metadata per profile URL: each profile maps a field name, or a dotted path such as
 * "decisionTimestamp.instant", to a FieldInfoMap.FieldInfo built from the field's allowed types,
 * min and max cardinality, two further integers, a boolean flag and an extension URL.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

	// Profile URL -> FieldInfoMap
	private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

	/**
	 * Builds the CuraRequestDecision entries. The url variable is reassigned as the method moves
	 * between the decision, timestamp and unfinished extension groups, so the order of the put
	 * calls matters.
	 */
	private static void initCuraRequestDecision() {
		String fhirType;
		int min,max;

		Map<String, FieldInfoMap.FieldInfo> localMap = new HashMap<String, FieldInfoMap.FieldInfo>();

		String url = "http://curafhir.dk/x/CuraRequestDecision/";

		// code
		fhirType = "CodeableConcept"; min = 1; max = 1;
		// code and subject are given a null extension URL, unlike the other entries. code is also
		// the only field whose fifth constructor argument is 1 instead of 0.
		localMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{fhirType}, min, max, 1, 1, false, null));

		// subject
		min = 0; max = 1;
		// subject accepts either of two reference targets, so the type array has two entries and
		// the shared fhirType variable is not used. fhirType still holds "CodeableConcept" from
		// the code entry at this point.
		localMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCase)", "Reference(http://curafhir.dk/p/CuraRequestTask)"}, min, max, 0, 1, false, null));

		// created
		fhirType = "date"; min = 0; max = 1;
		localMap.put("created", new FieldInfoMap.FieldInfo("created", new String[]{fhirType}, min, max, 0, 1, false, null));

		// dateChanged
		fhirType = "dateTime"; min = 0; max = 1;
		localMap.put("dateChanged", new FieldInfoMap.FieldInfo("dateChanged",new String[]{fhirType}, min, max, 0, 1, false, url+"dateChanged"));

		// Timestamp of decision
		url = "http://curafhir.dk/x/CuraTimestamp/";

		// decisionTimestamp.instant
		fhirType = "instant"; min = 1; max =1;
		localMap.put("decisionTimestamp.instant", new FieldInfoMap.FieldInfo("decisionTimestamp.instant", new String[]{fhirType}, min, max, 0, 1, false, url + "instant"));

		// decisionTimestamp.practitioner
		fhirType = "Reference(http://curafhir.dk/p/CuraPractitioner)"; min = 0; max = 1;
		localMap.put("decisionTimestamp.practitioner", new FieldInfoMap.FieldInfo("decisionTimestamp.practitioner", new String[]{fhirType}, min, max, 0, 1, false, url + "practitioner"));

		// decisionTimestamp.user
		min = 0; max = 1;
		// user may reference any of five profiles, so the types are listed inline. fhirType is not
		// updated here and keeps the practitioner reference from the entry above.
		localMap.put("decisionTimestamp.user", new FieldInfoMap.FieldInfo("decisionTimestamp.user", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)", "Reference(http://curafhir.dk/p/ServiceAccount)", "Reference(http://curafhir.dk/p/CuraDelegatedPerson)"}, min, max, 0, 1, false, url + "user"));

		// decisionTimestamp.practitionerRole
		fhirType = "Coding"; min = 0; max = 1;
		localMap.put("decisionTimestamp.practitionerRole", new FieldInfoMap.FieldInfo("decisionTimestamp.practitionerRole", new String[]{fhirType}, min, max, 0, 1, false, url + "practitionerRole"));

		// decisionTimestamp.organization
		fhirType = "Reference(http://curafhir.dk/p/CuraOrganization)"; min = 0; max = 1;
		localMap.put("decisionTimestamp.organization", new FieldInfoMap.FieldInfo("decisionTimestamp.organization", new String[]{fhirType}, min, max, 0, 1, false, url + "organization"));

		// Timestamp
		url = url.substring(0, url.length()-1);
		// decisionTimestamp
		min = 0; max = 1;
		// Parent entry for the timestamp group. It has an empty type array, and its own values
		// live in the dotted child entries above.
		localMap.put("decisionTimestamp", new FieldInfoMap.FieldInfo("decisionTimestamp", new String[]{}, min, max, 0, 1, false, url));

		// Timestamp of unfinished
		url = "http://curafhir.dk/x/unfinished/";

		//		unfinished.practitioner
		fhirType = "Reference(http://curafhir.dk/p/CuraPractitioner)";
		// The unfinished children use literal cardinality 1..1. The min and max locals are left as
		// they were from decisionTimestamp and are not used here.
		localMap.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{fhirType}, 1, 1, 0, 1, false, url + "practitioner"));

		//		unfinished.date
		fhirType = "dateTime";
		localMap.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{fhirType}, 1, 1, 0, 1, false, url + "date"));

		url = url.substring(0, url.length()-1);
		//		unfinished
		localMap.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false, url));

		// Sets the base back to the CuraRequestDecision extension prefix. Without this the
		// remaining fields would be built on the trimmed "unfinished" URL.
		url = "http://curafhir.dk/x/CuraRequestDecision/";

		// type
		fhirType = "code"; min = 0; max = 1;
		localMap.put("type", new FieldInfoMap.FieldInfo("type",new String[]{fhirType}, min, max, 0, 1, false, url+"type"));

		// reason
		fhirType = "string"; min = 0; max = 1;
		localMap.put("reason", new FieldInfoMap.FieldInfo("reason", new String[]{fhirType}, min, max, 0, 1, false, url+"reason"));

		// service
		fhirType = "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"; min = 0; max = -1;
		// A max of -1 is used for fields that may repeat without an upper bound, as with
		// notGrantedService and initiativeGoal.
		localMap.put("service", new FieldInfoMap.FieldInfo("service", new String[]{fhirType}, min, max, 0, 1, false, url+"service"));

		// notGrantedService
		fhirType = "CodeableConcept"; min = 0; max = -1;
		localMap.put("notGrantedService", new FieldInfoMap.FieldInfo("notGrantedService", new String[]{fhirType}, min, max, 0, 1, false, url+"notGrantedService"));

		// caseType
		fhirType = "CodeableConcept"; min = 0; max = 1;
		localMap.put("caseType", new FieldInfoMap.FieldInfo("caseType", new String[]{fhirType}, min, max, 0, 1, false, url+"caseType"));

		// citizen
		fhirType = "Reference(http://curafhir.dk/p/CuraCitizen)"; min = 0; max = 1;
		localMap.put("citizen", new FieldInfoMap.FieldInfo("citizen", new String[]{fhirType}, min, max, 0, 1, false, url + "citizen"));

		// status
		fhirType = "code"; min = 0; max = 1;
		localMap.put("status", new FieldInfoMap.FieldInfo("status", new String[]{fhirType}, min, max, 0, 1, false, url+"status"));

		// Add map to collection
		map.put("http://curafhir.dk/p/CuraRequestDecision", localMap);
	}

	

	/**
	 * Builds the CuraRequestDecisionRecommendation entries. All extension URLs here share one
	 * base, so the order of the entries does not matter.
	 */
	private static void initCuraRequestDecisionRecommendation() {
		String fhirType;
		int min,max;

		Map<String, FieldInfoMap.FieldInfo> localMap = new HashMap<String, FieldInfoMap.FieldInfo>();

		String url = "http://curafhir.dk/x/CuraRequestDecisionRecommendation/";

		// code
		fhirType = "CodeableConcept"; min = 1; max = 1;
		localMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{fhirType}, min, max, 1, 1, false, null));

		// subject
		fhirType = "Reference(http://curafhir.dk/p/CuraCitizen)"; min = 1; max = 1;
		// subject is required (1..1) and limited to a citizen reference, while CuraRequestDecision
		// allows a case or a request task reference with 0..1.
		localMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{fhirType}, min, max, 0, 1, false, null));

		// case
		fhirType = "Reference(http://curafhir.dk/p/CuraCase)"; min = 1; max = 1;
		localMap.put("case", new FieldInfoMap.FieldInfo("case",new String[]{fhirType}, min, max, 0, 1, false, url+"case"));

		// description
		fhirType = "string"; min = 0; max = 1;
		localMap.put("description", new FieldInfoMap.FieldInfo("description",new String[]{fhirType}, min, max, 0, 1, false, url+"description"));

		// conclusion
		fhirType = "string"; min = 0; max = 1;
		localMap.put("conclusion", new FieldInfoMap.FieldInfo("conclusion", new String[]{fhirType}, min, max, 0, 1, false, url+"conclusion"));

		// creationDate
		fhirType = "dateTime"; min = 1; max = 1;
		localMap.put("creationDate", new FieldInfoMap.FieldInfo("creationDate",new String[]{fhirType}, min, max, 0, 1, false, url+"creationDate"));

		// status
		fhirType = "code"; min = 1; max = 1;
		localMap.put("status", new FieldInfoMap.FieldInfo("status", new String[]{fhirType}, min, max, 0, 1, false, url+"status"));

		// initiativeGoal
		fhirType = "Reference(http://curafhir.dk/p/CuraInitiativeGoal)"; min = 0; max = -1;
		localMap.put("initiativeGoal", new FieldInfoMap.FieldInfo("initiativeGoal", new String[]{fhirType}, min, max, 0, 1, false, url+"initiativeGoal"));

		// A second call would replace this profile's map instead of merging with it, since
		// HashMap.put overwrites the value for an existing key.
		map.put("http://curafhir.dk/p/CuraRequestDecisionRecommendation", localMap);
	}

	

	/**
	 * Builds the CuraRequestOrder entries. They use a single extension base, and each field name
	 * matches the suffix of its URL.
	 */
	private static void initCuraRequestOrder() {
		String fhirType;
		int min,max;

		Map<String, FieldInfoMap.FieldInfo> localMap = new HashMap<String, FieldInfoMap.FieldInfo>();

		String url = "http://curafhir.dk/x/CuraRequestOrder/";

		// code
		fhirType = "CodeableConcept"; min = 1; max = 1;
		localMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{fhirType}, min, max, 1, 1, false, null));

		// subject
		fhirType = "Reference(http://curafhir.dk/p/CuraCitizen)"; min = 1; max = 1;
		localMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{fhirType}, min, max, 0, 1, false, null));

		// case
		fhirType = "Reference(http://curafhir.dk/p/CuraCase)"; min = 1; max = 1;
		localMap.put("case", new FieldInfoMap.FieldInfo("case", new String[]{fhirType}, min, max, 0, 1, false, url+"case"));

		//		status
		fhirType = "code"; min = 1; max = 1;
		localMap.put("status", new FieldInfoMap.FieldInfo("status", new String[]{fhirType}, min, max, 0, 1, false, url + "status"));

		//		description
		fhirType = "string"; min = 0; max = 1;
		localMap.put("description", new FieldInfoMap.FieldInfo("description", new String[]{fhirType}, min, max, 0, 1, false, url + "description"));

		//		agreements
		fhirType = "string"; min = 0; max = 1;
		localMap.put("agreements", new FieldInfoMap.FieldInfo("agreements", new String[]{fhirType}, min, max, 0, 1, false, url + "agreements"));

		//		authorityCoordination
		fhirType = "string"; min = 0; max = 1;
		localMap.put("authorityCoordination", new FieldInfoMap.FieldInfo("authorityCoordination", new String[]{fhirType}, min, max, 0, 1, false, url + "authorityCoordination"));

		//		providerCoordination
		fhirType = "string"; min = 0; max = 1;
		localMap.put("providerCoordination", new FieldInfoMap.FieldInfo("providerCoordination", new String[]{fhirType}, min, max, 0, 1, false, url + "providerCoordination"));

		//		activities
		fhirType = "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"; min = 1; max = -1;
		// activities is required and may repeat (1..-1): an order needs at least one granted
		// procedure request reference.
		localMap.put("activities", new FieldInfoMap.FieldInfo("activities", new String[]{fhirType}, min, max, 0, 1, false, url + "activities"));

		//		orderingDate
		fhirType = "dateTime"; min = 0; max = 1;
		localMap.put("orderingDate", new FieldInfoMap.FieldInfo("orderingDate", new String[]{fhirType}, min, max, 0, 1, false, url + "orderingDate"));

		//		supplier
		fhirType = "Reference(http://curafhir.dk/p/CuraOrganization)"; min = 1; max = 1;
		localMap.put("supplier", new FieldInfoMap.FieldInfo("supplier", new String[]{fhirType}, min, max, 0, 1, false, url + "supplier"));

		//		withLetter
		fhirType = "boolean"; min = 0; max = 1;
		localMap.put("withLetter", new FieldInfoMap.FieldInfo("withLetter", new String[]{fhirType}, min, max, 0, 1, false, url + "withLetter"));

		//		startDate
		fhirType = "date"; min = 1; max = 1;
		// startDate and endDate are both required (1..1), with type date and not dateTime.
		localMap.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[]{fhirType}, min, max, 0, 1, false, url + "startDate"));

		//		endDate
		fhirType = "date"; min = 1; max = 1;
		localMap.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[]{fhirType}, min, max, 0, 1, false, url + "endDate"));

		//		responsibleOrganization
		fhirType = "Reference(http://curafhir.dk/p/CuraOrganization)"; min = 0; max = 1;
		localMap.put("responsibleOrganization", new FieldInfoMap.FieldInfo("responsibleOrganization", new String[]{fhirType}, min, max, 0, 1, false, url + "responsibleOrganization"));

		//		responsibleCaseWorker
		fhirType = "Reference(http://curafhir.dk/p/CuraPractitioner)"; min = 0; max = 1;
		localMap.put("responsibleCaseWorker", new FieldInfoMap.FieldInfo("responsibleCaseWorker", new String[]{fhirType}, min, max, 0, 1, false, url + "responsibleCaseWorker"));

		//		citizenContacts
		fhirType = "string"; min = 0; max = 1;
		localMap.put("citizenContacts", new FieldInfoMap.FieldInfo("citizenContacts", new String[]{fhirType}, min, max, 0, 1, false, url + "citizenContacts"));

		//		citizenSpecialInformation
		fhirType = "string"; min = 0; max = 1;
		localMap.put("citizenSpecialInformation", new FieldInfoMap.FieldInfo("citizenSpecialInformation", new String[]{fhirType}, min, max, 0, 1, false, url + "citizenSpecialInformation"));

		//		attachedDocumentsDescription
		fhirType = "string"; min = 0; max = 1;
		localMap.put("attachedDocumentsDescription", new FieldInfoMap.FieldInfo("attachedDocumentsDescription", new String[]{fhirType}, min, max, 0, 1, false, url + "attachedDocumentsDescription"));

		//		municipalResponsibleForCoordination
		fhirType = "Reference(http://curafhir.dk/p/CuraPractitioner)"; min = 0; max = 1;
		localMap.put("municipalResponsibleForCoordination", new FieldInfoMap.FieldInfo("municipalResponsibleForCoordination", new String[]{fhirType}, min, max, 0, 1, false, url + "municipalResponsibleForCoordination"));

		//		otherActivities
		fhirType = "string"; min = 0; max = 1;
		localMap.put("otherActivities", new FieldInfoMap.FieldInfo("otherActivities", new String[]{fhirType}, min, max, 0, 1, false, url + "otherActivities"));

		//		isCoordinationRequired
		fhirType = "boolean"; min = 0; max = 1;
		localMap.put("isCoordinationRequired", new FieldInfoMap.FieldInfo("isCoordinationRequired", new String[]{fhirType}, min, max, 0, 1, false, url + "isCoordinationRequired"));

		//		responsibleForCoordination
		fhirType = "Reference(http://curafhir.dk/p/CuraPractitioner)"; min = 0; max = 1;
		localMap.put("responsibleForCoordination", new FieldInfoMap.FieldInfo("responsibleForCoordination", new String[]{fhirType}, min, max, 0, 1, false, url + "responsibleForCoordination"));

		//		agreementsForActivity
		fhirType = "string"; min = 0; max = 1;
		localMap.put("agreementsForActivity", new FieldInfoMap.FieldInfo("agreementsForActivity", new String[]{fhirType}, min, max, 0, 1, false, url + "agreementsForActivity"));

		//		frequencyOfFollowup
		fhirType = "string"; min = 0; max = 1;
		localMap.put("frequencyOfFollowup", new FieldInfoMap.FieldInfo("frequencyOfFollowup", new String[]{fhirType}, min, max, 0, 1, false, url + "frequencyOfFollowup"));

		//		responsibleForFollowup
		fhirType = "Reference(http://curafhir.dk/p/CuraOrganization)"; min = 0; max = 1;
		localMap.put("responsibleForFollowup", new FieldInfoMap.FieldInfo("responsibleForFollowup", new String[]{fhirType}, min, max, 0, 1, false, url + "responsibleForFollowup"));

		//		notesForFollowup
		fhirType = "string"; min = 0; max = 1;
		localMap.put("notesForFollowup", new FieldInfoMap.FieldInfo("notesForFollowup", new String[]{fhirType}, min, max, 0, 1, false, url + "notesForFollowup"));

		// Add map to collection
		map.put("http://curafhir.dk/p/CuraRequestOrder", localMap);
	}

	

}
