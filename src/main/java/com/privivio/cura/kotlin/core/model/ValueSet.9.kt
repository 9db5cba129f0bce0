package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * All three properties are private and default to null, so an empty input decodes to a ValueSet
 * with none of them set.
 */
@Serializable
class ValueSet(
    private val id: Id? = null,
    private val expansion: Expansion? = null,
    private val identifier: Identifier? = null,
) : CoreEntity {

    /**
     * identifier and timestamp have no defaults, so kotlinx.serialization rejects an Expansion
     * whose input lacks either; every other field may be absent and then stays null.
     */
    @Serializable
    data class Expansion(
        override var id: String? = null,

        /**
         * An identifier that uniquely identifies this expansion of the valueset, based on a unique combination of the provided parameters, the system default parameters, and the underlying system code system versions etc. Systems may re-use the same identifier as long as those factors remain the same, and the expansion is the same, though this is not guaranteed
         */
        var identifier: Uri,
        /**
         * The time at which the expansion was produced by the expanding system
         */
        var timestamp: LocalDateTime,
        /**
         * The codes that are contained in the value set expansion
         */
        var contains: List<ExpansionContains>? = null,
        /**
         * Used to control which part of a larger expansion of a value set is returned
         */
        var offset: Int? = null,
        /**
         * A parameter that controls the presence of optional information elements in the expansion
         */
        var parameter: List<ExpansionParameter>? = null,
        /**
         * If the count parameter is omitted from the expansion request, the server can return an expansion with fewer codes than the complete expansion. The expansion should contain a total, and any expansion that doesn't contain all the codes should have a total
         */
        var total: Int? = null
    ) : BasicElement

    companion object : EntityCompanion {
        override val fhirProfile: String = "ValueSet"
        override val fhirName: String = "ValueSet"
        override val fhirId = "ValueSet"

        /**
         * Both createId overloads forward to the EntityCompanion implementations unchanged.
         */
        override fun createId(equipmentId: String): Id = super.createId(equipmentId)

        override fun createId(organizationId: String, id: String): Id = super.createId(organizationId, id)
    }
}
