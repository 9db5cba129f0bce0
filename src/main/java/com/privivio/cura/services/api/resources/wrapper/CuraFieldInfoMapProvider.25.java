package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills the shared map of field metadata for Cura resource profiles, keyed by profile URL.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

    /**
     * Shared by every instance and filled only by the static init methods below. It has to be
     * assigned a map before any of them runs, or their final put throws NullPointerException. The
     * outer key is a profile URL and the inner key is a field path.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Registers the field entries for the CuraObservationFlag profile. Calling it again replaces
     * that profile's whole inner map rather than merging into it.
     */
    private static void initCuraObservationFlag() {
        // This local map shadows the static field of the same name, which is why the final put
        // names the static field through the class.
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Each key repeats the first constructor argument. Keep the two identical when editing,
        // because lookups go by key while the entry carries its own copy of the name.
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("period.start", new FieldInfoMap.FieldInfo("period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period.end", new FieldInfoMap.FieldInfo("period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // The parent "period" is registered next to its dotted children "period.start" and
        // "period.end". The map is a HashMap, so insertion order does not matter, but each nested
        // path and its parent need their own entry.
        map.put("period", new FieldInfoMap.FieldInfo("period", new String[]{"Period"}, 0, 1, 0, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // Only this entry in the profile carries a URL in the last argument; the others pass null.
        // Its first two numbers are 1, 1, but its third is 0, where the other 1, 1 entries here
        // have 1, 1, 1, 1.
        map.put("dynamicObservation", new FieldInfoMap.FieldInfo("dynamicObservation", new String[]{"Reference(http://curafhir.dk/p/CuraDynamicObservation)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraObservationFlag/dynamicObservation"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraObservationFlag", map);
    }

    /**
     * Registers the CuraOrganizationalTask entries. Apart from "code" and "subject", every entry
     * here carries its own URL.
     */
    private static void initCuraOrganizationalTask() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(Resource)"}, 0, 1, 0, 1, false, null));
        map.put("title", new FieldInfoMap.FieldInfo("title", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/title"));
        map.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/description"));
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/task/status"));
        map.put("requester", new FieldInfoMap.FieldInfo("requester", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/requester"));
        // -1 appears only in the second and fourth numeric arguments across this class, never in
        // the first or third. Here it sits in the second, unlike the neighbouring entries, which
        // all have 1 there.
        map.put("owner", new FieldInfoMap.FieldInfo("owner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/owner"));
        map.put("for", new FieldInfoMap.FieldInfo("for", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/for"));
        map.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/startDate"));
        map.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/endDate"));
        // The three partOfTemplate children each have a URL of the form "partOfTemplate/<child>"
        // nested under the parent's URL. Change the parent URL and the child URLs together.
        map.put("partOfTemplate.templateReference", new FieldInfoMap.FieldInfo("partOfTemplate.templateReference", new String[]{"Reference(http://curafhir.dk/p/OrganizationalTaskTemplate)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/templateReference"));
        map.put("partOfTemplate.originalStartDateTime", new FieldInfoMap.FieldInfo("partOfTemplate.originalStartDateTime", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/originalStartDateTime"));
        map.put("partOfTemplate.originalEndDateTime", new FieldInfoMap.FieldInfo("partOfTemplate.originalEndDateTime", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/originalEndDateTime"));
        // A grouping entry with an empty type array. Unlike its children, it has 0 as its first
        // number.
        map.put("partOfTemplate", new FieldInfoMap.FieldInfo("partOfTemplate", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraOrganizationalTask", map);
    }

    /**
     * Registers the CuraOtherAllergyFlag entries. None of them carries a URL.
     */
    private static void initCuraOtherAllergyFlag() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // The only entry in this profile with -1 in both the second and fourth numeric arguments.
        map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        map.put("category", new FieldInfoMap.FieldInfo("category", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("period.start", new FieldInfoMap.FieldInfo("period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period.end", new FieldInfoMap.FieldInfo("period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period", new FieldInfoMap.FieldInfo("period", new String[]{"Period"}, 0, 1, 0, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        // Two allowed reference types go in one array. Code reading the types must handle more
        // than one element.
        map.put("author", new FieldInfoMap.FieldInfo("author", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraOtherAllergyFlag", map);
    }

    /**
     * Registers the CuraOtherAllergyIntolerance entries. Every entry here has null as its last
     * argument.
     */
    private static void initCuraOtherAllergyIntolerance() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("recorder", new FieldInfoMap.FieldInfo("recorder", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, null));
        map.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("substance", new FieldInfoMap.FieldInfo("substance", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
        // Starts with 1 while its parent "reaction" starts with 0, and both have -1 in the second
        // and fourth slots.
        map.put("reaction.manifestation", new FieldInfoMap.FieldInfo("reaction.manifestation", new String[]{"CodeableConcept"}, 1, -1, 1, -1, false, null));
        map.put("reaction", new FieldInfoMap.FieldInfo("reaction", new String[]{"Reaction"}, 0, -1, 0, -1, false, null));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraOtherAllergyIntolerance", map);
    }

    /**
     * Registers the CuraPeriodRate entries. The date fields use the type "date", not "dateTime".
     */
    private static void initCuraPeriodRate() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("value", new FieldInfoMap.FieldInfo("value", new String[]{"decimal"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraPeriodRate/value"));
        map.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraPeriodRate/startDate"));
        map.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPeriodRate/endDate"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraPeriodRate", map);
    }

    /**
     * Registers the CuraPlanSynchronizationList entries. Each id entry follows one pattern: the
     * type "string", the numbers 0, -1, 0, 1, and a URL ending in its own key. New id fields
     * should follow the same pattern.
     */
    private static void initCuraPlanSynchronizationList() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("mode", new FieldInfoMap.FieldInfo("mode", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("synchronizationDateTime", new FieldInfoMap.FieldInfo("synchronizationDateTime", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/synchronizationDateTime"));
        map.put("citizenId", new FieldInfoMap.FieldInfo("citizenId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/citizenId"));
        map.put("internalContactId", new FieldInfoMap.FieldInfo("internalContactId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/internalContactId"));
        map.put("triagePlanId", new FieldInfoMap.FieldInfo("triagePlanId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/triagePlanId"));
        map.put("negativeConsentAgainstUserId", new FieldInfoMap.FieldInfo("negativeConsentAgainstUserId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/negativeConsentAgainstUserId"));
        map.put("careProviderId", new FieldInfoMap.FieldInfo("careProviderId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/careProviderId"));
        map.put("activityPauseId", new FieldInfoMap.FieldInfo("activityPauseId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/activityPauseId"));
        map.put("appointmentId", new FieldInfoMap.FieldInfo("appointmentId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/appointmentId"));
        map.put("bandId", new FieldInfoMap.FieldInfo("bandId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/bandId"));
        map.put("grantedProcedureRequestId", new FieldInfoMap.FieldInfo("grantedProcedureRequestId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/grantedProcedureRequestId"));
        map.put("plannedProcedureRequestId", new FieldInfoMap.FieldInfo("plannedProcedureRequestId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/plannedProcedureRequestId"));
        map.put("practitionerId", new FieldInfoMap.FieldInfo("practitionerId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/practitionerId"));
        map.put("encounterId", new FieldInfoMap.FieldInfo("encounterId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/encounterId"));
        map.put("procedureId", new FieldInfoMap.FieldInfo("procedureId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/procedureId"));
        map.put("organizationId", new FieldInfoMap.FieldInfo("organizationId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/organizationId"));
        map.put("dutyRosterSlotId", new FieldInfoMap.FieldInfo("dutyRosterSlotId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/dutyRosterSlotId"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraPlanSynchronizationList", map);
    }

    /**
     * Registers the CuraPlannedProcedureRequest entries, including a parallel set under the
     * "CuraPlannedDraftValues." prefix.
     */
    private static void initCuraPlannedProcedureRequest() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("performer", new FieldInfoMap.FieldInfo("performer", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, null));
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        // The only entry in this class with the numbers 0, 1, 0, -1. Its draft counterpart
        // "CuraPlannedDraftValues.notes" uses 0, 1, 0, 1.
        map.put("notes", new FieldInfoMap.FieldInfo("notes", new String[]{"Annotation"}, 0, 1, 0, -1, false, null));
        map.put("orderedOn", new FieldInfoMap.FieldInfo("orderedOn", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("serviceVariant", new FieldInfoMap.FieldInfo("serviceVariant", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ServiceVariant"));
        // Shares the URL ".../x/SubService" with "CuraPlannedDraftValues.subservice". A URL alone
        // therefore does not identify a single entry in this profile.
        map.put("subservice", new FieldInfoMap.FieldInfo("subservice", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/SubService"));
        map.put("timing", new FieldInfoMap.FieldInfo("timing", new String[]{"Timing"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/timing"));
        map.put("grant", new FieldInfoMap.FieldInfo("grant", new String[]{"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/grant"));
        map.put("previousPlannedVersions", new FieldInfoMap.FieldInfo("previousPlannedVersions", new String[]{"integer"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/previousPlannedVersions"));
        // These period children have null URLs, while their parent "period" has a URL of its own.
        map.put("period.start", new FieldInfoMap.FieldInfo("period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period.end", new FieldInfoMap.FieldInfo("period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period", new FieldInfoMap.FieldInfo("period", new String[]{"Period"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/period"));
        map.put("internalPlanning", new FieldInfoMap.FieldInfo("internalPlanning", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/internalPlanning"));
        map.put("internalPlanningStart", new FieldInfoMap.FieldInfo("internalPlanningStart", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/internalPlanningStart"));
        map.put("delegated", new FieldInfoMap.FieldInfo("delegated", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/delegated"));
        map.put("minimumCompetency", new FieldInfoMap.FieldInfo("minimumCompetency", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/minimumCompetency"));
        map.put("competency", new FieldInfoMap.FieldInfo("competency", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/competency"));
        map.put("topSupplier", new FieldInfoMap.FieldInfo("topSupplier", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/topSupplier"));
        map.put("distributionId", new FieldInfoMap.FieldInfo("distributionId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/distributionId"));
        map.put("alternativeName", new FieldInfoMap.FieldInfo("alternativeName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/alternativeName"));
        // The only draft entry whose first number is 1.
        map.put("CuraPlannedDraftValues.draftApproved", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.draftApproved", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedDraftValues/draftApproved"));
        map.put("CuraPlannedDraftValues.subservice", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.subservice", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/SubService"));
        map.put("CuraPlannedDraftValues.timing", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.timing", new String[]{"Timing"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedDraftValues/timing"));
        map.put("CuraPlannedDraftValues.period.start", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("CuraPlannedDraftValues.period.end", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("CuraPlannedDraftValues.period", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.period", new String[]{"Period"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedDraftValues/period"));
        map.put("CuraPlannedDraftValues.internalPlanning", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.internalPlanning", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedDraftValues/internalPlanning"));
        map.put("CuraPlannedDraftValues.internalPlanningStart", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.internalPlanningStart", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedDraftValues/internalPlanningStart"));
        map.put("CuraPlannedDraftValues.delegated", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.delegated", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedDraftValues/delegated"));
        map.put("CuraPlannedDraftValues.performer", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.performer", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedDraftValues/performer"));
        map.put("CuraPlannedDraftValues.distributionId", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.distributionId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedDraftValues/distributionId"));
        map.put("CuraPlannedDraftValues.notes", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.notes", new String[]{"Annotation"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedDraftValues/notes"));
        // The draft grouping entry has an empty type array, like "partOfTemplate". Its URL has no
        // "CuraPlannedProcedureRequest" segment, unlike the non-draft entries.
        map.put("CuraPlannedDraftValues", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedDraftValues"));
        // Stored under the profile URL. This replaces any map already held for that key.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraPlannedProcedureRequest", map);
    }
}
