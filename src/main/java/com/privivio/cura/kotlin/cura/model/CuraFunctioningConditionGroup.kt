/*
 * Holds one functioning condition group for a citizen as a mutable, serializable record. Unlike
 * CuraFunctioningCondition, its code is a FunctioningConditionGroupValueSet rather than a
 * CodeableConcept and carries no override. That leaves patient, unfinished, id and meta as the
 * fields declared in its supertypes. code, isRelevant, patient and verificationStatus have no
 * defaults and must be given, while isActive is nullable and can be true, false or unset.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.FunctioningConditionGroupValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * The CuraFunctioningConditionGroup profile, a FHIR Condition. Its fields, their types and which
 * of them are required follow CuraFunctioningConditionGroupMapper, which reads and writes them.
 */
@Serializable
data class CuraFunctioningConditionGroup(
    override var id: Id = Id.create(fhirName),
    var code: FunctioningConditionGroupValueSet,
    var isRelevant: Boolean,
    override var patient: Reference<CuraCitizen>,
    var verificationStatus: ConditionVerificationStatusEnum,
    var citizenWish: String? = null,
    var dateRecorded: LocalDate? = null,
    var followUp: FollowUp? = null,
    var functioningImpact: CodeableConcept? = null,
    var isActive: Boolean? = null,
    var selfRelianceLevel: CodeableConcept? = null,
    override var unfinished: Unfinished? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, ILegacyConditionArea {

    /**
     * Computed from id at each read rather than stored; with no backing field it is not a
     * serialized field.
     */
    val reference: Reference<CuraFunctioningConditionGroup> get() = Reference(id)

    /**
     * Implements EntityCompanion, so the class's profile, type and id names can be passed wherever
     * that type is expected.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraFunctioningConditionGroup"
        override val fhirName = "Condition"
        override val fhirId = "CuraFunctioningConditionGroup"
    }
}
