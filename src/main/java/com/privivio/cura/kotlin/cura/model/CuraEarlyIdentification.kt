/*
 * Holds one early-identification observation for a citizen. The required fields are an
 * ObservationCodeValueSet code, a list of components, a single effective LocalDateTime, a status
 * and the subject; only comments and meta are optional. Unlike CuraDynamicObservation, it has one
 * effective field instead of a period and a date-time. The companion offers searches by subject
 * and by effective date.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.valuesets.ObservationCodeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraEarlyIdentification profile, a FHIR Observation. Its fields, their types and which of
 * them are required follow CuraEarlyIdentificationMapper, which reads and writes them.
 */
@Serializable
data class CuraEarlyIdentification(
    override var id: Id = Id.create(fhirName),
    var code: ObservationCodeValueSet,
    var component: List<Component>,
    var effective: LocalDateTime,
    var status: ObservationStatusEnum,
    var subject: Reference<CuraCitizen>,
    var comments: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Built from id on every access rather than stored.
     */
    val reference: Reference<CuraEarlyIdentification> get() = Reference(id)

    /**
     * Each component pairs a required categoryCoding with a required code. subCategoryCoding may
     * be null, and id is the element's own nullable String.
     */
    @Serializable
    data class Component(
        override var id: String? = null,
        var categoryCoding: Coding,
        var code: CodeableConcept,
        var subCategoryCoding: Coding? = null
    ) : BasicElement

    /**
     * fhirName "Observation" is the same as CuraDynamicObservation's, so fhirId and fhirProfile
     * are the values that differ.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraEarlyIdentification"
        override val fhirName = "Observation"
        override val fhirId = "CuraEarlyIdentification"

        /**
         * Every read returns a new DateTimeCondition on the "effective" parameter.
         */
        val SP2_EFFECTIVE get() = DateTimeCondition("effective")
        val SP_SUBJECT get() = ReferenceCondition("subject")
    }
}
