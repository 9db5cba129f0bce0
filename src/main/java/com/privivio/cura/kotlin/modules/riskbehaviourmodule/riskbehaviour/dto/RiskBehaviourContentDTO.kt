/*
 * Carries free-text signs and actions, either of which may be null.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto

import java.io.Serializable

data class RiskBehaviourContentDTO(
    val signs: String?,
    val actions: String?
) : Serializable
