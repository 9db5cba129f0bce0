/*
 * Binds a situation code that carries validity information to a behaviour set, without a uuid.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeWithValidityDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.coding.valueset.RiskBehaviourSituationValueSet
import java.io.Serializable

/**
 * Each field is required and non-null, so callers must supply both.
 */
data class RiskBehaviourMethodSituationDTO(
    val behaviours: RiskBehaviourSetDTO,
    val situation: CodeWithValidityDTO<RiskBehaviourSituationValueSet>
) : Serializable
