/*
 * Serializable navigation parameter that opens a citizen's risk behaviour profile dialog, fixed to
 * read-only display.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.common.DialogMode
import kotlinx.serialization.Serializable

/**
 * Both ids come from the shared profile dialog parameter type, so this class adds only the
 * never-editable dialog mode.
 */
@Serializable
data class ViewRiskBehaviourProfileNavParam(
    override val citizenId: Id,
    override val loginOrganizationId: Id
) : RiskBehaviourProfileDialogNavParam {
    // Serialized, but left out of equals, hashCode, toString and copy
    override val dialogMode: DialogMode = DialogMode.NEVER_EDITABLE
}
