/*
 * Holds the serializable settings for clinical impression assessments, each field with a default.
 * The only computed value tells whether the FSIII simplification is live today, by comparing the
 * current local date with the date string stored in fsiiiSimplificationLiveAtDate.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.configuration

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.FeatureConfigurationItem
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDate
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDateToLastMomentOfDay
import com.privivio.cura.kotlin.libraries.extensions.toLocalDateTime
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx serialization fills in any absent key. The two
 * legacy-condition flags default to true and the others default to off or empty.
 */
@Serializable
data class ClinicalImpressionConfiguration(
    val isPathWayVisible: Boolean = false,
    val isFSIIIPreventiveAssessmentEnabled: Boolean = false,
    val isFSIIITrainingAssessmentEnabled: Boolean = false,
    val isReferencedConditionsEnabled: Boolean = false,
    val fsiiiSimplificationLiveAtDate: String = "",
    val showLegacyConditionsMenu: Boolean = true,
    val allowMarkingAsNotRelevant: AllowMarkingAsNotRelevant = AllowMarkingAsNotRelevant(),
    val prefillProfessionalAssessment: PrefillProfessionalAssessment = PrefillProfessionalAssessment(),
    val includeLegacyConditionsInNonAssessmentAreas: Boolean = true,
    val prefillFFBConditions: PrefillFFBConditions = PrefillFFBConditions(),
    val prefillNotesFromProfessionalICSConditions: String = "",
    val printEnabled: PrintEnabled = PrintEnabled()
) : FeatureConfigurationItem() {
    /**
     * Recomputed from DateHelper.localNow on each read, so the result can change at midnight
     * without reloading the configuration.
     */
    val isFSIIISimplificationLive
        get() = isFSIIISimplificationLiveAtDate(DateHelper.localNow.date)

    // Live once the end of the given day has reached the start of the configured date.
    private fun isFSIIISimplificationLiveAtDate(date: LocalDate): Boolean {
        // A blank date string means the feature is never live, and no parsing is tried.
        if (fsiiiSimplificationLiveAtDate.isBlank()) {
            return false
        }
        // A null from convertDateString also counts as not live, rather than throwing.
        val comparisonDate = DateHelper.convertDateString(fsiiiSimplificationLiveAtDate) ?: return false
        // If the configured date is tomorrow, today's last moment is still before tomorrow's
        // start, so this is false. On the configured day itself and afterwards, it is true.
        return date.toLocalDateTime().asAlignedDateToLastMomentOfDay() >= comparisonDate.toLocalDateTime()
            .asAlignedDate()
    }

    companion object {
        const val FEATURE_KEY = "clinicalimpressionconfiguration"
    }
}
