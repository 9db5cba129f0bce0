package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies field information maps for Cura resources. The field maps for the group session,
 * health condition, health condition group and health goal resources are built here and stored
 * in the shared static map, keyed by profile URL.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

    /**
     * Shared by every instance and keyed by profile URL, with one field map per profile. It must
     * be assigned before any init method runs, because put on a null reference throws
     * NullPointerException. Running an init method again replaces that profile's whole field map.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Builds the field map for the group session profile. Each key equals the first constructor
     * argument of its FieldInfo, and dotted keys such as "serviceType.type" name a child of the
     * entry keyed by the part before the dot. HashMap keeps no insertion order, so listing
     * children before their parent carries no meaning here.
     */
    private static void initCuraGroupSession(){
    	Map<String, FieldInfoMap.FieldInfo>  groupsession = new HashMap<>();
    	// HashMap.put replaces an existing entry, so a key repeated further down would silently
    	// override this one. Keep keys unique within each profile map.
    	groupsession.put("providedBy", new FieldInfoMap.FieldInfo("providedBy", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, null));
    	groupsession.put("serviceCategory", new FieldInfoMap.FieldInfo("serviceCategory", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
    	groupsession.put("serviceType.type", new FieldInfoMap.FieldInfo("serviceType.type", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
    	groupsession.put("serviceType.specialty", new FieldInfoMap.FieldInfo("serviceType.specialty", new String[]{"CodeableConcept"}, 0, -1, 0, -1, false, null));
    	groupsession.put("serviceType", new FieldInfoMap.FieldInfo("serviceType", new String[]{"ServiceType"}, 1, 1, 0, -1, false, null));
    	groupsession.put("location", new FieldInfoMap.FieldInfo("location", new String[]{"Reference(http://curafhir.dk/p/CuraLocation)"}, 1, 1, 1, 1, false, null));
    	groupsession.put("serviceName", new FieldInfoMap.FieldInfo("serviceName", new String[]{"string"}, 0, 1, 0, 1, false, null));
    	groupsession.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, null));
    	groupsession.put("extraDetails", new FieldInfoMap.FieldInfo("extraDetails", new String[]{"string"}, 0, 1, 0, 1, false, null));
    	groupsession.put("characteristic", new FieldInfoMap.FieldInfo("characteristic", new String[]{"CodeableConcept"}, 0, -1, 0, -1, false, null));
    	groupsession.put("availableTime.daysOfWeek", new FieldInfoMap.FieldInfo("availableTime.daysOfWeek", new String[]{"code"}, 0, -1, 0, -1, false, null));
    	groupsession.put("availableTime.allDay", new FieldInfoMap.FieldInfo("availableTime.allDay", new String[]{"boolean"}, 0, 1, 0, 1, false, null));
    	groupsession.put("availableTime.availableStartTime", new FieldInfoMap.FieldInfo("availableTime.availableStartTime", new String[]{"time"}, 0, 1, 0, 1, false, null));
    	groupsession.put("availableTime.availableEndTime", new FieldInfoMap.FieldInfo("availableTime.availableEndTime", new String[]{"time"}, 0, 1, 0, 1, false, null));
    	groupsession.put("availableTime", new FieldInfoMap.FieldInfo("availableTime", new String[]{"AvailableTime"}, 0, -1, 0, -1, false, null));
    	groupsession.put("availabilityExceptions", new FieldInfoMap.FieldInfo("availabilityExceptions", new String[]{"string"}, 0, 1, 0, 1, false, null));
    	// From here on, the last constructor argument is a URL under the curafhir.dk "x" path. The
    	// entries above pass null there instead.
    	groupsession.put("maxParticipants", new FieldInfoMap.FieldInfo("maxParticipants", new String[]{"integer"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraGroupSession/maxParticipants"));
    	groupsession.put("noFixedTime", new FieldInfoMap.FieldInfo("noFixedTime", new String[]{"boolean"}, 1, 1,0, 1, false, "http://curafhir.dk/x/CuraGroupSession/noFixedTime"));
    	groupsession.put("prolongPossibility", new FieldInfoMap.FieldInfo("prolongPossibility", new String[]{"boolean"}, 1, 1,0, 1, false, "http://curafhir.dk/x/CuraGroupSession/prolongPossibility"));
    	groupsession.put("reasonCancelled", new FieldInfoMap.FieldInfo("reasonCancelled", new String[]{"Coding"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraGroupSession/reasonCancelled"));
    	groupsession.put("variant", new FieldInfoMap.FieldInfo("variant", new String[]{"string"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraGroupSession/variant"));
    	groupsession.put("practitioners", new FieldInfoMap.FieldInfo("practitioners", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, -1,0, 1, false, "http://curafhir.dk/x/CuraGroupSession/practitioners"));
    	groupsession.put("devices", new FieldInfoMap.FieldInfo("devices", new String[]{"Reference(http://curafhir.dk/p/CuraDevice)"}, 0, -1,0, 1, false, "http://curafhir.dk/x/CuraGroupSession/devices"));
    	groupsession.put("meetingForm", new FieldInfoMap.FieldInfo("meetingForm", new String[]{"code"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraGroupSession/meetingForm"));
    	groupsession.put("videoMeetingLink", new FieldInfoMap.FieldInfo("videoMeetingLink", new String[]{"string"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraGroupSession/videoMeetingLink"));

    	// The timeScheduleDef entries form three nested levels, and each child key repeats its
    	// parent's full dotted path. The URL segments follow the same path with slashes in place
    	// of dots.
    	groupsession.put("timeScheduleDef.startDate", new FieldInfoMap.FieldInfo("timeScheduleDef.startDate", new String[]{"dateTime"}, 0, 1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef/startDate"));
    	groupsession.put("timeScheduleDef.endDate", new FieldInfoMap.FieldInfo("timeScheduleDef.endDate", new String[]{"dateTime"}, 0, 1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef/endDate"));
    	groupsession.put("timeScheduleDef.useHolidays", new FieldInfoMap.FieldInfo("timeScheduleDef.useHolidays", new String[]{"boolean"}, 1, 1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef/useHolidays"));

    	groupsession.put("timeScheduleDef.timeFrequencyDef.initialOffset", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.initialOffset", new String[]{"integer"}, 1, 1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/initialOffset"));
    	groupsession.put("timeScheduleDef.timeFrequencyDef.frequency", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.frequency", new String[]{"integer"}, 1, 1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/frequency"));

    	groupsession.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", new String[]{"time"}, 1, 1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/startTime"));
    	groupsession.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", new String[]{"time"}, 1, 1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/endTime"));
    	groupsession.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", new String[]{"code"}, 1, 1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/dayOfWeek"));

    	// Group entries that only hold children pass an empty type array rather than null. Code
    	// that iterates the types of such an entry gets no elements instead of an exception.
    	groupsession.put("timeScheduleDef.timeFrequencyDef.timeBlockDef", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef", new String[]{}, 1, -1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef"));
    	groupsession.put("timeScheduleDef.timeFrequencyDef", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef", new String[]{}, 1, -1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef"));
    	groupsession.put("timeScheduleDef", new FieldInfoMap.FieldInfo("timeScheduleDef", new String[]{}, 1, 1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef"));

    	// Registering the map under the profile URL makes it the lookup key, so the string must
    	// match the profile URL exactly as callers use it.
    	map.put("http://curafhir.dk/p/CuraGroupSession", groupsession);
    }
    /**
     * Builds the field map for the health condition profile and registers it under its profile
     * URL.
     */
    private static void initCuraHealthCondition(){
    	Map<String, FieldInfoMap.FieldInfo>  healthcondition = new HashMap<>();
        healthcondition.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1,1, 1, false, null));
        healthcondition.put("dateRecorded", new FieldInfoMap.FieldInfo("dateRecorded", new String[]{"date"}, 1, 1,0, 1, false, null));
        healthcondition.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1,1, 1, false, null));
        healthcondition.put("verificationStatus", new FieldInfoMap.FieldInfo("verificationStatus", new String[]{"code"}, 1, 1,1, 1, false, null));
        healthcondition.put("severity", new FieldInfoMap.FieldInfo("severity", new String[]{"CodeableConcept"}, 1, 1,0, 1, false, null));
        // This entry and "abatement" are the only ones in this profile that pass true for the
        // boolean argument.
        healthcondition.put("onset", new FieldInfoMap.FieldInfo("onset", new String[]{"dateTime"}, 0, 1,0, 1, true, null));
        healthcondition.put("abatement", new FieldInfoMap.FieldInfo("abatement", new String[]{"dateTime"}, 0, 1,0, 1, true, null));
        healthcondition.put("notes", new FieldInfoMap.FieldInfo("notes", new String[]{"string"}, 1, 1,0, 1, false, null));
        healthcondition.put("cause", new FieldInfoMap.FieldInfo("cause", new String[]{"CodeableConcept"}, 0, 1,0, 1, false, "http://curafhir.dk/x/cause"));
        // The "unfinished" and "diagnoses" groups are keyed the same way as the nested group
        // session entries: a parent entry with an empty type array plus one dotted entry per
        // child.
        healthcondition.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1,0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        healthcondition.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1,0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        // The same three "unfinished" keys and URLs appear in the health condition group and
        // health goal maps. Each profile builds its own FieldInfo objects, so changing one
        // profile's entries leaves the others untouched.
        healthcondition.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1,0, 1, false, "http://curafhir.dk/x/unfinished"));
        healthcondition.put("diagnoses.code", new FieldInfoMap.FieldInfo("diagnoses.code", new String[]{"CodeableConcept"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/code"));
        healthcondition.put("diagnoses.source", new FieldInfoMap.FieldInfo("diagnoses.source", new String[]{"string"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/source"));
        healthcondition.put("diagnoses.status", new FieldInfoMap.FieldInfo("diagnoses.status", new String[]{"code"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/status"));
        healthcondition.put("diagnoses.dateRecorded", new FieldInfoMap.FieldInfo("diagnoses.dateRecorded", new String[]{"dateTime"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded"));
        healthcondition.put("diagnoses.endDate", new FieldInfoMap.FieldInfo("diagnoses.endDate", new String[]{"dateTime"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/endDate"));
        // Unlike its children, the "diagnoses" URL uses the CuraDiagnosisReason path segment
        // directly, with no extra level for the group.
        healthcondition.put("diagnoses", new FieldInfoMap.FieldInfo("diagnoses", new String[]{}, 0, -1,0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason"));
        healthcondition.put("causedByFunctioningCondition", new FieldInfoMap.FieldInfo("causedByFunctioningCondition", new String[]{"code"}, 0, -1,0, 1, false, "http://curafhir.dk/x/CuraHealthCondition/causedByFunctioningCondition"));
        healthcondition.put("causedByHealthCondition", new FieldInfoMap.FieldInfo("causedByHealthCondition", new String[]{"code"}, 0, -1,0, 1, false, "http://curafhir.dk/x/CuraHealthCondition/causedByHealthCondition"));
        map.put("http://curafhir.dk/p/CuraHealthCondition", healthcondition);
    }
    /**
     * Builds the field map for the health condition group profile. Its first four keys match those
     * of the health condition map, but the "dateRecorded" entry differs in its third argument: 0
     * here, 1 there.
     */
    private static void initCuraHealthConditionGroup(){
    	Map<String, FieldInfoMap.FieldInfo>  healthconditiongroup = new HashMap<>();
        healthconditiongroup.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1,1, 1, false, null));
        healthconditiongroup.put("dateRecorded", new FieldInfoMap.FieldInfo("dateRecorded", new String[]{"date"}, 0, 1,0, 1, false, null));
        healthconditiongroup.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1,1, 1, false, null));
        healthconditiongroup.put("verificationStatus", new FieldInfoMap.FieldInfo("verificationStatus", new String[]{"code"}, 1, 1,1, 1, false, null));
        healthconditiongroup.put("isRelevant", new FieldInfoMap.FieldInfo("isRelevant", new String[]{"boolean"}, 1, 1,0, 1, false, "http://curafhir.dk/x/isRelevant"));
        healthconditiongroup.put("statusReasonText", new FieldInfoMap.FieldInfo("statusReasonText", new String[]{"string"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraHealthConditionGroup/statusReasonText"));
        // Health goal stores followupDate and responsibleFollowupOrganization as flat keys. Here
        // they sit under the "followUp" parent, so lookups must use the dotted names.
        healthconditiongroup.put("followUp.responsibleFollowupOrganization", new FieldInfoMap.FieldInfo("followUp.responsibleFollowupOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1,0, 1, false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"));
        healthconditiongroup.put("followUp.followupDate", new FieldInfoMap.FieldInfo("followUp.followupDate", new String[]{"date"}, 1, 1,0, 1, false, "http://curafhir.dk/x/followUp/followupDate"));
        healthconditiongroup.put("followUp", new FieldInfoMap.FieldInfo("followUp", new String[]{}, 0, 1,0, 1, false, "http://curafhir.dk/x/followUp"));
        healthconditiongroup.put("citizenWish", new FieldInfoMap.FieldInfo("citizenWish", new String[]{"string"}, 0, 1,0, 1, false, "http://curafhir.dk/x/citizenWish"));
        healthconditiongroup.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1,0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        healthconditiongroup.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1,0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        healthconditiongroup.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1,0, 1, false, "http://curafhir.dk/x/unfinished"));
        healthconditiongroup.put("isActive", new FieldInfoMap.FieldInfo("isActive", new String[]{"boolean"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraHealthConditionGroup/isActive"));
        map.put("http://curafhir.dk/p/CuraHealthConditionGroup", healthconditiongroup);
    }
    /**
     * Builds the field map for the health goal profile. Its "subject" key plays the role that
     * "patient" has in the two health condition maps and references the same CuraCitizen profile.
     */
    private static void initCuraHealthGoal(){
    	Map<String, FieldInfoMap.FieldInfo>  healthgoal = new HashMap<>();
    	healthgoal.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1,0, 1, false, null));
        healthgoal.put("start", new FieldInfoMap.FieldInfo("start", new String[]{"date"}, 0, 1,0, 1, true, null));
        healthgoal.put("target", new FieldInfoMap.FieldInfo("target", new String[]{"date"}, 0, 1,0, 1, true, null));
        healthgoal.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 1, 1,1, 1, false, null));
        healthgoal.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1,1, 1, false, null));
        // The reference type names the health condition profile URL, the same string used as that
        // profile's key in the shared map.
        healthgoal.put("addresses", new FieldInfoMap.FieldInfo("addresses", new String[]{"Reference(http://curafhir.dk/p/CuraHealthCondition)"}, 1, 1,0, -1, false, null));
        healthgoal.put("citizenWish", new FieldInfoMap.FieldInfo("citizenWish", new String[]{"string"}, 0, 1,0, 1, false, "http://curafhir.dk/x/citizenWish"));
        healthgoal.put("followupDate", new FieldInfoMap.FieldInfo("followupDate", new String[]{"date"}, 0, 1,0, 1, false, "http://curafhir.dk/x/followupDate"));
        healthgoal.put("responsibleFollowupOrganization", new FieldInfoMap.FieldInfo("responsibleFollowupOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraHealthGoal/responsibleFollowupOrganization"));
        healthgoal.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1,0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        healthgoal.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1,0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        healthgoal.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1,0, 1, false, "http://curafhir.dk/x/unfinished"));
        map.put("http://curafhir.dk/p/CuraHealthGoal", healthgoal);
    }

}
