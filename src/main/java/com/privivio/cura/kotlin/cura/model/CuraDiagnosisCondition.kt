/*
 * Records a diagnosis for a citizen as a Condition, in which code, patient and verificationStatus
 * are required. asserter, category, clinicalStatus, severity, notes and source are optional.
 * dateRecorded and endDate are nullable LocalDate values without a time part. Nothing in the class
 * orders the two dates, so an endDate earlier than dateRecorded is not rejected here.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionCategoryCodesEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionClinicalStatusCodesEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * The CuraDiagnosisCondition profile, a FHIR Condition. Its fields, their types and which of them
 * are required follow CuraDiagnosisConditionMapper, which reads and writes them.
 */
@Serializable
data class CuraDiagnosisCondition(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var patient: Reference<CuraCitizen>,
    var verificationStatus: ConditionVerificationStatusEnum,
    var asserter: Reference<CuraPractitioner>? = null,
    var category: ConditionCategoryCodesEnum? = null,
    var clinicalStatus: ConditionClinicalStatusCodesEnum? = null,
    var dateRecorded: LocalDate? = null,
    var endDate: LocalDate? = null,
    var notes: String? = null,
    var severity: CodeableConcept? = null,
    var source: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Derived from id each time it is read and left out of serialization, since it has no backing
     * field.
     */
    val reference: Reference<CuraDiagnosisCondition> get() = Reference(id)

    /**
     * The companion object acts as the EntityCompanion, and its fhirName feeds the default id when
     * none is passed.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraDiagnosisCondition"
        override val fhirName = "Condition"
        override val fhirId = "CuraDiagnosisCondition"
    }
}
