package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "ffb-social-activities-target-group".
 */
public class FFBSocialActivitiesTargetGroup extends ValueSetDeclaration {

    public FFBSocialActivitiesTargetGroup() {
        super("ffb-social-activities-target-group");
    }
}
