/*
 * Holds one enrolment as a FHIR CarePlan. author, participant, period, status and subject are all
 * required, and only note and meta may be null. author must reference a CuraOrganization, and the
 * single participant wraps a CuraPractitioner reference. The companion declares no search
 * conditions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Annotation
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.CarePlanStatusEnum
import kotlinx.serialization.Serializable

/**
 * The CuraEnrolling profile, a FHIR CarePlan. Its fields, their types and which of them are
 * required follow CuraEnrollingMapper, which reads and writes them.
 */
@Serializable
data class CuraEnrolling(
    override var id: Id = Id.create(fhirName),
    var author: Reference<CuraOrganization>,
    var participant: Participant,
    var period: Period,
    var status: CarePlanStatusEnum,
    var subject: Reference<CuraCitizen>,
    var note: Annotation? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Derived from id each time it is read.
     */
    val reference: Reference<CuraEnrolling> get() = Reference(id)

    /**
     * Wraps the required practitioner reference together with its own nullable element id. The
     * enrolment holds exactly one Participant, not a list.
     */
    @Serializable
    data class Participant(
        override var id: String? = null,
        var member: Reference<CuraPractitioner>
    ) : BasicElement

    /**
     * Only the three EntityCompanion values are given here; there are no search helpers.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraEnrolling"
        override val fhirName = "CarePlan"
        override val fhirId = "CuraEnrolling"
    }
}
