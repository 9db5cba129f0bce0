package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

// Each initializer builds the field metadata map for one resource profile and
// registers it in the shared static map, keyed by the profile URL.
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

    /**
     * Shared by every initializer and keyed by profile URL. Each initializer writes into it, so it
     * must be non-null before any of them runs. Registering the same profile URL again replaces
     * that profile's whole field map rather than merging it.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Builds the field metadata for the MedcomCareCommunicationMessageSegment profile. Each key
     * repeats the first FieldInfo argument, so lookups by key and by the stored name agree. A
     * repeated key in HashMap.put would silently overwrite the earlier entry, so key names must
     * stay unique within one profile.
     */
    private static void initMedcomCareCommunicationMessageSegment() {
        Map<String, FieldInfoMap.FieldInfo> mapItem = new HashMap<>();
        mapItem.put("identifier", new FieldInfoMap.FieldInfo("identifier",new String[] {"Identifier"}, 1, -1, 0,  -1, false, null));
        mapItem.put("code", new FieldInfoMap.FieldInfo("code",new String[] {"CodeableConcept"}, 1, 1, 1,  1, false, null));
        mapItem.put("subject", new FieldInfoMap.FieldInfo("subject",new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0,  1, false, null));
        mapItem.put("careCommunicationThreadId", new FieldInfoMap.FieldInfo("careCommunicationThreadId",new String[] {"string"}, 1, 1, 0,  1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/careCommunicationThreadId"));
        // Keys are case-sensitive, so "Sent" here and "sent" in the other profiles are distinct
        // keys. Renaming either one changes which lookups match.
        mapItem.put("Sent", new FieldInfoMap.FieldInfo("Sent",new String[] {"dateTime"}, 1, 1, 0,  1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/Sent"));
        mapItem.put("content", new FieldInfoMap.FieldInfo("content",new String[] {"string"}, 1, 1, 0,  1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/content"));
        mapItem.put("type", new FieldInfoMap.FieldInfo("type",new String[] {"code"}, 1, 1, 0,  1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/type"));
        mapItem.put("status", new FieldInfoMap.FieldInfo("status",new String[] {"code"}, 1, 1, 0,  1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/status"));
        mapItem.put("phoneNumber", new FieldInfoMap.FieldInfo("phoneNumber",new String[] {"ContactPoint"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/phoneNumber"));
        mapItem.put("authorOrganization", new FieldInfoMap.FieldInfo("authorOrganization",new String[] {"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/authorOrganization"));
        // Dotted keys such as "authorPractitioner.name" are kept as flat entries next to their
        // parent "authorPractitioner". Their URL extends the parent's URL with a trailing segment,
        // so the parent and child URLs have to be changed together.
        mapItem.put("authorPractitioner.name", new FieldInfoMap.FieldInfo("authorPractitioner.name",new String[] {"HumanName"}, 1, 1, 0,  1, false, "http://curafhir.dk/x/authorPractitioner/name"));
        mapItem.put("authorPractitioner.identifier", new FieldInfoMap.FieldInfo("authorPractitioner.identifier",new String[] {"Identifier"}, 1, -1, 0,  1, false, "http://curafhir.dk/x/authorPractitioner/identifier"));
        // Parent entries for grouped fields carry an empty type array. Only their dotted children
        // name a type.
        mapItem.put("authorPractitioner", new FieldInfoMap.FieldInfo("authorPractitioner",new String[] {}, 1, 1, 0,  1, false, "http://curafhir.dk/x/authorPractitioner"));
        mapItem.put("authorPractitionerRole.code", new FieldInfoMap.FieldInfo("authorPractitionerRole.code",new String[] {"CodeableConcept"}, 1, 1, 0,  1, false, "http://curafhir.dk/x/authorPractitionerRole/code"));
        mapItem.put("authorPractitionerRole.identifier", new FieldInfoMap.FieldInfo("authorPractitionerRole.identifier",new String[] {"Identifier"}, 1, -1, 0,  1, false, "http://curafhir.dk/x/authorPractitionerRole/identifier"));
        mapItem.put("authorPractitionerRole", new FieldInfoMap.FieldInfo("authorPractitionerRole",new String[] {}, 1, 1, 0,  1, false, "http://curafhir.dk/x/authorPractitionerRole"));
        // Registering happens last, so the shared map only ever receives a fully built field map
        // for this profile.
        map.put("http://curafhir.dk/p/MedcomCareCommunicationMessageSegment", mapItem);
    }

    /**
     * Builds the field metadata for the MedcomFs3DataExchangeSet profile. Its core fields carry no
     * URL. Its extension fields mix profile-specific URLs with the shared ones under /x/topicID
     * and /x/senderDetails.
     */
    private static void initMedcomFs3DataExchangeSet() {
        Map<String, FieldInfoMap.FieldInfo> mapItem = new HashMap<>();
        mapItem.put("identifier", new FieldInfoMap.FieldInfo("identifier",new String[] {"Identifier"}, 0, -1, 0,  -1, false, null));
        mapItem.put("sender", new FieldInfoMap.FieldInfo("sender",new String[] {"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0,  1, false, null));
        // "payload.content" is the only entry in this profile whose boolean argument is true, and
        // its third integer is 1 where most entries use 0. The same pattern repeats in the other
        // Medcom profiles below.
        mapItem.put("payload.content", new FieldInfoMap.FieldInfo("payload.content",new String[] {"string"}, 1, 1, 1,  1, true, null));
        mapItem.put("payload", new FieldInfoMap.FieldInfo("payload",new String[] {"Payload"}, 1, 1, 0,  -1, false, null));
        mapItem.put("status", new FieldInfoMap.FieldInfo("status",new String[] {"code"}, 0, 1, 0,  1, false, null));
        mapItem.put("sent", new FieldInfoMap.FieldInfo("sent",new String[] {"dateTime"}, 1, 1, 0,  1, false, null));
        mapItem.put("received", new FieldInfoMap.FieldInfo("received",new String[] {"dateTime"}, 0, 1, 0,  1, false, null));
        mapItem.put("subject", new FieldInfoMap.FieldInfo("subject",new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0,  1, false, null));
        mapItem.put("topicID", new FieldInfoMap.FieldInfo("topicID",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/topicID"));
        // The senderDetails URLs are identical in MedcomFs3DataExchangeSetLetter. Any change to
        // this group has to be mirrored there.
        mapItem.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/senderDetails/name"));
        mapItem.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier",new String[] {"Identifier"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        mapItem.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails",new String[] {}, 0, 1, 0,  1, false, "http://curafhir.dk/x/senderDetails"));
        mapItem.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSet/statusDetails"));
        // Insertion order inside a HashMap is not kept, so the order of the put calls above does
        // not matter to readers of the map.
        map.put("http://curafhir.dk/p/MedcomFs3DataExchangeSet", mapItem);
    }

    /**
     * Builds the field metadata for the MedcomFs3DataExchangeSetLetter profile. Unlike
     * MedcomFs3DataExchangeSet, its sender references CuraOrganization, and it adds recipient and
     * requestDetail.
     */
    private static void initMedcomFs3DataExchangeSetLetter() {
        Map<String, FieldInfoMap.FieldInfo> mapItem = new HashMap<>();
        mapItem.put("identifier", new FieldInfoMap.FieldInfo("identifier",new String[] {"Identifier"}, 0, -1, 0,  -1, false, null));
        mapItem.put("sender", new FieldInfoMap.FieldInfo("sender",new String[] {"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0,  1, false, null));
        mapItem.put("recipient", new FieldInfoMap.FieldInfo("recipient",new String[] {"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0,  -1, false, null));
        mapItem.put("payload.content", new FieldInfoMap.FieldInfo("payload.content",new String[] {"string"}, 1, 1, 1,  1, true, null));
        mapItem.put("payload", new FieldInfoMap.FieldInfo("payload",new String[] {"Payload"}, 1, 1, 0,  -1, false, null));
        mapItem.put("status", new FieldInfoMap.FieldInfo("status",new String[] {"code"}, 0, 1, 0,  1, false, null));
        mapItem.put("sent", new FieldInfoMap.FieldInfo("sent",new String[] {"dateTime"}, 1, 1, 0,  1, false, null));
        mapItem.put("received", new FieldInfoMap.FieldInfo("received",new String[] {"dateTime"}, 0, 1, 0,  1, false, null));
        mapItem.put("subject", new FieldInfoMap.FieldInfo("subject",new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0,  1, false, null));
        // requestDetail is the only entry in this file with two type entries. The first one points
        // at the MedcomFs3DataExchangeSetLetterRequest profile registered below.
        mapItem.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail",new String[] {"Reference(http://curafhir.dk/p/MedcomFs3DataExchangeSetLetterRequest)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"}, 0, 1, 0,  1, false, null));
        // statusDetails uses a URL specific to this profile, so it stays separate from the
        // statusDetails extensions of the other profiles even though the key is the same.
        mapItem.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetter/statusDetails"));
        mapItem.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/senderDetails/name"));
        mapItem.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier",new String[] {"Identifier"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        mapItem.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails",new String[] {}, 0, 1, 0,  1, false, "http://curafhir.dk/x/senderDetails"));
        map.put("http://curafhir.dk/p/MedcomFs3DataExchangeSetLetter", mapItem);
    }

    private static void initMedcomFs3DataExchangeSetLetterRequest() {
        Map<String, FieldInfoMap.FieldInfo> mapItem = new HashMap<>();
        // Here identifier passes 1 as its second integer, where the other profiles pass -1 for the
        // same key.
        mapItem.put("identifier", new FieldInfoMap.FieldInfo("identifier",new String[] {"Identifier"}, 0, 1, 0,  -1, false, null));
        mapItem.put("sender", new FieldInfoMap.FieldInfo("sender",new String[] {"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0,  1, false, null));
        mapItem.put("recipient", new FieldInfoMap.FieldInfo("recipient",new String[] {"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0,  -1, false, null));
        mapItem.put("payload.content", new FieldInfoMap.FieldInfo("payload.content",new String[] {"string"}, 1, 1, 1,  1, true, null));
        mapItem.put("payload", new FieldInfoMap.FieldInfo("payload",new String[] {"Payload"}, 0, 1, 0,  -1, false, null));
        mapItem.put("requester", new FieldInfoMap.FieldInfo("requester",new String[] {"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0,  1, false, null));
        mapItem.put("status", new FieldInfoMap.FieldInfo("status",new String[] {"code"}, 1, 1, 0,  1, false, null));
        mapItem.put("requestedOn", new FieldInfoMap.FieldInfo("requestedOn",new String[] {"dateTime"}, 0, 1, 0,  1, false, null));
        mapItem.put("subject", new FieldInfoMap.FieldInfo("subject",new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0,  1, false, null));
        mapItem.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/statusDetails"));
        mapItem.put("handledComment", new FieldInfoMap.FieldInfo("handledComment",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/handledComment"));
        mapItem.put("topicID", new FieldInfoMap.FieldInfo("topicID",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/topicID"));
        mapItem.put("coAddressComment", new FieldInfoMap.FieldInfo("coAddressComment",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/coAddressComment"));
        // The list-style references such as relatives, diagnoses and activities pass -1 as the
        // second integer, and their single-valued neighbours pass 1. The fourth integer is 1 for
        // both kinds.
        mapItem.put("relatives", new FieldInfoMap.FieldInfo("relatives",new String[] {"Reference(http://curafhir.dk/p/CuraRelatedPerson)"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/relatives"));
        mapItem.put("relativesComment", new FieldInfoMap.FieldInfo("relativesComment",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/relativesComment"));
        // requests is the only reference extension in this profile whose first integer is 1.
        mapItem.put("requests", new FieldInfoMap.FieldInfo("requests",new String[] {"Reference(http://curafhir.dk/p/CuraRequest)"}, 1, -1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/requests"));
        mapItem.put("diagnoses", new FieldInfoMap.FieldInfo("diagnoses",new String[] {"Reference(http://curafhir.dk/p/CuraDiagnosisCondition)"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/diagnoses"));
        mapItem.put("functioningConditions", new FieldInfoMap.FieldInfo("functioningConditions",new String[] {"Reference(http://curafhir.dk/p/CuraFunctioningCondition)"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/functioningConditions"));
        mapItem.put("functioningGoals", new FieldInfoMap.FieldInfo("functioningGoals",new String[] {"Reference(http://curafhir.dk/p/CuraFunctioningGoal)"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/functioningGoals"));
        mapItem.put("healthConditions", new FieldInfoMap.FieldInfo("healthConditions",new String[] {"Reference(http://curafhir.dk/p/CuraHealthCondition)"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/healthConditions"));
        mapItem.put("healthGoals", new FieldInfoMap.FieldInfo("healthGoals",new String[] {"Reference(http://curafhir.dk/p/CuraHealthGoal)"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/healthGoals"));
        mapItem.put("clinicalImpression", new FieldInfoMap.FieldInfo("clinicalImpression",new String[] {"Reference(http://curafhir.dk/p/CuraClinicalImpressionResult)"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/clinicalImpression"));
        mapItem.put("activities", new FieldInfoMap.FieldInfo("activities",new String[] {"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/activities"));
        mapItem.put("mappings", new FieldInfoMap.FieldInfo("mappings",new String[] {"Reference(http://curafhir.dk/p/CuraConditionActivityMapping)"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/mappings"));
        mapItem.put("observations", new FieldInfoMap.FieldInfo("observations",new String[] {"Reference(http://curafhir.dk/p/CuraDynamicObservation)"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/observations"));
        mapItem.put("generalInformation", new FieldInfoMap.FieldInfo("generalInformation",new String[] {"Reference(http://curafhir.dk/p/CuraGeneralAssessment)"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/generalInformation"));
        mapItem.put("consentType", new FieldInfoMap.FieldInfo("consentType",new String[] {"Coding"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/consentType"));
        mapItem.put("consentProxyName", new FieldInfoMap.FieldInfo("consentProxyName",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/consentProxyName"));
        // This registration is what requestDetail in MedcomFs3DataExchangeSetLetter refers to by
        // URL.
        map.put("http://curafhir.dk/p/MedcomFs3DataExchangeSetLetterRequest", mapItem);
    }

    /**
     * Builds the field metadata for the MedcomHomeCareObservationComReq profile. It reuses the
     * core layout of the letter request and adds author, authorRole and observation extensions
     * under its own /x/ path.
     */
    private static void initMedcomHomeCareObservationComReq() {  
        Map<String, FieldInfoMap.FieldInfo> mapItem = new HashMap<>();
        mapItem.put("identifier", new FieldInfoMap.FieldInfo("identifier",new String[] {"Identifier"}, 0, -1, 0,  -1, false, null));
        mapItem.put("sender", new FieldInfoMap.FieldInfo("sender",new String[] {"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0,  1, false, null));
        mapItem.put("recipient", new FieldInfoMap.FieldInfo("recipient",new String[] {"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0,  -1, false, null));
        mapItem.put("payload.content", new FieldInfoMap.FieldInfo("payload.content",new String[] {"string"}, 1, 1, 1,  1, true, null));
        mapItem.put("payload", new FieldInfoMap.FieldInfo("payload",new String[] {"Payload"}, 0, 1, 0,  -1, false, null));
        mapItem.put("status", new FieldInfoMap.FieldInfo("status",new String[] {"code"}, 1, 1, 0,  1, false, null));
        mapItem.put("requestedOn", new FieldInfoMap.FieldInfo("requestedOn",new String[] {"dateTime"}, 0, 1, 0,  1, false, null));
        mapItem.put("subject", new FieldInfoMap.FieldInfo("subject",new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0,  1, false, null));
        mapItem.put("author", new FieldInfoMap.FieldInfo("author",new String[] {"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0,  1, false, "http://curafhir.dk/x/MedcomHomeCareObservationComReq/author"));
        mapItem.put("authorRole", new FieldInfoMap.FieldInfo("authorRole",new String[] {"Coding"}, 1, 1, 0,  1, false, "http://curafhir.dk/x/MedcomHomeCareObservationComReq/authorRole"));
        mapItem.put("observation", new FieldInfoMap.FieldInfo("observation",new String[] {"Reference(http://curafhir.dk/p/CuraDynamicObservation)"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomHomeCareObservationComReq/observation"));
        mapItem.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomHomeCareObservationComReq/statusDetails"));
        // In this profile "sent" is an extension with its own URL. In both
        // MedcomFs3DataExchangeSet profiles the same key is a core field with a null URL.
        mapItem.put("sent", new FieldInfoMap.FieldInfo("sent",new String[] {"dateTime"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomHomeCareObservationComReq/sent"));
        mapItem.put("consentType", new FieldInfoMap.FieldInfo("consentType",new String[] {"Coding"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomHomeCareObservationComReq/consentType"));
        mapItem.put("consentProxyName", new FieldInfoMap.FieldInfo("consentProxyName",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomHomeCareObservationComReq/consentProxyName"));
        mapItem.put("handledComment", new FieldInfoMap.FieldInfo("handledComment",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomHomeCareObservationComReq/handledComment"));
        // Registered under its profile URL, next to the other Medcom profiles in the shared map.
        map.put("http://curafhir.dk/p/MedcomHomeCareObservationComReq", mapItem);
    }
}
