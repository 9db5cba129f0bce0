/*
 * Records a triage plan for a citizen as an observation. The code is a TriageColorValueSet, and
 * effective period, performing organization, status and subject are required. Close reason,
 * comments, follow-up date, general remarks and a list of components are optional. followupDate is
 * a LocalDate, a day with no time, while effective holds a Period.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.TriageColorValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * The CuraTriagePlan profile, a FHIR Observation. Its fields, their types and which of them are
 * required follow CuraTriagePlanMapper, which reads and writes them.
 */
@Serializable
data class CuraTriagePlan(
    override var id: Id = Id.create(fhirName),
    var code: TriageColorValueSet,
    var effective: Period,
    var performer: Reference<CuraOrganization>,
    var status: ObservationStatusEnum,
    var subject: Reference<CuraCitizen>,
    var closeReason: Coding? = null,
    var comments: String? = null,
    var component: List<Component>? = null,
    var followupDate: LocalDate? = null,
    var generalRemarks: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    val reference: Reference<CuraTriagePlan> get() = Reference(id)

    /**
     * Each component pairs a required CodeableConcept with an optional free-text value, so a
     * component can name an item without giving it a value.
     */
    @Serializable
    data class Component(
        override var id: String? = null,
        var code: CodeableConcept,
        var value: String? = null
    ) : BasicElement

    /**
     * The default id is created from fhirName "Observation", the same name the social assessment
     * score uses.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraTriagePlan"
        override val fhirName = "Observation"
        override val fhirId = "CuraTriagePlan"
    }
}
