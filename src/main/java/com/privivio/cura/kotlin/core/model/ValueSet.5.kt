package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
public data class ValueSet(
    override var id: Id,
    var status: ConformanceResourceStatusEnum,
    var codeSystem: CodeSystem? = null,
    var compose: Compose? = null
) : CoreEntity {

    public companion object : EntityCompanion {
        override val fhirName:  String = "ValueSet"
        /**
         * Names the base FHIR ValueSet profile rather than a derived one.
         */
        override val fhirProfile: String = "http://hl7.org/fhir/StructureDefinition/ValueSet"
        override val fhirId: String = "ValueSet"

        override fun createId(value:String): Id {
            // Delegates unchanged to the EntityCompanion default; the qualified super selects that
            // interface's implementation.
            return  super<EntityCompanion>.createId(value)
        }

        override fun createId(system:String, value:String): Id {
            return super<EntityCompanion>.createId(system, value)
        }
    }

    @Serializable
    public data class CodeSystemConceptDesignation (

        override var id:String? = null,
        var value:String,
        var language: String? = null,
        var use: Coding? = null) : BasicElement

    /**
     * Only include is mutable, so entries can be appended after construction; exclude and import
     * are read-only lists.
     */
    @Serializable
    public data class Compose(

        override var id:String? = null,
        var exclude: List<ComposeInclude>? = null,
        var import: List<Uri>? = null,
        var include: MutableList<ComposeInclude>? = null):BasicElement
}
