/*
 * Describes which parts of a pathway edit dialog are allowed, as five boolean flags plus
 * start-date metadata. Callers obtain a Builder from builder(), set the start date and any flags
 * to change, then call build(). startDate() must be called before build(), because it has no
 * default. Each flag the caller does not set stays true.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.pathway.metadata

import java.io.Serializable

data class PathwayEditDialogMetadataDTO(
        val supplierAllowed: Boolean,
        val startDate: PathwayDateMetadata,
        val supplierTypesAllowed: Boolean,
        val targetGroupsAllowed: Boolean,
        val municipalityBlockAllowed: Boolean,
        val debtorAllowed: Boolean
) : Serializable {

    class Builder {

        /**
         * lateinit has no default, so calling build() before startDate() throws
         * UninitializedPropertyAccessException when build() reads it.
         */
        private lateinit var startDate: PathwayDateMetadata
        /**
         * All five flags start as true, so callers only need to set the ones that should be
         * disallowed.
         */
        private var supplierTypesAllowed: Boolean = true
        private var targetGroupsAllowed: Boolean = true
        private var municipalityBlockAllowed: Boolean = true
        private var debtorAllowed: Boolean = true
        private var supplierAllowed: Boolean = true

        fun startDate(value: PathwayDateMetadata): Builder = apply { startDate = value }

        fun targetGroupsAllowed(value: Boolean): Builder = apply { targetGroupsAllowed = value }

        fun municipalityBlockAllowed(value: Boolean): Builder = apply { municipalityBlockAllowed = value }

        fun debtorAllowed(value: Boolean): Builder = apply { debtorAllowed = value }

        fun supplierAllowed(value: Boolean): Builder = apply { supplierAllowed = value }

        fun supplierTypesAllowed(value: Boolean): Builder = apply { supplierTypesAllowed = value }

        /**
         * Named arguments map each field by name, so the builder's field order, which differs from
         * the constructor's order, cannot swap flags. Each call reads the current builder state,
         * so the same builder can produce several instances.
         */
        fun build(): PathwayEditDialogMetadataDTO = PathwayEditDialogMetadataDTO(
                supplierAllowed = supplierAllowed,
                startDate = startDate,
                supplierTypesAllowed = supplierTypesAllowed,
                targetGroupsAllowed = targetGroupsAllowed,
                municipalityBlockAllowed = municipalityBlockAllowed,
                debtorAllowed = debtorAllowed
        )

    }

    companion object {
        fun builder() = Builder()
    }

}
