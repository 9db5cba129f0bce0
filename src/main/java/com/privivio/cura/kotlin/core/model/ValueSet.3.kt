package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so input without id or version still decodes into a ValueSet.
 */
@Serializable
data class ValueSet(

    /** Unique id for the element within a resource (for internal references). */
    override var id: Id? = null,

    override var version: String? = null,
) : CoreEntity {

    /**
     * Companion object for the [ValueSet] class.
     *
     * This object shall be used for operations that are performed at the class level rather than
     * on individual instances. Implemented as part of the [EntityCompanion] for id creation and
     * FHIR metadata purposes.
     */
    companion object : EntityCompanion {
        /**
         * Both createId overloads only pass through to the EntityCompanion defaults, so ValueSet
         * ids are built exactly as those defaults build them.
         */
        override fun createId(value: String): Id =
            super.createId(value)

        override fun createId(id: String, source: String): Id =
            super.createId(id, source)

        override val fhirProfile: String = "http://hl7.org/fhir/us/core/StructureDefinition/us-core-valueset"
        override val fhirName: String = "USCoreValueSet"
        /**
         * Equals the last path segment of fhirProfile, so change both together to keep the id and
         * the canonical URL in step.
         */
        override val fhirId: String = "us-core-valueset"
    }


    /** A code system included or excluded in the value set or an imported value set. */
    @Serializable
    data class CodeSystem (
        /**
         * Unique id for the element within a resource (for internal fragment references). This
         * may be any string value that does not contain spaces.
         */
        override var id: String? = null,

        var concept:  List<CodeSystemConcept>,

        /** An absolute URI that is used to identify the code system. */
        var system: Uri,


        /**
         * If code comparison is case-sensitive when codes within this system are compared
         * to each other.
         */
        var caseSensitive: Boolean? = null,

        /** The version of the code system that the codes are selected from. */
        var version: String? = null,
    ) : BasicElement

} /* ValueSet */
