/*
 * Holds one functioning condition recorded for a citizen as a mutable, serializable record. code,
 * isRelevant, patient and verificationStatus must be given; the rest default to null, and id
 * defaults to Id.create with the companion's fhirName. code, patient and unfinished carry
 * override, so they are declared in its supertypes along with id and meta. Causes can be stored
 * both as value-set lists and as one CodeableConcept, and functioningImpact and selfRelianceLevel
 * each sit beside a field with the OldField suffix; the class keeps no link between such pairs.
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
 * The CuraFunctioningCondition profile, a FHIR Condition. Its fields, their types and which of
 * them are required follow CuraFunctioningConditionMapper, which reads and writes them.
 */
@Serializable
data class CuraFunctioningCondition(
    override var id: Id = Id.create(fhirName),
    override var code: CodeableConcept,
    var dateRecorded: LocalDate? = null,
    var isRelevant: Boolean,
    override var patient: Reference<CuraCitizen>,
    var severity: CodeableConcept? = null,
    var verificationStatus: ConditionVerificationStatusEnum,
    var abatement: LocalDateTime? = null,
    var cause: CodeableConcept? = null,
    var causedByFunctioningCondition: List<FunctionalAbilityConditionValueSet>? = null,
    var causedByHealthCondition: List<HealthConditionValueSet>? = null,
    var diagnoses: List<CuraDiagnosisReason>? = null,
    var functioningImpact: CodeableConcept? = null,
    var functioningImpactOldField: CodeableConcept? = null,
    var notes: String? = null,
    var onset: LocalDateTime? = null,
    var selfRelianceLevel: CodeableConcept? = null,
    var selfRelianceLevelOldField: CodeableConcept? = null,
    override var unfinished: Unfinished? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, ILegacyCondition {

    /**
     * Rebuilt from the current id on each read, so it always matches id.
     */
    val reference: Reference<CuraFunctioningCondition> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraFunctioningCondition"
        // CuraHealthCondition and both group classes use the same value, so only fhirProfile and
        // fhirId separate these profiles.
        override val fhirName = "Condition"
        override val fhirId = "CuraFunctioningCondition"
    }
}
