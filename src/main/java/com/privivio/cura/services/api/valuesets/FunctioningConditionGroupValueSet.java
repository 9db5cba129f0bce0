/*
 * Enumerates five functioning-condition groups, each with a short code from J1 to J5 and a display
 * text, under one shared code system, id and URL. The getters expose these values through the
 * CuraInlineValueSet contract, and getDisplay returns the text stored for each constant.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum FunctioningConditionGroupValueSet implements CuraInlineValueSet {
    SelfCare("J1", "Egenomsorg (FSIII)"),
    PracticalTasks("J2", "Praktiske opgaver (FSIII)"),
    Mobility("J3", "Mobilitet (FSIII)"),
    MentalFunctions("J4", "Mentale funktioner (FSIII)"),
    CommunityLife("J5", "Samfundsliv (FSIII)");

    /**
     * The codes are bare J-prefixed numbers, so they are only unique together with this system.
     */
    public static final String CODE_SYSTEM = "http://fs3.nu/cs/J";

    public static final String ID = "functioningConditionGroup-valueSet";
    public static final String URL = "http://curafhir.dk/vs/functioningConditionGroup-valueSet";

    public static final IValueSetEnumBinder<FunctioningConditionGroupValueSet> VALUESET_BINDER = new CuraEnumBinder<>(FunctioningConditionGroupValueSet.class);

    /**
     * Code and display are fixed at construction and never change.
     */
    private final String code;
    private final String display;

    FunctioningConditionGroupValueSet(String code, String display) {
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
