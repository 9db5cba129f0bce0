/*
 * Adds a mandatory integer duration field to the parent's count fields, for amounts given as a
 * number of times that each last a duration. The field is seeded from the initial amount and
 * copied into the single model by viewModelToModel. hasUnsavedChanges compares it with the saved
 * duration, and it is added to the list of fields to validate.
 */
package com.privivio.cura.client.component.activities.amounts;

import com.privivio.cura.client.core.domain.activity.DurationDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryInteger;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ActivityAmountMTimesNViewModel extends ActivityAmountTypeItemViewModel {
    private final IntegerValueWidgetViewModel activityDurationValueViewModel = new IntegerValueWidgetViewModel();

    public ActivityAmountMTimesNViewModel(ResourceManager resourceManager, CuraAmountType initialAmountType, List<DurationDTO> possibleDurations) {
        super(resourceManager, initialAmountType, possibleDurations);
        activityDurationValueViewModel.setValue(amountType.getDuration());
        // The validator makes the field mandatory and reports errors with the given resource key.
        activityDurationValueViewModel.setViewModelCallbacks(new ValueViewModelMandatoryInteger(resourceManager, "create_activity_incorrect_amount", 1));
    }

    public IntegerValueWidgetViewModel getActivityDurationValueViewModel() {
        return activityDurationValueViewModel;
    }

    public String getDurationHintString() {
        return resourceManager.getResource("grant_activities_amount_duration");
    }

    @Override
    public String getAmountTypeHintString() {
        return resourceManager.getResource("grant_activities_amount_times");
    }

    @Override
    public List<CuraAmountType> viewModelToModel() {
        // The parent is expected to produce exactly one amount; getOnlyElement enforces this
        // before the duration is written into it.
        List<CuraAmountType> amountTypes = super.viewModelToModel();
        CuraAmountType onlyElement = Iterables.getOnlyElement(amountTypes);
        onlyElement.setDuration(activityDurationValueViewModel.getValue());
        return amountTypes;
    }

    @Override
    public boolean hasUnsavedChanges() {
        boolean result = super.hasUnsavedChanges();

        // Only originals with the same type as the current amount are checked. For example, a
        // saved duration of 30 and a field value of 45 gives true even when the parent finds
        // nothing changed.
        for (CuraAmountType original : getOriginalAmountTypes()) {
             if (original.getType() == amountType.getType()) {
                 if (!Objects.equals(activityDurationValueViewModel.getValue(), original.getDuration())){
                     result = true;
                 }
            }
        }

        return result;
    }

    @Override
    public List<ValidationViewModel> getAmountTypeFieldsValidationViewModels() {
        List<ValidationViewModel> validationViewModels = new ArrayList<>();
        // Keeps the parent's validators and appends the duration field, so validation covers both.
        validationViewModels.addAll(super.getAmountTypeFieldsValidationViewModels());
        validationViewModels.add(activityDurationValueViewModel);
        return validationViewModels;
    }
}
