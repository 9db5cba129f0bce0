package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Builds the field info maps for the Cura medication bundle, dose dispense card and effectuation resources.
class CuraFieldInfoMap: FieldInfoMapProvider{
    private fun curaIntMedicationBundleMap(): Map<String, FieldInfo> =
        mapOf(
            "type" to FieldInfo("type", listOf("code"), 1, 1, 1, 1, false, null),
            "total" to FieldInfo("total", listOf("unsignedInt"), 0, 1, 0, 1, false, null),
            "link.relation" to FieldInfo("link.relation", listOf("string"), 1, 1, 1, 1, false, null),
            "link.url" to FieldInfo("link.url", listOf("uri"), 1, 1, 1, 1, false, null),
            "link" to FieldInfo("link", listOf("Link"), 0, -1, 0, -1, false, null),
            "entry.link" to FieldInfo("entry.link", listOf("Link"), 0, -1, 0, -1, false, null),
            "entry.fullUrl" to FieldInfo("entry.fullUrl", listOf("uri"), 0, 1, 0, 1, false, null),
            "entry.resource" to FieldInfo("entry.resource", listOf("Resource"), 0, 1, 0, 1, false, null),
            "entry.search.mode" to FieldInfo("entry.search.mode", listOf("code"), 0, 1, 0, 1, false, null),
            "entry.search.score" to FieldInfo("entry.search.score", listOf("decimal"), 0, 1, 0, 1, false, null),
            "entry.search" to FieldInfo("entry.search", listOf("EntrySearch"), 0, 1, 0, 1, false, null),
            "entry.request.method" to FieldInfo("entry.request.method", listOf("code"), 1, 1, 1, 1, false, null),
            "entry.request.url" to FieldInfo("entry.request.url", listOf("uri"), 1, 1, 1, 1, false, null),
            "entry.request.ifNoneMatch" to FieldInfo("entry.request.ifNoneMatch", listOf("string"), 0, 1, 0, 1, false, null),
            "entry.request.ifModifiedSince" to FieldInfo("entry.request.ifModifiedSince", listOf("instant"), 0, 1, 0, 1, false, null),
            "entry.request.ifMatch" to FieldInfo("entry.request.ifMatch", listOf("string"), 0, 1, 0, 1, false, null),
            "entry.request.ifNoneExist" to FieldInfo("entry.request.ifNoneExist", listOf("string"), 0, 1, 0, 1, false, null),
            "entry.request" to FieldInfo("entry.request", listOf("EntryRequest"), 0, 1, 0, 1, false, null),
            "entry.response.status" to FieldInfo("entry.response.status", listOf("string"), 1, 1, 1, 1, false, null),
            "entry.response.location" to FieldInfo("entry.response.location", listOf("uri"), 0, 1, 0, 1, false, null),
            "entry.response.etag" to FieldInfo("entry.response.etag", listOf("string"), 0, 1, 0, 1, false, null),
            "entry.response.lastModified" to FieldInfo("entry.response.lastModified", listOf("instant"), 0, 1, 0, 1, false, null),
            "entry.response" to FieldInfo("entry.response", listOf("EntryResponse"), 0, 1, 0, 1, false, null),
            "entry" to FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null),
            "signature" to FieldInfo("signature", listOf("Signature"), 0, 1, 0, 1, false, null),
            "looseCount" to FieldInfo("looseCount", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/looseCount"),
            "privateOrders" to FieldInfo("privateOrders", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/privateOrders"),
            "latestDosageDispensingEffectuation.display" to FieldInfo("latestDosageDispensingEffectuation.display", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation/display"),
            "latestDosageDispensingEffectuation.complete" to FieldInfo("latestDosageDispensingEffectuation.complete", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation/complete"),
            "latestDosageDispensingEffectuation.dateStamp" to FieldInfo("latestDosageDispensingEffectuation.dateStamp", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation/dateStamp"),
            "latestDosageDispensingEffectuation" to FieldInfo("latestDosageDispensingEffectuation", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation"),
            "version" to FieldInfo("version", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/version"),
            "date" to FieldInfo("date", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/date"),
            "valid" to FieldInfo("valid", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/valid"),
            "notReviewed.display" to FieldInfo("notReviewed.display", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview/display"),
            "notReviewed.complete" to FieldInfo("notReviewed.complete", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview/complete"),
            "notReviewed.dateStamp" to FieldInfo("notReviewed.dateStamp", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview/dateStamp"),
            "notReviewed" to FieldInfo("notReviewed", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview"),
            "reviewed.display" to FieldInfo("reviewed.display", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview2/display"),
            "reviewed.complete" to FieldInfo("reviewed.complete", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview2/complete"),
            "reviewed.dateStamp" to FieldInfo("reviewed.dateStamp", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview2/dateStamp"),
            "reviewed" to FieldInfo("reviewed", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview2"),
            "managingOrganization.organizationId" to FieldInfo("managingOrganization.organizationId", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/organizationId"),
            "managingOrganization.display" to FieldInfo("managingOrganization.display", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/display"),
            "managingOrganization.complete" to FieldInfo("managingOrganization.complete", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/complete"),
            "managingOrganization.porIdentifier" to FieldInfo("managingOrganization.porIdentifier", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/porIdentifier"),
            "managingOrganization.type" to FieldInfo("managingOrganization.type", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/type"),
            "managingOrganization.origin" to FieldInfo("managingOrganization.origin", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/origin"),
            "managingOrganization" to FieldInfo("managingOrganization", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization"),
            "subject" to FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/subject"),
            "isRegisteredToMunicipality" to FieldInfo("isRegisteredToMunicipality", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/isRegisteredToMunicipality"),
            "isHasOpenDosageDispensingPrescriptions" to FieldInfo("isHasOpenDosageDispensingPrescriptions", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/isHasOpenDosageDispensingPrescriptions"),
            "payload" to FieldInfo("payload", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/payload"),
            "payloadEntry.resourceJson" to FieldInfo("payloadEntry.resourceJson", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceJson"),
            "payloadEntry.resourceClass" to FieldInfo("payloadEntry.resourceClass", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceClass"),
            "payloadEntry" to FieldInfo("payloadEntry", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry"),
            "doseDispensingOnHold.doseDispensingPeriod" to FieldInfo("doseDispensingOnHold.doseDispensingPeriod", listOf("Period"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DoseDispensingOnHold/doseDispensingPeriod"),
            "doseDispensingOnHold.isDoseDispensingOnHold" to FieldInfo("doseDispensingOnHold.isDoseDispensingOnHold", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DoseDispensingOnHold/isDoseDispensingOnHold"),
            "doseDispensingOnHold.createdTime" to FieldInfo("doseDispensingOnHold.createdTime", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DoseDispensingOnHold/createdTime"),
            "doseDispensingOnHold.createdBy" to FieldInfo("doseDispensingOnHold.createdBy", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DoseDispensingOnHold/createdBy"),
            "doseDispensingOnHold" to FieldInfo("doseDispensingOnHold", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/DoseDispensingOnHold"),
        )

    /**
     * This map holds only the two base fields "contentType" and "content". Both have 1, 1 in each
     * number pair, a null URL, and false as the seventh argument. The map is rebuilt on each call.
     */
    private fun curaIntMedicationDoseDispenseCardMap(): Map<String, FieldInfo> =
        mapOf(
            "contentType" to FieldInfo("contentType", listOf("code"), 1, 1, 1, 1, false, null),
            "content" to FieldInfo("content", listOf("base64Binary"), 1, 1, 1, 1, false, null),
        )

    /**
     * Each call builds a fresh map, since this is a function body and not a stored property. Here
     * "patient" is the only entry given a ninth argument (true), and "medication" is the only one
     * with true in the seventh position. Every other entry leaves the ninth argument at its
     * default. Several entries have 1, 1 as their first number pair but 0, 1 as their second pair,
     * so the two pairs are not interchangeable. For "authorizingPrescription", the first pair is
     * 0, 1 and the second is 0, -1. Entries without a URL as the eighth argument are base fields;
     * the rest carry a URL under the CuraIntMedicationEffectuation path, plus
     * "authorizingInlinePrescription".
     */
    private fun curaIntMedicationEffectuationMap(): Map<String, FieldInfo> =
        mapOf(
            "identifier" to FieldInfo("identifier", listOf("Identifier"), 1, 1, 0, 1, false, null),
            "patient" to FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
            "authorizingPrescription" to FieldInfo("authorizingPrescription", listOf("Reference(http://curafhir.dk/p/CuraIntMedicationOrder)"), 0, 1, 0, -1, false, null),
            "type" to FieldInfo("type", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
            "quantity" to FieldInfo("quantity", listOf("SimpleQuantity"), 0, 1, 0, 1, false, null),
            "medication" to FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraIntMedication)"), 1, 1, 1, 1, true, null),
            "whenHandedOver" to FieldInfo("whenHandedOver", listOf("dateTime"), 1, 1, 0, 1, false, null),
            "authorizingInlinePrescription" to FieldInfo("authorizingInlinePrescription", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/authorizingInlinePrescription"),
            "substitutionFlag" to FieldInfo("substitutionFlag", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/substitutionFlag"),
            "packageQuantity" to FieldInfo("packageQuantity", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageQuantity"),
            "packageSize" to FieldInfo("packageSize", listOf("Quantity"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageSize"),
            "packageSizeText" to FieldInfo("packageSizeText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageSizeText"),
            "packageNumber" to FieldInfo("packageNumber", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageNumber"),
            "createdBy" to FieldInfo("createdBy", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/createdBy"),
            "created" to FieldInfo("created", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/created"),
            "payload" to FieldInfo("payload", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/payload"),
            "deletable" to FieldInfo("deletable", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/deletable"),
        )
}
