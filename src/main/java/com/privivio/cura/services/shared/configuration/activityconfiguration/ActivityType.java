/*
 * Names ten activity categories, each with a key that starts with PREFIX and a separate value-set
 * name. byValue turns a stored key back into its constant, and getValueSetUrl supplies the
 * value-set name through a switch. The two strings for each category live in different places, so
 * adding a constant means updating both the constant list and the switch.
 */
package com.privivio.cura.services.shared.configuration.activityconfiguration;

public enum ActivityType {
    FSIII_FUNCTIONING_SERVICES("Activities/fsiii-functioning-services"),
    FSIII_HEALTH_SERVICES("Activities/fsiii-health-services"),
    PATHWAY_SERVICES("Activities/pathway-services"),
    ASSISTIVE_AIDS_SERVICES("Activities/assistive-aids-services"),
    GROUP_SESSION_SERVICES("Activities/group-session-services"),
    OTHER_SERVICES("Activities/other-services"),
    SOCIAL_SERVICES("Activities/social-activities"),
    CHILDREN_AND_YOUTH("Activities/children-and-youth-activities"),
    FSIII_PREVENTIVE_SERVICES( "Activities/fsiii-preventive-activities"),
    FSIII_TRAINING_SERVICES( "Activities/fsiii-training-activities");

    public static final String PREFIX = "Activities/";

    private String value;

    ActivityType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans the constants in declaration order and compares keys with exact, case-sensitive
     * equals. A null or unknown key returns null rather than throwing, so callers must check the
     * result; for example "Activities/social-activities" yields SOCIAL_SERVICES.
     */
    public static ActivityType byValue(String value) {
        for(ActivityType activityType : ActivityType.values()) {
            if(activityType.getValue().equals(value)) {
                return activityType;
            }
        }
        return null;
    }

    /**
     * The value-set name is not always the key minus PREFIX. SOCIAL_SERVICES gives
     * "social-activities" either way, but PATHWAY_SERVICES has key "Activities/pathway-services"
     * and value set "aak-soft-pathways-activities".
     */
    public String getValueSetUrl() {
        switch (this) {
            case FSIII_FUNCTIONING_SERVICES:
                return("fsiii-functioning-activities");
            case PATHWAY_SERVICES:
                return("aak-soft-pathways-activities");
            case ASSISTIVE_AIDS_SERVICES:
                return("assistive-aids-activities");
            case FSIII_HEALTH_SERVICES:
                return("fsiii-health-activities");
            case GROUP_SESSION_SERVICES:
                return("group-session-activities");
            case OTHER_SERVICES:
                return("other-activities");
            case SOCIAL_SERVICES:
                return("social-activities");
            case CHILDREN_AND_YOUTH:
                return("children-and-youth-activities");
            case FSIII_PREVENTIVE_SERVICES:
                return("fsiii-preventive-activities");
            case FSIII_TRAINING_SERVICES:
                return("fsiii-training-activities");
            // Every current constant has a case, so this branch throws only for a constant added
            // without one.
            default:
                throw new IllegalArgumentException("No value set was found for configuration " + value);
        }
    }
}
