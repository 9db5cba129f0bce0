/*
 * Names the two letter kinds and converts a code back to its entry. All entries share one id,
 * system and url.
 */
package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class AidLetterType(override val code: String) : EnumCode {
    DELIVERY("delivery"),
    PICK_UP("pick_up");

    override val id: String
        get() = "aidLetterType"

    override val system: String
        get() = "http://curafhir.dk/cs/aidLetterType"

    override val url: String
        get() = "http://curafhir.dk/vs/aidLetterType"

    companion object {
        fun get(code: String?): AidLetterType? {
            // Null yields null. Any string other than "delivery" or "pick_up" throws from single.
            return code?.let { entries.single { it.code == code } }
        }
    }
}
