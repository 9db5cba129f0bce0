/*
 * Holds only the citizen identifier as a serializable navigation parameter, unlike the edit
 * parameter, which also names a visit plan.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavParam
import kotlinx.serialization.Serializable

@Serializable
class VisitPlanOverviewNavParam(val citizenId: Id) : MultiplatformUINavParam
