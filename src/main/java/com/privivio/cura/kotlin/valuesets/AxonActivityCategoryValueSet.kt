/*
 * Holds four activity categories whose codes equal their constant names, all under one shared id,
 * system and url.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class AxonActivityCategoryValueSet(override val code: String): EnumCode {
    HOME_CARE("HOME_CARE"),
    NURSING("NURSING"),
    TRAINING("TRAINING"),
    ASSISTIVE_AIDS("ASSISTIVE_AIDS");

    override val id: String get() = "axon-activity-categories"
    override val system: String get() = "http://curafhir.dk/cs/axon-activity-categories"
    override val url: String get() = "http://curafhir.dk/vs/axon-activity-categories"

    companion object {
        /**
         * Because codes equal names, get("NURSING") and valueOf("NURSING") return the same
         * constant. The difference is that get returns null for null, while single throws on
         * unknown codes.
         */
        operator fun get(code: String?): AxonActivityCategoryValueSet? = if (code == null) null else entries.single { value -> value.code == code }
    }
}
