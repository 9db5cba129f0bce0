/*
 * Price component kinds for invoices, each carried as a lowercase code under one code system and
 * value set. The companion get maps a code back to its constant.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

public enum class InvoicePriceComponentType(override val code: String) : EnumCode {
    BASE("base"),
    SURCHARGE("surcharge"),
    DEDUCTION("deduction"),
    DISCOUNT("discount"),
    TAX("tax"),
    INFORMATIONAL("informational"),
    ;
    override val id: String
        get() = "invoice-price-component-type"

    override val system: String
        get() = "http://curafhir.dk/cs/invoice-price-component-type"

    override val url: String
        get() = "http://curafhir.dk/vs/invoice-price-component-type"

    public companion object {
        public fun get(code: String?): InvoicePriceComponentType? {
            if (code == null) { return null }
            // The lookup compares codes exactly: "tax" returns TAX, while "Tax" fails with
            // NoSuchElementException.
            return entries.single { it.code == code }
        }
    }
}
