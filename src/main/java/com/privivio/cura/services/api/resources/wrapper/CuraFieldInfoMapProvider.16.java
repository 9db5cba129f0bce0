package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the static map that stores field descriptions per FHIR profile URL, plus private
 * static initializers that fill the map for several Cura profiles (initiative goals,
 * purposes, sub-goals, medications, contact information, bundles and nexus aids).
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {
    /**
     * Outer key is a profile URL and inner key is a field path. Each initializer writes into this
     * map, so it must be non-null before any of them runs.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Builds the field table for the initiative goal profile and stores it under that profile's
     * URL. A second call replaces the entry with a fresh map rather than merging into it.
     */
    private static void initCuraInitiativeGoal() {
        Map<String, FieldInfoMap.FieldInfo> mapObject = new HashMap<>();
        // In every entry the map key repeats the first constructor argument. Keep the two
        // identical when renaming a field, or a lookup by key returns a description carrying a
        // different name.
        mapObject.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        mapObject.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 1, 1, 1, 1, false, null));
        mapObject.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        // Entries with a non-null last argument carry a URL under the /x/ path. Those with null
        // (subject, description, status) have none, which is the split between members with a URL
        // here and those without.
        mapObject.put("initiativePurpose", new FieldInfoMap.FieldInfo("initiativePurpose", new String[]{"Reference(http://curafhir.dk/p/CuraInitiativePurpose)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/initiativePurpose"));
        mapObject.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/comment"));
        mapObject.put("objective", new FieldInfoMap.FieldInfo("objective", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/objective"));
        mapObject.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/startDate"));
        mapObject.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/endDate"));
        mapObject.put("endReason", new FieldInfoMap.FieldInfo("endReason", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/endReason"));
        // One of only two entries in this profile whose fourth argument is -1 rather than 1,
        // together with otherEvaluationThemes. Code reading these counts has to treat -1 as a
        // distinct value, not as a number to compare against.
        mapObject.put("grantedProcedure", new FieldInfoMap.FieldInfo("grantedProcedure", new String[]{"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/grantedProcedure"));
        mapObject.put("citizenDescriptionOfGoal", new FieldInfoMap.FieldInfo("citizenDescriptionOfGoal", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/citizenDescriptionOfGoal"));
        mapObject.put("primaryEvaluationTheme", new FieldInfoMap.FieldInfo("primaryEvaluationTheme", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/primaryEvaluationTheme"));
        mapObject.put("otherEvaluationThemes", new FieldInfoMap.FieldInfo("otherEvaluationThemes", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/otherEvaluationThemes"));
        mapObject.put("followupDate", new FieldInfoMap.FieldInfo("followupDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/followupDate"));
        mapObject.put("responsibleFollowupOrganization", new FieldInfoMap.FieldInfo("responsibleFollowupOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/responsibleFollowupOrganization"));
        mapObject.put("expectedScore", new FieldInfoMap.FieldInfo("expectedScore", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/expectedScore"));
        mapObject.put("shieldingType", new FieldInfoMap.FieldInfo("shieldingType", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/shieldingType"));
        // The map key must match the profile URL exactly as callers pass it. A trailing slash or
        // different case produces a separate, unfilled entry.
        map.put("http://curafhir.dk/p/CuraInitiativeGoal", mapObject);
    }

    /**
     * Same shape as the goal table but smaller. The shared members (subject, description, status,
     * comment, startDate, endDate, shieldingType) repeat the goal's counts while pointing at URLs
     * under this profile's own path.
     */
    private static void initCuraInitiativePurpose() {
        Map<String, FieldInfoMap.FieldInfo> mapObject = new HashMap<>();
        mapObject.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        mapObject.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 1, 1, 1, 1, false, null));
        mapObject.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        mapObject.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativePurpose/comment"));
        mapObject.put("citizensMotivation", new FieldInfoMap.FieldInfo("citizensMotivation", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativePurpose/citizensMotivation"));
        mapObject.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativePurpose/startDate"));
        mapObject.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativePurpose/endDate"));
        mapObject.put("shieldingType", new FieldInfoMap.FieldInfo("shieldingType", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativePurpose/shieldingType"));
        map.put("http://curafhir.dk/p/CuraInitiativePurpose", mapObject);
    }

    /**
     * Sub-goal table that mixes plain members with dotted paths for the parts of
     * decisionTimestamp.
     */
    private static void initCuraInitiativeSubGoal() {
        Map<String, FieldInfoMap.FieldInfo> mapObject = new HashMap<>();
        mapObject.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        // start and target are the only entries in this file whose boolean argument is true. A
        // change to how that flag is read affects just these two fields.
        mapObject.put("start", new FieldInfoMap.FieldInfo("start", new String[]{"date"}, 0, 1, 0, 1, true, null));
        mapObject.put("target", new FieldInfoMap.FieldInfo("target", new String[]{"date"}, 0, 1, 0, 1, true, null));
        mapObject.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 1, 1, 1, 1, false, null));
        mapObject.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        mapObject.put("goal", new FieldInfoMap.FieldInfo("goal", new String[]{"Reference(http://curafhir.dk/p/CuraInitiativeGoal)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeSubGoal/goal"));
        mapObject.put("provider", new FieldInfoMap.FieldInfo("provider", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeSubGoal/provider"));
        mapObject.put("followupDate", new FieldInfoMap.FieldInfo("followupDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeSubGoal/followupDate"));
        // Dotted keys name a member nested under decisionTimestamp. Their URLs sit under the
        // CuraTimestamp path, not under this profile's path, so the same URLs may be reused by
        // other profiles with timestamps.
        mapObject.put("decisionTimestamp.instant", new FieldInfoMap.FieldInfo("decisionTimestamp.instant", new String[]{"instant"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/instant"));
        mapObject.put("decisionTimestamp.practitioner", new FieldInfoMap.FieldInfo("decisionTimestamp.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/practitioner"));
        // The only entry listing several allowed types. Consumers must read the whole array rather
        // than just its first element.
        mapObject.put("decisionTimestamp.user", new FieldInfoMap.FieldInfo("decisionTimestamp.user", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)", "Reference(http://curafhir.dk/p/ServiceAccount)", "Reference(http://curafhir.dk/p/CuraDelegatedPerson)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/user"));
        mapObject.put("decisionTimestamp.practitionerRole", new FieldInfoMap.FieldInfo("decisionTimestamp.practitionerRole", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/practitionerRole"));
        mapObject.put("decisionTimestamp.organization", new FieldInfoMap.FieldInfo("decisionTimestamp.organization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/organization"));
        // The parent entry has an empty type array, unlike its children. Code that takes element 0
        // of the type array fails here with an index error. Because HashMap keeps no insertion
        // order, placing the parent after its children has no effect on lookup or iteration.
        mapObject.put("decisionTimestamp", new FieldInfoMap.FieldInfo("decisionTimestamp", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp"));
        mapObject.put("conclusion", new FieldInfoMap.FieldInfo("conclusion", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeSubGoal/conclusion"));
        map.put("http://curafhir.dk/p/CuraInitiativeSubGoal", mapObject);
    }

    /**
     * Medication table whose nested groups (formValidity, strengthValidity, codeVersion) each have
     * a parent entry with no types and three children: date, yearAndWeek and source.
     */
    private static void initCuraIntAdmMedication() {
        Map<String, FieldInfoMap.FieldInfo> mapObject = new HashMap<>();
        mapObject.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, null));
        mapObject.put("product.form", new FieldInfoMap.FieldInfo("product.form", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        // The date child is typed string, not date, in all three groups. Changing one group's type
        // alone would make them disagree.
        mapObject.put("product.formValidity.date", new FieldInfoMap.FieldInfo("product.formValidity.date", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/date"));
        mapObject.put("product.formValidity.yearAndWeek", new FieldInfoMap.FieldInfo("product.formValidity.yearAndWeek", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/yearAndWeek"));
        mapObject.put("product.formValidity.source", new FieldInfoMap.FieldInfo("product.formValidity.source", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/source"));
        mapObject.put("product.formValidity", new FieldInfoMap.FieldInfo("product.formValidity", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity"));
        mapObject.put("product.strengthQuantity", new FieldInfoMap.FieldInfo("product.strengthQuantity", new String[]{"Quantity"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthQuantity"));
        mapObject.put("product.strengthText", new FieldInfoMap.FieldInfo("product.strengthText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/Product/strengthText"));
        mapObject.put("product.strengthValidity.date", new FieldInfoMap.FieldInfo("product.strengthValidity.date", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/date"));
        mapObject.put("product.strengthValidity.yearAndWeek", new FieldInfoMap.FieldInfo("product.strengthValidity.yearAndWeek", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/yearAndWeek"));
        mapObject.put("product.strengthValidity.source", new FieldInfoMap.FieldInfo("product.strengthValidity.source", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/source"));
        mapObject.put("product.strengthValidity", new FieldInfoMap.FieldInfo("product.strengthValidity", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity"));
        // product has the type Product and a null URL, while its children have their own entries.
        // Dropping this key leaves the dotted children without a parent entry.
        mapObject.put("product", new FieldInfoMap.FieldInfo("product", new String[]{"Product"}, 0, 1, 0, 1, false, null));
        mapObject.put("codeVersion.date", new FieldInfoMap.FieldInfo("codeVersion.date", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/date"));
        mapObject.put("codeVersion.yearAndWeek", new FieldInfoMap.FieldInfo("codeVersion.yearAndWeek", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek"));
        mapObject.put("codeVersion.source", new FieldInfoMap.FieldInfo("codeVersion.source", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/source"));
        mapObject.put("codeVersion", new FieldInfoMap.FieldInfo("codeVersion", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity"));
        map.put("http://curafhir.dk/p/CuraIntAdmMedication", mapObject);
    }

    /**
     * Catalogue variant of the medication table. It shares several paths with the table above but
     * not all values.
     */
    private static void initCuraIntCatalogueMedication() {
        Map<String, FieldInfoMap.FieldInfo> mapObject = new HashMap<>();
        // code has 0 as its third argument here, where the administration table uses 1 for the
        // same path.
        mapObject.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        mapObject.put("product.form", new FieldInfoMap.FieldInfo("product.form", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        // strengthText points at a URL directly under /x/, whereas the administration table uses a
        // URL under /x/Product/. A lookup by URL therefore gives different results for the same
        // path in the two profiles.
        mapObject.put("product.strengthText", new FieldInfoMap.FieldInfo("product.strengthText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthText"));
        mapObject.put("product.substance", new FieldInfoMap.FieldInfo("product.substance", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/substance"));
        mapObject.put("product.substitutionGroup", new FieldInfoMap.FieldInfo("product.substitutionGroup", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/Product/substitutionGroup"));
        mapObject.put("product.strengthQuantity", new FieldInfoMap.FieldInfo("product.strengthQuantity", new String[]{"Quantity"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthQuantity"));
        mapObject.put("product", new FieldInfoMap.FieldInfo("product", new String[]{"Product"}, 0, 1, 0, 1, false, null));
        mapObject.put("atc", new FieldInfoMap.FieldInfo("atc", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/atc"));
        mapObject.put("codeVersion.date", new FieldInfoMap.FieldInfo("codeVersion.date", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/date"));
        mapObject.put("codeVersion.yearAndWeek", new FieldInfoMap.FieldInfo("codeVersion.yearAndWeek", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek"));
        mapObject.put("codeVersion.source", new FieldInfoMap.FieldInfo("codeVersion.source", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/source"));
        // codeVersion has 1 as its third argument here and 0 in the administration table, even
        // though both point at the same URL.
        mapObject.put("codeVersion", new FieldInfoMap.FieldInfo("codeVersion", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity"));
        map.put("http://curafhir.dk/p/CuraIntCatalogueMedication", mapObject);
    }

    /**
     * Contact information table. All members are flat, with no dotted paths.
     */
    private static void initCuraIntContactInformation() {
        Map<String, FieldInfoMap.FieldInfo> mapObject = new HashMap<>();
        // One of the few entries with 1 as its fifth argument, alongside type, description and
        // status elsewhere.
        mapObject.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        mapObject.put("cpr", new FieldInfoMap.FieldInfo("cpr", new String[]{"Identifier"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/cpr"));
        mapObject.put("mobilePhone", new FieldInfoMap.FieldInfo("mobilePhone", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/mobilePhone"));
        mapObject.put("homePhone", new FieldInfoMap.FieldInfo("homePhone", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/homePhone"));
        mapObject.put("workPhone", new FieldInfoMap.FieldInfo("workPhone", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/workPhone"));
        mapObject.put("dataEntererName", new FieldInfoMap.FieldInfo("dataEntererName", new String[]{"HumanName"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/dataEntererName"));
        mapObject.put("dataEntererType", new FieldInfoMap.FieldInfo("dataEntererType", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/dataEntererType"));
        mapObject.put("dataEntererOrganizationName", new FieldInfoMap.FieldInfo("dataEntererOrganizationName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/dataEntererOrganizationName"));
        mapObject.put("dataEntererTime", new FieldInfoMap.FieldInfo("dataEntererTime", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/dataEntererTime"));
        map.put("http://curafhir.dk/p/CuraIntContactInformation", mapObject);
    }

    /**
     * Bundle table. Entries here with null URLs are plain bundle members.
     */
    private static void initCuraIntEffectuationBundle() {
        Map<String, FieldInfoMap.FieldInfo> mapObject = new HashMap<>();
        mapObject.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"code"}, 1, 1, 1, 1, false, null));
        mapObject.put("total", new FieldInfoMap.FieldInfo("total", new String[]{"unsignedInt"}, 0, 1, 0, 1, false, null));
        mapObject.put("entry.resource", new FieldInfoMap.FieldInfo("entry.resource", new String[]{"Resource"}, 0, 1, 0, 1, false, null));
        // The only entry in this file with -1 in both the fourth and the sixth argument. Its child
        // entry.resource keeps 1 in both, so the values at the list level and the item level
        // differ.
        mapObject.put("entry", new FieldInfoMap.FieldInfo("entry", new String[]{"Entry"}, 0, -1, 0, -1, false, null));
        // paginationToken is the one bundle member with a URL.
        mapObject.put("paginationToken", new FieldInfoMap.FieldInfo("paginationToken", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntEffectuationBundle/paginationToken"));
        map.put("http://curafhir.dk/p/CuraIntEffectuationBundle", mapObject);
    }

    /**
     * Aid table. Unlike the other profiles with a status field, status here has 0 as its third
     * argument.
     */
    private static void initCuraIntKmdNexusAid() {
        Map<String, FieldInfoMap.FieldInfo> mapObject = new HashMap<>();
        mapObject.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        mapObject.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
        mapObject.put("hmiNumber", new FieldInfoMap.FieldInfo("hmiNumber", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntKmdNexusAid/hmiNumber"));
        mapObject.put("orderedDate", new FieldInfoMap.FieldInfo("orderedDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntKmdNexusAid/orderedDate"));
        mapObject.put("deliveredDate", new FieldInfoMap.FieldInfo("deliveredDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntKmdNexusAid/deliveredDate"));
        map.put("http://curafhir.dk/p/CuraIntKmdNexusAid", mapObject);
    }
}
