package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "activity-target-group-valueset".
 */
public class ActivityTargetGroup extends ValueSetDeclaration {

    public ActivityTargetGroup() {
        // This id ends in "-valueset" in lower case, which is not the same as the "-valueSet"
        // suffix used elsewhere. Ids are plain strings, so the casing must be kept as written.
        super("activity-target-group-valueset");
    }
}
