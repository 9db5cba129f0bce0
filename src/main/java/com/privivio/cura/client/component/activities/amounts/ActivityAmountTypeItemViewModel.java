/*
 * Holds the editable amount for one CuraAmountType: an integer widget view model carries the
 * current value, the wrapper keeps the type, and originalAmountTypes remembers the starting
 * amounts. viewModelToModel, saveAmounts and clearAmount each build a fresh one-element list from
 * the type and the widget value, with clearAmount forcing the amount to 0. hasUnsavedChanges
 * compares the widget value with the originals of the same type. The one-argument constructor and
 * the empty view-state hooks let a subclass manage several amounts on top of this.
 */
package com.privivio.cura.client.component.activities.amounts;

import com.privivio.cura.client.core.domain.activity.DurationDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryInteger;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.valuesets.AmountTypeValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ActivityAmountTypeItemViewModel {

    /**
     * The value widget for this type, carrying the mandatory integer validator set in the
     * constructor.
     */
    private final IntegerValueWidgetViewModel activityAmountValueViewModel = new IntegerValueWidgetViewModel();
    /**
     * Can hold several entries: the constructor adds one, createSimpleAmountType adds another, and
     * a subclass may append one per row.
     */
    protected final List<CuraAmountType> originalAmountTypes = new ArrayList<>();
    protected CuraAmountType amountType;

    protected final ResourceManager resourceManager;

    /**
     * Sets only the resource manager; amountType stays null and no validator is attached.
     */
    protected ActivityAmountTypeItemViewModel(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    protected ActivityAmountTypeItemViewModel(ResourceManager resourceManager, CuraAmountType amountType,
            List<DurationDTO> durations) {
        this(resourceManager);
        // An empty amount is replaced through AmountsHelper, using the durations, before it
        // becomes both the current and the original amount.
        if (AmountsHelper.isAmountTypeEmpty(amountType)) {
            amountType = AmountsHelper.findAmountTypeFromConfigIfExistOrUseEmpty(durations, amountType);
        }
        setAmountType(amountType);
        addToOriginalAmountTypes(amountType);
        // Registers ValueViewModelMandatoryInteger with the incorrect-amount resource key and the
        // argument 1.
        activityAmountValueViewModel.setViewModelCallbacks(
                new ValueViewModelMandatoryInteger(resourceManager, "create_activity_incorrect_amount", 1));
    }

    public static ActivityAmountTypeItemViewModel createSimpleAmountType(ResourceManager resourceManager,
            CuraAmountType amount,
            List<DurationDTO> durations) {
        ActivityAmountTypeItemViewModel vmToUse = new ActivityAmountTypeItemViewModel(
                resourceManager, amount, durations);
        // Adds the incoming amount a second time, so originalAmountTypes ends with two entries;
        // the second is the raw argument, even if the constructor replaced an empty one.
        vmToUse.addToOriginalAmountTypes(amount);
        return vmToUse;
    }

    public void unregister() {

    }

    public void setAmountType(CuraAmountType wrapper) {
        this.amountType = wrapper;
        // A null amount leaves the widget empty.
        this.activityAmountValueViewModel.setValue(wrapper.getAmount() != null ? wrapper.getAmount() : null);
    }

    public IntegerValueWidgetViewModel getActivityAmountValueViewModel() {
        return activityAmountValueViewModel;
    }

    public AmountTypeValueSet getAmountType() {
        return amountType.getType();
    }

    public String getAmountTypeHintString() {
        String amountTypeName = ActivityAmountHintUtil.getAmountTypeName(amountType, resourceManager);
        // Weekly time types get the minutes-per-week text, several types use the plain type name,
        // vouchers and no-amount have no hint, and any other type throws.
        switch (amountType.getType()) {
            case DAY:
            case EVENING:
            case NIGHT:
            case TWENTY_FOUR_HOURS:
                return resourceManager.getResource("grant_activities_amount_minutes_per_week_type", amountTypeName, "");
            case TIME_ALL_IN_ALL:
            case HEALTHCARE_RELATED_DAY:
            case HEALTHCARE_RELATED_EVENING:
            case HEALTHCARE_RELATED_NIGHT:
            case HEALTHCARE_RELATED_TWENTY_FOUR_HOURS:
            case NUMBER_OF_TIMES:
            case HOURS_PER_WEEK:
                return amountTypeName;
            case VOUCHERS:
            case NO_AMOUNT:
                return null;
            default:
                throw new IllegalArgumentException("Wrong amount type " + amountType);
        }
    }

    public List<ValidationViewModel> getAmountTypeFieldsValidationViewModels() {
        return Collections.singletonList(activityAmountValueViewModel);
    }

    public List<CuraAmountType> viewModelToModel() {
        CuraAmountType item = new CuraAmountType();
        item.setAmount(this.getActivityAmountValueViewModel().getValue());
        item.setType(getAmountType());
        return Collections.singletonList(item);
    }

    public boolean hasUnsavedChanges() {
        // Returns true once any original of the same type differs from the current widget value,
        // skipping originals of other types. For example, originals 5 and 5 with current 7 give
        // true, and current 5 gives false.
        for (CuraAmountType amountType : getOriginalAmountTypes()) {
            if (this.amountType.getType() == amountType.getType()
                    && !Objects.equals(this.getActivityAmountValueViewModel().getValue(),
                    amountType.getAmount())
            ) {
                return true;
            }
        }
        return false;
    }

    public List<CuraAmountType> saveAmounts() {
        return viewModelToModel();
    }

    public CuraAmountType getAmountWrapper() {
        return amountType;
    }

    public List<CuraAmountType> clearAmount() {
        List<CuraAmountType> result = viewModelToModel();
        // Relies on viewModelToModel returning exactly one element; the type is kept and only the
        // amount becomes 0.
        Iterables.getOnlyElement(result).setAmount(0);
        return result;
    }

    protected List<CuraAmountType> getOriginalAmountTypes() {
        return originalAmountTypes;
    }

    protected void addToOriginalAmountTypes(CuraAmountType amountType) {
        this.originalAmountTypes.add(amountType);
    }

    protected String getOriginalAmountString() {
        return getOriginalAmountString(getOriginalAmountTypes());
    }

    protected String getOriginalAmountString(List<CuraAmountType> amounts) {
        return amounts.stream()
                .map(amount -> amount.getAmount().toString())
                .collect(Collectors.joining("_"));
    }

    /**
     * No extra state by default; the multiple-amount subclass returns its checkbox and visibility
     * snapshot instead.
     */
    public Serializable getExtraViewState() {
        return null;
    }

    public void setExtraViewState(Serializable serializable) {

    }

}
