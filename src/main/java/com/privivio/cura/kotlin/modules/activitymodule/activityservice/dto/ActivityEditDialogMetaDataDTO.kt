/*
 * Collects the permission flags, date rules, supplier types and minimum competence level that
 * describe an activity edit dialog, and carries them as one immutable, Java-serializable value. A
 * caller gets a Builder from `builder()`, chains setters over its preset defaults, and calls
 * `build()`, which copies every builder field into the data class constructor. The start date, end
 * date and supplier types have no defaults, so they must be set before `build()`. The debtor flag
 * and the two follow-up flags can only be changed through combined setters.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.pathway.metadata.PathwayDateMetadata
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.pathway.metadata.PathwayMetadataSupplierTypes
import com.privivio.cura.kotlin.valuesets.ActivityCompetenceLevelValueSet
import java.io.Serializable

/**
 * As a data class, equality, hashCode and `copy` cover all 24 properties. Only `count` has a
 * constructor default, so direct construction must supply every other value. Java serialization of
 * an instance also needs the field types to be serializable.
 */
data class ActivityEditDialogMetaDataDTO(val amountsAllowed: Boolean,
                                          val competenceAllowed: Boolean,
                                          val debtorAllowed: Boolean,
                                          val delayedStartAllowed: Boolean,
                                          val dstReportingAllowed: Boolean,
                                          val endDate: PathwayDateMetadata,
                                          val followupRequired: Boolean,
                                          val followupReadonly: Boolean,
                                          val hasGroupSessionActivities: Boolean,
                                          val hasSksCodes: Boolean,
                                          val hasSubactivities: Boolean,
                                          val householdServiceAllowed: Boolean,
                                          val mincompetence: ActivityCompetenceLevelValueSet?,
                                          val municipalityBlockAllowed: Boolean,
                                          val planningSystemAllowed: Boolean,
                                          val pricesAllowed: Boolean,
                                          val providerAllowed: Boolean,
                                          val rateLevelAllowed: Boolean,
                                          val startDate: PathwayDateMetadata,
                                          val supplierTypes: PathwayMetadataSupplierTypes,
                                          val supplierDistributionAllowed: Boolean,
                                          val targetGroupsAllowed: Boolean,
                                          val transportationAllowed: Boolean,
                                          val count: Int = 0): Serializable {

    // Gives a fresh Builder with the default values below, so separate callers never share builder
    // state.
    companion object {
        fun builder(): Builder = Builder()
    }
    // Mutable, unsynchronized state. Eight flags start as true (debtor, delayed start, DST
    // reporting, follow-up required, municipality block, planning system, provider, target groups)
    // and the rest start as false.
    class Builder {
        private var amountsAllowed: Boolean = false
        private var competenceAllowed: Boolean = false
        /**
         * Has no setter of its own. It changes only through `municipalityBlockAllowed(value,
         * debtorAllowed)`.
         */
        private var debtorAllowed: Boolean = true
        private var delayedStartAllowed: Boolean = true
        private var dstReportingAllowed: Boolean = true
        /**
         * `lateinit` with no default: if this field is never set, `build()` throws
         * `UninitializedPropertyAccessException` when it reads it.
         */
        private lateinit var endDate: PathwayDateMetadata
        private var followupRequired: Boolean = true
        private var followupReadonly: Boolean = false
        private var hasGroupSessionActivities: Boolean = false
        private var hasSksCodes: Boolean = false
        private var hasSubactivities: Boolean = false
        private var householdServiceAllowed: Boolean = false
        /**
         * Stays null unless set, and `build()` passes null through unchanged.
         */
        private var mincompetence: ActivityCompetenceLevelValueSet? = null
        private var municipalityBlockAllowed: Boolean = true
        private var planningSystemAllowed: Boolean = true
        private var pricesAllowed: Boolean = false
        private var providerAllowed: Boolean = true
        private var rateLevelAllowed: Boolean = false
        /**
         * Like `endDate`, this must be set before `build()` is called.
         */
        private lateinit var startDate: PathwayDateMetadata
        /**
         * Also required before `build()`, because it has no default value.
         */
        private lateinit var supplierTypes: PathwayMetadataSupplierTypes
        private var supplierDistributionAllowed: Boolean = false
        private var targetGroupsAllowed: Boolean = true
        private var transportationAllowed: Boolean = false
        private var count: Int = 0


        /**
         * Each setter uses `apply`, so it returns this same Builder for chaining. If a setter is
         * called twice, the last value wins.
         */
        fun amountsAllowed(value: Boolean) = apply { this.amountsAllowed = value }
        fun competenceAllowed(value: Boolean) = apply { this.competenceAllowed = value }
        fun delayedStartAllowed(value: Boolean) = apply { this.delayedStartAllowed = value }
        fun dstReportingAllowed(value: Boolean) = apply { this.dstReportingAllowed = value }
        fun endDate(value: PathwayDateMetadata) = apply { this.endDate = value }
        /**
         * Sets both follow-up flags at once, so a caller cannot change one without restating the
         * other. For example, `followup(true, true)` marks follow-up as required and read-only.
         */
        fun followup(required: Boolean, readonly: Boolean) = apply {
            this.followupRequired = required
            this.followupReadonly = readonly
        }
        fun hasGroupSessionActivities(value: Boolean) = apply { this.hasGroupSessionActivities = value }
        fun hasSksCodes(value: Boolean) = apply { this.hasSksCodes = value }
        fun hasSubactivities(value: Boolean) = apply { this.hasSubactivities = value }
        fun householdServiceAllowed(value: Boolean) = apply { this.householdServiceAllowed = value }
        fun mincompetence(value: ActivityCompetenceLevelValueSet?) = apply { this.mincompetence = value }
        /**
         * Also overwrites `debtorAllowed`. Calling this only to change the municipality block
         * still resets the debtor flag to the second argument.
         */
        fun municipalityBlockAllowed(value: Boolean, debtorAllowed: Boolean) = apply {
            this.municipalityBlockAllowed = value
            this.debtorAllowed = debtorAllowed
        }
        fun planningSystemAllowed(value: Boolean) = apply { this.planningSystemAllowed = value }
        fun pricesAllowed(value: Boolean) = apply { this.pricesAllowed = value }
        fun providerAllowed(value: Boolean) = apply { this.providerAllowed = value }
        fun rateLevelAllowed(value: Boolean) = apply { this.rateLevelAllowed = value }
        fun supplierTypes(value: PathwayMetadataSupplierTypes) = apply { this.supplierTypes = value }
        fun supplierDistributionAllowed(value: Boolean) = apply { this.supplierDistributionAllowed = value }
        fun startDate(value: PathwayDateMetadata) = apply { this.startDate = value }
        fun targetGroupsAllowed(value: Boolean) = apply { this.targetGroupsAllowed = value }
        fun transportationAllowed(value: Boolean) = apply { this.transportationAllowed = value }
        /**
         * Unlike the other setters, this one has a `set` prefix. Without it, `count` stays 0.
         */
        fun setCount(value: Int) = apply { this.count = value }


        /**
         * Arguments are passed by position, so their order must match the constructor exactly.
         * Swapping two adjacent Booleans would still compile but silently exchange their meanings.
         * Each call makes a new instance from the current builder state, so the builder can be
         * changed and built again.
         */
        fun build(): ActivityEditDialogMetaDataDTO =  ActivityEditDialogMetaDataDTO(
            amountsAllowed,
            competenceAllowed,
            debtorAllowed,
            delayedStartAllowed,
            dstReportingAllowed,
            endDate,
            followupRequired,
            followupReadonly,
            hasGroupSessionActivities,
            hasSksCodes,
            hasSubactivities,
            householdServiceAllowed,
            mincompetence,
            municipalityBlockAllowed,
            planningSystemAllowed,
            pricesAllowed,
            providerAllowed,
            rateLevelAllowed,
            startDate,
            supplierTypes,
            supplierDistributionAllowed,
            targetGroupsAllowed,
            transportationAllowed,
            count)

    }
}
