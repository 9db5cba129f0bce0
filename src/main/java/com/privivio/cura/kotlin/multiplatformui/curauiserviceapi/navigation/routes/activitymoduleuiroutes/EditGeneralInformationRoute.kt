/*
 * A serializable navigation route whose only payload is the EditGeneralInformationNavParam passed
 * in as its navigation parameter.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes

import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavigationRoute
import kotlinx.serialization.Serializable

@Serializable
class EditGeneralInformationRoute(
    override val navParam: EditGeneralInformationNavParam
) : MultiplatformUINavigationRoute {
    /**
     * Hands back whatever the default getter of MultiplatformUINavigationRoute produces, so the
     * route name is not changed here.
     */
    override val routeName: String
        get() = super.routeName
}
