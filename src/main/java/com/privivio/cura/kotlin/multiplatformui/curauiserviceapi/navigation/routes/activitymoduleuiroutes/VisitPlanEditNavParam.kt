/*
 * Holds the two identifiers needed to edit one visit plan of one citizen, as a serializable
 * navigation parameter.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavParam
import kotlinx.serialization.Serializable

@Serializable
class VisitPlanEditNavParam(val citizenId: Id, val visitPlanId: Id) : MultiplatformUINavParam
