package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "activity-decisive-factor".
 */
public class ActivityDecisiveFactor extends ValueSetDeclaration {

    public ActivityDecisiveFactor() {
        super("activity-decisive-factor");
    }
}
