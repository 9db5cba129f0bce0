/*
 * Serializable route for the risk behaviour profile dialog. It accepts any variant of the sealed
 * nav param, so the citizen, mode and organization travel with the route.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes

import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavigationRoute
import kotlinx.serialization.Serializable

@Serializable
class RiskBehaviourProfileDialogRoute(
    override val navParam: RiskBehaviourProfileDialogNavParam,
) : MultiplatformUINavigationRoute {
    /**
     * The interface's default name is returned unchanged.
     */
    override val routeName: String
        get() = super.routeName
}
