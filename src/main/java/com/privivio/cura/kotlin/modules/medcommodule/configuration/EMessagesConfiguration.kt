/*
 * Holds a serializable feature configuration item whose fields all have defaults, and decides
 * whether care communication is live by comparing a date with the configured date string. The
 * public check takes the current date from DateHelper and passes it to the private overload. That
 * overload returns false when the string is blank or when it cannot be converted to a date.
 */
package com.privivio.cura.kotlin.modules.medcommodule.configuration

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.FeatureConfigurationItem
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDate
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDateToLastMomentOfDay
import com.privivio.cura.kotlin.libraries.extensions.toLocalDateTime
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class EMessagesConfiguration (
    val isAdmissionReportOrganizationFilteringEnabled: Boolean = false,
    val careCommunicationLiveAtDate: String = "",
    val useSorAsOutgoingIdentifier: Boolean = false
) : FeatureConfigurationItem() {
    companion object {
        const val FEATURE_KEY = "emessagesconfiguration"
    }

    fun isCareCommunicationLiveAtDate(): Boolean {
        return this.isCareCommunicationLiveAtDate(DateHelper.localNow.date)
    }

    private fun isCareCommunicationLiveAtDate(activeAtDate: LocalDate): Boolean {
        // The default empty string counts as having no live date configured, so the check is
        // false.
        if (this.careCommunicationLiveAtDate.isBlank()) {
            return false
        }
        // Live once the end of the given day has reached the start of the configured date
        return DateHelper.convertDateString(careCommunicationLiveAtDate)?.let { date ->
            activeAtDate.toLocalDateTime().asAlignedDateToLastMomentOfDay()
                .compareTo(date.toLocalDateTime().asAlignedDate()) >= 0
        } ?: false
    }
}
