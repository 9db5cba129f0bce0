/*
 * Holds one follow-up type for each variant key in the variants map, plus a separate noVariant
 * type. Both fields are null until their setters are called.
 */
package com.privivio.cura.services.api.configuration.followup;

import java.util.HashMap;

public class ActivityFollowupTypeConfiguration {
    private ActivityFollowupType noVariant;
    private HashMap<String, ActivityFollowupType> variants;

    public ActivityFollowupType getNoVariant() {
        return noVariant;
    }

    public void setNoVariant(ActivityFollowupType noVariant) {
        this.noVariant = noVariant;
    }

    public HashMap<String, ActivityFollowupType> getVariants() {
        return variants;
    }

    public void setVariants(HashMap<String, ActivityFollowupType> variants) {
        this.variants = variants;
    }
}
