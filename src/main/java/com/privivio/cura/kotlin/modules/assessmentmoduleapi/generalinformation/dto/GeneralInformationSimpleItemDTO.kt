/*
 * Concrete item payload holding one optional string value; timestamp and version override the base
 * as var, so they can be set later.
 */
package com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto

import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import java.io.Serializable

data class GeneralInformationSimpleItemDTO (
    override var timestamp: ClientTimestampsDTO? = null,
    override var version: Int? = null,
    val value: String? = null
) : GeneralInformationItemDTO(), Serializable
