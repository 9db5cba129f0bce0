/*
 * Links a citizen to the organization providing their care, stored as a FHIR Basic resource. The
 * default code carries one coding whose code is fhirId, which ties the generic Basic resource to
 * this profile. The companion gives the resource type, the profile names and search conditions on
 * subject, organization and deleted. getReference turns the id into a typed reference that other
 * entities can point at.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import kotlinx.serialization.Serializable
import com.privivio.cura.kotlin.basictypes.types.Uri

/**
 * An organization that provides care for a citizen, sent as a FHIR Basic resource.
 */
@Serializable
data class CitizenCareProvider(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept = CodeableConcept(coding = listOf(Coding(system = Uri("http://curafhir.dk/p"), code = fhirId))),
    var organization: Reference<CuraOrganization>,
    var subject: Reference<CuraCitizen>,
    var deleted: Boolean? = null,
    override var meta: MetaInformation? = null
) : CoreEntity {
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CitizenCareProvider"
        override val fhirName = "Basic"
        override val fhirId = "CitizenCareProvider"

        /**
         * Each getter builds a new condition object on every access, so no instance is shared
         * between searches.
         */
        val SP_SUBJECT: ReferenceCondition get() = ReferenceCondition("subject")
        val SP_ORGANIZATION: ReferenceCondition get() = ReferenceCondition("organization")
        val SP_DELETED: BooleanCondition get() = BooleanCondition("deleted")
    }

    /**
     * Wraps the id as it is at call time; id is a var, so a reference taken before id is
     * reassigned keeps the old id.
     */
    fun getReference(): Reference<CitizenCareProvider> = Reference(id)
}
