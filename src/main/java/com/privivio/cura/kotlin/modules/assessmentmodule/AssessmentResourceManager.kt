/*
 * Configures BaseResourceManager with this class, the supplied locale resolver and the resource
 * names "general" and "assessment"; it adds no members of its own.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.locale.IMultiplatformLocaleResolver
import com.privivio.cura.kotlin.dataservice.coredataservice.resource.BaseResourceManager

class AssessmentResourceManager(localeResolver: IMultiplatformLocaleResolver) : BaseResourceManager(AssessmentResourceManager::class, localeResolver, "general", "assessment")
