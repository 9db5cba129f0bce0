/*
 * Maps a user role to its localized display name and sorts roles by that name. getTranslatedString
 * checks the role's runtime type, and CuraUserRoleEnum and PlatformUserRoleEnum each have their
 * own switch from constant to resource key. The comparator calls it for each role it compares, so
 * sort order follows the current language's text, not enum declaration order.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.valuesets.CuraUserRoleEnum;
import com.privivio.cura.services.api.valuesets.PlatformUserRoleEnum;
import com.privivio.cura.services.api.valuesets.UserRole;

public class UserRoleUtil {

    /**
     * Throws IllegalArgumentException for any role without a mapping. That covers a constant
     * missing from its switch, a UserRole of another type, and null, since null fails both
     * instanceof checks.
     */
    public static String getTranslatedString(final ResourceManager resourceManager,
            final UserRole userRole) {

        // Each case returns or throws, so control never falls from this block into the platform
        // check below.
        if (userRole instanceof CuraUserRoleEnum) {
            switch ((CuraUserRoleEnum)userRole) {
                case MANAGER:
                    return resourceManager.getResource("user_role_manager");
                case ADMINISTRATIVE_EMPLOYEE:
                    return resourceManager.getResource("user_role_administrative_employee");
                case PSYCHOLOGIST:
                    return resourceManager.getResource("user_role_psychologist");
                case DEMENTIA_CONSULTANT:
                    return resourceManager.getResource("user_role_dementia_consultant");
                case CONSULTANT:
                    return resourceManager.getResource("user_role_consultant");
                case ASSESSOR:
                    return resourceManager.getResource("user_role_assessor");
                case ADMINISTRATIVE_ASSESSOR:
                    return resourceManager.getResource("user_role_administrative_assessor");
                case NURSE:
                    return resourceManager.getResource("user_role_nurse");
                case ASSISTANT:
                    return resourceManager.getResource("user_role_assistant");
                case HELPER:
                    return resourceManager.getResource("user_role_helper");
                case RESOURCE_PLANNER:
                    return resourceManager.getResource("user_role_resource_planner");
                case PREVENTION_CONSULTANT:
                    return resourceManager.getResource("user_role_prevention_consultant");
                case PHYSIOTHERAPIST:
                    return resourceManager.getResource("user_role_physiotherapist");
                case OCCUPATIONAL_THERAPIST:
                    return resourceManager.getResource("user_role_occupational_therapist");
                case DIETITIAN:
                    return resourceManager.getResource("user_role_dietitian");
                case TRAINING_ASSISTANT:
                    return resourceManager.getResource("user_role_training_assistant");
                case HOUSING_ADMINISTRATOR:
                    return resourceManager.getResource("user_role_housing_administrator");
                case AID_REQUISITIONER:
                    return resourceManager.getResource("user_role_aid_requisitioner");
                case AID_ADMINISTRATOR:
                    return resourceManager.getResource("user_role_aid_administrator");
                case AID_PURCHASE_MANAGER:
                    return resourceManager.getResource("user_role_aid_purchase_manager");
                case SOCIAL_AUTHORITY:
                    return resourceManager.getResource("user_role_social_authority");
                case SOCIAL_PROVIDER:
                    return resourceManager.getResource("user_role_social_provider");
                // Reached by constants of CuraUserRoleEnum that have no case here. Adding a role
                // means adding its case and resource key; otherwise translating it, and sorting
                // with UserRoleComparator, throws.
                default:
                    throw new IllegalArgumentException("Unknown role : " + userRole);

            }

        }
        if (userRole instanceof PlatformUserRoleEnum) {
            // Only ADMINISTRATOR has a display name; any other platform role throws.
            switch ((PlatformUserRoleEnum)userRole) {
                case ADMINISTRATOR:
                    return resourceManager.getResource("user_role_administrator");
                default:
                    throw new IllegalArgumentException("Unknown role : " + userRole);

            }
        }
        // Reached by null and by UserRole implementations other than the two enums.
        throw new IllegalArgumentException("Unknown role : " + userRole);

    }

    /**
     * Orders roles alphabetically by their translated names through AlphabeticComparator.
     * Comparing a role with no mapping throws IllegalArgumentException, which ends the sort with
     * that exception.
     */
    public static final class UserRoleComparator extends AlphabeticComparator<UserRole> {
        private final ResourceManager resourceManager;

        public UserRoleComparator(ResourceManager resourceManager) {
            this.resourceManager = resourceManager;
        }

        @Override
        protected String getCompareText(UserRole itemNeverNull) {
            return UserRoleUtil.getTranslatedString(resourceManager, itemNeverNull);
        }
    }
}
