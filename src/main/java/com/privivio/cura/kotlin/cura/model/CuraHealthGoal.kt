/*
 * Holds one health goal for a citizen as a mutable, serializable record. addresses, status and
 * subject must be given. addresses accepts only a reference to a CuraHealthCondition, and status
 * is required here, while CuraFunctioningGoal leaves it nullable. subject, unfinished, id and meta
 * are declared in its supertypes, and the remaining fields default to null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.GoalStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * The CuraHealthGoal profile, a FHIR Goal. Its fields, their types and which of them are required
 * follow CuraHealthGoalMapper, which reads and writes them.
 */
@Serializable
data class CuraHealthGoal(
    override var id: Id = Id.create(fhirName),
    var addresses: Reference<CuraHealthCondition>,
    var status: GoalStatusEnum,
    override var subject: Reference<CuraCitizen>,
    var description: String? = null,
    var citizenWish: String? = null,
    var followupDate: LocalDate? = null,
    var responsibleFollowupOrganization: Reference<CuraOrganization>? = null,
    var start: LocalDate? = null,
    var target: LocalDate? = null,
    override var unfinished: Unfinished? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, ILegacyConditionGoal {

    /**
     * Computed from id on every read, so a copy made with copy(id = ...) reports its own id.
     */
    val reference: Reference<CuraHealthGoal> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraHealthGoal"
        override val fhirName = "Goal"
        override val fhirId = "CuraHealthGoal"
    }
}
