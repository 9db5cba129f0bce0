/*
 * Resource manager for the task module; it passes its own class, the locale resolver and the
 * string "task" to BaseResourceManager.
 */
package com.privivio.cura.kotlin.modules.taskmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.locale.IMultiplatformLocaleResolver
import com.privivio.cura.kotlin.dataservice.coredataservice.resource.BaseResourceManager

class TaskResourceManager(
    localeResolver: IMultiplatformLocaleResolver
) : BaseResourceManager(
    TaskResourceManager::class,
    localeResolver,
    "task"
)
