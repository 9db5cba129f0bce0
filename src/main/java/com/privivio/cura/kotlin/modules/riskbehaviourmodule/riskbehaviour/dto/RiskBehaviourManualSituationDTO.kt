/*
 * Pairs a free-text situation with a behaviour set; uuid defaults to a fresh GUID, which copy()
 * keeps.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto

import com.privivio.cura.kotlin.basictypes.GUIDHelper
import java.io.Serializable

data class RiskBehaviourManualSituationDTO(
    val uuid: String = GUIDHelper.createGUID(),
    val behaviours: RiskBehaviourSetDTO,
    val situation: String
) : Serializable
