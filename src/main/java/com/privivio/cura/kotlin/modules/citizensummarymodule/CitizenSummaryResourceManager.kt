/*
 * Resource manager for this module, binding BaseResourceManager to this class, the given locale
 * resolver and the name "brief".
 */
package com.privivio.cura.kotlin.modules.citizensummarymodule

import com.privivio.cura.kotlin.dataservice.coredataservice.locale.IMultiplatformLocaleResolver
import com.privivio.cura.kotlin.dataservice.coredataservice.resource.BaseResourceManager

class CitizenSummaryResourceManager(localeResolver: IMultiplatformLocaleResolver) : BaseResourceManager(
    CitizenSummaryResourceManager::class,
    localeResolver,
    "brief"
)
