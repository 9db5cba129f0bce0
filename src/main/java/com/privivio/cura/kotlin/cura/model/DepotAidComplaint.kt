/*
 * Models a serializable depot aid complaint record holding its creator, last modifier,
 * description, reporter, reported date, a fixed code concept and optional meta information. When
 * no id is passed, one is generated with Id.create from the companion's fhirName, and the
 * companion also supplies the identifiers and profile URI required by EntityCompanion.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Class for the depot aid complaint FHIR profile.
 *
 */
@Serializable
data class DepotAidComplaint(
    override var id: Id = Id.create(fhirName),
    val code: CodeableConcept = CodeableConcept(
                                    null,
                                    listOf(Coding(null, "AidComplaint", system = Uri("http://curafhir.dk/p"))),
                                ),
    var createdBy: DepotAidComplaint_CreatedBy,
    var description: String,
    var lastModifiedBy: DepotAidComplaint_LastModifiedBy,
    var reportedDate: LocalDate,
    var reporter: String,
    override var meta: MetaInformation? = null
): CuraEntity {
    /**
     * Recomputed from the current id on every access, so reassigning the mutable id changes every
     * later reference.
     */
    val reference get() = Reference<DepotAidComplaint>(this.id)

    /**
     * Its values are shared by all instances, and fhirName also feeds the default id in the
     * constructor.
     */
    companion object : EntityCompanion {
        // Also passed to Id.create when generating the default id.
        override val fhirName = "Basic"
        override val fhirId = "DepotAidComplaint"
        override val fhirProfile = "http://curafhir.dk/p/DepotAidComplaint"
    }
}
