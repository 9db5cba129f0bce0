package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds per-profile field tables, keyed first by profile URL and then by field path. Each init
 * method below builds one table and registers it under its profile URL.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {
    /**
     * Shared by every instance because it is static. Each init method writes into it, so it must
     * already hold a map before any of them runs.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;


    /**
     * Builds the field table for the CuraReferralRequest profile. Each key repeats the FieldInfo's
     * first argument, so a rename must change both or lookups by name will miss.
     */
    private static void initCuraReferralRequest() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Null here marks entries that pass no last argument. Entries in other tables pass a URL
        // string in that slot instead.
        String fieldHide = null;
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, fieldHide));
        map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, fieldHide));
        map.put("date", new FieldInfoMap.FieldInfo("date", new String[]{"dateTime"}, 0, 1, 0, 1, false, fieldHide));
        map.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, fieldHide));
        map.put("specialty", new FieldInfoMap.FieldInfo("specialty", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, fieldHide));
        map.put("priority", new FieldInfoMap.FieldInfo("priority", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, fieldHide));
        map.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 0, 1, 0, 1, false, fieldHide));
        map.put("requester", new FieldInfoMap.FieldInfo("requester", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraCitizen)"}, 0, 1, 0, 1, false, fieldHide));
        map.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, -1, 0, -1, false, fieldHide));
        map.put("dateSent", new FieldInfoMap.FieldInfo("dateSent", new String[]{"dateTime"}, 0, 1, 0, 1, false, fieldHide));
        map.put("reason", new FieldInfoMap.FieldInfo("reason", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, fieldHide));
        map.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, fieldHide));
        map.put("serviceRequested", new FieldInfoMap.FieldInfo("serviceRequested", new String[]{"CodeableConcept"}, 0, -1, 0, -1, false, fieldHide));
        // Dotted keys name a child path. The parent "fulfillmentTime" has its own entry, so the
        // parent and each child can be looked up separately. Insertion order does not matter in a
        // HashMap.
        map.put("fulfillmentTime.start", new FieldInfoMap.FieldInfo("fulfillmentTime.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, fieldHide));
        map.put("fulfillmentTime.end", new FieldInfoMap.FieldInfo("fulfillmentTime.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, fieldHide));
        map.put("fulfillmentTime", new FieldInfoMap.FieldInfo("fulfillmentTime", new String[]{"Period"}, 0, 1, 0, 1, false, fieldHide));

        // Registers the table under this profile's URL. Calling the method again replaces the
        // earlier table for the same URL.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraReferralRequest", map);
    }

    /**
     * Builds the field table for the CuraRehabilitationPlan profile. Several entries here carry a
     * URL as their last argument, while the inherited fields keep null.
     */
    private static void initCuraRehabilitationPlan() {

        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        String fieldHide = null;
        map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, fieldHide));
        map.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0, 1, false, fieldHide));
        // Unlike "sender", the fourth number here is -1 rather than 1. Keep that difference when
        // editing these rows.
        map.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0, -1, false, fieldHide));
        // This is the only row in this table whose seventh argument is true. "payload.content" is
        // also paired with a parent "payload" entry.
        map.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, fieldHide));
        map.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 1, 1, 0, -1, false, fieldHide));
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, fieldHide));
        map.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, fieldHide));
        map.put("received", new FieldInfoMap.FieldInfo("received", new String[]{"dateTime"}, 1, 1, 0, 1, false, fieldHide));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, fieldHide));
        map.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/CuraCommunicationRequest)"}, 0, 1, 0, 1, false, fieldHide));
        map.put("topicID", new FieldInfoMap.FieldInfo("topicID", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID"));
        map.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRehabilitationPlan/type"));
        map.put("subType", new FieldInfoMap.FieldInfo("subType", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRehabilitationPlan/subType"));
        map.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
        map.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[]{"Identifier"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        // Container entries such as this one pass an empty type array. Only their dotted children
        // carry a concrete type.
        map.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));
        map.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRehabilitationPlan/statusDetails"));
        map.put("isForwardable", new FieldInfoMap.FieldInfo("isForwardable", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRehabilitationPlan/isForwardable"));
        // The three primaryDiagnosis children each start with 1, 1, while their parent entry
        // starts with 0, 1. Their dotted keys nest four levels under "diagnosis".
        map.put("diagnosis.diagnosisType.primaryDiagnosis.diagnosisCode", new FieldInfoMap.FieldInfo("diagnosis.diagnosisType.primaryDiagnosis.diagnosisCode", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/diagnosisCode"));
        map.put("diagnosis.diagnosisType.primaryDiagnosis.typeCode", new FieldInfoMap.FieldInfo("diagnosis.diagnosisType.primaryDiagnosis.typeCode", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/typeCode"));
        map.put("diagnosis.diagnosisType.primaryDiagnosis.text", new FieldInfoMap.FieldInfo("diagnosis.diagnosisType.primaryDiagnosis.text", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/text"));
        map.put("diagnosis.diagnosisType.primaryDiagnosis", new FieldInfoMap.FieldInfo("diagnosis.diagnosisType.primaryDiagnosis", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRehabilitationPlan/primaryDiagnosis"));
        map.put("diagnosis.diagnosisType.secondaryDiagnoses", new FieldInfoMap.FieldInfo("diagnosis.diagnosisType.secondaryDiagnoses", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRehabilitationPlan/secondaryDiagnoses"));
        map.put("diagnosis.diagnosisType", new FieldInfoMap.FieldInfo("diagnosis.diagnosisType", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/diagnosisType"));
        map.put("diagnosis.text", new FieldInfoMap.FieldInfo("diagnosis.text", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRehabilitationPlan/diagnosis/text"));
        map.put("diagnosis", new FieldInfoMap.FieldInfo("diagnosis", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRehabilitationPlan/diagnosis"));
        map.put("reasonForMissingAction", new FieldInfoMap.FieldInfo("reasonForMissingAction", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRehabilitationPlan/reasonForMissingAction"));

        // Registers the table under its profile URL, overwriting any table already stored for that
        // URL.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraRehabilitationPlan", map);
    }


    /**
     * Builds the field table for the CuraReorderSnapshotMedication profile. "product" and its
     * dotted children each get their own entry, and only "product.strengthText" and "dosageType"
     * carry a URL.
     */
    private static void initCuraReorderSnapshotMedication() {

        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        String fieldHide = null;
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, fieldHide));
        map.put("product.form", new FieldInfoMap.FieldInfo("product.form", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, fieldHide));
        map.put("product.strengthText", new FieldInfoMap.FieldInfo("product.strengthText", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/strengthText"));
        map.put("product", new FieldInfoMap.FieldInfo("product", new String[]{"Product"}, 1, 1, 0, 1, false, fieldHide));
        map.put("dosageType", new FieldInfoMap.FieldInfo("dosageType", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraReorderSnapshotMedication/dosageType"));

        // Registers the table under its profile URL, overwriting any table already stored for that
        // URL.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraReorderSnapshotMedication", map);
    }


    /**
     * Builds the field table for the CuraReportOfDischarge profile. Most rows match those in
     * initCuraRehabilitationPlan with the same arguments, so shared fields such as "senderDetails"
     * should be changed in both methods together.
     */
    private static void initCuraReportOfDischarge() {

        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        String fieldHide = null;
        map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, fieldHide));
        map.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0, 1, false, fieldHide));
        map.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0, -1, false, fieldHide));
        // As in the rehabilitation plan table, only this row passes true as its seventh argument.
        map.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, fieldHide));
        map.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 1, 1, 0, -1, false, fieldHide));
        map.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, fieldHide));
        map.put("received", new FieldInfoMap.FieldInfo("received", new String[]{"dateTime"}, 1, 1, 0, 1, false, fieldHide));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, fieldHide));
        map.put("topicID", new FieldInfoMap.FieldInfo("topicID", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID"));
        map.put("admissionDate", new FieldInfoMap.FieldInfo("admissionDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraReportOfDischarge/admissionDate"));
        map.put("treatmentEndedDate", new FieldInfoMap.FieldInfo("treatmentEndedDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraReportOfDischarge/treatmentEndedDate"));
        map.put("dischargeDate", new FieldInfoMap.FieldInfo("dischargeDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraReportOfDischarge/dischargeDate"));
        map.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
        // The URL strings for "senderDetails" and its children are the same as in the
        // rehabilitation plan table. Keep them in step across both tables.
        map.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[]{"Identifier"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        map.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));

        // Registers the table under its profile URL, overwriting any table already stored for that
        // URL.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraReportOfDischarge", map);
    }

}
