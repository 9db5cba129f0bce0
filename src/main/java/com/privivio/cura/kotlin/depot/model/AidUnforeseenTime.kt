/*
 * Describes a serializable depot entity recording unforeseen time, with an author reference,
 * optional comment, creation date, reason coding and time used. The default code holds one coding
 * naming this type under the curafhir.dk system. The default id is built by Id.create from the
 * companion's fhirName.
 */
package com.privivio.cura.kotlin.depot.model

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

@Serializable
data class AidUnforeseenTime(
    override var id: Id = Id.create(fhirName),
    var author: Reference<CuraPractitioner>,
    val code: CodeableConcept = CodeableConcept(
        null,
        listOf(
            Coding(null, "AidUnforeseenTime", null, Uri("http://curafhir.dk/p"))
        )
    ),
    var comment: String? = null,
    var created: LocalDate? = null,
    var reason: Coding? = null,
    var timeUsed: Double? = null,
    override var meta: MetaInformation? = null
) : DepotEntity {
    /**
     * Computed on each read from the current id, so it follows any later reassignment of the
     * mutable id.
     */
    val reference: Reference<AidUnforeseenTime> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/AidUnforeseenTime"
        // Also feeds the default id in the constructor, so changing it alters newly created ids.
        override val fhirName: String = "Basic"
        override val fhirId: String = "AidUnforeseenTime"

        // A new SearchInclude for the "Basic:author" parameter is built on every access.
        val INCLUDE_AUTHOR get() = SearchInclude("Basic:author")
    }
}
