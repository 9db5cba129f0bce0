/*
 * Competence level codes for activities, declared from Nurse/Therapist down to No competence,
 * which is also the order entries returns.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Value set for Activity Competence Level
 */
enum class ActivityCompetenceLevelValueSet(override val code: String) : EnumCode {
    NURSE_THERAPIST("Nurse/Therapist"),
    ASSISTANT_WITH_TRAINING("Assistant with training"),
    ASSISTANT("Assistant"),
    HELPER_WITH_TRAINING("Helper with training"),
    HELPER("Helper"),
    NO_COMPETENCE("No competence");
    
    override val id = "activityCompetenceLevel-valueSet"
    override val system: String = "http://curafhir.dk/cs/$id"
    override val url: String = "http://curafhir.dk/vs/$id"

    companion object {
        /**
         * Matching is exact, so spaces and the slash must be present: "Nurse/Therapist" resolves,
         * "nurse therapist" throws.
         */
        fun get(code: String?) = code?.let { entries.single { it.code == code } }
    }
}
