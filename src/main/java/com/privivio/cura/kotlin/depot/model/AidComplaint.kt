/*
 * Describes an aid complaint as a serializable FHIR Basic entity, with a default type code, audit
 * fields, reporter and report date, while the companion supplies the resource name, profile and id
 * for the EntityCompanion contract.
 */
package com.privivio.cura.kotlin.depot.model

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
 * When no id is passed, a new one is made with Id.create from the companion's fhirName, and code
 * defaults to one AidComplaint coding.
 */
@Serializable
data class AidComplaint(
    override var id: Id = Id.create(fhirName),
    val code: CodeableConcept = CodeableConcept(
        null,
        listOf(
            Coding(
                null,
                "AidComplaint",
                system = Uri("http://curafhir.dk/p")
            )
        )
    ),
    var createdBy: AidComplaint_CreatedBy,
    var description: String,
    var lastModifiedBy: AidComplaint_LastModifiedBy,
    var reportedDate: LocalDate,
    var reporter: String,
    override var meta: MetaInformation? = null
) : DepotEntity {
    /**
     * Built anew from the current id on each read, so reassigning id changes later references.
     */
    val reference: Reference<AidComplaint> get() = Reference(id)

    companion object : EntityCompanion {
        // Also passed to Id.create for default ids.
        override val fhirName: String = "Basic"
        override val fhirProfile: String = "http://curafhir.dk/p/AidComplaint"
        override val fhirId: String = "AidComplaint"
    }
}
