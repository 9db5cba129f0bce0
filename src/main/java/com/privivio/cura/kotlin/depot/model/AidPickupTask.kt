/*
 * AidPickupTask is a serializable depot entity stored under the resource name "Basic" and marked
 * by a fixed code. It records the pickup of an ordered aid: the responsible organization, the
 * status, and whether the aid needs replacement. Optional links point to a receipt, a worksheet
 * and a replacement aid. The companion supplies the names used to create ids, plus search
 * conditions and includes keyed by parameter name. The reference property turns the current id
 * into a typed link.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraTimestamp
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
 * The default id is created from the companion's fhirName, so a task built without an id gets one
 * for the "Basic" type. The default code has a single coding whose code equals fhirId, and its
 * system is the prefix of fhirProfile.
 */
@Serializable
data class AidPickupTask(
    override var id: Id = Id.create(fhirName),

    val code: CodeableConcept = CodeableConcept(
        null,
        coding = listOf(Coding(
            null,
            code = "AidPickupTask",
            system = Uri("http://curafhir.dk/p"),
        ))
    ),

    var orderedItem: Reference<AidEntity>,

    var requiresReplacement: Boolean,

    var responsibleOrganization: Reference<CuraOrganization>,

    var status: AidRequisitionTaskStatus,

    var aidReceipt: Reference<AidReceipt>? = null,

    var basedOn: Identifier? = null,

    var comment: String? = null,

    var replacementAid: Reference<AidEntity>? = null,

    var worksheet: Reference<AidWorksheet>? = null,

    override var meta: MetaInformation? = null,

    ) : DepotEntity {

    /**
     * This getter and the next one only return the DepotEntity default and add no behaviour of
     * their own.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp

    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp

    /**
     * Both createId overloads pass their arguments straight to the EntityCompanion defaults
     * unchanged.
     */
    companion object: EntityCompanion {
        override fun createId(value: String): Id = super.createId(value)

        override fun createId(id: String, version: String): Id = super.createId(
            id,
            version
        )

        override val fhirProfile = "http://curafhir.dk/p/AidPickupTask"
        /**
         * The include paths below use "Basic:" as their prefix, matching this name.
         */
        override val fhirName = "Basic"
        override val fhirId = "AidPickupTask"

        /**
         * Each condition is a getter, so every access builds a new condition object for the named
         * parameter. The names follow the field names of the class, except code, identifier,
         * subject, author and created, which have no matching field here.
         */
        val SP_ORDEREDITEM: ReferenceCondition
            get() = ReferenceCondition("orderedItem")
        val SP_REQUIRESREPLACEMENT: BooleanCondition
            get() = BooleanCondition("requiresReplacement")
        val SP_REPLACEMENTAID: ReferenceCondition
            get() = ReferenceCondition("replacementAid")
        val SP2_STATUS: TokenCondition
            get() = TokenCondition("status")
        val SP2_RESPONSIBLEORGANIZATION: ReferenceCondition
            get() = ReferenceCondition("responsibleOrganization")
        val SP2_BASEDON: TokenCondition
            get() = TokenCondition("basedOn")
        val SP2_COMMENT: StringCondition
            get() = StringCondition("comment")
        val SP2_WORKSHEET: ReferenceCondition
            get() = ReferenceCondition("worksheet")
        val SP2_AIDRECEIPT: ReferenceCondition
            get() = ReferenceCondition("aidReceipt")
        val SP2_CODE: StringCondition
            get() = StringCondition("code")
        val SP2_IDENTIFIER: TokenCondition
            get() = TokenCondition("identifier")
        val SP2_SUBJECT: ReferenceCondition
            get() = ReferenceCondition("subject")
        val SP2_AUTHOR: ReferenceCondition
            get() = ReferenceCondition("author")
        val SP2_CREATED: DateTimeCondition
            get() = DateTimeCondition("created")
        /**
         * Each include value is built anew on every access as "Basic:" followed by a reference
         * field name, and names one of the five reference-typed fields.
         */
        val INCLUDE_RESPONSIBLEORGANIZATION
            get() = SearchInclude("Basic:responsibleOrganization")
        val INCLUDE_ORDEREDITEM
            get() = SearchInclude("Basic:orderedItem")
        val INCLUDE_REPLACEMENTAID
            get() = SearchInclude("Basic:replacementAid")
        val INCLUDE_WORKSHEET
            get() = SearchInclude("Basic:worksheet")
        val INCLUDE_AIDRECEIPT
            get() = SearchInclude("Basic:aidReceipt")
    }

    /**
     * The reference is rebuilt from id on every read, so it follows any reassignment of the
     * mutable id.
     */
    val reference: Reference<AidPickupTask>
        get() = Reference(this.id)
}
