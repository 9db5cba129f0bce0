/*
 * Invoice lifecycle statuses with their codes. The id, system and url getters ignore the constant,
 * so they return the same values for every status.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

public enum class InvoiceStatus(override val code: String) : EnumCode {
    DRAFT("draft"),
    ISSUED("issued"),
    BALANCED("balanced"),
    CANCELLED("cancelled"),
    ENTERED_IN_ERROR("entered-in-error"),
    ;
    override val id: String
        get() = "invoice-status"

    override val system: String
        get() = "http://curafhir.dk/cs/invoice-status"

    override val url: String
        get() = "http://curafhir.dk/vs/invoice-status"

    public companion object {
        public fun get(code: String?): InvoiceStatus? {
            if (code == null) { return null }
            // The hyphenated "entered-in-error" resolves to ENTERED_IN_ERROR, but the constant
            // name "ENTERED_IN_ERROR" does not match and throws.
            return entries.single { it.code == code }
        }
    }
}
