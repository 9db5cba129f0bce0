/*
 * Classifies a category code into one of four known types, falling back to UNKNOWN.
 */
package com.privivio.cura.client.core.domain.earlyidentification;

public enum EarlyIdentificationWordCategoryType {
    PHYSICAL, MENTAL, SELFCARE, HOME, UNKNOWN;

    public static EarlyIdentificationWordCategoryType getFrom(String hierarchizedCode) {
        // Each type accepts its code both with and without the numeric dotted prefix, and any
        // other string gives UNKNOWN. A null argument throws, as a switch on strings does.
        switch (hierarchizedCode) {
            case "10000.FysiskeForandringer":
            case "FysiskeForandringer":
                return PHYSICAL;
            case "20000.MentaleForandringer":
            case "MentaleForandringer":
                return MENTAL;
            case "30000.AendringerIndenforEgenOmsorg":
            case "AendringerIndenforEgenOmsorg":
                return SELFCARE;
            case "40000.AendringerIHjemmet":
            case "AendringerIHjemmet":
                return HOME;
            default:
                return UNKNOWN;
        }
    }
}
