/*
 * Letter is a serializable record of a letter to be produced for a citizen, stored under the FHIR
 * resource name CommunicationRequest with its own profile and id. Only citizenId and type must be
 * given, and every other field defaults to null. When no id is passed, one is made from the
 * companion's fhirName. The companion holds the resource's identity strings, id factories, and
 * search and include builders whose names are the field names written as strings, so callers use
 * them to query stored letters and pull in linked resources.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.depot.valuesets.AidLetterType
import com.privivio.cura.kotlin.depot.valuesets.DepotCommunicationRequestDestinationValueSet
import com.privivio.cura.kotlin.depot.valuesets.DepotDoc2MailDistributionChannel
import com.privivio.cura.kotlin.depot.valuesets.DepotDoc2MailMailPriority
import com.privivio.cura.kotlin.valuesets.CommunicationRequestResponseTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

// CommunicationRequest
@Serializable
data class Letter(override var id: Id = Id.create(fhirName),
                  var citizenId: Identifier,
                  var type: AidLetterType,
                  var context: List<Reference<out Entity>>? = null,
                  var destination: DepotCommunicationRequestDestinationValueSet? = null,
                  var distributionChannel: DepotDoc2MailDistributionChannel? = null,
                  var documentType: String? = null,
                  var letterContext: List<Reference<AidRequisition>>? = null,
                  var letterGenerationContext: LetterGenerationContext? = null,
                  var letterTemplate: Identifier? = null,
                  var letterTemplateName: String? = null,
                  var mailPriority: DepotDoc2MailMailPriority? = null,
                  var medium: List<CodeableConcept>? = null,
                  var reason: List<CodeableConcept>? = null,
                  var requestedOn: LocalDateTime? = null,
                  var responseAddress: String? = null,
                  var responseSubject: String? = null,
                  var responseType: CommunicationRequestResponseTypeValueSet? = null,
                  var status: CommunicationRequestStatusEnum? = null,
                  var subjectTitle: String? = null,
                  var unitSender: String? = null,
                  override var meta: MetaInformation? = null) : DepotEntity {
    /**
     * Returns the inherited implementation unchanged, so the value is whatever DepotEntity
     * derives, presumably from meta.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp

    /**
     * Like the create timestamp above, this just hands back the inherited result.
     */
    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp

    /**
     * The companion's fhirName is also read by the constructor's default id, so changing it
     * changes the ids of newly created letters.
     */
    companion object : EntityCompanion {
        /**
         * These three strings tie the class to its stored form: the profile URL, the resource type
         * name, and the entity id name.
         */
        override val fhirProfile: String = "http://curafhir.dk/p/Letter"
        override val fhirName: String = "CommunicationRequest"
        override val fhirId: String = "Letter"

        /**
         * Both createId overloads only forward to the EntityCompanion defaults.
         */
        override fun createId(value: String): Id = super.createId(value)

        override fun createId(system: String, value: String): Id = super.createId(system, value)

        /**
         * Each of these is a getter, not a stored value, so every access builds a new condition
         * object and nothing set on one search carries into the next. The quoted names must match
         * the field names, because renaming a property does not update the string.
         */
        val SP_STATUS get() = TokenCondition("status")
        val SP_REQUESTEDON get() = DateTimeCondition("requestedOn")

        /**
         * This group covers the class's own fields, and each condition kind follows the field's
         * type: for example, String fields such as documentType get a StringCondition, enum and
         * Identifier fields get a TokenCondition, and reference lists get a ReferenceCondition.
         */
        val SP2_TYPE get() = TokenCondition("type")
        val SP2_CONTEXT get() = ReferenceCondition("context")
        val SP2_DOCUMENTTYPE get() = StringCondition("documentType")
        val SP2_MAILPRIORITY get() = TokenCondition("mailPriority")
        val SP2_DISTRIBUTIONCHANNEL get() = TokenCondition("distributionChannel")
        val SP2_LETTERTEMPLATENAME get() = StringCondition("letterTemplateName")
        val SP2_LETTERCONTEXT get() = ReferenceCondition("letterContext")
        val SP2_UNITSENDER get() = StringCondition("unitSender")
        val SP2_SUBJECTTITLE get() = StringCondition("subjectTitle")
        val SP2_DESTINATION get() = TokenCondition("destination")
        val SP2_RESPONSETYPE get() = TokenCondition("responseType")
        val SP2_RESPONSEADDRESS get() = StringCondition("responseAddress")
        val SP2_RESPONSESUBJECT get() = StringCondition("responseSubject")
        val SP2_CITIZENID get() = TokenCondition("citizenId")
        val SP2_LETTERTEMPLATE get() = TokenCondition("letterTemplate")
        val SP2_LETTERGENERATIONCONTEXT get() = TokenCondition("letterGenerationContext")
        val SP2_MEDIUM get() = StringCondition("medium")
        val SP2_REASON get() = StringCondition("reason")

        /**
         * These parameter names, such as sender, recipient and scheduled, have no matching
         * property in Letter.
         */
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        val SP2_CATEGORY get() = StringCondition("category")
        val SP2_SENDER get() = ReferenceCondition("sender")
        val SP2_RECIPIENT get() = ReferenceCondition("recipient")
        val SP2_PAYLOAD get() = TokenCondition("payload")
        val SP2_REQUESTER get() = ReferenceCondition("requester")
        val SP2_ENCOUNTER get() = ReferenceCondition("encounter")
        val SP2_SCHEDULED get() = DateTimeCondition("scheduled")
        val SP2_SUBJECT get() = ReferenceCondition("subject")
        val SP2_PRIORITY get() = StringCondition("priority")

        /**
         * Include names are the resource type, then a colon, then a reference field: for example,
         * CommunicationRequest plus context gives CommunicationRequest:context.
         */
        val INCLUDE_CONTEXT get() = SearchInclude("CommunicationRequest:context")
        val INCLUDE_LETTERCONTEXT get() = SearchInclude("CommunicationRequest:letterContext")
    }

    /**
     * The reference is rebuilt from the current id on every access, so if id is reassigned, later
     * references point to the new id.
     */
    val reference: Reference<Letter> get() = Reference(id)
}
