/*
 * A serializable native navigation parameter whose only payload is the citizen's Id.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINativeNavigationParameter
import kotlinx.serialization.Serializable

/**
 * For kotlinx.serialization to generate a serializer for this class, Id must be serializable too.
 */
@Serializable
class EverydayPlanNativeNavigationParameter(
    val citizenId: Id
) : MultiplatformUINativeNavigationParameter
