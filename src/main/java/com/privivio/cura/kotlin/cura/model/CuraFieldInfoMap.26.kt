package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Field-info maps for the Cura medication resources, keyed by field path.
class CuraFieldInfoMap : FieldInfoMapProvider {

    /**
     * Each map key must equal the first FieldInfo argument, so a lookup by path returns the entry
     * describing that same path. Renaming one without the other would make the lookup and the
     * entry disagree.
     */
    private fun curaMedicationAdministrationMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            // The four integers are positional. In every entry, -1 appears only in the second or
            // fourth slot, and never in the first or third. Keep that pattern when adding entries.
            put("identifier", FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null))
            put("status", FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null))
            // The trailing ninth argument (true) is passed only on references to CuraCitizen,
            // across all five maps. Any new citizen reference should carry it the same way.
            put("patient", FieldInfoMapProvider.FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true))
            put("practitioner", FieldInfoMapProvider.FieldInfo("practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, null))
            put("prescription", FieldInfoMapProvider.FieldInfo("prescription", listOf("Reference(http://curafhir.dk/p/CuraMedicationOrder)"), 1, 1, 0, 1, false, null))
            put("wasNotGiven", FieldInfoMapProvider.FieldInfo("wasNotGiven", listOf("boolean"), 0, 1, 0, 1, false, null))
            put("reasonNotGiven", FieldInfoMapProvider.FieldInfo("reasonNotGiven", listOf("CodeableConcept"), 0, 1, 0, -1, false, null))
            // The boolean in the seventh slot is true only for effectiveTime and for medication in
            // each map. Every other entry passes false.
            put("effectiveTime", FieldInfoMapProvider.FieldInfo("effectiveTime", listOf("dateTime"), 1, 1, 1, 1, true, null))
            put("medication", FieldInfoMapProvider.FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraMedication)"), 1, 1, 1, 1, true, null))
            // Dotted keys address nested fields. A child path such as "dosage.quantity" is put
            // before its parent "dosage". mutableMapOf keeps insertion order, so any code
            // iterating this map sees children ahead of parents.
            put("dosage.quantity", FieldInfoMapProvider.FieldInfo("dosage.quantity", listOf("SimpleQuantity"), 0, 1, 0, 1, false, null))
            put("dosage", FieldInfoMapProvider.FieldInfo("dosage", listOf("Dosage"), 1, 1, 0, 1, false, null))
            // A non-null eighth argument gives the field's extension URL. Entries with null are
            // plain fields.
            put("externalId", FieldInfoMapProvider.FieldInfo("externalId", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationAdministration/externalId"))
            put("externallyAdministeredBy", FieldInfoMapProvider.FieldInfo("externallyAdministeredBy", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationAdministration/externallyAdministeredBy"))
            put("effect", FieldInfoMapProvider.FieldInfo("effect", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationAdministration/effect"))
            put("plannedTime", FieldInfoMapProvider.FieldInfo("plannedTime", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationAdministration/plannedTime"))
            put("takenFromEffectuation", FieldInfoMapProvider.FieldInfo("takenFromEffectuation", listOf("Reference(http://curafhir.dk/p/CuraMedicationEffectuation)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationAdministration/takenFromEffectuation"))
        }
    }

    /**
     * Shared names such as "status", "patient" and "medication" are repeated per resource rather
     * than shared. Their integer slots differ between maps (status here is 1,1,0,1 versus 1,1,1,1
     * in the administration map), so copy an entry only after checking those values.
     */
    private fun curaMedicationDispenseMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            put("status", FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null))
            put("patient", FieldInfoMapProvider.FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true))
            put("dispenser", FieldInfoMapProvider.FieldInfo("dispenser", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, null))
            put("authorizingPrescription", FieldInfoMapProvider.FieldInfo("authorizingPrescription", listOf("Reference(http://curafhir.dk/p/CuraMedicationOrder)"), 1, 1, 0, -1, false, null))
            put("medication", FieldInfoMapProvider.FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraMedication)"), 1, 1, 1, 1, true, null))
            put("whenPrepared", FieldInfoMapProvider.FieldInfo("whenPrepared", listOf("dateTime"), 1, 1, 0, 1, false, null))
            put("dosageInstruction.route", FieldInfoMapProvider.FieldInfo("dosageInstruction.route", listOf("CodeableConcept"), 0, 1, 0, 1, false, null))
            // Every entry under "dosageInstruction." carries its own extension URL, built by
            // appending the sub-path to the DosageInstruction prefix. For example,
            // "structuredDispenseDays.date" becomes
            // ".../DosageInstruction/structuredDispenseDays/date".
            put("dosageInstruction.dosageUnit", FieldInfoMapProvider.FieldInfo("dosageInstruction.dosageUnit", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageUnit"))
            put("dosageInstruction.period", FieldInfoMapProvider.FieldInfo("dosageInstruction.period", listOf("Period"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/period"))
            put("dosageInstruction.structuredDispenseDays.date", FieldInfoMapProvider.FieldInfo("dosageInstruction.structuredDispenseDays.date", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/date"))
            put("dosageInstruction.structuredDispenseDays.dosageTime.time", FieldInfoMapProvider.FieldInfo("dosageInstruction.structuredDispenseDays.dosageTime.time", listOf("time"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime/time"))
            put("dosageInstruction.structuredDispenseDays.dosageTime.dose", FieldInfoMapProvider.FieldInfo("dosageInstruction.structuredDispenseDays.dosageTime.dose", listOf("Quantity"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime/dose"))
            // An empty type list appears only on grouping entries that also carry an extension
            // URL. These entries hold nested children rather than a value of their own.
            put("dosageInstruction.structuredDispenseDays.dosageTime", FieldInfoMapProvider.FieldInfo("dosageInstruction.structuredDispenseDays.dosageTime", listOf(), 1, -1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime"))
            // The nested entries are put deepest first: dosageTime.time and dosageTime.dose, then
            // dosageTime, then structuredDispenseDays, then dosageInstruction.
            put("dosageInstruction.structuredDispenseDays", FieldInfoMapProvider.FieldInfo("dosageInstruction.structuredDispenseDays", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays"))
            put("dosageInstruction", FieldInfoMapProvider.FieldInfo("dosageInstruction", listOf("DosageInstruction"), 0, 1, 0, -1, false, null))
            put("takenFromEffectuation", FieldInfoMapProvider.FieldInfo("takenFromEffectuation", listOf("Reference(http://curafhir.dk/p/CuraMedicationEffectuation)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationDispense/takenFromEffectuation"))
        }
    }

    private fun curaMedicationDispensePeriodListMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            put("subject", FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true))
            put("status", FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null))
            put("mode", FieldInfoMapProvider.FieldInfo("mode", listOf("code"), 1, 1, 1, 1, false, null))
            put("entry.item", FieldInfoMapProvider.FieldInfo("entry.item", listOf("Reference(http://curafhir.dk/p/CuraMedicationDispense)"), 1, 1, 1, 1, false, null))
            put("entry", FieldInfoMapProvider.FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null))
            put("period", FieldInfoMapProvider.FieldInfo("period", listOf("Period"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationDispensePeriodList/period"))
            // The extension URLs for "unfinished" and its children have no resource-name segment,
            // unlike the other extension URLs in this class.
            put("unfinished.practitioner", FieldInfoMapProvider.FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"))
            put("unfinished.date", FieldInfoMapProvider.FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"))
            // This grouping entry is put after its two children, following the same
            // child-before-parent order used for dosage and dosageInstruction.
            put("unfinished", FieldInfoMapProvider.FieldInfo("unfinished", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"))
        }
    }

    /**
     * This map repeats the first six keys and values of the dispense map unchanged. It differs in
     * having its own "period" and in the extension URLs carrying the DosageBagDispense name.
     */
    private fun curaMedicationDosageBagDispenseMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            put("status", FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null))
            put("patient", FieldInfoMapProvider.FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true))
            put("dispenser", FieldInfoMapProvider.FieldInfo("dispenser", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, null))
            put("authorizingPrescription", FieldInfoMapProvider.FieldInfo("authorizingPrescription", listOf("Reference(http://curafhir.dk/p/CuraMedicationOrder)"), 1, 1, 0, -1, false, null))
            put("medication", FieldInfoMapProvider.FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraMedication)"), 1, 1, 1, 1, true, null))
            put("whenPrepared", FieldInfoMapProvider.FieldInfo("whenPrepared", listOf("dateTime"), 1, 1, 0, 1, false, null))
            put("authorizingPrescriptionDosageInstruction", FieldInfoMapProvider.FieldInfo("authorizingPrescriptionDosageInstruction", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationDosageBagDispense/authorizingPrescriptionDosageInstruction"))
            put("takenFromEffectuation", FieldInfoMapProvider.FieldInfo("takenFromEffectuation", listOf("Reference(http://curafhir.dk/p/CuraMedicationEffectuation)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationDosageBagDispense/takenFromEffectuation"))
            put("period", FieldInfoMapProvider.FieldInfo("period", listOf("Period"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationDosageBagDispense/period"))
        }
    }

    private fun curaMedicationEffectuationMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            put("status", FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null))
            // authorizingPrescription here has -1 in both the second and fourth slots. In the
            // dispense maps it has 1 and -1 in those slots.
            put("authorizingPrescription", FieldInfoMapProvider.FieldInfo("authorizingPrescription", listOf("Reference(http://curafhir.dk/p/CuraMedicationOrder)"), 0, -1, 0, -1, false, null))
            put("quantity", FieldInfoMapProvider.FieldInfo("quantity", listOf("SimpleQuantity"), 0, 1, 0, 1, false, null))
            put("medication", FieldInfoMapProvider.FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraMedication)"), 1, 1, 1, 1, true, null))
            put("whenHandedOver", FieldInfoMapProvider.FieldInfo("whenHandedOver", listOf("dateTime"), 1, 1, 0, 1, false, null))
            // receiver is a CuraCitizen reference, so it also takes the trailing true, like
            // "patient" and "subject" elsewhere.
            put("receiver", FieldInfoMapProvider.FieldInfo("receiver", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 0, 1, 0, -1, false, null, true))
            put("substitutionFlag", FieldInfoMapProvider.FieldInfo("substitutionFlag", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/substitutionFlag"))
            put("packageQuantity", FieldInfoMapProvider.FieldInfo("packageQuantity", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/packageQuantity"))
            put("packageSize", FieldInfoMapProvider.FieldInfo("packageSize", listOf("Quantity"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/packageSize"))
            put("packageSizeText", FieldInfoMapProvider.FieldInfo("packageSizeText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/packageSizeText"))
            put("externalEffectuationFlag", FieldInfoMapProvider.FieldInfo("externalEffectuationFlag", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/externalEffectuationFlag"))
            put("externalEffectuationIdentifier", FieldInfoMapProvider.FieldInfo("externalEffectuationIdentifier", listOf("Identifier"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/externalEffectuationIdentifier"))
            put("dosageBagDispensed", FieldInfoMapProvider.FieldInfo("dosageBagDispensed", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/dosageBagDispensed"))
            put("medicationStockItem", FieldInfoMapProvider.FieldInfo("medicationStockItem", listOf("Reference(http://curafhir.dk/p/MedicationStockItem)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/medicationStockItem"))
            // The three manualConversionFactor children are put before the grouping entry at the
            // end of the map.
            put("manualConversionFactor.fromStrength", FieldInfoMapProvider.FieldInfo("manualConversionFactor.fromStrength", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/fromStrength"))
            put("manualConversionFactor.toStrength", FieldInfoMapProvider.FieldInfo("manualConversionFactor.toStrength", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/toStrength"))
            put("manualConversionFactor.factor", FieldInfoMapProvider.FieldInfo("manualConversionFactor.factor", listOf("decimal"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/factor"))
            put("manualConversionFactor", FieldInfoMapProvider.FieldInfo("manualConversionFactor", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor"))
        }
    }

}
