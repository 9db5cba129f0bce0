/*
 * Describes a place by address, category, name and status, along with an id and optional metadata
 * that satisfy DepotEntity. It is serializable through kotlinx.serialization. The companion object
 * holds the profile identifiers and one getter per search parameter, each producing a condition
 * for that parameter.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.dstu2.LocationStatusEnum
import kotlinx.serialization.Serializable

/**
 * Details and position information for a physical place where services are provided and resources and participants may be stored, found, contained or accommodated.
 */
@Serializable
data class AidLocation(
        override var id: Id = Id.create(fhirName),


        /**
         * Physical location.
         */
        var address: CuraAddress,

        /**
         * Identifies the function of the location.
         */
        var category: Coding,

        /**
         * A descriptive name for the location.
         */
        var name: String,

        /**
         * Status of the location.
         */
        var status: LocationStatusEnum,
    override var meta: MetaInformation? = null
) : DepotEntity {
    /**
     * Computed on every read from the current id, so a reference taken after id is reassigned
     * points at the new id.
     */
    val reference: Reference<AidLocation> get() = Reference(id = id)

    /**
     * The constructor's default id is created from fhirName, which is "Location" here and not the
     * fhirId value.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/AidLocation"
        override val fhirName = "Location"
        override val fhirId = "AidLocation"

        // Each getter constructs a new condition on every access, keyed only by the parameter-name
        // string; the postal code parameter uses a dotted path into address.
        val SP_NAME get() = StringCondition("name")
        val SP_STATUS get() = TokenCondition("status")
        val SP_ADDRESS_POSTALCODE get() = StringCondition("address.postalCode")

        // These follow the same per-access pattern, and each name is tied here to one condition
        // kind: token, string or reference.
        val SP2_CATEGORY get() = TokenCondition("category")
        val SP2_ADDRESS get() = TokenCondition("address")
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        val SP2_DESCRIPTION get() = StringCondition("description")
        val SP2_MODE get() = TokenCondition("mode")
        val SP2_TYPE get() = TokenCondition("type")
        val SP2_TELECOM get() = TokenCondition("telecom")
        val SP2_PHYSICALTYPE get() = StringCondition("physicalType")
        val SP2_POSITION get() = TokenCondition("position")
        val SP2_MANAGINGORGANIZATION get() = ReferenceCondition("managingOrganization")
        val SP2_PARTOF get() = ReferenceCondition("partOf")
    }
}
