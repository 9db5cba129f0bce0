/*
 * Models a citizen entity stored as a FHIR Patient resource that carries a single identifier. The
 * entity's own id also serves as its patient reference: the getter and setter for that reference
 * both read or write the id field. The companion supplies the profile URL, the resource name and
 * the fhirId value, and the default id is created from the resource name.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.PatientAware
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference

import kotlinx.serialization.Serializable

@Serializable
data class DepotAidCitizen(
    override var id: Id = Id.create(fhirName),
    var identifier: Identifier,
    override var meta: MetaInformation? = null,
) : CuraEntity, PatientAware {

    companion object: EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/DepotAidCitizen"

        override val fhirName: String = "Patient" // Fixed value

        override val fhirId = "DepotAidCitizen"
    }

    /**
     * The reference is derived from the entity's own id, so the citizen points to itself as the
     * patient.
     */
    override fun getPatientIdReference(): IdReference? = id.idReference

    /**
     * A null argument throws instead of clearing the id, so id stays non-null.
     */
    override fun setPatientIdReference(id: Id?) {
        // The value must be an Id. Setting this replaces the whole id, version included, so the
        // patient reference and the entity id are always the same value.
        this.id = id ?: throw PlatformServiceException("Required value of type: ${Id::class.simpleName}")
    }

    /**
     * A new typed reference is built from the current id on every read, so it reflects any later
     * change made through setPatientIdReference.
     */
    val reference: Reference<DepotAidCitizen>
        get() = Reference(id)
}
