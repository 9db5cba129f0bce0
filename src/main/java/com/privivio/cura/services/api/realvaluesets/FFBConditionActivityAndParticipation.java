package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "ffb-condition-activity-and-participation".
 */
public class FFBConditionActivityAndParticipation extends ValueSetDeclaration {

    public FFBConditionActivityAndParticipation() {
        super("ffb-condition-activity-and-participation");
    }
}
