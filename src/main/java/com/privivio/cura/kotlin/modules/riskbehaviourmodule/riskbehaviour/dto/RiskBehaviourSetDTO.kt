/*
 * Serializable immutable record holding three non-null behaviour content objects, one per color:
 * green, red and yellow.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto

import java.io.Serializable

data class RiskBehaviourSetDTO(
    val greenBehaviour: RiskBehaviourContentDTO,
    val redBehaviour: RiskBehaviourContentDTO,
    val yellowBehaviour: RiskBehaviourContentDTO
) : Serializable
