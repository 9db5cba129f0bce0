/*
 * Models a Communication resource under the SmdbCommunication profile as a serializable data
 * class. Its fields hold when it was sent, the request it answers, and its status with a reason.
 * The companion supplies the resource's FHIR identity, the search conditions and the include used
 * to query it, and `reference` points back to it through its current `id`.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Only `sent` is required. The default `id` is built from the companion's `fhirName`,
 * "Communication", so a new instance gets an id tied to that resource type.
 */
@Serializable
data class SmdbCommunication(override var id: Id = Id.create(fhirName),
                             var sent: LocalDateTime,
                             var requestDetail: Reference<GenericCommunicationRequest>? = null,
                             var status: CommunicationStatusEnum? = null,
                             var statusReason: CodeableConcept? = null,
                             override var meta: MetaInformation? = null
                             ) : CuraEntity{

    /**
     * As the `EntityCompanion`, this object holds the type-level profile URL, resource name and
     * id, shared by every instance.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/SmdbCommunication"
        override val fhirName = "Communication"
        override val fhirId = "SmdbCommunication"

        // Search conditions are created anew on every access
        val SP_REQUESTDETAIL: ReferenceCondition get() = ReferenceCondition("requestDetail")
        /**
         * The string in each condition is the search parameter name. Requested detail, status
         * reason, status and sent match properties of this class. The others, from identifier to
         * subject, name fields this class does not store.
         */
        val SP2_STATUSREASON: TokenCondition get() = TokenCondition("statusReason")
        val SP2_STATUS: TokenCondition get() = TokenCondition("status")
        val SP2_SENT: DateTimeCondition get() = DateTimeCondition("sent")
        val SP2_IDENTIFIER: TokenCondition get() = TokenCondition("identifier")
        val SP2_CATEGORY: StringCondition get() = StringCondition("category")
        val SP2_SENDER: ReferenceCondition get() = ReferenceCondition("sender")
        val SP2_RECIPIENT: ReferenceCondition get() = ReferenceCondition("recipient")
        val SP2_PAYLOAD: TokenCondition get() = TokenCondition("payload")
        val SP2_MEDIUM: StringCondition get() = StringCondition("medium")
        val SP2_ENCOUNTER: ReferenceCondition get() = ReferenceCondition("encounter")
        val SP2_RECEIVED: DateTimeCondition get() = DateTimeCondition("received")
        val SP2_REASON: StringCondition get() = StringCondition("reason")
        val SP2_SUBJECT: ReferenceCondition get() = ReferenceCondition("subject")

        /**
         * The include string joins the resource name with the requestDetail parameter, in FHIR's
         * `Type:parameter` form, so a search can return the linked `GenericCommunicationRequest`
         * as well.
         */
        val INCLUDE_REQUESTDETAIL: SearchInclude get() = SearchInclude("Communication:requestDetail")
    }

    /**
     * Both timestamp overrides return `CuraEntity`'s own implementation, so their behaviour
     * matches the interface default.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super<CuraEntity>.clientCreateOrServerCreateTimestamp

    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super<CuraEntity>.clientUpdateOrServerUpdatedTimestamp

    /**
     * A new `Reference` is built from `id` on each read, so it always carries the id current at
     * that moment.
     */
    val reference: Reference<SmdbCommunication>
        get() = Reference(id)
}
