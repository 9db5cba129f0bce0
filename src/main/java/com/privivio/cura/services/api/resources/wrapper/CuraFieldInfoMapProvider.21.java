package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one field table per profile URL. Each inner map is keyed by a field path, with dotted
 * segments for nested elements, and the key always equals the first argument of its FieldInfo.
 * Lookups must use exactly these strings, since nothing here normalises paths.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {
    /**
     * Every init method writes into this shared static map, so it must be assigned before any of
     * them runs. Profiles are keyed by URL, so running an init method twice replaces that
     * profile's table instead of merging into it.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Builds the table for the letter template profile. Most non-null last arguments follow the
     * pattern ".../x/CuraLetterTemplateBasic/" plus the key, with dots turned into slashes. For
     * example, "templateField.key" maps to ".../templateField/key". Keep that pattern when adding
     * fields.
     */
    private static void initCuraLetterTemplateBasic() {
        String profile = "http://curafhir.dk/p/CuraLetterTemplateBasic";
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        // The last argument is null for entries like this one, while the profile-specific fields
        // added below carry a URL there.
        FieldInfoMap.FieldInfo fieldData1 = new FieldInfoMap.FieldInfo("code",  new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null);
        fields.put("code", fieldData1);
        FieldInfoMap.FieldInfo fieldData2 = new FieldInfoMap.FieldInfo("contentType",  new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/contentType");
        fields.put("contentType", fieldData2);
        FieldInfoMap.FieldInfo fieldData3 = new FieldInfoMap.FieldInfo("content",  new String[]{"base64Binary"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/content");
        fields.put("content", fieldData3);
        FieldInfoMap.FieldInfo fieldData4 = new FieldInfoMap.FieldInfo("name",  new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/name");
        fields.put("name", fieldData4);
        FieldInfoMap.FieldInfo fieldData5 = new FieldInfoMap.FieldInfo("templateCategory",  new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/templateCategory");
        fields.put("templateCategory", fieldData5);
        FieldInfoMap.FieldInfo fieldData6 = new FieldInfoMap.FieldInfo("templateSubcategory",  new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/templateSubcategory");
        fields.put("templateSubcategory", fieldData6);
        FieldInfoMap.FieldInfo fieldData7 = new FieldInfoMap.FieldInfo("templateSubject",  new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/templateSubject");
        fields.put("templateSubject", fieldData7);
        FieldInfoMap.FieldInfo fieldData8 = new FieldInfoMap.FieldInfo("organization",  new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/organization");
        fields.put("organization", fieldData8);
        // Child paths are put before their parent ("period" comes after "period.start" and
        // "period.end"). HashMap keeps no order, so only the set of keys matters, not the sequence
        // of puts.
        FieldInfoMap.FieldInfo fieldData9 = new FieldInfoMap.FieldInfo("period.start",  new String[]{"dateTime"}, 0, 1, 0, 1, false, null);
        fields.put("period.start", fieldData9);
        FieldInfoMap.FieldInfo fieldData10 = new FieldInfoMap.FieldInfo("period.end",  new String[]{"dateTime"}, 0, 1, 0, 1, false, null);
        fields.put("period.end", fieldData10);
        FieldInfoMap.FieldInfo fieldData11 = new FieldInfoMap.FieldInfo("period",  new String[]{"Period"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/period");
        fields.put("period", fieldData11);
        FieldInfoMap.FieldInfo fieldData12 = new FieldInfoMap.FieldInfo("status",  new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/status");
        fields.put("status", fieldData12);
        FieldInfoMap.FieldInfo fieldData13 = new FieldInfoMap.FieldInfo("templateField.key",  new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/key");
        fields.put("templateField.key", fieldData13);
        FieldInfoMap.FieldInfo fieldData14 = new FieldInfoMap.FieldInfo("templateField.type",  new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/type");
        fields.put("templateField.type", fieldData14);
        FieldInfoMap.FieldInfo fieldData15 = new FieldInfoMap.FieldInfo("templateField.mandatory",  new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/mandatory");
        fields.put("templateField.mandatory", fieldData15);
        FieldInfoMap.FieldInfo fieldData16 = new FieldInfoMap.FieldInfo("templateField.dropdownFieldValue.key",  new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue/key");
        fields.put("templateField.dropdownFieldValue.key", fieldData16);
        FieldInfoMap.FieldInfo fieldData17 = new FieldInfoMap.FieldInfo("templateField.dropdownFieldValue.value",  new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue/value");
        fields.put("templateField.dropdownFieldValue.value", fieldData17);
        // This entry and "templateField" below have an empty type array. They are the keys that
        // only group dotted child paths; the children carry the concrete types.
        FieldInfoMap.FieldInfo fieldData18 = new FieldInfoMap.FieldInfo("templateField.dropdownFieldValue", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue");
        fields.put("templateField.dropdownFieldValue", fieldData18);
        FieldInfoMap.FieldInfo fieldData19 = new FieldInfoMap.FieldInfo("templateField", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField");
        fields.put("templateField", fieldData19);
        map.put(profile, fields);
    }

    /**
     * This table reuses generic URLs such as ".../x/strengthText" instead of profile-scoped ones.
     * Those URLs are not unique to this profile, so changing one here does not make it distinct
     * from other profiles.
     */
    private static void initCuraMedication() {
        String profile = "http://curafhir.dk/p/CuraMedication";
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        // The variable numbers continue from other methods (82 onwards), but they are locals. The
        // same name appears again in initCuraMedicationDispensePeriodList without any conflict.
        FieldInfoMap.FieldInfo fieldData82 = new FieldInfoMap.FieldInfo("code",  new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null);
        fields.put("code", fieldData82);
        FieldInfoMap.FieldInfo fieldData83 = new FieldInfoMap.FieldInfo("product.form",  new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null);
        fields.put("product.form", fieldData83);
        FieldInfoMap.FieldInfo fieldData84 = new FieldInfoMap.FieldInfo("product.strengthText",  new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthText");
        fields.put("product.strengthText", fieldData84);
        FieldInfoMap.FieldInfo fieldData85 = new FieldInfoMap.FieldInfo("product.substance",  new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/substance");
        fields.put("product.substance", fieldData85);
        FieldInfoMap.FieldInfo fieldData86 = new FieldInfoMap.FieldInfo("product.strengthQuantity",  new String[]{"Quantity"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthQuantity");
        fields.put("product.strengthQuantity", fieldData86);
        FieldInfoMap.FieldInfo fieldData87 = new FieldInfoMap.FieldInfo("product",  new String[]{"Product"}, 0, 1, 0, 1, false, null);
        fields.put("product", fieldData87);
        map.put(profile, fields);
    }

    /**
     * Builds the administration table. Apart from the five fields at the end, every entry has a
     * null last argument.
     */
    private static void initCuraMedicationAdministration() {
        String profile = "http://curafhir.dk/p/CuraMedicationAdministration";
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        FieldInfoMap.FieldInfo fieldData88 = new FieldInfoMap.FieldInfo("identifier",  new String[]{"Identifier"}, 0, -1, 0, -1, false, null);
        fields.put("identifier", fieldData88);
        FieldInfoMap.FieldInfo fieldData89 = new FieldInfoMap.FieldInfo("status",  new String[]{"code"}, 1, 1, 1, 1, false, null);
        fields.put("status", fieldData89);
        FieldInfoMap.FieldInfo fieldData90 = new FieldInfoMap.FieldInfo("patient",  new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null);
        fields.put("patient", fieldData90);
        FieldInfoMap.FieldInfo fieldData91 = new FieldInfoMap.FieldInfo("practitioner",  new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, null);
        fields.put("practitioner", fieldData91);
        FieldInfoMap.FieldInfo fieldData92 = new FieldInfoMap.FieldInfo("prescription",  new String[]{"Reference(http://curafhir.dk/p/CuraMedicationOrder)"}, 1, 1, 0, 1, false, null);
        fields.put("prescription", fieldData92);
        FieldInfoMap.FieldInfo fieldData93 = new FieldInfoMap.FieldInfo("wasNotGiven",  new String[]{"boolean"}, 0, 1, 0, 1, false, null);
        fields.put("wasNotGiven", fieldData93);
        FieldInfoMap.FieldInfo fieldData94 = new FieldInfoMap.FieldInfo("reasonNotGiven",  new String[]{"CodeableConcept"}, 0, 1, 0, -1, false, null);
        fields.put("reasonNotGiven", fieldData94);
        // This and "medication" are the only entries in this table with the boolean argument set
        // to true. Changing that flag alters only these two fields.
        FieldInfoMap.FieldInfo fieldData95 = new FieldInfoMap.FieldInfo("effectiveTime",  new String[]{"dateTime"}, 1, 1, 1, 1, true, null);
        fields.put("effectiveTime", fieldData95);
        FieldInfoMap.FieldInfo fieldData96 = new FieldInfoMap.FieldInfo("medication",  new String[]{"Reference(http://curafhir.dk/p/CuraMedication)"}, 1, 1, 1, 1, true, null);
        fields.put("medication", fieldData96);
        FieldInfoMap.FieldInfo fieldData97 = new FieldInfoMap.FieldInfo("dosage.quantity",  new String[]{"SimpleQuantity"}, 0, 1, 0, 1, false, null);
        fields.put("dosage.quantity", fieldData97);
        FieldInfoMap.FieldInfo fieldData98 = new FieldInfoMap.FieldInfo("dosage",  new String[]{"Dosage"}, 1, 1, 0, 1, false, null);
        fields.put("dosage", fieldData98);
        FieldInfoMap.FieldInfo fieldData99 = new FieldInfoMap.FieldInfo("externalId",  new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationAdministration/externalId");
        fields.put("externalId", fieldData99);
        FieldInfoMap.FieldInfo fieldData100 = new FieldInfoMap.FieldInfo("externallyAdministeredBy",  new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationAdministration/externallyAdministeredBy");
        fields.put("externallyAdministeredBy", fieldData100);
        FieldInfoMap.FieldInfo fieldData101 = new FieldInfoMap.FieldInfo("effect",  new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationAdministration/effect");
        fields.put("effect", fieldData101);
        FieldInfoMap.FieldInfo fieldData102 = new FieldInfoMap.FieldInfo("plannedTime",  new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationAdministration/plannedTime");
        fields.put("plannedTime", fieldData102);
        FieldInfoMap.FieldInfo fieldData103 = new FieldInfoMap.FieldInfo("takenFromEffectuation",  new String[]{"Reference(http://curafhir.dk/p/CuraMedicationEffectuation)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationAdministration/takenFromEffectuation");
        fields.put("takenFromEffectuation", fieldData103);
        map.put(profile, fields);
    }

    /**
     * The dosageInstruction subtree here uses ".../x/DosageInstruction/..." URLs rather than ones
     * scoped to this profile. Those paths are shared by name, so edit them consistently.
     */
    private static void initCuraMedicationDispense() {
        String profile = "http://curafhir.dk/p/CuraMedicationDispense";
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        FieldInfoMap.FieldInfo fieldData57 = new FieldInfoMap.FieldInfo("status",  new String[]{"code"}, 1, 1, 0, 1, false, null);
        fields.put("status", fieldData57);
        FieldInfoMap.FieldInfo fieldData58 = new FieldInfoMap.FieldInfo("patient",  new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null);
        fields.put("patient", fieldData58);
        FieldInfoMap.FieldInfo fieldData59 = new FieldInfoMap.FieldInfo("dispenser",  new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, null);
        fields.put("dispenser", fieldData59);
        FieldInfoMap.FieldInfo fieldData60 = new FieldInfoMap.FieldInfo("authorizingPrescription",  new String[]{"Reference(http://curafhir.dk/p/CuraMedicationOrder)"}, 1, 1, 0, -1, false, null);
        fields.put("authorizingPrescription", fieldData60);
        FieldInfoMap.FieldInfo fieldData61 = new FieldInfoMap.FieldInfo("medication",  new String[]{"Reference(http://curafhir.dk/p/CuraMedication)"}, 1, 1, 1, 1, true, null);
        fields.put("medication", fieldData61);
        FieldInfoMap.FieldInfo fieldData62 = new FieldInfoMap.FieldInfo("whenPrepared",  new String[]{"dateTime"}, 1, 1, 0, 1, false, null);
        fields.put("whenPrepared", fieldData62);
        FieldInfoMap.FieldInfo fieldData63 = new FieldInfoMap.FieldInfo("dosageInstruction.route",  new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null);
        fields.put("dosageInstruction.route", fieldData63);
        FieldInfoMap.FieldInfo fieldData64 = new FieldInfoMap.FieldInfo("dosageInstruction.dosageUnit",  new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageUnit");
        fields.put("dosageInstruction.dosageUnit", fieldData64);
        FieldInfoMap.FieldInfo fieldData65 = new FieldInfoMap.FieldInfo("dosageInstruction.period.start",  new String[]{"dateTime"}, 0, 1, 0, 1, false, null);
        fields.put("dosageInstruction.period.start", fieldData65);
        FieldInfoMap.FieldInfo fieldData66 = new FieldInfoMap.FieldInfo("dosageInstruction.period.end",  new String[]{"dateTime"}, 0, 1, 0, 1, false, null);
        fields.put("dosageInstruction.period.end", fieldData66);
        FieldInfoMap.FieldInfo fieldData67 = new FieldInfoMap.FieldInfo("dosageInstruction.period",  new String[]{"Period"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/period");
        fields.put("dosageInstruction.period", fieldData67);
        // The nested structuredDispenseDays entries follow the rule seen elsewhere. Each dotted
        // key has a matching URL suffix, here ".../DosageInstruction/structuredDispenseDays/date".
        FieldInfoMap.FieldInfo fieldData68 = new FieldInfoMap.FieldInfo("dosageInstruction.structuredDispenseDays.date",  new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/date");
        fields.put("dosageInstruction.structuredDispenseDays.date", fieldData68);
        FieldInfoMap.FieldInfo fieldData69 = new FieldInfoMap.FieldInfo("dosageInstruction.structuredDispenseDays.dosageTime.time",  new String[]{"time"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime/time");
        fields.put("dosageInstruction.structuredDispenseDays.dosageTime.time", fieldData69);
        FieldInfoMap.FieldInfo fieldData70 = new FieldInfoMap.FieldInfo("dosageInstruction.structuredDispenseDays.dosageTime.dose",  new String[]{"Quantity"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime/dose");
        fields.put("dosageInstruction.structuredDispenseDays.dosageTime.dose", fieldData70);
        // This grouping entry has 1 as its third argument, while its sibling grouping entries use
        // 0. It is the only one that differs in that position.
        FieldInfoMap.FieldInfo fieldData71 = new FieldInfoMap.FieldInfo("dosageInstruction.structuredDispenseDays.dosageTime", new String[]{}, 1, -1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime");
        fields.put("dosageInstruction.structuredDispenseDays.dosageTime", fieldData71);
        FieldInfoMap.FieldInfo fieldData72 = new FieldInfoMap.FieldInfo("dosageInstruction.structuredDispenseDays", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays");
        fields.put("dosageInstruction.structuredDispenseDays", fieldData72);
        FieldInfoMap.FieldInfo fieldData73 = new FieldInfoMap.FieldInfo("dosageInstruction",  new String[]{"DosageInstruction"}, 0, 1, 0, -1, false, null);
        fields.put("dosageInstruction", fieldData73);
        FieldInfoMap.FieldInfo fieldData74 = new FieldInfoMap.FieldInfo("takenFromEffectuation",  new String[]{"Reference(http://curafhir.dk/p/CuraMedicationEffectuation)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationDispense/takenFromEffectuation");
        fields.put("takenFromEffectuation", fieldData74);
        map.put(profile, fields);
    }

    /**
     * Builds the period list table. The "unfinished" subtree uses ".../x/unfinished" URLs with no
     * profile name in them.
     */
    private static void initCuraMedicationDispensePeriodList() {
        String profile = "http://curafhir.dk/p/CuraMedicationDispensePeriodList";
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        FieldInfoMap.FieldInfo fieldData75 = new FieldInfoMap.FieldInfo("subject",  new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null);
        fields.put("subject", fieldData75);
        FieldInfoMap.FieldInfo fieldData76 = new FieldInfoMap.FieldInfo("status",  new String[]{"code"}, 1, 1, 1, 1, false, null);
        fields.put("status", fieldData76);
        FieldInfoMap.FieldInfo fieldData77 = new FieldInfoMap.FieldInfo("mode",  new String[]{"code"}, 1, 1, 1, 1, false, null);
        fields.put("mode", fieldData77);
        // The item references the dispense profile, whose table is built in
        // initCuraMedicationDispense.
        FieldInfoMap.FieldInfo fieldData78 = new FieldInfoMap.FieldInfo("entry.item",  new String[]{"Reference(http://curafhir.dk/p/CuraMedicationDispense)"}, 1, 1, 1, 1, false, null);
        fields.put("entry.item", fieldData78);
        FieldInfoMap.FieldInfo fieldData79 = new FieldInfoMap.FieldInfo("entry",  new String[]{"Entry"}, 0, -1, 0, -1, false, null);
        fields.put("entry", fieldData79);
        FieldInfoMap.FieldInfo fieldData80 = new FieldInfoMap.FieldInfo("period.start",  new String[]{"dateTime"}, 0, 1, 0, 1, false, null);
        fields.put("period.start", fieldData80);
        FieldInfoMap.FieldInfo fieldData81 = new FieldInfoMap.FieldInfo("period.end",  new String[]{"dateTime"}, 0, 1, 0, 1, false, null);
        fields.put("period.end", fieldData81);
        FieldInfoMap.FieldInfo fieldData82 = new FieldInfoMap.FieldInfo("period",  new String[]{"Period"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationDispensePeriodList/period");
        fields.put("period", fieldData82);
        FieldInfoMap.FieldInfo fieldData83 = new FieldInfoMap.FieldInfo("unfinished.practitioner",  new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner");
        fields.put("unfinished.practitioner", fieldData83);
        FieldInfoMap.FieldInfo fieldData84 = new FieldInfoMap.FieldInfo("unfinished.date",  new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date");
        fields.put("unfinished.date", fieldData84);
        // A grouping entry with an empty type array, like the ones in the letter template. Its
        // children "unfinished.practitioner" and "unfinished.date" are put just above it.
        FieldInfoMap.FieldInfo fieldData85 = new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished");
        fields.put("unfinished", fieldData85);
        map.put(profile, fields);
    }

    /**
     * Builds the table for the dosage bag dispense profile. Its first six entries use the same
     * arguments as the first six in initCuraMedicationDispense. Check both tables when changing
     * one of them.
     */
    private static void initCuraMedicationDosageBagDispense() {
        String profile = "http://curafhir.dk/p/CuraMedicationDosageBagDispense";
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        FieldInfoMap.FieldInfo fieldData1 = new FieldInfoMap.FieldInfo("status",  new String[]{"code"}, 1, 1, 0, 1, false, null);
        fields.put("status", fieldData1);
        FieldInfoMap.FieldInfo fieldData2 = new FieldInfoMap.FieldInfo("patient",  new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null);
        fields.put("patient", fieldData2);
        FieldInfoMap.FieldInfo fieldData3 = new FieldInfoMap.FieldInfo("dispenser",  new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, null);
        fields.put("dispenser", fieldData3);
        FieldInfoMap.FieldInfo fieldData4 = new FieldInfoMap.FieldInfo("authorizingPrescription",  new String[]{"Reference(http://curafhir.dk/p/CuraMedicationOrder)"}, 1, 1, 0, -1, false, null);
        fields.put("authorizingPrescription", fieldData4);
        FieldInfoMap.FieldInfo fieldData5 = new FieldInfoMap.FieldInfo("medication",  new String[]{"Reference(http://curafhir.dk/p/CuraMedication)"}, 1, 1, 1, 1, true, null);
        fields.put("medication", fieldData5);
        FieldInfoMap.FieldInfo fieldData6 = new FieldInfoMap.FieldInfo("whenPrepared",  new String[]{"dateTime"}, 1, 1, 0, 1, false, null);
        fields.put("whenPrepared", fieldData6);
        // Only this entry, "takenFromEffectuation" and "period" carry URLs in this table, each
        // scoped to CuraMedicationDosageBagDispense.
        FieldInfoMap.FieldInfo fieldData7 = new FieldInfoMap.FieldInfo("authorizingPrescriptionDosageInstruction",  new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationDosageBagDispense/authorizingPrescriptionDosageInstruction");
        fields.put("authorizingPrescriptionDosageInstruction", fieldData7);
        FieldInfoMap.FieldInfo fieldData8 = new FieldInfoMap.FieldInfo("takenFromEffectuation",  new String[]{"Reference(http://curafhir.dk/p/CuraMedicationEffectuation)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationDosageBagDispense/takenFromEffectuation");
        fields.put("takenFromEffectuation", fieldData8);
        FieldInfoMap.FieldInfo fieldData9 = new FieldInfoMap.FieldInfo("period.start",  new String[]{"dateTime"}, 0, 1, 0, 1, false, null);
        fields.put("period.start", fieldData9);
        FieldInfoMap.FieldInfo fieldData10 = new FieldInfoMap.FieldInfo("period.end",  new String[]{"dateTime"}, 0, 1, 0, 1, false, null);
        fields.put("period.end", fieldData10);
        FieldInfoMap.FieldInfo fieldData11 = new FieldInfoMap.FieldInfo("period",  new String[]{"Period"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationDosageBagDispense/period");
        fields.put("period", fieldData11);
        map.put(profile, fields);
    }
}
