package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills the shared field-info map with the field descriptions of FHIR resource
 * profiles, keyed by profile URL.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

    /**
     * Shared by every init method below: each one adds a single entry keyed by profile URL, and
     * Map.put replaces any earlier entry for that URL. The map is a static field and is never
     * assigned in this class, so it must already hold a map before any init method runs.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Describes the FollowUpNote profile. Each key repeats the first constructor argument, so the
     * two must be changed together. Nested elements use dotted paths, such as "meeting.date" under
     * "meeting".
     */
    private static void initFollowUpNote(){
        // A fresh map is built on each call. A repeat call therefore swaps in a new map rather
        // than merging with the old one.
        Map<String, FieldInfoMap.FieldInfo> followUpNote = new HashMap<>();
        followUpNote.put("patient", new FieldInfoMap.FieldInfo("patient",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,1,1,false,null));
        followUpNote.put("status", new FieldInfoMap.FieldInfo("status",new String[]{"code"},1,1,1,1,false,null));
        followUpNote.put("description", new FieldInfoMap.FieldInfo("description",new String[]{"string"},1,1,0,1,false,null));
        // Only this field and a few others in the class pass true in the boolean position. Keep
        // that in mind when copying an entry as a template.
        followUpNote.put("trigger", new FieldInfoMap.FieldInfo("trigger",new String[]{"Reference(http://curafhir.dk/p/CuraRequestOrder)"},1,1,0,1,true,null));
        followUpNote.put("investigations.code", new FieldInfoMap.FieldInfo("investigations.code",new String[]{"CodeableConcept"},1,1,1,1,false,null));
        followUpNote.put("investigations.item", new FieldInfoMap.FieldInfo("investigations.item",new String[]{"Reference(http://curafhir.dk/p/GoalFollowUp)"},1,1,0,-1,false,null));
        // The type "Investigations" is not a profile URL. It names the group whose children are
        // the "investigations.*" keys above.
        followUpNote.put("investigations", new FieldInfoMap.FieldInfo("investigations",new String[]{"Investigations"},0,-1,0,-1,false,null));
        // A non-null last argument is the extension URL for fields that are not base FHIR
        // elements. Base elements such as patient and status pass null.
        followUpNote.put("correspondingStatusNote", new FieldInfoMap.FieldInfo("correspondingStatusNote",new String[]{"Reference(http://curafhir.dk/p/StatusNote)"},0,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/correspondingStatusNote"));
        followUpNote.put("commentsFromRelatives", new FieldInfoMap.FieldInfo("commentsFromRelatives",new String[]{"string"},0,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/commentsFromRelatives"));
        followUpNote.put("meeting.date", new FieldInfoMap.FieldInfo("meeting.date",new String[]{"date"},1,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/meeting/date"));
        followUpNote.put("meeting.type", new FieldInfoMap.FieldInfo("meeting.type",new String[]{"CodeableConcept"},1,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/meeting/type"));
        followUpNote.put("meeting.participantNames", new FieldInfoMap.FieldInfo("meeting.participantNames",new String[]{"string"},1,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/meeting/participantNames"));
        // Groups that exist only to hold child extensions have an empty type array and carry the
        // parent extension URL. Each child URL is this URL plus "/" and the child name.
        followUpNote.put("meeting", new FieldInfoMap.FieldInfo("meeting",new String[]{},1,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/meeting"));
        followUpNote.put("nextFollowUpDate", new FieldInfoMap.FieldInfo("nextFollowUpDate",new String[]{"date"},0,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/nextFollowUpDate"));
        followUpNote.put("citizenSignificantChangesDescription", new FieldInfoMap.FieldInfo("citizenSignificantChangesDescription",new String[]{"string"},0,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/citizenSignificantChangesDescription"));
        followUpNote.put("citizensCurrentSupportNeeds", new FieldInfoMap.FieldInfo("citizensCurrentSupportNeeds",new String[]{"Coding"},0,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/citizensCurrentSupportNeeds"));
        followUpNote.put("outcome", new FieldInfoMap.FieldInfo("outcome",new String[]{"CodeableConcept"},1,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/outcome"));
        followUpNote.put("individualAudit.citizenDoingFine", new FieldInfoMap.FieldInfo("individualAudit.citizenDoingFine",new String[]{"boolean"},1,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/individualAudit/citizenDoingFine"));
        followUpNote.put("individualAudit.forceUsed", new FieldInfoMap.FieldInfo("individualAudit.forceUsed",new String[]{"boolean"},1,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/individualAudit/forceUsed"));
        followUpNote.put("individualAudit.conclusion", new FieldInfoMap.FieldInfo("individualAudit.conclusion",new String[]{"string"},1,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/individualAudit/conclusion"));
        followUpNote.put("individualAudit.citizenWellBeingComment", new FieldInfoMap.FieldInfo("individualAudit.citizenWellBeingComment",new String[]{"string"},0,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/individualAudit/citizenWellBeingComment"));
        followUpNote.put("individualAudit.followUpOnUseOfForce", new FieldInfoMap.FieldInfo("individualAudit.followUpOnUseOfForce",new String[]{"string"},0,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/individualAudit/followUpOnUseOfForce"));
        followUpNote.put("individualAudit", new FieldInfoMap.FieldInfo("individualAudit",new String[]{},0,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/individualAudit"));
        // The three "unfinished" entries use the shared "/x/unfinished" URLs rather than a
        // profile-specific path. The same trio is repeated in several profiles, so any change must
        // be made in every copy.
        followUpNote.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},1,1,0,1,false,"http://curafhir.dk/x/unfinished/practitioner"));
        followUpNote.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date",new String[]{"dateTime"},1,1,0,1,false,"http://curafhir.dk/x/unfinished/date"));
        followUpNote.put("unfinished", new FieldInfoMap.FieldInfo("unfinished",new String[]{},0,1,0,1,false,"http://curafhir.dk/x/unfinished"));
        map.put("http://curafhir.dk/p/FollowUpNote", followUpNote);
    }

    /**
     * Describes the GenericCommunicationRequest profile.
     */
    private static void initGenericCommunicationRequest(){
        Map<String, FieldInfoMap.FieldInfo> genericCommunicationRequest = new HashMap<>();
        // A type array with more than one element lists the alternative types the field may hold.
        // Here the sender can reference either an organization or a practitioner.
        genericCommunicationRequest.put("sender", new FieldInfoMap.FieldInfo("sender",new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)","Reference(http://curafhir.dk/p/CuraPractitioner)"},0,1,0,1,false,null));
        genericCommunicationRequest.put("recipient", new FieldInfoMap.FieldInfo("recipient",new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"},0,-1,0,-1,false,null));
        // The payload content accepts plain text, an attachment, or any of three
        // questionnaire-response profiles, in the order listed.
        genericCommunicationRequest.put("payload.content", new FieldInfoMap.FieldInfo("payload.content",new String[]{"string","Attachment","Reference(http://curafhir.dk/p/SmdbQuestionnaireResponse)","Reference(http://curafhir.dk/p/CuraQuestionnaireResponse)","Reference(http://curafhir.dk/p/ConcernQuestionnaireResponse)"},1,1,1,1,true,null));
        genericCommunicationRequest.put("payload", new FieldInfoMap.FieldInfo("payload",new String[]{"Payload"},0,-1,0,-1,false,null));
        genericCommunicationRequest.put("medium", new FieldInfoMap.FieldInfo("medium",new String[]{"CodeableConcept"},0,-1,0,-1,false,null));
        genericCommunicationRequest.put("requester", new FieldInfoMap.FieldInfo("requester",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},0,1,0,1,false,null));
        genericCommunicationRequest.put("status", new FieldInfoMap.FieldInfo("status",new String[]{"code"},0,1,0,1,false,null));
        genericCommunicationRequest.put("requestedOn", new FieldInfoMap.FieldInfo("requestedOn",new String[]{"dateTime"},0,1,0,1,false,null));
        genericCommunicationRequest.put("subject", new FieldInfoMap.FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},0,1,0,1,false,null));
        genericCommunicationRequest.put("messageSubject", new FieldInfoMap.FieldInfo("messageSubject",new String[]{"string"},0,1,0,1,false,"http://curafhir.dk/x/GenericCommunicationRequest/messageSubject"));
        genericCommunicationRequest.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},1,1,0,1,false,"http://curafhir.dk/x/unfinished/practitioner"));
        genericCommunicationRequest.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date",new String[]{"dateTime"},1,1,0,1,false,"http://curafhir.dk/x/unfinished/date"));
        genericCommunicationRequest.put("unfinished", new FieldInfoMap.FieldInfo("unfinished",new String[]{},0,1,0,1,false,"http://curafhir.dk/x/unfinished"));
        genericCommunicationRequest.put("reasonCode", new FieldInfoMap.FieldInfo("reasonCode",new String[]{"code"},0,1,0,1,false,"http://curafhir.dk/x/GenericCommunicationRequest/reasonCode"));
        // This field has the same integers as "recipient" and "payload" except in the fourth
        // position, so the values are not interchangeable between fields.
        genericCommunicationRequest.put("reasonReference", new FieldInfoMap.FieldInfo("reasonReference",new String[]{"Reference(http://curafhir.dk/p/UseOfForceQuestionnaire)","Reference(http://curafhir.dk/p/CuraRequestOrder)"},0,-1,0,1,false,"http://curafhir.dk/x/GenericCommunicationRequest/reasonReference"));
        map.put("http://curafhir.dk/p/GenericCommunicationRequest", genericCommunicationRequest);
    }

    /**
     * Describes the GenericSimpleTextCommunication profile. This profile has no extension fields,
     * so every last argument is null.
     */
    private static void initGenericSimpleTextCommunication(){
        Map<String, FieldInfoMap.FieldInfo> genericSimpleTextCommunication = new HashMap<>();
        genericSimpleTextCommunication.put("recipient", new FieldInfoMap.FieldInfo("recipient",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,-1,false,null));
        genericSimpleTextCommunication.put("payload.content", new FieldInfoMap.FieldInfo("payload.content",new String[]{"string"},1,1,1,1,true,null));
        genericSimpleTextCommunication.put("payload", new FieldInfoMap.FieldInfo("payload",new String[]{"Payload"},1,1,0,-1,false,null));
        genericSimpleTextCommunication.put("sent", new FieldInfoMap.FieldInfo("sent",new String[]{"dateTime"},1,1,0,1,false,null));
        // The requestDetail field points at the profile registered by
        // initGenericSimpleTextCommunicationRequest. Keep the URL strings identical so the two
        // entries stay linked.
        genericSimpleTextCommunication.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail",new String[]{"Reference(http://curafhir.dk/p/GenericSimpleTextCommunicationRequest)"},1,1,0,1,false,null));
        map.put("http://curafhir.dk/p/GenericSimpleTextCommunication", genericSimpleTextCommunication);
    }

    /**
     * Describes the GenericSimpleTextCommunicationRequest profile.
     */
    private static void initGenericSimpleTextCommunicationRequest(){
        Map<String, FieldInfoMap.FieldInfo> genericSimpleTextCommunicationRequest = new HashMap<>();
        genericSimpleTextCommunicationRequest.put("identifier", new FieldInfoMap.FieldInfo("identifier",new String[]{"Identifier"},1,1,0,-1,false,null));
        genericSimpleTextCommunicationRequest.put("recipient", new FieldInfoMap.FieldInfo("recipient",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,-1,false,null));
        genericSimpleTextCommunicationRequest.put("payload.content", new FieldInfoMap.FieldInfo("payload.content",new String[]{"string"},1,1,1,1,true,null));
        // The "payload" integers differ from the same key in GenericSimpleTextCommunication. Each
        // profile keeps its own values, so do not copy them across.
        genericSimpleTextCommunicationRequest.put("payload", new FieldInfoMap.FieldInfo("payload",new String[]{"Payload"},0,1,0,-1,false,null));
        genericSimpleTextCommunicationRequest.put("status", new FieldInfoMap.FieldInfo("status",new String[]{"code"},0,1,0,1,false,null));
        genericSimpleTextCommunicationRequest.put("scheduled", new FieldInfoMap.FieldInfo("scheduled",new String[]{"dateTime"},0,1,0,1,true,null));
        genericSimpleTextCommunicationRequest.put("source", new FieldInfoMap.FieldInfo("source",new String[]{"Reference(http://curafhir.dk/p/CuraChatMessage)"},1,1,0,1,false,"http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/source"));
        // The sourceVersion field is an integer extension that sits next to the "source" reference
        // to the chat message.
        genericSimpleTextCommunicationRequest.put("sourceVersion", new FieldInfoMap.FieldInfo("sourceVersion",new String[]{"integer"},1,1,0,1,false,"http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/sourceVersion"));
        genericSimpleTextCommunicationRequest.put("type", new FieldInfoMap.FieldInfo("type",new String[]{"code"},1,1,0,1,false,"http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/type"));
        genericSimpleTextCommunicationRequest.put("executed", new FieldInfoMap.FieldInfo("executed",new String[]{"dateTime"},0,1,0,1,false,"http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/executed"));
        map.put("http://curafhir.dk/p/GenericSimpleTextCommunicationRequest", genericSimpleTextCommunicationRequest);
    }

    /**
     * Describes the GoalFollowUp profile. FollowUpNote refers to this profile through
     * "investigations.item".
     */
    private static void initGoalFollowUp(){
        Map<String, FieldInfoMap.FieldInfo> goalFollowUp = new HashMap<>();
        goalFollowUp.put("status", new FieldInfoMap.FieldInfo("status",new String[]{"code"},1,1,1,1,false,null));
        goalFollowUp.put("code", new FieldInfoMap.FieldInfo("code",new String[]{"CodeableConcept"},1,1,1,1,false,null));
        goalFollowUp.put("subject", new FieldInfoMap.FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,1,false,null));
        goalFollowUp.put("textFromCaseWorker", new FieldInfoMap.FieldInfo("textFromCaseWorker",new String[]{"string"},1,1,0,1,false,"http://curafhir.dk/x/GoalFollowUp/textFromCaseWorker"));
        goalFollowUp.put("currentScore", new FieldInfoMap.FieldInfo("currentScore",new String[]{"Coding"},0,1,0,1,false,"http://curafhir.dk/x/GoalFollowUp/currentScore"));
        goalFollowUp.put("completionAction", new FieldInfoMap.FieldInfo("completionAction",new String[]{"CodeableConcept"},1,1,0,1,false,"http://curafhir.dk/x/GoalFollowUp/completionAction"));
        goalFollowUp.put("relatedGoal", new FieldInfoMap.FieldInfo("relatedGoal",new String[]{"Reference(http://curafhir.dk/p/CuraInitiativeGoal)"},1,1,0,1,false,"http://curafhir.dk/x/GoalFollowUp/relatedGoal"));
        // The relatedStatus field references the profile registered by initGoalStatus.
        goalFollowUp.put("relatedStatus", new FieldInfoMap.FieldInfo("relatedStatus",new String[]{"Reference(http://curafhir.dk/p/GoalStatus)"},0,1,0,1,false,"http://curafhir.dk/x/GoalFollowUp/relatedStatus"));
        goalFollowUp.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},1,1,0,1,false,"http://curafhir.dk/x/unfinished/practitioner"));
        goalFollowUp.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date",new String[]{"dateTime"},1,1,0,1,false,"http://curafhir.dk/x/unfinished/date"));
        goalFollowUp.put("unfinished", new FieldInfoMap.FieldInfo("unfinished",new String[]{},0,1,0,1,false,"http://curafhir.dk/x/unfinished"));
        map.put("http://curafhir.dk/p/GoalFollowUp", goalFollowUp);
    }

    /**
     * Describes the GoalStatus profile. Its structure mirrors GoalFollowUp, with the same status,
     * code, subject and unfinished entries.
     */
    private static void initGoalStatus(){
        Map<String, FieldInfoMap.FieldInfo> goalStatus = new HashMap<>();
        goalStatus.put("status", new FieldInfoMap.FieldInfo("status",new String[]{"code"},1,1,1,1,false,null));
        goalStatus.put("code", new FieldInfoMap.FieldInfo("code",new String[]{"CodeableConcept"},1,1,1,1,false,null));
        goalStatus.put("subject", new FieldInfoMap.FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,1,false,null));
        goalStatus.put("notesFromSupplier", new FieldInfoMap.FieldInfo("notesFromSupplier",new String[]{"string"},0,1,0,1,false,"http://curafhir.dk/x/GoalStatus/notesFromSupplier"));
        goalStatus.put("notesFromCitizen", new FieldInfoMap.FieldInfo("notesFromCitizen",new String[]{"string"},0,1,0,1,false,"http://curafhir.dk/x/GoalStatus/notesFromCitizen"));
        goalStatus.put("relatedGoal", new FieldInfoMap.FieldInfo("relatedGoal",new String[]{"Reference(http://curafhir.dk/p/CuraInitiativeGoal)"},1,1,0,1,false,"http://curafhir.dk/x/GoalStatus/relatedGoal"));
        goalStatus.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},1,1,0,1,false,"http://curafhir.dk/x/unfinished/practitioner"));
        goalStatus.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date",new String[]{"dateTime"},1,1,0,1,false,"http://curafhir.dk/x/unfinished/date"));
        goalStatus.put("unfinished", new FieldInfoMap.FieldInfo("unfinished",new String[]{},0,1,0,1,false,"http://curafhir.dk/x/unfinished"));
        map.put("http://curafhir.dk/p/GoalStatus", goalStatus);
    }

    /**
     * Describes the GroupSessionBookingSchedule profile.
     */
    private static void initGroupSessionBookingSchedule(){
        Map<String, FieldInfoMap.FieldInfo> groupSessionBookingSchedule = new HashMap<>();
        groupSessionBookingSchedule.put("type", new FieldInfoMap.FieldInfo("type",new String[]{"code"},1,1,1,1,false,null));
        // The entry.resource type is the generic "Resource", so no profile is checked for the
        // contained resource.
        groupSessionBookingSchedule.put("entry.resource", new FieldInfoMap.FieldInfo("entry.resource",new String[]{"Resource"},1,1,0,1,false,null));
        // The entry child extensions use the "/x/Entry/" path, not a path under this profile's
        // name. They are tied to the Entry element rather than to the schedule profile.
        groupSessionBookingSchedule.put("entry.hasBookedAppointments", new FieldInfoMap.FieldInfo("entry.hasBookedAppointments",new String[]{"boolean"},1,1,0,1,false,"http://curafhir.dk/x/Entry/hasBookedAppointments"));
        groupSessionBookingSchedule.put("entry.numberOfParticipants", new FieldInfoMap.FieldInfo("entry.numberOfParticipants",new String[]{"integer"},1,1,0,1,false,"http://curafhir.dk/x/Entry/numberOfParticipants"));
        groupSessionBookingSchedule.put("entry.numberOfOccurrences", new FieldInfoMap.FieldInfo("entry.numberOfOccurrences",new String[]{"integer"},1,1,0,1,false,"http://curafhir.dk/x/Entry/numberOfOccurrences"));
        groupSessionBookingSchedule.put("entry.nextDate", new FieldInfoMap.FieldInfo("entry.nextDate",new String[]{"dateTime"},0,1,0,1,false,"http://curafhir.dk/x/Entry/nextDate"));
        groupSessionBookingSchedule.put("entry.lastAppointmentDate", new FieldInfoMap.FieldInfo("entry.lastAppointmentDate",new String[]{"dateTime"},0,1,0,1,false,"http://curafhir.dk/x/Entry/lastAppointmentDate"));
        groupSessionBookingSchedule.put("entry.providedByOrganizationName", new FieldInfoMap.FieldInfo("entry.providedByOrganizationName",new String[]{"string"},1,1,0,1,false,"http://curafhir.dk/x/Entry/providedByOrganizationName"));
        // Unlike the meeting and unfinished groups, this "entry" group has the type "Entry" and a
        // null extension URL, because it is a base element and not an extension.
        groupSessionBookingSchedule.put("entry", new FieldInfoMap.FieldInfo("entry",new String[]{"Entry"},0,-1,0,-1,false,null));
        map.put("http://curafhir.dk/p/GroupSessionBookingSchedule", groupSessionBookingSchedule);
    }

}
