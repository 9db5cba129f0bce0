package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.common.DialogMode
import kotlinx.serialization.Serializable

/**
 * Navigation parameters for displaying risk behaviour assessment details from the history screen.
 */
@Serializable
data class ViewRiskBehaviourAssessmentFromHistoryNavParam(
   override val citizenId: Id,
   val assessmentId: Id
) : RiskBehaviourAssessmentDialogNavParam {
   /**
    * Kept out of the constructor, so callers cannot choose another mode when opening an assessment
    * from history.
    */
   override val dialogMode: DialogMode = DialogMode.NEVER_EDITABLE
}
