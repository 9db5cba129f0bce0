package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.common.DialogMode
import kotlinx.serialization.Serializable

/**
 * Same two ids as CreateNewRiskBehaviourProfileNavParam, but the dialog mode is always EDIT, so
 * instances with equal ids compare equal.
 */
@Serializable
public data class EditFollowUpDateForRiskBehaviourProfileNavParam(
    override val citizenId: Id,
    override val loginOrganizationId: Id
) : RiskBehaviourProfileDialogNavParam {
    // Outside the primary constructor: serialized, but not part of equals, hashCode, toString or copy
    override val dialogMode: DialogMode = DialogMode.EDIT
}
