package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the field information maps for FHIR profiles and stores them in the
 * shared static map, keyed by profile URL.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {
    /**
     * Shared by every instance, keyed by profile URL. No line shown here assigns it, so it must be
     * non-null before any init method runs, or the first map.put throws NullPointerException.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Each init method builds one profile's field map and registers it under the profile URL.
     * Calling one again replaces the earlier entry for that URL rather than merging with it.
     */
    private static void initDepotAidServiceInspectionTask() {
        // Keys are field paths, and each key repeats the FieldInfo's first argument. Keep the two
        // equal when renaming, because a lookup by path would otherwise return a FieldInfo whose
        // own name differs from the key.
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        result.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));

        // The last argument is an extension URL for fields carried as extensions. It is null for
        // fields that take no extension URL, such as code above.
        result.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidServiceInspectionTask/status"));
        result.put("deviceEntity", new FieldInfoMap.FieldInfo("deviceEntity", new String[]{"Reference(http://curafhir.dk/p/DepotAidEntity)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidServiceInspectionTask/deviceEntity"));

        result.put("worksheet", new FieldInfoMap.FieldInfo("worksheet", new String[]{"Reference(http://curafhir.dk/p/DepotAidWorksheet)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidServiceInspectionTask/worksheet"));

        // This key must match the profile URL used by lookups exactly. A different spelling
        // silently leaves the profile without field information.
        map.put("http://curafhir.dk/p/DepotAidServiceInspectionTask", result);
    }

    private static void initDepotAidSupplier() {
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        // Unlike the other profiles, this profile passes no extension URL for any field.
        result.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 1, 1, 0, -1, false, null));
        result.put("name", new FieldInfoMap.FieldInfo("name", new String[]{"string"}, 1, 1, 0, 1, false, null));
        result.put("telecom", new FieldInfoMap.FieldInfo("telecom", new String[]{"ContactPoint"}, 0, -1, 0, -1, false, null));
        result.put("address", new FieldInfoMap.FieldInfo("address", new String[]{"Address"}, 0, -1, 0, -1, false, null));
        
        map.put("http://curafhir.dk/p/DepotAidSupplier", result);
    }

    private static void initDepotAidTrackingEvent() {
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        // Nested elements are keyed by dotted paths ("state.depotState"), with the parent stored
        // under its own key ("state"). Both entries are needed, because a lookup of either path
        // finds only its own key.
        result.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        result.put("state.depotState", new FieldInfoMap.FieldInfo("state.depotState", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/state/depotState"));
        result.put("state.aidLocation", new FieldInfoMap.FieldInfo("state.aidLocation", new String[]{"Identifier"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/state/aidLocation"));
        result.put("state.citizen", new FieldInfoMap.FieldInfo("state.citizen", new String[]{"Identifier"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/state/citizen"));
        result.put("state.reason", new FieldInfoMap.FieldInfo("state.reason", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/state/reason"));
        result.put("state.comment", new FieldInfoMap.FieldInfo("state.comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/state/comment"));
        // The parent entry has an empty type array. Its typed content is described only by the
        // "state.*" entries above, and each child's extension URL extends this one's.
        result.put("state", new FieldInfoMap.FieldInfo("state", new String[0], 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/state"));

        result.put("aidEntity", new FieldInfoMap.FieldInfo("aidEntity", new String[]{"Reference(http://curafhir.dk/p/DepotAidEntity)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/aidEntity"));
        result.put("timestamp", new FieldInfoMap.FieldInfo("timestamp", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/timestamp"));

        result.put("serviceInspectionReport", new FieldInfoMap.FieldInfo("serviceInspectionReport", new String[]{"Reference(http://curafhir.dk/p/DepotAidServiceInspectionReport)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/serviceInspectionReport"));
        result.put("worksheet", new FieldInfoMap.FieldInfo("worksheet", new String[]{"Reference(http://curafhir.dk/p/DepotAidWorksheet)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/worksheet"));
        result.put("eventType", new FieldInfoMap.FieldInfo("eventType", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/eventType"));

        map.put("http://curafhir.dk/p/DepotAidTrackingEvent", result);
    }

    /**
     * This profile has the same field names and arguments as DepotAidWorksheet; only the extension
     * URLs differ. The two cannot be merged into one map without mixing extension URLs across
     * profiles.
     */
    private static void initDepotAidUnforeseenTime() {
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        result.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        result.put("author", new FieldInfoMap.FieldInfo("author", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, null));
        result.put("created", new FieldInfoMap.FieldInfo("created", new String[]{"date"}, 0, 1, 0, 1, false, null));
        result.put("reason", new FieldInfoMap.FieldInfo("reason", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidUnforeseenTime/reason"));
        result.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidUnforeseenTime/comment"));
        result.put("timeUsed", new FieldInfoMap.FieldInfo("timeUsed", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidUnforeseenTime/timeUsed"));

        map.put("http://curafhir.dk/p/DepotAidUnforeseenTime", result);
    }

    private static void initDepotAidWorksheet() {
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        result.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        result.put("author", new FieldInfoMap.FieldInfo("author", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, null));
        result.put("created", new FieldInfoMap.FieldInfo("created", new String[]{"date"}, 0, 1, 0, 1, false, null));
        result.put("reason", new FieldInfoMap.FieldInfo("reason", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidWorksheet/reason"));
        result.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidWorksheet/comment"));
        result.put("timeUsed", new FieldInfoMap.FieldInfo("timeUsed", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidWorksheet/timeUsed"));

        map.put("http://curafhir.dk/p/DepotAidWorksheet", result);
    }

    private static void initDigitalPostInboundCommunication() {
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        // The map is a HashMap, so iteration order over these entries is not the order of the
        // puts. Nothing may rely on declaration order.
        result.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 1, -1, 0, -1, false, null));

        // This is the only field in this profile that lists two types and passes true as the
        // boolean argument. Changing either alters how FieldInfoMap.FieldInfo treats this entry.
        result.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string", "Attachment"}, 1, 1, 1, 1, true, null));
        result.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 1, -1, 0, -1, false, null));
        result.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        result.put("received", new FieldInfoMap.FieldInfo("received", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        result.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        // The three reference targets are alternatives listed in one array. Adding a target
        // profile means extending this array, not adding another put with the same key, because a
        // second put would replace this entry.
        result.put("originalRequest", new FieldInfoMap.FieldInfo("originalRequest", new String[]{"Reference(http://curafhir.dk/p/GenericCommunicationRequest)", "Reference(http://curafhir.dk/p/CuraDTLetterCommunicationRequest)", "Reference(http://curafhir.dk/p/CuraLetterCommunicationRequest)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DigitalPostInboundCommunication/originalRequest"));

        map.put("http://curafhir.dk/p/DigitalPostInboundCommunication", result);
    }

    private static void initDigitalPostOutboundCommunication() {
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        result.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        result.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        result.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/GenericCommunicationRequest)"}, 1, 1, 0, 1, false, null));
        result.put("statusReason", new FieldInfoMap.FieldInfo("statusReason", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DigitalPostOutboundCommunication/statusReason"));

        map.put("http://curafhir.dk/p/DigitalPostOutboundCommunication", result);
    }

    private static void initExternalDocumentReference() {
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        result.put("masterIdentifier", new FieldInfoMap.FieldInfo("masterIdentifier", new String[]{"Identifier"}, 1, 1, 0, 1, false, null));
        result.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        result.put("created", new FieldInfoMap.FieldInfo("created", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        result.put("indexed", new FieldInfoMap.FieldInfo("indexed", new String[]{"instant"}, 1, 1, 1, 1, false, null));
        result.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        result.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 1, 1, 0, 1, false, null));
        result.put("content.attachment", new FieldInfoMap.FieldInfo("content.attachment", new String[]{"Attachment"}, 1, 1, 1, 1, false, null));
        // "content" and "context" are declared with type names Content and Context, while their
        // sub-paths carry the concrete types.
        result.put("content", new FieldInfoMap.FieldInfo("content", new String[]{"Content"}, 1, 1, 1, -1, false, null));
        result.put("context.period.start", new FieldInfoMap.FieldInfo("context.period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        result.put("context.period.end", new FieldInfoMap.FieldInfo("context.period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        result.put("context.period", new FieldInfoMap.FieldInfo("context.period", new String[]{"Period"}, 1, 1, 0, 1, false, null));
        result.put("context", new FieldInfoMap.FieldInfo("context", new String[]{"Context"}, 1, 1, 0, 1, false, null));
        result.put("homeCommunityId", new FieldInfoMap.FieldInfo("homeCommunityId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ExternalDocumentReference/homeCommunityId"));
        result.put("repositoryUniqueId", new FieldInfoMap.FieldInfo("repositoryUniqueId", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ExternalDocumentReference/repositoryUniqueId"));

        map.put("http://curafhir.dk/p/ExternalDocumentReference", result);
    }

    private static void initFFBCategory() {
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        result.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        result.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        result.put("verificationStatus", new FieldInfoMap.FieldInfo("verificationStatus", new String[]{"code"}, 1, 1, 1, 1, false, null));
        result.put("notes", new FieldInfoMap.FieldInfo("notes", new String[]{"string"}, 0, 1, 0, 1, false, null));

        map.put("http://curafhir.dk/p/FFBCategory", result);
    }

    private static void initFFBTheme() {
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        result.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        result.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        result.put("verificationStatus", new FieldInfoMap.FieldInfo("verificationStatus", new String[]{"code"}, 1, 1, 1, 1, false, null));

        // The "unfinished" extension URLs do not contain a profile name. They are shared verbatim
        // with FSIIIFunctioningCondition, so keep both profiles' URLs in step.
        result.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        result.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        result.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[0], 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"));
        result.put("noteFromProfessional", new FieldInfoMap.FieldInfo("noteFromProfessional", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/FFBTheme/noteFromProfessional"));
        result.put("noteFromCitizen", new FieldInfoMap.FieldInfo("noteFromCitizen", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/FFBTheme/noteFromCitizen"));
        result.put("noteFromOthers", new FieldInfoMap.FieldInfo("noteFromOthers", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/FFBTheme/noteFromOthers"));
        result.put("lastAssertedDate", new FieldInfoMap.FieldInfo("lastAssertedDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/FFBTheme/lastAssertedDate"));
        result.put("themeCategory", new FieldInfoMap.FieldInfo("themeCategory", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/FFBTheme/themeCategory"));

        // The sub-theme children use the FFBSubTheme URL prefix, not FFBTheme. They are still
        // registered in this profile's map under the "subTheme." path.
        result.put("subTheme.code", new FieldInfoMap.FieldInfo("subTheme.code", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/FFBSubTheme/code"));
        result.put("subTheme.severity", new FieldInfoMap.FieldInfo("subTheme.severity", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/FFBSubTheme/severity"));
        // This entry passes -1 as its second number while its children pass 1. Its children are
        // registered once each, under the same keys however many sub-themes occur.
        result.put("subTheme", new FieldInfoMap.FieldInfo("subTheme", new String[0], 0, -1, 0, 1, false, "http://curafhir.dk/x/FFBSubTheme"));

        map.put("http://curafhir.dk/p/FFBTheme", result);
    }

    private static void initFSIIIFunctioningCondition() {
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        result.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        result.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        result.put("verificationStatus", new FieldInfoMap.FieldInfo("verificationStatus", new String[]{"code"}, 1, 1, 1, 1, false, null));
        result.put("severity", new FieldInfoMap.FieldInfo("severity", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        // This entry is the only one in this profile that passes true as the boolean argument.
        result.put("abatement", new FieldInfoMap.FieldInfo("abatement", new String[]{"dateTime"}, 0, 1, 0, 1, true, null));
        result.put("notes", new FieldInfoMap.FieldInfo("notes", new String[]{"string"}, 0, 1, 0, 1, false, null));
        result.put("targetSeverity", new FieldInfoMap.FieldInfo("targetSeverity", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/FSIIIFunctioningCondition/targetSeverity"));

        result.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        result.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        result.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[0], 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"));
        // This lastAssertedDate uses a profile-independent URL, unlike FFBTheme's, which is under
        // FFBTheme. The two entries share a key but not an extension URL.
        result.put("lastAssertedDate", new FieldInfoMap.FieldInfo("lastAssertedDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/lastAssertedDate"));

        // The followUp children, the parent, and the "unfinished" group all use
        // profile-independent extension URLs, the same pattern used for "unfinished" in FFBTheme.
        result.put("followUp.responsibleFollowupOrganization", new FieldInfoMap.FieldInfo("followUp.responsibleFollowupOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"));
        result.put("followUp.followupDate", new FieldInfoMap.FieldInfo("followUp.followupDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/followupDate"));
        result.put("followUp", new FieldInfoMap.FieldInfo("followUp", new String[0], 0, 1, 0, 1, false, "http://curafhir.dk/x/followUp"));

        result.put("area", new FieldInfoMap.FieldInfo("area", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/FSIIIFunctioningCondition/area"));

        map.put("http://curafhir.dk/p/FSIIIFunctioningCondition", result);
    }

}
