package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider.FieldInfo

// Field-info maps for the Cura medication order, medication prescription and medication reorder resources.
class CuraFieldInfoMap : FieldInfoMapProvider {

    /**
     * Builds the medication order map. LinkedHashMap keeps insertion order, so iteration follows
     * the lines below. Nested entries are added before the entry for their parent path, e.g.
     * "dosageInstruction.text" comes before "dosageInstruction". Keep that order when adding
     * fields.
     */
    private fun curaMedicationOrderMap(): Map<String, FieldInfo> {
        val result: MutableMap<String, FieldInfo> = LinkedHashMap()
        // Each key repeats the FieldInfo's first argument. Keys and names must stay identical or
        // lookups by path will not find the entry.
        result["dateWritten"] = FieldInfo("dateWritten", listOf("dateTime"), 0, 1, 0, 1, false, null)
        result["status"] = FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null)
        result["dateEnded"] = FieldInfo("dateEnded", listOf("dateTime"), 0, 1, 0, 1, false, null)
        // Only the patient entries in these maps pass a ninth argument. Keep it when editing or
        // copying this line.
        result["patient"] = FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        result["prescriber"] = FieldInfo("prescriber", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, null)
        result["reason"] = FieldInfo("reason", listOf("CodeableConcept"), 0, 1, 0, 1, true, null)
        result["note"] = FieldInfo("note", listOf("string"), 0, 1, 0, 1, false, null)
        result["medication"] = FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraMedication)"), 1, 1, 1, 1, true, null)
        result["dosageInstruction.text"] = FieldInfo("dosageInstruction.text", listOf("string"), 0, 1, 0, 1, false, null)
        result["dosageInstruction.timing"] = FieldInfo("dosageInstruction.timing", listOf("Timing"), 1, 1, 0, 1, false, null)
        result["dosageInstruction.route"] = FieldInfo("dosageInstruction.route", listOf("CodeableConcept"), 0, 1, 0, 1, false, null)
        result["dosageInstruction.dose"] = FieldInfo("dosageInstruction.dose", listOf("Range", "SimpleQuantity"), 0, 1, 0, 1, true, null)
        // The key, name and extension URL all use the spelling "maxRepititionsPrDay". Changing one
        // without the others breaks the match between them.
        result["dosageInstruction.maxRepititionsPrDay"] = FieldInfo("dosageInstruction.maxRepititionsPrDay", listOf("positiveInt"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/maxRepititionsPrDay")
        result["dosageInstruction.timeBetweenInMinutes"] = FieldInfo("dosageInstruction.timeBetweenInMinutes", listOf("positiveInt"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/timeBetweenInMinutes")
        result["dosageInstruction.shortDosageText"] = FieldInfo("dosageInstruction.shortDosageText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/shortDosageText")
        result["dosageInstruction.longDosageText"] = FieldInfo("dosageInstruction.longDosageText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/longDosageText")
        // From here on, the extension URL mirrors the dotted path with dots turned into slashes.
        // For example, "dosageInstruction.scheduledDays.dayNumber" maps to
        // ".../DosageInstruction/scheduledDays/dayNumber".
        result["dosageInstruction.scheduledDays.dayNumber"] = FieldInfo("dosageInstruction.scheduledDays.dayNumber", listOf("positiveInt"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/scheduledDays/dayNumber")
        result["dosageInstruction.scheduledDays.dosageSchedule.time"] = FieldInfo("dosageInstruction.scheduledDays.dosageSchedule.time", listOf("time"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/scheduledDays/dosageSchedule/time")
        result["dosageInstruction.scheduledDays.dosageSchedule.quantity"] = FieldInfo("dosageInstruction.scheduledDays.dosageSchedule.quantity", listOf("Quantity"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/scheduledDays/dosageSchedule/quantity")
        // Entries with an empty type list carry only an extension URL. Their content comes from
        // the child entries listed above them.
        result["dosageInstruction.scheduledDays.dosageSchedule"] = FieldInfo("dosageInstruction.scheduledDays.dosageSchedule", emptyList<String>(), 1, -1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/scheduledDays/dosageSchedule")
        result["dosageInstruction.scheduledDays"] = FieldInfo("dosageInstruction.scheduledDays", emptyList<String>(), 0, -1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/scheduledDays")
        result["dosageInstruction.repetition.length"] = FieldInfo("dosageInstruction.repetition.length", listOf("positiveInt"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/repetition/length")
        result["dosageInstruction.repetition"] = FieldInfo("dosageInstruction.repetition", emptyList<String>(), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/repetition")
        result["dosageInstruction.type"] = FieldInfo("dosageInstruction.type", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/type")
        // The parent "dosageInstruction" has a concrete type and a null URL. Its children above
        // mostly carry their own extension URLs, with text, timing, route and dose as the
        // exceptions.
        result["dosageInstruction"] = FieldInfo("dosageInstruction", listOf("DosageInstruction"), 0, -1, 0, -1, false, null)
        result["startDate"] = FieldInfo("startDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/startDate")
        result["isPrivate"] = FieldInfo("isPrivate", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/isPrivate")
        result["pause.period"] = FieldInfo("pause.period", listOf("Period"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/pause/period")
        result["pause.pausedBy"] = FieldInfo("pause.pausedBy", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/pause/pausedBy")
        result["pause.pausedAt"] = FieldInfo("pause.pausedAt", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/pause/pausedAt")
        result["pause"] = FieldInfo("pause", emptyList(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/pause")
        // These externalReference URLs have no resource segment. The prescription map reuses the
        // same URLs for its externalReference entries.
        result["externalReference.referenceId"] = FieldInfo("externalReference.referenceId", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/externalReference/referenceId")
        result["externalReference.version"] = FieldInfo("externalReference.version", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/externalReference/version")
        result["externalReference"] = FieldInfo("externalReference", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/externalReference")
        result["route"] = FieldInfo("route", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/route")
        result["unit"] = FieldInfo("unit", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/unit")
        result["externalDosageText"] = FieldInfo("externalDosageText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/externalDosageText")
        result["isExternal"] = FieldInfo("isExternal", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/isExternal")
        result["administratedBy"] = FieldInfo("administratedBy", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/administratedBy")
        result["prescribingDoctor"] = FieldInfo("prescribingDoctor", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/prescribingDoctor")
        result["complexDosageInstruction"] = FieldInfo("complexDosageInstruction", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/complexDosageInstruction")
        result["isNotRiskDrug"] = FieldInfo("isNotRiskDrug", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/isNotRiskDrug")
        // The controlDates URLs also have no resource segment, like externalReference.
        result["controlDates.performedControlDate"] = FieldInfo("controlDates.performedControlDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/controlDates/performedControlDate")
        result["controlDates.plannedControlDate"] = FieldInfo("controlDates.plannedControlDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/controlDates/plannedControlDate")
        result["controlDates"] = FieldInfo("controlDates", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/controlDates")
        return result
    }

    /**
     * Builds the prescription map. Most entries here pass 1 where the order map passes 0 in the
     * third argument, for example dateWritten and status. Do not copy values between the two maps
     * without checking.
     */
    private fun curaMedicationPrescriptionMap(): Map<String, FieldInfo> {
        val result: MutableMap<String, FieldInfo> = LinkedHashMap()
        result["dateWritten"] = FieldInfo("dateWritten", listOf("dateTime"), 1, 1, 0, 1, false, null)
        result["status"] = FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null)
        result["patient"] = FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        result["medication"] = FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraMedication)"), 1, 1, 1, 1, true, null)
        result["externalReference.referenceId"] = FieldInfo("externalReference.referenceId", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/externalReference/referenceId")
        result["externalReference.version"] = FieldInfo("externalReference.version", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/externalReference/version")
        // Unlike the order map, this grouping entry passes 1 as its third argument.
        result["externalReference"] = FieldInfo("externalReference", emptyList<String>(), 1, 1, 0, 1, false, "http://curafhir.dk/x/externalReference")
        // The key "dosage" does not match the last segment of its URL, which is "dosageString".
        // Lookups use the key, and the URL is stored as given.
        result["dosage"] = FieldInfo("dosage", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/dosageString")
        result["isDosageDispensedPrescription"] = FieldInfo("isDosageDispensedPrescription", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationPrescription/isDosageDispensedPrescription")
        result["dosageDispensedPrescriptionStart"] = FieldInfo("dosageDispensedPrescriptionStart", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationPrescription/dosageDispensedPrescriptionStart")
        result["dosageDispensedPrescriptionEnd"] = FieldInfo("dosageDispensedPrescriptionEnd", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationPrescription/dosageDispensedPrescriptionEnd")
        // A single-path field whose type is a Reference to the order profile. It has -1 as its
        // fourth argument, the same value the grouping entries use.
        result["medicationOrder"] = FieldInfo("medicationOrder", listOf("Reference(http://curafhir.dk/p/CuraMedicationOrder)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationPrescription/medicationOrder")
        result["validPeriod"] = FieldInfo("validPeriod", listOf("Period"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationPrescription/validPeriod")
        return result
    }

    /**
     * Builds the reorder map. It references the snapshot medication profile, not the medication
     * profile used by the other two maps.
     */
    private fun curaMedicationReorderMap(): Map<String, FieldInfo> {
        val result: MutableMap<String, FieldInfo> = LinkedHashMap()
        result["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        result["status"] = FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null)
        result["note"] = FieldInfo("note", listOf("string"), 0, 1, 0, 1, false, null)
        result["medication"] = FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraReorderSnapshotMedication)"), 1, 1, 1, 1, true, null)
        result["dispenseRequest.medication"] = FieldInfo("dispenseRequest.medication", listOf("CodeableConcept"), 0, 1, 0, 1, true, null)
        result["dispenseRequest.numberOfRepeatsAllowed"] = FieldInfo("dispenseRequest.numberOfRepeatsAllowed", listOf("positiveInt"), 0, 1, 0, 1, false, null)
        result["dispenseRequest.quantity"] = FieldInfo("dispenseRequest.quantity", listOf("SimpleQuantity"), 0, 1, 0, 1, false, null)
        result["dispenseRequest.expectedSupplyDuration"] = FieldInfo("dispenseRequest.expectedSupplyDuration", listOf("Duration"), 0, 1, 0, 1, false, null)
        // The medicationVersion fields use URLs under "fmkCodeSourceAndValidity", not under the
        // reorder resource. Their keys and URLs do not share a pattern.
        result["dispenseRequest.medicationVersion.date"] = FieldInfo("dispenseRequest.medicationVersion.date", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/date")
        result["dispenseRequest.medicationVersion.yearAndWeek"] = FieldInfo("dispenseRequest.medicationVersion.yearAndWeek", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek")
        result["dispenseRequest.medicationVersion.source"] = FieldInfo("dispenseRequest.medicationVersion.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/source")
        result["dispenseRequest.medicationVersion"] = FieldInfo("dispenseRequest.medicationVersion", emptyList<String>(), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity")
        // This is the only dispenseRequest child with an extension URL and 1 as its third
        // argument.
        result["dispenseRequest.prescriptionRenewer"] = FieldInfo("dispenseRequest.prescriptionRenewer", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DispenseRequest/prescriptionRenewer")
        // The parent entry has a concrete type and a null URL, like "dosageInstruction" in the
        // order map.
        result["dispenseRequest"] = FieldInfo("dispenseRequest", listOf("DispenseRequest"), 0, 1, 0, 1, false, null)
        result["prescriptionRequestStatus"] = FieldInfo("prescriptionRequestStatus", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorder/prescriptionRequestStatus")
        result["prescriptionRequestStatusText"] = FieldInfo("prescriptionRequestStatusText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorder/prescriptionRequestStatusText")
        result["reorderRequestStatus"] = FieldInfo("reorderRequestStatus", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorder/reorderRequestStatus")
        result["reorderRequestStatusText"] = FieldInfo("reorderRequestStatusText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorder/reorderRequestStatusText")
        result["cancellationRequestStatusText"] = FieldInfo("cancellationRequestStatusText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorder/cancellationRequestStatusText")
        return result
    }
}
