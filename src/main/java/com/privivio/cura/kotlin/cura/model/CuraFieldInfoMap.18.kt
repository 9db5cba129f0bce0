package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Field information maps for the Cura resource profiles, keyed by field name.
class CuraFieldInfoMap : FieldInfoMapProvider {

    /**
     * Each call builds a fresh map, so callers never share one instance. The declared type is
     * read-only Map, so callers cannot add entries through it without casting. Every key equals
     * the first FieldInfo argument, and lookups depend on the two staying identical. put replaces
     * an earlier value under the same key, so a duplicated key would keep only its last entry.
     */
    private fun curaHospitalEncounterMap(): Map<String, FieldInfoMapProvider.FieldInfo> =
        mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            // Only status here has 1 as its third integer, and code does the same in the housing
            // stay map. The four integers keep the same positional order in every entry, so edit
            // them by position.
            put("status", FieldInfoMapProvider.FieldInfo(
                "status",
                listOf("code"),
                1, 1, 1, 1,
                false,
                null)
            )
            // This is one of only two entries that pass an eighth argument, true. The other is
            // subject in the housing stay map. Both reference CuraCitizen. Every other entry uses
            // the seven-argument form.
            put("patient", FieldInfoMapProvider.FieldInfo(
                "patient",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1, 1, 0, 1,
                false,
                null,
                true)
            )
            // A null last string marks a field with no extension URL, as with status, patient and
            // period. Every other field in these maps passes a URL.
            put("period", FieldInfoMapProvider.FieldInfo(
                "period",
                listOf("Period"),
                0, 1, 0, 1,
                false,
                null)
            )
            // The extension URL is the profile extension base followed by the field name. A
            // renamed field therefore needs both its key and the URL suffix changed.
            put("isSystemCreatedEncounter", FieldInfoMapProvider.FieldInfo(
                "isSystemCreatedEncounter",
                listOf("boolean"),
                1, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/isSystemCreatedEncounter")
            )
            put("episodeOfCareIdentifier", FieldInfoMapProvider.FieldInfo(
                "episodeOfCareIdentifier",
                listOf("string"),
                1, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/episodeOfCareIdentifier")
            )
            put("admissionCreatedDate", FieldInfoMapProvider.FieldInfo(
                "admissionCreatedDate",
                listOf("dateTime"),
                1, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/admissionCreatedDate")
            )
            put("patientStatusModifier", FieldInfoMapProvider.FieldInfo(
                "patientStatusModifier",
                listOf("code"),
                1, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/patientStatusModifier")
            )
            // The type string names the referenced profile by its full URL, so the target profile
            // is fixed per field.
            put("organization", FieldInfoMapProvider.FieldInfo(
                "organization",
                listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/organization")
            )
            put("treatmentEndDate", FieldInfoMapProvider.FieldInfo(
                "treatmentEndDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/treatmentEndDate")
            )
            put("expectedDischargeDate", FieldInfoMapProvider.FieldInfo(
                "expectedDischargeDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/expectedDischargeDate")
            )
            put("expectedTreatmentEndDate", FieldInfoMapProvider.FieldInfo(
                "expectedTreatmentEndDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/expectedTreatmentEndDate")
            )
            put("treatmentResumedDate", FieldInfoMapProvider.FieldInfo(
                "treatmentResumedDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/treatmentResumedDate")
            )
            put("manualAdmissionReport", FieldInfoMapProvider.FieldInfo(
                "manualAdmissionReport",
                listOf("Reference(http://curafhir.dk/p/CuraCommunicationRequest)"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/manualAdmissionReport")
            )
            put("manualAdmissionDescription", FieldInfoMapProvider.FieldInfo(
                "manualAdmissionDescription",
                listOf("string"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/manualAdmissionDescription")
            )
        }

    /**
     * Built the same way as the hospital encounter map, and likewise rebuilt on every call. The
     * two maps share the key status with different definitions, so a lookup must use the map for
     * the right profile.
     */
    private fun curaHousingStayMap(): Map<String, FieldInfoMapProvider.FieldInfo> =
        mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            // code has the pattern 1, 1, 1, 1 and no extension URL, like status in the hospital
            // encounter map.
            put("code", FieldInfoMapProvider.FieldInfo(
                "code",
                listOf("CodeableConcept"),
                1, 1, 1, 1,
                false,
                null)
            )
            // Matches patient in the hospital encounter map: the same target type, the same
            // integers, a null URL and the trailing true.
            put("subject", FieldInfoMapProvider.FieldInfo(
                "subject",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1, 1, 0, 1,
                false,
                null,
                true)
            )
            put("residence", FieldInfoMapProvider.FieldInfo(
                "residence",
                listOf("Reference(http://curafhir.dk/p/CuraResidenceLocation)"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/residence")
            )
            // Starts with 1, 1 like subject and typeOfPlace, where most extension fields here
            // start with 0, 1.
            put("case", FieldInfoMapProvider.FieldInfo(
                "case",
                listOf("Reference(http://curafhir.dk/p/CuraCase)"),
                1, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/case")
            )
            put("daycareCenter", FieldInfoMapProvider.FieldInfo(
                "daycareCenter",
                listOf("Reference(http://curafhir.dk/p/CuraDaycareCenterLocation)"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/daycareCenter")
            )
            put("respiteCareUnit", FieldInfoMapProvider.FieldInfo(
                "respiteCareUnit",
                listOf("Reference(http://curafhir.dk/p/CuraHousingUnitLocation)"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/respiteCareUnit")
            )
            put("acceptDate", FieldInfoMapProvider.FieldInfo(
                "acceptDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/acceptDate")
            )
            put("withdrawnDate", FieldInfoMapProvider.FieldInfo(
                "withdrawnDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/withdrawnDate")
            )
            put("declinedDate", FieldInfoMapProvider.FieldInfo(
                "declinedDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/declinedDate")
            )
            put("declinedReasonText", FieldInfoMapProvider.FieldInfo(
                "declinedReasonText",
                listOf("string"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/declinedReasonText")
            )
            put("declinedReason", FieldInfoMapProvider.FieldInfo(
                "declinedReason",
                listOf("Coding"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/declinedReason")
            )
            put("deadlineForAccept", FieldInfoMapProvider.FieldInfo(
                "deadlineForAccept",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/deadlineForAccept")
            )
            put("endReason", FieldInfoMapProvider.FieldInfo(
                "endReason",
                listOf("Coding"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/endReason")
            )
            // The type is date, unlike the other date fields here, which use dateTime.
            put("rentDate", FieldInfoMapProvider.FieldInfo(
                "rentDate",
                listOf("date"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/rentDate")
            )
            put("occupancyExpectedStartDate", FieldInfoMapProvider.FieldInfo(
                "occupancyExpectedStartDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/occupancyExpectedStartDate")
            )
            put("occupancyExpectedEndDate", FieldInfoMapProvider.FieldInfo(
                "occupancyExpectedEndDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/occupancyExpectedEndDate")
            )
            put("occupancyActualStartDate", FieldInfoMapProvider.FieldInfo(
                "occupancyActualStartDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/occupancyActualStartDate")
            )
            put("occupancyActualEndDate", FieldInfoMapProvider.FieldInfo(
                "occupancyActualEndDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/occupancyActualEndDate")
            )
            put("blockStartDate", FieldInfoMapProvider.FieldInfo(
                "blockStartDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/blockStartDate")
            )
            put("blockEndDate", FieldInfoMapProvider.FieldInfo(
                "blockEndDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/blockEndDate")
            )
            put("offeredDate", FieldInfoMapProvider.FieldInfo(
                "offeredDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/offeredDate")
            )
            put("reservedDate", FieldInfoMapProvider.FieldInfo(
                "reservedDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/reservedDate")
            )
            put("plannedShowDate", FieldInfoMapProvider.FieldInfo(
                "plannedShowDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/plannedShowDate")
            )
            put("actualShowDate", FieldInfoMapProvider.FieldInfo(
                "actualShowDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/actualShowDate")
            )
            put("additionalInformation", FieldInfoMapProvider.FieldInfo(
                "additionalInformation",
                listOf("string"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/additionalInformation")
            )
            // decimal is the only numeric type besides integer, which priority uses.
            put("allocationPercentage", FieldInfoMapProvider.FieldInfo(
                "allocationPercentage",
                listOf("decimal"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/allocationPercentage")
            )
            put("typeOfPlace", FieldInfoMapProvider.FieldInfo(
                "typeOfPlace",
                listOf("Coding"),
                1, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/typeOfPlace")
            )
            // In this map status is carried as an extension, with third integer 0. It does not
            // follow the pattern of status in the hospital encounter map.
            put("status", FieldInfoMapProvider.FieldInfo(
                "status",
                listOf("code"),
                1, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/status")
            )
            put("priority", FieldInfoMapProvider.FieldInfo(
                "priority",
                listOf("integer"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/priority")
            )
            put("isPermanentStay", FieldInfoMapProvider.FieldInfo(
                "isPermanentStay",
                listOf("boolean"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/isPermanentStay")
            )
            put("request", FieldInfoMapProvider.FieldInfo(
                "request",
                listOf("Reference(http://curafhir.dk/p/CuraRequestTask)"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/request")
            )
            // The last entry. Insertion order does not matter for key lookups.
            put("caseCode", FieldInfoMapProvider.FieldInfo(
                "caseCode",
                listOf("Coding"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/caseCode")
            )
        }

}
