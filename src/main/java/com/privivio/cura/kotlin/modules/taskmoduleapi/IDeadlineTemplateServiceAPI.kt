/*
 * Declares the read side for deadline templates: two lookups, each returning
 * DeadlineTemplateConfigurationDTO lists, and each declared to throw PlatformServiceException for
 * Java callers.
 */
package com.privivio.cura.kotlin.modules.taskmoduleapi

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.DeadlineTemplateConfigurationDTO

interface IDeadlineTemplateServiceAPI {
    @Throws(PlatformServiceException::class)
    fun getDeadlineTemplates(): List<DeadlineTemplateConfigurationDTO>
    @Throws(PlatformServiceException::class)
    fun getDeadlineTemplatesFromValueSet(): List<DeadlineTemplateConfigurationDTO>
}
