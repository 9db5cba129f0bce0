package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "activities-closed-reason-type".
 */
public class ActivitiesClosedReasonType extends ValueSetDeclaration {

    public ActivitiesClosedReasonType() {
        super("activities-closed-reason-type");
    }
}
