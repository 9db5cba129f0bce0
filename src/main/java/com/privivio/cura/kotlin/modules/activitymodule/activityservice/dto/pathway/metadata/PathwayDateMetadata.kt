/*
 * Holds an optional lower and upper date-time bound plus a required flag, as a serializable value
 * object. The nested Builder fills these fields with chained setters, and build() copies whatever
 * they hold at that moment into a new instance.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.pathway.metadata

import java.io.Serializable

import kotlinx.datetime.LocalDateTime

data class PathwayDateMetadata(
    val min: LocalDateTime?,
    val max: LocalDateTime?,
    val required: Boolean
) : Serializable {

    class Builder {
        private var min: LocalDateTime? = null
        private var max: LocalDateTime? = null
        /**
         * Defaults to true, so a builder that never calls required() produces required date
         * metadata, while both bounds stay null.
         */
        private var required: Boolean = true;

        fun min(min: LocalDateTime?) = apply { this.min = min }
        fun max(max: LocalDateTime?) = apply { this.max = max }
        fun required(required: Boolean) = apply { this.required = required }
        fun build() = PathwayDateMetadata(min, max, required)
    }

    companion object {
        fun builder() = Builder()
    }
}
