/*
 * Serializable navigation route that opens the risk behaviour assessment history dialog. It
 * carries its nav param, so the whole route, parameter included, can be encoded and restored
 * during navigation.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes

import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavigationRoute
import kotlinx.serialization.Serializable

@Serializable
class RiskBehaviourAssessmentHistoryDialogRoute(
    override val navParam: RiskBehaviourAssessmentHistoryDialogNavParam,
) : MultiplatformUINavigationRoute {
    override val routeName: String get() = super.routeName
}
