/*
 * Builds the observation module's resource manager by handing this class, the given locale
 * resolver and the name "observation" to BaseResourceManager.
 */
package com.privivio.cura.kotlin.modules.observationmodule.observationservice

import com.privivio.cura.kotlin.dataservice.coredataservice.locale.IMultiplatformLocaleResolver
import com.privivio.cura.kotlin.dataservice.coredataservice.resource.BaseResourceManager

class ObservationResourceManager(localeResolver: IMultiplatformLocaleResolver) :
    BaseResourceManager(
        ObservationResourceManager::class,
        localeResolver,
        "observation",
    )
