/*
 * Immutable state for the rate level combobox, passed to RateLevelViewModel.init and produced by
 * its saveState. The two factories fix the mode: INITIAL_LOAD carries the stored value and choices
 * with no selection, while RESTORATION also carries the user's selection and the list as it was.
 * The visibility flag decides whether the combobox is shown, and with it whether a rate level is
 * required.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.services.api.realvaluesets.ActivityRateLevel;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.util.List;

public class RateLevelModel implements Serializable {

    /**
     * Tells RateLevelViewModel.init whether to prepare the choices afresh or reuse them as saved.
     */
    public enum ModelState {
        INITIAL_LOAD,
        RESTORATION
    }

    /**
     * The value the rate level had when loaded; unsaved-change detection compares against it.
     */
    private final Coding<ActivityRateLevel> originalValue;
    private final boolean isViewModelVisible;
    private final List<Coding<ActivityRateLevel>> values;
    private final Coding<ActivityRateLevel> selectedValue;
    private final ModelState modelState;

    private RateLevelModel(final Coding<ActivityRateLevel> originalValue, final boolean isViewModelVisible,
                           final List<Coding<ActivityRateLevel>> values, final Coding<ActivityRateLevel> selectedValue, final ModelState modelState) {
        this.originalValue = originalValue;
        this.isViewModelVisible = isViewModelVisible;
        this.values = values;
        this.selectedValue = selectedValue;
        this.modelState = modelState;
    }

    static RateLevelModel createForInitialLoad(final Coding<ActivityRateLevel> originalValue, final boolean isViewModelVisible,
                           final List<Coding<ActivityRateLevel>> values)
    {
        // The selection stays null here; init selects originalValue instead.
        return new RateLevelModel(originalValue, isViewModelVisible, values, null, ModelState.INITIAL_LOAD);
    }

    static RateLevelModel createForRestore(final Coding<ActivityRateLevel> originalValue, final boolean isViewModelVisible,
                           final List<Coding<ActivityRateLevel>> values, final Coding<ActivityRateLevel> selectedValue)
    {
        return new RateLevelModel(originalValue, isViewModelVisible, values, selectedValue, ModelState.RESTORATION);
    }

    public Coding<ActivityRateLevel> getOriginalValue() {
        return originalValue;
    }

    public boolean isViewModelVisible() {
        return isViewModelVisible;
    }

    public List<Coding<ActivityRateLevel>> getValues() {
        return values;
    }

    public Coding<ActivityRateLevel> getSelectedValue() {
        return selectedValue;
    }

    public ModelState getModelState() {
        return modelState;
    }
}
