/*
 * Serializable aid details; entityIdentifierDisplay alone is optional and defaults to null.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import java.io.Serializable

data class ActivityAidDTO(
        val productName: String,
        val hmiNumber: String,
        val isoName: String,
        val entityIdentifierDisplay: String? = null,
) : Serializable
