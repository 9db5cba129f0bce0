/*
 * Specializes the multiple-amount view model for healthcare-related amounts. It passes the parent
 * a creator from MultipleAmountsViewModelUtil that is bound to the activity name, dialog service,
 * bus and origin class.
 */
package com.privivio.cura.client.component.activities.amounts;

import com.privivio.cura.client.component.specializeddialog.HealthcareRelatedAmountSpecializedDialogService;
import com.privivio.cura.client.core.domain.activity.DurationDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;

import java.util.List;

public class ActivityAmountMultipleHealthcareRelatedViewModel extends ActivityAmountMultipleViewModel {
    public ActivityAmountMultipleHealthcareRelatedViewModel(ResourceManager resourceManager, List<CuraAmountType> initialValues, List<DurationDTO> possibleDurations,
                                                            String activityName, HealthcareRelatedAmountSpecializedDialogService healthcareRelatedAmountSpecializedDialogService,
                                                            CuraBus curaBus, Class<?> originViewModel) {
        // Same as the full constructor, with showDurations set to false.
        this(resourceManager, initialValues, possibleDurations, activityName, healthcareRelatedAmountSpecializedDialogService, curaBus, originViewModel, false);
    }

    public ActivityAmountMultipleHealthcareRelatedViewModel(ResourceManager resourceManager, List<CuraAmountType> initialValues, List<DurationDTO> possibleDurations,
                                                            String activityName, HealthcareRelatedAmountSpecializedDialogService healthcareRelatedAmountSpecializedDialogService,
                                                            CuraBus curaBus, Class<?> originViewModel, Boolean showDurations) {
        // The creator is bound once here, so every use of it gets the same activity name, dialog
        // service, bus and origin class.
        super(resourceManager, initialValues, possibleDurations, MultipleAmountsViewModelUtil.viewModelCreatorForHealthcareRelatedItems(
                resourceManager, activityName, healthcareRelatedAmountSpecializedDialogService, curaBus, originViewModel), showDurations);
    }
}
