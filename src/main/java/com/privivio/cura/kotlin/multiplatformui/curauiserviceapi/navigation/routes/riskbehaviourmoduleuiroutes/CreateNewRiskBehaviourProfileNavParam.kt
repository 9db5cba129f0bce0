package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.common.DialogMode
import kotlinx.serialization.Serializable

/**
 * Navigation parameter whose dialog mode is always CREATE; only the citizen id and login
 * organization id vary between instances.
 */
@Serializable
public data class CreateNewRiskBehaviourProfileNavParam(
    override val citizenId: Id,
    override val loginOrganizationId: Id
) : RiskBehaviourProfileDialogNavParam {
    // Outside the primary constructor: serialized, but not part of equals, hashCode, toString or copy
    override val dialogMode: DialogMode = DialogMode.CREATE
}
