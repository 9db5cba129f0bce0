/*
 * Holds one assessment of an environmental factor for a citizen as a FHIR Condition. assertedDate,
 * assessmentCategory, code, patient, severity and verificationStatus are required. severity and
 * targetSeverity share SocialAssessmentEvaluationValueSet, and previousAssessment keeps a
 * SeverityWithDate. The citizen, others and professionals each have a separate free-text note.
 * unfinished uses the same Unfinished type as CuraDynamicObservation.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.SocialAssessmentEvaluationValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraEnvironmentalFactorsCondition profile, a FHIR Condition. Its fields, their types and
 * which of them are required follow CuraEnvironmentalFactorsConditionMapper, which reads and
 * writes them.
 */
@Serializable
data class CuraEnvironmentalFactorsCondition(
    override var id: Id = Id.create(fhirName),
    var assertedDate: LocalDateTime,
    var assessmentCategory: CodeableConcept,
    var code: CodeableConcept,
    var patient: Reference<CuraCitizen>,
    var severity: SocialAssessmentEvaluationValueSet,
    var verificationStatus: ConditionVerificationStatusEnum,
    var noteFromCitizen: String? = null,
    var noteFromOthers: String? = null,
    var noteFromProfessional: String? = null,
    var previousAssessment: SeverityWithDate? = null,
    var subThemes: List<CodeableConcept>? = null,
    var targetSeverity: SocialAssessmentEvaluationValueSet? = null,
    var unfinished: Unfinished? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Recomputed from the current id on every read, so it follows any reassignment of id.
     */
    val reference: Reference<CuraEnvironmentalFactorsCondition> get() = Reference(id)

    /**
     * Declares no search conditions, so lookups by patient are not offered through this companion.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraEnvironmentalFactorsCondition"
        override val fhirName = "Condition"
        override val fhirId = "CuraEnvironmentalFactorsCondition"
    }
}
