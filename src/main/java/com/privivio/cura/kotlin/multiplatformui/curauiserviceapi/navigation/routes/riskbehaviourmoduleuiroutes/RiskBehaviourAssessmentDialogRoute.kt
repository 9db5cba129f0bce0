package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes

import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavigationRoute
import kotlinx.serialization.Serializable

/**
 * Route for the riskbehaviour assessment dialog.
 *
 * @property navParam parameter for the riskbehaviour assessment dialog
 */
@Serializable
class RiskBehaviourAssessmentDialogRoute(
    override val navParam: RiskBehaviourAssessmentDialogNavParam,
) : MultiplatformUINavigationRoute
