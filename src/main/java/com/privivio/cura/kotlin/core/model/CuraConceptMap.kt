/*
 * Models a concept map entity that relates codes from a source value set to codes in a target
 * value set, and is serializable with kotlinx.serialization. The companion supplies the entity's
 * names and profile through EntityCompanion, and also exposes the search parameters and include
 * targets used to build queries. Each mapped code is an Element holding zero or more ElementTarget
 * entries, and each of those carries a required equivalence. The id defaults to one created from
 * the companion's fhirName, so a new instance gets an id without the caller passing one.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.UriCondition
import com.privivio.cura.kotlin.valuesets.dstu2.ConceptMapEquivalenceEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ConformanceResourceStatusEnum
import kotlinx.serialization.Serializable

/**
 * source, status, target and url have no defaults, so every construction and every deserialized
 * payload must supply them, while the nullable fields may be left out.
 */
@Serializable
data class CuraConceptMap(
    override var id: Id = Id.create(fhirName),
    var source: Reference<CuraValueSet>,
    var status: ConformanceResourceStatusEnum,
    var target: Reference<CuraValueSet>,
    var url: Uri,
    var description: String? = null,
    var editable: Boolean? = null,
    var element: List<Element>? = null,
    var name: String? = null,
    override var meta: MetaInformation? = null,
) : CoreEntity {
    /**
     * Every search constant is a getter rather than a stored value, so each read builds a new
     * condition object and no instance is shared between callers.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraConceptMap"

        override val fhirName: String = "ConceptMap"

        override val fhirId: String = "CuraConceptMap"

        /** A URI that identifies the concept map */
        val SP_URL: UriCondition get() = UriCondition("url")
        /**
         * The string given to each condition is the parameter name it searches by, so changing the
         * text changes what a query matches rather than just renaming the Kotlin property.
         */
        val SP2_EDITABLE: BooleanCondition get() = BooleanCondition("editable")
        val SP2_NAME: StringCondition get() = StringCondition("name")
        val SP2_STATUS: TokenCondition get() = TokenCondition("status")
        val SP2_DESCRIPTION: StringCondition get() = StringCondition("description")
        val SP2_SOURCE: ReferenceCondition get() = ReferenceCondition("source")
        val SP2_TARGET: ReferenceCondition get() = ReferenceCondition("target")
        val SP2_ELEMENT: TokenCondition get() = TokenCondition("element")
        val SP2_IDENTIFIER: TokenCondition get() = TokenCondition("identifier")
        val SP2_VERSION: StringCondition get() = StringCondition("version")
        val SP2_EXPERIMENTAL: BooleanCondition get() = BooleanCondition("experimental")
        val SP2_PUBLISHER: StringCondition get() = StringCondition("publisher")
        val SP2_CONTACT: TokenCondition get() = TokenCondition("contact")
        val SP2_DATE: DateTimeCondition get() = DateTimeCondition("date")
        val SP2_USECONTEXT: StringCondition get() = StringCondition("useContext")
        val SP2_REQUIREMENTS: StringCondition get() = StringCondition("requirements")
        val SP2_COPYRIGHT: StringCondition get() = StringCondition("copyright")
        /**
         * Each include string is the resource name, a colon and a reference field, matching the
         * source and target properties of this class.
         */
        val INCLUDE_SOURCE: SearchInclude get() = SearchInclude("ConceptMap:source")
        val INCLUDE_TARGET: SearchInclude get() = SearchInclude("ConceptMap:target")
    }

    /**
     * Both timestamp overrides only return the CoreEntity default implementation, so this class
     * adds no timestamp logic of its own.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp

    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp

    /**
     * The reference is built fresh from the current id on each read, so reassigning id changes
     * every reference obtained afterwards.
     */
    val reference: Reference<CuraConceptMap>
        get() = Reference(id)

    /**
     * code and codeSystem together name one source concept, and the target list may be null or
     * empty as well as populated.
     */
    @Serializable
    data class Element(
        override var id: String? = null,
        /** Identifies element being mapped */
        var code: String? = null,
        var codeSystem: Uri? = null,
        /** Concept in target system for element */
        var target: List<ElementTarget>? = null,
    ) : BasicElement

    /**
     * equivalence has no default and is not nullable, so constructing or deserializing a target
     * without it fails.
     */
    @Serializable
    data class ElementTarget(
        override var id: String? = null,
        var equivalence: ConceptMapEquivalenceEnum,
        /** Code that identifies the target element */
        var code: String? = null,
        var codeSystem: Uri? = null,
    ) : BasicElement
}
