/*
 * Serializable navigation parameter passing only a citizen id to a risk behaviour assessment
 * dialog.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.common.DialogMode
import kotlinx.serialization.Serializable

@Serializable
data class CreateNewRiskBehaviourAssessmentNavParam(
    override val citizenId: Id,
) : RiskBehaviourAssessmentDialogNavParam {
    /**
     * Set outside the constructor, so each instance opens in CREATE mode.
     */
    override val dialogMode: DialogMode = DialogMode.CREATE
}
