package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

public class CuraFieldInfoMapProvider implements FieldInfoMapService {

    /**
     * Shared by every instance, keyed by profile URL, then by field path within that profile. The
     * init methods only put into it, so it must already hold a map before any of them runs.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Builds the field table for the CuraBodySocialCondition profile and registers it under that
     * profile's URL. Running it again replaces the earlier table with an equal one.
     */
    private static void initCuraBodySocialCondition() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        
        // Each inner key matches the first constructor argument, so the key and the stored field
        // name stay in step. If a key is put twice, HashMap keeps only the last entry.
        map.put("patient",new FieldInfoMap.FieldInfo("patient",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1,1,1,false,null ));
        map.put("code",new FieldInfoMap.FieldInfo("code",new String[]{"CodeableConcept"}, 1, 1,1,1,false,null ));
        map.put("verificationStatus",new FieldInfoMap.FieldInfo("verificationStatus",new String[]{"code"}, 1, 1,1,1,false,null ));
        map.put("severity",new FieldInfoMap.FieldInfo("severity",new String[]{"CodeableConcept"}, 1, 1,0,1,false,null ));

        // Dotted keys name a sub-field of a grouped entry. The last argument extends the parent's
        // URL by one segment: here ".../x/unfinished" plus "/practitioner".
        map.put("unfinished.practitioner",new FieldInfoMap.FieldInfo("unfinished.practitioner",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1,0,1,false,"http://curafhir.dk/x/unfinished/practitioner" ));
        map.put("unfinished.date",new FieldInfoMap.FieldInfo("unfinished.date",new String[]{"dateTime"}, 1, 1,0,1,false,"http://curafhir.dk/x/unfinished/date" ));
        // A grouping entry has an empty type array because its content lives in the dotted
        // sub-field entries above. Its URL is the common prefix of theirs, so a change to one must
        // be matched in the others.
        map.put("unfinished",new FieldInfoMap.FieldInfo("unfinished",new String[]{}, 0, 1,0,1,false,"http://curafhir.dk/x/unfinished" ));

        map.put("assertedDate",new FieldInfoMap.FieldInfo("assertedDate",new String[]{"dateTime"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraBodySocialCondition/assertedDate" ));

        // Sub-fields of previousAssessment use the severityWithDate URLs, not URLs under the
        // CuraBodySocialCondition path. A group's URL comes from the shared definition it reuses,
        // not from the profile it appears in.
        map.put("previousAssessment.severity",new FieldInfoMap.FieldInfo("previousAssessment.severity",new String[]{"CodeableConcept"}, 1, 1,0,1,false,"http://curafhir.dk/x/severityWithDate/severity" ));
        map.put("previousAssessment.assertedDate",new FieldInfoMap.FieldInfo("previousAssessment.assertedDate",new String[]{"dateTime"}, 1, 1,0,1,false,"http://curafhir.dk/x/severityWithDate/assertedDate" ));
        map.put("previousAssessment",new FieldInfoMap.FieldInfo("previousAssessment",new String[]{}, 0, 1,0,1,false,"http://curafhir.dk/x/severityWithDate" ));


        map.put("noteFromProfessional",new FieldInfoMap.FieldInfo("noteFromProfessional",new String[]{"string"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraBodySocialCondition/noteFromProfessional" ));
        map.put("noteFromCitizen",new FieldInfoMap.FieldInfo("noteFromCitizen",new String[]{"string"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraBodySocialCondition/noteFromCitizen" ));
        map.put("noteFromOthers",new FieldInfoMap.FieldInfo("noteFromOthers",new String[]{"string"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraBodySocialCondition/noteFromOthers" ));

        map.put("targetSeverity",new FieldInfoMap.FieldInfo("targetSeverity",new String[]{"CodeableConcept"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraBodySocialCondition/targetSeverity" ));
        map.put("assessmentCategory",new FieldInfoMap.FieldInfo("assessmentCategory",new String[]{"CodeableConcept"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraBodySocialCondition/assessmentCategory" ));
        // Unlike the notes above, the second numeric argument is -1 here, the value this class
        // uses for the list-valued entries.
        map.put("subThemes",new FieldInfoMap.FieldInfo("subThemes",new String[]{"CodeableConcept"}, 0, -1,0,1,false,"http://curafhir.dk/x/CuraBodySocialCondition/subThemes" ));
 
        // The outer key is the profile URL, so lookups must use this exact string.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraBodySocialCondition",map);
    }

    /**
     * Builds the table for CuraBusySchedule. Both entries pass null as the last argument, the form
     * used in this class for fields that carry no extension URL.
     */
    private static void initCuraBusySchedule() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        
        map.put("actor",new FieldInfoMap.FieldInfo("actor",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1,1,1,false,null ));
        map.put("comment",new FieldInfoMap.FieldInfo("comment",new String[]{"string"}, 0, 1,0,1,false,null ));
 
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraBusySchedule",map);
    }

    /**
     * Builds the table for CuraBusySlot. Its schedule entry references the CuraBusySchedule
     * profile registered above, so the two profile URLs must stay consistent.
     */
    private static void initCuraBusySlot() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();

        map.put("schedule",new FieldInfoMap.FieldInfo("schedule",new String[]{"Reference(http://curafhir.dk/p/CuraBusySchedule)"}, 1, 1,1,1,false,null ));
        map.put("freeBusyType",new FieldInfoMap.FieldInfo("freeBusyType",new String[]{"code"}, 1, 1,1,1,false,null ));
        map.put("start",new FieldInfoMap.FieldInfo("start",new String[]{"instant"}, 1, 1,1,1,false,null ));
        map.put("end",new FieldInfoMap.FieldInfo("end",new String[]{"instant"}, 1, 1,1,1,false,null ));
        map.put("comment",new FieldInfoMap.FieldInfo("comment",new String[]{"string"}, 0, 1,0,1,false,null ));
 
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraBusySlot",map);
    }

    /**
     * Builds the table for CuraCareHomeTask. The first three entries have null URLs. Every later
     * entry has a URL under ".../x/CuraCareHomeTask/", ending in the same name as its key.
     */
    private static void initCuraCareHomeTask() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        
        // This is the one entry here with -1 in both the second and the fourth numeric positions.
        // The other list-valued entries in this table, activities and owner, put -1 only in the
        // second.
        map.put("identifier",new FieldInfoMap.FieldInfo("identifier",new String[]{"Identifier"}, 0, -1,0,-1,false,null ));
        map.put("code",new FieldInfoMap.FieldInfo("code",new String[]{"CodeableConcept"}, 1, 1,1,1,false,null ));
        map.put("subject",new FieldInfoMap.FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 0, 1,0,1,false,null ));
        
        map.put("actualStartDate",new FieldInfoMap.FieldInfo("actualStartDate",new String[]{"dateTime"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/actualStartDate" ));
        map.put("actualEndDate",new FieldInfoMap.FieldInfo("actualEndDate",new String[]{"dateTime"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/actualEndDate" ));
        map.put("taskStatus",new FieldInfoMap.FieldInfo("taskStatus",new String[]{"code"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/taskStatus" ));
        map.put("comment",new FieldInfoMap.FieldInfo("comment",new String[]{"string"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/comment" ));

        map.put("originalStartDate",new FieldInfoMap.FieldInfo("originalStartDate",new String[]{"dateTime"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/originalStartDate" ));
        map.put("originalEndDate",new FieldInfoMap.FieldInfo("originalEndDate",new String[]{"dateTime"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/originalEndDate" ));

        map.put("procedureRequest",new FieldInfoMap.FieldInfo("procedureRequest",new String[]{"Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/procedureRequest" ));
        map.put("delegated",new FieldInfoMap.FieldInfo("delegated",new String[]{"boolean"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/delegated" ));
        // ---------------------- Competency ---------------------------------
        map.put("minimumCompetency",new FieldInfoMap.FieldInfo("minimumCompetency",new String[]{"code"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/minimumCompetency" ));
        map.put("competency",new FieldInfoMap.FieldInfo("competency",new String[]{"code"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/competency" ));
        map.put("performer",new FieldInfoMap.FieldInfo("performer",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/performer" ));

        map.put("performedDate",new FieldInfoMap.FieldInfo("performedDate",new String[]{"dateTime"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/performedDate" ));
        map.put("everyDayTask",new FieldInfoMap.FieldInfo("everyDayTask",new String[]{"boolean"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/everyDayTask" ));

        map.put("supplier",new FieldInfoMap.FieldInfo("supplier",new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/supplier" ));
        map.put("reasonNotPerformed",new FieldInfoMap.FieldInfo("reasonNotPerformed",new String[]{"Coding"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/reasonNotPerformed" ));

        map.put("kind",new FieldInfoMap.FieldInfo("kind",new String[]{"code"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/kind" ));
        map.put("activities",new FieldInfoMap.FieldInfo("activities",new String[]{"Coding"}, 0, -1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/activities" ));
        map.put("duration",new FieldInfoMap.FieldInfo("duration",new String[]{"integer"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/duration" ));
        // The key is the singular "owner", but this entry takes the list form, while previousOwner
        // below is single-valued.
        map.put("owner",new FieldInfoMap.FieldInfo("owner",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, -1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/owner" ));
        map.put("previousOwner",new FieldInfoMap.FieldInfo("previousOwner",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/previousOwner" ));
        map.put("meetingForm",new FieldInfoMap.FieldInfo("meetingForm",new String[]{"code"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/meetingForm" ));
        map.put("videoMeetingLink",new FieldInfoMap.FieldInfo("videoMeetingLink",new String[]{"string"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/videoMeetingLink" ));

        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraCareHomeTask",map);
    }

    /**
     * Builds the table for CuraCarePlan. Entries with null URLs come first, followed by entries
     * whose URLs name the field.
     */
    private static void initCuraCarePlan() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        
       
        map.put("subject",new FieldInfoMap.FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1,0,1,false,null ));
        map.put("status",new FieldInfoMap.FieldInfo("status",new String[]{"code"}, 1, 1,1,1,false,null ));

        // The period sub-fields carry null URLs, and so does their parent entry below. This group
        // is therefore not tied to an extension URL, unlike delayedStart and
        // activityConfigurations.
        map.put("period.start",new FieldInfoMap.FieldInfo("period.start",new String[]{"dateTime"}, 0, 1,0,1,false,null ));
        map.put("period.end",new FieldInfoMap.FieldInfo("period.end",new String[]{"dateTime"}, 0, 1,0,1,false,null ));
        // Unlike the other grouping entries, period declares a type ("Period") instead of an empty
        // array, and its first numeric argument is 1 rather than 0.
        map.put("period",new FieldInfoMap.FieldInfo("period",new String[]{"Period"}, 1, 1,0,1,false,null ));

        map.put("description",new FieldInfoMap.FieldInfo("description",new String[]{"string"}, 0, 1,0,1,false,null ));

        map.put("name",new FieldInfoMap.FieldInfo("name",new String[]{"string"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/name" ));
        map.put("paragraph",new FieldInfoMap.FieldInfo("paragraph",new String[]{"string"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/paragraph" ));
        map.put("referredFrom",new FieldInfoMap.FieldInfo("referredFrom",new String[]{"string"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/referredFrom" ));

        // These sub-fields live under the CuraDelayedReason URL, not under CuraCarePlan. Their
        // first numeric argument is 1 while the parent's is 0.
        map.put("delayedStart.earliestStartDate",new FieldInfoMap.FieldInfo("delayedStart.earliestStartDate",new String[]{"date"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraDelayedReason/earliestStartDate" ));
        map.put("delayedStart.delayedReason",new FieldInfoMap.FieldInfo("delayedStart.delayedReason",new String[]{"Coding"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraDelayedReason/delayedReason" ));
        // Grouping entry for delayedStart. Its URL is the prefix of both sub-field URLs above.
        map.put("delayedStart",new FieldInfoMap.FieldInfo("delayedStart",new String[]{}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraDelayedReason" ));

        map.put("supplier",new FieldInfoMap.FieldInfo("supplier",new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/supplier" ));
        map.put("remark",new FieldInfoMap.FieldInfo("remark",new String[]{"string"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/remark" ));
        map.put("reasonCompleted",new FieldInfoMap.FieldInfo("reasonCompleted",new String[]{"CodeableConcept"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/reasonCompleted" ));

        map.put("activityConfigurations.activityType",new FieldInfoMap.FieldInfo("activityConfigurations.activityType",new String[]{"Coding"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraPathwayActivityConfiguration/activityType" ));
        map.put("activityConfigurations.variant",new FieldInfoMap.FieldInfo("activityConfigurations.variant",new String[]{"string"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraPathwayActivityConfiguration/variant" ));
        // A grouping entry in list form (-1 in the second position). Its sub-fields share the
        // CuraPathwayActivityConfiguration prefix, so each element of the list holds an
        // activityType and a variant.
        map.put("activityConfigurations",new FieldInfoMap.FieldInfo("activityConfigurations",new String[]{}, 0, -1,0,1,false,"http://curafhir.dk/x/CuraPathwayActivityConfiguration" ));
        map.put("caseType",new FieldInfoMap.FieldInfo("caseType",new String[]{"string"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/caseType" ));

        // informationAboutTransportation
        map.put("transportationRightAllowed",new FieldInfoMap.FieldInfo("transportationRightAllowed",new String[]{"boolean"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/transportationRightAllowed" ));
        map.put("transportationRight",new FieldInfoMap.FieldInfo("transportationRight",new String[]{"boolean"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/transportationRight" ));
        map.put("transportationPickup",new FieldInfoMap.FieldInfo("transportationPickup",new String[]{"Coding"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/transportationPickup" ));
        map.put("transportationProvider",new FieldInfoMap.FieldInfo("transportationProvider",new String[]{"Coding"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/transportationProvider" ));
        map.put("transportationArrangementDirections",new FieldInfoMap.FieldInfo("transportationArrangementDirections",new String[]{"Coding"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/transportationArrangementDirections" ));
        // Despite the comment naming this block, every entry in it is a separate key at the top
        // level. None of them is a dotted sub-field of informationAboutTransportation.
        map.put("informationAboutTransportation",new FieldInfoMap.FieldInfo("informationAboutTransportation",new String[]{"Coding"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/informationAboutTransportation" ));
        map.put("transportationComment",new FieldInfoMap.FieldInfo("transportationComment",new String[]{"string"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/transportationComment" ));

        map.put("followUpDate",new FieldInfoMap.FieldInfo("followUpDate",new String[]{"dateTime"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/followUpDate" ));
        map.put("responsibleFollowupOrganization",new FieldInfoMap.FieldInfo("responsibleFollowupOrganization",new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/responsibleFollowupOrganization" ));

        // The key, the referenced profile and the URL all end in "2" and have to change together.
        map.put("deliveryInstructions2",new FieldInfoMap.FieldInfo("deliveryInstructions2",new String[]{"Reference(http://curafhir.dk/p/DeliveryInstructions2)"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/deliveryInstructions2" ));

        map.put("citizenFacedName",new FieldInfoMap.FieldInfo("citizenFacedName",new String[]{"string"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/citizenFacedName" ));

        // Registers the CuraCarePlan table. As in the other init methods, this put replaces any
        // table already stored under the same profile URL.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraCarePlan",map);
    }

}
