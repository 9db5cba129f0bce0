/*
 * Holds a decision recommendation for a case. The case reference, code, creation time, status and
 * citizen subject are required, while conclusion, description and a list of initiative-goal
 * references are optional. initiativeGoal tells null (not set) apart from an empty list. With
 * default encoding settings a null list is left out of the output, while an empty list is written.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.RequestDecisionRecommendationStatusValueSet
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraRequestDecisionRecommendation profile, a FHIR Basic. Its fields, their types and which
 * of them are required follow CuraRequestDecisionRecommendationMapper, which reads and writes
 * them.
 */
@Serializable
data class CuraRequestDecisionRecommendation(
    override var id: Id = Id.create(fhirName),
    var `case`: Reference<CuraCase>,
    var code: CodeableConcept,
    var creationDate: LocalDateTime,
    var status: RequestDecisionRecommendationStatusValueSet,
    var subject: Reference<CuraCitizen>,
    var conclusion: String? = null,
    var description: String? = null,
    var initiativeGoal: List<Reference<CuraInitiativeGoal>>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Rebuilt from id on each read. Reading it before the id is settled gives a reference to
     * whatever id Id.create produced at construction.
     */
    val reference: Reference<CuraRequestDecisionRecommendation> get() = Reference(id)

    /**
     * fhirName "Basic" feeds the default id, and fhirProfile and fhirId carry this profile's own
     * name.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraRequestDecisionRecommendation"
        override val fhirName = "Basic"
        override val fhirId = "CuraRequestDecisionRecommendation"
    }
}
