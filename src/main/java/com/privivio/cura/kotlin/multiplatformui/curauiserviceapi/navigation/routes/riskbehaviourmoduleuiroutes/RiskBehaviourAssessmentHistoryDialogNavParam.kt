package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavParam
import kotlinx.serialization.Serializable

/**
 * Parameter for risk behaviour assessment history dialogs.
 *
 * @property citizenId The cura citizen ID to retrieve assessments from.
 */
@Serializable
data class RiskBehaviourAssessmentHistoryDialogNavParam(
    val profileId: Id,
    val citizenId: Id,
) : MultiplatformUINavParam
