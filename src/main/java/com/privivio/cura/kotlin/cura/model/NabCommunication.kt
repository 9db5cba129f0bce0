/*
 * Defines a serializable FHIR Communication entity for the NabCommunication profile, holding a
 * required send time, an optional link to a GenericCommunicationRequest, a status and a status
 * reason. The companion object supplies the profile identifiers required by EntityCompanion. It
 * also builds search conditions and an include for queries against Communication resources. Each
 * instance exposes a typed reference built from its id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraTimestamp

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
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
data class NabCommunication(
    override var id: Id = Id.create(fhirName),
    var sent: LocalDateTime,
    var requestDetail: com.privivio.cura.kotlin.dataservice.coredataservice.Reference<GenericCommunicationRequest>? = null,
    var status: CommunicationStatusEnum? = null,
    var statusReason: CodeableConcept? = null,


    override var meta: MetaInformation? = null,
) : CuraEntity {
    /**
     * Both timestamp overrides delegate to the CuraEntity default implementations.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp? get() = super.clientCreateOrServerCreateTimestamp
    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp? get() = super.clientUpdateOrServerUpdatedTimestamp

    /**
     * Rebuilt from the current id on each access, so reassigning id changes every reference
     * obtained afterwards.
     */
    val reference: Reference<NabCommunication>
        get() = Reference(this.id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/NabCommunication"
        override val fhirName = "Communication"
        override val fhirId = "NabCommunication"
        // Each getter constructs a new condition or include on every access, so no instance is
        // shared between callers.
        val INCLUDE_REQUESTDETAIL get() = SearchInclude("Communication:requestDetail")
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
    }
}
