/*
 * Serializable navigation parameter that opens a risk behaviour assessment dialog for one citizen
 * and one assessment, fixed to read-only display.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.common.DialogMode
import kotlinx.serialization.Serializable

/**
 * citizenId comes from the shared assessment dialog parameter type, while assessmentId picks the
 * single assessment to show.
 */
@Serializable
data class ViewRiskBehaviourAssessmentNavParam(
    override val citizenId: Id,
    val assessmentId: Id
) : RiskBehaviourAssessmentDialogNavParam {
    // Serialized, but left out of equals, hashCode, toString and copy
    override val dialogMode: DialogMode = DialogMode.NEVER_EDITABLE
}
