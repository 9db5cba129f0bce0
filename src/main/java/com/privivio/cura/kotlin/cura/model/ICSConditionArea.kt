/*
 * Holds the assessment of one area for a citizen as a code, patient and verification status, with
 * free-text problems and resources. Like FSIIITrainingConditionArea it implements
 * IAssessmentConditionArea, overriding code and patient. It has no relevance flag, follow-up or
 * abatement, and its companion offers only a patient search.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum
import kotlinx.serialization.Serializable

/**
 * The ICSConditionArea profile, a FHIR Condition. Its fields, their types and which of them are
 * required follow ICSConditionAreaMapper, which reads and writes them.
 */
@Serializable
data class ICSConditionArea(
    override var id: Id = Id.create(fhirName),
    override var code: CodeableConcept,
    override var patient: Reference<CuraCitizen>,
    var verificationStatus: ConditionVerificationStatusEnum,
    var problems: String? = null,
    var resources: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, IAssessmentConditionArea {

    /**
     * Rebuilt from id whenever read. Because it has no backing field, it takes no part in
     * serialization or data-class equality.
     */
    val reference: Reference<ICSConditionArea> get() = Reference(id)

    /**
     * fhirName is the same as in the other condition classes here; fhirId and fhirProfile identify
     * this profile.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/ICSConditionArea"
        override val fhirName = "Condition"
        override val fhirId = "ICSConditionArea"

        // The only search condition here. It makes a new ReferenceCondition on each access.
        val SP_PATIENT get() = ReferenceCondition("patient")
    }
}
