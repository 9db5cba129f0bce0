/*
 * Gives the aid module a BaseResourceManager bound to its own class, the supplied locale resolver
 * and the "aid" name.
 */
package com.privivio.cura.kotlin.modules.aidmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.locale.IMultiplatformLocaleResolver
import com.privivio.cura.kotlin.dataservice.coredataservice.resource.BaseResourceManager

class AidResourceManager(localeResolver: IMultiplatformLocaleResolver) :
    BaseResourceManager(AidResourceManager::class, localeResolver, "aid")
