/*
 * Holds a citizen's risk behaviour profile for one organization as a FHIR Basic. It is valid from
 * validFrom and, when endDate is set, until that date. Optional fields add a follow-up date, an
 * assessment method, a general behaviour set and manual situations. As in RiskBehaviourAssessment,
 * code defaults to a Coding carrying this profile's fhirId.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.Coding

/**
 * The RiskBehaviourProfile profile, a FHIR Basic. Its fields, their types and which of them are
 * required follow RiskBehaviourProfileMapper, which reads and writes them.
 */
@Serializable
data class RiskBehaviourProfile(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept = CodeableConcept(coding = listOf(Coding(system = Uri("http://curafhir.dk/p"), code = fhirId))),
    var organization: Reference<CuraOrganization>,
    var subject: Reference<CuraCitizen>,
    var validFrom: LocalDateTime,
    var assessmentMethod: RiskBehaviourAssessmentMethod? = null,
    var endDate: LocalDateTime? = null,
    var followUpDate: LocalDate? = null,
    var generalBehaviour: RiskBehaviourSet? = null,
    var manualSituation: List<RiskBehaviourManualSituation>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Rebuilt from id on each read.
     */
    val reference: Reference<RiskBehaviourProfile> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/RiskBehaviourProfile"
        override val fhirName = "Basic"
        override val fhirId = "RiskBehaviourProfile"

        // Each read gives a new DateTimeCondition, because comparisons mutate and return the
        // instance. Profiles valid at moment t can be sought with SP2_VALIDFROM.beforeOrEquals(t)
        // plus SP_ENDDATE.after(t).orIsMissing(). The last call is allowed only because after
        // already set param, and its missing case keeps open-ended profiles that have no endDate.
        val SP2_VALIDFROM get() = DateTimeCondition("validFrom")
        val SP_ENDDATE get() = DateTimeCondition("endDate")
        val SP_ORGANIZATION get() = ReferenceCondition("organization")
        val SP_SUBJECT get() = ReferenceCondition("subject")
    }
}
