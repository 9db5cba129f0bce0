/*
 * Models a performed procedure as a FHIR Procedure for kotlinx.serialization. It ties a citizen to
 * the CuraEncounter it happened in and to a single Performer whose actor is a CuraPractitioner.
 * code, encounter, performed, performer, status and subject are required. request uses an
 * out-projected Reference, so it can point to any Entity subtype. The companion's SP_ENCOUNTER
 * lets searches select procedures by their encounter.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraProcedure profile, a FHIR Procedure. Its fields, their types and which of them are
 * required follow CuraProcedureMapper, which reads and writes them.
 */
@Serializable
data class CuraProcedure(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var encounter: Reference<CuraEncounter>,
    var performed: LocalDateTime,
    var performer: Performer,
    var status: ProcedureStatusEnum,
    var subject: Reference<CuraCitizen>,
    var delivered: LocalDateTime? = null,
    var notPerformed: Boolean? = null,
    var reasonNotPerformed: CodeableConcept? = null,
    var reportCode: List<Coding>? = null,
    var request: Reference<out Entity>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Rebuilt from the current id on each read, and not serialized.
     */
    val reference: Reference<CuraProcedure> get() = Reference(id)

    /**
     * Only one performer is held, not a list. Its actor has no default, so a decoded performer
     * without it is rejected.
     */
    @Serializable
    data class Performer(
        override var id: String? = null,
        var actor: Reference<CuraPractitioner>
    ) : BasicElement

    /**
     * Besides the constants EntityCompanion requires, the companion provides a search condition on
     * the encounter reference.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraProcedure"
        override val fhirName = "Procedure"
        override val fhirId = "CuraProcedure"

        /**
         * A fresh ReferenceCondition is created on every access. Its argument matches the
         * encounter search parameter, the same name as the encounter field.
         */
        val SP_ENCOUNTER get() = ReferenceCondition("encounter")
    }
}
