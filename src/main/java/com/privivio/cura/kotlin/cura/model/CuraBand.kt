/*
 * Holds a time band for a citizen as a List, bounded by startTime and endTime, which are LocalTime
 * values with no date. mode, status and subject are also required. The optional note sits beside a
 * NoteUpdated value, and procedureRequest references planned procedure requests. The companion
 * offers search conditions on procedureRequest, status and subject.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.dstu2.ListModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * The CuraBand profile, a FHIR List. Its fields, their types and which of them are required follow
 * CuraBandMapper, which reads and writes them.
 */
@Serializable
data class CuraBand(
    override var id: Id = Id.create(fhirName),
    var endTime: LocalTime,
    var mode: ListModeEnum,
    var startTime: LocalTime,
    var status: ListStatusEnum,
    var subject: Reference<CuraCitizen>,
    var identifier: List<Identifier>? = null,
    var note: String? = null,
    var noteUpdated: NoteUpdated? = null,
    var procedureRequest: List<Reference<CuraPlannedProcedureRequest>>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Recomputed from id whenever read; not serialized.
     */
    val reference: Reference<CuraBand> get() = Reference(id)

    /**
     * Holds the EntityCompanion strings plus three search conditions named after fields of this
     * class.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraBand"
        override val fhirName = "List"
        override val fhirId = "CuraBand"

        // Each access builds a new ReferenceCondition on the procedureRequest field.
        val SP2_PROCEDUREREQUEST get() = ReferenceCondition("procedureRequest")
        // Token condition on status, whose values in this type come from ListStatusEnum.
        val SP2_STATUS get() = TokenCondition("status")
        // Rebuilt on every read, like the two above.
        val SP_SUBJECT get() = ReferenceCondition("subject")
    }
}
