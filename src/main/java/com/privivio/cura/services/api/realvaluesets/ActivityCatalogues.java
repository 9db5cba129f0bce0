package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "activityCatalogues-valueSet".
 */
public class ActivityCatalogues extends ValueSetDeclaration {

    public ActivityCatalogues() {
        // This id ends in "-valueSet" with a capital S, unlike most ids here. It must keep that
        // exact spelling.
        super("activityCatalogues-valueSet");
    }
}
