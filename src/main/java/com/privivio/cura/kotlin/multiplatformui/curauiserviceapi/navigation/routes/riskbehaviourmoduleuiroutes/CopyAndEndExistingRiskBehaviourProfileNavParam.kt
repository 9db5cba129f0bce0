/*
 * Serializable navigation parameter passing a citizen id and login organization id to a risk
 * behaviour profile dialog.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.common.DialogMode
import kotlinx.serialization.Serializable

@Serializable
data class CopyAndEndExistingRiskBehaviourProfileNavParam(
    override val citizenId: Id,
    override val loginOrganizationId: Id,
) : RiskBehaviourProfileDialogNavParam {
    /**
     * Fixed outside the constructor, so callers always get EDIT.
     */
    override val dialogMode: DialogMode = DialogMode.EDIT
}
