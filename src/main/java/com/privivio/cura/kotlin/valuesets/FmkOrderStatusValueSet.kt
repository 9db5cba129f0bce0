package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * **FmkOrderStatusValueSet**
 *
 * Used for FHIR/FMK Order Status
 */
public enum class FmkOrderStatusValueSet(
    override val code: String
) : EnumCode {
    /**
     * In progress
     */
    IN_PROGRESS("IN_PROGRESS"),

    /**
     * Cancelled
     */
    CANCELLED("CANCELLED"),

    /**
     * Completed
     */
    COMPLETED("COMPLETED");

    /**
     * Keep id first, because system and url build on it during initialization.
     */
    override val id: String = "fmk-order-status"
    override val system: String = "http://curafhir.dk/cs/$id"
    override val url: String = "http://curafhir.dk/vs/$id"

    public companion object {
        /**
         * Gets the [FmkOrderStatusValueSet] with the provided [code], or null if [code] is null.
         */
        public operator fun get(code: String?): FmkOrderStatusValueSet? {
            // Null returns null, and other input must match exactly.
            if (code == null) return null
            // The codes are upper-case, so "in_progress" throws. Here code equals the constant
            // name, unlike in some other sets.
            return entries.single { it.code == code }
        }
    }
}
