/*
 * Holds one functioning goal for a citizen as a mutable, serializable record. addresses is typed
 * Reference<CuraFunctioningCondition>, so the compiler rejects a reference to any other kind of
 * condition. addresses, isRelevant and subject must be given. status is nullable here, unlike in
 * CuraHealthGoal, where it is required. subject, unfinished, id and meta are declared in its
 * supertypes.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.GoalStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * The CuraFunctioningGoal profile, a FHIR Goal. Its fields, their types and which of them are
 * required follow CuraFunctioningGoalMapper, which reads and writes them.
 */
@Serializable
data class CuraFunctioningGoal(
    override var id: Id = Id.create(fhirName),
    var addresses: Reference<CuraFunctioningCondition>,
    var description: String? = null,
    var isRelevant: Boolean,
    var status: GoalStatusEnum? = null,
    override var subject: Reference<CuraCitizen>,
    var targetSeverity: CodeableConcept? = null,
    var citizenWish: String? = null,
    var followupDate: LocalDate? = null,
    var responsibleFollowupOrganization: Reference<CuraOrganization>? = null,
    var start: LocalDate? = null,
    var target: LocalDate? = null,
    override var unfinished: Unfinished? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, ILegacyConditionGoal {

    /**
     * A getter with no backing field: each read wraps the current id, and kotlinx.serialization
     * does not write it out.
     */
    val reference: Reference<CuraFunctioningGoal> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraFunctioningGoal"
        override val fhirName = "Goal"
        override val fhirId = "CuraFunctioningGoal"
    }
}
