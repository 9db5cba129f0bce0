/*
 * Holds an FSIII preventive area for one citizen as a FHIR Condition. Code, the isRelevant flag,
 * patient and verification status are required, and abatement, follow-up and notes may be null.
 * Implementing IAssessmentConditionArea, it overrides code and patient and has no unfinished
 * field. Its companion adds a boolean search condition on isRelevant and a reference one on
 * patient.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The FSIIIPreventiveConditionArea profile, a FHIR Condition. Its fields, their types and which of
 * them are required follow FSIIIPreventiveConditionAreaMapper, which reads and writes them.
 */
@Serializable
data class FSIIIPreventiveConditionArea(
    override var id: Id = Id.create(fhirName),
    override var code: CodeableConcept,
    var isRelevant: Boolean,
    override var patient: Reference<CuraCitizen>,
    var verificationStatus: ConditionVerificationStatusEnum,
    var abatement: LocalDateTime? = null,
    var followUp: FollowUp? = null,
    var notes: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, IAssessmentConditionArea {

    /**
     * Rebuilt from the current id whenever it is read.
     */
    val reference: Reference<FSIIIPreventiveConditionArea> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/FSIIIPreventiveConditionArea"
        override val fhirName = "Condition"
        override val fhirId = "FSIIIPreventiveConditionArea"

        // isRelevant is never null on this class, and each access of this getter makes a new
        // BooleanCondition on it.
        val SP2_ISRELEVANT get() = BooleanCondition("isRelevant")
        // A fresh ReferenceCondition on patient per read.
        val SP_PATIENT get() = ReferenceCondition("patient")
    }
}
