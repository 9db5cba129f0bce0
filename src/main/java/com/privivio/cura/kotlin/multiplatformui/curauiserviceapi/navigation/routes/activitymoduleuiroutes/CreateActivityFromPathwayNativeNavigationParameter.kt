/*
 * This data class is the payload for native navigation that creates an activity from a pathway. It
 * carries the activity's name, code and system, an optional variant, and the pathway order input.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes

import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINativeNavigationParameter
import kotlinx.serialization.Serializable

@Serializable
data class CreateActivityFromPathwayNativeNavigationParameter(
    val activityName: String,
    val activityCode: String,
    val activitySystem: String,
    val variant: String?,
    val orderPathwayActivityInput: OrderPathwayActivityInputDTO,
) : MultiplatformUINativeNavigationParameter
