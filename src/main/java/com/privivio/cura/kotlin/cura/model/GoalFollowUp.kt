/*
 * Records a caseworker's follow-up on one CuraInitiativeGoal for a citizen. The code, completion
 * action, status, subject and caseworker text are required, and a current score, a link to a
 * GoalStatus and an Unfinished marker are optional. FollowUpNote.Investigations elements point at
 * instances of this class, and relatedStatus can point on to a GoalStatus entity.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum
import kotlinx.serialization.Serializable

/**
 * The GoalFollowUp profile, a FHIR Observation. Its fields, their types and which of them are
 * required follow GoalFollowUpMapper, which reads and writes them.
 */
@Serializable
data class GoalFollowUp(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var completionAction: CodeableConcept,
    var relatedGoal: Reference<CuraInitiativeGoal>,
    var status: ObservationStatusEnum,
    var subject: Reference<CuraCitizen>,
    var textFromCaseWorker: String,
    var currentScore: Coding? = null,
    var relatedStatus: Reference<GoalStatus>? = null,
    var unfinished: Unfinished? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * The value that FollowUpNote.Investigations.item expects. It is recomputed from id and not
     * serialized.
     */
    val reference: Reference<GoalFollowUp> get() = Reference(id)

    /**
     * Declares no search conditions, only the identity the data service needs.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/GoalFollowUp"
        // GoalStatus uses the same base name, so fhirId and fhirProfile are what distinguish the
        // two kinds of record.
        override val fhirName = "Observation"
        override val fhirId = "GoalFollowUp"
    }
}
