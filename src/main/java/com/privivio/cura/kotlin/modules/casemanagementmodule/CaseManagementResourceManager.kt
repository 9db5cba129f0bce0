/*
 * Supplies localized strings for this module, using the given locale resolver and the names
 * "requestdecision" and "case".
 */
package com.privivio.cura.kotlin.modules.casemanagementmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.locale.IMultiplatformLocaleResolver
import com.privivio.cura.kotlin.dataservice.coredataservice.resource.BaseResourceManager

class CaseManagementResourceManager(
    localeResolver: IMultiplatformLocaleResolver
): BaseResourceManager(
    CaseManagementResourceManager::class,
    localeResolver,
    "requestdecision",
    "case"
)
