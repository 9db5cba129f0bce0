/*
 * Models a depot aid worksheet as a serializable entity carried by the generic "Basic" resource
 * type and told apart from other Basic resources by its fixed code. The companion supplies the
 * names used to store and find it.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Every field except author has a default, so author is the only argument a caller must pass.
 */
@Serializable
data class DepotAidWorksheet(
    override var id: Id = Id.create(fhirName),
    var author: Reference<CuraPractitioner>,
    val code: CodeableConcept = CodeableConcept(
        text = null,
        coding = listOf(Coding(system = Uri("http://curafhir.dk/p"), code = "DepotAidWorksheet", display = null))
    ),
    var comment: String? = null,
    var created: LocalDate? = null,
    var reason: Coding? = null,
    var timeUsed: Double? = null,

    override var meta: MetaInformation? = null,

    ) : CuraEntity {

    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/DepotAidWorksheet"
        /**
         * The stored resource type, which is also what the default id is created from.
         */
        override val fhirName: String = "Basic"
        override val fhirId: String = "DepotAidWorksheet"

        /**
         * A getter builds a new include on each access, letting searches return the referenced
         * authors too.
         */
        val INCLUDE_AUTHOR: SearchInclude
            get() = SearchInclude("Basic:author")
    }

    /**
     * Rebuilt on each read, so it follows later changes to the mutable id.
     */
    val reference: Reference<DepotAidWorksheet> get() = Reference(this.id)
}
