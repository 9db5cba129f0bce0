/*
 * Links a citizen to a practitioner of an organization who acts as their contact, stored as a FHIR
 * Basic resource. Unlike the care-provider entity, code has no default, so the caller must supply
 * it on construction. Primary-contact flag, deletion flag, responsibility and role are optional
 * and default to null.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.InternalContactResponsibilityEnum
import kotlinx.serialization.Serializable

/**
 * A practitioner of an organization who is a contact for a citizen, sent as a FHIR Basic
 * resource.
 */
@Serializable
data class CitizenInternalContact(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var organization: Reference<CuraOrganization>,
    var practitioner: Reference<CuraPractitioner>,
    var subject: Reference<CuraCitizen>,
    var primaryContact: Boolean? = null,
    var deleted: Boolean? = null,
    var responsibility: InternalContactResponsibilityEnum? = null,
    var role: CodeableConcept? = null,
    override var meta: MetaInformation? = null
) : CoreEntity {
    /**
     * fhirName is Basic, shared with other profiles; fhirProfile and fhirId are what set this one
     * apart.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CitizenInternalContact"
        override val fhirName = "Basic"
        override val fhirId = "CitizenInternalContact"
    }

    /**
     * Builds a typed reference from the id current at call time.
     */
    fun getReference(): Reference<CitizenInternalContact> = Reference(id)
}
