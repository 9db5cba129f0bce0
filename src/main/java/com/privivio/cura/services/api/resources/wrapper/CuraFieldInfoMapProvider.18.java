package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the field metadata maps for the medication effectuation, medication
 * order and medication package resources, and stores each map under its
 * profile URL.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Builds the effectuation profile map. Plain fields come first with a null extension URL, then
     * extension fields, each with its own URL.
     */
    private static void initCuraIntMedicationEffectuation() {
        // This local map shadows the static field of the same name, so the final put must qualify
        // the field with the class name. Otherwise the map would be stored into itself.
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<String, FieldInfoMap.FieldInfo>();
        //Normal fields
        map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 1, 1, 0, 1, false, null));
        // Reference types embed the target profile URL inside "Reference(...)", as in the order
        // map. These strings must match the profile keys used elsewhere.
        map.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        map.put("authorizingPrescription", new FieldInfoMap.FieldInfo("authorizingPrescription", new String[]{"Reference(http://curafhir.dk/p/CuraIntMedicationOrder)"}, 0, 1, 0, -1, false, null));
        map.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        map.put("quantity", new FieldInfoMap.FieldInfo("quantity", new String[]{"SimpleQuantity"}, 0, 1, 0, 1, false, null));
        // This entry and "medication" in the order map are the only fields in these maps created
        // with a true boolean argument.
        map.put("medication", new FieldInfoMap.FieldInfo("medication", new String[]{"Reference(http://curafhir.dk/p/CuraIntMedication)"}, 1, 1, 1, 1, true, null));
        map.put("whenHandedOver", new FieldInfoMap.FieldInfo("whenHandedOver", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        //Extensions
        map.put("authorizingInlinePrescription", new FieldInfoMap.FieldInfo("authorizingInlinePrescription", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/authorizingInlinePrescription"));
        // From here on, the last argument is the extension URL, built as the effectuation
        // namespace plus the key name. Entries above pass null there.
        map.put("substitutionFlag", new FieldInfoMap.FieldInfo("substitutionFlag", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/substitutionFlag"));
        map.put("packageQuantity", new FieldInfoMap.FieldInfo("packageQuantity", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageQuantity"));
        map.put("packageSize", new FieldInfoMap.FieldInfo("packageSize", new String[]{"Quantity"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageSize"));
        map.put("packageSizeText", new FieldInfoMap.FieldInfo("packageSizeText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageSizeText"));
        map.put("packageNumber", new FieldInfoMap.FieldInfo("packageNumber", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageNumber"));
        map.put("createdBy", new FieldInfoMap.FieldInfo("createdBy", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/createdBy"));
        map.put("created", new FieldInfoMap.FieldInfo("created", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/created"));
        // Two profiles each define "payload" with different extension URLs. The per-profile maps
        // keep the identical keys from colliding.
        map.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/payload"));
        map.put("deletable", new FieldInfoMap.FieldInfo("deletable", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/deletable"));

        //Add to the profileMap
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraIntMedicationEffectuation", map);
    }
    
    /**
     * Builds the order profile: plain fields, dosage, version info, prescription, pause and
     * control date groups. Nested fields use dot-separated keys.
     */
    private static void initCuraIntMedicationOrder() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<String, FieldInfoMap.FieldInfo>();
        
        // Unlike "identifier" in the effectuation map, this entry passes -1 as its sixth argument.
        map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] {"Identifier"}, 1, 1, 0, -1, false, null));
        map.put("dateWritten", new FieldInfoMap.FieldInfo("dateWritten", new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[] {"code"}, 0, 1, 0, 1, false, null));
        map.put("dateEnded", new FieldInfoMap.FieldInfo("dateEnded", new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("reasonEnded", new FieldInfoMap.FieldInfo("reasonEnded", new String[] {"CodeableConcept"}, 0, 1, 0, 1, false, null));
        map.put("patient", new FieldInfoMap.FieldInfo("patient", new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        map.put("reason", new FieldInfoMap.FieldInfo("reason", new String[] {"CodeableConcept"}, 0, 1, 0, 1, true, null));
        map.put("note", new FieldInfoMap.FieldInfo("note", new String[] {"string"}, 0, 1, 0, 1, false, null));
        map.put("medication", new FieldInfoMap.FieldInfo("medication", new String[] {"Reference(http://curafhir.dk/p/CuraIntMedication)"}, 1, 1, 1, 1, true, null));
        
        //Dosage
        map.put("dosageInstruction.text", new FieldInfoMap.FieldInfo("dosageInstruction.text", new String[] {"string"}, 0, 1, 0, 1, false, null));
        map.put("dosageInstruction.timing", new FieldInfoMap.FieldInfo("dosageInstruction.timing", new String[] {"Timing"}, 0, 1, 0, 1, false, null));
        map.put("dosageInstruction.longText", new FieldInfoMap.FieldInfo("dosageInstruction.longText", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/longText"));
        map.put("dosageInstruction.intervalLength", new FieldInfoMap.FieldInfo("dosageInstruction.intervalLength", new String[] {"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/intervalLength"));
        map.put("dosageInstruction.dosageTimes.dayNumber", new FieldInfoMap.FieldInfo("dosageInstruction.dosageTimes.dayNumber", new String[] {"positiveInt"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/dayNumber"));
        map.put("dosageInstruction.dosageTimes.asNeeded", new FieldInfoMap.FieldInfo("dosageInstruction.dosageTimes.asNeeded", new String[] {"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/asNeeded"));
        map.put("dosageInstruction.dosageTimes.unlimitedDosage", new FieldInfoMap.FieldInfo("dosageInstruction.dosageTimes.unlimitedDosage", new String[] {"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/unlimitedDosage"));
        map.put("dosageInstruction.dosageTimes.dosage", new FieldInfoMap.FieldInfo("dosageInstruction.dosageTimes.dosage", new String[] {"Quantity"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/dosage"));
        map.put("dosageInstruction.dosageTimes.maxDosage", new FieldInfoMap.FieldInfo("dosageInstruction.dosageTimes.maxDosage", new String[] {"Quantity"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/maxDosage"));
        map.put("dosageInstruction.dosageTimes.fixedTime", new FieldInfoMap.FieldInfo("dosageInstruction.dosageTimes.fixedTime", new String[] {"time"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/fixedTime"));
        map.put("dosageInstruction.dosageTimes.time", new FieldInfoMap.FieldInfo("dosageInstruction.dosageTimes.time", new String[] {"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/time"));
        // Parent entries such as this one pass an empty type array, while their dotted children
        // like "dosageInstruction.dosageTimes.dosage" carry the concrete types. Keep the parent
        // and child keys in step when renaming a path.
        map.put("dosageInstruction.dosageTimes", new FieldInfoMap.FieldInfo("dosageInstruction.dosageTimes", new String[] {}, 0, -1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes"));
        // The parent key is put after its children. Order has no effect in a HashMap, so entries
        // may be regrouped freely.
        map.put("dosageInstruction", new FieldInfoMap.FieldInfo("dosageInstruction", new String[] {"DosageInstruction"}, 0, -1, 0, -1, false, null));
        
        //Version and withdrawn
        map.put("withdrawn", new FieldInfoMap.FieldInfo("withdrawn", new String[] {"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/withdrawn"));
        map.put("version", new FieldInfoMap.FieldInfo("version", new String[] {"decimal"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/version"));
        map.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[] {"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/startDate"));
        map.put("prescribingDoctor", new FieldInfoMap.FieldInfo("prescribingDoctor", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescribingDoctor"));
        map.put("isPrivate", new FieldInfoMap.FieldInfo("isPrivate", new String[] {"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/isPrivate"));

        //Prescriptions
        map.put("prescription.prescriptionReason", new FieldInfoMap.FieldInfo("prescription.prescriptionReason", new String[] {"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/prescriptionReason"));
        map.put("prescription.dateWritten", new FieldInfoMap.FieldInfo("prescription.dateWritten", new String[] {"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dateWritten"));
        
        map.put("prescription.medication", new FieldInfoMap.FieldInfo("prescription.medication", new String[] {"Reference(http://curafhir.dk/p/CuraIntMedication)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/medication"));
        
        // This is the only prescription child whose extension URL does not follow the
        // ".../CuraIntMedicationOrder/prescription/<field>" pattern. Anything that derives URLs
        // from paths must not assume that pattern here.
        map.put("prescription.dosage", new FieldInfoMap.FieldInfo("prescription.dosage", new String[] {"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/dosageString")); 

        map.put("prescription.isDosageDispensedPrescription", new FieldInfoMap.FieldInfo("prescription.isDosageDispensedPrescription", new String[] {"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/isDosageDispensedPrescription"));
        map.put("prescription.dosageDispensedPrescriptionStart", new FieldInfoMap.FieldInfo("prescription.dosageDispensedPrescriptionStart", new String[] {"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dosageDispensedPrescriptionStart"));
        map.put("prescription.dosageDispensedPrescriptionEnd", new FieldInfoMap.FieldInfo("prescription.dosageDispensedPrescriptionEnd", new String[] {"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dosageDispensedPrescriptionEnd"));
        map.put("prescription.numberOfRepeats", new FieldInfoMap.FieldInfo("prescription.numberOfRepeats", new String[] {"positiveInt"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/numberOfRepeats"));

        map.put("prescription.prescriptionStatus", new FieldInfoMap.FieldInfo("prescription.prescriptionStatus", new String[] {"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/prescriptionStatus"));
        map.put("prescription.createdBy", new FieldInfoMap.FieldInfo("prescription.createdBy", new String[] {"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/createdBy"));
        map.put("prescription.created", new FieldInfoMap.FieldInfo("prescription.created", new String[] {"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/created"));
        map.put("prescription.payload", new FieldInfoMap.FieldInfo("prescription.payload", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/payload"));
        map.put("prescription.identifier", new FieldInfoMap.FieldInfo("prescription.identifier", new String[] {"Identifier"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/identifier"));
        map.put("prescription.dateTerminated", new FieldInfoMap.FieldInfo("prescription.dateTerminated", new String[] {"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dateTerminated"));
        // This child has a null last argument, like the other plain fields, while its parent
        // "prescription.validPeriod" carries the extension URL. Only the parent entry is tied to
        // an extension.
        map.put("prescription.validPeriod.start", new FieldInfoMap.FieldInfo("prescription.validPeriod.start", new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("prescription.validPeriod.end", new FieldInfoMap.FieldInfo("prescription.validPeriod.end", new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("prescription.validPeriod", new FieldInfoMap.FieldInfo("prescription.validPeriod", new String[] {"Period"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/validPeriod"));
        map.put("prescription.invalidationReasonText", new FieldInfoMap.FieldInfo("prescription.invalidationReasonText", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/invalidationReasonText"));
        
        // This key is a prefix of every "prescription.*" entry above. Lookups are by exact string,
        // so each nested path needs its own entry.
        map.put("prescription", new FieldInfoMap.FieldInfo("prescription", new String[] {}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription"));
        
        //Pause info 
        map.put("pauseInfo.period.start", new FieldInfoMap.FieldInfo("pauseInfo.period.start", new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("pauseInfo.period.end", new FieldInfoMap.FieldInfo("pauseInfo.period.end", new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("pauseInfo.period", new FieldInfoMap.FieldInfo("pauseInfo.period", new String[] {"Period"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/period"));
        map.put("pauseInfo.who", new FieldInfoMap.FieldInfo("pauseInfo.who", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/who"));
        map.put("pauseInfo.when", new FieldInfoMap.FieldInfo("pauseInfo.when", new String[] {"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/when"));
        // This parent entry passes 1 rather than -1 as its fourth argument, unlike "prescription"
        // at line 101.
        map.put("pauseInfo", new FieldInfoMap.FieldInfo("pauseInfo", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo"));

        map.put("payload", new FieldInfoMap.FieldInfo("payload", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/payload"));
        map.put("dosageType", new FieldInfoMap.FieldInfo("dosageType", new String[] {"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/dosageType"));
        map.put("dosageCode", new FieldInfoMap.FieldInfo("dosageCode", new String[] {"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/dosageCode"));
        map.put("route", new FieldInfoMap.FieldInfo("route", new String[] {"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/route"));
        map.put("unit", new FieldInfoMap.FieldInfo("unit", new String[] {"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/unit"));
        map.put("dosageLongText", new FieldInfoMap.FieldInfo("dosageLongText", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/dosageLongText"));
        
        map.put("lastKnownEffectuationCreated", new FieldInfoMap.FieldInfo("lastKnownEffectuationCreated", new String[] {"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/lastKnownEffectuationCreated"));
        map.put("lastKnownPrescriptionCreated", new FieldInfoMap.FieldInfo("lastKnownPrescriptionCreated", new String[] {"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/lastKnownPrescriptionCreated"));
        
        map.put("controlDates.performedControlDate", new FieldInfoMap.FieldInfo("controlDates.performedControlDate", new String[] {"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/controlDates/performedControlDate"));        
        map.put("controlDates.plannedControlDate", new FieldInfoMap.FieldInfo("controlDates.plannedControlDate", new String[] {"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/controlDates/plannedControlDate"));
        map.put("controlDates", new FieldInfoMap.FieldInfo("controlDates", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/controlDates"));
         
        //Add to the profileMap
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraIntMedicationOrder", map);
    }

    /**
     * Builds the package profile map. It is the smallest of the three, and "codeVersion" is its
     * only nested group with extensions.
     */
    private static void initCuraIntMedicationPackage() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<String, FieldInfoMap.FieldInfo>();
        
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[] {"CodeableConcept"}, 0, 1, 0, 1, false, null));
        // This nested key is put before its parent "package". Insertion order is irrelevant to a
        // HashMap.
        map.put("package.container", new FieldInfoMap.FieldInfo("package.container", new String[] {"CodeableConcept"}, 1, 1, 0, 1, false, null));
        map.put("package", new FieldInfoMap.FieldInfo("package", new String[] {"Package"}, 1, 1, 0, 1, false, null));
        // This block's extension URLs use the "fmkCodeSourceAndValidity" prefix, not the
        // "codeVersion" key name. Map keys and URLs are independent strings and must be edited
        // separately.
        map.put("codeVersion.date", new FieldInfoMap.FieldInfo("codeVersion.date", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/date"));
        map.put("codeVersion.yearAndWeek", new FieldInfoMap.FieldInfo("codeVersion.yearAndWeek", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek"));
        map.put("codeVersion.source", new FieldInfoMap.FieldInfo("codeVersion.source", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/source"));
        // This is a parent entry with an empty type array. It differs from the other parent
        // entries in passing 1 rather than 0 as its third argument.
        map.put("codeVersion", new FieldInfoMap.FieldInfo("codeVersion", new String[] {}, 1, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity"));
        
        //Add to the profileMap
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraIntMedicationPackage", map);
    }
}
