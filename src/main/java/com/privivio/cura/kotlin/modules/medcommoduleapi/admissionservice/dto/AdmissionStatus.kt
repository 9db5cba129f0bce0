package com.privivio.cura.kotlin.modules.medcommoduleapi.admissionservice.dto

/**
 * NONE stands for a citizen with no current admission state; the others name the kind of current
 * encounter.
 */
enum class AdmissionStatus {
    NONE,
    ADMITTED,                   // admitted currently
    ADMITTED_NOT_MOST_RECENT,   // not most recent encounter that you're admitted
    ACUTE_OUTPATIENT,           // acute outpatient appointment
    ON_LEAVE_FROM_ADMISSION,    // on leave from admission
}
