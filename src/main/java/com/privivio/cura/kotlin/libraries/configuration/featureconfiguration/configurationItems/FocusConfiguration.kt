/*
 * Holds on/off switches for sections of a focus feature, plus an AI address string, as an
 * immutable serializable FeatureConfigurationItem; most switches default to true, while activities
 * and the AI summary default to false.
 */
package com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.configurationItems

import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.FeatureConfigurationItem
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that lacks a key falls back to that default
 * instead of failing, and with Json's default settings values equal to their defaults are left out
 * when encoding.
 */
@Serializable
data class FocusConfiguration(
    val isActivitiesEnabled: Boolean = false,
    val isImportantEnabled: Boolean = true,
    val isImportantOnCitizenEnabled: Boolean = true,
    val isBasicCitizenInfoEnabled: Boolean = true,
    val isCaseWorkEnabled: Boolean = true,
    val isCaseWorkFollowUpEnabled: Boolean = true,
    val isClinicalEnabled: Boolean = true,
    val isClinicalFollowUpEnabled: Boolean = true,
    val isPathwayEnabled: Boolean = true,
    val isAdministrationNoteEnabled: Boolean = true,
    val isAdministrationNoteFollowUpEnabled: Boolean = true,
    val isSubGoalEnabled: Boolean = true,
    val isCitizenReportedEnabled: Boolean = true,
    val isDeliveryInstructionsEnabled: Boolean = true,
    val isEarlyIdentificationEnabled: Boolean = true,
    val isAdmissionEnabled: Boolean = true,
    val isAppointmentsEnabled: Boolean = true,
    val isAISummaryEnabled: Boolean = false,
    val aiURL: String = ""
): FeatureConfigurationItem()
