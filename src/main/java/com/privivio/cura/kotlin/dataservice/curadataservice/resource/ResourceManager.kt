/*
 * Binds the shared base resource manager to this class, passing the locale resolver and the
 * resource names "general" and "general2".
 */
package com.privivio.cura.kotlin.dataservice.curadataservice.resource

import com.privivio.cura.kotlin.dataservice.coredataservice.locale.IMultiplatformLocaleResolver
import com.privivio.cura.kotlin.dataservice.coredataservice.resource.BaseResourceManager

class ResourceManager(localeResolver: IMultiplatformLocaleResolver) : BaseResourceManager(ResourceManager::class, localeResolver, "general", "general2")
