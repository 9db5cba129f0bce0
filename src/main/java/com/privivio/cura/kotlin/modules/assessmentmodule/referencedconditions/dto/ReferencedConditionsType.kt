/*
 * Enumerates the supported condition kinds, ties each one to a code-system string, and maps a
 * code-system string back to its kind.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

import java.io.Serializable

enum class ReferencedConditionsType(val codeSystem: String) : Serializable {
    FSIII_HEALTH_CONDITIONS("http://fs3.nu/cs/I-2024"),
    FSIII_FUNCTIONING_CONDITIONS("http://fs3.nu/cs/J-2024"),
    FSIII_TRAINING_CONDITIONS("http://kl.dk/cs/FSIIITrainingCondition"),
    FSIII_PREVENTIVE_CONDITIONS("http://kl.dk/cs/FSIIIPreventiveCondition"),
    FFB_CONDITIONS("http://kl.dk/cs/FFBCondition"),
    ICS_CONDITIONS("http://curafhir.dk/cs/ICSCondition");

    companion object {
        fun fromCodeSystem(codeSystem: String): ReferencedConditionsType {
            // Exact, case-sensitive match over the entries in declaration order; a string that
            // matches no entry, including one that differs only in case, throws
            // PlatformServiceException instead of returning null.
            return ReferencedConditionsType.entries.firstOrNull { it.codeSystem == codeSystem }
                ?: throw PlatformServiceException("Required value of type: ${ReferencedConditionsType::class.simpleName}")
        }
    }
}
