/*
 * Models a sub-goal under a CuraInitiativeGoal, linked through the goal reference and assigned to
 * a provider organization. Description, goal, provider, status and subject are required.
 * Conclusion, decision time and the follow-up, start and target dates are optional. The companion
 * adds an include argument so that a search for sub-goals can also return the parent goals.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.dstu2.GoalStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * The CuraInitiativeSubGoal profile, a FHIR Goal. Its fields, their types and which of them are
 * required follow CuraInitiativeSubGoalMapper, which reads and writes them.
 */
@Serializable
data class CuraInitiativeSubGoal(
    override var id: Id = Id.create(fhirName),
    var description: String,
    var goal: Reference<CuraInitiativeGoal>,
    var provider: Reference<CuraOrganization>,
    var status: GoalStatusEnum,
    var subject: Reference<CuraCitizen>,
    var conclusion: String? = null,
    var decisionTimestamp: CuraTimestamp? = null,
    var followupDate: LocalDate? = null,
    var start: LocalDate? = null,
    var target: LocalDate? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Built afresh from id on each read, so it follows any later change to id.
     */
    val reference: Reference<CuraInitiativeSubGoal> get() = Reference(id)

    /**
     * fhirName "Goal" is shared with the goal and purpose models, so fhirId and fhirProfile
     * identify this type.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraInitiativeSubGoal"
        override val fhirName = "Goal"
        override val fhirId = "CuraInitiativeSubGoal"

        // The getter makes a new SearchInclude on each access; "Goal:goal" names the source type
        // and its goal search parameter, which corresponds to the goal reference.
        val INCLUDE_GOAL get() = SearchInclude("Goal:goal")
    }
}
