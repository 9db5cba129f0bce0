package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

public class CuraFieldInfoMapProvider implements FieldInfoMapService {
   private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    private static void initCuraDynamicObservation() {
         // This local table shadows the static field of the same name, so the registration at the
         // end has to name the static field through the class.
         Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();

         // Each key repeats the first constructor argument. Keep the two equal when editing,
         // because lookups go by the key and the entry carries its own copy of the path.
         map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
         map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));

         // Profile-bound reference types are written as "Reference(<profile URL>)". The profile
         // URLs match the keys this class registers tables under, for example the
         // CuraDynamicObservation URL used below.
         map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));

         // Dotted keys address sub-elements of the entry named before the first dot. Here
         // "effective.start" and "effective.end" belong under "effective". The parent gets its own
         // entry as well.
         map.put("effective.start", new FieldInfoMap.FieldInfo("effective.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
         map.put("effective.end", new FieldInfoMap.FieldInfo("effective.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
         // This is the only entry so far that lists two types and passes true as the seventh
         // argument. "component.value" below does the same with nine types.
         map.put("effective", new FieldInfoMap.FieldInfo("effective", new String[]{"dateTime", "Period"}, 1, 1, 0, 1, true, null));

         map.put("issued", new FieldInfoMap.FieldInfo("issued", new String[]{"instant"}, 1, 1, 0, 1, false, null));

         // The fourth numeric argument is -1 here, where most entries pass 1. The same value
         // appears in other count positions elsewhere in the class, for example in "component".
         map.put("performer", new FieldInfoMap.FieldInfo("performer", new String[]{
                     "Reference(http://curafhir.dk/p/CuraPractitioner)",
                     "Reference(http://curafhir.dk/p/CuraCitizen)",
                     "Reference(http://curafhir.dk/p/CuraRelatedPerson)"
                 },
                 1,

                 1,

                 0,

                 -1,

                 false, null));

         // Entries whose last argument is null have no extension URL. The entries with a URL are
         // the ones grouped under the "(Extension)" headings.
         map.put("comments", new FieldInfoMap.FieldInfo("comments", new String[]{"string"}, 0, 1, 0, 1, false, null));

         /* Component */
         map.put("component.code", new FieldInfoMap.FieldInfo("component.code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));

         // These paths hang under "component.value", which is itself under "component". That nests
         // dotted keys two levels deep.
         map.put("component.value.start", new FieldInfoMap.FieldInfo("component.value.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
         map.put("component.value.end", new FieldInfoMap.FieldInfo("component.value.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));

         map.put("component.value", new FieldInfoMap.FieldInfo("component.value",
                 new String[]{"Quantity", "CodeableConcept", "string", "Range", "Ratio", "time", "dateTime", "Period", "Attachment"}, 0, 1, 0, 1, true, null));

         // Extension URLs for sub-elements follow "<base>/<element>/<child>". This one uses
         // Component/summary.
         map.put("component.summary", new FieldInfoMap.FieldInfo("component.summary", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/Component/summary"));

         // Both count positions that other entries fill with 1 are -1 here.
         map.put("component", new FieldInfoMap.FieldInfo("component", new String[]{"Component"}, 0, -1, 0, -1, false, null));

         /* Unfinished */
         map.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));

         // The same "unfinished" group, with the same URLs, is also defined in
         // initCuraEnvironmentalFactorsCondition. Change both together if these extension URLs
         // change.
         map.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"));

         // Grouping extensions pass an empty type array and carry only their URL. Their values
         // live in the child entries keyed "unfinished.*".
         map.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"));

         /* DynamicObservationInstructionLink (Extension) */
         map.put("dynamicObservationInstructionLink.instructionsLinkText",
                 new FieldInfoMap.FieldInfo("dynamicObservationInstructionLink.instructionsLinkText",
                         new String[]{"string"}, 1, 1, 0, 1, false,
                         "http://curafhir.dk/x/DynamicObservationInstructionLink/instructionsLinkText"));

         // The key says "Url", but the listed type is "string", the same as the link text.
         map.put("dynamicObservationInstructionLink.instructionsLinkUrl",
                 new FieldInfoMap.FieldInfo("dynamicObservationInstructionLink.instructionsLinkUrl",
                         new String[]{"string"}, 1, 1, 0, 1, false,
                         "http://curafhir.dk/x/DynamicObservationInstructionLink/instructionsLinkUrl"));

         // This is a grouping entry like "unfinished": it has no types, and its two children are
         // keyed with the same prefix.
         map.put("dynamicObservationInstructionLink",
                 new FieldInfoMap.FieldInfo("dynamicObservationInstructionLink", new String[]{}, 0, 1, 0, 1, false,
                         "http://curafhir.dk/x/DynamicObservationInstructionLink"));

         /* context (Extension) */
         map.put("context.reference", new FieldInfoMap.FieldInfo("context.reference", new String[]{
                 "Reference(http://curafhir.dk/p/CuraAcuteUseOfForceReport)",
                 "Reference(http://curafhir.dk/p/CuraCareHomeTask)",
                 "Reference(http://curafhir.dk/p/CuraCarePlan)",
                 "Reference(http://curafhir.dk/p/CuraCase)",
                 "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)",
                 "Reference(http://curafhir.dk/p/CuraInitiativeSubGoal)",
                 "Reference(http://curafhir.dk/p/CuraRequest)",
                 "Reference(http://curafhir.dk/p/CuraRequestTask)",
                 "Reference(http://curafhir.dk/p/CuraUseOfForceApplication)",
                 "Reference(http://curafhir.dk/p/CuraUseOfForceReport)",
                 "Reference(http://curafhir.dk/p/StatusNote)"
         }, 1, 1, 0, 1, false, "http://curafhir.dk/x/context/reference"));

         // Within the "context" group, only "context.reference" passes 1 as its first count.
         // "subreference" and "secondaryReference" pass 0.
         map.put("context.subreference", new FieldInfoMap.FieldInfo("context.subreference", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/context/subreference"));

         // This list of allowed reference targets is separate from the one for
         // "context.reference". It overlaps with that list only in CuraGrantedProcedureRequest and
         // CuraCareHomeTask.
         map.put("context.secondaryReference", new FieldInfoMap.FieldInfo("context.secondaryReference", new String[]{
                 "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)",
                 "Reference(http://curafhir.dk/p/CuraAppointment)",
                 "Reference(http://curafhir.dk/p/CuraCareHomeTask)"
         }, 0, 1, 0, 1, false, "http://curafhir.dk/x/context/secondaryReference"));

         // This grouping entry, like the other groups, is registered after its children. The order
         // has no effect, because HashMap keeps no insertion order.
         map.put("context", new FieldInfoMap.FieldInfo("context", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/context"));

         /* relevantForUserRole (Extension) */
         map.put("relevantForUserRole",
                 new FieldInfoMap.FieldInfo("relevantForUserRole", new String[]{"CodeableConcept"}, 1, -1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/relevantForUserRole"));

         /* conditionReference (Extension) */
         map.put("conditionReference",
                 new FieldInfoMap.FieldInfo("conditionReference", new String[]{"Coding"}, 0, -1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/conditionReference"));

         /* Theme (Extension) */
         map.put("theme",
                 new FieldInfoMap.FieldInfo("theme", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/theme"));

         /* subTheme (Extension) */
         map.put("subTheme",
                 new FieldInfoMap.FieldInfo("subTheme", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/subTheme"));

         /* informationType (Extension)*/
         map.put("informationType",
                 new FieldInfoMap.FieldInfo("informationType", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/informationType"));

         /* isFollowUpTaskEnabled (Extension) */
         map.put("isFollowUpTaskEnabled",
                 new FieldInfoMap.FieldInfo("isFollowUpTaskEnabled", new String[]{"boolean"}, 0, 1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/isFollowUpTaskEnabled"));

         /* multipleFollowUpTasksAllowed (Extension)*/
         map.put("multipleFollowUpTasksAllowed",
                 new FieldInfoMap.FieldInfo("multipleFollowUpTasksAllowed", new String[]{"boolean"}, 0, 1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/multipleFollowUpTasksAllowed"));

         /* stepwiseDocumented (Extension)*/
         map.put("stepwiseDocumented",
                 new FieldInfoMap.FieldInfo("stepwiseDocumented", new String[]{"boolean"}, 0, 1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/stepwiseDocumented"));

         /* hasPreviousStep (Extension) */
         map.put("hasPreviousStep",
                 new FieldInfoMap.FieldInfo("hasPreviousStep", new String[]{"boolean"}, 0, 1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/hasPreviousStep"));

         /* nextStep (Extension) */
         map.put("nextStep",
                 new FieldInfoMap.FieldInfo("nextStep", new String[]{"Reference(http://curafhir.dk/p/CuraDynamicObservation)"}, 0, 1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/nextStep"));

         /* visibleInCuraDialog (Extension) */
         map.put("visibleInCuraDialog",
                 new FieldInfoMap.FieldInfo("visibleInCuraDialog", new String[]{"boolean"}, 0, 1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/visibleInCuraDialog"));

         /* selectedItemCalculationValues (Extension)   */
         map.put("selectedItemCalculationValue.valueSetId",
                 new FieldInfoMap.FieldInfo("selectedItemCalculationValue.valueSetId", new String[]{"string"}, 1, 1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue/valueSetId"));

         // Both children of selectedItemCalculationValue pass 1 as their first count. The parent
         // passes 0, -1, so the group is optional and repeats.
         map.put("selectedItemCalculationValue.mapping",
                 new FieldInfoMap.FieldInfo("selectedItemCalculationValue.mapping", new String[]{"Coding"}, 1, 1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue/mapping"));

         // The extension URLs for this group are singular ("selectedItemCalculationValue"),
         // although the section heading reads "selectedItemCalculationValues".
         map.put("selectedItemCalculationValue",
                 new FieldInfoMap.FieldInfo("selectedItemCalculationValue", new String[]{}, 0, -1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue"));

         // Registers the finished table under its profile URL. A second call for the same URL
         // replaces the earlier table instead of merging with it.
         CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraDynamicObservation", map);
    }

    /**
     * Each init method builds a new table, so tables for different profiles share no FieldInfo
     * instances. Keys such as "status" and "code" repeat across profiles as separate entries.
     */
    private static void initCuraEarlyIdentification() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));

        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));

        // Unlike CuraDynamicObservation, "effective" here lists only "dateTime", yet it still
        // passes true. There are also no "effective.start" or "effective.end" entries.
        map.put("effective", new FieldInfoMap.FieldInfo("effective", new String[]{"dateTime"}, 1, 1, 0, 1, true, null));

        map.put("comments", new FieldInfoMap.FieldInfo("comments", new String[]{"string"}, 0, 1, 0, 1, false, null));

        /* Component */
        map.put("component.code", new FieldInfoMap.FieldInfo("component.code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // These two Coding extensions exist only in this profile's component. The
        // CuraDynamicObservation table has none of them.
        map.put("component.subCategoryCoding", new FieldInfoMap.FieldInfo("component.subCategoryCoding", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/Component/subCategoryCoding"));
        map.put("component.categoryCoding", new FieldInfoMap.FieldInfo("component.categoryCoding", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/Component/categoryCoding"));
        // The first two counts here are 1, -1, while CuraDynamicObservation's "component" uses 0,
        // -1.
        map.put("component", new FieldInfoMap.FieldInfo("component", new String[]{"Component"}, 1, -1, 0, -1, false, null));

        // The registration key must match the profile URL that Reference(...) types elsewhere use
        // for this profile.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraEarlyIdentification", map);
    }

    /**
     * This table has no dotted keys. All extension entries here are top-level and use
     * CuraEncounter URLs.
     */
    private static void initCuraEncounter() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        map.put("appointment", new FieldInfoMap.FieldInfo("appointment", new String[]{"Reference(http://curafhir.dk/p/CuraAppointment)"}, 0, 1, 0, 1, false, null));

        /* Extensions */
        map.put("deviationReason", new FieldInfoMap.FieldInfo("deviationReason", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEncounter/deviationReason"));
        map.put("remarks", new FieldInfoMap.FieldInfo("remarks", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEncounter/remarks"));
        map.put("drivingArrangements", new FieldInfoMap.FieldInfo("drivingArrangements", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEncounter/drivingArrangements"));
        map.put("drivingArrangementNotes", new FieldInfoMap.FieldInfo("drivingArrangementNotes", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEncounter/drivingArrangementNotes"));
        // Note that "attendanceStatus" is typed "code", like the core "status" entry, but it is
        // carried as an extension.
        map.put("attendanceStatus", new FieldInfoMap.FieldInfo("attendanceStatus", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEncounter/attendanceStatus"));

        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraEncounter", map);
    }

    /**
     * The entries here do not follow the order of the other profiles: "subject" comes before
     * "status". Order does not matter in the HashMap.
     */
    private static void initCuraEnrolling() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();

        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));

        map.put("period.start", new FieldInfoMap.FieldInfo("period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period.end", new FieldInfoMap.FieldInfo("period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // "period" lists only "Period" and passes false. Compare "effective" in
        // CuraDynamicObservation, which lists "dateTime" and "Period" and passes true.
        map.put("period", new FieldInfoMap.FieldInfo("period", new String[]{"Period"}, 1, 1, 0, 1, false, null));

        // The fourth count here is -1, as for "participant". Other single references such as
        // "subject" pass 1.
        map.put("author", new FieldInfoMap.FieldInfo("author", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, -1, false, null));

        map.put("participant.member", new FieldInfoMap.FieldInfo("participant.member", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, null));
        // The type "Participant" names the group whose child is "participant.member".
        map.put("participant", new FieldInfoMap.FieldInfo("participant", new String[]{"Participant"}, 1, 1, 0, -1, false, null));

        map.put("note", new FieldInfoMap.FieldInfo("note", new String[]{"Annotation"}, 0, 1, 0, 1, false, null));

        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraEnrolling", map);
    }

    /**
     * This profile keys the citizen as "patient", as CuraEncounter does, rather than "subject".
     * Its "patient" entry passes 1, 1, 1, 1, where the "subject" entries elsewhere pass 1, 1, 0,
     * 1.
     */
    private static void initCuraEnvironmentalFactorsCondition() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        
        // Condition Basic
        map.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // "verificationStatus" uses 1, 1, 1, 1, the same counts as "status" in the other profiles.
        map.put("verificationStatus", new FieldInfoMap.FieldInfo("verificationStatus", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("severity", new FieldInfoMap.FieldInfo("severity", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, null));

        /* unfinished extension */
        map.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        // These lines are identical to the "unfinished" entries in CuraDynamicObservation,
        // including the shared URLs.
        map.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        map.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"));

        /* assertedDate (extension) */
        map.put("assertedDate", new FieldInfoMap.FieldInfo("assertedDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/assertedDate"));
        
        /* previousAssessment (extension) */
        map.put("previousAssessment.severity", new FieldInfoMap.FieldInfo("previousAssessment.severity", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate/severity"));
        // The keys sit under "previousAssessment", but the URLs use the severityWithDate path. Do
        // not derive one from the other.
        map.put("previousAssessment.assertedDate", new FieldInfoMap.FieldInfo("previousAssessment.assertedDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate/assertedDate"));
        map.put("previousAssessment", new FieldInfoMap.FieldInfo("previousAssessment", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate"));

        /* Extensions */
        map.put("noteFromProfessional", new FieldInfoMap.FieldInfo("noteFromProfessional", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromProfessional"));
        map.put("noteFromCitizen", new FieldInfoMap.FieldInfo("noteFromCitizen", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromCitizen"));
        map.put("noteFromOthers", new FieldInfoMap.FieldInfo("noteFromOthers", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromOthers"));
        map.put("assessmentCategory", new FieldInfoMap.FieldInfo("assessmentCategory", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/assessmentCategory"));
        // The "subThemes" counts match "theme" and "subTheme" in CuraDynamicObservation: 0, -1, 0,
        // 1.
        map.put("subThemes", new FieldInfoMap.FieldInfo("subThemes", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/subThemes"));
        map.put("targetSeverity", new FieldInfoMap.FieldInfo("targetSeverity", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/targetSeverity"));

        // This registers the last table. Any profile not registered in this class has no table
        // here.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraEnvironmentalFactorsCondition", map);
    }

}
