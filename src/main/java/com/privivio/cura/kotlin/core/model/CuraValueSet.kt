package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.UriCondition
import com.privivio.cura.kotlin.valuesets.dstu2.ConformanceResourceStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.FilterOperatorEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Serializable data class, so equals, hashCode and copy cover only the constructor properties. The
 * separate hashCode property is a plain String field and does not replace the generated hashCode()
 * function.
 */
@kotlinx.serialization.Serializable
data class CuraValueSet(

    override var id: Id = Id.create(fhirName), // [0..1] Logical id of this artifact

    // (valueSet_status:  ) The current status of the value set
    var status: ConformanceResourceStatusEnum /*_attr_ */,

    // (valueSet_url: CURA) Logical URI to reference this value set
    var url: Uri /* uri */,

    var codeSystem: CodeSystem? = null, /* [0..1] Explicitly define the Codesystem. */
    var compose: Compose? = null, /* [0..1] Used to include or exclude code sets/systems in a value set  */

    var description: String? = null, /* [0..1] Used to narratively describe the content of the value set.  */
    var editable: Boolean? = null, /* [0..1] If the content can be edited within the system  */
    var editableWithoutWarnings: Boolean? = null, /* [0..1] If the content can be edited within the system without generating warnings */
    var expansion: Expansion? = null, /* [0..1] When the value set is an expansion value set, defines how the value set is expanded.  */
    var hashCode: String? = null, /* [0..1] hashcode */

    var identifier: Identifier? = null, /* [0..1] Externally defined ID for value set */
    var name: String? = null, /* [0..1] Human-readable name for the value set */
    var productOwned: Boolean? = null, /* [0..1] If the content is part of the product and should remain unchanged  */
    override  var meta: MetaInformation? = null // [0..1] Metadata about the resource

) : CoreEntity {
    /**
     * Companion metadata ties this Kotlin type to the FHIR resource name and profile. The default
     * id is built from fhirName, so changing that value changes the id of every instance created
     * without an explicit id.
     */
    companion object: EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraValueSet"
        override val fhirName = "ValueSet"
        override val fhirId: String = "CuraValueSet"

        // Search Parameters
        val SP_URL get() = UriCondition("url")

        /**
         * Each search parameter is a getter, not a stored value, so every access returns a fresh
         * condition object. Callers can configure one without affecting others that use the same
         * parameter.
         */
        val SP2_HASHCODE get() = StringCondition("hashCode")
        val SP2_EDITABLE get() = BooleanCondition("editable")
        val SP2_EDITABLEWITHOUTWARNINGS get() = BooleanCondition("editableWithoutWarnings")
        val SP2_PRODUCTOWNED get() = BooleanCondition("productOwned")
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        val SP2_NAME get() = StringCondition("name")
        val SP2_STATUS get() = TokenCondition("status")
        val SP2_DESCRIPTION get() = StringCondition("description")
        /**
         * codeSystem, compose and expansion are nested structures but are searched as tokens by
         * name. The parameter string must match the property name the data service indexes.
         */
        val SP2_CODESYSTEM get() = TokenCondition("codeSystem")
        val SP2_COMPOSE get() = TokenCondition("compose")
        val SP2_EXPANSION get() = TokenCondition("expansion")
        val SP2_VERSION get() = StringCondition("version")

        /**
         * These parameters name fields such as version, publisher and date that are not properties
         * of this class. They are searchable by name only and have no matching field to read back
         * here.
         */
        val SP2_EXPERIMENTAL get() = BooleanCondition("experimental")
        val SP2_PUBLISHER get() = StringCondition("publisher")
        val SP2_CONTACT get() = TokenCondition("contact")
        val SP2_DATE get() = DateTimeCondition("date")
        val SP2_LOCKEDDATE get() = DateTimeCondition("lockedDate")
        val SP2_USECONTEXT get() = StringCondition("useContext")
        val SP2_IMMUTABLE get() = BooleanCondition("immutable")
        val SP2_REQUIREMENTS get() = StringCondition("requirements")
        val SP2_COPYRIGHT get() = StringCondition("copyright")
        val SP2_EXTENSIBLE get() = BooleanCondition("extensible")
        /**
         * A dotted path reaches into compose, then each include entry's system. It is the only
         * shown parameter that searches inside a nested list.
         */
        val SP_COMPOSE_INCLUDE_SYSTEM get() = UriCondition("compose.include.system")

    }

    /**
     * Builds a new Reference on every read, so it always points at the current id; reassigning id
     * changes what later references target.
     */
    val reference : Reference<CuraValueSet>
        get() = Reference<CuraValueSet>(id = id)

    /**
     * Both concept and system are required by the constructor, so a code system cannot be built
     * without a concept list. That list may still be empty.
     */
    @kotlinx.serialization.Serializable
    data class CodeSystem(
        override var id: kotlin.String? = null,
        var concept: kotlin.collections.List<CodeSystemConcept>, // [1..*] Definitions that make up the code system
        var system: Uri /* uri */, // [1..1] URI to identify the system
        var caseSensitive: kotlin.Boolean?/* boolean */ = null // [0..1] If code comparison is case sensitive
    ) : BasicElement

    /**
     * Concepts nest through the optional concept list, so the hierarchy can be any depth. Code
     * that walks it has to recurse and must treat null the same as no children.
     */
    @Serializable
    data class CodeSystemConcept(
        override var id: String? = null,
        var code: kotlin.String /* json string */, // [1..1] Code that identifies concept
        var display: String, // [1..1] Text to Display to the user
        var `abstract`: kotlin.Boolean? = null /* boolean */, // [0..1] If this code is not for use as a real concept
        var concept: kotlin.collections.List<CodeSystemConcept>? = null // [0..*] Child Concepts (is-a/contains/categorizes)
    ) : BasicElement

    /**
     * When include is null, the composition selects nothing from any code system.
     */
    @Serializable
    data class Compose(
        override var id: kotlin.String? = null, // Unique id for element within a resource (for internal references)
        var include: kotlin.collections.List<ComposeInclude>? = null // [0..*] Include one or more codes from a code system
    ) : BasicElement

    /**
     * An include entry always names a system. Its concept and filter lists are both optional, and
     * either may be null or empty.
     */
    @kotlinx.serialization.Serializable
    data class ComposeInclude(
        override var id: kotlin.String? = null, // Unique id for element within a resource (for internal references)
        var system: Uri /* uri */, // [1..1] The system the codes come from
        var concept: kotlin.collections.List<ComposeIncludeConcept>? = null, // [0..*] A concept defined in the system
        var filter: kotlin.collections.List<ComposeIncludeFilter>? = null, // [0..*] Select codes/concepts by their properties (including relationships)
        var version: kotlin.String? /* json string */ = null // [0..1] Specific version of the code system referred to
    ) : BasicElement

    @kotlinx.serialization.Serializable
    data class ComposeIncludeConcept(
        override var id: kotlin.String? = null, // Unique id for element within a resource (for internal references)
        var code: kotlin.String /* json string */, // [1..1] Code or expression from system
        var display: kotlin.String? = null // [0..1] Text to display for this code for this value set in this valueset
    ) : BasicElement

    /**
     * op, property and value are all required, so a filter is always a complete condition. The op
     * comment lists the allowed operators.
     */
    @Serializable
    data class ComposeIncludeFilter(
        override var id: kotlin.String? = null, // Unique id for element within a resource (for internal references)
        var op: FilterOperatorEnum/* code */, // [1..1] = | is-a | is-not-a | regex | in | not in
        var property: kotlin.String /* json string */, // [1..1]
        var value: kotlin.String /* json string */ // [1..1]
    ) : BasicElement

    /**
     * offset and total are nullable Ints, so paging information is optional. A null total means
     * the count is not known, which is different from zero codes.
     */
    @kotlinx.serialization.Serializable
    data class Expansion(
        override var id: kotlin.String? = null, // Unique id for element within a resource (for internal references)
        var identifier: Uri /* uri */, // [1..1] Identifies the value set expansion (business identifier)
        var timestamp: LocalDateTime /* dateTime */, // [1..1] Time valueset was expansed
        var contains: kotlin.collections.List<ExpansionContains>? = null, // [0..*] Codes in the expansion
        var offset: kotlin.Int? /* integer */ = null, // [0..1] Paging Offset
        var parameter: kotlin.collections.List<ExpansionParameter>? = null, // [0..*] Parameter that controlled the expansion process
        var total: kotlin.Int? /* integer */ = null // [0..1] Total number of codes in the expansion
    ) : BasicElement

    /**
     * Every field is optional, so an entry may carry only child contains entries and act as a
     * grouping node. Its contains list recurses the same way CodeSystemConcept does.
     */
    @kotlinx.serialization.Serializable
    data class ExpansionContains(
        override var id: kotlin.String? = null, // Unique id for element within a resource (for internal references)
        var `abstract`: kotlin.Boolean? /* boolean */ = null, // [0..1] If this code is for use as a real concept
        var code: kotlin.String? /* json string */ = null, // [0..1] Code for this expansion concept
        var contains: kotlin.collections.List<ExpansionContains>? = null, // [0..*] Child Concepts (if any)
        var description: kotlin.String? /* json string */ = null, // [0..1] Description for this expansion concept
        var display: kotlin.String? /* json string */ = null, // [0..1] Text to display for this expansion concept
        var system: Uri? /* uri */ = null, // [0..1] System for expansion concept
        var validityEnd: LocalDateTime? /* dateTime */ = null, // [0..1] End validity
        var validityStart: LocalDateTime? /* dateTime */ = null, // [0..1] Start validity
        var version: kotlin.String? /* json string */ = null // [0..1] System instance for expansion concept
    ) : BasicElement

    /**
     * Each parameter has one required name and several optional typed value fields. Nothing here
     * enforces that exactly one value field is set.
     */
    @kotlinx.serialization.Serializable
    data class ExpansionParameter(
        override var id: kotlin.String? = null, // Unique id for element within a resource (for internal references)
        var name: kotlin.String /* json string */, // [1..1] Name of the parameter
        var valueBoolean: kotlin.Boolean? = null, // [0..1] Value of the named parameter
        var valueCode: kotlin.String? = null, // [0..1] Value of the named parameter
        var valueDecimal: kotlin.Double? = null, // [0..1] Value of the named parameter
        var valueInteger: kotlin.Int? = null, // [0..1] Value of the named parameter
        var valueString: kotlin.String? = null, // [0..1] Value of the named parameter
        var valueUri: Uri? = null // [0..1] Value of the named parameter
    ) : BasicElement

}
