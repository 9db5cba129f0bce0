package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider.FieldInfo

// Field info maps for the medication order and medication package structures, keyed by field path.
class CuraFieldInfoMap : FieldInfoMapProvider {
    /**
     * Builds a new map on every call, so a caller that changes the result never affects later
     * calls. Each key must equal the first FieldInfo argument; a mismatch would let a lookup by
     * path return an entry describing another path. Dotted keys such as "prescription.dateWritten"
     * are flat entries, not nested maps, so the parent ("prescription") and each child need their
     * own entry.
     */
    private fun curaIntMedicationOrderMap(): MutableMap<String, FieldInfo> {
        return mutableMapOf(
            "identifier" to FieldInfo("identifier", listOf("Identifier"), 1, 1, 0, -1, false, null),
            "dateWritten" to FieldInfo("dateWritten", listOf("dateTime"), 0, 1, 0, 1, false, null),
            "status" to FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null),
            "dateEnded" to FieldInfo("dateEnded", listOf("dateTime"), 0, 1, 0, 1, false, null),
            "reasonEnded" to FieldInfo("reasonEnded", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
            "patient" to FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
            "reason" to FieldInfo("reason", listOf("CodeableConcept"), 0, 1, 0, 1, true, null),
            "note" to FieldInfo("note", listOf("string"), 0, 1, 0, 1, false, null),
            "medication" to FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraIntMedication)"), 1, 1, 1, 1, true, null),
            "dosageInstruction.text" to FieldInfo("dosageInstruction.text", listOf("string"), 0, 1, 0, 1, false, null),
            "dosageInstruction.timing" to FieldInfo("dosageInstruction.timing", listOf("Timing"), 0, 1, 0, 1, false, null),
            "dosageInstruction.longText" to FieldInfo("dosageInstruction.longText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/longText"),
            "dosageInstruction.intervalLength" to FieldInfo("dosageInstruction.intervalLength", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/intervalLength"),
            "dosageInstruction.dosageTimes.dayNumber" to FieldInfo("dosageInstruction.dosageTimes.dayNumber", listOf("positiveInt"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/dayNumber"),
            "dosageInstruction.dosageTimes.asNeeded" to FieldInfo("dosageInstruction.dosageTimes.asNeeded", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/asNeeded"),
            "dosageInstruction.dosageTimes.unlimitedDosage" to FieldInfo("dosageInstruction.dosageTimes.unlimitedDosage", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/unlimitedDosage"),
            "dosageInstruction.dosageTimes.dosage" to FieldInfo("dosageInstruction.dosageTimes.dosage", listOf("Quantity"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/dosage"),
            "dosageInstruction.dosageTimes.maxDosage" to FieldInfo("dosageInstruction.dosageTimes.maxDosage", listOf("Quantity"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/maxDosage"),
            "dosageInstruction.dosageTimes.fixedTime" to FieldInfo("dosageInstruction.dosageTimes.fixedTime", listOf("time"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/fixedTime"),
            "dosageInstruction.dosageTimes.time" to FieldInfo("dosageInstruction.dosageTimes.time", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/time"),
            "dosageInstruction.dosageTimes" to FieldInfo("dosageInstruction.dosageTimes", emptyList(), 0, -1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes"),
            "dosageInstruction" to FieldInfo("dosageInstruction", listOf("DosageInstruction"), 0, -1, 0, -1, false, null),
            "withdrawn" to FieldInfo("withdrawn", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/withdrawn"),
            "version" to FieldInfo("version", listOf("decimal"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/version"),
            "startDate" to FieldInfo("startDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/startDate"),
            "prescribingDoctor" to FieldInfo("prescribingDoctor", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescribingDoctor"),
            "isPrivate" to FieldInfo("isPrivate", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/isPrivate"),
            "prescription.prescriptionReason" to FieldInfo("prescription.prescriptionReason", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/prescriptionReason"),
            "prescription.dateWritten" to FieldInfo("prescription.dateWritten", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dateWritten"),
            "prescription.medication" to FieldInfo("prescription.medication", listOf("Reference(http://curafhir.dk/p/CuraIntMedication)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/medication"),
            "prescription.dosage" to FieldInfo("prescription.dosage", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/dosageString"),
            "prescription.isDosageDispensedPrescription" to FieldInfo("prescription.isDosageDispensedPrescription", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/isDosageDispensedPrescription"),
            "prescription.dosageDispensedPrescriptionStart" to FieldInfo("prescription.dosageDispensedPrescriptionStart", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dosageDispensedPrescriptionStart"),
            "prescription.dosageDispensedPrescriptionEnd" to FieldInfo("prescription.dosageDispensedPrescriptionEnd", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dosageDispensedPrescriptionEnd"),
            "prescription.numberOfRepeats" to FieldInfo("prescription.numberOfRepeats", listOf("positiveInt"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/numberOfRepeats"),
            "prescription.prescriptionStatus" to FieldInfo("prescription.prescriptionStatus", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/prescriptionStatus"),
            "prescription.createdBy" to FieldInfo("prescription.createdBy", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/createdBy"),
            "prescription.created" to FieldInfo("prescription.created", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/created"),
            "prescription.payload" to FieldInfo("prescription.payload", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/payload"),
            "prescription.identifier" to FieldInfo("prescription.identifier", listOf("Identifier"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/identifier"),
            "prescription.dateTerminated" to FieldInfo("prescription.dateTerminated", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dateTerminated"),
            "prescription.validPeriod" to FieldInfo("prescription.validPeriod", listOf("Period"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/validPeriod"),
            "prescription.invalidationReasonText" to FieldInfo("prescription.invalidationReasonText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/invalidationReasonText"),
            "prescription" to FieldInfo("prescription", emptyList(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription"),
            "pauseInfo.period" to FieldInfo("pauseInfo.period", listOf("Period"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/period"),
            "pauseInfo.who" to FieldInfo("pauseInfo.who", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/who"),
            "pauseInfo.when" to FieldInfo("pauseInfo.when", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/when"),
            "pauseInfo" to FieldInfo("pauseInfo", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo"),
            "payload" to FieldInfo("payload", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/payload"),
            "dosageType" to FieldInfo("dosageType", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/dosageType"),
            "dosageCode" to FieldInfo("dosageCode", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/dosageCode"),
            "route" to FieldInfo("route", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/route"),
            "unit" to FieldInfo("unit", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/unit"),
            "dosageLongText" to FieldInfo("dosageLongText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/dosageLongText"),
            "lastKnownEffectuationCreated" to FieldInfo("lastKnownEffectuationCreated", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/lastKnownEffectuationCreated"),
            "lastKnownPrescriptionCreated" to FieldInfo("lastKnownPrescriptionCreated", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/lastKnownPrescriptionCreated"),
            "controlDates.performedControlDate" to FieldInfo("controlDates.performedControlDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/controlDates/performedControlDate"),
            "controlDates.plannedControlDate" to FieldInfo("controlDates.plannedControlDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/controlDates/plannedControlDate"),
            "controlDates" to FieldInfo("controlDates", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/controlDates"),
        )
    }

    /**
     * Like the order map, this returns a fresh mutable map on each call, and each key repeats the
     * FieldInfo path.
     */
    private fun curaIntMedicationPackageMap(): MutableMap<String, FieldInfo> {
        // "package" and "package.container" carry no URL, while the "codeVersion" group shares the
        // ".../x/fmkCodeSourceAndValidity" URL, with each child appending its own name.
        // "codeVersion" passes 1 in its first two numeric positions, while all of its children
        // pass 0 and 1. The parent's empty type list follows the same pattern as the group entries
        // in the order map.
        return mutableMapOf(
            "code" to FieldInfo("code", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
            "package.container" to FieldInfo("package.container", listOf("CodeableConcept"), 1, 1, 0, 1, false, null),
            "package" to FieldInfo("package", listOf("Package"), 1, 1, 0, 1, false, null),
            "codeVersion.date" to FieldInfo("codeVersion.date", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/date"),
            "codeVersion.yearAndWeek" to FieldInfo("codeVersion.yearAndWeek", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek"),
            "codeVersion.source" to FieldInfo("codeVersion.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/source"),
            "codeVersion" to FieldInfo("codeVersion", emptyList(), 1, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity"),
        )
    }

}
