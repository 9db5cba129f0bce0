package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.common.DialogMode
import kotlinx.serialization.Serializable

/**
 * Navigation parameters for displaying risk behaviour assessment details from the profile screen.
 */
@Serializable
data class ViewRiskBehaviourAssessmentFromProfileNavParam(
   override val citizenId: Id,
   val assessmentId: Id
) : RiskBehaviourAssessmentDialogNavParam {
   /**
    * Set in the body like the history variant, so an assessment opened from the profile cannot be
    * made editable.
    */
   override val dialogMode: DialogMode = DialogMode.NEVER_EDITABLE
}
