/*
 * Backs the rate part of the activity editor: a free-typed amount plus a unit combobox, or a
 * predefined rate picked from a list fetched from the service. init must run before editing,
 * saving or change checks, because those read the shared model field that holds the selected
 * predefined rate and the original rate. Edits to either field make both fields re-check whether
 * they are mandatory and drop any predefined selection. Picking a rate takes a button click, a
 * supplier check, a background search, then an options dialog whose choice fills the fields
 * silently. saveState, saveRate and hasUnsavedChanges all turn the fields into a RateDTO through
 * one conversion.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.component.activities.activityoverview.ActivityHelper;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.activityrate.ActivityRateService;
import com.privivio.cura.client.core.domain.activityrate.dto.RateDTO;
import com.privivio.cura.client.core.domain.activityrate.dto.RateDTOMapper;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServerConnectionException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.EditTextViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ConditionallyMandatoryValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class RateEditorViewModel
{
    private final ResourceManager resourceManager;
    private final ActivityHelper activityHelper;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final ActivityRateService activityRateService;

    /**
     * Null until init runs; saveState and hasUnsavedChanges check for this.
     */
    private RateEditorModel model;
    /**
     * Supplies the search parameters, including the supplier id, for both the button click and the
     * background search.
     */
    private RateEditorRatePickerDelegate delegate;

    private final TextValueWidgetViewModel predefinedRateText = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel());
    private final EditTextValueWidgetViewModel rate = new EditTextValueWidgetViewModel(new VisibilityAndEnablementViewModel());
    private final ComboboxViewModel<ActivityRateUnitEnum> rateUnit = new RateUnitCombobox(new VisibilityAndEnablementViewModel());
    private final ButtonViewModel pickPredefinedRate = new ButtonViewModel(new PickPredefinedRateButtonViewModelCallback(), new VisibilityAndEnablementViewModel());

    /**
     * Feeds isFieldMandatory, so a known debtor makes the rate and unit required even when both
     * are blank.
     */
    private boolean isDebtorProvided;

    public RateEditorViewModel(final ResourceManager resourceManager, final ActivityHelper activityHelper,
                               final AsyncExecutor asyncExecutor, final DialogService dialogService,
                               final ActivityRateService activityRateService, final VisibilityAndEnablementViewModel dependentModel)
    {
        this.resourceManager = resourceManager;
        this.activityHelper = activityHelper;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.activityRateService = activityRateService;

        // A leading null entry gives the combobox a "no unit" choice ahead of every enum value.
        final List<ActivityRateUnitEnum> comboboxRateUnitValues = new ArrayList<>();
        comboboxRateUnitValues.add(null);
        comboboxRateUnitValues.addAll(Arrays.asList(ActivityRateUnitEnum.values()));
        rateUnit.setComboboxValues(comboboxRateUnitValues);

        // Both fields share one change handler, because whether one is mandatory depends on the
        // other.
        rate.setViewModelCallback((oldValue, newValue) -> rateEditorFieldChanged());
        rateUnit.setViewModelCallback((oldValue, newValue) -> rateEditorFieldChanged());

        rate.addViewModelValidators(new RateValidator(resourceManager));
        rateUnit.addViewModelValidators(new RateUnitValidator(resourceManager));

        // The text and both inputs follow the given parent model for visibility and enablement;
        // the pick button is not linked to it.
        predefinedRateText.getVisibilityAndEnablementViewModel().setDependentModel(dependentModel);
        rate.getVisibilityAndEnablementViewModel().setDependentModel(dependentModel);
        rateUnit.getVisibilityAndEnablementViewModel().setDependentModel(dependentModel);
    }

    EditTextValueWidgetViewModel getRate()
    {
        return rate;
    }

    ComboboxViewModel<ActivityRateUnitEnum> getRateUnit()
    {
        return rateUnit;
    }

    TextValueWidgetViewModel getPredefinedRateText()
    {
        return predefinedRateText;
    }

    ButtonViewModel getPickPredefinedRate()
    {
        return pickPredefinedRate;
    }

    public void setDebtorProvided(final boolean debtorProvided)
    {
        isDebtorProvided = debtorProvided;
    }

    /**
     * Silent setters are used so loading a stored rate does not trigger rateEditorFieldChanged,
     * which would clear the selection just loaded.
     */
    public void init(final RateEditorModel model, final RateEditorRatePickerDelegate delegate,
                     final boolean isDebtorProvided)
    {
        this.model = model;
        this.delegate = delegate;
        this.isDebtorProvided = isDebtorProvided;

        final RateDTO selectedRate = model.getSelectedRate();

        // The predefined label is only set for a rate that carries an activityRateId; a typed rate
        // leaves the label for the placeholder check below.
        if (selectedRate != null)
        {
            if (selectedRate.activityRateId != null)
            {
                predefinedRateText.setValue(activityHelper.getRateString(selectedRate));
            }

            ((EditTextViewModel) rate.getValueViewModel()).setValueSilently(selectedRate.value != null ? selectedRate.value.toPlainString() : null);
            rateUnit.getValueViewModel().setValueSilently(selectedRate.unit);
        }
        else
        {
            rate.getValueViewModel().clearValueNoValidation();
            rateUnit.getValueViewModel().clearValueNoValidation();
        }
        // Falls back to the "no predefined rate" text when nothing set the label.
        if (predefinedRateText.getValue() == null)
        {
            predefinedRateText.setValue(resourceManager.getResource("activities_rate_no_predefined_rate"));
        }

        // Re-evaluates mandatory state after the silent loads, which did not trigger it
        // themselves.
        rate.getValueViewModel().notifyMandatoryChange();
        rateUnit.getValueViewModel().notifyMandatoryChange();
    }

    /**
     * In read-only mode, empty fields are hidden, and so is the predefined label when it only
     * shows the placeholder; the pick button is hidden in any read-only mode.
     */
    public void updateVisibility(final DialogViewModel2.DialogMode mode)
    {
        predefinedRateText.setGone(mode.isReadOnly() && (predefinedRateText.isEmpty() || predefinedRateText.getValue().equals(resourceManager.getResource("activities_rate_no_predefined_rate"))));
        rate.setGone(mode.isReadOnly() && rate.isEmpty());
        rateUnit.setGone(mode.isReadOnly() && rateUnit.isEmpty());
        pickPredefinedRate.setGone(mode.isReadOnly());
    }

    /**
     * Any user edit detaches the fields from a predefined rate, so a rate typed by hand is never
     * saved with a stale activityRateId.
     */
    private void rateEditorFieldChanged()
    {
        rate.getValueViewModel().notifyMandatoryChange();
        rateUnit.getValueViewModel().notifyMandatoryChange();
        clearSelectedRate();
    }

    /**
     * Callback for the options dialog. Values are set silently, because the change handler would
     * otherwise clear the rate just chosen.
     */
    private void setSelectedRate(final RateDTO rateInfo)
    {
        model.setSelectedRate(rateInfo);

        if (rateInfo.activityRateId != null)
        {
            predefinedRateText.setValue(activityHelper.getRateString(rateInfo));
        }

        ((EditTextViewModel) rate.getValueViewModel()).setValueSilently(rateInfo.value.toPlainString());
        rateUnit.getValueViewModel().setValueSilently(rateInfo.unit);
    }

    void clearSelectedRate()
    {
        model.clearSelectedRate();
        predefinedRateText.setValue(resourceManager.getResource("activities_rate_no_predefined_rate"));
    }

    /**
     * Snapshot for restoring the editor: the current fields as a DTO, paired with the unchanged
     * original rate.
     */
    RateEditorModel saveState()
    {
        if (model == null)
        {
            return null;
        }
        else
        {
            return new RateEditorModel(viewModelToDTO(), model.getOriginalRate());
        }
    }

    /**
     * A selected predefined rate is copied field by field, with its id, title and current price.
     * Otherwise a DTO is built from the unit and the typed amount, where blank text becomes a null
     * value. A result with no id, title, unit or value becomes null, so a blank editor compares
     * equal to a missing original rate.
     */
    private RateDTO viewModelToDTO()
    {
        final RateDTO rate;
        if (model.getSelectedRate() != null) // Copy of the selected predefined rate
        {
            rate = new RateDTO();
            rate.activityRateId = model.getSelectedRate().activityRateId;
            rate.title = model.getSelectedRate().title;
            rate.currentPrice = model.getSelectedRate().currentPrice;
            rate.value = model.getSelectedRate().value;
            rate.unit = model.getSelectedRate().unit;
        }
        else // Save data from viewmodel
        {
            rate = RateDTOMapper.map(rateUnit.getSelectedValue(),
                    StringUtils.isNotEmpty(this.rate.getValue()) ? new BigDecimal(this.rate.getValue()) : null);
        }

        if (isEmpty(rate))
        {
            return null;
        }

        return rate;
    }

    private boolean isEmpty(final RateDTO rate)
    {
        return rate.activityRateId == null
                && rate.title == null
                && rate.unit == null
                && rate.value == null;
    }

    /**
     * Returns a rate only when both the amount and the unit are filled; a half-filled editor
     * yields null.
     */
    RateDTO saveRate()
    {
        return !StringUtils.isEmpty(rate.getValue()) && rateUnit.hasValue() ? viewModelToDTO() : null;
    }

    /**
     * Compares the original rate with the DTO built from the current fields, so typing back the
     * original values counts as no change.
     */
    public boolean hasUnsavedChanges()
    {
        if (model == null)
        {
            return false;
        }

        return !Objects.equals(model.getOriginalRate(), viewModelToDTO());
    }

    /**
     * The rate and the unit are both required or both optional. A known debtor or any input in
     * either field makes both required. Example: typing "12" with no unit makes the unit
     * mandatory.
     */
    private boolean isFieldMandatory() {
        return isDebtorProvided || StringUtils.isNotEmpty(rate.getValue()) || rateUnit.hasValue();
    }

    List<ValidationViewModel> getValidationViewModels()
    {
        return Arrays.asList(rate, rateUnit);
    }

    /**
     * Validates the amount text: required when isFieldMandatory holds, and limited to at most two
     * decimal places.
     */
    private final class RateValidator extends ConditionallyMandatoryValueViewModelValidator<String>
    {
        RateValidator(ResourceManager resourceManager)
        {
            super(resourceManager);
        }

        @Override
        public String getErrorText()
        {
            // A decimal-places error is reported before the generic mandatory error text.
            if (!StringUtils.isEmpty(rate.getValue()) && !isUlpValid(rate.getValue()))
            {
                return resourceManager.getResource("activities_rate_pick_number_cant_be_greater_than_2_decimals");
            }
            return super.getErrorText();
        }

        @Override
        public boolean isValid(final String value)
        {
            // When mandatory, blank fails and filled text must pass the decimal check. Otherwise
            // the base validator decides.
            if (isMandatory())
            {
                if (StringUtils.isEmpty(value))
                {
                    return false;
                }
                return isUlpValid(value);
            }
            return super.isValid(value);
        }

        @Override
        public boolean isMandatory()
        {
            return isFieldMandatory();
        }

        /**
         * A number's ulp is one unit in its last written digit, so the check passes when that unit
         * is at least 0.01. Examples: "12" has ulp 1 and passes; "1.5" has ulp 0.1 and passes;
         * "1.25" has ulp 0.01 and passes; "1.234" has ulp 0.001 and fails. "1.250" also fails,
         * since its scale is 3. Non-numeric text makes the BigDecimal constructor throw
         * NumberFormatException.
         */
        private boolean isUlpValid(final String value)
        {
            final BigDecimal ulp = new BigDecimal(value).ulp();
            final BigDecimal u = new BigDecimal("0.01");
            return ulp.min(u).equals(u);
        }
    }

    /**
     * The unit has no format rule; it only applies the shared rule on whether it is mandatory.
     */
    private final class RateUnitValidator extends ConditionallyMandatoryValueViewModelValidator<ActivityRateUnitEnum>
    {
        RateUnitValidator(final ResourceManager resourceManager)
        {
            super(resourceManager);
        }

        @Override
        public boolean isMandatory() {
            return isFieldMandatory();
        }
    }

    private final class RateUnitCombobox extends ComboboxViewModel<ActivityRateUnitEnum>
    {
        RateUnitCombobox(final VisibilityAndEnablementViewModel dependentModel)
        {
            super(dependentModel);
        }

        /**
         * Also counts as empty when the selected unit's code is blank.
         */
        @Override
        public boolean isEmpty()
        {
            return super.isEmpty() || StringUtils.isBlank(getSelectedValue().getCode());
        }

        @Override
        public String translateComboboxValueToDisplayText(final ActivityRateUnitEnum comboboxValue)
        {
            return activityHelper.getRateUnitDisplayString(comboboxValue);
        }
    }

    /**
     * Without a supplier id an error dialog is shown and no search starts.
     */
    private final class PickPredefinedRateButtonViewModelCallback implements ButtonViewModelCallback
    {
        @Override
        public void onClick()
        {
            final String supplierId = delegate.getSearchParametersForRatePicker().supplierId;
            if (supplierId == null)
            {
                dialogService.showError(resourceManager.getResource("activities_rate_pick_no_supplier_message")
                        , resourceManager.getResource("activities_rate_pick_no_supplier_title"));
                return;
            }
            asyncExecutor.executeAsyncTask(new SearchForPredefinedRatesTask());
        }
    }

    /**
     * Holds the dialog service's busy lock while it fetches predefined rates matching the
     * delegate's current search parameters.
     */
    private final class SearchForPredefinedRatesTask extends CuraProgressAsyncTask2<List<RateDTO>>
    {
        SearchForPredefinedRatesTask()
        {
            super(dialogService.busyLock());
        }

        @Override
        public List<RateDTO> runBackground() throws ServiceException
        {
            return activityRateService.getPredefinedRatesForOffline(delegate.getSearchParametersForRatePicker());
        }

        @Override
        public void onSuccess(final List<RateDTO> result)
        {
            // A LinkedHashMap keeps the service's order in the options list. Rates with the same
            // display string share one key, so the later one replaces the earlier one.
            final LinkedHashMap<String, RateDTO> selectableValues = new LinkedHashMap<>(result.size());
            for (final RateDTO predefinedRate : result)
            {
                selectableValues.put(activityHelper.getRateString(predefinedRate), predefinedRate);
            }

            dialogService.showOptionsList(selectableValues, resourceManager.getResource(
                            "activities_rate_pick_predefined_rate"),
                    RateEditorViewModel.this::setSelectedRate);
        }

        @Override
        public boolean onFailure(final ServiceException exception)
        {
            // Connection failures get their own dialog and are reported as handled. Other failures
            // fall through to the base handling.
            if (exception instanceof ServerConnectionException)
            {
                dialogService.showError(resourceManager.getResource("activities_rate_pick_predefined_rate_no_connection_message"),
                        resourceManager.getResource("no_connection_error_title"));
                return true;
            }
            return super.onFailure(exception);
        }
    }
}
