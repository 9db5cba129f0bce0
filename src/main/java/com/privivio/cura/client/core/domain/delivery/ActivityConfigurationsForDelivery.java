/*
 * Indexes activity configurations by a key made of activity code and variant, so that an Activity
 * can find its matching configuration. The two key builders must produce identical strings from
 * the two sides, or lookups miss.
 */
package com.privivio.cura.client.core.domain.delivery;

import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityConfigurationsForDelivery implements Serializable {
    private final Map<String, ActivityConfiguration> activityConfigurations = new HashMap<>();

    public ActivityConfigurationsForDelivery(List<ActivityConfiguration> activityConfigurationList) {
        for (ActivityConfiguration activityConfiguration : activityConfigurationList) {
            if (activityConfiguration != null) {
                // Null entries are skipped; when two configurations share a key, the later one in
                // the list replaces the earlier one.
                activityConfigurations.put(getActivityConfigurationKey(activityConfiguration), activityConfiguration);
            }
        }
    }

    private String getActivityConfigurationKey(ActivityConfiguration activityConfiguration) {
        // Trimmed code and variant are joined by '¤'. A null variant gives the same key as an
        // empty or blank one, e.g. code ' X1 ' with no variant yields 'X1¤'.
        return activityConfiguration.getActivity().getCoding().getCode().trim() + "¤"
               + ((activityConfiguration.getVariant() == null) ? "" : activityConfiguration.getVariant().trim());
    }

    private String getActivityConfigurationKey(Activity activity) {
        return activity.getActivityCode().trim() + "¤" + ((activity.getVariant() == null) ? "" : activity.getVariant().trim());
    }

    public ActivityConfiguration getActivityConfiguration(Activity activity) {
        // Returns null when no configuration matches the activity's code and variant.
        return activityConfigurations.get(getActivityConfigurationKey(activity));
    }
}
