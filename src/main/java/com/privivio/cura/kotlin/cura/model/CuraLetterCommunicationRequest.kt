package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.PatientAware
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.CommunicationRequestDestinationValueSet
import com.privivio.cura.kotlin.valuesets.CommunicationRequestResponseTypeValueSet
import com.privivio.cura.kotlin.valuesets.Doc2MailDistributionChannel
import com.privivio.cura.kotlin.valuesets.Doc2MailMailPriority
import com.privivio.cura.kotlin.valuesets.LetterTemplateCategoryValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Request to generate a document.
 */
@Serializable

data class CuraLetterCommunicationRequest(
    override var id: Id = Id.create(fhirName),

    /**
     * The category of the template
     */
    var templateCategory: LetterTemplateCategoryValueSet,

    /**
     * Whether a return address is added to the letter
     */
    var addReturnAddress: Boolean? = null,

    /**
     * Optional category
     */
    var category: CodeableConcept? = null,

    /**
     * The destination of this communication request
     */
    var destination: CommunicationRequestDestinationValueSet? = null,

    /**
     * The distribution channel
     */
    var distributionChannel: Doc2MailDistributionChannel? = null,

    /**
     * The document payload of the communication request
     */
    var documentPayload: Attachment? = null,

    /**
     * Type of document to generate
     */
    var documentType: String? = null,

    /**
     * Identifiers of the communication request
     */
    var identifier: List<Identifier>? = null,

    /**
     * File attachments to be sent with the letter.
     */
    var letterAttachment: List<Attachment>? = null,
    /**Optional letter context resource references*/
    var letterContext: List<Reference<out Entity>>? = null,

    /**
     * Context used when generating the letter
     */
    var letterGenerationContext: LetterGenerationContext? = null,

    /**
     * Reference to the letter template (if used)
     */
    var letterTemplate: Reference<CuraLetterTemplateBasic>? = null,

    /**
     * Name of the letter template
     */
    var letterTemplateName: String? = null,

    /**
     * An enum to provide the mail priority
     */
    var mailPriority: Doc2MailMailPriority? = null,

    /**
     * Preferred communication media
     */
    var medium: List<CodeableConcept>? = null,

    /**
     * Content of the communication
     */
    var payload: List<Payload>? = null,

    /**
     * Why the communication request is being made
     */
    var reason: List<CodeableConcept>? = null,

    /**
     * The receiver(s) of the request.
     */
    var recipient: List<Reference<out Entity>>? = null,

    /**
     * The record access the request is made under
     */
    var recordAccess: Reference<RecordAccess>? = null,

    /**
     * Values for the replacement fields of the letter template
     */
    var replacementField: List<ReplacementField>? = null,

    /**
     * The time when the request was made.
     */
    var requestedOn: LocalDateTime? = null,

    /**
     * The requestor of this communicationRequest
     */
    var requester: Reference<CuraPractitioner>? = null,

    /**
     * The address to send the response to
     */
    var responseAddress: String? = null,

    /**
     * The subject of the response
     */
    var responseSubject: String? = null,

    /**
     * The type of the response
     */
    var responseType: CommunicationRequestResponseTypeValueSet? = null,

    /**
     * The preferred perform period of the Entity
     */
    var scheduledPeriod: Period? = null,

    /**
     * The preferred perform time of the Entity
     */
    var scheduledDateTime: LocalDateTime? = null,

    /**
     * The sender of the communication
     */
    var sender: Reference<out Entity>? = null,

    /**
     * The status of the request
     */
    var status: CommunicationRequestStatusEnum? = null,

    /**
     * Details about the status
     */
    var statusDetails: String? = null,

    /**
     * The citizen the request is about
     */
    var subject: Reference<CuraCitizen>? = null,

    /**
     * The title of the subject
     */
    var subjectTitle: String? = null,

    /**
     * Id of the template
     */
    var templateId: String? = null,

    /**
     * Topic ID
     */
    var topicID: String? = null,

    /**
     * Unfinished state of the request
     */
    var unfinished: Unfinished? = null,

    /**
     * The receiving organization unit
     */
    var unitReceiver: Reference<CuraOrganization>? = null,

    /**
     * The unit from which this request originates
     */
    var unitSender: String? = null,

    /**
     * MetaInformation
     */
    override var meta: MetaInformation? = null,
) : PatientAware, CuraEntity {
    // The reference is built from the current id. If id is reassigned later, references created
    // before that keep pointing at the old id.
    fun getReference(): Reference<CuraLetterCommunicationRequest> = Reference(id)
    // Returns null when subject is unset or has no id. This is how the request reports having no
    // citizen attached.
    override fun getPatientIdReference(): IdReference? = this.subject?.id?.idReference

    // A null id clears subject rather than keeping the old reference. A non-null id replaces
    // subject with a new Reference, so any other data held in the previous reference is dropped.
    override fun setPatientIdReference(id: Id?) {
        this.subject = id?.let { Reference(it) }
    }

    // Only forwards to the inherited default, so behaviour stays the same as the supertype's.
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp? get() = super.clientCreateOrServerCreateTimestamp
    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp? get() = super.clientUpdateOrServerUpdatedTimestamp


    /**
     * Payload - Content of the communication.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        /**
         * The content as an attachment
         */
        var content: Attachment
    ) : BasicElement

    companion object : EntityCompanion {
        /**
         * fhirName is used by the default value of id in the constructor, so changing it changes
         * the ids of newly created requests. It also has to match the resource prefix used in
         * every SearchInclude below.
         */
        override val fhirName: String = "CommunicationRequest"
        override val fhirId: String = "CuraLetterCommunicationRequest"
        /**
         * Profile URL that identifies this resource type. Stored data and queries may depend on
         * it, so it cannot be changed freely.
         */
        override val fhirProfile: String = "http://curafhir.dk/p/CuraLetterCommunicationRequest"

        /**
         * Forwards to the EntityCompanion default.
         */
        override fun createId(s: String): Id = super.createId(s)
        override fun createId(s: String, t: String): Id = super.createId(s, t)

        // Search parameters; each access creates a new condition
        val SP_STATUS get() = TokenCondition("status")
        /**
         * Filters on when the request was made, which is stored as a LocalDateTime without a time
         * zone.
         */
        val SP_REQUESTEDON get() = DateTimeCondition("requestedOn")
        val SP_RECIPIENT get() = ReferenceCondition("recipient")
        val SP_SUBJECT get() = ReferenceCondition("subject")
        val SP_RECORDACCESS get() = ReferenceCondition("recordAccess")
        val SP_LETTERCONTEXT get() = ReferenceCondition("letterContext")

        /**
         * The SP2_ conditions name elements of this profile. Each string has to match the
         * element's name exactly, including case, as in topicID.
         */
        val SP2_DOCUMENTPAYLOAD get() = TokenCondition("documentPayload")
        val SP2_TEMPLATEID get() = StringCondition("templateId")
        val SP2_TEMPLATECATEGORY get() = TokenCondition("templateCategory")
        val SP2_REPLACEMENTFIELD get() = TokenCondition("replacementField")
        val SP2_SUBJECTTITLE get() = StringCondition("subjectTitle")
        val SP2_TOPICID get() = StringCondition("topicID")
        val SP2_STATUSDETAILS get() = StringCondition("statusDetails")
        val SP2_UNFINISHED get() = TokenCondition("unfinished")
        val SP2_DESTINATION get() = TokenCondition("destination")
        val SP2_RESPONSETYPE get() = TokenCondition("responseType")
        val SP2_RESPONSEADDRESS get() = StringCondition("responseAddress")
        val SP2_RESPONSESUBJECT get() = StringCondition("responseSubject")
        val SP2_ADDRETURNADDRESS get() = BooleanCondition("addReturnAddress")
        val SP2_LETTERTEMPLATE get() = ReferenceCondition("letterTemplate")
        val SP2_LETTERTEMPLATENAME get() = StringCondition("letterTemplateName")
        /**
         * Uses the same parameter name as SP_LETTERCONTEXT, so both produce an identical
         * condition.
         */
        val SP2_LETTERCONTEXT get() = ReferenceCondition("letterContext")
        val SP2_UNITSENDER get() = StringCondition("unitSender")
        val SP2_MAILPRIORITY get() = TokenCondition("mailPriority")
        val SP2_DISTRIBUTIONCHANNEL get() = TokenCondition("distributionChannel")
        val SP2_DOCUMENTTYPE get() = StringCondition("documentType")
        val SP2_LETTERATTACHMENT get() = TokenCondition("letterAttachment")
        val SP2_UNITRECEIVER get() = ReferenceCondition("unitReceiver")
        val SP2_LETTERGENERATIONCONTEXT get() = TokenCondition("letterGenerationContext")
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        /**
         * The category property holds a CodeableConcept, but it is queried here with a
         * StringCondition.
         */
        val SP2_CATEGORY get() = StringCondition("category")
        val SP2_SENDER get() = ReferenceCondition("sender")
        /**
         * Uses the same parameter name as SP_RECIPIENT, so both produce an identical condition.
         */
        val SP2_RECIPIENT get() = ReferenceCondition("recipient")
        val SP2_PAYLOAD get() = TokenCondition("payload")
        val SP2_MEDIUM get() = StringCondition("medium")
        val SP2_REQUESTER get() = ReferenceCondition("requester")
        /**
         * The single name "scheduled" is used here, not scheduledDateTime or scheduledPeriod.
         */
        val SP2_SCHEDULED get() = DateTimeCondition("scheduled")
        val SP2_REASON get() = StringCondition("reason")
        /**
         * No property named encounter is declared on this class.
         */
        val SP2_ENCOUNTER get() = ReferenceCondition("encounter")
        /**
         * No property named priority is declared on this class. The mail priority is searched
         * through SP2_MAILPRIORITY.
         */
        val SP2_PRIORITY get() = StringCondition("priority")

        /**
         * Filters on the metadata field meta.lastUpdated, not on requestedOn. Use SP_REQUESTEDON
         * when filtering by the time the request was made.
         */
        val SP_LAST_UPDATED get() = DateTimeCondition("meta.lastUpdated")
        /**
         * The dotted path reaches the practitioner inside the nested unfinished element.
         * INCLUDE_UNFINISHED_PRACTITIONER uses the same path, so keep the two in step.
         */
        val SP_UNFINISHED_PRACTITIONER get() = ReferenceCondition("unfinished.practitioner")

        // Included elements
        val INCLUDE_SUBJECT get() = SearchInclude("CommunicationRequest:subject")
        /**
         * Every include string has the form "CommunicationRequest:<element>". The prefix has to
         * equal fhirName.
         */
        val INCLUDE_REQUESTER get() = SearchInclude("CommunicationRequest:requester")
        val INCLUDE_RECIPIENT get() = SearchInclude("CommunicationRequest:recipient")
        val INCLUDE_SENDER get() = SearchInclude("CommunicationRequest:sender")
        val INCLUDE_RECORDACCESS get() = SearchInclude("CommunicationRequest:recordAccess")
        val INCLUDE_UNITRECEIVER get() = SearchInclude("CommunicationRequest:unitReceiver")
        val INCLUDE_LETTERCONTEXT get() = SearchInclude("CommunicationRequest:letterContext")
        val INCLUDE_LETTERTEMPLATE get() = SearchInclude("CommunicationRequest:letterTemplate")
        /**
         * The dotted path matches SP_UNFINISHED_PRACTITIONER, so the included practitioner
         * corresponds to the search on that same field.
         */
        val INCLUDE_UNFINISHED_PRACTITIONER get() = SearchInclude("CommunicationRequest:unfinished.practitioner")
    }
}
