/*
 * A serializable organization record modelled as a FHIR-style resource, in which only name is
 * required and every field is mutable. Its companion supplies the profile, resource name and id
 * strings through EntityCompanion, plus factories for search conditions and an include keyed by
 * parameter names. A new instance gets an id from Id.create(fhirName) unless one is passed.
 * getReference wraps whatever id holds at call time, so reassigning id changes every reference
 * built later.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.OrganizationPropertyValueSet
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer here; a field missing from decoded input takes
 * its constructor default, so decoding needs at least name.
 */
@Serializable
data class CuraOrganization(
    override var id: Id = Id.create(fhirName),
    var name: String,
    var active: Boolean? = null,
    var activityCatalogue: List<Coding>? = null,
    var address: CuraAddress? = null,
    var allowAnswer: Boolean? = null,
    var areanumber: String? = null,
    var externalContactPoint: ExternalContactPoint? = null,
    var followUpRolesConfiguration: FollowUpRolesConfiguration? = null,
    var functionalProfile: List<String>? = null,
    var geolocation: Geolocation? = null,
    var identifier: List<Identifier>? = null,
    var inheritParentOfferPortalUuidAndPNumber: Boolean? = null,
    var kombitMountingPoint: Boolean? = null,
    var letterAddressingConfig: LetterAddressingConfig? = null,
    var officeHours: String? = null,
    var overwriteInheritedFunctionalProfiles: Boolean? = null,
    var ownActivityCatalogues: Boolean? = null,
    var parkingInstructions: String? = null,
    var partOf: Reference<CuraOrganization>? = null,
    var paymenttype: String? = null,
    var property: List<OrganizationPropertyValueSet>? = null,
    var securityCompartment: Coding? = null,
    var sensitive: Boolean? = null,
    var supplierType: List<Coding>? = null,
    var telecom: List<CuraContactPoint>? = null,
    override var meta: MetaInformation? = null
) : CoreEntity {
    /**
     * The three overrides tie this class to its profile, resource name and id for code that is
     * written against EntityCompanion.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraOrganization"
        /**
         * The constructor's id default reads this value, and it also matches the resource prefix
         * in INCLUDE_PARTOF.
         */
        override val fhirName = "Organization"
        override val fhirId = "CuraOrganization"

        /**
         * Each condition is a getter with no backing field, so every read builds a new object and
         * no two searches share one instance.
         */
        val SP_PARTOF: ReferenceCondition get() = ReferenceCondition("partOf")
        val SP_NAME: StringCondition get() = StringCondition("name")
        val SP_ACTIVE: BooleanCondition get() = BooleanCondition("active")
        val SP_KOMBITMOUNTINGPOINT: BooleanCondition get() = BooleanCondition("kombitMountingPoint")

        /**
         * The string given to each condition is the search parameter name sent with the query; the
         * condition type sets how the value is matched: token, string or boolean.
         */
        val SP2_EXTERNALCONTACTPOINT: TokenCondition get() = TokenCondition("externalContactPoint")
        val SP2_PROPERTY: TokenCondition get() = TokenCondition("property")
        val SP2_SECURITYCOMPARTMENT: TokenCondition get() = TokenCondition("securityCompartment")
        val SP2_SENSITIVE: BooleanCondition get() = BooleanCondition("sensitive")
        val SP2_OVERWRITEINHERITEDFUNCTIONALPROFILES: BooleanCondition
            get() = BooleanCondition("overwriteInheritedFunctionalProfiles")
        val SP2_FUNCTIONALPROFILE: StringCondition get() = StringCondition("functionalProfile")
        val SP2_ACTIVITYCATALOGUE: TokenCondition get() = TokenCondition("activityCatalogue")
        val SP2_OWNACTIVITYCATALOGUES: BooleanCondition get() = BooleanCondition("ownActivityCatalogues")
        val SP2_AREANUMBER: StringCondition get() = StringCondition("Areanumber")
        val SP2_PAYMENTTYPE: StringCondition get() = StringCondition("Paymenttype")
        val SP2_FOLLOWUPROLESCONFIGURATION: TokenCondition get() = TokenCondition("followUpRolesConfiguration")
        val SP2_LETTERADDRESSINGCONFIG: TokenCondition get() = TokenCondition("letterAddressingConfig")
        val SP2_PARKINGINSTRUCTIONS: StringCondition get() = StringCondition("parkingInstructions")
        val SP2_GEOLOCATION: TokenCondition get() = TokenCondition("geolocation")
        val SP2_OFFICEHOURS: StringCondition get() = StringCondition("officeHours")
        val SP2_SUPPLIERTYPE: TokenCondition get() = TokenCondition("supplierType")
        val SP2_ALLOWANSWER: BooleanCondition get() = BooleanCondition("allowAnswer")
        val SP2_INHERITPARENTOFFERPORTALUUIDANDPNUMBER: BooleanCondition
            get() = BooleanCondition("inheritParentOfferPortalUuidAndPNumber")
        val SP2_IDENTIFIER: TokenCondition get() = TokenCondition("identifier")
        val SP2_TELECOM: TokenCondition get() = TokenCondition("telecom")
        val SP2_ADDRESS: TokenCondition get() = TokenCondition("address")
        val SP2_TYPE: StringCondition get() = StringCondition("type")
        val SP2_CONTACT: TokenCondition get() = TokenCondition("contact")
        /**
         * This passes the same parameter name as SP2_IDENTIFIER, so both build equal token
         * conditions on "identifier".
         */
        val SP_IDENTIFIER: TokenCondition get() = TokenCondition("identifier")

        /**
         * Uses the "resource:parameter" include form, combining fhirName with the partOf parameter
         * of SP_PARTOF, so a search also returns the parent organizations that partOf references.
         */
        val INCLUDE_PARTOF: SearchInclude get() = SearchInclude("Organization:partOf")
    }

    /**
     * The type argument limits this reference to organizations, which fits a child's partOf field;
     * an id reassigned later is not reflected in references already built.
     */
    fun getReference(): Reference<CuraOrganization> = Reference(id)

}
