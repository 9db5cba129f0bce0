/*
 * Each constant carries a display title that getProblemAreaForLocale returns unchanged whatever
 * the locale, while getFromName looks constants up by their Java name.
 */
package com.privivio.cura.client.core.domain.healthconditions;

/**
 * Used for grouping health conditions together under a Danish title.
 */
public enum HealthProblemArea {

    FunctionalLevel("Funktionsniveau"),
    MusculoskeletalSystem("Bevægeapparat"),
    Nutrition("Ernæring"),
    SkinAndMucousMembrane("Hud og slimhinder"),
    Communication("Kommunikation"),
    PsychosocialFactors("Psykosociale forhold"),
    RespirationAndCirculation("Respiration og cirkulation"),
    Sexuality("Seksualitet"),
    PainAndSensoryPerception("Smerter og sanseindtryk"),
    SleepAndRest("Søvn og hvile"),
    KnowledgeAndDevelopment("Viden og udvikling"),
    SeparationOfWasteProducts("Udskillelse af affaldsstoffer");

    private final String danishText;

    private HealthProblemArea(String danishText) {
        this.danishText = danishText;
    }

    public String getProblemAreaForLocale() {
        return this.danishText;
    }


    /**
     * Matches the constant name, such as "Nutrition", not the Danish title, and returns null
     * instead of throwing when nothing matches, unlike valueOf.
     */
    public static HealthProblemArea getFromName(String typedesc) {
        for (HealthProblemArea hpa : HealthProblemArea.values()) {
            if (hpa.name().equals(typedesc)) return hpa;
        }
        return null;
    }
}
