/*
 * Module resource manager that passes its own class, the locale resolver and the "stock" name to
 * BaseResourceManager.
 */
package com.privivio.cura.kotlin.modules.medicationmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.locale.IMultiplatformLocaleResolver
import com.privivio.cura.kotlin.dataservice.coredataservice.resource.BaseResourceManager

class MedicationResourceManager(localeResolver: IMultiplatformLocaleResolver) : BaseResourceManager(
    MedicationResourceManager::class, localeResolver,
    "stock"
)
