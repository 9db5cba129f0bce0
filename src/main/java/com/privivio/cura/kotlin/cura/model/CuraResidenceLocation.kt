/*
 * Models a residence as a serializable Location entity holding the dwelling's physical features,
 * costs, dates and link to its housing unit, where only the primary type of place and the status
 * are required. The companion supplies the profile URL, resource name and profile id, and the
 * resource name also seeds the default Id. It also offers one search condition factory per
 * parameter name and a single include directive. Callers build query conditions from the companion
 * and use the reference property to point other entities at an instance.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.dstu2.LocationStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Only primaryTypeOfPlace and status lack defaults, so they must be passed when constructing and
 * must be present when decoding; every other property is nullable or defaulted. As a data class,
 * equals, hashCode and copy cover all constructor properties, including the mutable id and meta.
 * Reassigning any var therefore changes the instance's hash, which matters if it is kept in a hash
 * set or used as a map key.
 */
@Serializable
data class CuraResidenceLocation(
    override var id: Id = Id.create(fhirName),
    var primaryTypeOfPlace: Coding,
    var status: LocationStatusEnum,
    var address: CuraAddress? = null,
    var alternativeTypeOfPlace: List<Coding>? = null,
    var antennaContribution: Double? = null,
    var areaGross: Double? = null,
    var areaNet: Double? = null,
    var attachment: List<Attachment>? = null,
    var availableDate: LocalDateTime? = null,
    var balcony: Boolean? = null,
    var contactToHousing: List<ContactPerson>? = null,
    var copyDan: Double? = null,
    var corridorFlat: Boolean? = null,
    var deposit: Double? = null,
    var description: String? = null,
    var doubleHousing: Boolean? = null,
    var elevator: Coding? = null,
    var endDate: EndDate? = null,
    var floor: Int? = null,
    var heat: Double? = null,
    var idleRentDate: LocalDateTime? = null,
    var lift: Boolean? = null,
    var maintenanceAccount: Double? = null,
    var name: String? = null,
    var numberOfRooms: Int? = null,
    var ownGarden: Boolean? = null,
    var ownKitchen: Boolean? = null,
    var partOf: Reference<CuraHousingUnitLocation>? = null,
    var rates: List<Rate>? = null,
    var rent: Double? = null,
    var residenceNumber: String? = null,
    var roomForExtraBed: Boolean? = null,
    var startDate: LocalDate? = null,
    var suitableForWheelchair: Boolean? = null,
    var targetGroup: List<Coding>? = null,
    var tenancyNumber: String? = null,
    var terrace: Boolean? = null,
    var unavailablePeriod: List<UnavailablePeriod>? = null,
    var water: Double? = null,
    var xlHousing: Boolean? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    // Built fresh on every read from the current id, so reassigning id changes later references
    // while one taken earlier keeps the old id. Declared in the body with only a getter, it has no
    // backing field and is left out of equals, copy and the serialized form.
    val reference: Reference<CuraResidenceLocation>
        get() = Reference(id)

    // Type-level metadata and query builders, reachable without an instance through the
    // EntityCompanion contract.
    companion object : EntityCompanion {

        override val fhirProfile: String = "http://curafhir.dk/p/CuraResidenceLocation"
        // Resource type name, which the constructor's id default passes to Id.create. New
        // instances therefore get an id created from Location rather than from the profile id
        // below.
        override val fhirName: String = "Location"
        override val fhirId: String = "CuraResidenceLocation"

        // Each condition is a getter, so every read builds a new object instead of sharing one
        // stored value. The string passed in is the search parameter name.
        val SP_PRIMARYTYPEOFPLACE: TokenCondition get() = TokenCondition("primaryTypeOfPlace")
        val SP_PARTOF: ReferenceCondition get() = ReferenceCondition("partOf")
        val SP_RESIDENCENUMBER: StringCondition get() = StringCondition("residenceNumber")
        val SP2_BALCONY: BooleanCondition get() = BooleanCondition("balcony")
        // Numeric fields such as numberOfRooms, the two areas and the cost amounts further down
        // are exposed through TokenCondition, the same type used for coded fields such as
        // elevator.
        val SP2_NUMBEROFROOMS: TokenCondition get() = TokenCondition("numberOfRooms")
        val SP2_AREAGROSS: TokenCondition get() = TokenCondition("areaGross")
        val SP2_AREANET: TokenCondition get() = TokenCondition("areaNet")
        val SP2_AVAILABLEDATE: DateTimeCondition get() = DateTimeCondition("availableDate")
        val SP2_OWNGARDEN: BooleanCondition get() = BooleanCondition("ownGarden")
        val SP2_OWNKITCHEN: BooleanCondition get() = BooleanCondition("ownKitchen")
        val SP2_ATTACHMENT: TokenCondition get() = TokenCondition("attachment")
        val SP2_ELEVATOR: TokenCondition get() = TokenCondition("elevator")
        val SP2_DOUBLEHOUSING: BooleanCondition get() = BooleanCondition("doubleHousing")
        val SP2_CONTACTTOHOUSING: TokenCondition get() = TokenCondition("contactToHousing")
        val SP2_RATES: TokenCondition get() = TokenCondition("rates")
        val SP2_UNAVAILABLEPERIOD: TokenCondition get() = TokenCondition("unavailablePeriod")
        val SP2_CORRIDORFLAT: BooleanCondition get() = BooleanCondition("corridorFlat")
        val SP2_SUITABLEFORWHEELCHAIR: BooleanCondition get() = BooleanCondition("suitableForWheelchair")
        val SP2_LIFT: BooleanCondition get() = BooleanCondition("lift")
        val SP2_ROOMFOREXTRABED: BooleanCondition get() = BooleanCondition("roomForExtraBed")
        val SP2_ALTERNATIVETYPEOFPLACE: TokenCondition get() = TokenCondition("alternativeTypeOfPlace")
        // endDate holds an EndDate object and is searched as a token, whereas startDate is a
        // LocalDate searched through DateTimeCondition.
        val SP2_ENDDATE: TokenCondition get() = TokenCondition("endDate")
        val SP2_STARTDATE: DateTimeCondition get() = DateTimeCondition("startDate")
        val SP2_TERRACE: BooleanCondition get() = BooleanCondition("terrace")
        val SP2_XLHOUSING: BooleanCondition get() = BooleanCondition("xlHousing")
        val SP2_RENT: TokenCondition get() = TokenCondition("rent")
        val SP2_ANTENNACONTRIBUTION: TokenCondition get() = TokenCondition("antennaContribution")
        val SP2_COPYDAN: TokenCondition get() = TokenCondition("copyDan")
        val SP2_DEPOSIT: TokenCondition get() = TokenCondition("deposit")
        val SP2_WATER: TokenCondition get() = TokenCondition("water")
        val SP2_HEAT: TokenCondition get() = TokenCondition("heat")
        val SP2_MAINTENANCEACCOUNT: TokenCondition get() = TokenCondition("maintenanceAccount")
        val SP2_TARGETGROUP: TokenCondition get() = TokenCondition("targetGroup")
        val SP2_TENANCYNUMBER: StringCondition get() = StringCondition("tenancyNumber")
        val SP2_IDLERENTDATE: DateTimeCondition get() = DateTimeCondition("idleRentDate")
        val SP2_FLOOR: TokenCondition get() = TokenCondition("floor")
        val SP2_STATUS: TokenCondition get() = TokenCondition("status")
        val SP2_NAME: StringCondition get() = StringCondition("name")
        val SP2_DESCRIPTION: StringCondition get() = StringCondition("description")
        val SP2_ADDRESS: TokenCondition get() = TokenCondition("address")
        // identifier, mode, type, telecom, physicalType, position and managingOrganization have no
        // matching constructor property in this class, so these conditions target fields this
        // class does not map.
        val SP2_IDENTIFIER: TokenCondition get() = TokenCondition("identifier")
        val SP2_MODE: TokenCondition get() = TokenCondition("mode")
        val SP2_TYPE: TokenCondition get() = TokenCondition("type")
        val SP2_TELECOM: TokenCondition get() = TokenCondition("telecom")
        val SP2_PHYSICALTYPE: StringCondition get() = StringCondition("physicalType")
        val SP2_POSITION: TokenCondition get() = TokenCondition("position")
        val SP2_MANAGINGORGANIZATION: ReferenceCondition get() = ReferenceCondition("managingOrganization")
        // Carries the same parameter name as SP2_TARGETGROUP, and SP_ALTERNATIVETYPEOFPLACE
        // likewise repeats SP2_ALTERNATIVETYPEOFPLACE, so either name in each pair builds a
        // condition on the same parameter.
        val SP_TARGETGROUP: TokenCondition get() = TokenCondition("targetGroup")
        val SP_ALTERNATIVETYPEOFPLACE: TokenCondition get() = TokenCondition("alternativeTypeOfPlace")

        // Uses the FHIR include form of source type and search parameter, asking a search to also
        // return the resource that each result's partOf reference points to.
        val INCLUDE_PARTOF: SearchInclude get() = SearchInclude("Location:partOf")
    }

}
