package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Each init method builds one profile's table and registers it under that profile's URL in the
 * static map.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {
    // Profile URL -> (field path -> field information)
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    private static void initChildAssessment() {
        // This local map shadows the static field of the same name, so the last line of each init
        // method qualifies the field with the class name.
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Entries whose last argument is null are plain fields of the base resource. Entries with
        // a URL are carried in the extension at that URL.
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        // Nested paths use dots, and the parent path ("unfinished") has its own entry with an
        // empty type array. Adding a child path without its parent entry would leave the group
        // undescribed.
        map.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        map.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        // The empty type array marks a grouping entry whose content is only its child paths.
        map.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"));
        map.put("case", new FieldInfoMap.FieldInfo("case", new String[]{"Reference(http://curafhir.dk/p/CuraCase)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/case"));
        map.put("dateOfReason", new FieldInfoMap.FieldInfo("dateOfReason", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/dateOfReason"));
        map.put("dateOfDecision", new FieldInfoMap.FieldInfo("dateOfDecision", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/dateOfDecision"));
        map.put("dateOfEnding", new FieldInfoMap.FieldInfo("dateOfEnding", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/dateOfEnding"));
        map.put("otherContacts", new FieldInfoMap.FieldInfo("otherContacts", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/otherContacts"));
        map.put("professionalAssessmentFromDecision", new FieldInfoMap.FieldInfo("professionalAssessmentFromDecision", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/professionalAssessmentFromDecision"));
        map.put("assessmentCompleted", new FieldInfoMap.FieldInfo("assessmentCompleted", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/assessmentCompleted"));
        map.put("assessmentOfOthers", new FieldInfoMap.FieldInfo("assessmentOfOthers", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/assessmentOfOthers"));
        map.put("preventiveSupport", new FieldInfoMap.FieldInfo("preventiveSupport", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/preventiveSupport"));
        map.put("existingInitiatives", new FieldInfoMap.FieldInfo("existingInitiatives", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/existingInitiatives"));
        map.put("opinionAndWishes", new FieldInfoMap.FieldInfo("opinionAndWishes", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/opinionAndWishes"));
        map.put("reasonForOptingOut", new FieldInfoMap.FieldInfo("reasonForOptingOut", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/reasonForOptingOut"));
        map.put("parentalOpinionAndWishes", new FieldInfoMap.FieldInfo("parentalOpinionAndWishes", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/parentalOpinionAndWishes"));
        map.put("plannedActivities", new FieldInfoMap.FieldInfo("plannedActivities", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/plannedActivities"));
        map.put("problemStatement", new FieldInfoMap.FieldInfo("problemStatement", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/problemStatement"));
        map.put("collectionFamilyAndNetwork", new FieldInfoMap.FieldInfo("collectionFamilyAndNetwork", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/collectionFamilyAndNetwork"));
        map.put("collectionChildDevelopment", new FieldInfoMap.FieldInfo("collectionChildDevelopment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/collectionChildDevelopment"));
        map.put("collectionParentalSkills", new FieldInfoMap.FieldInfo("collectionParentalSkills", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/collectionParentalSkills"));
        map.put("networkContribution", new FieldInfoMap.FieldInfo("networkContribution", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/networkContribution"));
        map.put("analysis", new FieldInfoMap.FieldInfo("analysis", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/analysis"));
        map.put("overallAssessment", new FieldInfoMap.FieldInfo("overallAssessment", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/overallAssessment"));
        map.put("professionalAssessment", new FieldInfoMap.FieldInfo("professionalAssessment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/professionalAssessment"));
        map.put("childOpinionTowardsSupport", new FieldInfoMap.FieldInfo("childOpinionTowardsSupport", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/childOpinionTowardsSupport"));
        map.put("familyOpinionTowardsSupport", new FieldInfoMap.FieldInfo("familyOpinionTowardsSupport", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/familyOpinionTowardsSupport"));
        map.put("targetGroup", new FieldInfoMap.FieldInfo("targetGroup", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/targetGroup"));
        // The key must match the profile URL exactly as callers look it up; a trailing slash or
        // other variation gives a different key.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/ChildAssessment", map);
    }

    private static void initCitizenActiveFlag() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Unlike ChildAssessment, subject here has 1 as its third count, matching status and code.
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("hasActiveRequest", new FieldInfoMap.FieldInfo("hasActiveRequest", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CitizenActiveFlag/hasActiveRequest"));
        map.put("hasActiveCarePlan", new FieldInfoMap.FieldInfo("hasActiveCarePlan", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CitizenActiveFlag/hasActiveCarePlan"));
        map.put("hasActiveProcedureRequest", new FieldInfoMap.FieldInfo("hasActiveProcedureRequest", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CitizenActiveFlag/hasActiveProcedureRequest"));
        map.put("hasActiveAdmissionFlag", new FieldInfoMap.FieldInfo("hasActiveAdmissionFlag", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CitizenActiveFlag/hasActiveAdmissionFlag"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CitizenActiveFlag", map);
    }

    private static void initCitizenFskSynchronizedFlag() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // isMergedWithFsk has 1 as its first count while the neighbouring timestamps have 0. This
        // is the only field of the flag's own extensions with that first count.
        map.put("isMergedWithFsk", new FieldInfoMap.FieldInfo("isMergedWithFsk", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CitizenFskSynchronizedFlag/isMergedWithFsk"));
        map.put("firstMergeTime", new FieldInfoMap.FieldInfo("firstMergeTime", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CitizenFskSynchronizedFlag/firstMergeTime"));
        map.put("lastSynchronization", new FieldInfoMap.FieldInfo("lastSynchronization", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastSynchronization"));
        map.put("lastFskUpdatedTime", new FieldInfoMap.FieldInfo("lastFskUpdatedTime", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastFskUpdatedTime"));
        // issueType and issueText have 1 as their first count inside a parent whose first count is
        // 0. They constrain only outcomes that are present.
        map.put("lastOperationOutcome.issueType", new FieldInfoMap.FieldInfo("lastOperationOutcome.issueType", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome/issueType"));
        map.put("lastOperationOutcome.issueText", new FieldInfoMap.FieldInfo("lastOperationOutcome.issueText", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome/issueText"));
        // lastOperationOutcome uses -1 as its second count where the other grouping entries use 1.
        map.put("lastOperationOutcome", new FieldInfoMap.FieldInfo("lastOperationOutcome", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CitizenFskSynchronizedFlag", map);
    }

    private static void initConcernCommunication() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // status has 0 as its first count here, unlike the other profiles, where status has 1.
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
        map.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        map.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/GenericCommunicationRequest)"}, 0, 1, 0, 1, false, null));
        map.put("statusReason", new FieldInfoMap.FieldInfo("statusReason", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ConcernCommunication/statusReason"));

        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/ConcernCommunication", map);
    }

    private static void initConcernQuestionnaireResponse() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, 1, false, null));
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        map.put("author", new FieldInfoMap.FieldInfo("author", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, null));
        map.put("authored", new FieldInfoMap.FieldInfo("authored", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("group.linkId", new FieldInfoMap.FieldInfo("group.linkId", new String[]{"string"}, 0, 1, 0, 1, false, null));
        map.put("group.group.question.linkId", new FieldInfoMap.FieldInfo("group.group.question.linkId", new String[]{"string"}, 0, 1, 0, 1, false, null));
        map.put("group.group.question.text", new FieldInfoMap.FieldInfo("group.group.question.text", new String[]{"string"}, 0, 1, 0, 1, false, null));
        // This is the only entry with true in the seventh argument, and it is the only one listing
        // several types (integer, boolean, string). The value path takes one of these choices
        // rather than a fixed type.
        map.put("group.group.question.answer.value", new FieldInfoMap.FieldInfo("group.group.question.answer.value", new String[]{"integer", "boolean", "string"}, 0, 1, 0, 1, true, null));
        // The group paths nest recursively (group, group.group, answer.group). Each level that can
        // repeat uses -1 in its second and fourth counts, while the root "group" itself has 1 in
        // both.
        map.put("group.group.question.answer.group", new FieldInfoMap.FieldInfo("group.group.question.answer.group", new String[]{"Group"}, 0, -1, 0, -1, false, null));
        map.put("group.group.question.answer", new FieldInfoMap.FieldInfo("group.group.question.answer", new String[]{"GroupQuestionAnswer"}, 0, -1, 0, -1, false, null));
        map.put("group.group.question", new FieldInfoMap.FieldInfo("group.group.question", new String[]{"GroupQuestion"}, 0, -1, 0, -1, false, null));
        map.put("group.group", new FieldInfoMap.FieldInfo("group.group", new String[]{"Group"}, 0, -1, 0, -1, false, null));
        map.put("group.question", new FieldInfoMap.FieldInfo("group.question", new String[]{"GroupQuestion"}, 0, -1, 0, -1, false, null));
        map.put("group", new FieldInfoMap.FieldInfo("group", new String[]{"Group"}, 0, 1, 0, 1, false, null));
        // reportId is the only profile-specific extension in this table; every other field here
        // belongs to the base resource.
        map.put("reportId", new FieldInfoMap.FieldInfo("reportId", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ConcernQuestionnaireResponse/reportId"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/ConcernQuestionnaireResponse", map);
    }



    private static void initConditionMapping() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        // condition accepts a reference to any of four condition profiles, so the type array holds
        // more than one entry.
        map.put("condition", new FieldInfoMap.FieldInfo("condition", new String[]{"Reference(http://curafhir.dk/p/FSIIIPreventiveCondition)", "Reference(http://curafhir.dk/p/FSIIITrainingCondition)", "Reference(http://curafhir.dk/p/FSIIIHealthCondition)", "Reference(http://curafhir.dk/p/FSIIIFunctioningCondition)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ConditionMapping/condition"));
        map.put("relatesTo", new FieldInfoMap.FieldInfo("relatesTo", new String[]{"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ConditionMapping/relatesTo"));
        // deleted has 1 as its first count, so it is listed as required alongside the two
        // references.
        map.put("deleted", new FieldInfoMap.FieldInfo("deleted", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ConditionMapping/deleted"));

        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/ConditionMapping", map);
    }

    private static void initCuraActivitiesParticipationCondition() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("verificationStatus", new FieldInfoMap.FieldInfo("verificationStatus", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("severity", new FieldInfoMap.FieldInfo("severity", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, null));
        map.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        map.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        map.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"));
        map.put("assertedDate", new FieldInfoMap.FieldInfo("assertedDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/assertedDate"));
        // previousAssessment reuses the severityWithDate extension URLs instead of
        // profile-prefixed ones. The child paths map to that extension's own sub-URLs.
        map.put("previousAssessment.severity", new FieldInfoMap.FieldInfo("previousAssessment.severity", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate/severity"));
        map.put("previousAssessment.assertedDate", new FieldInfoMap.FieldInfo("previousAssessment.assertedDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate/assertedDate"));
        map.put("previousAssessment", new FieldInfoMap.FieldInfo("previousAssessment", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate"));
        map.put("noteFromProfessional", new FieldInfoMap.FieldInfo("noteFromProfessional", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/noteFromProfessional"));
        map.put("noteFromCitizen", new FieldInfoMap.FieldInfo("noteFromCitizen", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/noteFromCitizen"));
        map.put("noteFromOthers", new FieldInfoMap.FieldInfo("noteFromOthers", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/noteFromOthers"));
        map.put("targetSeverity", new FieldInfoMap.FieldInfo("targetSeverity", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/targetSeverity"));
        map.put("assessmentCategory", new FieldInfoMap.FieldInfo("assessmentCategory", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/assessmentCategory"));
        // subThemes has -1 as its second count but 1 as its fourth, so its two pairs of counts
        // differ.
        map.put("subThemes", new FieldInfoMap.FieldInfo("subThemes", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/subThemes"));

        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraActivitiesParticipationCondition", map);
    }
}
