/*
 * Bundles four Id values and a pathway name into one serializable navigation parameter.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavParam
import kotlinx.serialization.Serializable

/**
 * All five fields are non-null and have no defaults, so each must be given.
 */
@Serializable
data class OrderPathwayActivitiesDialogNavParam(
    val pathwayId: Id,
    val pathwayName: String,
    val citizenId: Id,
    val practitionerId: Id,
    val loginOrganizationId: Id
) : MultiplatformUINavParam
