/*
 * Lists health conditions, each with a Danish text and a dotted code such as "I3.1", under a fixed
 * code system, id and value-set URL. getCoding turns a constant into a Coding. The static getters
 * go the other way, starting from a code string, from the first coding of a CuraHealthCondition,
 * or from a constant name. Each lookup scans values() in order and returns null when nothing
 * matches.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public enum HealthConditionValueSet implements CuraInlineValueSet, ConditionValueSet {
    /**
     * The constructor takes the text first and the code second, the reverse of the argument order
     * in the group value sets.
     */
    ProblemRelatedToPersonalHygiene("Problemer med personlig pleje (FSIII)", "I1.1"),
    ProblemRelatedToDailyActivities("Problemer med daglige aktiviteter (FSIII)", "I1.2"),
    ProblemRelatedToMobilityAndMovement("Problemer med mobilitet og bevægelse (FSIII)", "I2.1"),
    ProblemRelatedToFluidIntake("Problemer med væskeindtag (FSIII)", "I3.1"),
    ProblemRelatedToFoodIntake("Problemer med fødeindtag (FSIII)", "I3.2"),
    WeightChange("Uhensigtsmæssig vægtændring (FSIII)", "I3.3"),
    OverWeight("Problemer med overvægt (FSIII)", "I3.4"),
    UnderWeight("Problemer med undervægt (FSIII)", "I3.5"),
    SurgicalLesion("Problemer med kirurgisk sår (FSIII)", "I4.1"),
    DiabeticLesion("Problemer med diabetisk sår (FSIII)", "I4.2"),
    CancerousLesion("Problemer med cancersår (FSIII)", "I4.3"),
    PressureLesion("Problemer med tryksår (FSIII)", "I4.4"),
    ArterialLesion("Problemer med arterielt sår (FSIII)", "I4.5"),
    VenousLesion("Problemer med venøst sår (FSIII)", "I4.6"),
    MixedLesion("Problemer med blandingssår (FSIII)", "I4.7"),
    TraumaLesion("Problemer med traumesår (FSIII)", "I4.8"),
    OtherSkinProblems("Andre problemer med hud og slimhinder (FSIII)", "I4.9"),
    CommunicationProblem("Problemer med kommunikation", "I5.1"),
    ProblemSocializingWithOthers("Problemer med socialt samvær (FSIII)", "I6.1"),
    EmotionalProblem("Emotionelle problemer (FSIII)", "I6.2"),
    SubstanceAbuseProblem("Problemer med misbrug (FSIII)", "I6.3"),
    MentalProblem("Mentale problemer (FSIII)", "I6.4"),
    RespiratoryProblem("Respirationsproblemer (FSIII)", "I7.1"),
    CirculatoryProblem("Cirkulationsproblemer (FSIII)", "I7.2"),
    ProblemRelatedToSexualityOrSexualActivity("Problemer med seksualitet (FSIII)", "I8.1"),
    AcutePain("Akutte smerter (FSIII)", "I9.1"),
    PeriodicPain("Periodevise smerter (FSIII)", "I9.2"),
    ChronicPain("Kroniske smerter (FSIII)", "I9.3"),
    /**
     * Codes in the I9 group are not in declaration order; lookups match by code, so the order here
     * does not affect them.
     */
    ProblemRelatedToVision("Problemer med synssans (FSIII)", "I9.6"),
    ProblemRelatedToSenseOfSmell("Problemer med lugtesans (FSIII)", "I9.4"),
    ProblemRelatedToHearing("Problemer med hørelse (FSIII)", "I9.7"),
    ProblemRelatedToSenseOfTaste("Problemer med smagssans (FSIII)", "I9.8"),
    ProblemRelatedToSenseOfTouch("Problemer med følesans (FSIII)", "I9.5"),
    DisturbanceOfDailyRythm("Døgnrytmeproblemer (FSIII)", "I10.1"),
    SleepingDisorder("Søvnproblemer (FSIII)", "I10.2"),
    MemoryLoss("Problemer med hukommelse (FSIII)", "I11.1"),
    InadequateInsightIntoTreatment("Problemer med indsigt i behandlingsformål (FSIII)", "I11.2"),
    InadequateInsightIntoIllness("Problemer med sygdomsindsigt (FSIII)", "I11.3"),
    CongnitiveProblem("Kognitive problemer (FSIII)", "I11.4"),
    UrinationProblem("Problemer med vandladning (FSIII)", "I12.2"),
    UrinaryIncontinence("Problemer med urininkontinens (FSIII)", "I12.3"),
    FaecalIncontinence("Problemer med afføringsinkontinens (FSIII)", "I12.1"),
    GastrointestinalProblem("Problemer med mave og tarm (FSIII)", "I12.4"),
    ProblemRelatedToFluidFromDrain("Problemer med væske fra dræn (FSIII)", "I12.5");

    /**
     * Shared with HealthConditionGroupValueSet; the dotted form tells a condition code from a
     * group code, e.g. "I3.1" versus "I3".
     */
    public static final String CODE_SYSTEM = "http://fs3.nu/cs/I";
    public static final String ID = "healthCondition-valueSet";
    public static final String URL = "http://curafhir.dk/vs/healthCondition-valueSet";

    public static final IValueSetEnumBinder<HealthConditionValueSet> VALUESET_BINDER = new CuraEnumBinder<>(HealthConditionValueSet.class);

    /**
     * Used as the display text in getCoding and as the result of getConditionForLocale.
     */
    private final String danishText;
    /**
     * Unique per constant, which lets getFromValueSetCode stop at the first match.
     */
    private final String valueSetCode;

    HealthConditionValueSet(String danishText, String valueSetCode) {
        this.danishText = danishText;
        this.valueSetCode = valueSetCode;
    }

    @Override
    public Coding getCoding() {
        Coding coding = new Coding<>();
        coding.setSystem(CODE_SYSTEM);
        coding.setCode(valueSetCode);
        coding.setDisplay(this.danishText);
        return coding;
    }

    /**
     * No locale is consulted; every caller gets the Danish text.
     */
    public String getConditionForLocale() {
        return this.danishText;
    }

    /**
     * Calls equals on the stored code, so a null argument yields null rather than an exception;
     * for example, "I9.4" returns ProblemRelatedToSenseOfSmell.
     */
    public static HealthConditionValueSet getFromValueSetCode(String valueSetCode) {
        for (HealthConditionValueSet healthConditionValueSet : values()) {
            if (healthConditionValueSet.valueSetCode.equals(valueSetCode)) {
                return healthConditionValueSet;
            }
        }
        return null;
    }

    /**
     * Reads only the first coding of the condition's code, and the condition must not be null. The
     * coding's system is not checked, so the code string alone decides the result.
     */
    public static HealthConditionValueSet getFromHealthCondition(CuraHealthCondition condition) {
        return getFromValueSetCode(condition.getCode().getCodingFirstRep().getCode());
    }

    /**
     * Matches the Java constant name exactly, e.g. "AcutePain", not the Danish text or the code;
     * an unknown or null name gives null.
     */
    public static HealthConditionValueSet getFromName(String name) {
        for (HealthConditionValueSet healthConditionValueSet : values()) {
            if (healthConditionValueSet.name().equals(name)) {
                return healthConditionValueSet;
            }
        }
        return null;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        return valueSetCode;
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
