/*
 * Drives the rate level combobox: it fills the choices on first load or restore, tracks the
 * original value for change detection and snapshots itself as a RateLevelModel. init must run
 * before hasUnsavedChanges or saveState give meaningful results, since originalValue is set there.
 * The combobox starts hidden and is only required while it is visible.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ValueSetComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ConditionallyMandatoryValueViewModelValidator;
import com.privivio.cura.services.api.realvaluesets.ActivityRateLevel;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;

public class RateLevelViewModel {
    private final ResourceManager resourceManager;
    private final ValueSetComboboxViewModel<ActivityRateLevel> rateLevelCombo;

    private Coding<ActivityRateLevel> originalValue;

    public RateLevelViewModel(final ResourceManager resourceManager, final VisibilityAndEnablementViewModel dependentModel) {
        this.resourceManager = resourceManager;
        // Starts GONE so it stays hidden until init applies the model's visibility flag.
        rateLevelCombo = new ValueSetComboboxViewModel<>(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, dependentModel));
        rateLevelCombo.setViewModelValidators(new RateLevelComboboxValidator(resourceManager));
    }

    public ValueSetComboboxViewModel<ActivityRateLevel> getRateLevelCombo() {
        return rateLevelCombo;
    }

    /**
     * The initial load treats an empty Coding as null, adds an empty choice, and selects the
     * original value, adding it to the list when the offered values lack it. A restore sets back
     * the list that saveState copied from the combobox, which already holds those additions, and
     * reselects the saved choice.
     */
    public void init(final RateLevelModel model) {
        switch (model.getModelState())
        {
            case INITIAL_LOAD:
                originalValue =
                        model.getOriginalValue() != null && !model.getOriginalValue().isEmpty() ?
                                model.getOriginalValue() :
                                null;
                rateLevelCombo.setComboboxValuesWithEmptyChoice(model.getValues());
                rateLevelCombo.setValueAndAddToComboboxValuesIfNotPresent(originalValue);
                break;
            case RESTORATION:
                originalValue = model.getOriginalValue();
                rateLevelCombo.setComboboxValues(model.getValues());
                rateLevelCombo.setSelectedValue(model.getSelectedValue());
                break;
            default:
                // Guards against a model state added later without a branch here.
                throw new IllegalStateException("Unexpected value: " + model.getModelState());
        }

        rateLevelCombo.setGone(!model.isViewModelVisible());
    }

    /**
     * Compares the selected value with the value loaded on the initial load, which is null when
     * that value was empty.
     */
    public boolean hasUnsavedChanges() {
        return UnsavedChangesFinder.hasModelChanged(originalValue, rateLevelCombo.getSelectedValue());
    }

    public RateLevelModel saveState() {
        // Copies the combobox values into a new list so the snapshot is decoupled from later edits
        // to the combobox list.
        return RateLevelModel.createForRestore(originalValue, !rateLevelCombo.isGone(), new ArrayList<>(rateLevelCombo.getComboboxValues()), rateLevelCombo.getSelectedValue());
    }

    public Coding<ActivityRateLevel> getSelectedRateLevel()
    {
        return rateLevelCombo.getSelectedValue();
    }

    private class RateLevelComboboxValidator extends ConditionallyMandatoryValueViewModelValidator<Coding<ActivityRateLevel>> {
        public RateLevelComboboxValidator(final ResourceManager resourceManager) {
            super(resourceManager);
        }

        @Override
        public boolean isValid(final Coding<ActivityRateLevel> value) {
            return super.isValid(value);
        }

        @Override
        public boolean isMandatory() {
            // A rate level is required only while the combobox is shown.
            return !rateLevelCombo.isGone();
        }
    }
}
