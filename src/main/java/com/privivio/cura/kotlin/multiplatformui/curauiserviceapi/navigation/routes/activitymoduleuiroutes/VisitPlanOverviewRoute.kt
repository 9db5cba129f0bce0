/*
 * Wraps the citizen-only overview parameter in a serializable route, overriding the interface's
 * navParam with that concrete parameter type.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes

import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavigationRoute
import kotlinx.serialization.Serializable

@Serializable
class VisitPlanOverviewRoute(override val navParam: VisitPlanOverviewNavParam) : MultiplatformUINavigationRoute
