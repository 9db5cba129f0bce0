package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one field table per profile, keyed by the profile URL. Each table is keyed by the field's
 * dotted path, such as "tentativeAppointment.start". Every init method writes into this shared
 * static map, so the map must exist before any of them runs.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {
    /**
     * Static, so every instance of the provider shares the same tables. Re-running an init method
     * replaces that profile's table as a whole rather than merging into it.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Builds the field table for the CuraAppointmentRota profile. Nested fields are listed flat
     * under dotted paths. The group itself ("tentativeAppointment") also gets its own entry, with
     * an empty type array and an extension URL.
     */
    private static void initCuraAppointmentRota() {
        // A fresh HashMap per call, so insertion order carries no meaning. Parent and child
        // entries can be put in any order.
        Map<String, FieldInfoMap.FieldInfo> entry = new HashMap<>();

        // The FieldInfo arguments follow one column order throughout this class: the path again,
        // the allowed types, four integers, a boolean, then an extension URL or null. In the shown
        // entries, -1 appears only in the second and fourth integer positions.
        entry.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, -1, false, null));
        entry.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        entry.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        // A non-null last argument marks fields carried under an extension URL. Core fields like
        // "code" and "subject" pass null instead.
        entry.put("firstStartDate", new FieldInfoMap.FieldInfo("firstStartDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentRota/firstStartDate"));
        entry.put("lastEndDate", new FieldInfoMap.FieldInfo("lastEndDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentRota/lastEndDate"));
        entry.put("plannedProcedureRequest", new FieldInfoMap.FieldInfo("plannedProcedureRequest", new String[]{"Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentRota/plannedProcedureRequest"));
        // The extension URL mirrors the dotted path with slashes. The group part,
        // "tentativeAppointment", appears in the URL as a path segment.
        entry.put("tentativeAppointment.tentativeAppointmentId", new FieldInfoMap.FieldInfo("tentativeAppointment.tentativeAppointmentId", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/tentativeAppointmentId"));
        entry.put("tentativeAppointment.start", new FieldInfoMap.FieldInfo("tentativeAppointment.start", new String[]{"instant"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/start"));
        entry.put("tentativeAppointment.end", new FieldInfoMap.FieldInfo("tentativeAppointment.end", new String[]{"instant"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/end"));
        entry.put("tentativeAppointment.orderDuration", new FieldInfoMap.FieldInfo("tentativeAppointment.orderDuration", new String[]{"integer"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/orderDuration"));
        entry.put("tentativeAppointment.location", new FieldInfoMap.FieldInfo("tentativeAppointment.location", new String[]{"Reference(http://curafhir.dk/p/CuraLocation)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/location"));
        entry.put("tentativeAppointment.responsibleOrganisation", new FieldInfoMap.FieldInfo("tentativeAppointment.responsibleOrganisation", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/responsibleOrganisation"));
        // Group entry for the children above. The empty type array distinguishes it from leaf
        // fields that name a concrete type.
        entry.put("tentativeAppointment", new FieldInfoMap.FieldInfo("tentativeAppointment", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment"));

        // The profile URL is the lookup key. A typo here makes the whole table unreachable under
        // the intended profile.
        map.put("http://curafhir.dk/p/CuraAppointmentRota", entry);
    }

    /**
     * Builds the field table for CuraAppointmentSeries. "participant" is itself typed
     * "Participant" with a null extension URL, while most of its sub-fields are extensions.
     */
    private static void initCuraAppointmentSeries() {
        Map<String, FieldInfoMap.FieldInfo> entry = new HashMap<>();

        entry.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        entry.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        entry.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, null));
        entry.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, null));
        // A field may accept several reference targets; every string in the array is an allowed
        // type for the same path.
        entry.put("participant.actor", new FieldInfoMap.FieldInfo("participant.actor", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)","Reference(http://curafhir.dk/p/CuraPractitioner)","Reference(http://curafhir.dk/p/CuraDevice)","Reference(http://curafhir.dk/p/CuraLocation)"}, 0, 1, 0, 1, false, null));
        entry.put("participant.status", new FieldInfoMap.FieldInfo("participant.status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        entry.put("participant.reasonCancelled", new FieldInfoMap.FieldInfo("participant.reasonCancelled", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/reasonCancelled"));
        entry.put("participant.grant", new FieldInfoMap.FieldInfo("participant.grant", new String[]{"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/grant"));
        entry.put("participant.start", new FieldInfoMap.FieldInfo("participant.start", new String[]{"instant"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/start"));
        entry.put("participant.end", new FieldInfoMap.FieldInfo("participant.end", new String[]{"instant"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/end"));
        entry.put("participant.comment", new FieldInfoMap.FieldInfo("participant.comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/comment"));
        // The translation sub-fields use a shared extension base, "x/translation", not one under
        // CuraAppointmentSeries. The same URLs can therefore describe translation data in other
        // profiles.
        entry.put("participant.translation.translationLanguage", new FieldInfoMap.FieldInfo("participant.translation.translationLanguage", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/translation/translationLanguage"));
        entry.put("participant.translation.translationApproved", new FieldInfoMap.FieldInfo("participant.translation.translationApproved", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/translation/translationApproved"));
        entry.put("participant.translation.translationArranged", new FieldInfoMap.FieldInfo("participant.translation.translationArranged", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/translation/translationArranged"));
        entry.put("participant.translation", new FieldInfoMap.FieldInfo("participant.translation", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/translation"));
        // Put after several of its own children. Since the table is a HashMap, this position has
        // no effect on lookup.
        entry.put("participant", new FieldInfoMap.FieldInfo("participant", new String[]{"Participant"}, 1, -1, 1, -1, false, null));
        // Placed after the "participant" entry but still one of its children; lookup depends only
        // on the key.
        entry.put("participant.otherPlace", new FieldInfoMap.FieldInfo("participant.otherPlace", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/otherPlace"));
        entry.put("reasonCancelled", new FieldInfoMap.FieldInfo("reasonCancelled", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/reasonCancelled"));
        entry.put("statusChangeDate", new FieldInfoMap.FieldInfo("statusChangeDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/statusChangeDate"));
        entry.put("singleVisitType", new FieldInfoMap.FieldInfo("singleVisitType", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/singleVisitType"));
        entry.put("order", new FieldInfoMap.FieldInfo("order", new String[]{"Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/order"));
        entry.put("appointmentType", new FieldInfoMap.FieldInfo("appointmentType", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/appointmentType"));
        entry.put("deliveryStatus", new FieldInfoMap.FieldInfo("deliveryStatus", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/deliveryStatus"));
        entry.put("activities", new FieldInfoMap.FieldInfo("activities", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/activities"));
        entry.put("meetingForm", new FieldInfoMap.FieldInfo("meetingForm", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/meetingForm"));
        entry.put("videoMeetingLink", new FieldInfoMap.FieldInfo("videoMeetingLink", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/videoMeetingLink"));
        // The timeScheduleDef group nests three levels deep: timeScheduleDef, then
        // timeFrequencyDef, then timeBlockDef. Each level has its own group entry further down,
        // and its URL is the parent URL plus one segment.
        entry.put("timeScheduleDef.startDate", new FieldInfoMap.FieldInfo("timeScheduleDef.startDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/startDate"));
        entry.put("timeScheduleDef.endDate", new FieldInfoMap.FieldInfo("timeScheduleDef.endDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/endDate"));
        entry.put("timeScheduleDef.useHolidays", new FieldInfoMap.FieldInfo("timeScheduleDef.useHolidays", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/useHolidays"));
        entry.put("timeScheduleDef.timeFrequencyDef.initialOffset", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.initialOffset", new String[]{"integer"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/initialOffset"));
        entry.put("timeScheduleDef.timeFrequencyDef.frequency", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.frequency", new String[]{"integer"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/frequency"));
        entry.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", new String[]{"time"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/startTime"));
        entry.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", new String[]{"time"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/endTime"));
        entry.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/dayOfWeek"));
        // Group entries are keyed at their own level. A child path such as
        // "...timeBlockDef.startTime" is a separate key and is not derived from this entry.
        entry.put("timeScheduleDef.timeFrequencyDef.timeBlockDef", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef", new String[]{}, 1, -1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef"));
        entry.put("timeScheduleDef.timeFrequencyDef", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef", new String[]{}, 1, -1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef"));
        entry.put("timeScheduleDef", new FieldInfoMap.FieldInfo("timeScheduleDef", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef"));

        map.put("http://curafhir.dk/p/CuraAppointmentSeries", entry);
    }

    /**
     * Builds the field table for CuraBand. "noteUpdated" groups four extension sub-fields
     * recording who changed the note and when.
     */
    private static void initCuraBand() {
        Map<String, FieldInfoMap.FieldInfo> entry = new HashMap<>();

        entry.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        entry.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        entry.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        entry.put("mode", new FieldInfoMap.FieldInfo("mode", new String[]{"code"}, 1, 1, 1, 1, false, null));
        entry.put("note", new FieldInfoMap.FieldInfo("note", new String[]{"string"}, 0, 1, 0, 1, false, null));
        entry.put("startTime", new FieldInfoMap.FieldInfo("startTime", new String[]{"time"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/startTime"));
        entry.put("endTime", new FieldInfoMap.FieldInfo("endTime", new String[]{"time"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/endTime"));
        entry.put("procedureRequest", new FieldInfoMap.FieldInfo("procedureRequest", new String[]{"Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraBand/procedureRequest"));
        // The four noteUpdated children share their parent's URL as a prefix. Renaming the group
        // means updating all five URLs together.
        entry.put("noteUpdated.instant", new FieldInfoMap.FieldInfo("noteUpdated.instant", new String[]{"instant"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/noteUpdated/instant"));
        entry.put("noteUpdated.user", new FieldInfoMap.FieldInfo("noteUpdated.user", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/noteUpdated/user"));
        entry.put("noteUpdated.practitionerRole", new FieldInfoMap.FieldInfo("noteUpdated.practitionerRole", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/noteUpdated/practitionerRole"));
        entry.put("noteUpdated.organization", new FieldInfoMap.FieldInfo("noteUpdated.organization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/noteUpdated/organization"));
        entry.put("noteUpdated", new FieldInfoMap.FieldInfo("noteUpdated", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/noteUpdated"));

        map.put("http://curafhir.dk/p/CuraBand", entry);
    }

    /**
     * Builds the field table for CuraBaseline. "entry" is a repeating element typed "Entry", and
     * its "item" may reference any one of the profiles listed below.
     */
    private static void initCuraBaseline() {
        Map<String, FieldInfoMap.FieldInfo> entry = new HashMap<>();

        entry.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        entry.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        entry.put("date", new FieldInfoMap.FieldInfo("date", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        entry.put("mode", new FieldInfoMap.FieldInfo("mode", new String[]{"code"}, 1, 1, 1, 1, false, null));
        entry.put("note", new FieldInfoMap.FieldInfo("note", new String[]{"string"}, 0, 1, 0, 1, false, null));
        // Adding a new allowed reference target means adding its "Reference(...)" string here.
        // Whatever matches against this array does not see any profile absent from it.
        entry.put("entry.item", new FieldInfoMap.FieldInfo("entry.item", new String[]{
                "Reference(http://curafhir.dk/p/ChildAssessment)",
                "Reference(http://curafhir.dk/p/CuraActivitiesParticipationCondition)",
                "Reference(http://curafhir.dk/p/CuraActivityPayments)",
                "Reference(http://curafhir.dk/p/CuraActivityRate)",
                "Reference(http://curafhir.dk/p/CuraBodySocialCondition)",
                "Reference(http://curafhir.dk/p/CuraDiagnosisCondition)",
                "Reference(http://curafhir.dk/p/CuraDynamicObservation)",
                "Reference(http://curafhir.dk/p/CuraEnvironmentalFactorsCondition)",
                "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)",
                "Reference(http://curafhir.dk/p/CuraInitiativeGoal)",
                "Reference(http://curafhir.dk/p/CuraInitiativePurpose)",
                "Reference(http://curafhir.dk/p/CuraOrganization)",
                "Reference(http://curafhir.dk/p/CuraOtherAllergyIntolerance)",
                "Reference(http://curafhir.dk/p/CuraPeriodRate)",
                "Reference(http://curafhir.dk/p/CuraProfessionalAssessment)",
                "Reference(http://curafhir.dk/p/CuraRequest)",
                "Reference(http://curafhir.dk/p/CuraSocialAssessmentTotalScore)",
                "Reference(http://curafhir.dk/p/FFBCategory)",
                "Reference(http://curafhir.dk/p/FFBTheme)",
                "Reference(http://curafhir.dk/p/ICSCondition)",
                "Reference(http://curafhir.dk/p/ICSConditionArea)"}, 1, 1, 1, 1, false, null));
        entry.put("entry", new FieldInfoMap.FieldInfo("entry", new String[]{"Entry"}, 0, -1, 0, -1, false, null));
        // Only "context" in this table is an extension; the other fields pass null.
        entry.put("context", new FieldInfoMap.FieldInfo("context", new String[]{"Reference(http://curafhir.dk/p/CuraRequestOrder)","Reference(http://curafhir.dk/p/CuraProfessionalAssessment)","Reference(http://curafhir.dk/p/ChildAssessment)","Reference(http://curafhir.dk/p/CuraRequest)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraBaseline/context"));

        map.put("http://curafhir.dk/p/CuraBaseline", entry);
    }

    /**
     * Builds the field table for CuraBasicPayload. It has one core field and one string extension.
     */
    private static void initCuraBasicPayload() {
        Map<String, FieldInfoMap.FieldInfo> entry = new HashMap<>();

        // Each key must equal the path passed as the first FieldInfo argument. A mismatch would
        // store an entry under a name other than its own.
        entry.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        entry.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBasicPayload/payload"));

        map.put("http://curafhir.dk/p/CuraBasicPayload", entry);
    }
}
