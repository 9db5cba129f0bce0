/*
 * Encodes the four basic operations as lowercase codes that share one code-system identity.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class BasicRightOperationValueSet(override val code: String) : EnumCode {
    CREATE("create"),
    READ("read"),
    UPDATE("update"),
    DELETE("delete");

    override val id: String get() = "basicRightOperation-valueSet"
    override val system: String get() = "http://curafhir.dk/cs/basicRightOperation-valueSet"
    override val url: String get() = "http://curafhir.dk/vs/basicRightOperation-valueSet"

    companion object {
        /**
         * Lookup is exact and case-sensitive: "read" returns READ, "READ" makes single throw, and
         * null returns null.
         */
        operator fun get(code: String?): BasicRightOperationValueSet? = if (code == null) null else entries.single { value -> value.code == code }
    }
}
