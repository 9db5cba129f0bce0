/*
 * Pairs a required default action string with an area string, immutable and serializable.
 */
package com.privivio.cura.kotlin.modules.aidmodule.configuration

import kotlinx.serialization.Serializable

@Serializable
data class DefaultScanToAction(
    val defaultAction: String,
    val area: String
) : java.io.Serializable
