package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider.FieldInfo

/**
 * Implements FieldInfoMapProvider with one field table per profile. Each table is keyed by field
 * name, and every key matches the first FieldInfo argument. If a field is renamed, both the key
 * and that argument must change together.
 */
class CoreFieldInfoMap : FieldInfoMapProvider {

    /**
     * Builds a new mutable map on every call, so a caller that edits the result does not affect
     * later calls. mutableMapOf keeps insertion order, so iteration follows the order written
     * here. For example, "practitionerRole.role" comes before its parent "practitionerRole".
     */
    private fun curaPractitionerMap() =
        mutableMapOf(
            Pair("identifier", FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)),
            Pair("active", FieldInfo("active", listOf("boolean"), 0, 1, 0, 1, false, null)),
            Pair("name", FieldInfo("name", listOf("HumanName"), 1, 1, 0, 1, false, null)),
            Pair("telecom", FieldInfo("telecom", listOf("ContactPoint"), 0, -1, 0, -1, false, null)),
            Pair("practitionerRole.role", FieldInfo("practitionerRole.role", listOf("CodeableConcept"), 0, 1, 0, 1, false, null)),
            Pair("practitionerRole", FieldInfo("practitionerRole", listOf("PractitionerRole"), 0, -1, 0, -1, false, null)),
            Pair("administrativeOrganization", FieldInfo("administrativeOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPractitioner/administrativeOrganization")),
            Pair("loginOrganization", FieldInfo("loginOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPractitioner/loginOrganization")),
            Pair("securityRole", FieldInfo("securityRole", listOf("Reference(http://curafhir.dk/p/CuraSecurityRole)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPractitioner/securityRole")),
            Pair("medicineCardUserRole", FieldInfo("medicineCardUserRole", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPractitioner/medicineCardUserRole")),
            Pair("medicineCardAuthorizationId", FieldInfo("medicineCardAuthorizationId", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPractitioner/medicineCardAuthorizationId")),
            Pair("internal", FieldInfo("internal", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPractitioner/internal")),
            Pair("expirationDate", FieldInfo("expirationDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPractitioner/expirationDate")),
            Pair("inactivationDate", FieldInfo("inactivationDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPractitioner/inactivationDate")),
            Pair("officeHours", FieldInfo("officeHours", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPractitioner/officeHours")),
        )

    /**
     * "patient" is the only entry in these tables that passes a ninth argument (true). Every other
     * FieldInfo falls back to the constructor's default for that position. "address" is also the
     * only entry whose second count pair differs in the other direction: it pairs 0, 1 with 0, -1.
     */
    private fun curaRelatedPersonMap() =
        mutableMapOf(
            Pair("identifier", FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)),
            Pair("patient", FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true)),
            Pair("relationship", FieldInfo("relationship", listOf("CodeableConcept"), 0, 1, 0, 1, false, null)),
            Pair("name", FieldInfo("name", listOf("HumanName"), 1, 1, 0, 1, false, null)),
            Pair("telecom", FieldInfo("telecom", listOf("ContactPoint"), 0, -1, 0, -1, false, null)),
            Pair("gender", FieldInfo("gender", listOf("code"), 0, 1, 0, 1, false, null)),
            Pair("address", FieldInfo("address", listOf("Address"), 0, 1, 0, -1, false, null)),
            Pair("period", FieldInfo("period", listOf("Period"), 0, 1, 0, 1, false, null)),
            Pair("primary", FieldInfo("primary", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRelatedPerson/primary")),
            Pair("note", FieldInfo("note", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRelatedPerson/note")),
            Pair("subjectOfGuardianship", FieldInfo("subjectOfGuardianship", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRelatedPerson/subjectOfGuardianship")),
            Pair("guardianType", FieldInfo("guardianType", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRelatedPerson/guardianType")),
            Pair("isGuardian", FieldInfo("isGuardian", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRelatedPerson/isGuardian")),
            Pair("addressProtection", FieldInfo("addressProtection", listOf("Period"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRelatedPerson/addressProtection")),
            Pair("attachment", FieldInfo("attachment", listOf("Attachment"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRelatedPerson/attachment")),
            Pair("consentToCitizenData", FieldInfo("consentToCitizenData", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRelatedPerson/consentToCitizenData")),
        )

    /**
     * Dotted keys such as "basicRight.profile" sit beside their parent "basicRight", and each has
     * its own extension URL nested under the parent's path. "basicRight" has an empty type list,
     * unlike every other entry. "basicRight.operation" is the only entry with an upper count of 4
     * rather than 1 or -1.
     */
    private fun curaSecurityRoleMap() =
        mutableMapOf(
            Pair("identifier", FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)),
            Pair("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)),
            Pair("name", FieldInfo("name", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSecurityRole/name")),
            Pair("basicRight.profile", FieldInfo("basicRight.profile", listOf("uri"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSecurityRole/basicRight/profile")),
            Pair("basicRight.operation", FieldInfo("basicRight.operation", listOf("code"), 1, 4, 0, 1, false, "http://curafhir.dk/x/CuraSecurityRole/basicRight/operation")),
            Pair("basicRight", FieldInfo("basicRight", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraSecurityRole/basicRight")),
            Pair("customOperationRight", FieldInfo("customOperationRight", listOf("code"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraSecurityRole/customOperationRight")),
            Pair("functionRight", FieldInfo("functionRight", listOf("code"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraSecurityRole/functionRight")),
            Pair("securityInformationLabel", FieldInfo("securityInformationLabel", listOf("code"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraSecurityRole/securityInformationLabel")),
            Pair("assignableInEditor", FieldInfo("assignableInEditor", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSecurityRole/assignableInEditor")),
            Pair("privilegeCategory", FieldInfo("privilegeCategory", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSecurityRole/privilegeCategory")),
            Pair("active", FieldInfo("active", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSecurityRole/active")),
        )

    /**
     * This is the only table without an "identifier" entry, and none of its fields has an
     * extension URL. "entry.item" is listed before "entry", and insertion order keeps that
     * sequence.
     */
    private fun curaSynchronizationListMap() =
        mutableMapOf(
            Pair("status", FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null)),
            Pair("mode", FieldInfo("mode", listOf("code"), 1, 1, 1, 1, false, null)),
            Pair("entry.item", FieldInfo("entry.item", listOf("Reference(Resource)"), 1, 1, 1, 1, false, null)),
            Pair("entry", FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null)),
        )
}
