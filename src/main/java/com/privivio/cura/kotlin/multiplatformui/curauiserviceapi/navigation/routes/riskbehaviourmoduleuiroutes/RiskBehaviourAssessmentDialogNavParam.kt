/*
 * Defines the sealed, serializable parameter for opening the risk behaviour assessment dialog;
 * every implementation must live in this module and package and supply a dialog mode and citizen
 * ID.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.common.DialogMode
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavParam
import kotlinx.serialization.Serializable

/**
 * The parameter for opening a risk behaviour assessment dialog
 */
@Serializable
sealed interface RiskBehaviourAssessmentDialogNavParam: MultiplatformUINavParam {
    val dialogMode: DialogMode
    val citizenId: Id
}
