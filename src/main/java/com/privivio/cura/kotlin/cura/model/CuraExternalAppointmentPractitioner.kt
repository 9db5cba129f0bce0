/*
 * Serializable practitioner entity tied to an external appointment, holding a required name and an
 * optional role alongside the id and metadata from CuraEntity. Its companion's fhirName feeds the
 * default id, so each new instance gets an id from Id.create("Practitioner").
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

@Serializable
data class CuraExternalAppointmentPractitioner(
    override var id: Id = Id.create(fhirName),

    /** Modified form of HL7-FHIR Practitioner  */
    var name: HumanName,
    var practitionerRole: PractitionerRole? = null,

    override var meta: MetaInformation? = null,
) : CuraEntity {
    /**
     * Both timestamp getters reuse CuraEntity's default implementations unchanged.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super<CuraEntity>.clientCreateOrServerCreateTimestamp

    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super<CuraEntity>.clientUpdateOrServerUpdatedTimestamp

    /**
     * Builds a typed Reference from the current id.
     */
    fun getReference() = Reference<CuraExternalAppointmentPractitioner>(id)

    /**
     * Nested role element: both id and role may be null, so an empty PractitionerRole() is valid.
     */
    @Serializable
    data class PractitionerRole(
        override var id: String? = null,

        var role: CodeableConcept? = null,
    ): BasicElement

    /**
     * Profile, resource name and id identifying this entity type.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String get() = "http://curafhir.dk/p/CuraExternalAppointmentPractitioner"
        override val fhirName: String get() =  "Practitioner"
        override val fhirId: String get() = "CuraExternalAppointmentPractitioner"
    }
}
