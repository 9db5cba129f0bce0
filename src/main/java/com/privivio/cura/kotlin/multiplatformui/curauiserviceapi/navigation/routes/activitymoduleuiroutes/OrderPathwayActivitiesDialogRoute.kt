/*
 * Wraps the dialog's parameter object in a serializable navigation route.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes

import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavigationRoute
import kotlinx.serialization.Serializable

/**
 * Serializing this route requires the parameter type to be serializable too, which its own
 * annotation provides.
 */
@Serializable
class OrderPathwayActivitiesDialogRoute(override val navParam: OrderPathwayActivitiesDialogNavParam) :
    MultiplatformUINavigationRoute
