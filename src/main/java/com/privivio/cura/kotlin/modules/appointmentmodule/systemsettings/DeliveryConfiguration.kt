/*
 * Serializable settings value holding the list of deviation reason strings.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.systemsettings

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryConfiguration(
    val deviationReasonList: List<String>
)
