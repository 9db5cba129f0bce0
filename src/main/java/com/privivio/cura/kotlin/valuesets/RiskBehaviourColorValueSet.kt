package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class RiskBehaviourColorValueSet(override val code: String): EnumCode {
    RED("Red"),
    YELLOW("Yellow"),
    GREEN("Green");

    /**
     * Both system and url are built from this id.
     */
    override val id = "riskBehaviourColor-valueSet"
    override val system = "http://terminology.example/cs/$id"
    override val url = "http://terminology.example/vs/$id"

    companion object
    {
        // Null gives null. Codes are capitalised ("Red"), so "red" or "RED" makes single throw
        // NoSuchElementException.
        operator fun get(code: String?): RiskBehaviourColorValueSet?
        {
            return when(code)
            {
                null -> null
                else -> RiskBehaviourColorValueSet.entries.single { it.code == code }
            }
        }
    }
}
