/*
 * Models an organizational task as a serializable entity whose FHIR resource type is Basic, marked
 * by a default code coding whose code is the companion's fhirId. The companion supplies the type
 * constants plus factories for search conditions and includes, which callers combine to query such
 * tasks and pull in their referenced practitioners, organization, template or subject. The
 * property for_ is written as "for" in serialized form because for is a Kotlin keyword.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.TaskStatus
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Organizational task entity.
 */
@Serializable
data class CuraOrganizationalTask(
    override var id: Id = Id.create(fhirName),
    val code: CodeableConcept = CodeableConcept(null, coding = listOf(Coding(null, code = CuraOrganizationalTask.fhirId, system = Uri("http://curafhir.dk/p")))),
    var endDate: LocalDateTime,
    @SerialName("for")
    var for_: Reference<CuraOrganization>,
    var requester: Reference<CuraPractitioner>,
    var startDate: LocalDateTime,
    var status: TaskStatus,
    var title: String,

    var description: String? = null,
    var owner: List<Reference<CuraPractitioner>>? = null,
    var partOfTemplate: PartOfTemplate? = null,
    var subject: Reference<out Entity>? = null,
    override var meta: MetaInformation? = null,
) : CuraEntity {

    /**
     * Builds a new typed Reference from the current id on each access, so it reflects any later
     * reassignment of the mutable id.
     */
    val reference get() = Reference<CuraOrganizationalTask>(this.id)

    /**
     * The constants here feed the constructor defaults: fhirName seeds the generated id and fhirId
     * becomes the code value of the default coding.
     */
    companion object : EntityCompanion {
        override val fhirName: String = "Basic"
        override val fhirId: String = "CuraOrganizationalTask"
        // The profile string is derived by appending fhirId to the base path through a string
        // template.
        override val fhirProfile = "http://curafhir.dk/p/$fhirId"
        // Each getter constructs a fresh condition object on every access, so configuring one
        // returned instance does not touch another.
        val SP_FOR get() = ReferenceCondition("for")
        val SP_STATUS get() = TokenCondition("status")
        // The dotted names address fields nested inside partOfTemplate rather than top-level
        // properties.
        val SP_PARTOFTEMPLATE_TEMPLATEREFERENCE get() = ReferenceCondition("partOfTemplate.templateReference")
        val SP_PARTOFTEMPLATE_ORIGINALSTARTDATETIME get() = DateTimeCondition("partOfTemplate.originalStartDateTime")
        val SP_OWNER get() = ReferenceCondition("owner")

        // Extended search parameters
        val SP2_TITLE get() = StringCondition("title")
        val SP2_DESCRIPTION get() = StringCondition("description")
        // This builds the same "owner" condition name as SP_OWNER.
        val SP2_OWNER get() = ReferenceCondition("owner")
        val SP2_REQUESTER get() = ReferenceCondition("requester")
        val SP2_STARTDATE get() = DateTimeCondition("startDate")
        val SP2_ENDDATE get() = DateTimeCondition("endDate")
        // A token condition on partOfTemplate as a whole, unlike the nested reference and date
        // conditions above.
        val SP2_PARTOFTEMPLATE get() = TokenCondition("partOfTemplate")
        val SP2_CODE get() = StringCondition("code")
        val SP2_SUBJECT get() = ReferenceCondition("subject")
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        val SP2_AUTHOR get() = ReferenceCondition("author")
        val SP2_CREATED get() = DateTimeCondition("created")

        // Includes
        val INCLUDE_REQUESTER get() = SearchInclude("Basic:requester")
        // Include names carry the "Basic:" prefix, matching fhirName.
        val INCLUDE_OWNER get() = SearchInclude("Basic:owner")
        val INCLUDE_FOR get() = SearchInclude("Basic:for")
        // Includes the template through the nested partOfTemplate path.
        val INCLUDE_PARTOFTEMPLATE_TEMPLATEREFERENCE get() = SearchInclude("Basic:partOfTemplate.templateReference")
        val INCLUDE_SUBJECT get() = SearchInclude("Basic:subject")
    }
}
