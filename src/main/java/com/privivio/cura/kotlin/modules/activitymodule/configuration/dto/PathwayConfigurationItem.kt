/*
 * Holds one pathway configuration as a mutable record that can pass through both kotlinx
 * serialization and Java serialization. Every field is nullable except the transport flag.
 * Services and condition codes are kept in separate lists per category. Apart from plain data, the
 * class only checks whether its date window covers the current local time.
 */
package com.privivio.cura.kotlin.modules.activitymodule.configuration.dto

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.libraries.extensions.atEndOfDay
import com.privivio.cura.kotlin.libraries.extensions.atStartOfDay
import kotlinx.serialization.Serializable

@Serializable
class PathwayConfigurationItem : java.io.Serializable {
     var catalogues: List<ActivityConfigurationCodeDTO>? = null
     var name: String? = null
     var citizenfacedname: String? = null
     var configurationstartdate: String? = null
     var configurationenddate: String? = null
     var legal: String? = null
     var description: String? = null
     var searchid: String? = null
     var casetype: ActivityConfigurationCodeDTO? = null

     var functioningservices: List<ActivityConfigurationType>? = null
     var healthservices: List<ActivityConfigurationType>? = null
     var groupsessionservices: List<ActivityConfigurationType>? = null
     var otherservices: List<ActivityConfigurationType>? = null
     var preventiveservices: List<ActivityConfigurationType>? = null
     var trainingservices: List<ActivityConfigurationType>? = null
     var socialservices: List<ActivityConfigurationType>? = null

     var functionalevaluationconditions: List<ActivityConfigurationCodeDTO>? = null
     var healthconditions: List<ActivityConfigurationCodeDTO>? = null
     var fsiiifunctioningconditions: List<ActivityConfigurationCodeDTO>? = null
     var fsiiihealthconditions: List<ActivityConfigurationCodeDTO>? = null
     var trainingconditions: List<ActivityConfigurationCodeDTO>? = null
     var preventionconditions: List<ActivityConfigurationCodeDTO>? = null

     /**
      * Defaults to false, so input that omits this flag denies the transport right.
      */
     var istransportationrightallowed: Boolean = false
     var deliveryinstruction: ActivityDeliveryInstructionConfigurationDTO? = null

    // A missing start or end date leaves that side of the period open.
    fun isConfigurationActiveNow(): Boolean {
        val parsedstartDate = DateHelper.convertDateString(configurationstartdate)
        val parsedendDate = DateHelper.convertDateString(configurationenddate)
        // The start date counts from the start of its day, so a configuration starting today is
        // already active.
        if (parsedstartDate != null && !DateHelper.isBeforeLocalNow(parsedstartDate.atStartOfDay())) {
            return false
        }
        // The end date is inclusive through the end of its day. With an end date of today the
        // method still returns true, while an end date of yesterday returns false.
        if (parsedendDate != null && DateHelper.isBeforeLocalNow(parsedendDate.atEndOfDay())) {
            return false
        }
        return true
    }
}
