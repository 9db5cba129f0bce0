/*
 * Holds a pause for a citizen as a List. status, mode, subject and start are required, while end,
 * code and entry may be null. Each entry is a nested Entry that wraps a reference to a
 * CuraGrantedProcedureRequest. The companion's include constant follows those entry references,
 * and its subject condition filters by citizen.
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
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.dstu2.ListModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraActivityPause profile, a FHIR List. Its fields, their types and which of them are
 * required follow CuraActivityPauseMapper, which reads and writes them.
 */
@Serializable
data class CuraActivityPause(
    override var id: Id = Id.create(fhirName),
    var status: ListStatusEnum,
    var mode: ListModeEnum,
    var subject: Reference<CuraCitizen>,
    var start: LocalDateTime,
    var end: LocalDateTime? = null,
    var code: CodeableConcept? = null,
    var entry: List<Entry>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Computed from id on each read; as a getter-only property it is not part of equality or
     * serialization.
     */
    val reference: Reference<CuraActivityPause> get() = Reference(id)

    /**
     * One element of entry. Its id is a nullable String from BasicElement, not the entity Id type,
     * and item must always be supplied.
     */
    @Serializable
    data class Entry(
        override var id: String? = null,
        var item: Reference<CuraGrantedProcedureRequest>
    ) : BasicElement

    /**
     * Holds the EntityCompanion strings plus one include and one search condition for this type.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraActivityPause"
        /**
         * List, also used by CuraBand and CuraBaseline, so those types share default-id input with
         * this one.
         */
        override val fhirName = "List"
        override val fhirId = "CuraActivityPause"

        /**
         * The path starts with List, the fhirName, then walks the entry field and Entry.item; a
         * new SearchInclude is built on every access.
         */
        val INCLUDE_ENTRY_ITEM get() = SearchInclude("List:entry.item")
        /**
         * Rebuilt on each read; names the subject field.
         */
        val SP_SUBJECT get() = ReferenceCondition("subject")
    }
}
