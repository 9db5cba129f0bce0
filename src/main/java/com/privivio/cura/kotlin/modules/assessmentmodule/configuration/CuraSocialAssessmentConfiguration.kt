/*
 * Holds the serializable social assessment feature settings and decides whether VUM2 is live by
 * comparing today with a configured date string. isVUM2Live passes the current local date to the
 * private check, which parses that string through DateHelper.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.configuration

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.FeatureConfigurationItem
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDate
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDateToLastMomentOfDay
import com.privivio.cura.kotlin.libraries.extensions.toLocalDateTime
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class CuraSocialAssessmentConfiguration(val isSocialAssessmentEnabled: Boolean = false,
                                             val vum2LiveAtDate: String = "",
                                             val showVum1Menu: Boolean = false) : FeatureConfigurationItem() {

    companion object {
        const val FEATURE_KEY = "curasocialassessmentconfiguration"
    }

    /**
     * Reads DateHelper.localNow on every call, so the result can flip at midnight without any
     * field changing.
     */
    fun isVUM2Live(): Boolean {
        return isVUM2LiveAtDate(DateHelper.localNow.date)
    }
    // Live when the end of the given day has reached the start of the configured date
    private fun isVUM2LiveAtDate(date: LocalDate): Boolean {
       // A blank or unparsable date string makes VUM2 count as not live instead of throwing.
       if (vum2LiveAtDate.isBlank() ) return false;
       val dateToCheck = DateHelper.convertDateString(vum2LiveAtDate) ?: return false;
       return asAlignedDateToLastMomentOfDay(date.toLocalDateTime()) >= asAlignedDate(dateToCheck.toLocalDateTime())
    }
}
