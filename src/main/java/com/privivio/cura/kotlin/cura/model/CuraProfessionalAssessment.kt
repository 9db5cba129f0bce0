/*
 * Models a professional assessment of a citizen within a CuraCase, as a FHIR Observation for
 * kotlinx.serialization. case, code, evaluationDate, status and subject are required. The many
 * analysis and description texts, the target-group codings and unfinished are all optional, so a
 * partly filled assessment still forms a valid instance. As a data class with var fields, copy()
 * is shallow and shares lists such as citizensOtherTargetGroups between the copies.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.ObservationCodeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraProfessionalAssessment profile, a FHIR Observation. Its fields, their types and which of
 * them are required follow CuraProfessionalAssessmentMapper, which reads and writes them.
 */
@Serializable
data class CuraProfessionalAssessment(
    override var id: Id = Id.create(fhirName),
    var `case`: Reference<CuraCase>,
    var code: ObservationCodeValueSet,
    var evaluationDate: LocalDateTime,
    var status: ObservationStatusEnum,
    var subject: Reference<CuraCitizen>,
    var activitiesInCivilSociety: Boolean? = null,
    var activitiesInCivilSocietyDescription: String? = null,
    var assessmentOfCitizensSupportNeedsAndActivities: String? = null,
    var citizensCurrentSupportNeeds: Coding? = null,
    var citizensOtherTargetGroups: List<Coding>? = null,
    var citizensPerspectiveOnActivity: String? = null,
    var citizensResourcesInRelationToActivity: String? = null,
    var citizensTargetGroup: Coding? = null,
    var description: String? = null,
    var partialAnalysisActivitiesParticipation: String? = null,
    var partialAnalysisBodyFunctionsStructures: String? = null,
    var partialAnalysisEnvironmentalFactors: String? = null,
    var reason: String? = null,
    var reasonForDecision: String? = null,
    var unfinished: Unfinished? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Rebuilt from the current id on every read. It is not serialized and does not take part in
     * equals.
     */
    val reference: Reference<CuraProfessionalAssessment> get() = Reference(id)

    /**
     * Because the class name used as a value resolves to this companion, code written against
     * EntityCompanion reads these constants from here.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraProfessionalAssessment"
        // The assessment is stored under the generic Observation type, so fhirProfile and fhirId
        // are what identify it as this profile.
        override val fhirName = "Observation"
        override val fhirId = "CuraProfessionalAssessment"
    }
}
