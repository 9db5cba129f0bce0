package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * This valueset is used to describe the status of a delivery of an appointment.
 */
@Suppress("EnumEntryName", "unused")
enum class AppointmentDeliveryStatus(override val code: String) : EnumCode
{
    /**
     * Aid successfully delivered
     */
    DELIVERED("DELIVERED"),

    /**
     * Aid partly diverted - delivery deviation on Encounter-level
     */
    DELIVERED_WITH_DEVIATION_ON_ENCOUNTER("DELIVERED_WITH_DEVIATION_ON_ENCOUNTER"),

    /**
     * Aid partly diverted - delivery deviation on Procedure-level
     */
    DELIVERED_WITH_DEVIATION_ON_PROCEDURE("DELIVERED_WITH_DEVIATION_ON_PROCEDURE");

    // The code-system address is hyphenated and has no "-valueSet" suffix.
    override val system: String
        get() = "http://curafhir.dk/cs/appointment-delivery-status"

    companion object
    {
        /**
         * Returns the corresponding [AppointmentDeliveryStatus], or null if the code is null.
         * Throws if no single entry has the code.
         */
        operator fun get(code: String?): AppointmentDeliveryStatus?
        {
            // A null delivery status returns null.
            if (code == null) return null
            // Only the three exact uppercase codes resolve; any other string throws. Duplicated
            // codes would also make single throw.
            return AppointmentDeliveryStatus.entries
                .single { it.code == code }
        }
    }

    override val url: String
        get() = "http://curafhir.dk/vs/appointment-delivery-status"
    // The id matches the last segment of url.
    override val id: String
        get() = "appointment-delivery-status"
}
