/*
 * Enumerates the roles an OnBehalfOf value can carry, and implements java.io.Serializable so the
 * enum can travel inside that serializable class.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.fmk.dto

import java.io.Serializable

enum class RequestedRole: Serializable {
    DOCTOR,
    ASSISTANT_FOR_DOCTOR,
    NURSE,
    ASSISTANT_FOR_NURSE,
    TREATMENT_PHARMACIST,
    SOSU_ASSISTANT,
    ASSISTANT_FOR_SOSU_ASSISTANT,
    SOSU_HELPER,
    ASSISTANT_FOR_SOSU_HELPER,
    MUNICIPALITY_EMPLOYEE
}
