/*
 * Passes this class, the locale resolver and the "activity" name to the resource-manager base,
 * adding no members.
 */
package com.privivio.cura.kotlin.modules.activitymodule

import com.privivio.cura.kotlin.dataservice.coredataservice.locale.IMultiplatformLocaleResolver
import com.privivio.cura.kotlin.dataservice.coredataservice.resource.BaseResourceManager

class ActivityResourceManager(localeResolver: IMultiplatformLocaleResolver) : BaseResourceManager(
    ActivityResourceManager::class,
    localeResolver,
    "activity"
)
