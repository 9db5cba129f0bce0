package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies per-profile field metadata, keyed first by profile URL and then by field path, for the
 * FieldInfoMapService contract.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Create a field info map for the CuraRequest resource
     */
    private static void initCuraRequest() {
        // This local is never reassigned, so every entry that passes it gets false, the same as
        // the entries that pass the literal false.
        boolean primitiveType = false;
        // This is a HashMap, so insertion order is not kept. A second put with an existing key
        // silently replaces the first entry, so each path string below must stay unique.
        Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();
        // The first argument repeats the map key on every line. Keep the two equal when renaming a
        // field, or a lookup by key returns metadata naming a different path.
        m.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // Each string in the type array names one allowed reference target. Adding a profile here
        // widens what this field accepts without changing its other arguments.
        m.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraClinicalEmail)", "Reference(http://curafhir.dk/p/CuraReferral)", "Reference(http://curafhir.dk/p/CuraRehabilitationPlan)", "Reference(http://curafhir.dk/p/CuraNotificationOfAdmission)", "Reference(http://curafhir.dk/p/CuraNotificationOfDischarge)", "Reference(http://curafhir.dk/p/CuraNotificationOfEndedTreatment)", "Reference(http://curafhir.dk/p/CuraProgressOfCarePlan)", "Reference(http://curafhir.dk/p/CuraReportOfDischarge)", "Reference(http://curafhir.dk/p/CuraMunicipalityReferral)", "Reference(http://curafhir.dk/p/CuraBaseline)"}, 0, 1, 0, 1, false, null));
        m.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/type"));
        m.put("requestDate", new FieldInfoMap.FieldInfo("requestDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/requestDate"));
        m.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/endDate"));
        m.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/task/status"));
        m.put("requester", new FieldInfoMap.FieldInfo("requester", new String[] {"Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/requester"));
        m.put("referredFrom", new FieldInfoMap.FieldInfo("referredFrom", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/referredFrom"));
        m.put("contactInformation", new FieldInfoMap.FieldInfo("contactInformation", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/contactInformation"));
        m.put("citizenComplies", new FieldInfoMap.FieldInfo("citizenComplies", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/citizenComplies"));
        m.put("citizenInformed", new FieldInfoMap.FieldInfo("citizenInformed", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/citizenInformed"));
        m.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/comment"));
        m.put("reason", new FieldInfoMap.FieldInfo("reason", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/reason"));
        m.put("reasonCompleted", new FieldInfoMap.FieldInfo("reasonCompleted", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/reasonCompleted"));
        m.put("practitionerOwner", new FieldInfoMap.FieldInfo("practitionerOwner", new String[] {"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/practitionerOwner"));
        // Nested fields use dot-joined paths. The child entries here and the
        // "waitingPeriod.period" and "waitingPeriod" entries are separate keys, so each level
        // needs its own line.
        m.put("waitingPeriod.period.start",new FieldInfoMap.FieldInfo("waitingPeriod.period.start", new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        m.put("waitingPeriod.period.end",new FieldInfoMap.FieldInfo("waitingPeriod.period.end", new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        // The child "start" and "end" entries pass null as the last argument, while this parent
        // carries an extension URL. Only the entries with a URL map to an extension.
        m.put("waitingPeriod.period",new FieldInfoMap.FieldInfo("waitingPeriod.period", new String[] {"Period"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/period"));
        m.put("waitingPeriod.reason",new FieldInfoMap.FieldInfo("waitingPeriod.reason", new String[] {"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/reason"));
        // Grouping entries like this one pass an empty type array and -1 as the fourth argument.
        // The same pattern is used for "diagnoses", "attachmentData" and "activityChange".
        m.put("waitingPeriod", new FieldInfoMap.FieldInfo("waitingPeriod", new String[0], 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/waitingPeriod"));
        m.put("for", new FieldInfoMap.FieldInfo("for", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/for"));
        m.put("diagnoses.code", new FieldInfoMap.FieldInfo("diagnoses.code", new String[] {"CodeableConcept"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraDiagnosisReason/code"));
        m.put("diagnoses.source", new FieldInfoMap.FieldInfo("diagnoses.source", new String[] {"string"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraDiagnosisReason/source"));
        m.put("diagnoses.status", new FieldInfoMap.FieldInfo("diagnoses.status", new String[] {"code"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraDiagnosisReason/status"));
        m.put("diagnoses.dateRecorded", new FieldInfoMap.FieldInfo("diagnoses.dateRecorded", new String[] {"dateTime"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded"));
        m.put("diagnoses.endDate", new FieldInfoMap.FieldInfo("diagnoses.endDate", new String[] {"dateTime"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraDiagnosisReason/endDate"));
        // The extension URL here is the base of the "diagnoses.*" child URLs, which end in
        // "/code", "/source" and so on. A change to one should be matched in the others.
        m.put("diagnoses", new FieldInfoMap.FieldInfo("diagnoses", new String[] {}, 0, -1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraDiagnosisReason"));
        // The element types are Coding, yet the fourth argument is -1 as on the grouping entries.
        // So -1 here does not by itself mark an entry as a grouping.
        m.put("activities", new FieldInfoMap.FieldInfo("activities", new String[] {"Coding"}, 0, -1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/activities"));
        m.put("conditions", new FieldInfoMap.FieldInfo("conditions", new String[] {"Coding"}, 0, -1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/conditions"));
        m.put("organizationOwner", new FieldInfoMap.FieldInfo("organizationOwner", new String[] {"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/organizationOwner"));
        m.put("attachment", new FieldInfoMap.FieldInfo("attachment", new String[] {"Attachment"}, 0, -1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/attachment"));
        m.put("basedOn", new FieldInfoMap.FieldInfo("basedOn", new String[] {"Reference(http://curafhir.dk/p/FollowUpNote)"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/basedOn"));
        m.put("attachmentData.url", new FieldInfoMap.FieldInfo("attachmentData.url", new String[] {"uri"}, 1, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/attachmentData/url"));
        m.put("attachmentData.categoryCode", new FieldInfoMap.FieldInfo("attachmentData.categoryCode", new String[] {"Coding"}, 1, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/attachmentData/categoryCode"));
        m.put("attachmentData", new FieldInfoMap.FieldInfo("attachmentData", new String[] {}, 0, -1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/attachmentData"));
        m.put("clearCase", new FieldInfoMap.FieldInfo("clearCase", new String[] {"boolean"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/clearCase"));
        m.put("guardianshipConsidered", new FieldInfoMap.FieldInfo("guardianshipConsidered", new String[] {"boolean"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/guardianshipConsidered"));
        m.put("guardianshipNeedExamination", new FieldInfoMap.FieldInfo("guardianshipNeedExamination", new String[] {"boolean"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/guardianshipNeedExamination"));
        m.put("citizenRightForRepresentation", new FieldInfoMap.FieldInfo("citizenRightForRepresentation", new String[] {"boolean"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/citizenRightForRepresentation"));
        m.put("citizenHasRepresentation", new FieldInfoMap.FieldInfo("citizenHasRepresentation", new String[] {"boolean"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/citizenHasRepresentation"));
        m.put("consentConsidered", new FieldInfoMap.FieldInfo("consentConsidered", new String[] {"boolean"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/consentConsidered"));
        m.put("citizenReceivedGuidance", new FieldInfoMap.FieldInfo("citizenReceivedGuidance", new String[] {"boolean"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/citizenReceivedGuidance"));
        m.put("executiveMunicipalityConsidered", new FieldInfoMap.FieldInfo("executiveMunicipalityConsidered", new String[] {"boolean"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/executiveMunicipalityConsidered"));
        m.put("paymentMunicipalityConsidered", new FieldInfoMap.FieldInfo("paymentMunicipalityConsidered", new String[] {"boolean"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/paymentMunicipalityConsidered"));
        m.put("medicalDiagnosis", new FieldInfoMap.FieldInfo("medicalDiagnosis", new String[] {"string"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/medicalDiagnosis"));
        m.put("citizenWishes", new FieldInfoMap.FieldInfo("citizenWishes", new String[] {"string"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/citizenWishes"));
        m.put("purpose", new FieldInfoMap.FieldInfo("purpose", new String[] {"string"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/purpose"));
        m.put("agreements", new FieldInfoMap.FieldInfo("agreements", new String[] {"string"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/agreements"));
        m.put("powerOfAttorney", new FieldInfoMap.FieldInfo("powerOfAttorney", new String[] {"string"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/powerOfAttorney"));
        m.put("guidance", new FieldInfoMap.FieldInfo("guidance", new String[] {"string"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/guidance"));
        m.put("mattersOfCollaboration", new FieldInfoMap.FieldInfo("mattersOfCollaboration", new String[] {"string"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/mattersOfCollaboration"));
        m.put("citizenRepresentationType", new FieldInfoMap.FieldInfo("citizenRepresentationType", new String[] {"code"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/citizenRepresentationType"));
        m.put("requests", new FieldInfoMap.FieldInfo("requests", new String[] {"string"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/requests"));
        m.put("relevantInformation", new FieldInfoMap.FieldInfo("relevantInformation", new String[] {"string"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/relevantInformation"));

        // The finished map is stored only after every field is added. Calling this again builds a
        // new inner map and replaces the previous one under the same key.
        map.put("http://curafhir.dk/p/CuraRequest", m);
    }



    /**
     * Create a field info map for the CuraRequestActivityProposal resource
     */
    private static void initCuraRequestActivityProposal() {

        // Like initCuraRequest, this has its own "code" and "subject" entries. Inner maps are per
        // profile, so keys can repeat across profiles without clashing.
        Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();
        m.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // Unlike CuraRequest, whose subject lists several reference targets with 0 as the third
        // argument, this subject has a single target and 1 as the third argument.
        m.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1, false, null));
        m.put("case", new FieldInfoMap.FieldInfo("case", new String[] { "Reference(http://curafhir.dk/p/CuraCase)" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/case"));
        m.put("description", new FieldInfoMap.FieldInfo("description", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/description"));
        m.put("activityChange.changeType", new FieldInfoMap.FieldInfo("activityChange.changeType", new String[] {"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/changeType"));
        m.put("activityChange.activityCode", new FieldInfoMap.FieldInfo("activityChange.activityCode", new String[] {"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/activityCode"));
        m.put("activityChange.variant", new FieldInfoMap.FieldInfo("activityChange.variant", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/variant"));
        m.put("activityChange.amountType.frequency", new FieldInfoMap.FieldInfo("activityChange.amountType.frequency", new String[] {"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/frequency"));
        m.put("activityChange.amountType.frequencyUnit", new FieldInfoMap.FieldInfo("activityChange.amountType.frequencyUnit", new String[] {"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/frequencyUnit"));
        m.put("activityChange.amountType.amount", new FieldInfoMap.FieldInfo("activityChange.amountType.amount", new String[] {"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/amount"));
        m.put("activityChange.amountType.type", new FieldInfoMap.FieldInfo("activityChange.amountType.type", new String[] {"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/type"));
        m.put("activityChange.amountType.duration", new FieldInfoMap.FieldInfo("activityChange.amountType.duration", new String[] {"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/duration"));
        // Here the fourth argument is 4, where other grouping entries use -1. That bounds this
        // entry at four, matching the count of something only if the reader of this value treats
        // it so.
        m.put("activityChange.amountType", new FieldInfoMap.FieldInfo("activityChange.amountType", new String[] {}, 0, 4, 0, 1, false, "http://curafhir.dk/x/AmountType"));
        m.put("activityChange.supplier", new FieldInfoMap.FieldInfo("activityChange.supplier", new String[] {"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplier"));
        m.put("activityChange.externalSupplierDescription", new FieldInfoMap.FieldInfo("activityChange.externalSupplierDescription", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/externalSupplierDescription"));
        m.put("activityChange.supplierLink", new FieldInfoMap.FieldInfo("activityChange.supplierLink", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplierLink"));
        m.put("activityChange.startDate", new FieldInfoMap.FieldInfo("activityChange.startDate", new String[] {"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/startDate"));
        m.put("activityChange.endDate", new FieldInfoMap.FieldInfo("activityChange.endDate", new String[] {"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/endDate"));
        m.put("activityChange.primaryTargetGroup", new FieldInfoMap.FieldInfo("activityChange.primaryTargetGroup", new String[] {"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/primaryTargetGroup"));
        m.put("activityChange.targetGroup", new FieldInfoMap.FieldInfo("activityChange.targetGroup", new String[] {"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/targetGroup"));
        m.put("activityChange.decisiveFactor", new FieldInfoMap.FieldInfo("activityChange.decisiveFactor", new String[] {"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/decisiveFactor"));
        m.put("activityChange.activityRate", new FieldInfoMap.FieldInfo("activityChange.activityRate", new String[] {"Reference(http://curafhir.dk/p/CuraActivityRate)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/activityRate"));
        m.put("activityChange.rateUnit", new FieldInfoMap.FieldInfo("activityChange.rateUnit", new String[] {"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rateUnit"));
        m.put("activityChange.rate", new FieldInfoMap.FieldInfo("activityChange.rate", new String[] {"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rate"));
        m.put("activityChange.rateTitle", new FieldInfoMap.FieldInfo("activityChange.rateTitle", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rateTitle"));
        m.put("activityChange.calculationStartDate", new FieldInfoMap.FieldInfo("activityChange.calculationStartDate", new String[] {"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/calculationStartDate"));
        m.put("activityChange.calculationEndDate", new FieldInfoMap.FieldInfo("activityChange.calculationEndDate", new String[] {"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/calculationEndDate"));
        m.put("activityChange.price", new FieldInfoMap.FieldInfo("activityChange.price", new String[] {"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/price"));
        m.put("activityChange.supplierType", new FieldInfoMap.FieldInfo("activityChange.supplierType", new String[] {"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplierType"));
        // This grouping entry sits after its children in the source, but HashMap ordering means no
        // lookup depends on that placement.
        m.put("activityChange", new FieldInfoMap.FieldInfo("activityChange", new String[] {}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange"));
        m.put("isPrimary", new FieldInfoMap.FieldInfo("isPrimary", new String[] {"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/isPrimary"));

        map.put("http://curafhir.dk/p/CuraRequestActivityProposal", m);
    }
}
