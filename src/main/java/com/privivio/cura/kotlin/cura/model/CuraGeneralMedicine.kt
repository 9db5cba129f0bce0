/*
 * Holds one general medicine observation for a citizen as a mutable, serializable record: a
 * required code, status and subject plus optional components. Each component is a code with an
 * optional String value, so numbers or units have no typed field of their own here. The companion
 * adds SP_SUBJECT for searching by subject.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum
import kotlinx.serialization.Serializable

/**
 * The CuraGeneralMedicine profile, a FHIR Observation. Its fields, their types and which of them
 * are required follow CuraGeneralMedicineMapper, which reads and writes them.
 */
@Serializable
data class CuraGeneralMedicine(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var status: ObservationStatusEnum,
    var subject: Reference<CuraCitizen>,
    var component: List<Component>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * A fresh Reference over the current id on each read.
     */
    val reference: Reference<CuraGeneralMedicine> get() = Reference(id)

    /**
     * Unlike CuraGeneralAssessment.Component, this has one String value and no edit details.
     */
    @Serializable
    data class Component(
        override var id: String? = null,
        var code: CodeableConcept,
        var value: String? = null
    ) : BasicElement

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraGeneralMedicine"
        override val fhirName = "Observation"
        override val fhirId = "CuraGeneralMedicine"

        /**
         * Each read returns a new ReferenceCondition for the "subject" parameter.
         */
        val SP_SUBJECT get() = ReferenceCondition("subject")
    }
}
