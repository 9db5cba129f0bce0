/*
 * Edits several amount types at once. Each incoming CuraAmountType becomes an inner row holding a
 * checkbox that says whether the amount is given, a visibility model for its input, and a per-type
 * ActivityAmountTypeItemViewModel built by the supplied creator. Each row records its starting
 * amount in the enclosing object's originalAmountTypes, in row order. Later checkbox or value
 * changes re-run one shared validator, which requires a positive total over the ticked rows.
 * Unsaved changes are found by comparing the joined original amounts with the joined current ones,
 * and each row's checkbox and visibility can be snapshotted into a serializable map and restored
 * by amount type.
 */
package com.privivio.cura.client.component.activities.amounts;

import com.privivio.cura.client.core.domain.activity.DurationDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.valuesets.AmountTypeValueSet;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ActivityAmountMultipleViewModel extends ActivityAmountTypeItemViewModel {

    /**
     * Used only to carry the group validator built in getMultipleAmountValidator, and returned as
     * this group's single validation view model; the validator ignores the label's value.
     */
    private final LabelWidgetViewModel validationViewModel = new LabelWidgetViewModel();
    /**
     * Starts GONE and is switched by the group validator: shown when the total check fails, gone
     * when it passes.
     */
    private final VisibilityAndEnablementViewModel amountErrorVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);

    private final ObservableArrayList<ActivityAmountMultipleItemViewModel> items = new ObservableArrayList<>();

    protected ActivityAmountMultipleViewModel(ResourceManager resourceManager,
            List<CuraAmountType> amounts,
            List<DurationDTO> durations,
            MultipleViewModelItemsCreator viewModelsCreator,
            Boolean testPermissionHintActive) {
        super(resourceManager);
        // Rows are created in the order of amounts, and each row's constructor appends its
        // original amount to originalAmountTypes, so the original amount string and
        // getAmountSumString line up position by position.
        amounts.forEach(amount -> {
            ActivityAmountMultipleItemViewModel viewModelToAdd = new ActivityAmountMultipleItemViewModel(
                    amount,
                    durations,
                    viewModelsCreator,
                    testPermissionHintActive);
            items.add(viewModelToAdd);
        });
        // Attached after every row exists; the rows' listeners were added after their initial
        // values were set, so validation runs only for changes made after construction.
        validationViewModel.setViewModelValidators(getMultipleAmountValidator(resourceManager));
    }

    protected ActivityAmountMultipleViewModel(ResourceManager resourceManager,
            List<CuraAmountType> amounts,
            List<DurationDTO> durations,
            MultipleViewModelItemsCreator viewModelsCreator) {
        this(resourceManager, amounts, durations, viewModelsCreator, false);
    }

    public static ActivityAmountMultipleViewModel createWithSimpleAmountTypeItems(
            ResourceManager resourceManager,
            List<CuraAmountType> amounts,
            List<DurationDTO> durations) {
        return createWithSimpleAmountTypeItems(resourceManager, amounts, durations, false);
    }

    public static ActivityAmountMultipleViewModel createWithSimpleAmountTypeItems(
            ResourceManager resourceManager,
            List<CuraAmountType> amounts,
            List<DurationDTO> durations, Boolean testPermissionHintActive) {
        return new ActivityAmountMultipleViewModel(
                resourceManager,
                amounts,
                durations,
                (amountType, durationsToUse) -> new ActivityAmountTypeItemViewModel(resourceManager, amountType, durationsToUse),
                testPermissionHintActive);
    }

    @Override
    public MultipleAmountEnablements getExtraViewState() {
        // Keyed by amount type, so two rows of the same type share one entry and the later row
        // wins.
        Map<AmountTypeValueSet, AmountSelectionAndEnablementState> states = new HashMap<>();
        items.forEach(item -> {
            AmountSelectionAndEnablementState state = new AmountSelectionAndEnablementState(
                    item.amountVisibilityViewModel.getValue(),
                    item.getAmountTypeShouldBeGivenCheckBox().getValue()
            );
            states.put(item.getAmountTypeItemViewModel().getAmountType(), state);
        });
        return new MultipleAmountEnablements(states);
    }

    @Override
    public void setExtraViewState(Serializable state) {
        // Expects a MultipleAmountEnablements with an entry for every row's amount type, as
        // produced by getExtraViewState.
        MultipleAmountEnablements multipleAmountEnablements = (MultipleAmountEnablements) state;
        items.forEach(item -> {
            AmountSelectionAndEnablementState enablementState =
                    multipleAmountEnablements.getItems().get(item.getAmountTypeItemViewModel().getAmountType());
            // The checkbox is set first because its callback rewrites the visibility; setting the
            // stored visibility afterwards keeps the saved value.
            item.getAmountTypeShouldBeGivenCheckBox().setValue(enablementState.isSelected());
            item.amountVisibilityViewModel.setValue(enablementState.getVisibilityAndEnablement());
        });
    }

    @Override
    public List<CuraAmountType> viewModelToModel() {
        List<CuraAmountType> resultList = new ArrayList<>();
        for (ActivityAmountMultipleItemViewModel item : items) {
            // Only ticked rows contribute, so unticked types are left out entirely, unlike in
            // saveAmounts.
            if (item.getAmountTypeShouldBeGivenCheckBox().getValue()) {
                resultList.addAll(item.getAmountTypeItemViewModel().viewModelToModel());
            }
        }
        return resultList;
    }

    @Override
    public List<CuraAmountType> saveAmounts() {
        List<CuraAmountType> amounts = new ArrayList<>();

        for (ActivityAmountMultipleItemViewModel item : items) {
            List<CuraAmountType> models = item.getAmountTypeItemViewModel().viewModelToModel();
            // Unticked rows are still returned, with their type and an amount of 0, so a
            // deselected type is sent as zero rather than omitted.
            if (!item.getAmountTypeShouldBeGivenCheckBox().getValue()) {
                amounts.addAll(item.getAmountTypeItemViewModel().clearAmount());
            } else {
                amounts.addAll(models);
            }
        }
        return amounts;
    }

    @Override
    public List<CuraAmountType> clearAmount() {
        List<CuraAmountType> amounts = new ArrayList<>();
        for (ActivityAmountMultipleItemViewModel item : items) {
            amounts.addAll(item.getAmountTypeItemViewModel().clearAmount());
        }
        return amounts;
    }

    public ObservableItems<ActivityAmountMultipleItemViewModel> getItems() {
        return items.getObservableItems();
    }

    /**
     * Unlike getItems, this hands out the mutable list itself.
     */
    public ObservableArrayList<ActivityAmountMultipleItemViewModel> getItemsArray() {
        return items;
    }

    public VisibilityAndEnablementViewModel getAmountErrorVisibility() {
        return amountErrorVisibility;
    }

    private ValueViewModelMandatoryNotNull<String> getMultipleAmountValidator(ResourceManager resourceManager) {
        // The string passed in is ignored: validity depends only on getAmountSum, and as a side
        // effect the amount error label is shown or hidden.
        return new ValueViewModelMandatoryNotNull<String>(resourceManager, "create_activity_incorrect_amount") {
            @Override
            public boolean isValid(String value) {
                boolean isValid = getAmountSum() > 0;
                if (isValid) {
                    amountErrorVisibility.setGone();
                } else {
                    amountErrorVisibility.setVisibleAndEnabled();
                }

                return isValid;
            }
        };
    }

    /**
     * Returns -1 as soon as a ticked row has no value; otherwise returns the sum of ticked values,
     * with unticked rows counting 0. For example, ticked 3, unticked 5 and ticked 2 gives 5, while
     * all unticked gives 0, which the validator also rejects.
     */
    int getAmountSum() {
        int result = 0;
        for (ActivityAmountMultipleItemViewModel item : items) {
            Integer amount = item.getAmountTypeItemViewModel().getActivityAmountValueViewModel().getValue();
            if (amount == null && item.getAmountTypeShouldBeGivenCheckBox().getValue()) {
                return -1;
            }
            if (amount == null || !item.getAmountTypeShouldBeGivenCheckBox().getValue()) {
                amount = 0;
            }
            result += amount;
        }
        return result;
    }

    String getAmountSumString() {
        return items.stream()
                .map(item -> {
                    // Unticked rows appear as 0, matching how the constructor records unselected
                    // originals; a ticked row with no value yields the text null through
                    // String.valueOf.
                    Integer amount = 0;
                    if (item.getAmountTypeShouldBeGivenCheckBox().getValue()) {
                        amount = item.getAmountTypeItemViewModel()
                                .getActivityAmountValueViewModel()
                                .getValue();
                    }
                    return String.valueOf(amount);
                })
                .collect(Collectors.joining("_"));
    }

    @Override
    public boolean hasUnsavedChanges() {
        // Example: originals recorded as 4 and 0 give 4_0; ticking the second row and entering 2
        // gives 4_2, so a change is reported.
        return !getOriginalAmountString().equals(getAmountSumString());
    }

    @Override
    public List<ValidationViewModel> getAmountTypeFieldsValidationViewModels() {
        // Returns only the group validator instead of the superclass's single value field; the
        // per-row integer validators are not listed here.
        return Collections.singletonList(validationViewModel);
    }

    private PropertyChangeListener getValidationChecker() {
        // Each call creates a new listener, and every change it hears re-validates the whole
        // group.
        return (PropertyChangeEvent evt) -> {
            validationViewModel.ensureValid();
        };
    }

    /**
     * Non-static so that it can add its original amount and its validation listeners to the
     * enclosing group.
     */
    public final class ActivityAmountMultipleItemViewModel {

        private final CheckBoxValueWidgetViewModel amountTypeShouldBeGivenCheckBox =
                new CheckBoxValueWidgetViewModel(false);

        private final VisibilityAndEnablementViewModel amountVisibilityViewModel =
                new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        private final ActivityAmountTypeItemViewModel amountTypeItemViewModel;

        public ActivityAmountMultipleItemViewModel(CuraAmountType amount,
                List<DurationDTO> durations,
                MultipleViewModelItemsCreator viewModelsCreator) {
            this(amount, durations, viewModelsCreator, false);
        }

        public ActivityAmountMultipleItemViewModel(CuraAmountType amount,
                List<DurationDTO> durations,
                MultipleViewModelItemsCreator viewModelsCreator, Boolean testPermissionHintActive) {

            // The creator decides which concrete per-type view model backs this row.
            amountTypeItemViewModel = viewModelsCreator.createViewModelToUse(amount, durations);

            // Runs before the listeners and callback below are attached, so the initial checkbox
            // value triggers no validation and does not pass through amountCheckboxDisabler; the
            // visibility is set directly instead.
            initializeAmountRelatedComponents(AmountsHelper.isAmountTypeEmpty(amount), testPermissionHintActive);

            if (amountTypeShouldBeGivenCheckBox.getValue() == false) {
                // An unselected amount is recorded as 0 among the original amounts
                addToOriginalAmountTypes(new CuraAmountType().setAmount(0));
            } else {
                // A ticked row records the incoming amount object itself as its original.
                addToOriginalAmountTypes(amount);
            }

            amountTypeShouldBeGivenCheckBox
                    .getValueViewModel()
                    .addPropertyChangeListener(getValidationChecker());

            // Editing the amount also re-validates the group, because the total depends on it.
            amountTypeItemViewModel.getActivityAmountValueViewModel()
                    .getValueViewModel()
                    .addPropertyChangeListener(getValidationChecker());
            // From here on, ticking enables the amount input and unticking disables it while
            // keeping it visible.
            amountTypeShouldBeGivenCheckBox.setViewModelCallback(amountCheckboxDisabler());
        }

        private void initializeAmountRelatedComponents(boolean amountIsEmpty,
                Boolean testPermissionHintActive) {
            // An empty amount or an active test-permission hint starts the row unticked, with its
            // input visible but disabled.
            if (amountIsEmpty || testPermissionHintActive) {
                amountTypeShouldBeGivenCheckBox.setValue(false);
                amountVisibilityViewModel.setVisibleAndDisabled();
            } else {
                amountTypeShouldBeGivenCheckBox.setValue(true);
                amountVisibilityViewModel.setVisibleAndEnabled();
            }

        }

        private ValueViewModelChangeListener<Boolean> amountCheckboxDisabler() {
            return (oldValue, newValue) -> {
                if (newValue) {
                    amountVisibilityViewModel.setVisibleAndEnabled();
                } else {
                    amountVisibilityViewModel.setVisibleAndDisabled();
                }
            };
        }

        public VisibilityAndEnablementViewModel getAmountVisibilityViewModel() {
            return amountVisibilityViewModel;
        }

        public CheckBoxValueWidgetViewModel getAmountTypeShouldBeGivenCheckBox() {
            return amountTypeShouldBeGivenCheckBox;
        }

        public void setCheckboxValue(boolean value) {
            getAmountTypeShouldBeGivenCheckBox().setValue(value);
        }

        public ActivityAmountTypeItemViewModel getAmountTypeItemViewModel() {
            return amountTypeItemViewModel;
        }

    }

    /**
     * Serializable snapshot of one row: its visibility state and whether its checkbox is ticked.
     */
    public static final class AmountSelectionAndEnablementState implements Serializable {

        private final VisibilityAndEnablement visibilityAndEnablement;
        private final boolean selected;

        private AmountSelectionAndEnablementState(VisibilityAndEnablement visibilityAndEnablement, boolean selected) {
            this.visibilityAndEnablement = visibilityAndEnablement;
            this.selected = selected;
        }

        public VisibilityAndEnablement getVisibilityAndEnablement() {
            return visibilityAndEnablement;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    public static final class MultipleAmountEnablements implements Serializable {

        /**
         * Stored as passed in, without copying.
         */
        private final Map<AmountTypeValueSet, AmountSelectionAndEnablementState> items;

        public MultipleAmountEnablements(Map<AmountTypeValueSet, AmountSelectionAndEnablementState> items) {
            this.items = items;
        }

        public Map<AmountTypeValueSet, AmountSelectionAndEnablementState> getItems() {
            return items;
        }
    }
}
