package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Field metadata per profile, keyed by element path.
class CuraFieldInfoMap: FieldInfoMapProvider {

    /**
     * Builds the entries for the CuraIntMedicationPrescriptionOrder profile. Each key is repeated
     * as the first FieldInfo argument, so renaming a field means changing both or lookups by key
     * and by the stored name will disagree.
     */
    private fun curaIntMedicationPrescriptionOrderMap() : Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["identifier"] = FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        // This is the only entry here that passes a ninth argument; every other entry takes that
        // parameter's default.
        map["patient"] = FieldInfoMapProvider.FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        // The seventh argument is true only here in this profile, which sets medication apart from
        // the other fields.
        map["medication"] = FieldInfoMapProvider.FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraIntMedication)"), 1, 1, 1, 1, true, null)
        // Dotted keys name sub-fields of prescriptionRequest. Their last argument is an extension
        // URL built as the profile base plus the key with dots turned into slashes, for example
        // "prescriptionRequest.postCode" becomes
        // ".../CuraIntMedicationPrescriptionOrder/prescriptionRequest/postCode". A new sub-field
        // must follow the same pattern.
        map["prescriptionRequest.deliveryInstructions"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.deliveryInstructions", listOf("string"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/deliveryInstructions")
        map["prescriptionRequest.orderInstructions"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.orderInstructions", listOf("string"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/orderInstructions")
        map["prescriptionRequest.effectuatingOrganization"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.effectuatingOrganization", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/effectuatingOrganization")
        map["prescriptionRequest.prescribingOrganizations"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.prescribingOrganizations", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/prescribingOrganizations")
        map["prescriptionRequest.deliveryPriority"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.deliveryPriority", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/deliveryPriority")
        map["prescriptionRequest.streetName"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.streetName", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/streetName")
        map["prescriptionRequest.pseudoAddress"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.pseudoAddress", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/pseudoAddress")
        map["prescriptionRequest.postCode"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.postCode", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/postCode")
        map["prescriptionRequest.contactName"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.contactName", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/contactName")
        map["prescriptionRequest.packageNumber"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.packageNumber", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageNumber")
        map["prescriptionRequest.packageSizeText"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.packageSizeText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageSizeText")
        map["prescriptionRequest.packageQuantity"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.packageQuantity", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageQuantity")
        map["prescriptionRequest.packageRedispensations"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.packageRedispensations", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensations")
        map["prescriptionRequest.packageRedispensationInterval"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.packageRedispensationInterval", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensationInterval")
        map["prescriptionRequest.packageRedispensationIntervalUnit"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.packageRedispensationIntervalUnit", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensationIntervalUnit")
        // The parent element has an empty type list because it only groups the sub-fields above.
        // Its URL is the prefix of every child URL, so renaming it means renaming all of them.
        // Insertion order in the returned map puts it after its children.
        map["prescriptionRequest"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest")
        // Returned as a read-only Map view, so callers cannot add entries through this reference.
        return map
    }

    /**
     * Builds the entries for the CuraIntOrderedEffectuationsList profile, using the same key, name
     * and URL conventions as the prescription order map.
     */
    private fun curaIntOrderedEffectuationsListMap() : Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // Top-level fields pass null as the URL because they are not extensions. Only the
        // orderedPrescription entries carry a URL.
        map["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null)
        map["mode"] = FieldInfoMapProvider.FieldInfo("mode", listOf("code"), 1, 1, 1, 1, false, null)
        map["orderedPrescription.medicationOrderIdentifier"] = FieldInfoMapProvider.FieldInfo("orderedPrescription.medicationOrderIdentifier", listOf("Identifier"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/medicationOrderIdentifier")
        map["orderedPrescription.identifier"] = FieldInfoMapProvider.FieldInfo("orderedPrescription.identifier", listOf("Identifier"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/identifier")
        map["orderedPrescription.orderedBy"] = FieldInfoMapProvider.FieldInfo("orderedPrescription.orderedBy", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/orderedBy")
        map["orderedPrescription.status"] = FieldInfoMapProvider.FieldInfo("orderedPrescription.status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/status")
        map["orderedPrescription.orderedDateTime"] = FieldInfoMapProvider.FieldInfo("orderedPrescription.orderedDateTime", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/orderedDateTime")
        map["orderedPrescription.deliveryType"] = FieldInfoMapProvider.FieldInfo("orderedPrescription.deliveryType", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/deliveryType")
        map["orderedPrescription.displayAddress"] = FieldInfoMapProvider.FieldInfo("orderedPrescription.displayAddress", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/displayAddress")
        map["orderedPrescription.cancelledBy"] = FieldInfoMapProvider.FieldInfo("orderedPrescription.cancelledBy", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/cancelledBy")
        map["orderedPrescription.cancellationReason"] = FieldInfoMapProvider.FieldInfo("orderedPrescription.cancellationReason", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/cancellationReason")
        // The group entry has an empty type list and -1 as its fourth argument, unlike its
        // children, which all use 1 there. Its URL is the prefix that every orderedPrescription
        // child URL extends.
        map["orderedPrescription"] = FieldInfoMapProvider.FieldInfo("orderedPrescription", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription")
        return map
    }

}
