package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.dstu2.FilterOperatorEnum
import kotlinx.serialization.Serializable

/**
 * Callers must always pass name and every underscore-prefixed Element field, because none of them
 * has a default. The Element fields may be given as null, but name must not be null.
 */
@Serializable
data class ValueSet(
    override var id: Id? = null,
    override var implicitRules: Uri? = null,
    override var language: Code<*>? = null,
    override var text: List<Narrative>? = null,
    override var contained: List<Resource<*>>? = null,
    override var extension: List<Extension>? = null,
    override var modifierExtension: List<Extension>? = null,
    override var _this: String?,
    override var identifier: List<Identifier>? = null,
    override var version: String? = null,
    override var name: String,
    var experimental: Boolean? = null,
    override var _experimental: Element?,
    var publisher: String? = null,
    override var _publisher: Element?,
    open var contact: List<ValueSetContactElement>? = null,
    override var date: String? = null,
    override var _date: Element?,
    override var lockedDate: String? = null,
    override var _lockedDate: Element?,
    override var description: String? = null,
    override var _description: Element?,
    open var useContext: List<CodeableConcept>? = null,
    open var jurisdiction: List<CodeableConcept>? = null,
    override var copyright: String? = null,
    override var _copyright: Element?,
    open var compose: ValueSetComposeElement? = null,
    open var expansion: ValueSetExpansionElement? = null
) : CoreEntity {

    /**
     * code is the only required field. Omitted id, designation and display stay null.
     */
    @Serializable
    data class ComposeIncludeConcept(
        override var id: String? = null,
        open var code: String,
        open var designation: List<CodeSystemConceptDesignation>? = null,
        open var display: String? = null
    ) : BasicElement
    /**
     * op, property and value have no defaults and are non-null, so a filter cannot be built
     * without all three. op is limited to the FilterOperatorEnum values.
     */
    @Serializable
    data class ComposeIncludeFilter(
        override var id: String? = null,
        open var op: FilterOperatorEnum,
        open var property: String,
        open var value: String
    ) : BasicElement

    companion object : EntityCompanion {
        /**
         * Both createId overloads only forward to the EntityCompanion defaults.
         */
        override fun createId(id: String): Id = super.createId(id)
        override fun createId(system: String, value: String): Id = super.createId(system, value)
        override val fhirProfile: String = ValueSet.fhirProfile
        override val fhirName: String = ValueSet.fhirName
        override val fhirId: String = ValueSet.fhirId

    }
}
