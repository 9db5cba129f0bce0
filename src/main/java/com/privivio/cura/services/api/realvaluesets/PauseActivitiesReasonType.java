package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "pause-activities-reason-type".
 */
public class PauseActivitiesReasonType extends ValueSetDeclaration {

    public PauseActivitiesReasonType() {
        super("pause-activities-reason-type");
    }
}
