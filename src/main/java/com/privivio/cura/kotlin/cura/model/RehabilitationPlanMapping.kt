/*
 * Links a citizen's rehabilitation plan to another entity through a FHIR Basic, with an active
 * flag. relatesTo accepts a reference to any CuraEntity type. The companion offers conditions on
 * the plan and on the subject, which can be combined to find one plan's mappings for one citizen.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import kotlinx.serialization.Serializable

/**
 * The RehabilitationPlanMapping profile, a FHIR Basic. Its fields, their types and which of them
 * are required follow RehabilitationPlanMappingMapper, which reads and writes them.
 */
@Serializable
data class RehabilitationPlanMapping(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var isActive: Boolean,
    var rehabilitationPlan: Reference<CuraRehabilitationPlan>,
    var relatesTo: Reference<CuraEntity>,
    var subject: Reference<CuraCitizen>,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Derived from id at each read.
     */
    val reference: Reference<RehabilitationPlanMapping> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/RehabilitationPlanMapping"
        override val fhirName = "Basic"
        override val fhirId = "RehabilitationPlanMapping"

        // Each read returns a new condition on the rehabilitationPlan parameter, so one search's
        // condition object is never reused by another; SP_SUBJECT below works the same way.
        val SP2_REHABILITATIONPLAN get() = ReferenceCondition("rehabilitationPlan")
        val SP_SUBJECT get() = ReferenceCondition("subject")
    }
}
