package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the field information maps for the Cura resource profiles. Each initialiser fills a local
 * map of field descriptions and stores it in the shared static map under its profile URL.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {
    /**
     * Shared across all instances and keyed by profile URL; each init method does map.put on it,
     * so it must be non-null before any of them runs, and a second run replaces that profile's
     * entry rather than merging into it.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * The local map is filled first and stored only at the end under the profile URL. Field keys
     * are dotted element paths, so a child such as "participant.status" and its parent
     * "participant" are separate entries, and put order inside a HashMap carries no meaning.
     */
    private static void initCuraExternalAppointment() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        // The four ints after the type array appear in two pairs of minimum and maximum, with -1
        // as the unbounded maximum. Here the first pair is 1..1 and the second 0..-1, so the two
        // pairs can disagree for the same field.
        fields.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 1, 1, 0, -1, false, null));
        fields.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        fields.put("reason", new FieldInfoMap.FieldInfo("reason", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, null));
        fields.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, null));
        fields.put("start", new FieldInfoMap.FieldInfo("start", new String[]{"instant"}, 1, 1, 0, 1, false, null));
        fields.put("end", new FieldInfoMap.FieldInfo("end", new String[]{"instant"}, 0, 1, 0, 1, false, null));
        fields.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, null));
        fields.put("participant.type", new FieldInfoMap.FieldInfo("participant.type", new String[]{"CodeableConcept"}, 0, 1, 0, -1, false, null));
        // A field may list several allowed types. Here the actor may reference either a citizen or
        // an appointment location profile, and every alternative must be listed for the reference
        // to be described.
        fields.put("participant.actor", new FieldInfoMap.FieldInfo("participant.actor", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraExternalAppointmentLocation)"}, 0, 1, 0, 1, false, null));
        fields.put("participant.status", new FieldInfoMap.FieldInfo("participant.status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        // This is the only parent entry in this profile whose first pair is 1..-1, so at least one
        // participant is recorded while the number allowed has no upper limit.
        fields.put("participant", new FieldInfoMap.FieldInfo("participant", new String[]{"Participant"}, 1, -1, 1, -1, false, null));
        // A non-null last argument is an extension URL. It is built as the "/x/" base, the profile
        // name and the field name, for example ".../x/CuraExternalAppointment/responsible". Fields
        // taken directly from the base resource pass null instead.
        fields.put("responsible", new FieldInfoMap.FieldInfo("responsible", new String[]{"Reference(http://curafhir.dk/p/CuraExternalAppointmentLocation)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalAppointment/responsible"));
        fields.put("placer", new FieldInfoMap.FieldInfo("placer", new String[]{"Reference(http://curafhir.dk/p/CuraExternalAppointmentLocation)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalAppointment/placer"));
        fields.put("repeating", new FieldInfoMap.FieldInfo("repeating", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalAppointment/repeating"));
        fields.put("repeatingDocumentGroupValue", new FieldInfoMap.FieldInfo("repeatingDocumentGroupValue", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalAppointment/repeatingDocumentGroupValue"));
        fields.put("guided", new FieldInfoMap.FieldInfo("guided", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalAppointment/guided"));
        fields.put("guidedIntervalText", new FieldInfoMap.FieldInfo("guidedIntervalText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalAppointment/guidedIntervalText"));
        fields.put("appointmentEncounterCode", new FieldInfoMap.FieldInfo("appointmentEncounterCode", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalAppointment/appointmentEncounterCode"));
        map.put("http://curafhir.dk/p/CuraExternalAppointment", fields);
    }

    /**
     * Profile for the location that appointments point to through "participant.actor",
     * "responsible" and "placer". Its own "assignedPractitioner" reference is the only field here
     * carried as an extension.
     */
    private static void initCuraExternalAppointmentLocation() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        fields.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, -1, false, null));
        fields.put("name", new FieldInfoMap.FieldInfo("name", new String[]{"string"}, 1, 1, 0, 1, false, null));
        fields.put("telecom", new FieldInfoMap.FieldInfo("telecom", new String[]{"ContactPoint"}, 0, -1, 0, -1, false, null));
        fields.put("address", new FieldInfoMap.FieldInfo("address", new String[]{"Address"}, 0, 1, 0, 1, false, null));
        fields.put("managingOrganization", new FieldInfoMap.FieldInfo("managingOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraExternalAppointmentOrganization)"}, 0, 1, 0, 1, false, null));
        fields.put("assignedPractitioner", new FieldInfoMap.FieldInfo("assignedPractitioner", new String[]{"Reference(http://curafhir.dk/p/CuraExternalAppointmentPractitioner)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalAppointmentLocation/assignedPractitioner"));
        map.put("http://curafhir.dk/p/CuraExternalAppointmentLocation", fields);
    }

    /**
     * Referenced from the location's "managingOrganization". Here "address" is 0..-1 in both
     * pairs, whereas the location allows one address.
     */
    private static void initCuraExternalAppointmentOrganization() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        fields.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, -1, false, null));
        fields.put("name", new FieldInfoMap.FieldInfo("name", new String[]{"string"}, 1, 1, 0, 1, false, null));
        fields.put("telecom", new FieldInfoMap.FieldInfo("telecom", new String[]{"ContactPoint"}, 0, -1, 0, -1, false, null));
        fields.put("address", new FieldInfoMap.FieldInfo("address", new String[]{"Address"}, 0, -1, 0, -1, false, null));
        map.put("http://curafhir.dk/p/CuraExternalAppointmentOrganization", fields);
    }

    /**
     * Referenced from the location's "assignedPractitioner". "practitionerRole.role" is stored
     * next to its parent "practitionerRole", following the dotted-path keying used throughout.
     */
    private static void initCuraExternalAppointmentPractitioner() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        fields.put("name", new FieldInfoMap.FieldInfo("name", new String[]{"HumanName"}, 1, 1, 0, 1, false, null));
        fields.put("practitionerRole.role", new FieldInfoMap.FieldInfo("practitionerRole.role", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        fields.put("practitionerRole", new FieldInfoMap.FieldInfo("practitionerRole", new String[]{"PractitionerRole"}, 0, 1, 0, -1, false, null));
        map.put("http://curafhir.dk/p/CuraExternalAppointmentPractitioner", fields);
    }

    /**
     * Besides its flat extensions, this profile has a complex extension,
     * "drugMedicationModification", with three sub-fields. Each sub-field's extension URL appends
     * its own name to the parent's URL, for example
     * ".../drugMedicationModification/externalReferenceId".
     */
    private static void initCuraExternalMedicationChangeFlag() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        fields.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        fields.put("category", new FieldInfoMap.FieldInfo("category", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        fields.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        fields.put("period.start", new FieldInfoMap.FieldInfo("period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        fields.put("period.end", new FieldInfoMap.FieldInfo("period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        fields.put("period", new FieldInfoMap.FieldInfo("period", new String[]{"Period"}, 0, 1, 0, 1, false, null));
        fields.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        fields.put("author", new FieldInfoMap.FieldInfo("author", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, null));
        fields.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        fields.put("flagType", new FieldInfoMap.FieldInfo("flagType", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/flagType"));
        fields.put("lastApprovedAt", new FieldInfoMap.FieldInfo("lastApprovedAt", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/lastApprovedAt"));
        fields.put("lastApprovedBy", new FieldInfoMap.FieldInfo("lastApprovedBy", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/lastApprovedBy"));
        // This sub-field is 1..1 in the first pair, yet its parent below is 0..-1. It is required
        // only when a drugMedicationModification entry is present.
        fields.put("drugMedicationModification.externalReferenceId", new FieldInfoMap.FieldInfo("drugMedicationModification.externalReferenceId", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification/externalReferenceId"));
        fields.put("drugMedicationModification.nameWithStrength", new FieldInfoMap.FieldInfo("drugMedicationModification.nameWithStrength", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification/nameWithStrength"));
        fields.put("drugMedicationModification.flagType", new FieldInfoMap.FieldInfo("drugMedicationModification.flagType", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification/flagType"));
        // The type array is empty because a complex extension has no single value type. Code that
        // reads the types must accept a zero-length array here, and the first pair 0..-1 allows
        // repetition while the second pair stays 0..1.
        fields.put("drugMedicationModification", new FieldInfoMap.FieldInfo("drugMedicationModification", new String[0], 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification"));
        map.put("http://curafhir.dk/p/CuraExternalMedicationChangeFlag", fields);
    }

    /**
     * Every field except "code" and "subject" is an extension. "topic" accepts six different goal,
     * request, care-plan and condition-group profiles, so all six stay listed for the reference
     * check.
     */
    private static void initCuraFollowupOutput() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        fields.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        fields.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        fields.put("performedDate", new FieldInfoMap.FieldInfo("performedDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraFollowupOutput/performedDate"));
        fields.put("result", new FieldInfoMap.FieldInfo("result", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraFollowupOutput/result"));
        fields.put("reason", new FieldInfoMap.FieldInfo("reason", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFollowupOutput/reason"));
        fields.put("topic", new FieldInfoMap.FieldInfo("topic", new String[]{"Reference(http://curafhir.dk/p/CuraHealthGoal)", "Reference(http://curafhir.dk/p/CuraFunctioningGoal)", "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)", "Reference(http://curafhir.dk/p/CuraCarePlan)", "Reference(http://curafhir.dk/p/CuraHealthConditionGroup)", "Reference(http://curafhir.dk/p/CuraFunctioningConditionGroup)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraFollowupOutput/topic"));
        map.put("http://curafhir.dk/p/CuraFollowupOutput", fields);
    }

    /**
     * This is one of three forward-referral profiles with identical field sets. They differ only
     * in the extension URL prefix and in the profile that "originalCommunication" references, so a
     * change to one usually belongs in all three.
     */
    private static void initCuraForwardEmergencyMunicipalityReferral() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        fields.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, -1, false, null));
        fields.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, null));
        fields.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, -1, false, null));
        // This is the only entry whose boolean is true. The same value is set for
        // "payload.content" in all three forward-referral profiles, so they must be kept in step.
        fields.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
        fields.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 0, 1, 0, -1, false, null));
        fields.put("requester", new FieldInfoMap.FieldInfo("requester", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, null));
        fields.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        fields.put("requestedOn", new FieldInfoMap.FieldInfo("requestedOn", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        fields.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        fields.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/statusDetails"));
        fields.put("handledComment", new FieldInfoMap.FieldInfo("handledComment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/handledComment"));
        // The first pair is 0..2 while the second is 0..1. This is the only bounded multiple
        // cardinality in the file.
        fields.put("relatives", new FieldInfoMap.FieldInfo("relatives", new String[]{"Reference(http://curafhir.dk/p/CuraRelatedPerson)"}, 0, 2, 0, 1, false, "http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/relatives"));
        // The original message referenced here is a MedCom profile, unlike the other two
        // forward-referral variants, which reference Cura referral profiles.
        fields.put("originalCommunication", new FieldInfoMap.FieldInfo("originalCommunication", new String[]{"Reference(http://curafhir.dk/p/MedComEmergencyMunicipalityReferral)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/originalCommunication"));
        map.put("http://curafhir.dk/p/CuraForwardEmergencyMunicipalityReferral", fields);
    }

    /**
     * This profile matches the emergency variant field for field, apart from its own extension
     * prefix and the "originalCommunication" target, CuraMunicipalityReferral.
     */
    private static void initCuraForwardMunicipalityReferral() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        fields.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, -1, false, null));
        fields.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, null));
        fields.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, -1, false, null));
        fields.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
        fields.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 0, 1, 0, -1, false, null));
        fields.put("requester", new FieldInfoMap.FieldInfo("requester", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, null));
        fields.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        fields.put("requestedOn", new FieldInfoMap.FieldInfo("requestedOn", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        fields.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        fields.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardMunicipalityReferral/statusDetails"));
        fields.put("handledComment", new FieldInfoMap.FieldInfo("handledComment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardMunicipalityReferral/handledComment"));
        fields.put("relatives", new FieldInfoMap.FieldInfo("relatives", new String[]{"Reference(http://curafhir.dk/p/CuraRelatedPerson)"}, 0, 2, 0, 1, false, "http://curafhir.dk/x/CuraForwardMunicipalityReferral/relatives"));
        fields.put("originalCommunication", new FieldInfoMap.FieldInfo("originalCommunication", new String[]{"Reference(http://curafhir.dk/p/CuraMunicipalityReferral)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardMunicipalityReferral/originalCommunication"));
        map.put("http://curafhir.dk/p/CuraForwardMunicipalityReferral", fields);
    }

    /**
     * This is the general variant. Its "originalCommunication" targets CuraReferral, and its
     * extension URLs use the CuraForwardReferral prefix.
     */
    private static void initCuraForwardReferral() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        fields.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, -1, false, null));
        fields.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, null));
        fields.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, -1, false, null));
        fields.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
        fields.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 0, 1, 0, -1, false, null));
        fields.put("requester", new FieldInfoMap.FieldInfo("requester", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, null));
        fields.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        fields.put("requestedOn", new FieldInfoMap.FieldInfo("requestedOn", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        fields.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        fields.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardReferral/statusDetails"));
        fields.put("handledComment", new FieldInfoMap.FieldInfo("handledComment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardReferral/handledComment"));
        fields.put("relatives", new FieldInfoMap.FieldInfo("relatives", new String[]{"Reference(http://curafhir.dk/p/CuraRelatedPerson)"}, 0, 2, 0, 1, false, "http://curafhir.dk/x/CuraForwardReferral/relatives"));
        fields.put("originalCommunication", new FieldInfoMap.FieldInfo("originalCommunication", new String[]{"Reference(http://curafhir.dk/p/CuraReferral)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardReferral/originalCommunication"));
        map.put("http://curafhir.dk/p/CuraForwardReferral", fields);
    }
}
