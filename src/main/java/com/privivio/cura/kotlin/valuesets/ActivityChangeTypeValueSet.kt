/*
 * Activity change type codes under EnumCode, with a companion lookup from code to constant.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Value set for Activity Change Type
 */
enum class ActivityChangeTypeValueSet(override val code: String) : EnumCode {
    NEW("New"),
    CHANGE("Change"),
    CLOSE("Close");
    
    /**
     * Same for every constant; system and url append it to the code-system and value-set bases.
     */
    override val id = "activityChangeType-valueSet"
    override val system: String = "http://curafhir.dk/cs/$id"
    override val url: String = "http://curafhir.dk/vs/$id"

    companion object {
        fun get(code: String?) = code?.let { entries.single { it.code == code } }
    }
}
