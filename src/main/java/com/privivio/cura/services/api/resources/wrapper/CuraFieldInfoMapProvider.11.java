package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds field descriptions for several profiles, keyed first by profile URL and then by field
 * path. Each init method builds one profile's table and registers it under that profile's URL.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

    /**
     * Shared by every init method. A profile URL registered twice replaces the earlier table,
     * because HashMap.put overwrites existing keys.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    // P R I V A T E
    private static void initCuraForwardRehabilitationPlan() {
        // Each key must match the first constructor argument. Lookups go by key, so a key that
        // differs from the stored name would return a FieldInfo whose name disagrees with the path
        // used to find it.
        Map<String, FieldInfoMap.FieldInfo> curaForwardRehabilitationPlanInfo = new HashMap<String, FieldInfoMap.FieldInfo>();
        curaForwardRehabilitationPlanInfo.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, -1, false, null));
        curaForwardRehabilitationPlanInfo.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, null));
        curaForwardRehabilitationPlanInfo.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, -1, false, null));
        // Dotted keys such as "payload.content" describe a child of the entry named by the part
        // before the dot. The parent "payload" has its own entry, so both paths can be looked up
        // separately.
        curaForwardRehabilitationPlanInfo.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
        curaForwardRehabilitationPlanInfo.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 0, 1, 0, -1, false, null));
        curaForwardRehabilitationPlanInfo.put("requester", new FieldInfoMap.FieldInfo("requester", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, null));
        curaForwardRehabilitationPlanInfo.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        curaForwardRehabilitationPlanInfo.put("requestedOn", new FieldInfoMap.FieldInfo("requestedOn", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        curaForwardRehabilitationPlanInfo.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));

        // Extensions follow
        curaForwardRehabilitationPlanInfo.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardRehabilitationPlan/statusDetails"));
        curaForwardRehabilitationPlanInfo.put("handledComment", new FieldInfoMap.FieldInfo("handledComment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardRehabilitationPlan/handledComment"));
        // Unlike the other entries here, the second number is 2 rather than 1. Keep it in step
        // with whatever the relatives extension allows.
        curaForwardRehabilitationPlanInfo.put("relatives", new FieldInfoMap.FieldInfo("relatives", new String[]{"Reference(http://curafhir.dk/p/CuraRelatedPerson)"}, 0, 2, 0, 1, false, "http://curafhir.dk/x/CuraForwardRehabilitationPlan/relatives"));
        curaForwardRehabilitationPlanInfo.put("originalCommunication", new FieldInfoMap.FieldInfo("originalCommunication", new String[]{"Reference(http://curafhir.dk/p/CuraRehabilitationPlan)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardRehabilitationPlan/originalCommunication"));

        // The profile URL used as the outer key must match the URL that callers look up. A typo
        // here leaves the whole table unreachable without any error.
        map.put("http://curafhir.dk/p/CuraForwardRehabilitationPlan", curaForwardRehabilitationPlanInfo);
    }


    /**
     * Same layout as the forwarded referral tables below. Only the profile URLs, the requestDetail
     * target and the statusDetails extension URL differ, so edits to shared fields usually belong
     * in all of them.
     */
    private static void initCuraForwardedEmerMunicipalityReferral() {
        Map<String, FieldInfoMap.FieldInfo> curaForwardedEmerMunicipalityReferral = new HashMap<>();

        curaForwardedEmerMunicipalityReferral.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        curaForwardedEmerMunicipalityReferral.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, null));
        curaForwardedEmerMunicipalityReferral.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, -1, false, null));
        curaForwardedEmerMunicipalityReferral.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
        curaForwardedEmerMunicipalityReferral.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 1, 1, 0, -1, false, null));
        curaForwardedEmerMunicipalityReferral.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        curaForwardedEmerMunicipalityReferral.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        curaForwardedEmerMunicipalityReferral.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        // requestDetail lists two allowed reference types. Every entry in the array is an accepted
        // alternative, so dropping one narrows what the field may point to.
        curaForwardedEmerMunicipalityReferral.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/CuraForwardEmergencyMunicipalityReferral)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"}, 0, 1, 0, 1, false, null));

        // The senderDetails.* extension URLs are shared across the forwarded profiles and are not
        // profile-specific. Changing one here without the others makes the profiles disagree.
        curaForwardedEmerMunicipalityReferral.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
        curaForwardedEmerMunicipalityReferral.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[]{"Identifier"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        // The grouping entry has an empty type array because its content lives in the
        // senderDetails.* children. Its extension URL is the prefix of theirs, so the three URLs
        // must change together.
        curaForwardedEmerMunicipalityReferral.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));

        // statusDetails uses a profile-specific extension URL that embeds this profile's name. It
        // is not shared like senderDetails.
        curaForwardedEmerMunicipalityReferral.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardedEmerMunicipalityReferral/statusDetails"));

        map.put("http://curafhir.dk/p/CuraForwardedEmerMunicipalityReferral", curaForwardedEmerMunicipalityReferral);
    }


    /**
     * Differs from the emergency variant only in the numbers given for sender, recipient and
     * status, and in the requestDetail target and extension URLs.
     */
    private static void initCuraForwardedMunicipalityReferral() {
        Map<String, FieldInfoMap.FieldInfo> curaForwardedMunicipalityReferral = new HashMap<>();

        curaForwardedMunicipalityReferral.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        curaForwardedMunicipalityReferral.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, null));
        curaForwardedMunicipalityReferral.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0, -1, false, null));
        curaForwardedMunicipalityReferral.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
        curaForwardedMunicipalityReferral.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 1, 1, 0, -1, false, null));
        curaForwardedMunicipalityReferral.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
        curaForwardedMunicipalityReferral.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        curaForwardedMunicipalityReferral.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        curaForwardedMunicipalityReferral.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/CuraForwardMunicipalityReferral)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"}, 0, 1, 0, 1, false, null));

        curaForwardedMunicipalityReferral.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
        curaForwardedMunicipalityReferral.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[]{"Identifier"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        curaForwardedMunicipalityReferral.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));

        curaForwardedMunicipalityReferral.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardedMunicipalityReferral/statusDetails"));

        map.put("http://curafhir.dk/p/CuraForwardedMunicipalityReferral", curaForwardedMunicipalityReferral);
    }


    /**
     * Same shape as the municipality referral table. The requestDetail target and the
     * statusDetails URL name the CuraForwardedReferral profiles instead.
     */
    private static void initCuraForwardedReferral() {
        Map<String, FieldInfoMap.FieldInfo> curaForwardedReferral = new HashMap<>();

        curaForwardedReferral.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        curaForwardedReferral.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, null));
        curaForwardedReferral.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0, -1, false, null));
        curaForwardedReferral.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
        curaForwardedReferral.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 1, 1, 0, -1, false, null));
        curaForwardedReferral.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
        curaForwardedReferral.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        curaForwardedReferral.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        curaForwardedReferral.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/CuraForwardReferral)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"}, 0, 1, 0, 1, false, null));

        curaForwardedReferral.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
        curaForwardedReferral.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[]{"Identifier"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        curaForwardedReferral.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));

        curaForwardedReferral.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardedReferral/statusDetails"));

        map.put("http://curafhir.dk/p/CuraForwardedReferral", curaForwardedReferral);
    }


    /**
     * Same shape as the forwarded referral table, plus the type and subType extensions that only
     * this profile declares.
     */
    private static void initCuraForwardedRehabilitationPlan() {
        Map<String, FieldInfoMap.FieldInfo> curaForwardedRehabilitationPlan = new HashMap<>();

        curaForwardedRehabilitationPlan.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        curaForwardedRehabilitationPlan.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, null));
        curaForwardedRehabilitationPlan.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0, -1, false, null));
        curaForwardedRehabilitationPlan.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
        curaForwardedRehabilitationPlan.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 1, 1, 0, -1, false, null));
        curaForwardedRehabilitationPlan.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
        curaForwardedRehabilitationPlan.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        curaForwardedRehabilitationPlan.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        // The first reference type names the CuraForwardRehabilitationPlan profile, which is the
        // table registered by initCuraForwardRehabilitationPlan. Renaming either URL breaks the
        // link between the two.
        curaForwardedRehabilitationPlan.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/CuraForwardRehabilitationPlan)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"}, 0, 1, 0, 1, false, null));

        curaForwardedRehabilitationPlan.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
        curaForwardedRehabilitationPlan.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[]{"Identifier"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        curaForwardedRehabilitationPlan.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));

        curaForwardedRehabilitationPlan.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/statusDetails"));
        curaForwardedRehabilitationPlan.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/type"));
        curaForwardedRehabilitationPlan.put("subType", new FieldInfoMap.FieldInfo("subType", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/subType"));

        map.put("http://curafhir.dk/p/CuraForwardedRehabilitationPlan", curaForwardedRehabilitationPlan);
    }


    /**
     * Unlike the communication profiles, several core fields here have 1 rather than 0 as the
     * third number. onset and abatement are the only entries with true in the flag position.
     */
    private static void initCuraFunctioningCondition() {
        Map<String, FieldInfoMap.FieldInfo> curaFunctioningCondition = new HashMap<>();

        curaFunctioningCondition.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        curaFunctioningCondition.put("dateRecorded", new FieldInfoMap.FieldInfo("dateRecorded", new String[]{"date"}, 1, 1, 0, 1, false, null));
        curaFunctioningCondition.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        curaFunctioningCondition.put("verificationStatus", new FieldInfoMap.FieldInfo("verificationStatus", new String[]{"code"}, 1, 1, 1, 1, false, null));
        curaFunctioningCondition.put("severity", new FieldInfoMap.FieldInfo("severity", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, null));
        curaFunctioningCondition.put("onset", new FieldInfoMap.FieldInfo("onset", new String[]{"dateTime"}, 0, 1, 0, 1, true, null));
        curaFunctioningCondition.put("abatement", new FieldInfoMap.FieldInfo("abatement", new String[]{"dateTime"}, 0, 1, 0, 1, true, null));
        curaFunctioningCondition.put("notes", new FieldInfoMap.FieldInfo("notes", new String[]{"string"}, 0, 1, 0, 1, false, null));
        // Two entries point at the same concept under different extension URLs. The plain name
        // uses the shared URL, and the *OldField name uses the older profile-scoped URL, so data
        // written under either URL keeps a mapping. Removing the *OldField entry drops the mapping
        // for the profile-scoped URL.
        curaFunctioningCondition.put("selfRelianceLevel", new FieldInfoMap.FieldInfo("selfRelianceLevel", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/selfRelianceLevel"));
        curaFunctioningCondition.put("selfRelianceLevelOldField", new FieldInfoMap.FieldInfo("selfRelianceLevelOldField", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningCondition/selfRelianceLevel"));
        curaFunctioningCondition.put("functioningImpact", new FieldInfoMap.FieldInfo("functioningImpact", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/functioningImpact"));
        curaFunctioningCondition.put("functioningImpactOldField", new FieldInfoMap.FieldInfo("functioningImpactOldField", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningCondition/functioningImpact"));
        curaFunctioningCondition.put("cause", new FieldInfoMap.FieldInfo("cause", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/cause"));
        // The unfinished.* children carry 1 as their first number while the parent "unfinished"
        // carries 0. The group itself may be absent, but the children are marked differently when
        // it is present.
        curaFunctioningCondition.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        curaFunctioningCondition.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        curaFunctioningCondition.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"));
        curaFunctioningCondition.put("isRelevant", new FieldInfoMap.FieldInfo("isRelevant", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/isRelevant"));
        // The diagnoses.* children share the CuraDiagnosisReason extension prefix with the
        // "diagnoses" entry. Renaming the parent URL requires renaming every child URL too.
        curaFunctioningCondition.put("diagnoses.code", new FieldInfoMap.FieldInfo("diagnoses.code", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/code"));
        curaFunctioningCondition.put("diagnoses.source", new FieldInfoMap.FieldInfo("diagnoses.source", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/source"));
        curaFunctioningCondition.put("diagnoses.status", new FieldInfoMap.FieldInfo("diagnoses.status", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/status"));
        curaFunctioningCondition.put("diagnoses.dateRecorded", new FieldInfoMap.FieldInfo("diagnoses.dateRecorded", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded"));
        curaFunctioningCondition.put("diagnoses.endDate", new FieldInfoMap.FieldInfo("diagnoses.endDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/endDate"));
        // Like the other grouping entries, this one has an empty type array. Its second number is
        // -1 where most entries use 1, the same value the repeatable identifier entries use.
        curaFunctioningCondition.put("diagnoses", new FieldInfoMap.FieldInfo("diagnoses", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason"));
        curaFunctioningCondition.put("causedByFunctioningCondition", new FieldInfoMap.FieldInfo("causedByFunctioningCondition", new String[]{"code"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningCondition/causedByFunctioningCondition"));
        curaFunctioningCondition.put("causedByHealthCondition", new FieldInfoMap.FieldInfo("causedByHealthCondition", new String[]{"code"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningCondition/causedByHealthCondition"));

        // Registered last. The profile's table is only visible to lookups once this put has run.
        map.put("http://curafhir.dk/p/CuraFunctioningCondition", curaFunctioningCondition);
    }

}
