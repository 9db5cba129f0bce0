package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider.FieldInfo

// Field-information tables for the Cura personal data card, related person, spoken
// language and temporary address resources.
class CuraFieldInfoMap : FieldInfoMapProvider {

    private fun curaIntPersonalDataCardMap() = mapOf(
            "identifier" to FieldInfo("identifier", listOf("Identifier"), 1,1, 0,-1, false, null),
            "code" to FieldInfo("code", listOf("CodeableConcept"), 1,1, 1,1, false, null),
            "name" to FieldInfo("name", listOf("HumanName"), 1,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/name"),
            "address" to FieldInfo("address", listOf("Address"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/address"),
            "nameAddressProtection" to FieldInfo("nameAddressProtection", listOf("Period"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/nameAddressProtection"),
            "healthInsuranceGroup" to FieldInfo("healthInsuranceGroup", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/healthInsuranceGroup"),
            "doctor.providerId" to FieldInfo("doctor.providerId", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/providerId"),
            "doctor.name" to FieldInfo("doctor.name", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/name"),
            "doctor.address" to FieldInfo("doctor.address", listOf("Address"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/address"),
            "doctor.phoneNumbers" to FieldInfo("doctor.phoneNumbers", listOf("ContactPoint"), 0,2, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/phoneNumbers"),
            "doctor.homePhone" to FieldInfo("doctor.homePhone", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/homePhone"),
            "doctor.workPhone" to FieldInfo("doctor.workPhone", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/workPhone"),
            "doctor" to FieldInfo("doctor", listOf(), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor"),
            "dentist.identifier" to FieldInfo("dentist.identifier", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/identifier"),
            "dentist.practiceName" to FieldInfo("dentist.practiceName", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/practiceName"),
            "dentist.address" to FieldInfo("dentist.address", listOf("Address"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/address"),
            "dentist.authorityName" to FieldInfo("dentist.authorityName", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/authorityName"),
            "dentist.phoneNumbers" to FieldInfo("dentist.phoneNumbers", listOf("ContactPoint"), 0,2, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/phoneNumbers"),
            "dentist.dataEntererName" to FieldInfo("dentist.dataEntererName", listOf("HumanName"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererName"),
            "dentist.dataEntererType" to FieldInfo("dentist.dataEntererType", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererType"),
            "dentist.dataEntererOrganizationName" to FieldInfo("dentist.dataEntererOrganizationName", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererOrganizationName"),
            "dentist.dataEntererTime" to FieldInfo("dentist.dataEntererTime", listOf("dateTime"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererTime"),
            "dentist" to FieldInfo("dentist", listOf(), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist"),
            "hasLivingWillRegistration" to FieldInfo("hasLivingWillRegistration", listOf("boolean"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/hasLivingWillRegistration"),
            "hasTreatmentWillRegistration" to FieldInfo("hasTreatmentWillRegistration", listOf("boolean"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/hasTreatmentWillRegistration"),
            "isOrganDonor" to FieldInfo("isOrganDonor", listOf("boolean"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/isOrganDonor"),
            "isNoResuscitation" to FieldInfo("isNoResuscitation", listOf("boolean"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/isNoResuscitation"),
            "custodyInformation.displayName" to FieldInfo("custodyInformation.displayName", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/displayName"),
            "custodyInformation.relationshipDisplay" to FieldInfo("custodyInformation.relationshipDisplay", listOf("string"), 1,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/relationshipDisplay"),
            "custodyInformation.cpr" to FieldInfo("custodyInformation.cpr", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/cpr"),
            "custodyInformation.name" to FieldInfo("custodyInformation.name", listOf("HumanName"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/name"),
            "custodyInformation.dataEntererName" to FieldInfo("custodyInformation.dataEntererName", listOf("HumanName"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererName"),
            "custodyInformation.dataEntererType" to FieldInfo("custodyInformation.dataEntererType", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererType"),
            "custodyInformation.dataEntererOrganizationName" to FieldInfo("custodyInformation.dataEntererOrganizationName", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererOrganizationName"),
            "custodyInformation.dataEntererTime" to FieldInfo("custodyInformation.dataEntererTime", listOf("dateTime"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererTime"),
            "custodyInformation" to FieldInfo("custodyInformation", listOf(), 0,-1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation"),
            "contactInformation" to FieldInfo("contactInformation", listOf("Reference(http://curafhir.dk/p/CuraIntContactInformation)"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/contactInformation"),
            "temporaryAddress" to FieldInfo("temporaryAddress", listOf("Reference(http://curafhir.dk/p/CuraIntTemporaryAddress)"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/temporaryAddress"),
            "spokenLanguage" to FieldInfo("spokenLanguage", listOf("Reference(http://curafhir.dk/p/CuraIntSpokenLanguage)"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/spokenLanguage"),
            "relatives" to FieldInfo("relatives", listOf("Reference(http://curafhir.dk/p/CuraIntRelatedPerson)"), 0,-1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/relatives")

                            )
    /**
     * The related-person table starts with the same "code" entry as the other tables: a null last
     * argument and 1,1 in both pairs. "cpr" here is typed Identifier and has 1 as its first
     * number, while "internalId", "fskId" and the phone fields are plain strings with 0. Every URL
     * is the ".../CuraIntRelatedPerson/" prefix plus the key, so a renamed key needs its URL
     * changed too. The four dataEnterer entries and "operation" recur in the spoken-language and
     * temporary-address tables with the same types and numbers, and only the URL prefix differs.
     * Keeping them aligned keeps the three tables consistent. The personal data card's "relatives"
     * entry refers to this profile by its ".../p/CuraIntRelatedPerson" URL.
     */
    private fun curaIntRelatedPersonMap() = mapOf(
            "code" to FieldInfo("code", listOf("CodeableConcept"), 1,1, 1,1, false, null),
            "cpr" to FieldInfo("cpr", listOf("Identifier"), 1,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/cpr"),
            "internalId" to FieldInfo("internalId", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/internalId"),
            "fskId" to FieldInfo("fskId", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/fskId"),
            "name" to FieldInfo("name", listOf("HumanName"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/name"),
            "relationCode" to FieldInfo("relationCode", listOf("Coding"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/relationCode"),
            "mobilePhone" to FieldInfo("mobilePhone", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/mobilePhone"),
            "homePhone" to FieldInfo("homePhone", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/homePhone"),
            "workPhone" to FieldInfo("workPhone", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/workPhone"),
            "note" to FieldInfo("note", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/note"),
            "dataEntererName" to FieldInfo("dataEntererName", listOf("HumanName"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererName"),
            "dataEntererType" to FieldInfo("dataEntererType", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererType"),
            "dataEntererOrganizationName" to FieldInfo("dataEntererOrganizationName", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererOrganizationName"),
            "dataEntererTime" to FieldInfo("dataEntererTime", listOf("dateTime"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererTime"),
            "operation" to FieldInfo("operation", listOf("code"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/operation")

                    )
    /**
     * The spoken-language table has the same layout as the related-person one, and "languageCode"
     * is its only field of its own. It is typed Coding like "relationCode", with 0,1 and 0,1. The
     * personal data card's "spokenLanguage" entry refers to this profile through
     * ".../p/CuraIntSpokenLanguage", so renaming the profile means changing that reference string
     * as well. Each URL is the ".../CuraIntSpokenLanguage/" prefix plus the key.
     */
    private fun curaIntSpokenLanguageMap() = mapOf(
            "code" to FieldInfo("code", listOf("CodeableConcept"), 1,1, 1,1, false, null),
            "cpr" to FieldInfo("cpr", listOf("Identifier"), 1,1, 0,1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/cpr"),
            "fskId" to FieldInfo("fskId", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/fskId"),
            "languageCode" to FieldInfo("languageCode", listOf("Coding"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/languageCode"),
            "dataEntererName" to FieldInfo("dataEntererName", listOf("HumanName"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererName"),
            "dataEntererType" to FieldInfo("dataEntererType", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererType"),
            "dataEntererOrganizationName" to FieldInfo("dataEntererOrganizationName", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererOrganizationName"),
            "dataEntererTime" to FieldInfo("dataEntererTime", listOf("dateTime"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererTime"),
            "operation" to FieldInfo("operation", listOf("code"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/operation")

                                    )
    /**
     * The temporary-address table follows the same pattern, and "address" is its only field of its
     * own. Its type is Address with 0,1 and 0,1, just like the personal data card's own "address"
     * entry, though its URL sits under ".../CuraIntTemporaryAddress/". The personal data card's
     * "temporaryAddress" entry refers to this profile through ".../p/CuraIntTemporaryAddress". The
     * shared entries ("code", "cpr", "fskId", the dataEnterer fields and "operation") must change
     * in step with the other two Cura tables.
     */
    private fun curaIntTemporaryAddressMap() = mapOf(
            "code" to FieldInfo("code", listOf("CodeableConcept"), 1,1, 1,1, false, null),
            "cpr" to FieldInfo("cpr", listOf("Identifier"), 1,1, 0,1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/cpr"),
            "fskId" to FieldInfo("fskId", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/fskId"),
            "address" to FieldInfo("address", listOf("Address"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/address"),
            "dataEntererName" to FieldInfo("dataEntererName", listOf("HumanName"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererName"),
            "dataEntererType" to FieldInfo("dataEntererType", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererType"),
            "dataEntererOrganizationName" to FieldInfo("dataEntererOrganizationName", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererOrganizationName"),
            "dataEntererTime" to FieldInfo("dataEntererTime", listOf("dateTime"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererTime"),
            "operation" to FieldInfo("operation", listOf("code"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/operation")

                            )
}
