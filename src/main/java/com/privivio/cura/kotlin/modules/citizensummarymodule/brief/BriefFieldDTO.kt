/*
 * Serializable label-value pair; only value lacks a default, so decoding input without it fails.
 */
package com.privivio.cura.kotlin.modules.citizensummarymodule.brief

import kotlinx.serialization.Serializable

@Serializable
data class BriefFieldDTO (
    val label: String? = null,
    val value: String
)
