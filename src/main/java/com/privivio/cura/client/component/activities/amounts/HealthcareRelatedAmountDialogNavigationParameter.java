/*
 * Carries a healthcare-related amount, an activity name and a view model class to the amount
 * dialog. The constructor checks the amount type against
 * ActivityService.HEALTHCARE_RELATED_AMOUNT_TYPES before storing anything. All three fields are
 * final and are returned unchanged by the getters.
 */
package com.privivio.cura.client.component.activities.amounts;

import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;

public class HealthcareRelatedAmountDialogNavigationParameter extends AbstractNavigationParameter {

    private final CuraAmountType healthcareRelatedAmountType;
    private final String activityName;
    /**
     * A Class token stored as given and returned by getOriginViewModel.
     */
    private final Class<?> originViewModel;

    public HealthcareRelatedAmountDialogNavigationParameter(CuraAmountType healthcareRelatedType, String activityName, Class<?> originViewModel) {
        // A type outside the supported set throws IllegalArgumentException naming that type. A
        // null healthcareRelatedType throws at getType() before the check.
        if (!ActivityService.HEALTHCARE_RELATED_AMOUNT_TYPES.contains(healthcareRelatedType.getType()))
            throw new IllegalArgumentException("Unsupported amount type: " + healthcareRelatedType.getType());
        this.healthcareRelatedAmountType = healthcareRelatedType;
        this.activityName = activityName;
        this.originViewModel = originViewModel;
    }

    public CuraAmountType getHealthcareRelatedAmountType() {
        return healthcareRelatedAmountType;
    }

    public String getActivityName() {
        return activityName;
    }

    public Class<?> getOriginViewModel() {
        return originViewModel;
    }

}
