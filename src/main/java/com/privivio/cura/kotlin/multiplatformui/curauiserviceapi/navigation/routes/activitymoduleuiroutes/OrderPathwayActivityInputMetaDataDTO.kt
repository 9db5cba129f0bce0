/*
 * Holds the settings for one order pathway activity input: boolean flags for which choices are
 * allowed, optional minimum and maximum dates, and the pathway's Id.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes

import com.privivio.cura.kotlin.basictypes.types.Id
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class OrderPathwayActivityInputMetaDataDTO(
    val debtorAllowed: Boolean,
    val maxDate: LocalDate?,
    val minDate: LocalDate?,
    val municipalityBlockAllowed: Boolean,
    val pathwayId: Id,
    val providerAllowed: Boolean,
    val supplierTypeAllowed: Boolean,
    val targetGroupsAllowed: Boolean,
    val transportationAllowed: Boolean,
) : java.io.Serializable
