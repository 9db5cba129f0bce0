package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.designsystem

import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraColors

object RiskBehaviourColors {
    /**
     * Risk levels map onto the shared palette, so changing CuraColors changes these too.
     */
    val Red = CuraColors.red
    val RedLight = CuraColors.redLight
    val Yellow = CuraColors.yellow
    val YellowLight = CuraColors.yellowLight
    val Green = CuraColors.green
    val GreenLight = CuraColors.greenLight
    val AssessmentColorTabBackground = CuraColors.greyDark
    /**
     * Black at 54% opacity.
     */
    val AssessmentCircle = CuraColors.black.copy(alpha = 0.54f)
}
