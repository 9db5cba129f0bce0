/*
 * Represents a practitioner's workload status as a FHIR resource of type Basic. The resource is
 * tagged with a fixed coding and holds a practitioner reference, a required status and an optional
 * workload. The companion object gives the profile, type name and id used for entity handling,
 * plus the search conditions and include for queries.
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
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition

import kotlinx.serialization.Serializable

/**
 * The defaults let callers supply only practitioner and status; the id default reads fhirName from
 * the companion object.
 */
@Suppress("unused")
@Serializable
data class CuraPractitionerWorkloadStatus(
    override var id: Id = Id.create(fhirName),
    val code: CodeableConcept = CodeableConcept(
            null,
            coding = listOf(
                    Coding(
                    null,
                    code = "CuraPractitionerWorkloadStatus",
                    system = Uri("http://curafhir.dk/p")
            )
    )
            ),
    var practitioner: Reference<CuraPractitioner>,
    var status : String,
    var workload : String? = null,
    override var meta: MetaInformation? = null) : CuraEntity {

    /**
     * Builds a new Reference from the current id on each access, so it follows any reassignment of
     * id.
     */
    val reference: Reference<CuraPractitionerWorkloadStatus>
        get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraPractitionerWorkloadStatus"
        // This type name is the prefix of INCLUDE_PRACTITIONER's path and the argument for the
        // default id.
        override val fhirName: String = "Basic"
        override val fhirId: String = "CuraPractitionerWorkloadStatus"

        // Each getter builds a new condition object on every access, so callers never share a
        // mutable condition.
        val SP_PRACTITIONER
            get() = ReferenceCondition("practitioner")
        val SP2_STATUS
            get() = StringCondition("status")
        val SP2_WORKLOAD
            get() = StringCondition("workload")
        val SP2_CODE
            get() = StringCondition("code")
        val SP2_IDENTIFIER
            get() = TokenCondition("identifier")
        val SP2_SUBJECT
            get() = ReferenceCondition("subject")
        val SP2_AUTHOR
            get() = ReferenceCondition("author")
        val SP2_CREATED
            get() = DateTimeCondition("created")


        // The "Basic:practitioner" path pairs the resource type from fhirName with the
        // practitioner search parameter.
        val INCLUDE_PRACTITIONER
            get() = SearchInclude("Basic:practitioner")

    }
}
