/*
 * Configures BaseResourceManager for this module with its own class, the given locale resolver,
 * and the resource names general and risk-behaviour.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.locale.IMultiplatformLocaleResolver
import com.privivio.cura.kotlin.dataservice.coredataservice.resource.BaseResourceManager

class RiskBehaviourResourceManager(localeResolver: IMultiplatformLocaleResolver) :
    BaseResourceManager(
        clazz = RiskBehaviourResourceManager::class,
        localeResolver = localeResolver,
        "general",
        "risk-behaviour",
    )
