/*
 * Models an allergy or intolerance as a FHIR AllergyIntolerance for kotlinx.serialization. Only
 * patient and substance are required. reaction may be null, but each Reaction that is present must
 * carry a manifestation list, which may be empty. The companion's SP_PATIENT gives a search
 * condition for finding these records by the patient field.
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
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.valuesets.dstu2.AllergyIntoleranceStatusEnum
import kotlinx.serialization.Serializable

/**
 * The CuraOtherAllergyIntolerance profile, a FHIR AllergyIntolerance. Its fields, their types and
 * which of them are required follow CuraOtherAllergyIntoleranceMapper, which reads and writes
 * them.
 */
@Serializable
data class CuraOtherAllergyIntolerance(
    override var id: Id = Id.create(fhirName),
    var patient: Reference<CuraCitizen>,
    var substance: CodeableConcept,
    var reaction: List<Reaction>? = null,
    var recorder: Reference<CuraPractitioner>? = null,
    var status: AllergyIntoleranceStatusEnum? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Rebuilt from the current id on every read. It is not serialized.
     */
    val reference: Reference<CuraOtherAllergyIntolerance> get() = Reference(id)

    /**
     * A null reaction list and an empty one are different values, for equals and in encoded output
     * alike. Inside a reaction, manifestation has no default, so decoding fails if it is absent.
     */
    @Serializable
    data class Reaction(
        override var id: String? = null,
        var manifestation: List<CodeableConcept>
    ) : BasicElement

    /**
     * Besides the constants EntityCompanion requires, the companion offers a search condition on
     * the patient field.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraOtherAllergyIntolerance"
        override val fhirName = "AllergyIntolerance"
        override val fhirId = "CuraOtherAllergyIntolerance"

        /**
         * A new ReferenceCondition is created on every read. Its argument matches the patient
         * search parameter that corresponds to the patient field.
         */
        val SP_PATIENT get() = ReferenceCondition("patient")
    }
}
