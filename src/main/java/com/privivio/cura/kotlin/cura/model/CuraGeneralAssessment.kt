/*
 * Holds one general assessment for a citizen as a mutable, serializable record. It has a required
 * code, status and subject plus an optional list of components. Each component pairs a required
 * code with optional values and with details of who edited it and when. issued is a
 * kotlin.time.Instant, a point in time, while a component's editTime is a LocalDateTime with no
 * time zone. The companion adds SP_SUBJECT for searching on subject.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.valuesets.ObservationCodeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraGeneralAssessment profile, a FHIR Observation. Its fields, their types and which of them
 * are required follow CuraGeneralAssessmentMapper, which reads and writes them.
 */
@Serializable
data class CuraGeneralAssessment(
    override var id: Id = Id.create(fhirName),
    var code: ObservationCodeValueSet,
    var status: ObservationStatusEnum,
    var subject: Reference<CuraCitizen>,
    var component: List<Component>? = null,
    var issued: Instant? = null,
    var performer: Reference<out Entity>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Recomputed from the current id on every read.
     */
    val reference: Reference<CuraGeneralAssessment> get() = Reference(id)

    /**
     * The three value fields are all nullable, and nothing here limits how many are set, so
     * readers have to check each one.
     */
    @Serializable
    data class Component(
        override var id: String? = null,
        var code: CodeableConcept,
        var editTime: LocalDateTime? = null,
        var editedBy: Reference<CuraPractitioner>? = null,
        var editedByOrg: Reference<CuraOrganization>? = null,
        var editedByRole: String? = null,
        var valueCodeableConcept: CodeableConcept? = null,
        var valueQuantity: Quantity? = null,
        var valueString: String? = null
    ) : BasicElement

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraGeneralAssessment"
        override val fhirName = "Observation"
        override val fhirId = "CuraGeneralAssessment"

        /**
         * A getter, so each access builds a new ReferenceCondition on the "subject" parameter
         * rather than sharing one instance.
         */
        val SP_SUBJECT get() = ReferenceCondition("subject")
    }
}
