/*
 * Holds a status note on a citizen as a FHIR ClinicalImpression. It is tied to the request order
 * that triggered it and carries a status, optional dates, free text, sub-themes, an unfinished
 * part and a list of investigations. Each investigation pairs a code with a GoalStatus reference.
 * Because fhirName is ClinicalImpression, the default id is created from that resource type rather
 * than Basic.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.ClinicalImpressionStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * The StatusNote profile, a FHIR ClinicalImpression. Its fields, their types and which of them are
 * required follow StatusNoteMapper, which reads and writes them.
 */
@Serializable
data class StatusNote(
    override var id: Id = Id.create(fhirName),
    var patient: Reference<CuraCitizen>,
    var status: ClinicalImpressionStatusEnum,
    var trigger: Reference<CuraRequestOrder>,
    var creationDate: LocalDate? = null,
    var description: String? = null,
    var investigations: List<Investigations>? = null,
    var newCircumstancesOnCitizenSituation: String? = null,
    var startDateOfInitiative: LocalDate? = null,
    var subTheme: List<CodeableConcept>? = null,
    var unfinished: Unfinished? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Derived from id on each read.
     */
    val reference: Reference<StatusNote> get() = Reference(id)

    /**
     * An element inside the note, not a resource. Its id is the optional String of BasicElement
     * rather than an Id, and it gets no generated default.
     */
    @Serializable
    data class Investigations(
        override var id: String? = null,
        var code: CodeableConcept,
        var item: Reference<GoalStatus>
    ) : BasicElement

    /**
     * No search conditions are defined, unlike the Basic profiles beside it.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/StatusNote"
        override val fhirName = "ClinicalImpression"
        override val fhirId = "StatusNote"
    }
}
