/*
 * Serializable model of an external appointment location, stored as a FHIR Location resource with
 * a name, an optional address, contact points, an identifier and references to a practitioner and
 * a managing organization. When no id is passed, one is created by Id.create from the companion's
 * fhirName. The reference property wraps the current id each time it is read, so it follows later
 * changes to the mutable id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import kotlinx.serialization.Serializable

/**
 * CuraExternalAppointmentLocation
 *
 * FHIR name: Location
 */
@Serializable
data class CuraExternalAppointmentLocation(
    override var id: Id = Id.create(fhirName),
    var name: String,
    var address: CuraAddress? = null,
    var assignedPractitioner: Reference<CuraExternalAppointmentPractitioner>? = null,
    var identifier: Identifier? = null,
    var managingOrganization: Reference<CuraExternalAppointmentOrganization>? = null,
    var telecom: List<CuraContactPoint>? = null,

    override var meta: MetaInformation? = null,
) : CuraEntity {

    /**
     * Reference to the given location entity.
     */
    val reference
        get() = Reference<CuraExternalAppointmentLocation>(id = id)

    /**
     * Shared constants for this entity. Each include getter builds a new SearchInclude whose
     * "Location:" prefix matches fhirName.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraExternalAppointmentLocation"
        // The default constructor id reads this base resource name.
        override val fhirName = "Location"
        // Profile-specific id, distinct from the base resource name above.
        override val fhirId = "CuraExternalAppointmentLocation"

        /**
         * Includes the assigned practitioner of the location.
         */
        val INCLUDE_ASSIGNEDPRACTITIONER
            get() = SearchInclude("Location:assignedPractitioner")

        /**
         * Includes the managing organization of the location.
         */
        val INCLUDE_MANAGINGORGANIZATION
            get() = SearchInclude("Location:managingOrganization")
    }
}
