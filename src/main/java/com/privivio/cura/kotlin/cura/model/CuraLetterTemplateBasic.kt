/*
 * Declares a serializable letter template record stored as a FHIR Basic resource under a custom
 * profile, holding its encoded content, category, status, validity period, fields and owning
 * organization. The companion supplies the profile URL, resource type name and profile id, and a
 * new record's default id is built by passing that type name to Id.create. The companion also
 * offers search conditions and an include that callers combine into data service queries, and each
 * getter builds a new condition object on every read. Because reference wraps whatever id holds at
 * that moment, reassigning id changes every reference taken afterwards.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Base64Binary
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.LetterTemplateCategoryValueSet
import com.privivio.cura.kotlin.valuesets.LetterTemplateStatusValueSet
import kotlinx.serialization.Serializable

// Custom Profile
@Serializable
data class CuraLetterTemplateBasic(
    override var id: Id = Id.create(fhirName), //the resource id

    var code: CodeableConcept,

    var content: Base64Binary,

    var contentType: String,

    var period: Period,

    var status: LetterTemplateStatusValueSet,

    var templateCategory: LetterTemplateCategoryValueSet,

    var name: String? = null,

    var organization: Reference<CuraOrganization>? = null,

    var templateField: List<TemplateField>? = null,

    var templateSubcategory: String? = null,
    var templateSubject: String? = null,
    override var meta: MetaInformation? = null,
) : CuraEntity {
    /**
     * Both timestamp overrides just return the CuraEntity default, so the behaviour stays that of
     * the interface.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp? get() = super.clientCreateOrServerCreateTimestamp
    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp? get() = super.clientUpdateOrServerUpdatedTimestamp

    /**
     * This is recomputed on every read, so it always follows the current id rather than the one
     * set at construction.
     */
    val reference: Reference<CuraLetterTemplateBasic> get() = Reference(id)

    // SP_ and SP2_ values are search parameters
    companion object : EntityCompanion {
        override val fhirProfile: String get() = "http://curafhir.dk/p/CuraLetterTemplateBasic"
        // This resource type name is also the default id's argument and the prefix of the include
        // path below.
        override val fhirName: String get() = "Basic"
        override val fhirId: String get() = "CuraLetterTemplateBasic"

        // Both createId overrides forward unchanged to the EntityCompanion defaults.
        override fun createId(value: String): Id = super.createId(value)
        override fun createId(value: String, system: String): Id = super.createId(value, system)


        // Each condition getter returns a new instance on every access, keyed by the search
        // parameter name in its string.
        val SP_ORGANIZATION
            get() = ReferenceCondition("organization")

        val SP_STATUS
            get() = TokenCondition("status")

        val SP2_CONTENTTYPE
            get() = StringCondition("contentType")

        val SP2_CONTENT
            get() = TokenCondition("content")

        val SP2_NAME
            get() = StringCondition("name")

        val SP2_TEMPLATECATEGORY
            get() = TokenCondition("templateCategory")

        val SP2_TEMPLATESUBCATEGORY
            get() = StringCondition("templateSubcategory")

        val SP2_TEMPLATESUBJECT
            get() = StringCondition("templateSubject")

        val SP2_PERIOD
            get() = TokenCondition("period")

        val SP2_TEMPLATEFIELD
            get() = TokenCondition("templateField")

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

        // In FHIR include syntax, "Basic:organization" asks the server to return the referenced
        // organizations alongside the matching templates.
        val INCLUDE_ORGANIZATION get() = SearchInclude("Basic:organization")
    }
}
