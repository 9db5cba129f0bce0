/*
 * Holds a referenced element keyed by code and type, with mutable state set after construction.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto

import java.io.Serializable

class ReferenceElementDTO(
    val code: String,
    val type: ReferencedConditionsType,
) : Serializable {
    var hasActiveConditions: Boolean = false
    var parentCode: String? = null
    var snoMedCodes: MutableList<String> = ArrayList()

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other is ReferenceElementDTO) {
            // Only code and type count, so elements that differ just in hasActiveConditions,
            // parentCode or snoMedCodes are equal.
            return other.code == this.code && other.type == this.type
        }

        return false
    }

    override fun hashCode(): Int {
        return this::class.hashCode()// Same for every instance; equals decides equality
    }
}
