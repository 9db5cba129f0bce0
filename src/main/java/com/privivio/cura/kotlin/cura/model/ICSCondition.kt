/*
 * Holds one assessed condition for a citizen within an area given by a single Coding, with a
 * verification status required and an optional severity and last-asserted time. Four separate
 * optional notes record what the child, the parents, professionals and others said. Code, patient
 * and unfinished are overrides from IAssessmentCondition, so generic assessment code can read
 * them. The companion offers token searches on abatement and area and a reference search on
 * patient.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The ICSCondition profile, a FHIR Condition. Its fields, their types and which of them are
 * required follow ICSConditionMapper, which reads and writes them.
 */
@Serializable
data class ICSCondition(
    override var id: Id = Id.create(fhirName),
    var area: Coding,
    override var code: CodeableConcept,
    override var patient: Reference<CuraCitizen>,
    var verificationStatus: ConditionVerificationStatusEnum,
    var lastAssertedDate: LocalDateTime? = null,
    var noteFromChild: String? = null,
    var noteFromOthers: String? = null,
    var noteFromParents: String? = null,
    var noteFromProfessional: String? = null,
    var severity: CodeableConcept? = null,
    override var unfinished: Unfinished? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, IAssessmentCondition {

    /**
     * Getter without a backing field; it always reflects the current id and is not serialized.
     */
    val reference: Reference<ICSCondition> get() = Reference(id)

    /**
     * fhirName is shared with FSIIITrainingConditionArea and ICSConditionArea, so a search should
     * be tied to this profile through fhirId or fhirProfile.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/ICSCondition"
        override val fhirName = "Condition"
        override val fhirId = "ICSCondition"

        // Token search on the abatement parameter. Each read returns a new condition.
        val SP2_ABATEMENT get() = TokenCondition("abatement")
        // Token search on area. The area field is a Coding, which fits a FHIR token match on
        // system and code.
        val SP2_AREA get() = TokenCondition("area")
        // Reference search on the patient parameter, which backs the overridden patient field.
        val SP_PATIENT get() = ReferenceCondition("patient")
    }
}
