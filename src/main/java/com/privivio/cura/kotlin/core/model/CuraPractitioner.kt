/*
 * Models a practitioner record as a serializable data class whose fields are almost all nullable,
 * so only name must be supplied when constructing one. The companion object gives the FHIR
 * profile, resource name and id constants, and a set of search conditions and includes that name
 * the fields of this class. The fhirName constant from the companion also seeds the default id.
 * The reference property and the nested PractitionerRole type let other records point at a
 * practitioner and hold role entries.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.MedicineCardUserRoleValueSet
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * When no id is passed, Id.create(fhirName) runs once per constructed instance; copy() keeps the
 * existing id unless a new one is given.
 */
@Serializable
data class CuraPractitioner(
    override var id: Id = Id.create(fhirName),
    var name: HumanName,
    var active: Boolean? = null,
    var administrativeOrganization: List<Reference<CuraOrganization>>? = null,
    var expirationDate: LocalDateTime? = null,
    var identifier: List<Identifier>? = null,
    var inactivationDate: LocalDateTime? = null,
    var internal: Boolean? = null,
    var loginOrganization: List<Reference<CuraOrganization>>? = null,
    var medicineCardAuthorizationId: String? = null,
    var medicineCardUserRole: MedicineCardUserRoleValueSet? = null,
    var officeHours: String? = null,
    var practitionerRole: List<PractitionerRole>? = null,
    var securityRole: List<Reference<CuraSecurityRole>>? = null,
    var telecom: List<CuraContactPoint>? = null,
    override var meta: MetaInformation? = null
): CoreEntity {
    /**
     * Implements EntityCompanion, so code holding only the companion can read the profile, the
     * resource name and the id without an instance.
     */
    companion object: EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraPractitioner"
        override val fhirName = "Practitioner"
        override val fhirId = "CuraPractitioner"

        /**
         * Every search member is a getter, so each read builds a new condition object rather than
         * returning a shared one.
         */
        val SP_ACTIVE
            get() = BooleanCondition("active")

        val SP_INTERNAL
            get() = BooleanCondition("internal")

        val SP2_ADMINISTRATIVEORGANIZATION
            get() = ReferenceCondition("administrativeOrganization")

        val SP2_LOGINORGANIZATION
            get() = ReferenceCondition("loginOrganization")

        val SP2_SECURITYROLE
            get() = ReferenceCondition("securityRole")

        val SP2_MEDICINECARDUSERROLE : TokenCondition
            get() = TokenCondition("medicineCardUserRole")

        val SP2_MEDICINECARDAUTHORIZATIONID
            get() = StringCondition("medicineCardAuthorizationId")

        val SP2_EXPIRATIONDATE
            get() = DateTimeCondition("expirationDate")

        val SP2_INACTIVATIONDATE
            get() = DateTimeCondition("inactivationDate")

        val SP2_OFFICEHOURS
            get() = StringCondition("officeHours")

        val SP2_IDENTIFIER : TokenCondition
            get() = TokenCondition("identifier")

        val SP2_NAME : TokenCondition
            get() = TokenCondition("name")

        val SP2_TELECOM : TokenCondition
            get() = TokenCondition("telecom")

        val SP2_PRACTITIONERROLE : TokenCondition
            get() = TokenCondition("practitionerRole")

        val SP2_ADDRESS : TokenCondition
            get() = TokenCondition("address")

        val SP2_GENDER : TokenCondition
            get() = TokenCondition("gender")

        val SP2_BIRTHDATE
            get() = DateTimeCondition("birthDate")

        val SP2_PHOTO : TokenCondition
            get() = TokenCondition("photo")

        val SP2_QUALIFICATION : TokenCondition
            get() = TokenCondition("qualification")

        val SP2_COMMUNICATION
            get() = StringCondition("communication")

        /**
         * SP_LOGINORGANIZATION builds the same ReferenceCondition("loginOrganization") as
         * SP2_LOGINORGANIZATION; the SP_IDENTIFIER and SP_ADMINISTRATIVEORGANIZATION pairs below
         * match their SP2_ twins in the same way.
         */
        val SP_LOGINORGANIZATION
            get() = ReferenceCondition("loginOrganization")

        /**
         * The dotted path searches on the role field nested inside each PractitionerRole entry,
         * not on the list as a whole.
         */
        val SP_PRACTITIONERROLE_ROLE
            get() = StringCondition("practitionerRole.role")

        val SP_IDENTIFIER : TokenCondition
            get() = TokenCondition("identifier")

        val SP_ADMINISTRATIVEORGANIZATION
            get() = ReferenceCondition("administrativeOrganization")

        /**
         * The include strings take the form "Practitioner:field". The prefix is written out by
         * hand, so changing fhirName does not update these literals.
         */
        val INCLUDE_ADMINISTRATIVEORGANIZATION
            get() = SearchInclude(
                "Practitioner:administrativeOrganization"
            )

        val INCLUDE_LOGINORGANIZATION
            get() = SearchInclude(
                "Practitioner:loginOrganization"
            )

        val INCLUDE_SECURITYROLE
            get() = SearchInclude(
                "Practitioner:securityRole"
            )
    }

    /**
     * Reads id at each access, so after id is reassigned, later references point to the new id
     * while references taken earlier keep the old one.
     */
    val reference: Reference<CuraPractitioner> get() = Reference(id)
    /**
     * Its id is a plain nullable String rather than Id, and both fields default to null, so an
     * empty role entry is valid.
     */
    @Serializable
    data class PractitionerRole(
        override var id: String? = null,
        var role: CodeableConcept? = null
    ) : BasicElement
}
