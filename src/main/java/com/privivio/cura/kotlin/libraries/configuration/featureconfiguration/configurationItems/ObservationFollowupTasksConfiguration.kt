/*
 * Three boolean feature flags, each false unless set, grouped as one FeatureConfigurationItem.
 */
package com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.configurationItems

import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.FeatureConfigurationItem
import kotlinx.serialization.Serializable

/**
 * Lets kotlinx.serialization read and write the class, and a flag missing from the input keeps its
 * false default.
 */
@Serializable
data class ObservationFollowupTasksConfiguration(
    val isPractitionerRolesOnTasksEnabled: Boolean = false,
    val isRestrictRolesOnOrganizationsEnabled: Boolean = false,
    val isDeadlineValuesOnFollowupTasksEnabled: Boolean = false,
): FeatureConfigurationItem()
