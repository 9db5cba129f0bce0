/*
 * Lists the use-of-force form types, where every code is spelled the same as its constant name.
 * get resolves a code, and the shared identifiers are fixed strings.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Type of UseOfForce form
 */
enum class UseOfForceTypeEnum(override val code: String) : EnumCode {
    /**
     * Codes equal the names, so get and valueOf currently agree, but get matches on code, so
     * renaming a constant without its code leaves parsing unchanged.
     */
    SKEMA_3("SKEMA_3"), SKEMA_1A("SKEMA_1A"), SKEMA_1B("SKEMA_1B"), BILAG_1("BILAG_1"), SKEMA_A("SKEMA_A"),
    SKEMA_B("SKEMA_B"), SKEMA_C("SKEMA_C"), SKEMA_2("SKEMA_2"),
    SKEMA_1_v20240701("SKEMA_1_v20240701"),
    SKEMA_1_v20260116("SKEMA_1_v20260116"),
    SKEMA_2_v20240701("SKEMA_2_v20240701"),
    SKEMA_3_v20240701("SKEMA_3_v20240701"),
    SKEMA_4_v20240701("SKEMA_4_v20240701"),
    SKEMA_1_APPENDIX_136C_v20240801("SKEMA_1_APPENDIX_136C_v20240801");

    override val id: String
        get() = "useOfForceType-valueSet"
    override val system: String
        get() = "http://curafhir.dk/cs/useOfForceType-valueSet"
    override val url: String
        get() = "http://curafhir.dk/vs/useOfForceType-valueSet"

    companion object {
        /**
         * A code with no matching entry, such as a versioned form not listed here, throws from
         * single; null yields null.
         */
        fun get(code: String?): UseOfForceTypeEnum? = if (code == null) null else UseOfForceTypeEnum.entries.single { it.code == code }
    }
}
