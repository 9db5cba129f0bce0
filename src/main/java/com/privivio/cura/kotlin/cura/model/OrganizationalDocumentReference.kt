/*
 * Models a serializable record that links a list of attachments, and optionally structured data
 * about them, to one organization, with a fixed coding marking the record as this document kind
 * under the FHIR resource name "Basic". The companion holds the profile, resource name and id
 * strings, plus builders for search conditions and a subject include. Each instance exposes a
 * typed reference to itself built from its current id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraOrganization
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
 * A new instance built without an id gets one from Id.create with the companion's fhirName,
 * evaluated anew at each construction.
 */
@Serializable
data class OrganizationalDocumentReference(
        override var id: Id = Id.create(fhirName),
        var attachment: List<Attachment>,
        val code: CodeableConcept = CodeableConcept(text = null, coding = listOf(Coding(null, code = "OrganizationalDocumentReference", system = Uri("http://curafhir.dk/p")))),
        var subject: Reference<CuraOrganization>,
        var attachmentData: List<OrganizationStructuredAttachmentData>? = null,
        override var meta: MetaInformation? = null

) : CuraEntity {
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/OrganizationalDocumentReference"
        override val fhirName = "Basic"
        override val fhirId = "OrganizationalDocumentReference"

        // Reference Organization this document concerns
        val SP_SUBJECT get() = ReferenceCondition("subject")

        /**
         * Each of these getters builds a new condition on every read, so no condition object is
         * shared between callers.
         */
        val SP2_ATTACHMENT get() = TokenCondition("attachment")

        val SP2_ATTACHMENTDATA get() = TokenCondition("attachmentData")

        /**
         * Code is searched with a string condition, while attachment, attachment data and
         * identifier use token conditions.
         */
        val SP2_CODE get() = StringCondition("code")

        val SP2_IDENTIFIER get() = TokenCondition("identifier")

        val SP2_AUTHOR get() = ReferenceCondition("author")

        val SP2_CREATED get() = DateTimeCondition("created")

        /**
         * The include path repeats fhirName literally, so it must change together with that value.
         */
        val INCLUDE_SUBJECT get() = SearchInclude("Basic:subject")

    }

    /**
     * Built from id on each read, so it follows any later reassignment of the mutable id.
     */
    val reference
        get() = Reference<OrganizationalDocumentReference>(id)
}
