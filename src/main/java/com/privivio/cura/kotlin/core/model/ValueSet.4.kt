package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
 * Equality and hashCode cover every constructor property, and all of them are mutable vars, so
 * changing one while the instance sits in a hash-based set or map leaves it under the wrong hash.
 */
@Serializable
data class ValueSet(
   /**
    * The logical id of the resource. The resources use UUIDs for resource ids and often there will be additional business specific IDs.
    */
   override var id: Id?=null,

   /**
    * The meta of the resource. This contains meta data such as last updated, location and profile.
    */
   override var meta: Meta?=null,

   /**
    * The status of the value set
    */
   var status: PublicationStatus? = null,

   /**
    * Note that this is not terminology specific. The same code system definition can be used with multiple value sets.
    */
   var compose: Compose? = null,

   /**
    * Indicates whether or not this is intended to be used with an extensible binding
    */
   var extensible: Boolean? = null,

   /**
    * Name for this value set (computer friendly)
    */
   var name: String? = null,

   /**
    * A set of terms from external code systems that are not contained in this code system.
    * Note that this can be an approximation - by language, etc. but the set of codes may change over time.
    *
    * Technically, the set of precomposed codes may be subjectively determined and/or may change over time.
    */
   var precomposedCodes: List<CodeSystem.CodeSystemConcept>? = null,
) : CoreEntity {
   /**
    * Delegates with id set to null so every property starts from its default, then assigns id and
    * name; status, compose and the rest stay null.
    */
   constructor(id:Id, name:String):this(null) {
      this.id=id
      this.name=name;
   }


   companion object : EntityCompanion {
      override val fhirProfile: String
         get() = Companion.fhirProfile
      override val fhirName: String
         get() = Companion.fhirName
      override val fhirId: String
         get() = Companion.fhirId
   }


   /**
    * Not the type held by precomposedCodes, which uses CodeSystem.CodeSystemConcept. Code has no
    * default, so decoding input without it fails. Concept nests this type, forming a tree.
    */
   @Serializable
   data class CodeSystemConcept(
      override var id: String? = null,

      /**
       * The contents of this property would be defined by an external specification.
       */
      var code: String,

      /**
       * Indicates whether or not the concept is intended to be used in a transactional context.
       */
      var abstract: Boolean? = null,

      /**
       * Sub concepts (children) supported by this concept
       */
      var concept: List<CodeSystemConcept>? = null,

      /**
       * A description that defines a particular scope, boundary, etc. for appropriate use of the CodeSystemConcept
       */
      var definition: String? = null,

      /**
       * Additional representations in other languages - or for different use cases
       */
      var designation: List<CodeSystemConceptDesignation>? = null,

      /**
       * A human readable string that is the recommended default way to present this value set concept to a user.
       */
      var display: String? = null
   ) : BasicElement

}
