/*
 * Stores one dated assessment of a citizen's risk behaviour against a RiskBehaviourProfile, as a
 * FHIR Basic. It has a primary flag, an optional colour rating, and optional lists of manual and
 * method situation assessments. code defaults to a single Coding whose code is this profile's
 * fhirId, so callers may leave it out.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.Coding

/**
 * The RiskBehaviourAssessment profile, a FHIR Basic. Its fields, their types and which of them are
 * required follow RiskBehaviourAssessmentMapper, which reads and writes them.
 */
@Serializable
data class RiskBehaviourAssessment(
    override var id: Id = Id.create(fhirName),
    var assessmentDate: LocalDateTime,
    var code: CodeableConcept = CodeableConcept(coding = listOf(Coding(system = Uri("http://curafhir.dk/p"), code = fhirId))),
    var generalBehaviourAssessmentPrimary: Boolean,
    var riskBehaviourProfile: Reference<RiskBehaviourProfile>,
    var subject: Reference<CuraCitizen>,
    var comment: String? = null,
    var generalBehaviourAssessment: RiskBehaviourColorValueSet? = null,
    var manualSituationAssessment: List<RiskBehaviourManualSituationAssessment>? = null,
    var methodSituationAssessment: List<RiskBehaviourMethodSituationAssessment>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * A fresh Reference from the current id on each read.
     */
    val reference: Reference<RiskBehaviourAssessment> get() = Reference(id)

    /**
     * fhirId is also read by the default of code, so a new instance's code follows this value.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/RiskBehaviourAssessment"
        override val fhirName = "Basic"
        override val fhirId = "RiskBehaviourAssessment"

        // Uses the FHIR _include form ResourceType:parameter, so each matched assessment's
        // referenced RiskBehaviourProfile is returned with it.
        val INCLUDE_RISKBEHAVIOURPROFILE get() = SearchInclude("Basic:riskBehaviourProfile")
        // A getter: DateTimeCondition's comparisons set the operator and value on the instance and
        // return it, so a shared instance would carry one search's bounds into the next. For
        // example, SP_ASSESSMENTDATE.after(t) yields prefix gt with param t, and between(a, b)
        // yields ge a AND le b.
        val SP_ASSESSMENTDATE get() = DateTimeCondition("assessmentDate")
        val SP_RISKBEHAVIOURPROFILE get() = ReferenceCondition("riskBehaviourProfile")
    }
}
