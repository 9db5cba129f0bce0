package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Private static initializers that build field descriptions for CURA FHIR profiles and store them in
 * the class's static map, keyed by profile URL.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {
    /**
     * Outer key is a profile URL and inner key is a field path; each init method below puts
     * exactly one profile under this map. Every init method writes into it directly, so it must
     * already hold a map before any of them runs.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Builds a fresh inner map for each call, so profiles never share field entries. Calling it
     * again replaces the stored entry for this URL instead of merging into it.
     */
    private static void initCuraSimpleTextCommunication() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, -1, false, null));
        // Dotted keys name a field nested under the entry whose key is the part before the dot,
        // here "payload". The inner map is a HashMap, so the child being put before its parent has
        // no effect on lookup or iteration order.
        info.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
        info.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 1, 1, 0, -1, false, null));
        info.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        info.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/CuraSimpleTextCommunicationRequest)"}, 1, 1, 0, 1, false, null));
        // Map.put overwrites any earlier entry stored under the same profile URL, so each profile
        // URL must appear in only one init method.
        map.put("http://curafhir.dk/p/CuraSimpleTextCommunication", info);
    }

    private static void initCuraSimpleTextCommunicationRequest() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 1, 1, 0, -1, false, null));
        info.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, -1, false, null));
        info.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
        info.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 0, 1, 0, -1, false, null));
        info.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
        info.put("scheduled", new FieldInfoMap.FieldInfo("scheduled", new String[]{"dateTime"}, 0, 1, 0, 1, true, null));
        // Fields with a non-null last argument carry an extension URL under /x/<profile>/<field>.
        // Base fields such as "recipient" pass null there instead.
        info.put("appointment", new FieldInfoMap.FieldInfo("appointment", new String[]{"Reference(http://curafhir.dk/p/CuraAppointment)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/appointment"));
        info.put("appointmentVersion", new FieldInfoMap.FieldInfo("appointmentVersion", new String[]{"integer"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/appointmentVersion"));
        info.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/type"));
        info.put("executed", new FieldInfoMap.FieldInfo("executed", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/executed"));
        map.put("http://curafhir.dk/p/CuraSimpleTextCommunicationRequest", info);
    }

    private static void initCuraSlot() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        info.put("schedule", new FieldInfoMap.FieldInfo("schedule", new String[]{"Reference(http://curafhir.dk/p/CuraSchedule)"}, 1, 1, 1, 1, false, null));
        info.put("freeBusyType", new FieldInfoMap.FieldInfo("freeBusyType", new String[]{"code"}, 1, 1, 1, 1, false, null));
        info.put("start", new FieldInfoMap.FieldInfo("start", new String[]{"instant"}, 1, 1, 1, 1, false, null));
        info.put("end", new FieldInfoMap.FieldInfo("end", new String[]{"instant"}, 1, 1, 1, 1, false, null));
        info.put("overbooked", new FieldInfoMap.FieldInfo("overbooked", new String[]{"boolean"}, 0, 1, 0, 1, false, null));
        info.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, null));
        map.put("http://curafhir.dk/p/CuraSlot", info);
    }

    private static void initCuraSocialAssessmentTotalScore() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        info.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        info.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        // Nested extension URLs mirror the dotted key with slashes. For example,
        // "unfinished.practitioner" maps to .../x/unfinished/practitioner. Unlike the other
        // extension URLs in this profile, these are not placed under the profile's own name.
        info.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        info.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        // A parent entry with an empty type array only groups its dotted children. It carries the
        // extension URL but no value type of its own.
        info.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"));
        info.put("assertedDate", new FieldInfoMap.FieldInfo("assertedDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/assertedDate"));
        info.put("previousScore.severity", new FieldInfoMap.FieldInfo("previousScore.severity", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore/severity"));
        info.put("previousScore.assertedDate", new FieldInfoMap.FieldInfo("previousScore.assertedDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore/assertedDate"));
        // Same grouping pattern as "unfinished": "previousScore" has no type and exists to hold
        // "previousScore.severity" and "previousScore.assertedDate".
        info.put("previousScore", new FieldInfoMap.FieldInfo("previousScore", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore"));
        info.put("score", new FieldInfoMap.FieldInfo("score", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/score"));
        map.put("http://curafhir.dk/p/CuraSocialAssessmentTotalScore", info);
    }

    private static void initCuraStreetSegment() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("address", new FieldInfoMap.FieldInfo("address", new String[]{"Address"}, 1, 1, 0, 1, false, null));
        info.put("houseNumber", new FieldInfoMap.FieldInfo("houseNumber", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraStreetSegment/houseNumber"));
        info.put("partOfMunicipality", new FieldInfoMap.FieldInfo("partOfMunicipality", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraStreetSegment/partOfMunicipality"));
        info.put("quarter", new FieldInfoMap.FieldInfo("quarter", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraStreetSegment/quarter"));
        // Keys are matched verbatim, so this one must keep exactly the spelling
        // "houseNumberDistrubution", both here and in the extension URL.
        info.put("houseNumberDistrubution", new FieldInfoMap.FieldInfo("houseNumberDistrubution", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraStreetSegment/houseNumberDistrubution"));
        map.put("http://curafhir.dk/p/CuraStreetSegment", info);
    }

    private static void initCuraTriagePlan() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        info.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        info.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        info.put("effective.start", new FieldInfoMap.FieldInfo("effective.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        info.put("effective.end", new FieldInfoMap.FieldInfo("effective.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // "effective" is typed Period, and its parts are listed separately as "effective.start"
        // and "effective.end". Lookups can therefore target either the whole period or a single
        // bound.
        info.put("effective", new FieldInfoMap.FieldInfo("effective", new String[]{"Period"}, 1, 1, 0, 1, true, null));
        info.put("performer", new FieldInfoMap.FieldInfo("performer", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, -1, false, null));
        info.put("comments", new FieldInfoMap.FieldInfo("comments", new String[]{"string"}, 0, 1, 0, 1, false, null));
        info.put("component.code", new FieldInfoMap.FieldInfo("component.code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        info.put("component.value", new FieldInfoMap.FieldInfo("component.value", new String[]{"string"}, 0, 1, 0, 1, true, null));
        // "component" is a nested type whose members are the "component.code" and
        // "component.value" entries above.
        info.put("component", new FieldInfoMap.FieldInfo("component", new String[]{"Component"}, 0, -1, 0, -1, false, null));
        info.put("generalRemarks", new FieldInfoMap.FieldInfo("generalRemarks", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTriagePlan/generalRemarks"));
        info.put("followupDate", new FieldInfoMap.FieldInfo("followupDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTriagePlan/followupDate"));
        info.put("closeReason", new FieldInfoMap.FieldInfo("closeReason", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTriagePlan/closeReason"));
        map.put("http://curafhir.dk/p/CuraTriagePlan", info);
    }

    private static void initCuraUnplannedSupplierList() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        info.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        info.put("mode", new FieldInfoMap.FieldInfo("mode", new String[]{"code"}, 1, 1, 1, 1, false, null));
        info.put("entry.item", new FieldInfoMap.FieldInfo("entry.item", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 1, 1, false, null));
        // "entry" groups "entry.item". Unlike the extension parents, it has a named type, "Entry",
        // rather than an empty type array.
        info.put("entry", new FieldInfoMap.FieldInfo("entry", new String[]{"Entry"}, 0, -1, 0, -1, false, null));
        info.put("grant", new FieldInfoMap.FieldInfo("grant", new String[]{"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraUnplannedSupplierList/grant"));
        info.put("planningSystem", new FieldInfoMap.FieldInfo("planningSystem", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraUnplannedSupplierList/planningSystem"));
        map.put("http://curafhir.dk/p/CuraUnplannedSupplierList", info);
    }

    private static void initCuraUseOfForceApplication() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        info.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        info.put("useOfForceParagraph", new FieldInfoMap.FieldInfo("useOfForceParagraph", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceApplication/useOfForceParagraph"));
        info.put("useOfForceActivity", new FieldInfoMap.FieldInfo("useOfForceActivity", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceApplication/useOfForceActivity"));
        info.put("applicationStatus", new FieldInfoMap.FieldInfo("applicationStatus", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceApplication/applicationStatus"));
        info.put("validStart", new FieldInfoMap.FieldInfo("validStart", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceApplication/validStart"));
        info.put("validEnd", new FieldInfoMap.FieldInfo("validEnd", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceApplication/validEnd"));
        info.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceApplication/description"));
        info.put("organization", new FieldInfoMap.FieldInfo("organization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceApplication/organization"));
        info.put("attachment", new FieldInfoMap.FieldInfo("attachment", new String[]{"Attachment"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceApplication/attachment"));
        info.put("applicationActive", new FieldInfoMap.FieldInfo("applicationActive", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceApplication/applicationActive"));
        map.put("http://curafhir.dk/p/CuraUseOfForceApplication", info);
    }

    private static void initCuraUseOfForceReport() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        info.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        info.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/description"));
        info.put("start", new FieldInfoMap.FieldInfo("start", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/start"));
        info.put("end", new FieldInfoMap.FieldInfo("end", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/end"));
        info.put("useOfForceApplication", new FieldInfoMap.FieldInfo("useOfForceApplication", new String[]{"Reference(http://curafhir.dk/p/CuraUseOfForceApplication)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/useOfForceApplication"));
        info.put("attachment", new FieldInfoMap.FieldInfo("attachment", new String[]{"Attachment"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/attachment"));
        info.put("reportActive", new FieldInfoMap.FieldInfo("reportActive", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/reportActive"));
        info.put("incident.start", new FieldInfoMap.FieldInfo("incident.start", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/incident/start"));
        info.put("incident.end", new FieldInfoMap.FieldInfo("incident.end", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/incident/end"));
        info.put("incident.practitioner", new FieldInfoMap.FieldInfo("incident.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/incident/practitioner"));
        info.put("incident.comment", new FieldInfoMap.FieldInfo("incident.comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/incident/comment"));
        // Parent of the four incident.* entries. As with the other grouping entries, its type
        // array is empty, and its URL is the prefix of each child's URL.
        info.put("incident", new FieldInfoMap.FieldInfo("incident", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/incident"));
        map.put("http://curafhir.dk/p/CuraUseOfForceReport", info);
    }

    private static void initDeliveryInstructions2() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        info.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        info.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DeliveryInstructions2/description"));
        // This is the only entry in the class with 2 as its fourth argument; every other entry
        // uses 1 or -1 there.
        info.put("link", new FieldInfoMap.FieldInfo("link", new String[]{"uri"}, 0, 2, 0, 1, false, "http://curafhir.dk/x/DeliveryInstructions2/link"));
        info.put("goal", new FieldInfoMap.FieldInfo("goal", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DeliveryInstructions2/goal"));
        map.put("http://curafhir.dk/p/DeliveryInstructions2", info);
    }

    private static void initDepotAidAdhocTask() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        info.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidAdhocTask/status"));
        info.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidAdhocTask/description"));
        info.put("worksheet", new FieldInfoMap.FieldInfo("worksheet", new String[]{"Reference(http://curafhir.dk/p/DepotAidWorksheet)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidAdhocTask/worksheet"));
        map.put("http://curafhir.dk/p/DepotAidAdhocTask", info);
    }

    private static void initDepotAidCitizen() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        // DepotAidCitizen registers only "identifier". Lookups of any other field path under this
        // profile find no entry in the inner map.
        info.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 1, 1, 0, -1, false, null));
        map.put("http://curafhir.dk/p/DepotAidCitizen", info);
    }
}
