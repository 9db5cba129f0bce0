/*
 * Models a citizen's initiative goal as a serializable, mutable record. The required constructor
 * parameters come first and the optional ones default to null. A caller must supply the
 * description, purpose, objective, start date, status and subject. The id is created from the
 * companion's fhirName whenever it is omitted. Other records are linked through typed Reference
 * values, such as the owning CuraInitiativePurpose and the citizen, and are not embedded.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.ShieldingType
import com.privivio.cura.kotlin.valuesets.dstu2.GoalStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * The CuraInitiativeGoal profile, a FHIR Goal. Its fields, their types and which of them are
 * required follow CuraInitiativeGoalMapper, which reads and writes them.
 */
@Serializable
data class CuraInitiativeGoal(
    override var id: Id = Id.create(fhirName),
    var description: String,
    var initiativePurpose: Reference<CuraInitiativePurpose>,
    var objective: Coding,
    var startDate: LocalDate,
    var status: GoalStatusEnum,
    var subject: Reference<CuraCitizen>,
    var citizenDescriptionOfGoal: String? = null,
    var comment: String? = null,
    var endDate: LocalDate? = null,
    var endReason: String? = null,
    var expectedScore: Coding? = null,
    var followupDate: LocalDate? = null,
    var grantedProcedure: List<Reference<CuraGrantedProcedureRequest>>? = null,
    var otherEvaluationThemes: List<Coding>? = null,
    var primaryEvaluationTheme: Coding? = null,
    var responsibleFollowupOrganization: Reference<CuraOrganization>? = null,
    var shieldingType: ShieldingType? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Built from the current id on every read, so it stays correct if id is reassigned after
     * construction.
     */
    val reference: Reference<CuraInitiativeGoal> get() = Reference(id)

    /**
     * Describes the type to the data service. fhirName is "Goal" here and also in the purpose and
     * sub-goal models, so only fhirProfile and fhirId tell the three apart.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraInitiativeGoal"
        override val fhirName = "Goal"
        override val fhirId = "CuraInitiativeGoal"
    }
}
