package com.privivio.cura.kotlin.modules.legacymedicationmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.locale.IMultiplatformLocaleResolver
import com.privivio.cura.kotlin.dataservice.coredataservice.resource.BaseResourceManager

/**
 * Resources are looked up relative to this class with the "medication" name, localized through the
 * given resolver.
 */
class LegacyMedicationResourceManager(localeResolver: IMultiplatformLocaleResolver) : BaseResourceManager(
    LegacyMedicationResourceManager::class, localeResolver,
    "medication"
)
