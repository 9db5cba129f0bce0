/*
 * Maps an amount's type to the localized name shown as its hint, using ResourceManager keys.
 */
package com.privivio.cura.client.component.activities.amounts;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;

public class ActivityAmountHintUtil {
    public static String getAmountTypeName(CuraAmountType amountType, ResourceManager resourceManager) {
        String title;
        // Each healthcare-related type shares the key of its plain counterpart, so day and
        // healthcare-related day show the same name. A null type makes the enum switch throw a
        // NullPointerException.
        switch (amountType.getType()) {
            case DAY:
            case HEALTHCARE_RELATED_DAY:
                title = resourceManager.getResource("grant_activities_amount_type_day");
                break;
            case EVENING:
            case HEALTHCARE_RELATED_EVENING:
                title = resourceManager.getResource("grant_activities_amount_type_evening");
                break;
            case NIGHT:
            case HEALTHCARE_RELATED_NIGHT:
                title = resourceManager.getResource("grant_activities_amount_type_night");
                break;
            case TWENTY_FOUR_HOURS:
            case HEALTHCARE_RELATED_TWENTY_FOUR_HOURS:
                title = resourceManager.getResource("grant_activities_amount_type_twenty_four_hours");
                break;
            case TIME_ALL_IN_ALL:
                title = resourceManager.getResource("grant_activities_amount_type_time_all_in_all");
                break;
            case NUMBER_OF_TIMES:
                title = resourceManager.getResource("grant_activities_amount_type_number_of_times");
                break;
            case VOUCHERS:
                title = resourceManager.getResource("grant_activities_amount_type_vouchers");
                break;
            case HOURS_PER_WEEK:
                // Uses a hint-specific key, unlike the other types.
                title = resourceManager.getResource("grant_activities_amount_type_hours_per_week_hint");
                break;
            case N_TIMES_M_MINUTES:
            // These two types have no name and return an empty string instead of a resource.
            case NO_AMOUNT:
                title = "";
                break;
            // Any type not listed above is rejected with an exception that names the amount.
            default:
                throw new IllegalArgumentException("Wrong amount type " + amountType);
        }
        return title;
    }
}
