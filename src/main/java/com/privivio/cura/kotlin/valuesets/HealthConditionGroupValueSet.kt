/*
 * Lists the twelve FSIII health condition groups, coded I1 to I12, and display() gives each one
 * its Danish label. The system string is fixed and equal to HealthConditionValueSet's, whose codes
 * carry one of these group codes as prefix. url is built from id.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class HealthConditionGroupValueSet(override val code: String) : EnumCode {
    FunctionalLevel("I1"),
    MusculoskeletalSystem("I2"),
    Nutrition("I3"),
    SkinAndMucousMembrane("I4"),
    Communication("I5"),
    PsychosocialFactors("I6"),
    RespirationAndCirculation("I7"),
    Sexuality("I8"),
    PainAndSensoryPerception("I9"),
    SleepAndRest("I10"),
    KnowledgeAndDevelopment("I11"),
    SeparationOfWasteProducts("I12"),
    ;

    override val system: String
        get() = "http://fs3.nu/cs/I"
    override val url: String
        get() = "http://curafhir.dk/vs/" + id
    override val id: String
        get() = "healthConditionGroup-valueSet"

    /**
     * The when has no else branch, so adding an entry fails compilation until its label is added
     * here.
     */
    fun display(): String =
        when (this) {
            FunctionalLevel -> "Funktionsniveau (FSIII)"
            MusculoskeletalSystem -> "Bevægeapparat (FSIII)"
            Nutrition -> "Ernæring (FSIII)"
            SkinAndMucousMembrane -> "Hud og slimhinder (FSIII)"
            Communication -> "Kommunikation (FSIII)"
            PsychosocialFactors -> "Psykosociale forhold (FSIII)"
            RespirationAndCirculation -> "Respiration og cirkulation (FSIII)"
            Sexuality -> "Seksualitet (FSIII)"
            PainAndSensoryPerception -> "Smerter og sanseindtryk (FSIII)"
            SleepAndRest -> "Søvn og hvile (FSIII)"
            KnowledgeAndDevelopment -> "Viden og udvikling (FSIII)"
            SeparationOfWasteProducts -> "Udskillelse af affaldsstoffer (FSIII)"
        }

    companion object {
        /**
         * Unlike GuardianTypeValueSet this is not an operator, so it is called as get(code). An
         * unknown code throws rather than returning null.
         */
        fun get(code: String?): HealthConditionGroupValueSet? =
            code?.let { entries.single { it.code == code } }
    }
}
