/*
 * Holds a baseline List for a citizen: subject, status, date and mode are required, and note,
 * entry and context start as null. Each entry wraps a reference to a CuraEntity. context is
 * declared as Reference<out Entity>, so it accepts a Reference of any Entity subtype, such as a
 * Reference<CuraCase>.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.ListModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraBaseline profile, a FHIR List. Its fields, their types and which of them are required
 * follow CuraBaselineMapper, which reads and writes them.
 */
@Serializable
data class CuraBaseline(
    override var id: Id = Id.create(fhirName),
    var subject: Reference<CuraCitizen>,
    var status: ListStatusEnum,
    var date: LocalDateTime,
    var mode: ListModeEnum,
    var note: String? = null,
    var entry: List<Entry>? = null,
    var context: Reference<out Entity>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Produced from id on every access and not stored, so copy and serialization ignore it.
     */
    val reference: Reference<CuraBaseline> get() = Reference(id)

    /**
     * Unlike CuraActivityPause.Entry, item here is typed as a reference to CuraEntity rather than
     * to one concrete profile; item is required, while id may be null.
     */
    @Serializable
    data class Entry(
        override var id: String? = null,
        var item: Reference<CuraEntity>
    ) : BasicElement

    /**
     * Type-level strings required by EntityCompanion; no search constants are defined for this
     * type.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraBaseline"
        override val fhirName = "List"
        override val fhirId = "CuraBaseline"
    }
}
