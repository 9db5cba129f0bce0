/*
 * Models one outbound digital post message linked to a generic communication request, with its
 * send time, status and an optional status reason, as a serializable CuraEntity. The companion
 * object supplies the FHIR resource name, profile and id, plus typed search conditions and an
 * include for building queries. The default id is created from the companion's fhirName, and
 * getReference wraps whatever id the instance holds at the time of the call.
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

@Serializable
data class DigitalPostOutboundCommunication(
    override var id: Id = Id.create(fhirName),
    var requestDetail: Reference<GenericCommunicationRequest>,
    var sent: LocalDateTime,
    var status: CommunicationStatusEnum,
    var statusReason: CodeableConcept? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Hands back the CuraEntity default implementation unchanged.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp

    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp

    /**
     * fhirName is shared with the constructor default, so every new instance gets an id created
     * for the "Communication" resource type.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/DigitalPostOutboundCommunication"
        override val fhirName = "Communication"
        override val fhirId = "DigitalPostOutboundCommunication"

        /**
         * Each getter builds a new condition object on every access, so one caller's condition is
         * not shared with another query.
         */
        val SP_REQUESTDETAIL get() = ReferenceCondition("requestDetail")
        val SP2_STATUSREASON get() = TokenCondition("statusReason")
        val SP2_STATUS get() = TokenCondition("status")
        val SP2_SENT get() = DateTimeCondition("sent")
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        val SP2_CATEGORY get() = StringCondition("category")
        val SP2_SENDER get() = ReferenceCondition("sender")
        val SP2_RECIPIENT get() = ReferenceCondition("recipient")
        val SP2_PAYLOAD get() = TokenCondition("payload")
        val SP2_MEDIUM get() = StringCondition("medium")
        val SP2_ENCOUNTER get() = ReferenceCondition("encounter")
        val SP2_RECEIVED get() = DateTimeCondition("received")
        val SP2_REASON get() = StringCondition("reason")
        val SP2_SUBJECT get() = ReferenceCondition("subject")

        /**
         * The include path is keyed on the resource name "Communication", not on fhirId.
         */
        val INCLUDE_REQUESTDETAIL get() = SearchInclude("Communication:requestDetail")
    }
    /**
     * Uses the id held when called, so call this after any reassignment of id.
     */
    fun getReference() : Reference<DigitalPostOutboundCommunication> {
        return Reference(id)
    }
}
