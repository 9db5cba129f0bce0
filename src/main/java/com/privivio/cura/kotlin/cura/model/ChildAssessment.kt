/*
 * Holds one child assessment as mutable, serializable fields, most of them free-text Strings that
 * start as null. Construction needs case, code, dateOfDecision, status and subject, and a missing
 * id is made by Id.create with the companion's fhirName. dateOfDecision carries a time of day,
 * while dateOfEnding and dateOfReason are dates only. Data-class equality and copy cover every
 * constructor field, meta included.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.ChildAssessmentType
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The ChildAssessment profile, a FHIR Observation. Its fields, their types and which of them are
 * required follow ChildAssessmentMapper, which reads and writes them.
 */
@Serializable
data class ChildAssessment(
    override var id: Id = Id.create(fhirName),
    var `case`: Reference<CuraCase>,
    var code: ChildAssessmentType,
    var dateOfDecision: LocalDateTime,
    var status: ObservationStatusEnum,
    var subject: Reference<CuraCitizen>,
    var analysis: String? = null,
    var assessmentCompleted: Coding? = null,
    var assessmentOfOthers: Boolean? = null,
    var childOpinionTowardsSupport: String? = null,
    var collectionChildDevelopment: String? = null,
    var collectionFamilyAndNetwork: String? = null,
    var collectionParentalSkills: String? = null,
    var dateOfEnding: LocalDate? = null,
    var dateOfReason: LocalDate? = null,
    var existingInitiatives: String? = null,
    var familyOpinionTowardsSupport: String? = null,
    var networkContribution: String? = null,
    var opinionAndWishes: String? = null,
    var otherContacts: String? = null,
    var overallAssessment: Coding? = null,
    var parentalOpinionAndWishes: String? = null,
    var plannedActivities: String? = null,
    var preventiveSupport: String? = null,
    var problemStatement: String? = null,
    var professionalAssessment: String? = null,
    var professionalAssessmentFromDecision: String? = null,
    var reasonForOptingOut: String? = null,
    var targetGroup: Coding? = null,
    var unfinished: Unfinished? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Computed from id on every access, with no backing field, so it never goes out of step with a
     * reassigned id and is not serialized or compared in equals.
     */
    val reference: Reference<ChildAssessment> get() = Reference(id)

    /**
     * The three strings belong to the type, not to an instance, and are reached through
     * EntityCompanion; fhirProfile ends with the same text as fhirId.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/ChildAssessment"
        // Names the Observation resource; this value is also what Id.create receives when a
        // ChildAssessment is built without an id.
        override val fhirName = "Observation"
        override val fhirId = "ChildAssessment"
    }
}
