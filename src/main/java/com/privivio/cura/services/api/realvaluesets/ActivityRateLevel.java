package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "activity-rate-level".
 */
public class ActivityRateLevel extends ValueSetDeclaration {

    public ActivityRateLevel() {
        super("activity-rate-level");
    }
}
