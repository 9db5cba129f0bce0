/*
 * Records one follow-up on a citizen. It is tied to the CuraRequestOrder that triggered it and
 * carries a Meeting, an outcome code, a status and a description, plus optional notes from
 * relatives, an audit, a next follow-up date and a link to a StatusNote. Goals reviewed in the
 * follow-up are kept as Investigations elements. Each one points at a separate GoalFollowUp
 * entity, so a note and its goal follow-ups are stored apart and joined only by references.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.ClinicalImpressionStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * The FollowUpNote profile, a FHIR ClinicalImpression. Its fields, their types and which of them
 * are required follow FollowUpNoteMapper, which reads and writes them.
 */
@Serializable
data class FollowUpNote(
    override var id: Id = Id.create(fhirName),
    var description: String,
    var meeting: Meeting,
    var outcome: CodeableConcept,
    var patient: Reference<CuraCitizen>,
    var status: ClinicalImpressionStatusEnum,
    var trigger: Reference<CuraRequestOrder>,
    var citizenSignificantChangesDescription: String? = null,
    var citizensCurrentSupportNeeds: Coding? = null,
    var commentsFromRelatives: String? = null,
    var correspondingStatusNote: Reference<StatusNote>? = null,
    var individualAudit: IndividualAudit? = null,
    var investigations: List<Investigations>? = null,
    var nextFollowUpDate: LocalDate? = null,
    var unfinished: Unfinished? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * A getter with no backing field, so it is left out of serialization and always uses the id
     * held at the moment of the call.
     */
    val reference: Reference<FollowUpNote> get() = Reference(id)

    /**
     * Nested element, not an entity: its id is the optional String that BasicElement requires, not
     * an Id. It is saved inside the note's investigations list, while item points outward to a
     * GoalFollowUp stored on its own.
     */
    @Serializable
    data class Investigations(
        override var id: String? = null,
        var code: CodeableConcept,
        var item: Reference<GoalFollowUp>
    ) : BasicElement

    /**
     * Supplies the data service with this class's resource name and profile identity. Unlike some
     * other companions here, it declares no search conditions.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/FollowUpNote"
        /**
         * Also the value that Id.create receives when a FollowUpNote is built without an id.
         */
        override val fhirName = "ClinicalImpression"
        override val fhirId = "FollowUpNote"
    }
}
