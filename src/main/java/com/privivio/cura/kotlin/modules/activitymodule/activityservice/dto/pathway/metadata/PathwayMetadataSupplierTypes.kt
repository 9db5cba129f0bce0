/*
 * Wraps the configured supplier type list together with a flag saying whether supplier types are
 * allowed. The Builder derives that flag from the list instead of taking it as input. A builder
 * given no list builds with an empty list, so its flag is false. The constructor's default of true
 * applies only when the constructor is called directly.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.pathway.metadata

import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivitySupplierTypeConfigurationDTO

import java.io.Serializable

data class PathwayMetadataSupplierTypes(
        val configuredSupplierTypes: List<ActivitySupplierTypeConfigurationDTO>,
        val allowedSupplierTypes: Boolean = true
) : Serializable {

    class Builder {

        private var configuredSupplierTypes: List<ActivitySupplierTypeConfigurationDTO> = emptyList()

        fun configuredSupplierTypes(value: List<ActivitySupplierTypeConfigurationDTO>) =
                apply { configuredSupplierTypes = value }

        /**
         * For example, an empty list gives allowedSupplierTypes false and a one-entry list gives
         * true, whereas calling the constructor with an empty list and no flag gives true.
         */
        fun build(): PathwayMetadataSupplierTypes = PathwayMetadataSupplierTypes(
                configuredSupplierTypes = configuredSupplierTypes,
                allowedSupplierTypes = configuredSupplierTypes.isNotEmpty()
        )

    }

    companion object {
        fun builder() = Builder()
    }
}
