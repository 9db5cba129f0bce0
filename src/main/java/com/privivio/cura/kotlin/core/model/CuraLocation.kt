package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.dstu2.LocationModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.LocationStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.LocationTypeEnum
import kotlinx.serialization.Serializable

/**
 *
 * Cura/Entity adaption of Location
 *
 * @property id: Logical id of this artifact
 *
 * @param status: Status of the location.
 * @param description: Description of the Location, which helps in finding or referencing the place.
 * @param identifier: Unique code or number identifying the location to its users.
 * @param managingOrganization: Organization responsible for provisioning and upkeep.
 * @param mode: Indicates whether a resource instance represents a specific location or a class of locations.
 * @param name: Name of the location as used by humans. Does not need to be unique.
 * @param partOf: Another Location of which this location is a part.
 * @param physicalType: Physical form of the location, e.g. building, room, vehicle, road.
 * @param position: The absolute geographic location.
 * @param telecom: The contact details of communication devices available at the location.
 * @param type: Type of function performed.
 */
@Serializable
data class CuraLocation(
    override var id: Id = Id.create(fhirName),
    var status: LocationStatusEnum,
    var address: CuraAddress? = null,
    var description: String? = null,
    var identifier: List<Identifier>? = null,
    var managingOrganization: Reference<CuraOrganization>? = null,
    var mode: LocationModeEnum? = null,
    var name: String? = null,
    var parkingInstructions: String? = null,
    var partOf: Reference<CuraLocation>? = null,
    var physicalType: CodeableConcept? = null,
    var position: Position? = null,
    var telecom: List<CuraContactPoint>? = null,
    var type: LocationTypeEnum? = null,
    override var meta: MetaInformation? = null,
) : CoreEntity {


    /**
     * Latitude and longitude are required and have no defaults, so a Position cannot be built
     * without both. Altitude is optional.
     */
    @Serializable
    data class Position(
        override var id: String? = null,

        var latitude: Double,
        var longitude: Double,
        var altitude: Double? = null,
    ) : BasicElement

    /**
     * A new Reference is built from the current id on every read. Reassigning id therefore changes
     * later references, but a reference already taken keeps the id it was built with.
     */
    val reference: Reference<CuraLocation>
        get() = Reference(id)



    /**
     * The companion serves as the EntityCompanion for this entity. Its fhirName also supplies the
     * default id, which is created when a location is constructed without one.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String
            get() = "http://curafhir.dk/p/CuraLocation"
        // The include strings below start with this same resource name. Changing it means changing
        // them as well.
        override val fhirName: String
            get() = "Location"
        override val fhirId: String
            get() = "CuraLocation"

        // Each getter returns a fresh condition object on every access. One search cannot change a
        // condition that another search is also using.
        val SP_PARTOF get() = ReferenceCondition("partOf")
        val SP_NAME get() = StringCondition("name")
        val SP_MANAGINGORGANIZATION get() = ReferenceCondition("managingOrganization")
        // The string passed in must match the property name exactly. Renaming a property without
        // updating its condition string breaks searches on that field.
        val SP2_PARKINGINSTRUCTIONS get() = StringCondition("parkingInstructions")
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        val SP2_STATUS get() = TokenCondition("status")
        val SP2_DESCRIPTION get() = StringCondition("description")
        val SP2_MODE get() = TokenCondition("mode")
        val SP2_TYPE get() = TokenCondition("type")
        val SP2_TELECOM get() = TokenCondition("telecom")
        val SP2_ADDRESS get() = TokenCondition("address")
        val SP2_PHYSICALTYPE get() = StringCondition("physicalType")
        val SP2_POSITION get() = TokenCondition("position")

        // Include strings take the form "Location:<field>". The field part must match a property
        // name on this class, the same as the search conditions use.
        val INCLUDE_MANAGINGORGANIZATION: SearchInclude get() = SearchInclude("Location:managingOrganization")
        val INCLUDE_PARTOF: SearchInclude get() = SearchInclude("Location:partOf")

    }
}
