package com.privivio.cura.kotlin.modules.activitymodule.configuration.dto

import kotlinx.serialization.Serializable

/**
 * The activity's NemSMS block. Nothing reads its content, so its keys are skipped when decoded.
 */
@Serializable
class ActivityNemSMSConfigurationDTO : java.io.Serializable
