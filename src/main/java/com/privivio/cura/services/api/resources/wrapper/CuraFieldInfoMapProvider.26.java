package com.privivio.cura.services.api.resources.wrapper;

import com.privivio.cura.services.api.resources.wrapper.FieldInfoMap.FieldInfo;
import java.util.HashMap;
import java.util.Map;

/*
 * Builds field-information maps for Cura resource profiles and registers each
 * map under its profile URL in the shared static map.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

  /**
   * Keyed by profile URL, each value maps a field path to its FieldInfo. Every init method below
   * writes here, so it must be non-null before any of them runs.
   */
  private static Map<String,Map<String,FieldInfo>> map;



  /**
   * Registers the field table for the CuraPractitionerWorkloadStatus profile. Calling it again
   * replaces the earlier table under the same URL rather than merging into it.
   */
  private static void initCuraPractitionerWorkloadStatus() {

    // This local variable shadows the static field of the same name, so the registration line must
    // use the class-qualified name to reach the shared map.
    Map<String,FieldInfo> map = new HashMap<String,FieldInfo>();
    // Each key repeats the FieldInfo's first constructor argument. If the two drift apart, a
    // lookup by path would return an entry describing a different name. Putting the same key twice
    // silently keeps only the last entry.
    map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
    // Entries whose last argument is a URL, as here, carry their own URL string. Entries with null
    // for it, like "code" above, do not.
    map.put("practitioner", new FieldInfo("practitioner", new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/practitioner"));
    map.put("status", new FieldInfo("status", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/status"));
    map.put("workload", new FieldInfo("workload", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/workload"));

		// The qualified name is required here. An unqualified map.put would store the table inside
		// itself, and the profile would never be registered.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraPractitionerWorkloadStatus", map);

  }

  /**
   * Registers the field table for the CuraPreventiveVisitDeclinedFlag profile.
   */
  private static void initCuraPreventiveVisitDeclinedFlag() {

    Map<String,FieldInfo> map = new HashMap<String,FieldInfo>();
    map.put("status", new FieldInfo("status", new String[] { "code" }, 1, 1, 1, 1, false, null));
    // Dotted paths such as "period.start" are stored as flat keys next to their parent "period". A
    // lookup must use the full dotted string, and the parent entry has to be added separately.
    // Since this is a HashMap, putting the child before the parent has no effect on lookup or
    // iteration order.
    map.put("period.start", new FieldInfo("period.start", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    map.put("period.end", new FieldInfo("period.end", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    map.put("period", new FieldInfo("period", new String[] { "Period" }, 0, 1, 0, 1, false, null));
    map.put("subject", new FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
    map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
    map.put("comment", new FieldInfo("comment", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPreventiveVisitDeclinedFlag/comment"));
    map.put("nextActionDate", new FieldInfo("nextActionDate", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPreventiveVisitDeclinedFlag/nextActionDate"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraPreventiveVisitDeclinedFlag", map);

  }

  /**
   * Registers the field table for the CuraProcedure profile.
   */
  private static void initCuraProcedure() {

    Map<String,FieldInfo> map = new HashMap<String,FieldInfo>();
    map.put("subject", new FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
    map.put("status", new FieldInfo("status", new String[] { "code" }, 1, 1, 1, 1, false, null));
    map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
    map.put("notPerformed", new FieldInfo("notPerformed", new String[] { "boolean" }, 0, 1, 0, 1, false, null));
    // Unlike most entries, this one passes -1 as its sixth argument. Code reading FieldInfo must
    // not treat these numbers as plain non-negative counts.
    map.put("reasonNotPerformed", new FieldInfo("reasonNotPerformed", new String[] { "CodeableConcept" }, 0, 1, 0, -1, false, null));
    map.put("performer.actor", new FieldInfo("performer.actor", new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 1, 1, 0, 1, false, null));
    map.put("performer", new FieldInfo("performer", new String[] { "Performer" }, 1, 1, 0, -1, false, null));
    // This is one of the few entries passing true as the seventh argument. The others in this
    // profile pass false.
    map.put("performed", new FieldInfo("performed", new String[] { "dateTime" }, 1, 1, 0, 1, true, null));
    map.put("encounter", new FieldInfo("encounter", new String[] { "Reference(http://curafhir.dk/p/CuraEncounter)" }, 1, 1, 0, 1, false, null));
    // Several type strings mean the field lists more than one allowed reference target. Order
    // within the array is kept as written.
    map.put("request", new FieldInfo("request", new String[] { "Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)", "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)" }, 0, 1, 0, 1, false, null));
    map.put("delivered", new FieldInfo("delivered", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProcedure/delivered"));
    // Here -1 appears in the fourth position instead of the sixth, so the two positions vary
    // independently.
    map.put("reportCode", new FieldInfo("reportCode", new String[] { "Coding" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraProcedure/reportCode"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraProcedure", map);

  }

  /**
   * Registers the field table for the CuraProfessionalAssessment profile.
   */
  private static void initCuraProfessionalAssessment() {

    Map<String,FieldInfo> map = new HashMap<String,FieldInfo>();
    map.put("status", new FieldInfo("status", new String[] { "code" }, 1, 1, 1, 1, false, null));
    map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
    map.put("subject", new FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1, false, null));
    // The "unfinished" group uses URLs without the profile name in them. These URLs are shared in
    // form rather than scoped to this profile.
    map.put("unfinished.practitioner", new FieldInfo("unfinished.practitioner", new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
    map.put("unfinished.date", new FieldInfo("unfinished.date", new String[] { "dateTime" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"));
    // An empty type array is used for grouping entries whose children are listed under dotted
    // keys. Consumers reading the types must handle a zero-length array without assuming a first
    // element.
    map.put("unfinished", new FieldInfo("unfinished", new String[] {  }, 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"));
    map.put("case", new FieldInfo("case", new String[] { "Reference(http://curafhir.dk/p/CuraCase)" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/case"));
    map.put("evaluationDate", new FieldInfo("evaluationDate", new String[] { "dateTime" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/evaluationDate"));
    map.put("description", new FieldInfo("description", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/description"));
    map.put("partialAnalysisBodyFunctionsStructures", new FieldInfo("partialAnalysisBodyFunctionsStructures", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/partialAnalysisBodyFunctionsStructures"));
    map.put("partialAnalysisEnvironmentalFactors", new FieldInfo("partialAnalysisEnvironmentalFactors", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/partialAnalysisEnvironmentalFactors"));
    map.put("partialAnalysisActivitiesParticipation", new FieldInfo("partialAnalysisActivitiesParticipation", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/partialAnalysisActivitiesParticipation"));
    map.put("reason", new FieldInfo("reason", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/reason"));
    map.put("assessmentOfCitizensSupportNeedsAndActivities", new FieldInfo("assessmentOfCitizensSupportNeedsAndActivities", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/assessmentOfCitizensSupportNeedsAndActivities"));
    map.put("reasonForDecision", new FieldInfo("reasonForDecision", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/reasonForDecision"));
    map.put("activitiesInCivilSociety", new FieldInfo("activitiesInCivilSociety", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/activitiesInCivilSociety"));
    map.put("activitiesInCivilSocietyDescription", new FieldInfo("activitiesInCivilSocietyDescription", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/activitiesInCivilSocietyDescription"));
    map.put("citizensPerspectiveOnActivity", new FieldInfo("citizensPerspectiveOnActivity", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/citizensPerspectiveOnActivity"));
    map.put("citizensResourcesInRelationToActivity", new FieldInfo("citizensResourcesInRelationToActivity", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/citizensResourcesInRelationToActivity"));
    map.put("citizensTargetGroup", new FieldInfo("citizensTargetGroup", new String[] { "Coding" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/citizensTargetGroup"));
    map.put("citizensOtherTargetGroups", new FieldInfo("citizensOtherTargetGroups", new String[] { "Coding" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/citizensOtherTargetGroups"));
    map.put("citizensCurrentSupportNeeds", new FieldInfo("citizensCurrentSupportNeeds", new String[] { "Coding" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/citizensCurrentSupportNeeds"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraProfessionalAssessment", map);

  }

  /**
   * Registers the field table for the CuraProgressOfCarePlan profile. Most of its entries,
   * including the senderDetails group and topicID, are repeated verbatim in initCuraReferral, so a
   * change to one usually belongs in both.
   */
  private static void initCuraProgressOfCarePlan() {

    Map<String,FieldInfo> map = new HashMap<String,FieldInfo>();
    // This entry has -1 in both the fourth and sixth positions.
    map.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
    map.put("sender", new FieldInfo("sender", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, 1, false, null));
    map.put("recipient", new FieldInfo("recipient", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, -1, false, null));
    // The child path is declared with 1, 1, 1, 1 and true, while its parent "payload" below is
    // declared with 1, 1, 0, -1 and false.
    map.put("payload.content", new FieldInfo("payload.content", new String[] { "string" }, 1, 1, 1, 1, true, null));
    map.put("payload", new FieldInfo("payload", new String[] { "Payload" }, 1, 1, 0, -1, false, null));
    map.put("sent", new FieldInfo("sent", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
    map.put("received", new FieldInfo("received", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
    map.put("subject", new FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1, false, null));
    map.put("topicID", new FieldInfo("topicID", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID"));
    map.put("admissionDate", new FieldInfo("admissionDate", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProgressOfCarePlan/admissionDate"));
    map.put("expectedTreatmentEndedDate", new FieldInfo("expectedTreatmentEndedDate", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProgressOfCarePlan/expectedTreatmentEndedDate"));
    map.put("expectedDischargeDate", new FieldInfo("expectedDischargeDate", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProgressOfCarePlan/expectedDischargeDate"));
    map.put("senderDetails.name", new FieldInfo("senderDetails.name", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
    map.put("senderDetails.identifier", new FieldInfo("senderDetails.identifier", new String[] { "Identifier" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
    map.put("senderDetails", new FieldInfo("senderDetails", new String[] {  }, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraProgressOfCarePlan", map);

  }

  /**
   * Registers the field table for the CuraQuestionnaireResponse profile.
   */
  private static void initCuraQuestionnaireResponse() {

    Map<String,FieldInfo> map = new HashMap<String,FieldInfo>();
    map.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 0, 1, 0, 1, false, null));
    // This is the only reference here pointing at an hl7.org StructureDefinition rather than a
    // curafhir.dk profile.
    map.put("questionnaire", new FieldInfo("questionnaire", new String[] { "Reference(http://hl7.org/fhir/StructureDefinition/Questionnaire)" }, 0, 1, 0, 1, false, null));
    map.put("status", new FieldInfo("status", new String[] { "code" }, 1, 1, 1, 1, false, null));
    map.put("subject", new FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 0, 1, 0, 1, false, null));
    // The same three reference targets appear in "source" below, but in a different order.
    map.put("author", new FieldInfo("author", new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)" }, 0, 1, 0, 1, false, null));
    map.put("authored", new FieldInfo("authored", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    map.put("source", new FieldInfo("source", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)" }, 0, 1, 0, 1, false, null));
    map.put("group.linkId", new FieldInfo("group.linkId", new String[] { "string" }, 0, 1, 0, 1, false, null));
    map.put("group.group.question.linkId", new FieldInfo("group.group.question.linkId", new String[] { "string" }, 0, 1, 0, 1, false, null));
    map.put("group.group.question.text", new FieldInfo("group.group.question.text", new String[] { "string" }, 0, 1, 0, 1, false, null));
    // This is the only entry listing many primitive and complex types. Its seventh argument is
    // true, like the other multi-form entries above.
    map.put("group.group.question.answer.value", new FieldInfo("group.group.question.answer.value", new String[] { "boolean", "decimal", "integer", "date", "dateTime", "instant", "time", "string", "uri", "Attachment", "Coding", "Quantity" }, 0, 1, 0, 1, true, null));
    // Nesting is spelled out to a fixed depth by explicit keys. A path deeper than these, such as
    // a third "group" level, has no entry and will not be found.
    map.put("group.group.question.answer.group", new FieldInfo("group.group.question.answer.group", new String[] { "Group" }, 0, -1, 0, -1, false, null));
    map.put("group.group.question.answer", new FieldInfo("group.group.question.answer", new String[] { "GroupQuestionAnswer" }, 0, -1, 0, -1, false, null));
    map.put("group.group.question", new FieldInfo("group.group.question", new String[] { "GroupQuestion" }, 0, -1, 0, -1, false, null));
    map.put("group.group", new FieldInfo("group.group", new String[] { "Group" }, 0, -1, 0, -1, false, null));
    map.put("group.question", new FieldInfo("group.question", new String[] { "GroupQuestion" }, 0, -1, 0, -1, false, null));
    map.put("group", new FieldInfo("group", new String[] { "Group" }, 0, 1, 0, 1, false, null));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraQuestionnaireResponse", map);

  }

  /**
   * Registers the field table for the CuraReferral profile. It shares most entries with
   * CuraProgressOfCarePlan but adds status, requestDetail, statusDetails and isForwardable.
   */
  private static void initCuraReferral() {

    Map<String,FieldInfo> map = new HashMap<String,FieldInfo>();
    map.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
    map.put("sender", new FieldInfo("sender", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, 1, false, null));
    map.put("recipient", new FieldInfo("recipient", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, -1, false, null));
    map.put("payload.content", new FieldInfo("payload.content", new String[] { "string" }, 1, 1, 1, 1, true, null));
    map.put("payload", new FieldInfo("payload", new String[] { "Payload" }, 1, 1, 0, -1, false, null));
    map.put("status", new FieldInfo("status", new String[] { "code" }, 0, 1, 0, 1, false, null));
    map.put("sent", new FieldInfo("sent", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
    map.put("received", new FieldInfo("received", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
    map.put("subject", new FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1, false, null));
    map.put("requestDetail", new FieldInfo("requestDetail", new String[] { "Reference(http://curafhir.dk/p/CuraCommunicationRequest)" }, 0, 1, 0, 1, false, null));
    // The topicID URL has no profile segment, so it is the same string used in
    // CuraProgressOfCarePlan.
    map.put("topicID", new FieldInfo("topicID", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID"));
    map.put("senderDetails.name", new FieldInfo("senderDetails.name", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
    map.put("senderDetails.identifier", new FieldInfo("senderDetails.identifier", new String[] { "Identifier" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
    map.put("senderDetails", new FieldInfo("senderDetails", new String[] {  }, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));
    map.put("statusDetails", new FieldInfo("statusDetails", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraReferral/statusDetails"));
    map.put("isForwardable", new FieldInfo("isForwardable", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraReferral/isForwardable"));

		// This replaces any table already stored under this profile URL.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraReferral", map);

  }

}
