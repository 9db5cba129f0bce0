/*
 * Holds a status observation for one CuraInitiativeGoal and citizen, with a code and status
 * required. Notes from the citizen and from the supplier are kept separately, and an Unfinished
 * marker may be set. It shares the Observation base name with GoalFollowUp, whose relatedStatus
 * field can reference an instance of this class.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum
import kotlinx.serialization.Serializable

/**
 * The GoalStatus profile, a FHIR Observation. Its fields, their types and which of them are
 * required follow GoalStatusMapper, which reads and writes them.
 */
@Serializable
data class GoalStatus(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var relatedGoal: Reference<CuraInitiativeGoal>,
    var status: ObservationStatusEnum,
    var subject: Reference<CuraCitizen>,
    var notesFromCitizen: String? = null,
    var notesFromSupplier: String? = null,
    var unfinished: Unfinished? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * The value to place in GoalFollowUp.relatedStatus. It is derived from id on each read and
     * never serialized.
     */
    val reference: Reference<GoalStatus> get() = Reference(id)

    /**
     * Identity only; no search conditions are offered.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/GoalStatus"
        // Same base name as GoalFollowUp; only fhirId and fhirProfile differ.
        override val fhirName = "Observation"
        override val fhirId = "GoalStatus"
    }
}
