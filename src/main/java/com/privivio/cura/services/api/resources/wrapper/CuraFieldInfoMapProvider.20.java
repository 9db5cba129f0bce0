package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds private static helpers that build the field-information tables for several Cura resource
 * types and register each table under its profile URL in the shared static map.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

    /**
     * Shared registry from profile URL to that profile's field table. It must already hold a map
     * before any init method runs, because each one ends by calling put on it. The shown code
     * never assigns it.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Builds the field table for the CuraIntRelatedPerson profile and registers it. Calling it
     * again builds a new table and replaces the earlier one under the same key.
     */
    private static void initCuraIntRelatedPerson() {
        // This local deliberately shadows the static field, so the final registration has to name
        // the class explicitly to reach the shared registry.
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // "code" is the only entry with a null URL here. Every other field carries its own
        // extension URL under the CuraIntRelatedPerson path.
        map.put("code",
                new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("cpr",
                new FieldInfoMap.FieldInfo("cpr", new String[]{"Identifier"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/cpr"));
        map.put("internalId",
                new FieldInfoMap.FieldInfo("internalId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/internalId"));
        map.put("fskId",
                new FieldInfoMap.FieldInfo("fskId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/fskId"));
        map.put("name",
                new FieldInfoMap.FieldInfo("name", new String[]{"HumanName"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/name"));
        map.put("relationCode",
                new FieldInfoMap.FieldInfo("relationCode", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/relationCode"));
        map.put("mobilePhone",
                new FieldInfoMap.FieldInfo("mobilePhone", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/mobilePhone"));
        map.put("homePhone",
                new FieldInfoMap.FieldInfo("homePhone", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/homePhone"));
        map.put("workPhone",
                new FieldInfoMap.FieldInfo("workPhone", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/workPhone"));
        map.put("note",
                new FieldInfoMap.FieldInfo("note", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/note"));
        map.put("dataEntererName",
                new FieldInfoMap.FieldInfo("dataEntererName", new String[]{"HumanName"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererName"));
        map.put("dataEntererType",
                new FieldInfoMap.FieldInfo("dataEntererType", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererType"));
        map.put("dataEntererOrganizationName",
                new FieldInfoMap.FieldInfo("dataEntererOrganizationName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererOrganizationName"));
        map.put("dataEntererTime",
                new FieldInfoMap.FieldInfo("dataEntererTime", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererTime"));
        map.put("operation",
                new FieldInfoMap.FieldInfo("operation", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/operation"));
        // Keyed by the "/p/" profile URL, while the field URLs above use "/x/". Lookups must use
        // this exact string, because HashMap matches keys with equals and there is no
        // normalisation.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraIntRelatedPerson", map);
    }

    /**
     * Same layout as the related-person table, minus the person-specific fields, plus
     * "languageCode". The shared fields keep the same numeric arguments, so a change to one
     * profile's common fields usually needs repeating in the others.
     */
    private static void initCuraIntSpokenLanguage() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("code",
                new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("cpr",
                new FieldInfoMap.FieldInfo("cpr", new String[]{"Identifier"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/cpr"));
        map.put("fskId",
                new FieldInfoMap.FieldInfo("fskId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/fskId"));
        map.put("languageCode",
                new FieldInfoMap.FieldInfo("languageCode", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/languageCode"));
        map.put("dataEntererName",
                new FieldInfoMap.FieldInfo("dataEntererName", new String[]{"HumanName"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererName"));
        map.put("dataEntererType",
                new FieldInfoMap.FieldInfo("dataEntererType", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererType"));
        map.put("dataEntererOrganizationName",
                new FieldInfoMap.FieldInfo("dataEntererOrganizationName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererOrganizationName"));
        map.put("dataEntererTime",
                new FieldInfoMap.FieldInfo("dataEntererTime", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererTime"));
        map.put("operation",
                new FieldInfoMap.FieldInfo("operation", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/operation"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraIntSpokenLanguage", map);
    }

    /**
     * Same layout as the other CuraInt tables, with "address" as the profile-specific field.
     * Extension URLs are scoped under CuraIntTemporaryAddress.
     */
    private static void initCuraIntTemporaryAddress() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("code",
                new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("cpr",
                new FieldInfoMap.FieldInfo("cpr", new String[]{"Identifier"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/cpr"));
        map.put("fskId",
                new FieldInfoMap.FieldInfo("fskId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/fskId"));
        map.put("address",
                new FieldInfoMap.FieldInfo("address", new String[]{"Address"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/address"));
        map.put("dataEntererName",
                new FieldInfoMap.FieldInfo("dataEntererName", new String[]{"HumanName"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererName"));
        map.put("dataEntererType",
                new FieldInfoMap.FieldInfo("dataEntererType", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererType"));
        map.put("dataEntererOrganizationName",
                new FieldInfoMap.FieldInfo("dataEntererOrganizationName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererOrganizationName"));
        map.put("dataEntererTime",
                new FieldInfoMap.FieldInfo("dataEntererTime", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererTime"));
        map.put("operation",
                new FieldInfoMap.FieldInfo("operation", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/operation"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraIntTemporaryAddress", map);
    }

    /**
     * Table for CuraLetterCommunicationRequest. Keys containing a dot name a child of the entry
     * with the prefix key, for example "payload.content" under "payload". HashMap ignores
     * insertion order, so children may be put before their parents.
     */
    private static void initCuraLetterCommunicationRequest() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Entries with a null URL have no extension URL. In this table they are the non-extension
        // fields, while extension-backed fields all carry a "/x/" URL.
        map.put("identifier",
                new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        map.put("category",
                new FieldInfoMap.FieldInfo("category", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        map.put("sender",
                new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, null));
        map.put("recipient",
                new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)", "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)", "Reference(http://curafhir.dk/p/Guardian)", "Reference(http://curafhir.dk/p/PartRepresentative)"}, 0, -1, 0, -1, false, null));
        // One of only two entries in this class with the boolean argument set to true. The other
        // is "scheduled", which lists two types.
        map.put("payload.content",
                new FieldInfoMap.FieldInfo("payload.content", new String[]{"Attachment"}, 1, 1, 1, 1, true, null));
        map.put("payload",
                new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 0, -1, 0, -1, false, null));
        map.put("medium",
                new FieldInfoMap.FieldInfo("medium", new String[]{"CodeableConcept"}, 0, -1, 0, -1, false, null));
        map.put("requester",
                new FieldInfoMap.FieldInfo("requester", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, null));
        map.put("status",
                new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
        map.put("scheduled.start",
                new FieldInfoMap.FieldInfo("scheduled.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("scheduled.end",
                new FieldInfoMap.FieldInfo("scheduled.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // The only entry that lists more than one primitive or complex type ("dateTime" and
        // "Period"). Its children "scheduled.start" and "scheduled.end" are registered separately
        // above.
        map.put("scheduled",
                new FieldInfoMap.FieldInfo("scheduled", new String[]{"dateTime", "Period"}, 0, 1, 0, 1, true, null));
        map.put("reason",
                new FieldInfoMap.FieldInfo("reason", new String[]{"CodeableConcept"}, 0, -1, 0, -1, false, null));
        map.put("requestedOn",
                new FieldInfoMap.FieldInfo("requestedOn", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("subject",
                new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 0, 1, 0, 1, false, null));
        map.put("documentPayload",
                new FieldInfoMap.FieldInfo("documentPayload", new String[]{"Attachment"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/documentPayload"));
        map.put("templateId",
                new FieldInfoMap.FieldInfo("templateId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/templateId"));
        // This URL, like "topicID", "addReturnAddress" and the "unfinished" group, is not scoped
        // under the CuraLetterCommunicationRequest path. Renaming the resource path must not touch
        // these.
        map.put("templateCategory",
                new FieldInfoMap.FieldInfo("templateCategory", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/templateCategory"));
        map.put("replacementField.key",
                new FieldInfoMap.FieldInfo("replacementField.key", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField/key"));
        map.put("replacementField.value",
                new FieldInfoMap.FieldInfo("replacementField.value", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField/value"));
        // Container entries such as this one have an empty type array; only their ".key" and
        // ".value" children carry types. Here the second argument is -1 while the fourth is 1,
        // unlike the non-extension repeating fields, which use -1 in both places.
        map.put("replacementField",
                new FieldInfoMap.FieldInfo("replacementField", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField"));
        map.put("subjectTitle",
                new FieldInfoMap.FieldInfo("subjectTitle", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/subjectTitle"));
        // The key casing "topicID" is part of the lookup string and must match callers exactly.
        map.put("topicID",
                new FieldInfoMap.FieldInfo("topicID", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID"));
        map.put("statusDetails",
                new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/statusDetails"));
        // The "unfinished" group uses unscoped "/x/unfinished/..." URLs. Both children pass 1 as
        // the third argument, while the parent at "unfinished" passes 0.
        map.put("unfinished.practitioner",
                new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        map.put("unfinished.date",
                new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        map.put("unfinished",
                new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"));
        map.put("destination",
                new FieldInfoMap.FieldInfo("destination", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/destination"));
        map.put("responseType",
                new FieldInfoMap.FieldInfo("responseType", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseType"));
        map.put("responseAddress",
                new FieldInfoMap.FieldInfo("responseAddress", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseAddress"));
        map.put("responseSubject",
                new FieldInfoMap.FieldInfo("responseSubject", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseSubject"));
        map.put("addReturnAddress",
                new FieldInfoMap.FieldInfo("addReturnAddress", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/addReturnAddress"));
        map.put("letterTemplate",
                new FieldInfoMap.FieldInfo("letterTemplate", new String[]{"Reference(http://curafhir.dk/p/CuraLetterTemplateBasic)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterTemplate"));
        map.put("letterTemplateName",
                new FieldInfoMap.FieldInfo("letterTemplateName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterTemplateName"));
        // Reference entries list every allowed target profile as a separate "Reference(...)"
        // string, six here. Adding a target means appending another string in the same form.
        map.put("letterContext",
                new FieldInfoMap.FieldInfo("letterContext", new String[]{"Reference(http://curafhir.dk/p/CuraAppointment)", "Reference(http://curafhir.dk/p/CuraHousingStay)", "Reference(http://curafhir.dk/p/CuraRequestDecision)", "Reference(http://curafhir.dk/p/CuraCase)", "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)", "Reference(http://curafhir.dk/p/CuraRequestOrder)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterContext"));
        map.put("unitSender",
                new FieldInfoMap.FieldInfo("unitSender", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/unitSender"));
        map.put("mailPriority",
                new FieldInfoMap.FieldInfo("mailPriority", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/mailPriority"));
        map.put("distributionChannel",
                new FieldInfoMap.FieldInfo("distributionChannel", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/distributionChannel"));
        map.put("documentType",
                new FieldInfoMap.FieldInfo("documentType", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/documentType"));
        map.put("letterAttachment",
                new FieldInfoMap.FieldInfo("letterAttachment", new String[]{"Attachment"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterAttachment"));
        map.put("unitReceiver",
                new FieldInfoMap.FieldInfo("unitReceiver", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/unitReceiver"));
        // Nested two levels: "letterGenerationContext" → ".field" → ".key"/".value". Each level
        // needs its own entry, with the dotted key matching the slash-separated tail of its URL.
        map.put("letterGenerationContext.field.key",
                new FieldInfoMap.FieldInfo("letterGenerationContext.field.key", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field/key"));
        map.put("letterGenerationContext.field.value",
                new FieldInfoMap.FieldInfo("letterGenerationContext.field.value", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field/value"));
        map.put("letterGenerationContext.field",
                new FieldInfoMap.FieldInfo("letterGenerationContext.field", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field"));
        map.put("letterGenerationContext",
                new FieldInfoMap.FieldInfo("letterGenerationContext", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext"));
        map.put("recordAccess",
                new FieldInfoMap.FieldInfo("recordAccess", new String[]{"Reference(http://curafhir.dk/p/RecordAccess)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/recordAccess"));
        // Registering under a URL that already exists silently overwrites the previous table,
        // because HashMap.put replaces values on a duplicate key.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraLetterCommunicationRequest", map);
    }

    /**
     * Table for CuraLetterTemplate. "contentType" and "content" are the only entries here with 1
     * in all four numeric positions, and like the other non-extension fields they have no URL.
     */
    private static void initCuraLetterTemplate() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("contentType",
                new FieldInfoMap.FieldInfo("contentType", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("content",
                new FieldInfoMap.FieldInfo("content", new String[]{"base64Binary"}, 1, 1, 1, 1, false, null));
        map.put("name",
                new FieldInfoMap.FieldInfo("name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplate/name"));
        map.put("templateCategory",
                new FieldInfoMap.FieldInfo("templateCategory", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplate/templateCategory"));
        map.put("organization",
                new FieldInfoMap.FieldInfo("organization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplate/organization"));
        // "period.start" and "period.end" have null URLs even though their parent "period" carries
        // an extension URL, so a child's URL is not derived from its parent's.
        map.put("period.start",
                new FieldInfoMap.FieldInfo("period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period.end",
                new FieldInfoMap.FieldInfo("period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // Registered under "/p/CuraLetterTemplate". The letter request above references
        // "CuraLetterTemplateBasic", which is a different key in this registry.
        map.put("period",
                new FieldInfoMap.FieldInfo("period", new String[]{"Period"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplate/period"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraLetterTemplate", map);
    }
}
