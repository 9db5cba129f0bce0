/*
 * Names the assessment groups that the assessment side menu may remove, each carrying the string
 * that is compared with a group's code.
 */
package com.privivio.cura.client.core.service.floatingsidemenu.impl;

import com.privivio.cura.client.core.service.floatingsidemenu.CardFilterCode;

public enum AssessmentCardFilterCode implements CardFilterCode {
    FSIII_PREVENTIVE_CONDITION_ASSESSMENT("FSIII_PREVENTIVE_CONDITION_ASSESSMENT"),
    FSIII_TRAINING_CONDITION_ASSESSMENT("FSIII_TRAINING_CONDITION_ASSESSMENT"),
    FUNCTIONAL_ABILITY_ASSESSMENT("FUNCTIONAL_ABILITY_ASSESSMENT"),
    HEALTH_CONDITION_ASSESSMENT("HEALTH_CONDITION_ASSESSMENT"),
    ADULT_SOCIAL_ASSESSMENT("ADULT_SOCIAL_ASSESSMENT"),
    ICS_CONDITION_ASSESSMENT("ICS_CONDITION_ASSESSMENT");


    private final String value;

    /**
     * The string must equal the value-set code exactly, since filterAwayGroup uses equals; a
     * mismatch means that group is never removed.
     */
    AssessmentCardFilterCode(String s) {
        value = s;
    }

    @Override
    public String getValue() {
        return value;
    }
}
