/*
 * Wraps the visit plan edit parameter in a serializable route; serializing the route also
 * serializes that nested parameter.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes

import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavigationRoute
import kotlinx.serialization.Serializable

@Serializable
class VisitPlanEditRoute(override val navParam: VisitPlanEditNavParam) : MultiplatformUINavigationRoute
