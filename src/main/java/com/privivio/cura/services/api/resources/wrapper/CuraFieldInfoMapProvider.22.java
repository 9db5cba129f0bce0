package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds field descriptions per profile: the outer key is a profile URL and the inner key is a
 * dotted field path such as "pause.period.start". Each FieldInfo repeats its own path as its first
 * argument, so a renamed key must also be renamed inside its FieldInfo, or the two will disagree.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {
    /**
     * Shared by every instance because it is static, so all providers see the same entries; the
     * init methods add to it and never create it.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Builds the entries for the CuraMedicationEffectuation profile and registers them under that
     * profile URL in one put, after all fields are added.
     */
    private static void initCuraMedicationEffectuation() {
        // A fresh HashMap per profile, so the same path (for example "status" or "medication") can
        // carry different numbers in different profiles without clashing.
        Map<String, FieldInfoMap.FieldInfo> temp = new HashMap<>();
        temp.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        // Where -1 appears in a numeric slot, it stands in for a bound that has no fixed count;
        // "authorizingPrescription" uses it in both of its upper slots, unlike the 1 used for
        // single fields.
        temp.put("authorizingPrescription", new FieldInfoMap.FieldInfo("authorizingPrescription", new String[]{"Reference(http://curafhir.dk/p/CuraMedicationOrder)"}, 0, -1, 0, -1, false, null));
        temp.put("quantity", new FieldInfoMap.FieldInfo("quantity", new String[]{"SimpleQuantity"}, 0, 1, 0, 1, false, null));
        // "medication" is the only entry here with 1 in the third slot and true in the seventh
        // argument, and the same pattern recurs in the order and prescription profiles.
        temp.put("medication", new FieldInfoMap.FieldInfo("medication", new String[]{"Reference(http://curafhir.dk/p/CuraMedication)"}, 1, 1, 1, 1, true, null));
        temp.put("whenHandedOver", new FieldInfoMap.FieldInfo("whenHandedOver", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        temp.put("receiver", new FieldInfoMap.FieldInfo("receiver", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 0, 1, 0, -1, false, null));
        // A non-null last argument is the extension URL for a field that is not a base element;
        // base elements such as "status" and "quantity" pass null.
        temp.put("substitutionFlag", new FieldInfoMap.FieldInfo("substitutionFlag", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/substitutionFlag"));
        temp.put("packageQuantity", new FieldInfoMap.FieldInfo("packageQuantity", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/packageQuantity"));
        temp.put("packageSize", new FieldInfoMap.FieldInfo("packageSize", new String[]{"Quantity"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/packageSize"));
        temp.put("packageSizeText", new FieldInfoMap.FieldInfo("packageSizeText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/packageSizeText"));
        temp.put("externalEffectuationFlag", new FieldInfoMap.FieldInfo("externalEffectuationFlag", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/externalEffectuationFlag"));
        temp.put("externalEffectuationIdentifier", new FieldInfoMap.FieldInfo("externalEffectuationIdentifier", new String[]{"Identifier"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/externalEffectuationIdentifier"));
        temp.put("dosageBagDispensed", new FieldInfoMap.FieldInfo("dosageBagDispensed", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/dosageBagDispensed"));
        temp.put("medicationStockItem", new FieldInfoMap.FieldInfo("medicationStockItem", new String[]{"Reference(http://curafhir.dk/p/MedicationStockItem)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/medicationStockItem"));
        // Child paths join parent and child names with "." in the key, while their extension URLs
        // join them with "/".
        temp.put("manualConversionFactor.fromStrength", new FieldInfoMap.FieldInfo("manualConversionFactor.fromStrength", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/fromStrength"));
        temp.put("manualConversionFactor.toStrength", new FieldInfoMap.FieldInfo("manualConversionFactor.toStrength", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/toStrength"));
        temp.put("manualConversionFactor.factor", new FieldInfoMap.FieldInfo("manualConversionFactor.factor", new String[]{"decimal"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/factor"));
        // The grouping entry for the manualConversionFactor children has an empty type array,
        // because its content lives in the three child paths above rather than in a type of its
        // own.
        temp.put("manualConversionFactor", new FieldInfoMap.FieldInfo("manualConversionFactor", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor"));


        // Replaces any map already registered under this URL, so running this method again swaps
        // in a new inner map rather than merging the two.
        map.put("http://curafhir.dk/p/CuraMedicationEffectuation", temp);
    }

    /**
     * Builds the entries for the CuraMedicationOrder profile. Because HashMap ignores insertion
     * order, listing children before their parent has no effect on lookups.
     */
    private static void initCuraMedicationOrder() {
        Map<String, FieldInfoMap.FieldInfo> temp = new HashMap<>();
        temp.put("dateWritten", new FieldInfoMap.FieldInfo("dateWritten", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        temp.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
        temp.put("dateEnded", new FieldInfoMap.FieldInfo("dateEnded", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        temp.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        temp.put("prescriber", new FieldInfoMap.FieldInfo("prescriber", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, null));
        temp.put("reason", new FieldInfoMap.FieldInfo("reason", new String[]{"CodeableConcept"}, 0, 1, 0, 1, true, null));
        temp.put("note", new FieldInfoMap.FieldInfo("note", new String[]{"string"}, 0, 1, 0, 1, false, null));
        temp.put("medication", new FieldInfoMap.FieldInfo("medication", new String[]{"Reference(http://curafhir.dk/p/CuraMedication)"}, 1, 1, 1, 1, true, null));
        temp.put("dosageInstruction.text", new FieldInfoMap.FieldInfo("dosageInstruction.text", new String[]{"string"}, 0, 1, 0, 1, false, null));
        temp.put("dosageInstruction.timing", new FieldInfoMap.FieldInfo("dosageInstruction.timing", new String[]{"Timing"}, 1, 1, 0, 1, false, null));
        temp.put("dosageInstruction.route", new FieldInfoMap.FieldInfo("dosageInstruction.route", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        // The dose field lists two allowed types, so a consumer of this entry has to accept either
        // "Range" or "SimpleQuantity".
        temp.put("dosageInstruction.dose", new FieldInfoMap.FieldInfo("dosageInstruction.dose", new String[]{"Range", "SimpleQuantity"}, 0, 1, 0, 1, true, null));
        temp.put("dosageInstruction.maxRepititionsPrDay", new FieldInfoMap.FieldInfo("dosageInstruction.maxRepititionsPrDay", new String[]{"positiveInt"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/maxRepititionsPrDay"));
        temp.put("dosageInstruction.timeBetweenInMinutes", new FieldInfoMap.FieldInfo("dosageInstruction.timeBetweenInMinutes", new String[]{"positiveInt"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/timeBetweenInMinutes"));
        temp.put("dosageInstruction.shortDosageText", new FieldInfoMap.FieldInfo("dosageInstruction.shortDosageText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/shortDosageText"));
        temp.put("dosageInstruction.longDosageText", new FieldInfoMap.FieldInfo("dosageInstruction.longDosageText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/longDosageText"));
        temp.put("dosageInstruction.scheduledDays.dayNumber", new FieldInfoMap.FieldInfo("dosageInstruction.scheduledDays.dayNumber", new String[]{"positiveInt"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/scheduledDays/dayNumber"));
        temp.put("dosageInstruction.scheduledDays.dosageSchedule.time", new FieldInfoMap.FieldInfo("dosageInstruction.scheduledDays.dosageSchedule.time", new String[]{"time"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/scheduledDays/dosageSchedule/time"));
        temp.put("dosageInstruction.scheduledDays.dosageSchedule.quantity", new FieldInfoMap.FieldInfo("dosageInstruction.scheduledDays.dosageSchedule.quantity", new String[]{"Quantity"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/scheduledDays/dosageSchedule/quantity"));
        // Unlike most grouping entries, dosageSchedule has 1 as its first number and -1 as its
        // second.
        temp.put("dosageInstruction.scheduledDays.dosageSchedule", new FieldInfoMap.FieldInfo("dosageInstruction.scheduledDays.dosageSchedule", new String[]{}, 1, -1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/scheduledDays/dosageSchedule"));
        // The grouping entries for scheduledDays and dosageSchedule carry empty type arrays, as
        // the manualConversionFactor group does; their children above give the actual types.
        temp.put("dosageInstruction.scheduledDays", new FieldInfoMap.FieldInfo("dosageInstruction.scheduledDays", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/scheduledDays"));
        temp.put("dosageInstruction.repetition.length", new FieldInfoMap.FieldInfo("dosageInstruction.repetition.length", new String[]{"positiveInt"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/repetition/length"));
        temp.put("dosageInstruction.repetition", new FieldInfoMap.FieldInfo("dosageInstruction.repetition", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/repetition"));
        temp.put("dosageInstruction.type", new FieldInfoMap.FieldInfo("dosageInstruction.type", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/type"));
        // The parent dosageInstruction has a real type name and a null extension URL, even though
        // its sub-fields from maxRepititionsPrDay onward carry extension URLs.
        temp.put("dosageInstruction", new FieldInfoMap.FieldInfo("dosageInstruction", new String[]{"DosageInstruction"}, 0, -1, 0, -1, false, null));
        temp.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/startDate"));
        temp.put("isPrivate", new FieldInfoMap.FieldInfo("isPrivate", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/isPrivate"));
        // pause.period.start and pause.period.end have null extension URLs, while their parent
        // pause.period has one.
        temp.put("pause.period.start", new FieldInfoMap.FieldInfo("pause.period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        temp.put("pause.period.end", new FieldInfoMap.FieldInfo("pause.period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        temp.put("pause.period", new FieldInfoMap.FieldInfo("pause.period", new String[]{"Period"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/pause/period"));
        temp.put("pause.pausedBy", new FieldInfoMap.FieldInfo("pause.pausedBy", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/pause/pausedBy"));
        temp.put("pause.pausedAt", new FieldInfoMap.FieldInfo("pause.pausedAt", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/pause/pausedAt"));
        // The pause entry has -1 as its second number but 1 as its fourth, which differs from
        // dosageInstruction, where both are -1.
        temp.put("pause", new FieldInfoMap.FieldInfo("pause", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/pause"));
        // The externalReference and controlDates extension URLs leave out the profile name, so the
        // same URLs appear in the prescription profile below.
        temp.put("externalReference.referenceId", new FieldInfoMap.FieldInfo("externalReference.referenceId", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/externalReference/referenceId"));
        temp.put("externalReference.version", new FieldInfoMap.FieldInfo("externalReference.version", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/externalReference/version"));
        temp.put("externalReference", new FieldInfoMap.FieldInfo("externalReference", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/externalReference"));
        temp.put("route", new FieldInfoMap.FieldInfo("route", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/route"));
        temp.put("unit", new FieldInfoMap.FieldInfo("unit", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/unit"));
        temp.put("externalDosageText", new FieldInfoMap.FieldInfo("externalDosageText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/externalDosageText"));
        temp.put("isExternal", new FieldInfoMap.FieldInfo("isExternal", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/isExternal"));
        temp.put("administratedBy", new FieldInfoMap.FieldInfo("administratedBy", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/administratedBy"));
        temp.put("prescribingDoctor", new FieldInfoMap.FieldInfo("prescribingDoctor", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/prescribingDoctor"));
        temp.put("complexDosageInstruction", new FieldInfoMap.FieldInfo("complexDosageInstruction", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/complexDosageInstruction"));
        temp.put("isNotRiskDrug", new FieldInfoMap.FieldInfo("isNotRiskDrug", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/isNotRiskDrug"));
        temp.put("controlDates.performedControlDate", new FieldInfoMap.FieldInfo("controlDates.performedControlDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/controlDates/performedControlDate"));
        temp.put("controlDates.plannedControlDate", new FieldInfoMap.FieldInfo("controlDates.plannedControlDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/controlDates/plannedControlDate"));
        temp.put("controlDates", new FieldInfoMap.FieldInfo("controlDates", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/controlDates"));

        map.put("http://curafhir.dk/p/CuraMedicationOrder", temp);
    }

    /**
     * Builds the entries for the CuraMedicationPrescription profile and registers them under its
     * URL in the same way as the two profiles above.
     */
    private static void initCuraMedicationPrescription() {
        Map<String, FieldInfoMap.FieldInfo> temp = new HashMap<>();
        temp.put("dateWritten", new FieldInfoMap.FieldInfo("dateWritten", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        temp.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        temp.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        temp.put("medication", new FieldInfoMap.FieldInfo("medication", new String[]{"Reference(http://curafhir.dk/p/CuraMedication)"}, 1, 1, 1, 1, true, null));
        // These externalReference entries repeat the ones in the order profile. An edit to one
        // copy does not reach the other, because each profile builds its own inner map.
        temp.put("externalReference.referenceId", new FieldInfoMap.FieldInfo("externalReference.referenceId", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/externalReference/referenceId"));
        temp.put("externalReference.version", new FieldInfoMap.FieldInfo("externalReference.version", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/externalReference/version"));
        // Here externalReference has 1 as its first number, while the order profile gives the same
        // path 0.
        temp.put("externalReference", new FieldInfoMap.FieldInfo("externalReference", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/externalReference"));
        // The key "dosage" is paired with an extension URL that ends in "dosageString", so the
        // path and the URL do not share a last segment.
        temp.put("dosage", new FieldInfoMap.FieldInfo("dosage", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/dosageString"));
        temp.put("isDosageDispensedPrescription", new FieldInfoMap.FieldInfo("isDosageDispensedPrescription", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationPrescription/isDosageDispensedPrescription"));
        temp.put("dosageDispensedPrescriptionStart", new FieldInfoMap.FieldInfo("dosageDispensedPrescriptionStart", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationPrescription/dosageDispensedPrescriptionStart"));
        temp.put("dosageDispensedPrescriptionEnd", new FieldInfoMap.FieldInfo("dosageDispensedPrescriptionEnd", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationPrescription/dosageDispensedPrescriptionEnd"));
        temp.put("medicationOrder", new FieldInfoMap.FieldInfo("medicationOrder", new String[]{"Reference(http://curafhir.dk/p/CuraMedicationOrder)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationPrescription/medicationOrder"));
        temp.put("validPeriod.start", new FieldInfoMap.FieldInfo("validPeriod.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        temp.put("validPeriod.end", new FieldInfoMap.FieldInfo("validPeriod.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // validPeriod has both a type name ("Period") and an extension URL, while its start and
        // end children pass null.
        temp.put("validPeriod", new FieldInfoMap.FieldInfo("validPeriod", new String[]{"Period"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationPrescription/validPeriod"));


        // Registered last. A duplicate key added to temp above would silently overwrite the
        // earlier entry before this put.
        map.put("http://curafhir.dk/p/CuraMedicationPrescription", temp);
    }

}
