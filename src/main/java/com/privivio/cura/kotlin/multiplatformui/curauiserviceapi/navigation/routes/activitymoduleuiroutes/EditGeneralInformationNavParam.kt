/*
 * This serializable navigation parameter identifies the citizen whose general information is to be
 * edited.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavParam
import kotlinx.serialization.Serializable

@Serializable
data class EditGeneralInformationNavParam(
    val citizenId: Id,
) : MultiplatformUINavParam {

    /**
     * This returns the interface's default name unchanged.
     */
    override fun getNavParamName(): String {
        return super.getNavParamName()
    }

}
