/*
 * Resolves how an activity or pathway is followed up by looking up its name in a name-keyed
 * configuration map and, for activities, its variant. The public overloads only pull a name, and
 * for activities, deliveries and activity configurations also a variant, from different sources.
 * They all funnel into one private lookup, with pathways and plain names using no variant.
 * Anything without a usable match resolves to UNSTRUCTURED, so callers always get a non-null type.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.service.fhir.model.DeliveryInstructions;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.service.stubs.PathwayConfiguration;
import com.privivio.cura.services.api.configuration.followup.ActivityFollowupType;
import com.privivio.cura.services.api.configuration.followup.ActivityFollowupTypeConfiguration;

import java.util.Map;

public class ActivityFollowupTypeConfigurations {

    /**
     * Keyed by activity or pathway name; each value holds a type for the no-variant case and an
     * optional per-variant map.
     */
    private final Map<String, ActivityFollowupTypeConfiguration> activityFollowupTypes;

    public ActivityFollowupTypeConfigurations(Map<String, ActivityFollowupTypeConfiguration> activityFollowupTypes) {
        this.activityFollowupTypes = activityFollowupTypes;
    }

    public ActivityFollowupType getFollowupType(Activity activity) {
        return getFollowupType(activity.getName(), activity.getVariant());
    }

    public ActivityFollowupType getFollowupType(Pathway pathway) {
        return getFollowupType(pathway.getName());
    }

    public ActivityFollowupType getFollowupType(DeliveryInstructions deliveryInstructions) {
        return getFollowupType(deliveryInstructions.getActivityName(), deliveryInstructions.getVariant());
    }

    public ActivityFollowupType getFollowupType(ActivityConfiguration activityConfiguration) {
        // The key used here is the activity's display text, so it must match the map key exactly.
        return getFollowupType(activityConfiguration.getActivity().getDisplayText(), activityConfiguration.getVariant());
    }

    public ActivityFollowupType getFollowupType(PathwayConfiguration pathwayConfiguration) {
        return getFollowupType(pathwayConfiguration.getName());
    }

    public ActivityFollowupType getFollowupType(String name) {
        return getFollowupType(name, null);
    }

    /**
     * Example with entry "X" having noVariant A and variants {"v1": B}: ("X", null) gives A, ("X",
     * "v1") gives B, ("X", "v2") gives UNSTRUCTURED, and an unknown name gives UNSTRUCTURED. If
     * "X" had no variants map, ("X", "v1") would also give UNSTRUCTURED.
     */
    private ActivityFollowupType getFollowupType(String name, String variant) {
        // If no match, we treat it as unstructured
        ActivityFollowupType activityFollowupType = ActivityFollowupType.UNSTRUCTURED;
        ActivityFollowupTypeConfiguration activityFollowupTypeConfiguration = activityFollowupTypes.get(name);

        // The variant guard stops the lookup before getVariants().get() would be called on a null
        // map.
        if (activityFollowupTypeConfiguration != null && !hasNoConfigForVariant(variant, activityFollowupTypeConfiguration)) {
            ActivityFollowupType configuredActivityFollowupType;

            if (variant == null) {
                configuredActivityFollowupType = activityFollowupTypeConfiguration.getNoVariant();
            } else {
                configuredActivityFollowupType = activityFollowupTypeConfiguration.getVariants().get(variant);
            }

            // A null noVariant value or a missing variant key leaves the UNSTRUCTURED default in
            // place.
            if (configuredActivityFollowupType != null) {
                // If there is a match for the main activity name and variant, return the matched followup type
                activityFollowupType = configuredActivityFollowupType;
            }
        }

        return activityFollowupType;
    }

    /**
     * True only when a variant is requested but the entry has no variant map at all.
     */
    private boolean hasNoConfigForVariant(String variant, ActivityFollowupTypeConfiguration activityFollowupTypeConfiguration) {
        return variant != null && activityFollowupTypeConfiguration.getVariants() == null;
    }
}
