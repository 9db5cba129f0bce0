/*
 * Holds an Observation result for a citizen with required code, status and subject. Optional
 * members are a list of performing practitioners and a list of Components, each pairing a code
 * with a value. Both lists are nullable, so null and an empty list are separate states that
 * readers must handle.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.ObservationCodeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum
import kotlinx.serialization.Serializable

/**
 * The CuraClinicalImpressionResult profile, a FHIR Observation. Its fields, their types and which
 * of them are required follow CuraClinicalImpressionResultMapper, which reads and writes them.
 */
@Serializable
data class CuraClinicalImpressionResult(
    override var id: Id = Id.create(fhirName),
    var code: ObservationCodeValueSet,
    var status: ObservationStatusEnum,
    var subject: Reference<CuraCitizen>,
    var component: List<Component>? = null,
    var performer: List<Reference<CuraPractitioner>>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Typed reference derived from id on every read. It is not stored or serialized.
     */
    val reference: Reference<CuraClinicalImpressionResult> get() = Reference(id)

    /**
     * Each component has a required code and two nullable value slots, one a CodeableConcept and
     * one a String. Nothing in the class stops both or neither from being set, so readers should
     * check each slot rather than assume exactly one.
     */
    @Serializable
    data class Component(
        override var id: String? = null,
        var code: CodeableConcept,
        var valueCodeableConcept: CodeableConcept? = null,
        var valueString: String? = null
    ) : BasicElement

    /**
     * Observation is the fhirName, while fhirId and fhirProfile carry this profile's own name.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraClinicalImpressionResult"
        override val fhirName = "Observation"
        override val fhirId = "CuraClinicalImpressionResult"
    }
}
