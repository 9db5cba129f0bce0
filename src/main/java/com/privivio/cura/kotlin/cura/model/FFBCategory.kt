/*
 * Holds an FFB category as a FHIR Condition for one citizen, with code, patient and verification
 * status required and notes optional. It supplies the code and patient members of
 * IAssessmentConditionArea. Its companion adds a patient search condition alongside the FHIR
 * identifiers.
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
 * The FFBCategory profile, a FHIR Condition. Its fields, their types and which of them are
 * required follow FFBCategoryMapper, which reads and writes them.
 */
@Serializable
data class FFBCategory(
    override var id: Id = Id.create(fhirName),
    override var code: CodeableConcept,
    override var patient: Reference<CuraCitizen>,
    var verificationStatus: ConditionVerificationStatusEnum,
    var notes: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, IAssessmentConditionArea {

    /**
     * Rebuilt from id on every read.
     */
    val reference: Reference<FFBCategory> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/FFBCategory"
        override val fhirName = "Condition"
        override val fhirId = "FFBCategory"

        // A getter, so each access creates a new ReferenceCondition on the patient parameter
        // rather than sharing one instance.
        val SP_PATIENT get() = ReferenceCondition("patient")
    }
}
