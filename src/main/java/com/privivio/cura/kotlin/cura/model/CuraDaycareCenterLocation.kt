package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.dstu2.LocationStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Only status is required at construction; every other field is nullable and defaults to null, so
 * absent data stays null rather than empty. Lists may be null or empty, and readers must handle
 * both.
 */
@Serializable
data class CuraDaycareCenterLocation(
    override var id: Id = Id.create(fhirName),
    var status: LocationStatusEnum,
    var address: CuraAddress? = null,
    var attachment: List<Attachment>? = null,
    var contactToDaycareCenter: List<ContactPerson>? = null,
    var description: String? = null,
    var endDate: EndDate? = null,
    var link: List<Link>? = null,
    var name: String? = null,
    var numberOfPlaces: Int? = null,
    var partOf: Reference<CuraHousingUnitLocation>? = null,
    var rates: List<Rate>? = null,
    var startDate: LocalDate? = null,
    var targetGroup: List<Coding>? = null,
    var typeOfPlace: Coding? = null,
    var unavailablePeriod: List<UnavailablePeriod>? = null,
    override var meta: MetaInformation? = null,
) : CuraEntity {
    /**
     * Supplies the FHIR metadata and the search parameters for this entity. Every condition is a
     * getter, so each access yields a new condition object.
     */
    companion object : EntityCompanion {
        /**
         * Profile URL for this entity, kept apart from fhirName and fhirId.
         */
        override val fhirProfile: String = "http://curafhir.dk/p/CuraDaycareCenterLocation"

        /**
         * Resource type name shared with other Location profiles. Searches and ids use this, not
         * fhirId, to name the resource type.
         */
        override val fhirName: String = "Location"

        /**
         * Distinguishes this profile from other Location-based entities that share fhirName.
         */
        override val fhirId: String = "CuraDaycareCenterLocation"

        /**
         * The location of which this location is a part of
         */
        val SP_PARTOF: ReferenceCondition get() = ReferenceCondition("partOf")

        /**
         * Number of places at the location
         */
        val SP2_NUMBEROFPLACES: TokenCondition get() = TokenCondition("numberOfPlaces")

        /**
         * Attachment of this location
         */
        val SP2_ATTACHMENT: TokenCondition get() = TokenCondition("attachment")

        /**
         * Link to information
         */
        val SP2_LINK: TokenCondition get() = TokenCondition("link")

        /**
         * Contact information to the daycare centre
         */
        val SP2_CONTACTTODAYCARECENTER: TokenCondition get() = TokenCondition("contactToDaycareCenter")

        /**
         * Rates of the location
         */
        val SP2_RATES: TokenCondition get() = TokenCondition("rates")

        /**
         * When the place at the location is unavailable
         */
        val SP2_UNAVAILABLEPERIOD: TokenCondition get() = TokenCondition("unavailablePeriod")

        /**
         * Targetgroup for the location
         */
        val SP2_TARGETGROUP: TokenCondition get() = TokenCondition("targetGroup")

        /**
         * Type of place at the location
         */
        val SP2_TYPEOFPLACE: TokenCondition get() = TokenCondition("typeOfPlace")

        /**
         * Enddate of the daycare center
         */
        val SP2_ENDDATE: TokenCondition get() = TokenCondition("endDate")

        /**
         * Startdate of the daycare center
         */
        val SP2_STARTDATE: DateTimeCondition get() = DateTimeCondition("startDate")

        /**
         * Status of the location
         */
        val SP2_STATUS: TokenCondition get() = TokenCondition("status")

        /**
         * A portion of the location's name or alias
         */
        val SP2_NAME: StringCondition
            get() = StringCondition("name")

        /**
         * Description of the location as presented to the client
         */
        val SP2_DESCRIPTION: StringCondition get() = StringCondition("description")

        /**
         * A (part of the) address of the location
         */
        val SP2_ADDRESS: TokenCondition get() = TokenCondition("address")

        /**
         * Unique code or number identifying the location to its users
         */
        val SP2_IDENTIFIER: TokenCondition get() = TokenCondition("identifier")

        /**
         * indoor | outdoor
         */
        val SP2_MODE: TokenCondition get() = TokenCondition("mode")

        /**
         * A code for the type of location
         */
        val SP2_TYPE: TokenCondition get() = TokenCondition("type")

        /**
         * Contact details of the location
         */
        val SP2_TELECOM: TokenCondition get() = TokenCondition("telecom")

        /**
         * Physical form of the location
         */
        val SP2_PHYSICALTYPE: StringCondition get() = StringCondition("physicalType")

        /**
         * Position of the location
         */
        val SP2_POSITION: TokenCondition get() = TokenCondition("position")

        /**
         * Organization responsible for provisioning and upkeep
         */
        val SP2_MANAGINGORGANIZATION: ReferenceCondition get() = ReferenceCondition("managingOrganization")

        /**
         * Includes partOf
         */
        val INCLUDE_PARTOF: SearchInclude get() = SearchInclude("Location:partOf")
    }


    /**
     * Delegates explicitly to the CuraEntity default. Naming the supertype selects the CuraEntity
     * implementation, and a second inherited implementation of this method would otherwise leave
     * it ambiguous.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super<CuraEntity>.clientCreateOrServerCreateTimestamp

    /**
     * Delegates to the CuraEntity default for the same reason as the create timestamp accessor.
     */
    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super<CuraEntity>.clientUpdateOrServerUpdatedTimestamp

    /**
     * Builds a new Reference from the current id on every read, so reassigning id changes what
     * later reads point to, while references taken earlier keep the old id.
     */
    val reference: Reference<CuraDaycareCenterLocation>
        get() = Reference(id)
}
