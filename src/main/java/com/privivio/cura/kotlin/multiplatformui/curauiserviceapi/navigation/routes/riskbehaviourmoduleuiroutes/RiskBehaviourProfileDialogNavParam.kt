/*
 * Parameters for the risk behaviour profile dialog: every variant must supply the citizen id, the
 * dialog mode and the login organization id.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.common.DialogMode
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavParam
import kotlinx.serialization.Serializable

@Serializable
sealed interface RiskBehaviourProfileDialogNavParam : MultiplatformUINavParam {
    val citizenId: Id
    val dialogMode: DialogMode
    val loginOrganizationId: Id
}
