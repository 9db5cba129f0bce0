/*
 * Models an aid worksheet stored as a generic FHIR Basic resource and set apart by its default
 * code coding. The companion supplies the resource name, profile and id, plus the search include
 * that fetches the author practitioner together with worksheets.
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

/**
 * The id defaults to a new one created from the companion's resource name. Only author must be
 * given; every other field may stay null.
 */
@Serializable
data class AidWorksheet(
        override var id: Id = Id.create(fhirName),
        var author: Reference<CuraPractitioner>,
        val code: CodeableConcept = CodeableConcept(
                null,
                listOf(
                        Coding(
                                null,
                                code = "AidWorksheet",
                                system = Uri("http://curafhir.dk/p")
                        )
                )
        ),
        var comment: String? = null,
        var created: LocalDate? = null,
        var reason: Coding? = null,
        var timeUsed: Double? = null,


        override var meta: MetaInformation? = null,
): DepotEntity {

    /**
     * Built anew on each read from the current id, so reassigning id changes the reference
     * returned afterwards.
     */
    val reference: Reference<AidWorksheet>
        get() = Reference(id)

    companion object : EntityCompanion {

        override val fhirProfile: String = "http://curafhir.dk/p/AidWorksheet"
        override val fhirName: String = "Basic"
        override val fhirId: String = "AidWorksheet"

        // Yields a new include for "Basic:author" each time it is read.
        val INCLUDE_AUTHOR
            get() = SearchInclude("$fhirName:author")
        
    }
}
