/*
 * Supplies localized text for the MedCom module by extending BaseResourceManager. It passes its
 * own class, the locale resolver and the names "admission" and "medcom".
 */
package com.privivio.cura.kotlin.modules.medcommodule

import com.privivio.cura.kotlin.dataservice.coredataservice.locale.IMultiplatformLocaleResolver
import com.privivio.cura.kotlin.dataservice.coredataservice.resource.BaseResourceManager

class MedComResourceManager(localeResolver: IMultiplatformLocaleResolver) : BaseResourceManager(MedComResourceManager::class, localeResolver,
    "admission", "medcom") {

}
