/*
 * Models a FHIR ValueSet resource as a serializable data class. Its nested classes hold the
 * resource's parts: an inline code system whose concepts nest recursively, a compose section of
 * include and exclude rules, and an expansion whose entries also nest. Every nested class
 * implements BasicElement and has an optional mutable id. Required properties have no default, so
 * kotlinx.serialization rejects input that lacks them, while optional ones default to null.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.ConformanceResourceStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.FilterOperatorEnum
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * status is the only constructor parameter without a default, so every ValueSet must name one. id
 * defaults to a fresh Id made from the companion's fhirName, and id and meta stay var because
 * CoreEntity declares them.
 */
@Serializable
data class ValueSet (override var id: Id = Id.create(ValueSet.fhirName),
                     val status : ConformanceResourceStatusEnum,
                     val codeSystem : CodeSystem? = null,
                     val compose : Compose? = null,
                     val contact: List<Contact>? = null,
                     val copyright: String? = null,
                     val date: LocalDateTime? = null,
                     val description: String? = null,
                     val expansion: Expansion? = null,
                     val experimental: Boolean? = null,
                     val extensible: Boolean? = null,
                     val identifier: com.privivio.cura.kotlin.basictypes.types.Identifier? = null,
                     val immutable: Boolean? = null,
                     val lockedDate: LocalDate? = null,
                     val name: String? = null,
                     val publisher: String? = null,
                     val requirements: String? = null,
                     val url: Uri? = null,
                     val useContext: List<CodeableConcept>? = null,
                     val version: String? = null,
                     override var meta: MetaInformation? = null) : CoreEntity {

    /**
     * Serves as the EntityCompanion for this type, and the default id above uses its fhirName.
     */
    companion object : EntityCompanion {
        override val fhirId = "ValueSet"
        override val fhirName: String = "ValueSet"
        override val fhirProfile = "http://curafhir.dk/p/ValueSet"
    }


    /**
     * These two getters only return CoreEntity's own implementations. Having no backing fields,
     * they are never serialized.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp

    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp

    /**
     * Wraps the id held at call time, so a later reassignment of id does not change a reference
     * already created.
     */
    fun getReference(): Reference<ValueSet> = Reference(id);

    /**
     * concept and system are required, though concept may be an empty list.
     */
    @Serializable
    data class CodeSystem (
        override var id: String? = null,
        val concept:  List<CodeSystemConcept>,
        val system: Uri,
        val caseSensitive: Boolean? = null,
        val version: String? = null,
    ) : BasicElement

    /**
     * A concept may hold child concepts in the same type, which forms a tree of any depth; only
     * code is required.
     */
    @Serializable
    data class CodeSystemConcept(
        override var id: String? = null,
        val code: String,
        val abstract: Boolean? = null,
        val concept: List<CodeSystemConcept>? = null,
        val definition: String? = null,
        val designation: List<CodeSystemConceptDesignation>? = null,
        val display: String? = null
    ) : BasicElement

    @Serializable
    public data class CodeSystemConceptDesignation (
        override var id:String? = null,
        val value:String,
        val language: String? = null,
        val use: Coding? = null) : BasicElement

    /**
     * Exclude rules reuse the ComposeInclude type, and all three lists may be null or empty.
     */
    @Serializable
    public data class Compose(
        override var id:String? = null,
        val exclude: List<ComposeInclude>? = null,
        val import: List<Uri>? = null,
        val include: List<ComposeInclude>? = null):BasicElement

    /**
     * system is required, while concept and filter are both optional and may appear together.
     */
    @Serializable
    data class ComposeInclude(
        override var id:String?= null,
        val system:Uri,
        val concept:List<ComposeIncludeConcept>?=null,
        val filter:List<ComposeIncludeFilter>?= null,
        val version:String?=null
    ):BasicElement

    @Serializable
    data class ComposeIncludeConcept(
        override var id: String? = null,
        val code: String,
        val designation: List<CodeSystemConceptDesignation>? = null,
        val display: String? = null
    ) : BasicElement

    /**
     * op, property and value are all required, and value is kept as a plain string whatever the
     * operator.
     */
    @Serializable
    data class ComposeIncludeFilter(
        override var id: String? = null,
        val op: FilterOperatorEnum,
        val property: String,
        val value: String
    ) : BasicElement

    /**
     * Unlike the other elements, name and telecom are var and may change after construction.
     */
    @Serializable
    data class Contact(override var id: String? = null, var name: String? = null, var telecom: List<CuraContactPoint>? = null) : BasicElement

    /**
     * Only identifier and timestamp are required. offset and total are unchecked Ints, so the
     * class accepts negative numbers.
     */
    @Serializable
    data class Expansion(
        override var id: String? = null,
        val identifier: Uri,
        val timestamp: LocalDateTime,
        val contains: List<ExpansionContains>? = null,
        val offset: Int? = null,
        val parameter: List<ExpansionParameter>? = null,
        val total: Int? = null
    ) : BasicElement

    // One entry of a value set expansion; entries may nest further entries.
    @Serializable
    data class ExpansionContains (
        override var id : String? = null,
        val `abstract` : Boolean? = null,
        val code : String? = null,
        val contains : List<ExpansionContains>? = null,
        val display : String? = null,
        val system : Uri? = null,
        val version: String? = null
    ) : BasicElement

    /**
     * Only name is required, and nothing in the class limits how many of the value fields are set
     * at once.
     */
    @Serializable
    data class ExpansionParameter(
        override var id: String? = null,
        val name: String,
        val valueBoolean: Boolean? = null,
        val valueCode: String? = null,
        val valueDecimal: Double? = null,
        val valueInteger: Int? =null,
        val valueString: String? = null,
        val valueUri: Uri? = null,
        ) : BasicElement {
    }


}
