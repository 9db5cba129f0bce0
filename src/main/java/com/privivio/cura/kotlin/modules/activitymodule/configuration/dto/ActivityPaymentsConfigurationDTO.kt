/*
 * Groups three optional citizen payment settings in one record that works with both kotlinx
 * serialization and Java serialization.
 */
package com.privivio.cura.kotlin.modules.activitymodule.configuration.dto

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * Each field defaults to null, so decoded input may leave any of them out.
 */
@Serializable
data class ActivityPaymentsConfigurationDTO(
    val citizenPaymentFieldId: String? = null,
    val citizenPaymentFile: String? = null,
    val citizenPaymentType: String? = null
) : JavaSerializable
