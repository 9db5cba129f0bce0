package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.dstu2.DocumentReferenceStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * Metadata about an external document
 *
 * Metadata about a document in an external repository.
 */

@Serializable
data class ExternalDocumentReference(
    override var id: Id = Id.create(fhirName),

    //Content 1..1
    var content: Content,

    /**
     * Context of the document
     *
     * The period the document is associated with.
     */
    var context: Context,
    /**
     * Date/time of creation
     *
     * When the document reference was created.
     */
    //DateTime 1..1
    var created: LocalDateTime,
    /**
     * Human-readable description
     *
     * Human-readable description of the source document.
     */
    //String 1..1
    var description: String,
    /**
     * When this document reference created
     *
     * When this document reference was created.
     */
    //Instant 1..1
    var indexed: Instant,
    /**
     * Master Version Specific Identifier
     */
    //Identifier 1..1
    var masterIdentifier: Identifier,
    /**
     * Repository unique identifier for external registry
     *
     * An Id which identifies the registered document in the external repository.
     */
    //String 1..1
    var repositoryUniqueId: String,
    /**
     * Status
     *
     * Document status.
     */
    var status: DocumentReferenceStatusEnum,
    /**
     * Kind of document
     */
    //CodeableConcept 1..1
    var type: CodeableConcept,
    /**
     * Home community ID for external document repository
     *
     * Id of the home community to which this external document id is associated.
     */
    //String 0..1
    var homeCommunityId: String? = null,
    //Meta 0..1
    override var meta:MetaInformation? = null,

    ) : CuraEntity {


    /**
     * A new Reference is built on every read from the current id, so reassigning id changes later
     * references but not ones already taken.
     */
    val reference: Reference<ExternalDocumentReference>
        get() {
            return Reference(id)
        }


    /**
     * Content wraps exactly one required attachment; its own id is optional and is separate from
     * the entity id.
     */
    @Serializable
    data class Content (
        //string 0..1
        override var id: String? = null,
        //Attachment 1..1
        var attachment: Attachment,


    ): BasicElement

    /**
     * Context carries only the required period the document is associated with.
     */
    @Serializable
    data class Context (
        //string 0..1
        override var id: String? = null,
        //Period 1..1
        var period: Period,
    ): BasicElement




    /**
     * Companion metadata shared by all instances, used by the data service to map this entity to
     * its FHIR name, profile and id.
     */
    companion object : EntityCompanion {
        /**
         * The resource type is the generic FHIR DocumentReference; the profile URL and fhirId
         * below are what distinguish this external variant. The default id is created from this
         * name.
         */
        override val fhirName = "DocumentReference"
        override val fhirProfile = "http://curafhir.dk/p/ExternalDocumentReference"
        override val fhirId = "ExternalDocumentReference"

        val INCLUDE_CONTEXT_ASSIGNER: SearchInclude
            get() {
                // The include string is built from fhirName, so it reads
                // "DocumentReference:context.assigner", naming the FHIR resource type rather than
                // the profile id.
                return SearchInclude("${fhirName}:context.assigner")
            }
    }



}
