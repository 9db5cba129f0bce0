/*
 * Lists twelve health-condition groups, each with a code from I1 to I12 and a display text, under
 * a fixed code system, id and value-set URL. The getters hand these to callers through the
 * CuraInlineValueSet contract, and getDisplay returns the text stored for each constant.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum HealthConditionGroupValueSet implements CuraInlineValueSet {
    FunctionalLevel("I1", "Funktionsniveau (FSIII)"),
    MusculoskeletalSystem("I2", "Bevægeapparat (FSIII)"),
    Nutrition("I3", "Ernæring (FSIII)"),
    SkinAndMucousMembrane("I4", "Hud og slimhinder (FSIII)"),
    Communication("I5", "Kommunikation (FSIII)"),
    PsychosocialFactors("I6", "Psykosociale forhold (FSIII)"),
    RespirationAndCirculation("I7", "Respiration og cirkulation (FSIII)"),
    Sexuality("I8", "Seksualitet (FSIII)"),
    PainAndSensoryPerception("I9", "Smerter og sanseindtryk (FSIII)"),
    SleepAndRest("I10", "Søvn og hvile (FSIII)"),
    KnowledgeAndDevelopment("I11", "Viden og udvikling (FSIII)"),
    SeparationOfWasteProducts("I12", "Udskillelse af affaldsstoffer (FSIII)");

    /**
     * Same system string as HealthConditionValueSet. Condition codes there are a group code plus a
     * dot and a number, e.g. "I3.1" to "I3.5" sit under "I3" (Nutrition).
     */
    public static final String CODE_SYSTEM = "http://fs3.nu/cs/I";

    public static final String ID = "healthConditionGroup-valueSet";
    public static final String URL = "http://curafhir.dk/vs/healthConditionGroup-valueSet";

    public static final IValueSetEnumBinder<HealthConditionGroupValueSet> VALUESET_BINDER = new CuraEnumBinder<>(HealthConditionGroupValueSet.class);

    /**
     * Both fields are fixed per constant, and this enum offers no lookup from a code back to a
     * constant.
     */
    private final String code;
    private final String display;

    HealthConditionGroupValueSet(String code, String display) {
        this.code = code;
        this.display = display;
    }

    @Override
    public String getDisplay() {
        return display;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        return code;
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
