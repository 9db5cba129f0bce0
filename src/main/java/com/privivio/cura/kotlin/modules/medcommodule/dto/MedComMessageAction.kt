package com.privivio.cura.kotlin.modules.medcommodule.dto

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.medcommodule.MedComResourceManager

import java.io.Serializable

class MedComMessageAction(
    /**
     * User action for resource indicated by value of MedComMessageListItemDTO#level.
     */
    val type: MedComMessageActionType,
    /**
     * Description of the action intended for display.
     */
    val title: String
) : Serializable {
    /**
     * Resolves the title from the resource key "MedComMessageAction." plus the enum name, so every
     * entry needs a matching string; a missing one throws instead of falling back.
     */
    @Throws(PlatformServiceException::class)
    constructor(type: MedComMessageActionType, resourceManager: MedComResourceManager) : this(
        type,
        resourceManager.getStringOrThrow("MedComMessageAction.${type.name}")
    )
}
