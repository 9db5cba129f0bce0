/*
 * Lists FSIII health conditions coded I<group>.<n>, where the part before the dot is a
 * HealthConditionGroupValueSet code; for example I4.2 belongs to I4. The enum shares that group
 * enum's fixed system string and builds url from id. get maps a code back to its entry.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class HealthConditionValueSet(override val code: String) : EnumCode {
    ProblemRelatedToPersonalHygiene("I1.1"),
    ProblemRelatedToDailyActivities("I1.2"),
    ProblemRelatedToMobilityAndMovement("I2.1"),
    ProblemRelatedToFluidIntake("I3.1"),
    ProblemRelatedToFoodIntake("I3.2"),
    WeightChange("I3.3"),
    OverWeight("I3.4"),
    UnderWeight("I3.5"),

    /**
     * The blank lines only group entries visually; I4.1 to I4.9 are the skin and lesion entries.
     */
    SurgicalLesion("I4.1"),
    DiabeticLesion("I4.2"),
    CancerousLesion("I4.3"),
    PressureLesion("I4.4"),
    ArterialLesion("I4.5"),
    VenousLesion("I4.6"),
    MixedLesion("I4.7"),
    TraumaLesion("I4.8"),
    OtherSkinProblems("I4.9"),

    CommunicationProblem("I5.1"),
    ProblemSocializingWithOthers("I6.1"),
    EmotionalProblem("I6.2"),
    SubstanceAbuseProblem("I6.3"),
    MentalProblem("I6.4"),
    RespiratoryProblem("I7.1"),
    CirculatoryProblem("I7.2"),
    ProblemRelatedToSexualityOrSexualActivity("I8.1"),
    AcutePain("I9.1"),
    PeriodicPain("I9.2"),
    ChronicPain("I9.3"),
    /**
     * Declaration order differs from code order here (I9.6 comes before I9.4), and also within
     * I12, so ordinal or entries order does not sort by code.
     */
    ProblemRelatedToVision("I9.6"),
    ProblemRelatedToSenseOfSmell("I9.4"),
    ProblemRelatedToHearing("I9.7"),
    ProblemRelatedToSenseOfTaste("I9.8"),
    ProblemRelatedToSenseOfTouch("I9.5"),
    DisturbanceOfDailyRythm("I10.1"),
    SleepingDisorder("I10.2"),
    MemoryLoss("I11.1"),
    InadequateInsightIntoTreatment("I11.2"),
    InadequateInsightIntoIllness("I11.3"),
    CongnitiveProblem("I11.4"),
    UrinationProblem("I12.2"),
    UrinaryIncontinence("I12.3"),
    FaecalIncontinence("I12.1"),
    GastrointestinalProblem("I12.4"),
    ProblemRelatedToFluidFromDrain("I12.5"),
    ;

    override val system: String
        get() = "http://fs3.nu/cs/I"
    override val url: String
        get() = "http://curafhir.dk/vs/" + id
    override val id: String
        get() = "healthCondition-valueSet"

    companion object {
        /**
         * Null returns null. A code with no entry, such as the bare group code I4, makes single
         * throw.
         */
        fun get(code: String?): HealthConditionValueSet? =
            code?.let { entries.single { it.code == code } }
    }
}
