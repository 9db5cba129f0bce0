/*
 * Re-exports shared app colours under names for the risk behaviour screens, so they can be
 * restyled here without changing the shared palette.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.designsystem

import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraColors

object RiskBehaviourColors {
    val red = CuraColors.red
    val redLight = CuraColors.redLight
    val yellow = CuraColors.yellow
    val yellowLight = CuraColors.yellowLight
    val green = CuraColors.green
    val greenLight = CuraColors.greenLight
    val assessmentColorTabBackground = CuraColors.greyDark
    /**
     * Black at 54% opacity, derived with copy so only the alpha differs from the shared black.
     */
    val assessmentCircle = CuraColors.black.copy(alpha = 0.54f)
}
