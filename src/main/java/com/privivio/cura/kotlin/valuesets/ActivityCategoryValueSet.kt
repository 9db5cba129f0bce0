/*
 * Activity category codes as an enum implementing EnumCode, with get turning a stored code string
 * back into its constant.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Value set for Activity Category
 */
enum class ActivityCategoryValueSet(override val code: String) : EnumCode {
    STANDARD_ACTIVITY("standard_activity"),
    ASSISTIVE_AIDS("assistive_aids"),
    PROVIDERLESS_ACTIVITY("providerless_activity"),
    GROUP_SESSION("group_session");
    
    override val id = "activityCategory-valueSet"
    override val system: String = "http://curafhir.dk/cs/$id"
    override val url: String = "http://curafhir.dk/vs/$id"

    companion object {
        /**
         * Null gives null; a non-matching code such as "Standard_Activity" makes single throw.
         */
        fun get(code: String?) = code?.let { entries.single { it.code == code } }
    }
}
