package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

import com.privivio.cura.services.api.resources.wrapper.FieldInfoMap.FieldInfo;

// Registers the field-info entries of each Cura profile under the profile's URL.
public class CuraFieldInfoMapProvider implements FieldInfoMapService{
	
	/**
	 * Shared across all instances. Each value maps a field path to its FieldInfo and is keyed by
	 * the profile URL that the init method registers it under. Calling an init method again
	 * replaces that profile's whole inner map rather than merging into it.
	 */
	private static Map<String, Map<String,FieldInfo>> map;
	
	/**
	 * Builds the CuraClinicalEmail entries. Each key repeats the first FieldInfo argument, so a
	 * lookup by path returns an entry whose name matches the key. Keep the two in step when
	 * renaming.
	 */
	private static void initCuraClinicalEmail(){
		Map<String,FieldInfo> fieldInfoMap = new HashMap<String,FieldInfo>();
		// The last argument is null for fields without an extension URL and a URL string for the
		// others. Here the first null entries are the plain fields and the URL-carrying ones start
		// at topicID.
		fieldInfoMap.put("identifier",new FieldInfo("identifier",new String[]{"Identifier"},0,-1,0,-1, false, null));
		fieldInfoMap.put("sender",new FieldInfo("sender",new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"},0,1,0,1, false, null));
		fieldInfoMap.put("recipient",new FieldInfo("recipient",new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"},0,1,0,-1, false, null));
		// A dotted key such as "payload.content" names a child of the "payload" entry. Both are
		// registered flat in the same map, so the parent needs its own entry for the child path to
		// be meaningful. HashMap does not keep insertion order, so putting the child before the
		// parent has no effect on iteration.
		fieldInfoMap.put("payload.content",new FieldInfo("payload.content",new String[]{"string"},1,1,1,1, true, null));
		fieldInfoMap.put("payload",new FieldInfo("payload",new String[]{"Payload"},1,1,0,-1, false, null));
		fieldInfoMap.put("sent",new FieldInfo("sent",new String[]{"dateTime"},1,1,0,1, false, null));
		fieldInfoMap.put("received",new FieldInfo("received",new String[]{"dateTime"},1,1,0,1, false, null));
		fieldInfoMap.put("subject",new FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,1, false, null));
		// topicID uses the same extension URL here and in CuraCommunicationRequest. Changing it in
		// one place leaves the two profiles pointing at different URLs.
		fieldInfoMap.put("topicID",new FieldInfo("topicID",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/topicID"));
		fieldInfoMap.put("emailStatus",new FieldInfo("emailStatus",new String[]{"code"},1,1,0,1, false, "http://curafhir.dk/x/CuraClinicalEmail/emailStatus"));			
		fieldInfoMap.put("senderDetails.name",new FieldInfo("senderDetails.name",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/senderDetails/name"));
		fieldInfoMap.put("senderDetails.identifier",new FieldInfo("senderDetails.identifier",new String[]{"Identifier"},0,-1,0,1, false, "http://curafhir.dk/x/senderDetails/identifier"));
		// The empty type array is used only where the entry's children carry the values, as with
		// senderDetails.name and senderDetails.identifier. The same pattern appears for
		// "unfinished" in CuraCommunicationRequest.
		fieldInfoMap.put("senderDetails",new FieldInfo("senderDetails",new String[]{},0,1,0,1, false, "http://curafhir.dk/x/senderDetails"));
		fieldInfoMap.put("emailBody",new FieldInfo("emailBody",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraClinicalEmail/emailBody"));
		fieldInfoMap.put("emailSubject", new FieldInfo("emailSubject",new String[]{"string"},0,1,0,1, false,"http://curafhir.dk/x/CuraClinicalEmail/emailSubject"));
		
		// The profile URL used as the outer key has to match exactly, since HashMap lookup is by
		// string equality. A trailing slash or a case change would make the entry unreachable.
		map.put("http://curafhir.dk/p/CuraClinicalEmail", fieldInfoMap);
	}
	
	/**
	 * Builds the CuraClinicalImpression entries. None of its fields carries an extension URL,
	 * since every last argument is null.
	 */
	private static void initCuraClinicalImpression(){
		Map<String,FieldInfo> fieldInfoMap = new HashMap<String,FieldInfo>();
		fieldInfoMap.put("patient",new FieldInfo("patient",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,1,1, false, null));
		fieldInfoMap.put("assessor",new FieldInfo("assessor",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},1,1,0,1, false, null));
		fieldInfoMap.put("status",new FieldInfo("status",new String[]{"code"},1,1,1,1, false, null));
		fieldInfoMap.put("date",new FieldInfo("date",new String[]{"dateTime"},0,1,0,1, false, null));
		fieldInfoMap.put("description",new FieldInfo("description",new String[]{"string"},0,1,0,1, false, null));
		// This entry lists two reference types for one field. The type array may hold more than
		// one alternative.
		fieldInfoMap.put("problem",new FieldInfo("problem",new String[]{"Reference(http://curafhir.dk/p/CuraFunctioningCondition)","Reference(http://curafhir.dk/p/CuraHealthCondition)"},0,-1,0,-1, false, null));
		fieldInfoMap.put("investigations.code",new FieldInfo("investigations.code",new String[]{"CodeableConcept"},1,1,1,1, false, null));
		fieldInfoMap.put("investigations.item",new FieldInfo("investigations.item",new String[]{"Reference(http://curafhir.dk/p/CuraGeneralAssessment)"},0,1,0,-1, false, null));						
		fieldInfoMap.put("investigations",new FieldInfo("investigations",new String[]{"Investigations"},0,1,0,-1, false, null));				
		fieldInfoMap.put("summary",new FieldInfo("summary",new String[]{"string"},0,1,0,1, false, null));
		fieldInfoMap.put("prognosis",new FieldInfo("prognosis",new String[]{"string"},0,1,0,1, false, null));
		fieldInfoMap.put("plan",new FieldInfo("plan",new String[]{"Reference(http://curafhir.dk/p/CuraCarePlan)"},0,1,0,-1, false, null));			
		map.put("http://curafhir.dk/p/CuraClinicalImpression", fieldInfoMap);
	}
	
	/**
	 * Builds the CuraClinicalImpressionResult entries. "component.value" accepts either string or
	 * CodeableConcept and is the only entry here with the boolean flag set to true.
	 */
	private static void initCuraClinicalImpressionResult(){
		Map<String,FieldInfo> fieldInfoMap = new HashMap<String,FieldInfo>();
		fieldInfoMap.put("status",new FieldInfo("status",new String[]{"code"},1,1,1,1, false, null));
		fieldInfoMap.put("code",new FieldInfo("code",new String[]{"CodeableConcept"},1,1,1,1, false, null));
		fieldInfoMap.put("subject",new FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,1, false, null));
		fieldInfoMap.put("performer",new FieldInfo("performer",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},0,-1,0,-1, false, null));
		fieldInfoMap.put("component.code",new FieldInfo("component.code",new String[]{"CodeableConcept"},1,1,1,1, false, null));
		fieldInfoMap.put("component.value",new FieldInfo("component.value",new String[]{"string","CodeableConcept"},0,1,0,1, true, null));
		// The "component" parent is registered after its children. Order within the map does not
		// matter.
		fieldInfoMap.put("component",new FieldInfo("component",new String[]{"Component"},0,2,0,-1, false, null));			
		map.put("http://curafhir.dk/p/CuraClinicalImpressionResult", fieldInfoMap);
	}
	
	/**
	 * Builds the CuraComment entries. Only context and comment carry extension URLs, and those
	 * URLs are nested under the CuraComment path.
	 */
	private static void initCuraComment(){
		Map<String,FieldInfo> fieldInfoMap = new HashMap<String,FieldInfo>();
		fieldInfoMap.put("code", new FieldInfo("code",new String[]{"CodeableConcept"},1,1,1,1, false, null));
		fieldInfoMap.put("subject", new FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,1, false, null));
		fieldInfoMap.put("context", new FieldInfo("context",new String[]{"Reference(http://curafhir.dk/p/CuraRequestOrder)"},1,1,0,1, false, "http://curafhir.dk/x/CuraComment/context"));	
		fieldInfoMap.put("comment", new FieldInfo("comment",new String[]{"string"},1,1,0,1, false, "http://curafhir.dk/x/CuraComment/comment"));
		
		map.put("http://curafhir.dk/p/CuraComment", fieldInfoMap);
	}	

	/**
	 * Builds the CuraCommunicationRequest entries, the largest profile here. The base fields come
	 * first with null extension URLs. Everything from "unfinished.practitioner" on carries one.
	 */
	private static void initCuraCommunicationRequest(){
		
		Map<String,FieldInfo> fieldInfoMap = new HashMap<String,FieldInfo>();		
		fieldInfoMap.put("identifier", new FieldInfo("identifier",new String[]{"Identifier"},0,-1,0,-1, false, null));
		fieldInfoMap.put("category", new FieldInfo("category",new String[]{"CodeableConcept"},0,1,0,1, false, null));
		fieldInfoMap.put("sender", new FieldInfo("sender",new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"},0,1,0,1, false, null));			
		fieldInfoMap.put("recipient", new FieldInfo("recipient",new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"},0,1,0,-1, false, null));
		fieldInfoMap.put("payload.content", new FieldInfo("payload.content",new String[]{"string"},1,1,1,1, true, null));		
		fieldInfoMap.put("payload", new FieldInfo("payload",new String[]{"Payload"},0,-1,0,-1, false, null));	
		fieldInfoMap.put("medium", new FieldInfo("medium",new String[]{"CodeableConcept"}, 0, -1, 0, -1, false, null));
		fieldInfoMap.put("requester", new FieldInfo("requester",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},0,1,0,1, false, null));		
		fieldInfoMap.put("status", new FieldInfo("status",new String[]{"code"},1,1,0,1, false, null));
		fieldInfoMap.put("scheduled.start", new FieldInfo("scheduled.start",new String[]{"dateTime"},0,1,0,1, false, null));
		fieldInfoMap.put("scheduled.end", new FieldInfo("scheduled.end",new String[]{"dateTime"},0,1,0,1, false, null));			
		// The only multi-type entry in this profile. It pairs dateTime with Period, and the
		// "scheduled.start" and "scheduled.end" children sit alongside it as separate keys.
		fieldInfoMap.put("scheduled", new FieldInfo("scheduled",new String[]{"dateTime","Period"},0,1,0,1, true, null));
		fieldInfoMap.put("reason", new FieldInfo("reason",new String[]{"CodeableConcept"},0,-1,0,-1, false, null));				
		fieldInfoMap.put("requestedOn", new FieldInfo("requestedOn",new String[]{"dateTime"},0,1,0,1, false, null));
		fieldInfoMap.put("subject", new FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,1, false, null));							
		fieldInfoMap.put("priority", new FieldInfo("priority",new String[]{"CodeableConcept"},0,1,0,1, false, null));
		fieldInfoMap.put("unfinished.practitioner", new FieldInfo("unfinished.practitioner",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},1,1,0,1, false, "http://curafhir.dk/x/unfinished/practitioner"));
		fieldInfoMap.put("unfinished.date", new FieldInfo("unfinished.date",new String[]{"dateTime"},1,1,0,1, false, "http://curafhir.dk/x/unfinished/date"));
		fieldInfoMap.put("unfinished", new FieldInfo("unfinished",new String[]{},0,1,0,1, false, "http://curafhir.dk/x/unfinished"));
		fieldInfoMap.put("pnAdministration",new FieldInfo("pnAdministration",new String[]{"Reference(http://curafhir.dk/p/CuraMedicationAdministration)"},0,-1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/pnAdministration"));
		fieldInfoMap.put("automatic",new FieldInfo("automatic",new String[]{"boolean"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/automatic"));
		fieldInfoMap.put("contactInformation",new FieldInfo("contactInformation",new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"},0,-1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/contactInformation"));
		// The numeric arguments are literal integers; -1 appears in the same positions on other
		// entries. Entries such as relatives (5), auxiliaries (63) and functioningConditions (7)
		// carry specific numbers there that must be kept as given.
		fieldInfoMap.put("relatives",new FieldInfo("relatives",new String[]{"Reference(http://curafhir.dk/p/CuraRelatedPerson)"},0,5,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/relatives"));
		fieldInfoMap.put("informedList",new FieldInfo("informedList",new String[]{"Reference(http://curafhir.dk/p/CuraRelatedPerson)"},0,5,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/informedList"));
		fieldInfoMap.put("relativesComment",new FieldInfo("relativesComment",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/relativesComment"));
		fieldInfoMap.put("auxiliaries",new FieldInfo("auxiliaries",new String[]{"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"},0,63,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/auxiliaries"));
		fieldInfoMap.put("auxiliariesComment",new FieldInfo("auxiliariesComment",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/auxiliariesComment"));
		fieldInfoMap.put("services",new FieldInfo("services",new String[]{"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"},0,-1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/services"));
		fieldInfoMap.put("servicesComment",new FieldInfo("servicesComment",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/servicesComment"));
		fieldInfoMap.put("localMedication",new FieldInfo("localMedication",new String[]{"Reference(http://curafhir.dk/p/CuraMedicationOrder)"},0,-1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/localMedication"));
		fieldInfoMap.put("drugAllergyIntolerance",new FieldInfo("drugAllergyIntolerance",new String[]{"Reference(http://curafhir.dk/p/CuraDrugAllergyIntolerance)"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/drugAllergyIntolerance"));
		fieldInfoMap.put("drugAllergyFlag",new FieldInfo("drugAllergyFlag",new String[]{"Reference(http://curafhir.dk/p/CuraDrugAllergyFlag)"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/drugAllergyFlag"));
		fieldInfoMap.put("medicineComment",new FieldInfo("medicineComment",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/medicineComment"));
		fieldInfoMap.put("depotMedication",new FieldInfo("depotMedication",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/depotMedication"));
		fieldInfoMap.put("preferredPharmacy",new FieldInfo("preferredPharmacy",new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/preferredPharmacy"));
		fieldInfoMap.put("generalPractitioner",new FieldInfo("generalPractitioner",new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/generalPractitioner"));
		fieldInfoMap.put("causeOfAdmission",new FieldInfo("causeOfAdmission",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/causeOfAdmission"));
		fieldInfoMap.put("riskOfContagion",new FieldInfo("riskOfContagion",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/riskOfContagion"));
		fieldInfoMap.put("functioningConditions",new FieldInfo("functioningConditions",new String[]{"Reference(http://curafhir.dk/p/CuraFunctioningCondition)"},0,7,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/functioningConditions"));
		fieldInfoMap.put("healthConditions",new FieldInfo("healthConditions",new String[]{"Reference(http://curafhir.dk/p/CuraHealthCondition)"},0,-1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/healthConditions"));
		fieldInfoMap.put("dosisDispensed",new FieldInfo("dosisDispensed",new String[]{"boolean"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/dosisDispensed"));
		// The key spelling "medicineResponsiblity" is also used in the extension URL. Both must
		// change together, or neither.
		fieldInfoMap.put("medicineResponsiblity",new FieldInfo("medicineResponsiblity",new String[]{"boolean"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/medicineResponsiblity"));
		fieldInfoMap.put("subjectTitle",new FieldInfo("subjectTitle",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/subjectTitle"));
		fieldInfoMap.put("statusDetails",new FieldInfo("statusDetails",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/statusDetails"));
		fieldInfoMap.put("handledComment",new FieldInfo("handledComment",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/handledComment"));
		fieldInfoMap.put("topicID",new FieldInfo("topicID",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/topicID"));
		fieldInfoMap.put("conversationIdentifier",new FieldInfo("conversationIdentifier",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/conversationIdentifier"));
		fieldInfoMap.put("futureSendDate",new FieldInfo("futureSendDate",new String[]{"dateTime"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/futureSendDate"));
		fieldInfoMap.put("emailStatus",new FieldInfo("emailStatus",new String[]{"code"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/emailStatus"));
		fieldInfoMap.put("observation",new FieldInfo("observation",new String[]{"Reference(http://curafhir.dk/p/CuraDynamicObservation)"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/observation"));		
		fieldInfoMap.put("type",new FieldInfo("type",new String[]{"code"},1,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/type"));
		fieldInfoMap.put("consentType",new FieldInfo("consentType",new String[]{"Coding"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/consentType"));
		fieldInfoMap.put("consentProxyName",new FieldInfo("consentProxyName",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/consentProxyName"));
		
		map.put("http://curafhir.dk/p/CuraCommunicationRequest", fieldInfoMap);
	}
	
	/**
	 * Builds the CuraConditionActivityMapping entries. The three reference fields use extension
	 * URLs under the CuraConditionActivityMapping path, while identifier, code and subject have
	 * none.
	 */
	private static void initCuraConditionActivityMapping(){
		Map<String,FieldInfo> fieldInfoMap = new HashMap<String, FieldInfo>();
		fieldInfoMap.put("identifier", new FieldInfo("identifier",new String[]{"Identifier"},0,-1,0,-1, false, null));
		fieldInfoMap.put("code", new FieldInfo("code",new String[]{"CodeableConcept"},1,1,1,1, false, null));
		fieldInfoMap.put("subject", new FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,1, false, null));
		fieldInfoMap.put("healthCondition", new FieldInfo("healthCondition",new String[]{"Reference(http://curafhir.dk/p/CuraHealthCondition)"},0,1,0,1, false, "http://curafhir.dk/x/CuraConditionActivityMapping/healthCondition"));
		fieldInfoMap.put("functionalAbilityCondition", new FieldInfo("functionalAbilityCondition",new String[]{"Reference(http://curafhir.dk/p/CuraFunctioningCondition)"},0,1,0,1, false, "http://curafhir.dk/x/CuraConditionActivityMapping/functionalAbilityCondition"));
		fieldInfoMap.put("activity", new FieldInfo("activity",new String[]{"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"},0,-1,0,1, false, "http://curafhir.dk/x/CuraConditionActivityMapping/activity"));
	
		// Registering under an outer key that is already present silently overwrites the earlier
		// profile map. Each init method therefore needs a distinct profile URL.
		map.put("http://curafhir.dk/p/CuraConditionActivityMapping", fieldInfoMap);
	}	
	
}
