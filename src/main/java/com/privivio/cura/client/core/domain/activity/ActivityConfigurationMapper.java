/*
 * Turns activity configurations into the activity type list offered for selection, keeping only
 * configurations whose activity has a non-empty coding list. Each kept entry carries its code,
 * variant, configured amounts, price flag, supplier types and the two display flags, and input
 * order is preserved.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;

import java.util.ArrayList;
import java.util.List;

public class ActivityConfigurationMapper {

    public static List<ActivityTypeDTO> mapToActivityTypes(List<ActivityConfiguration> activityConfigurations) {

        List<ActivityTypeDTO> activityTypeDTOs = new ArrayList<>();

        for (ActivityConfiguration activityConfiguration : activityConfigurations) {
            // A configuration with a null activity, a null coding or an empty coding is skipped
            // without error, so the result can be shorter than the input; an empty input gives an
            // empty list.
            if (activityConfiguration.getActivity() != null &&
                activityConfiguration.getActivity().getCoding() != null) {
                if(!activityConfiguration.getActivity().getCoding().isEmpty()) {
                    // The rate level passed to AmountDTO.mapDTO is null because a configuration
                    // only supplies durations; defaultSupplierType is not set by this constructor.
                    ActivityTypeDTO activityTypeDTO = new ActivityTypeDTO(CodeDTO.mapDTO(activityConfiguration.getActivity().getCoding()), activityConfiguration.getVariant(),
                            AmountDTO.mapDTO(DurationDTO.mapDTOs(activityConfiguration.getAmounts()), null),
                            activityConfiguration.isUsingPrices(), activityConfiguration.getSupplierTypes(),activityConfiguration.shouldShowDecisiveFactors(),
                            activityConfiguration.shouldShowTargetGroups());
                    activityTypeDTOs.add(activityTypeDTO);
                }
            }
        }

        return activityTypeDTOs;
    }
}
