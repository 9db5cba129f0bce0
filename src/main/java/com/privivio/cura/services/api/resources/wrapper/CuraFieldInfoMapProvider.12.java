package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies field metadata per profile. The outer key is the profile URL; the inner map is keyed by
 * field path, and each key matches the name passed as the first FieldInfo argument. Keep the two
 * identical when adding entries.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Each init method fills a fresh local map and then stores it under one profile URL. Running
     * it again replaces that profile's whole inner map rather than merging into it.
     */
    private static void initCuraFunctioningConditionGroup() {
        // This local shadows the static field, so the final store must name the field through the
        // class.
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Reference types name the target profile in parentheses. Callers matching on these
        // strings need the exact profile URL.
        map.put("patient", new FieldInfoMap.FieldInfo("patient",
                new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("dateRecorded",
                new FieldInfoMap.FieldInfo("dateRecorded", new String[]{"date"}, 0, 1, 0, 1, false, null));
        map.put("code",
                new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("verificationStatus",
                new FieldInfoMap.FieldInfo("verificationStatus", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("isRelevant",
                new FieldInfoMap.FieldInfo("isRelevant", new String[]{"boolean"}, 1, 1, 0, 1, false,
                        "http://curafhir.dk/x/isRelevant"));
        // Dotted keys address children of a grouping field. The parent is registered as its own
        // entry further down. Because the map is a HashMap, insertion order carries no meaning, so
        // children may be put before their parent.
        map.put("followUp.responsibleFollowupOrganization",
                new FieldInfoMap.FieldInfo("followUp.responsibleFollowupOrganization",
                        new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false,
                        "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"));
        map.put("followUp.followupDate", new FieldInfoMap.FieldInfo("followUp.followupDate",
                new String[]{"date"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/followUp/followupDate"));
        // A grouping entry has an empty type array. Its children carry the actual types, and the
        // extension URL here is the prefix of theirs.
        map.put("followUp",
                new FieldInfoMap.FieldInfo("followUp", new String[]{}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/followUp"));
        map.put("citizenWish",
                new FieldInfoMap.FieldInfo("citizenWish", new String[]{"string"}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/citizenWish"));
        map.put("selfRelianceLevel",
                new FieldInfoMap.FieldInfo("selfRelianceLevel", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/selfRelianceLevel"));
        map.put("functioningImpact",
                new FieldInfoMap.FieldInfo("functioningImpact", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/functioningImpact"));
        map.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner",
                new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/unfinished/practitioner"));
        map.put("unfinished.date",
                new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false,
                        "http://curafhir.dk/x/unfinished/date"));
        map.put("unfinished",
                new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/unfinished"));
        // Unlike the shared isRelevant URL, this extension URL includes the profile name, so it is
        // specific to this profile.
        map.put("isActive",
                new FieldInfoMap.FieldInfo("isActive", new String[]{"boolean"}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/CuraFunctioningConditionGroup/isActive"));
        // Stores under the profile's canonical URL. Lookups must use this exact string.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraFunctioningConditionGroup", map);

    }

    /**
     * The unfinished.* and citizenWish entries repeat those of the condition group. Each profile
     * holds its own copies, so a change to one must be repeated in every profile that defines it.
     */
    private static void initCuraFunctioningGoal() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("subject", new FieldInfoMap.FieldInfo("subject",
                new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        map.put("start",
                new FieldInfoMap.FieldInfo("start", new String[]{"date"}, 0, 1, 0, 1, true, null));
        map.put("target",
                new FieldInfoMap.FieldInfo("target", new String[]{"date"}, 0, 1, 0, 1, true, null));
        map.put("description",
                new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 1, 1, 1, 1, false, null));
        map.put("status",
                new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("addresses",
                new FieldInfoMap.FieldInfo("addresses",
                        new String[]{"Reference(http://curafhir.dk/p/CuraFunctioningCondition)"}, 1, 1, 0, -1, false,
                        null));
        map.put("targetSeverity",
                new FieldInfoMap.FieldInfo("targetSeverity", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false,
                        "http://curafhir.dk/x/CuraFunctioningGoal/targetSeverity"));
        map.put("isRelevant",
                new FieldInfoMap.FieldInfo("isRelevant", new String[]{"boolean"}, 1, 1, 0, 1, false,
                        "http://curafhir.dk/x/isRelevant"));
        // Here followupDate and responsibleFollowupOrganization are top-level fields with their
        // own extension URLs. In the condition group the same names sit under followUp, so paths
        // and URLs differ between the two profiles.
        map.put("followupDate",
                new FieldInfoMap.FieldInfo("followupDate", new String[]{"date"}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/followupDate"));
        map.put("citizenWish",
                new FieldInfoMap.FieldInfo("citizenWish", new String[]{"string"}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/citizenWish"));
        map.put("responsibleFollowupOrganization", new FieldInfoMap.FieldInfo("responsibleFollowupOrganization",
                new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraFunctioningGoal/responsibleFollowupOrganization"));
        map.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner",
                new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/unfinished/practitioner"));
        map.put("unfinished.date",
                new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false,
                        "http://curafhir.dk/x/unfinished/date"));
        map.put("unfinished",
                new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/unfinished"));

        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraFunctioningGoal", map);
    }

    private static void initCuraGeneralAssessment() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("status",
                new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("code",
                new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("subject",
                new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1,
                        0, 1, false, null));

        map.put("issued",
                new FieldInfoMap.FieldInfo("issued", new String[]{"instant"}, 0, 1, 0, 1, false, null));
        map.put("performer",
                new FieldInfoMap.FieldInfo("performer", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},
                        0, 1, 0, -1, false,
                        null));
        map.put("component.code",
                new FieldInfoMap.FieldInfo("component.code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // Lists three alternative value types. Any one of them is accepted for the same path.
        map.put("component.value",
                new FieldInfoMap.FieldInfo("component.value", new String[]{"Quantity", "CodeableConcept", "string"}, 0,
                        1, 0, 1, true, null));
        map.put("component.editTime",
                new FieldInfoMap.FieldInfo("component.editTime", new String[]{"dateTime"}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/Component/editTime"));
        // editedBy may point at any of four profiles, so a consumer must check which reference
        // type is present.
        map.put("component.editedBy", new FieldInfoMap.FieldInfo("component.editedBy",
                new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)",
                        "Reference(http://curafhir.dk/p/ServiceAccount)",
                        "Reference(http://curafhir.dk/p/CuraCitizen)",
                        "Reference(http://curafhir.dk/p/CuraRelatedPerson)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/Component/editedBy"));
        map.put("component.editedByRole",
                new FieldInfoMap.FieldInfo("component.editedByRole", new String[]{"string"}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/Component/editedByRole"));
        map.put("component.editedByOrg", new FieldInfoMap.FieldInfo("component.editedByOrg",
                new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/Component/editedByOrg"));
        // Component is the type name used for the nested fields declared above as component.*.
        map.put("component",
                new FieldInfoMap.FieldInfo("component", new String[]{"Component"}, 0, -1, 0, -1, false,
                        null));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraGeneralAssessment", map);
    }

    private static void initCuraGeneralMedicine() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("status",
                new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("code",
                new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("subject",
                new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1,
                        0, 1, false, null));
        map.put("component.code",
                new FieldInfoMap.FieldInfo("component.code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("component.value",
                new FieldInfoMap.FieldInfo("component.value", new String[]{"string"}, 0, 1, 0, 1, true, null));
        // This entry differs from the one in CuraGeneralAssessment in its second number (2 here,
        // -1 there). The two profiles are configured separately, and changing one does not affect
        // the other.
        map.put("component",
                new FieldInfoMap.FieldInfo("component", new String[]{"Component"}, 0, 2, 0, -1, false, null));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraGeneralMedicine", map);
    }
}
