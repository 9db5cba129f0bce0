package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides the field-info maps of the resource profiles. Each private initializer builds the
 * field-info map for one resource profile and stores it in the shared static map, keyed by the
 * profile URL.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {
    /**
     * Holds one field-info map per resource profile, keyed by profile URL. It must be assigned a
     * map before any initializer runs, because each initializer calls map.put on it directly. A
     * second run of an initializer replaces that profile's entry with a freshly built map.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Builds the OrganizationalTaskTemplate profile. Every key equals the first argument of its
     * FieldInfo, so renaming a field means changing both strings together. Dotted keys such as
     * "taskTiming.startTime" name a field nested under "taskTiming".
     */
    private static void initOrganizationalTaskTemplate() {
        Map<String, FieldInfoMap.FieldInfo> orgTaskMap = new HashMap<>();
        // Across all profiles, "code" is the only entry whose third number is 1 and whose URL is
        // null. Keep that pattern when adding a profile.
        orgTaskMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        orgTaskMap.put("title", new FieldInfoMap.FieldInfo("title", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/title"));
        orgTaskMap.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/description"));
        orgTaskMap.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/startDate"));
        orgTaskMap.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/endDate"));
        orgTaskMap.put("requester", new FieldInfoMap.FieldInfo("requester", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/requester"));
        orgTaskMap.put("for", new FieldInfoMap.FieldInfo("for", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/for"));
        orgTaskMap.put("taskTiming.startTime", new FieldInfoMap.FieldInfo("taskTiming.startTime", new String[]{"time"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/startTime"));
        orgTaskMap.put("taskTiming.endTime", new FieldInfoMap.FieldInfo("taskTiming.endTime", new String[]{"time"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/endTime"));
        orgTaskMap.put("taskTiming.repeat", new FieldInfoMap.FieldInfo("taskTiming.repeat", new String[]{"integer"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/repeat"));
        orgTaskMap.put("taskTiming.repeatUnit", new FieldInfoMap.FieldInfo("taskTiming.repeatUnit", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/repeatUnit"));
        // The only entry in this profile whose second number is above 1, so weekDays can hold up
        // to 7 values.
        orgTaskMap.put("taskTiming.weekDays", new FieldInfoMap.FieldInfo("taskTiming.weekDays", new String[]{"code"}, 0, 7, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/weekDays"));
        // The parent "taskTiming" has an empty type array, unlike its children. Putting it after
        // the children has no effect on lookups, since a HashMap does not keep insertion order.
        orgTaskMap.put("taskTiming", new FieldInfoMap.FieldInfo("taskTiming", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming"));
        // Keyed by the "/p/" profile URL. Field URLs use the separate "/x/" path with the profile
        // name as their first segment.
        map.put("http://curafhir.dk/p/OrganizationalTaskTemplate", orgTaskMap);
    }

    /**
     * Builds the PotentialProblems profile. "code" and "subject" carry null URLs, while the other
     * fields each have their own "/x/PotentialProblems/" URL.
     */
    private static void initPotentialProblems() {
        Map<String, FieldInfoMap.FieldInfo> potentialProblemsMap = new HashMap<>();

        potentialProblemsMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        potentialProblemsMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        potentialProblemsMap.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/PotentialProblems/description"));
        potentialProblemsMap.put("isActive", new FieldInfoMap.FieldInfo("isActive", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/PotentialProblems/isActive"));
        potentialProblemsMap.put("area", new FieldInfoMap.FieldInfo("area", new String[]{"Reference(http://curafhir.dk/p/CuraHealthConditionGroup)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/PotentialProblems/area"));

        map.put("http://curafhir.dk/p/PotentialProblems", potentialProblemsMap);
    }

    /**
     * Builds the RecordAccess profile with just three fields.
     */
    private static void initRecordAccess() {
        Map<String, FieldInfoMap.FieldInfo> recordAccessMap = new HashMap<>();

        recordAccessMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        recordAccessMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        // Uses -1 as the second number, as the repeatable-looking fields elsewhere do (categories,
        // activityTypes, methodSituation). Any code reading this value has to handle -1 rather
        // than treat it as a plain count.
        recordAccessMap.put("attachments", new FieldInfoMap.FieldInfo("attachments", new String[]{"Attachment"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/RecordAccess/attachments"));

        map.put("http://curafhir.dk/p/RecordAccess", recordAccessMap);
    }

    /**
     * Builds the RecordAccessUsage profile. Here "created" and the two reportPeriod children also
     * carry null URLs, so a null URL is not limited to "code" and "subject".
     */
    private static void initRecordAccessUsage() {
        Map<String, FieldInfoMap.FieldInfo> recordAccessUsageMap = new HashMap<>();

        recordAccessUsageMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        recordAccessUsageMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        recordAccessUsageMap.put("created", new FieldInfoMap.FieldInfo("created", new String[]{"date"}, 1, 1, 0, 1, false, null));
        // The reportPeriod children have null URLs, while their parent "reportPeriod" on the next
        // lines has a URL. A lookup by URL finds only the parent.
        recordAccessUsageMap.put("reportPeriod.start", new FieldInfoMap.FieldInfo("reportPeriod.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        recordAccessUsageMap.put("reportPeriod.end", new FieldInfoMap.FieldInfo("reportPeriod.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // Unlike the other parent entries, which have empty type arrays, this parent has the type
        // "Period".
        recordAccessUsageMap.put("reportPeriod", new FieldInfoMap.FieldInfo("reportPeriod", new String[]{"Period"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/reportPeriod"));
        // One of the entries with several types: performer may reference a practitioner, a citizen
        // or a related person. The order of the array is kept as written.
        recordAccessUsageMap.put("performer", new FieldInfoMap.FieldInfo("performer", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/performer"));
        recordAccessUsageMap.put("practitionerRole", new FieldInfoMap.FieldInfo("practitionerRole", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/practitionerRole"));
        recordAccessUsageMap.put("practitionerLoginOrganization", new FieldInfoMap.FieldInfo("practitionerLoginOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/practitionerLoginOrganization"));
        recordAccessUsageMap.put("purpose", new FieldInfoMap.FieldInfo("purpose", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/purpose"));
        recordAccessUsageMap.put("case", new FieldInfoMap.FieldInfo("case", new String[]{"Reference(http://curafhir.dk/p/CuraCase)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/case"));
        recordAccessUsageMap.put("isExternalCommunication", new FieldInfoMap.FieldInfo("isExternalCommunication", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/isExternalCommunication"));
        recordAccessUsageMap.put("categories", new FieldInfoMap.FieldInfo("categories", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/categories"));
        recordAccessUsageMap.put("activityTypes", new FieldInfoMap.FieldInfo("activityTypes", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/activityTypes"));
        recordAccessUsageMap.put("observationTypes", new FieldInfoMap.FieldInfo("observationTypes", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/observationTypes"));
        recordAccessUsageMap.put("latestOnly", new FieldInfoMap.FieldInfo("latestOnly", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/latestOnly"));

        map.put("http://curafhir.dk/p/RecordAccessUsage", recordAccessUsageMap);
    }

    /**
     * Builds the RehabilitationPlanMapping profile.
     */
    private static void initRehabilitationPlanMapping() {
        Map<String, FieldInfoMap.FieldInfo> rehabilitationPlanMappingMap = new HashMap<>();

        rehabilitationPlanMappingMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        rehabilitationPlanMappingMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        rehabilitationPlanMappingMap.put("rehabilitationPlan", new FieldInfoMap.FieldInfo("rehabilitationPlan", new String[]{"Reference(http://curafhir.dk/p/CuraRehabilitationPlan)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RehabilitationPlanMapping/rehabilitationPlan"));
        // relatesTo accepts either of two reference types, but still only one value.
        rehabilitationPlanMappingMap.put("relatesTo", new FieldInfoMap.FieldInfo("relatesTo", new String[]{"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)", "Reference(http://curafhir.dk/p/CuraCarePlan)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RehabilitationPlanMapping/relatesTo"));
        rehabilitationPlanMappingMap.put("isActive", new FieldInfoMap.FieldInfo("isActive", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RehabilitationPlanMapping/isActive"));

        map.put("http://curafhir.dk/p/RehabilitationPlanMapping", rehabilitationPlanMappingMap);
    }

    /**
     * Builds the RiskBehaviourAssessment profile. It has two parallel nested groups,
     * methodSituationAssessment and manualSituationAssessment, each with situation, assessment and
     * primary children.
     */
    private static void initRiskBehaviourAssessment() {
        Map<String, FieldInfoMap.FieldInfo> riskBehaviourAssessmentMap = new HashMap<>();
        riskBehaviourAssessmentMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        riskBehaviourAssessmentMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        riskBehaviourAssessmentMap.put("assessmentDate", new FieldInfoMap.FieldInfo("assessmentDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/assessmentDate"));
        riskBehaviourAssessmentMap.put("riskBehaviourProfile", new FieldInfoMap.FieldInfo("riskBehaviourProfile", new String[]{"Reference(http://curafhir.dk/p/RiskBehaviourProfile)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/riskBehaviourProfile"));
        riskBehaviourAssessmentMap.put("generalBehaviourAssessment", new FieldInfoMap.FieldInfo("generalBehaviourAssessment", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/generalBehaviourAssessment"));
        riskBehaviourAssessmentMap.put("generalBehaviourAssessmentPrimary", new FieldInfoMap.FieldInfo("generalBehaviourAssessmentPrimary", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/generalBehaviourAssessmentPrimary"));
        // The method variant types "situation" as Coding, while the manual variant types it as
        // string. Keep the two groups distinct when editing either one.
        riskBehaviourAssessmentMap.put("methodSituationAssessment.situation", new FieldInfoMap.FieldInfo("methodSituationAssessment.situation", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/situation"));
        riskBehaviourAssessmentMap.put("methodSituationAssessment.assessment", new FieldInfoMap.FieldInfo("methodSituationAssessment.assessment", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/assessment"));
        riskBehaviourAssessmentMap.put("methodSituationAssessment.primary", new FieldInfoMap.FieldInfo("methodSituationAssessment.primary", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/primary"));
        // Each group parent has an empty type array and -1 as its second number. Its children all
        // have 1, 1 as their first two numbers.
        riskBehaviourAssessmentMap.put("methodSituationAssessment", new FieldInfoMap.FieldInfo("methodSituationAssessment", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment"));
        riskBehaviourAssessmentMap.put("manualSituationAssessment.situation", new FieldInfoMap.FieldInfo("manualSituationAssessment.situation", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/situation"));
        riskBehaviourAssessmentMap.put("manualSituationAssessment.assessment", new FieldInfoMap.FieldInfo("manualSituationAssessment.assessment", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/assessment"));
        riskBehaviourAssessmentMap.put("manualSituationAssessment.primary", new FieldInfoMap.FieldInfo("manualSituationAssessment.primary", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/primary"));
        riskBehaviourAssessmentMap.put("manualSituationAssessment", new FieldInfoMap.FieldInfo("manualSituationAssessment", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment"));
        riskBehaviourAssessmentMap.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/comment"));
        map.put("http://curafhir.dk/p/RiskBehaviourAssessment", riskBehaviourAssessmentMap);
    }

    /**
     * Builds the RiskBehaviourProfile profile. Nesting here goes three levels deep, for example
     * "generalBehaviour.greenBehaviour.signs".
     */
    private static void initRiskBehaviourProfile() {
        Map<String, FieldInfoMap.FieldInfo> riskBehaviourProfileMap = new HashMap<>();
        riskBehaviourProfileMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        riskBehaviourProfileMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        riskBehaviourProfileMap.put("organization", new FieldInfoMap.FieldInfo("organization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourProfile/organization"));
        riskBehaviourProfileMap.put("validFrom", new FieldInfoMap.FieldInfo("validFrom", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourProfile/validFrom"));
        riskBehaviourProfileMap.put("followUpDate", new FieldInfoMap.FieldInfo("followUpDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourProfile/followUpDate"));
        riskBehaviourProfileMap.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourProfile/endDate"));
        // The generalBehaviour subtree takes its URLs from the "/x/RiskBehaviourSet/" path, not
        // "/x/RiskBehaviourProfile/". The keys and the URLs therefore do not share a prefix.
        riskBehaviourProfileMap.put("generalBehaviour.greenBehaviour.signs", new FieldInfoMap.FieldInfo("generalBehaviour.greenBehaviour.signs", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet/greenBehaviour/signs"));
        riskBehaviourProfileMap.put("generalBehaviour.greenBehaviour.actions", new FieldInfoMap.FieldInfo("generalBehaviour.greenBehaviour.actions", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet/greenBehaviour/actions"));
        riskBehaviourProfileMap.put("generalBehaviour.greenBehaviour", new FieldInfoMap.FieldInfo("generalBehaviour.greenBehaviour", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet/greenBehaviour"));
        riskBehaviourProfileMap.put("generalBehaviour.yellowBehaviour.signs", new FieldInfoMap.FieldInfo("generalBehaviour.yellowBehaviour.signs", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour/signs"));
        riskBehaviourProfileMap.put("generalBehaviour.yellowBehaviour.actions", new FieldInfoMap.FieldInfo("generalBehaviour.yellowBehaviour.actions", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour/actions"));
        riskBehaviourProfileMap.put("generalBehaviour.yellowBehaviour", new FieldInfoMap.FieldInfo("generalBehaviour.yellowBehaviour", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour"));
        riskBehaviourProfileMap.put("generalBehaviour.redBehaviour.signs", new FieldInfoMap.FieldInfo("generalBehaviour.redBehaviour.signs", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet/redBehaviour/signs"));
        riskBehaviourProfileMap.put("generalBehaviour.redBehaviour.actions", new FieldInfoMap.FieldInfo("generalBehaviour.redBehaviour.actions", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet/redBehaviour/actions"));
        riskBehaviourProfileMap.put("generalBehaviour.redBehaviour", new FieldInfoMap.FieldInfo("generalBehaviour.redBehaviour", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet/redBehaviour"));
        // The generalBehaviour parent's URL is the bare RiskBehaviourSet URL. The "behaviours"
        // entries under methodSituation and manualSituation use this same URL, so one URL maps to
        // three keys in this profile. A reverse lookup from URL to key is not unique.
        riskBehaviourProfileMap.put("generalBehaviour", new FieldInfoMap.FieldInfo("generalBehaviour", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet"));
        riskBehaviourProfileMap.put("assessmentMethod.method", new FieldInfoMap.FieldInfo("assessmentMethod.method", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/method"));
        riskBehaviourProfileMap.put("assessmentMethod.methodSituation.situation", new FieldInfoMap.FieldInfo("assessmentMethod.methodSituation.situation", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/methodSituation/situation"));
        // Shares the RiskBehaviourSet URL with generalBehaviour and manualSituation.behaviours,
        // and, like them, has an empty type array.
        riskBehaviourProfileMap.put("assessmentMethod.methodSituation.behaviours", new FieldInfoMap.FieldInfo("assessmentMethod.methodSituation.behaviours", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet"));
        riskBehaviourProfileMap.put("assessmentMethod.methodSituation", new FieldInfoMap.FieldInfo("assessmentMethod.methodSituation", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/methodSituation"));
        riskBehaviourProfileMap.put("assessmentMethod", new FieldInfoMap.FieldInfo("assessmentMethod", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod"));
        // The manual variant types "situation" as string, while methodSituation types it as
        // Coding, matching the split in the assessment profile.
        riskBehaviourProfileMap.put("manualSituation.situation", new FieldInfoMap.FieldInfo("manualSituation.situation", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourProfile/manualSituation/situation"));
        riskBehaviourProfileMap.put("manualSituation.behaviours", new FieldInfoMap.FieldInfo("manualSituation.behaviours", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet"));
        riskBehaviourProfileMap.put("manualSituation", new FieldInfoMap.FieldInfo("manualSituation", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourProfile/manualSituation"));
        // This is the last initializer. No profile appears twice among the shown URLs, so no
        // initializer overwrites another's entry.
        map.put("http://curafhir.dk/p/RiskBehaviourProfile", riskBehaviourProfileMap);
    }
}
