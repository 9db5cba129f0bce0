package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider.FieldInfo

// Builds the field information maps for several Cura resource types.
class CuraFieldInfoMap: FieldInfoMapProvider {

    /**
     * Each call builds a new map, so a caller that mutates the result affects no other caller or
     * later call.
     */
    private fun curaIntAdmMedicationMap(): MutableMap<String, FieldInfo> {
        // mutableMapOf keeps insertion order, so iteration follows the listing: the dotted
        // children come before their parent keys, such as product.form before product. Reordering
        // the lines changes that iteration order.
        return mutableMapOf(
                "code" to FieldInfo("code", listOf("CodeableConcept"), 1, 1, 0, 1, false, null),
                "product.form" to FieldInfo("product.form", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
                "product.formValidity.date" to FieldInfo("product.formValidity.date", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/date"),
                "product.formValidity.yearAndWeek" to FieldInfo("product.formValidity.yearAndWeek", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/yearAndWeek"),
                "product.formValidity.source" to FieldInfo("product.formValidity.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/source"),
                "product.formValidity" to FieldInfo("product.formValidity", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity"),
                "product.strengthQuantity" to FieldInfo("product.strengthQuantity", listOf("Quantity"), 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthQuantity"),
                "product.strengthText" to FieldInfo("product.strengthText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Product/strengthText"),
                "product.strengthValidity.date" to FieldInfo("product.strengthValidity.date", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/date"),
                "product.strengthValidity.yearAndWeek" to FieldInfo("product.strengthValidity.yearAndWeek", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/yearAndWeek"),
                "product.strengthValidity.source" to FieldInfo("product.strengthValidity.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/source"),
                "product.strengthValidity" to FieldInfo("product.strengthValidity", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity"),
                "product" to FieldInfo("product", listOf("Product"), 0, 1, 0, 1, false, null),
                "codeVersion.date" to FieldInfo("codeVersion.date", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/date"),
                "codeVersion.yearAndWeek" to FieldInfo("codeVersion.yearAndWeek", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek"),
                "codeVersion.source" to FieldInfo("codeVersion.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/source"),
                "codeVersion" to FieldInfo("codeVersion", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity")
        )
    }

    /**
     * This shares code, product.form and codeVersion with curaIntMedicationMap. Here, though, atc
     * and codeVersion have 1 as their third argument where the shared or neighbouring entries have
     * 0. Copying entries between the two maps must keep that difference.
     */
    private fun curaIntCatalogueMedicationMap(): MutableMap<String, FieldInfo> {
        // product.substance has -1 as its fourth argument where its siblings have 1. The same
        // value appears for substance in curaIntMedicationMap.
        return mutableMapOf(
                "code" to FieldInfo("code", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
                "product.form" to FieldInfo("product.form", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
                "product.strengthText" to FieldInfo("product.strengthText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthText"),
                "product.substance" to FieldInfo("product.substance", listOf("string"), 0, -1, 0, 1, false, "http://curafhir.dk/x/substance"),
                "product.substitutionGroup" to FieldInfo("product.substitutionGroup", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Product/substitutionGroup"),
                "product.strengthQuantity" to FieldInfo("product.strengthQuantity", listOf("Quantity"), 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthQuantity"),
                "product" to FieldInfo("product", listOf("Product"), 0, 1, 0, 1, false, null),
                "atc" to FieldInfo("atc", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/atc"),
                "codeVersion.date" to FieldInfo("codeVersion.date", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/date"),
                "codeVersion.yearAndWeek" to FieldInfo("codeVersion.yearAndWeek", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek"),
                "codeVersion.source" to FieldInfo("codeVersion.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/source"),
                "codeVersion" to FieldInfo("codeVersion", emptyList(), 1, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity")
        )
    }

    /**
     * code is the only entry here whose fifth argument is 1. cpr has 1 only in the third argument.
     */
    private fun curaIntContactInformationMap(): MutableMap<String, FieldInfo> {
        // Each extension URL ends with the resource type name and then the key. A new field should
        // follow that pattern, or its URL will not line up with its siblings.
        return mutableMapOf(
                "code" to FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
                "cpr" to FieldInfo("cpr", listOf("Identifier"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/cpr"),
                "mobilePhone" to FieldInfo("mobilePhone", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/mobilePhone"),
                "homePhone" to FieldInfo("homePhone", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/homePhone"),
                "workPhone" to FieldInfo("workPhone", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/workPhone"),
                "dataEntererName" to FieldInfo("dataEntererName", listOf("HumanName"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/dataEntererName"),
                "dataEntererType" to FieldInfo("dataEntererType", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/dataEntererType"),
                "dataEntererOrganizationName" to FieldInfo("dataEntererOrganizationName", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/dataEntererOrganizationName"),
                "dataEntererTime" to FieldInfo("dataEntererTime", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/dataEntererTime")
        )
    }

    /**
     * entry has -1 in both its fourth and sixth arguments. entry.resource, its child, has 1 in
     * both.
     */
    private fun curaIntEffectuationBundleMap(): MutableMap<String, FieldInfo> {
        // paginationToken is the only entry in this map with an extension URL. The other entries
        // pass null.
        return mutableMapOf(
                "type" to FieldInfo("type", listOf("code"), 1, 1, 1, 1, false, null),
                "total" to FieldInfo("total", listOf("unsignedInt"), 0, 1, 0, 1, false, null),
                "entry.resource" to FieldInfo("entry.resource", listOf("Resource"), 0, 1, 0, 1, false, null),
                "entry" to FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null),
                "paginationToken" to FieldInfo("paginationToken", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntEffectuationBundle/paginationToken")
        )
    }

    /**
     * type has 1 in its third and fifth arguments. The other entries here have 0 in both.
     */
    private fun curaIntKmdNexusAidMap(): MutableMap<String, FieldInfo> {
        // The three extension entries share one URL prefix, ending in the key name. A new
        // extension field should follow that form.
        return mutableMapOf(
                "type" to FieldInfo("type", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
                "status" to FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null),
                "hmiNumber" to FieldInfo("hmiNumber", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntKmdNexusAid/hmiNumber"),
                "orderedDate" to FieldInfo("orderedDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntKmdNexusAid/orderedDate"),
                "deliveredDate" to FieldInfo("deliveredDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntKmdNexusAid/deliveredDate")
        )
    }

    /**
     * The same extension URLs back differently named keys in other maps. Here
     * product.strengthVersion uses the fmkStrengthSourceAndValidity URL, which
     * curaIntAdmMedicationMap maps under product.strengthValidity. The formVersion and
     * formValidity keys split the same way. Renaming a key here does not rename it elsewhere.
     */
    private fun curaIntMedicationMap(): MutableMap<String, FieldInfo> {
        // Each group parent, such as product.strengthVersion, has an empty type list and the bare
        // group URL. Its date, yearAndWeek and source children append one segment to that URL.
        // Adding a child means adding both the key and a URL with that suffix.
        return mutableMapOf(
                "code" to FieldInfo("code", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
                "product.form" to FieldInfo("product.form", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
                "product.strengthText" to FieldInfo("product.strengthText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthText"),
                "product.substance" to FieldInfo("product.substance", listOf("string"), 0, -1, 0, 1, false, "http://curafhir.dk/x/substance"),
                "product.strengthQuantity" to FieldInfo("product.strengthQuantity", listOf("Quantity"), 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthQuantity"),
                "product.strengthVersion.date" to FieldInfo("product.strengthVersion.date", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/date"),
                "product.strengthVersion.yearAndWeek" to FieldInfo("product.strengthVersion.yearAndWeek", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/yearAndWeek"),
                "product.strengthVersion.source" to FieldInfo("product.strengthVersion.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/source"),
                "product.strengthVersion" to FieldInfo("product.strengthVersion", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity"),
                "product.formVersion.date" to FieldInfo("product.formVersion.date", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/date"),
                "product.formVersion.yearAndWeek" to FieldInfo("product.formVersion.yearAndWeek", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/yearAndWeek"),
                "product.formVersion.source" to FieldInfo("product.formVersion.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/source"),
                "product.formVersion" to FieldInfo("product.formVersion", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity"),
                "product" to FieldInfo("product", listOf("Product"), 0, 1, 0, 1, false, null),
                "codeVersion.date" to FieldInfo("codeVersion.date", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/date"),
                "codeVersion.yearAndWeek" to FieldInfo("codeVersion.yearAndWeek", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek"),
                "codeVersion.source" to FieldInfo("codeVersion.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/source"),
                "codeVersion" to FieldInfo("codeVersion", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity")
        )
    }

    /**
     * Every key in these maps repeats the first FieldInfo argument. A renamed key must change
     * both, or a lookup by key returns an entry whose own name differs.
     */
    private fun curaIntMedicationAdministrationMap(): MutableMap<String, FieldInfo> {
        // patient is the only entry in this class built with a ninth argument, set to true.
        // effectiveTime and medication are the only entries whose seventh argument is true.
        // Changing either flag here changes just this resource type.
        return mutableMapOf(
                "identifier" to FieldInfo("identifier", listOf("Identifier"), 1, 1, 0, -1, false, null),
                "status" to FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
                "patient" to FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true),
                "practitioner" to FieldInfo("practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, null),
                "effectiveTime" to FieldInfo("effectiveTime", listOf("dateTime"), 1, 1, 1, 1, true, null),
                "medication" to FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraIntAdmMedication)"), 1, 1, 1, 1, true, null),
                "dosage.method" to FieldInfo("dosage.method", listOf("CodeableConcept"), 1, 1, 0, 1, false, null),
                "dosage.quantity" to FieldInfo("dosage.quantity", listOf("SimpleQuantity"), 1, 1, 0, 1, false, null),
                "dosage.packageVersion.date" to FieldInfo("dosage.packageVersion.date", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkPackageSourceAndValidity/date"),
                "dosage.packageVersion.yearAndWeek" to FieldInfo("dosage.packageVersion.yearAndWeek", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkPackageSourceAndValidity/yearAndWeek"),
                "dosage.packageVersion.source" to FieldInfo("dosage.packageVersion.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkPackageSourceAndValidity/source"),
                "dosage.packageVersion" to FieldInfo("dosage.packageVersion", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkPackageSourceAndValidity"),
                "dosage" to FieldInfo("dosage", listOf("Dosage"), 1, 1, 0, 1, false, null)
        )
    }
}
