package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class FunctionalAbilityConditionValueSet(override val code: String): EnumCode {
    /**
     * The declaration order does not follow the code numbering (for example J1.1, J1.8, J1.2), so
     * entries order or ordinal cannot be used to sort by code.
     */
    WashingSelf("J1.1"),
    UseTheToilet("J1.8"),
    BodilyCare("J1.2"),
    DressAndUndress("J1.3"),
    Eating("J1.6"),
    Drinking("J1.4"),
    CareForOwnHealth("J1.7"),
    FoodIntake("J1.5"),
    PerformingDailyRoutines("J2.3"),
    AcquireGoodsAndServices("J2.4"),
    Cooking("J2.2"),
    HouseKeeping("J2.1"),
    ChangeBodyPosition("J3.6"),
    RepositionSelf("J3.5"),
    LiftAndCarry("J3.1"),
    Walking("J3.8"),
    MoveAbout("J3.2"),
    MoveInDifferentEnvironments("J3.4"),
    UsingMeansOfTransportation("J3.3"),
    Stamina("J3.9"),
    MuscularStrength("J3.7"),
    GainingNewSkills("J4.7"),
    ProblemSolving("J4.8"),
    UsingCommunicationEquipmentAndTechniques("J4.1"),
    OrientationAbility("J4.3"),
    EnergyAndAction("J4.6"),
    Memory("J4.2"),
    EmotionalFunctions("J4.5"),
    CognitiveFunctions("J4.4"),
    PerformPaidWork("J5.1");

    companion object {
        /**
         * Returns null for null input. Any code not listed, including a group code such as "J1",
         * makes single throw NoSuchElementException.
         */
        fun get(code: String?): FunctionalAbilityConditionValueSet? {
            return code?.let { entries.single { it.code == code } }
        }
    }

    override val id: String
        get() = "functioning-condition-value-set"
    override val system: String
        get() = "http://fs3.nu/cs/J"
    override val url: String
        get() = "http://curafhir.dk/vs/functioning-condition-value-set"
}
