/*
 * Resource manager for this UI service API, passing BaseResourceManager its own class, the given
 * locale resolver, and the name "curauiserviceapi-access-log" as a positional argument.
 */
package com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.resource

import com.privivio.cura.kotlin.dataservice.coredataservice.locale.IMultiplatformLocaleResolver
import com.privivio.cura.kotlin.dataservice.coredataservice.resource.BaseResourceManager

class CuraUIServiceApiResourceManager(localeResolver: IMultiplatformLocaleResolver): BaseResourceManager(
    clazz = CuraUIServiceApiResourceManager::class,
    localeResolver = localeResolver,
    "curauiserviceapi-access-log")
