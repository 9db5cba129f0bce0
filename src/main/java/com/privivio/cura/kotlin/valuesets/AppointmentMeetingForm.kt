package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * This valueset is used to describe the different meeting forms supported in CURA.
 */
@Suppress("EnumEntryName", "unused")
enum class AppointmentMeetingForm(override val code: String) : EnumCode
{
    /**
     * Normal physical meeting
     */
    NORMAL("normal"),

    /**
     * Video call meeting
     */
    VIDEO("video"),

    /**
     * Phone call. Not assumed to be a ConferenceCall
     */
    PHONE("phone");

    // This is the code-system address; url below differs only in "/vs/".
    override val system: String
        get() = "http://curafhir.dk/cs/appointment-meeting-form-valueSet"

    companion object
    {
        /**
         * Returns the corresponding [AppointmentMeetingForm], or null if the code is null.
         * Throws if no single entry has the code.
         */
        operator fun get(code: String?): AppointmentMeetingForm?
        {
            // Null yields null.
            if (code == null) return null
            // The codes are lowercase, so "video" returns VIDEO but "VIDEO" throws. Names and
            // codes differ in case here.
            return AppointmentMeetingForm.entries
                .single { it.code == code }
        }
    }

    override val url: String
        get() = "http://curafhir.dk/vs/appointment-meeting-form-valueSet"
    // The id equals the last segment of url.
    override val id: String
        get() = "appointment-meeting-form-valueSet"
}
