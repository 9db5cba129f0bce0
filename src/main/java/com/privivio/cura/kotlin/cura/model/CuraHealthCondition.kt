/*
 * Holds one health condition for a citizen as a mutable, serializable record. code, patient and
 * verificationStatus must be given, and id defaults to Id.create with the companion's fhirName.
 * Like CuraFunctioningCondition it implements ILegacyCondition, with code, patient and unfinished
 * declared in its supertypes, but it has no isRelevant or functioning fields. Causes may be given
 * as two value-set lists and as a CodeableConcept. onset and abatement are LocalDateTime values,
 * while dateRecorded is a LocalDate.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.FunctionalAbilityConditionValueSet
import com.privivio.cura.kotlin.valuesets.HealthConditionValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraHealthCondition profile, a FHIR Condition. Its fields, their types and which of them are
 * required follow CuraHealthConditionMapper, which reads and writes them.
 */
@Serializable
data class CuraHealthCondition(
    override var id: Id = Id.create(fhirName),
    override var code: CodeableConcept,
    override var patient: Reference<CuraCitizen>,
    var verificationStatus: ConditionVerificationStatusEnum,
    var dateRecorded: LocalDate? = null,
    var notes: String? = null,
    var severity: CodeableConcept? = null,
    var abatement: LocalDateTime? = null,
    var cause: CodeableConcept? = null,
    var causedByFunctioningCondition: List<FunctionalAbilityConditionValueSet>? = null,
    var causedByHealthCondition: List<HealthConditionValueSet>? = null,
    var onset: LocalDateTime? = null,
    var diagnoses: List<CuraDiagnosisReason>? = null,
    override var unfinished: Unfinished? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, ILegacyCondition {

    /**
     * Rebuilt from the current id on every read. It is typed to CuraHealthCondition, which is the
     * type CuraHealthGoal.addresses accepts.
     */
    val reference: Reference<CuraHealthCondition> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraHealthCondition"
        override val fhirName = "Condition"
        override val fhirId = "CuraHealthCondition"
    }
}
