/*
 * Names two outcome codes for referential integrity on delete and on create, with a shared id,
 * system and url and a lookup from code string to constant.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class CuraOperationOutcomeValueSet(override val code: String) : EnumCode {
    /**
     * Codes are lower snake case, so the constant name itself, for example
     * "REFERENTIAL_INTEGRITY_DELETE", is not a valid lookup key.
     */
    REFERENTIAL_INTEGRITY_DELETE("referential_integrity_delete"),
    REFERENTIAL_INTEGRITY_CREATE("referential_integrity_create");

    override val id: String
        get() = "curaOperationOutcome-valueSet"

    override val system: String
        get() = "http://curafhir.dk/cs/curaOperationOutcome-valueSet"

    override val url: String
        get() = "http://curafhir.dk/vs/curaOperationOutcome-valueSet"

    companion object {
        /**
         * Null in gives null out. Any other unknown text throws from single.
         */
        operator fun get(code: String?): CuraOperationOutcomeValueSet? {
            return code?.run {
                entries.single { it.code == code }
            }
        }
    }
}
