/*
 * Holds a practitioner's assessment of a citizen; assessor, patient and status are required. The
 * following are optional: date, free-text description, prognosis and summary, one Investigations
 * block, a link to a CuraCarePlan, and a problem list. problem uses Reference<out Entity>, so its
 * entries may point at entities of differing types, while every other reference here is fixed to a
 * single type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.ClinicalImpressionStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraClinicalImpression profile, a FHIR ClinicalImpression. Its fields, their types and which
 * of them are required follow CuraClinicalImpressionMapper, which reads and writes them.
 */
@Serializable
data class CuraClinicalImpression(
    override var id: Id = Id.create(fhirName),
    var assessor: Reference<CuraPractitioner>,
    var patient: Reference<CuraCitizen>,
    var status: ClinicalImpressionStatusEnum,
    var date: LocalDateTime? = null,
    var description: String? = null,
    var investigations: Investigations? = null,
    var plan: Reference<CuraCarePlan>? = null,
    var problem: List<Reference<out Entity>>? = null,
    var prognosis: String? = null,
    var summary: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Rebuilt from id on each access. Because it is not a constructor property, copy with a new id
     * changes it automatically.
     */
    val reference: Reference<CuraClinicalImpression> get() = Reference(id)

    /**
     * Groups a required code with an optional link to a CuraGeneralAssessment. The impression
     * holds at most one of these, not a list.
     */
    @Serializable
    data class Investigations(
        override var id: String? = null,
        var code: CodeableConcept,
        var item: Reference<CuraGeneralAssessment>? = null
    ) : BasicElement

    /**
     * The companion object itself serves as the EntityCompanion passed wherever the profile names
     * are needed. The default id also draws on its fhirName.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraClinicalImpression"
        override val fhirName = "ClinicalImpression"
        override val fhirId = "CuraClinicalImpression"
    }
}
