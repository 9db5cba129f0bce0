/*
 * Models a depot repair task for an aid as a serializable data class and lets queries find such
 * tasks through search parameters and includes declared in its companion. Required fields name the
 * ordered aid, the responsible organization, the status and three yes/no flags; the remaining
 * fields are optional and default to null. The companion's names also feed the constructor
 * defaults, so they must stay consistent with stored data.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraAttachment
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.depot.valuesets.AidRequisitionTaskStatus
import kotlinx.serialization.Serializable

/**
 * Constructing without id or code fills both from the companion: id is created from the resource
 * name, and code is a single coding whose code value is the task identifier.
 */
@Serializable
data class AidRepairTask(
    override var id: Id = Id.create(fhirName),
    val code: CodeableConcept = CodeableConcept(coding = listOf(Coding(system = Uri(value = "http://curafhir.dk/p"),code = fhirId))),
    var orderedItem:Reference<AidEntity>,
    var requiresAdjustment:Boolean,
    var requiresReplacement:Boolean,
    var responsibleOrganization: Reference<CuraOrganization>,
    var returnOriginalAid: Boolean,
    var status: AidRequisitionTaskStatus,
    var adjustmentDescription: String? = null,
    var attachment: List<CuraAttachment>? = null,
    var basedOn: Identifier? = null,
    var comment: String? = null,
    var reason: String? = null,
    var replacementAid: Reference<AidEntity>? = null,
    var worksheet: Reference<AidWorksheet>? = null,
    override var meta: MetaInformation? = null,


) : DepotEntity {

    /**
     * The three names tie this entity to its storage form: records are kept as the generic
     * resource named by fhirName and are told apart by a code whose value is fhirId.
     */
    companion object : EntityCompanion {

        override val fhirProfile: String = "http://curafhir.dk/p/AidRepairTask"
        override val fhirName: String = "Basic"
        override val fhirId: String = "AidRepairTask"

        /**
         * Each getter has no initializer and so no backing field, which means every access builds
         * a fresh condition object; the string passed in is the search parameter name.
         */
        val SP_ORDEREDITEM get() = ReferenceCondition("orderedItem")
        val SP_REPLACEMENTAID get() = ReferenceCondition("replacementAid")
        val SP2_STATUS get() = TokenCondition("status")
        val SP2_RESPONSIBLEORGANIZATION get() = ReferenceCondition("responsibleOrganization")
        val SP2_COMMENT get() = StringCondition("comment")
        val SP2_REASON get() = StringCondition("reason")
        val SP2_BASEDON get() = TokenCondition("basedOn")
        val SP2_ATTACHMENT get() = TokenCondition("attachment")
        val SP2_REQUIRESREPLACEMENT get() = BooleanCondition("requiresReplacement")
        val SP2_REQUIRESADJUSTMENT get() = BooleanCondition("requiresAdjustment")
        val SP2_ADJUSTMENTDESCRIPTION get() = StringCondition("adjustmentDescription")
        val SP2_WORKSHEET get() = ReferenceCondition("worksheet")
        val SP2_RETURNORIGINALAID get() = BooleanCondition("returnOriginalAid")
        val SP2_CODE get() = StringCondition("code")
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        val SP2_SUBJECT get() = ReferenceCondition("subject")
        val SP2_AUTHOR get() = ReferenceCondition("author")
        val SP2_CREATED get() = DateTimeCondition("created")
        /**
         * Each include name joins the resource name with a reference field, so these strings must
         * change together with fhirName.
         */
        val INCLUDE_RESPONSIBLEORGANIZATION get() = SearchInclude("Basic:responsibleOrganization")
        val INCLUDE_ORDEREDITEM get() = SearchInclude("Basic:orderedItem")
        val INCLUDE_REPLACEMENTAID get() = SearchInclude("Basic:replacementAid")
        val INCLUDE_WORKSHEET get() = SearchInclude("Basic:worksheet")

    }

    /**
     * Computed on each read, so it follows the current id even after id is reassigned.
     */
    val reference get() = Reference<AidRepairTask>(id)


}
