/*
 * Defines the five functioning condition groups J1 to J5 as EnumCode constants, with a lookup from
 * a raw code and a fixed Danish display label for each group. The condition codes in
 * FunctionalAbilityConditionValueSet start with these group codes.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class FunctioningConditionGroupValueSet(override val code: String): EnumCode {
    SelfCare("J1"),
    PracticalTasks("J2"),
    Mobility("J3"),
    MentalFunctions("J4"),
    CommunityLife("J5");

    companion object {
        fun get(code: String?): FunctioningConditionGroupValueSet? {
            return code?.let { entries.single { it.code == code } }
        }
    }

    /**
     * The when expression covers every constant, so adding a group without a label here stops the
     * code from compiling.
     */
    fun display(): String {
        return when (this) {
            SelfCare -> "Egenomsorg (FSIII)"
            PracticalTasks -> "Praktiske opgaver (FSIII)"
            Mobility -> "Mobilitet (FSIII)"
            MentalFunctions -> "Mentale funktioner (FSIII)"
            CommunityLife -> "Samfundsliv (FSIII)"
        }
    }

    override val id: String
        get() = "functioningConditionGroup-valueSet"
    override val system: String
        get() = "http://fs3.nu/cs/J"
    override val url: String
        get() = "http://curafhir.dk/vs/functioningConditionGroup-valueSet"
}
