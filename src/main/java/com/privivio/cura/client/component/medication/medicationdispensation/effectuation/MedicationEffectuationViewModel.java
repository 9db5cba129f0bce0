/*
 * Backs the dialog that creates or edits a medication effectuation, which records a drug handed
 * over against a medication order. The constructor wires the widget models, their validators and
 * change listeners. loadDataForCreate or loadDataForEdit supplies the effectuation,
 * modelToViewModel fills the widgets, viewModelToModel writes them back and saveModel persists the
 * result. Strength is entered either as a number with a unit or as free text, and exactly one of
 * those two groups is shown at a time. Each strength change recomputes whether a conversion factor
 * is calculated automatically or must be typed in by the user.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.effectuation;

import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.DialogCallback;
import com.privivio.cura.client.component.medication.medicationorder.DrugFormSearchViewModel;
import com.privivio.cura.client.component.medication.medicationorder.MedicationOrderValueSetViewModel;
import com.privivio.cura.client.component.medication.medicationorder.StrengthUnitSearchViewModel;
import com.privivio.cura.client.component.valueset.ValueSetSearchViewModel;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.MissingDataServiceException;
import com.privivio.cura.client.core.service.exceptions.MissingEffectuationConversionFactorException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationEffectuationUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.ProductStrengthQuantity;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DoubleValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.valuesets.MedicationOrderDrugFormValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderStrengthUnitValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.ReleaseConfiguration;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;
import java.util.Objects;

import javax.inject.Inject;

/**
 * The dialog base class is typed on MedicationEffectuation, so the load, save and change-detection
 * hooks overridden here all receive and return that model.
 */
public class MedicationEffectuationViewModel extends DialogViewModel2<MedicationEffectuation>
{
    /**
     * Stateless helpers created per view model; effectuationUtil decides whether a conversion
     * factor can be calculated automatically and computes it.
     */
    private final MedicationEffectuationUtil effectuationUtil = new MedicationEffectuationUtil();
    private final EffectuationPackageSizeUtil packageSizeUtil = new EffectuationPackageSizeUtil();

    private final MedicationDispenseService effectuationService;
    private final ResourceManager resourceManager;
    private final MedicationOrderValueSetHelper valueSetHelper;
    private final DialogService dialogService;

    /**
     * Parent enablement for the medication fields; modelToViewModel disables it for external
     * effectuations, and both strength visibility models are made dependent on it.
     */
    private final VisibilityAndEnablementViewModel externalVisibilityAndEnablementModel;

    /**
     * Fixed text shown before the manual factor input field.
     */
    private final LabelWidgetViewModel manualFactorPreEditViewModel;
    /**
     * Fixed text shown after the manual factor input field.
     */
    private final LabelWidgetViewModel manualFactorPostEditViewModel;
    /**
     * Built with its own visibility model rather than the external one, so
     * updateManualFactorLayout can enable or disable it independently.
     */
    private final DoubleValueWidgetViewModel manualFactorEditViewModel;

    private final ButtonViewModel freeTextStrengthButtonViewModel;
    private final TextValueWidgetViewModel drugModel;
    private final DrugFormSearchViewModel formModel;
    /**
     * The structured (number and unit) strength group starts visible and the free-text group
     * starts gone; showStructuredStrength and showNonStructuredStrength keep exactly one of them
     * visible.
     */
    private final VisibilityAndEnablementViewModel structuredStrengthVisibilityAndEnablementModel;
    private final VisibilityAndEnablementViewModel nonStructuredStrengthVisibilityAndEnablementModel;
    private final StrengthUnitSearchViewModel strengthUnitModel;
    private final DoubleValueWidgetViewModel strengthModel;
    private final TextValueWidgetViewModel strengthTextModel;
    private final TextValueWidgetViewModel atcModel;
    private final TextValueWidgetViewModel packageSizeModel;
    private final TextValueWidgetViewModel ingredientModel;
    private final DatePickerWidgetViewModel whenHandedOverViewModel;
    private final LabelWidgetViewModel localOrExternalViewModel;
    /**
     * Set only by loadDataForCreate from the create parameter or through the setter; the edit path
     * leaves it as it was.
     */
    private boolean isDosageBagDispensedEffectuation;

    /**
     * Receives the outcome in doFinishNavigation and must be set before the dialog finishes,
     * because it is used there without a null check.
     */
    private DialogCallback<MedicationEffectuation> dialogCallback;

    /**
     * The last effectuation that was saved without an exception.
     */
    private MedicationEffectuation savedEffectuation;

    @Inject
    public MedicationEffectuationViewModel(MedicationDispenseService effectuationService,
                                           ResourceManager resourceManager,
                                           DialogService dialogService,
                                           UserContext context)
    {
        // Both value-set search models take the release configuration, so it is read once here and
        // passed to each.
        ReleaseConfiguration releaseConfiguration =
            context.getFeatureConfiguration().getReleaseConfiguration();

        this.effectuationService = effectuationService;
        this.resourceManager = resourceManager;
        this.valueSetHelper = new MedicationOrderValueSetHelper(resourceManager);
        this.dialogService = dialogService;
        externalVisibilityAndEnablementModel = new VisibilityAndEnablementViewModel();

        manualFactorPreEditViewModel = new LabelWidgetViewModel();
        manualFactorPostEditViewModel = new LabelWidgetViewModel();

        manualFactorEditViewModel =
            new DoubleValueWidgetViewModel(new VisibilityAndEnablementViewModel());

        // The button is created visible and enabled; modelToViewModel hides it for external
        // effectuations so their strength format cannot be switched.
        freeTextStrengthButtonViewModel = new ButtonViewModel(new FreeTextStrengthButtonViewModelCallback(),
                            VisibilityAndEnablementViewModel.createBasedOnBoolean(true));

        drugModel = new TextValueWidgetViewModel(externalVisibilityAndEnablementModel);
        drugModel.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager,
                        "medication_order_mandatory_drug"));

        formModel = new DrugFormSearchViewModel(resourceManager, externalVisibilityAndEnablementModel, releaseConfiguration);

        structuredStrengthVisibilityAndEnablementModel = new VisibilityAndEnablementViewModel();
        structuredStrengthVisibilityAndEnablementModel.setDependentModel(externalVisibilityAndEnablementModel);
        structuredStrengthVisibilityAndEnablementModel.setVisibleAndEnabled();

        nonStructuredStrengthVisibilityAndEnablementModel = new VisibilityAndEnablementViewModel();
        nonStructuredStrengthVisibilityAndEnablementModel.setDependentModel(externalVisibilityAndEnablementModel);
        nonStructuredStrengthVisibilityAndEnablementModel.setGone();

        strengthUnitModel = new StrengthUnitSearchViewModel(resourceManager,
                                                            structuredStrengthVisibilityAndEnablementModel,
                                                            releaseConfiguration);
        // Validators on the unit model and its search field are wrapped with the structured
        // strength visibility model, so the mandatory checks are tied to the group that the unit
        // belongs to.
        strengthUnitModel.setViewModelValidators(
                VisibleAndEnabledValidatorDecorator.wrap(structuredStrengthVisibilityAndEnablementModel,
                                             strengthUnitModel.getValidators()));
        strengthUnitModel.getSearchValueWidgetViewModel().setViewModelValidators(
                VisibleAndEnabledValidatorDecorator.wrap(structuredStrengthVisibilityAndEnablementModel,
                    ((StringViewModel)strengthUnitModel.getSearchValueWidgetViewModel().getValueViewModel()).getValidators()));

        strengthModel = new DoubleValueWidgetViewModel(structuredStrengthVisibilityAndEnablementModel);
        strengthModel.setViewModelValidators(VisibleAndEnabledValidatorDecorator
            .wrap(structuredStrengthVisibilityAndEnablementModel,
                  new ValueViewModelMandatoryNotNull(resourceManager,
                                  "medication_effectuation_mandatory_strength")));

        // Starts with an empty string and is tied to the free-text visibility model, which is gone
        // at first.
        strengthTextModel = new TextValueWidgetViewModel("", nonStructuredStrengthVisibilityAndEnablementModel);
        strengthTextModel.setViewModelValidators(VisibleAndEnabledValidatorDecorator.wrap(nonStructuredStrengthVisibilityAndEnablementModel,
                                                new ValueViewModelMandatoryString(resourceManager,
                                                         "medication_effectuation_mandatory_strength")));

        atcModel = new TextValueWidgetViewModel(externalVisibilityAndEnablementModel);
        packageSizeModel = new TextValueWidgetViewModel(externalVisibilityAndEnablementModel);
        ingredientModel = new TextValueWidgetViewModel(externalVisibilityAndEnablementModel);

        whenHandedOverViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, externalVisibilityAndEnablementModel);

        // Uses the factor field's own visibility model, so the mandatory check follows the
        // enablement that updateManualFactorLayout sets.
        manualFactorEditViewModel.setViewModelValidators(
            VisibleAndEnabledValidatorDecorator.wrap(
                                        manualFactorEditViewModel.getVisibilityAndEnablementViewModel(),
                                        new ValueViewModelMandatoryNotNull(
                                                            resourceManager,
                                                            "medication_effectuation_mandatory_factor")));

        // The handed-over date is mandatory in every case and is not wrapped in a visibility
        // check.
        whenHandedOverViewModel.setViewModelValidators(
                new ValueViewModelMandatoryNotNull(resourceManager, "medication_effectuation_mandatory_handedoverdate"));

        // Registers seven models with the inherited action button for validation, including both
        // strength alternatives, whose wrapped validators follow their visibility models.
        actionButtonModel.addModelsToValidate(
            drugModel,
            formModel,
            whenHandedOverViewModel,
            strengthModel,
            strengthTextModel,
            strengthUnitModel,
            manualFactorEditViewModel);

        // Shown as read-only text saying whether the effectuation is local or external.
        localOrExternalViewModel = new LabelWidgetViewModel(
                                            new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED));

        // Listeners are attached last, after every model exists, because updateManualFactorLayout
        // reads the strength, unit and factor models. Unit, numeric strength and free-text
        // strength changes re-lay out the factor, and factor changes only refresh its surrounding
        // text.
        strengthUnitModel.addPropertyChangeListener(new StrengthPropertyChangeListener());
        strengthModel.getValueViewModel().addPropertyChangeListener(new StrengthPropertyChangeListener());
        strengthTextModel.getValueViewModel().addPropertyChangeListener(new StrengthPropertyChangeListener());
        manualFactorEditViewModel.getValueViewModel().addPropertyChangeListener(new ManualFactorPropertyChangeListener());
    }

    public void setDialogCallback(DialogCallback<MedicationEffectuation> dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    public TextValueWidgetViewModel getDrugModel() {
        return drugModel;
    }

    public ValueSetSearchViewModel<MedicationOrderDrugFormValueSet> getFormModel() {
        return formModel;
    }

    public DoubleValueWidgetViewModel getStrengthModel() {
        return strengthModel;
    }

    public TextValueWidgetViewModel getStrengthTextModel() {
        return strengthTextModel;
    }

    public TextValueWidgetViewModel getAtcModel() {
        return atcModel;
    }

    public TextValueWidgetViewModel getPackageSizeModel() {
        return packageSizeModel;
    }

    public LabelWidgetViewModel getLocalOrExternalViewModel() {
        return localOrExternalViewModel;
    }

    public DatePickerWidgetViewModel getWhenHandedOverViewModel() {
        return whenHandedOverViewModel;
    }

    public void setDosageBagDispensedEffectuation(boolean isDosageBagDispensedEffectuation) {
        this.isDosageBagDispensedEffectuation = isDosageBagDispensedEffectuation;
    }

    public boolean getIsDosageBagDispensedEffectuation() {
        return isDosageBagDispensedEffectuation;
    }

    public TextValueWidgetViewModel getIngredientModel() {
        return ingredientModel;
    }

    public MedicationOrderValueSetViewModel<MedicationOrderStrengthUnitValueSet> getStrengthUnitModel() {
        return strengthUnitModel;
    }

    public LabelWidgetViewModel getManualFactorPreEditViewModel() {
        return manualFactorPreEditViewModel;
    }

    public LabelWidgetViewModel getManualFactorPostEditViewModel() {
        return manualFactorPostEditViewModel;
    }

    public DoubleValueWidgetViewModel getManualFactorEditViewModel() {
        return manualFactorEditViewModel;
    }

    public ButtonViewModel getFreeTextStrengthButtonViewModel()
    {
        return freeTextStrengthButtonViewModel;
    }

    /**
     * Called at the start of modelToViewModel, before initial values are set on the form and unit
     * search models.
     */
    private void initializeValueSets()
    {
        formModel.initializeValues();
        strengthUnitModel.initializeValues();
    }

    /**
     * Builds a new effectuation from the order in the create parameter. A parameter of any other
     * type fails the cast with a ClassCastException.
     */
    @Override
    protected MedicationEffectuation loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException
    {
        final CreateMedicationEffectuationNavigationParameter createParameter = (CreateMedicationEffectuationNavigationParameter)parameter;
        MedicationOrder medicationOrder = createParameter.getMedicationOrder();
        // Must run before buildNew, which takes the dosage bag flag through the getter.
        setDosageBagDispensedEffectuation(createParameter.getIsDosageBagDispensed());

        MedicationEffectuation effectuation = MedicationEffectuation.buildNew(
                medicationOrder,
                medicationOrder.getCitizenReference(),
                false,
                getIsDosageBagDispensedEffectuation());

        // Copies the drug, its identifier, ATC code and form from the order, so a new effectuation
        // starts out matching what was ordered.
        effectuation.getMedicationModel().setDrug(
                                        medicationOrder.getMedicationModel().getDrug(),
                                        medicationOrder.getMedicationModel().getDrugIdentifier());
        effectuation.getMedicationModel().setAtc(medicationOrder.getMedicationModel().getAtc());
        effectuation.getMedicationModel().setForm(medicationOrder.getMedicationModel().getForm());

        // The order's strength is copied only when it holds a numeric or a text quantity;
        // otherwise the strength that buildNew produced is kept.
        if (medicationOrder.getMedicationModel().getStrengthQuantity().hasQuantity() ||
            medicationOrder.getMedicationModel().getStrengthQuantity().hasTextQuantity())
        {
            effectuation.getMedicationModel().setStrengthQuantity(medicationOrder.getMedicationModel().getStrengthQuantity());
        }

        effectuation.getMedicationModel().setIngredient(medicationOrder.getMedicationModel().getIngredient());
        // The handed-over date defaults to the current time, passed through
        // DateUtil.createAlignedDate.
        effectuation.setWhenHandedOver(DateUtil.createAlignedDate(new Date()));

        return effectuation;
    }

    @Override
    protected FhirWrapper getTimestampFhirWrapper(MedicationEffectuation effectuation) {
        return effectuation.getResource();
    }

    /**
     * Looks the effectuation up by its own id together with the medication order id, both taken
     * from the edit parameter, which is expected to be an EditEffectuationNavigationParameter.
     */
    @Override
    protected MedicationEffectuation loadDataForEdit(EditNavigationParameter parameter) throws ServiceException
    {
        EditEffectuationNavigationParameter editParameter = (EditEffectuationNavigationParameter) parameter;
        return effectuationService.findEffectuation(parameter.getId(), editParameter.getMedicationOrderId());
    }

    /**
     * Fills every widget from the model and chooses the strength layout. For example, a stored
     * numeric strength with a unit shows the structured fields, while a text-only or empty
     * strength shows the free-text field.
     */
    @Override
    protected void modelToViewModel(MedicationEffectuation model)
    {
        initializeValueSets();

        drugModel.setInitialValue(model.getMedicationModel().getDrug());

        formModel.setInitialValue(model.getMedicationModel().getForm());

        ProductStrengthQuantity strengthQuantity = model.getMedicationModel().getStrengthQuantity();
        // A quantity without a numeric value, including one with no text either, falls to the
        // free-text branch.
        if (strengthQuantity.hasQuantity())
        {
            showStructuredStrength();
            strengthModel.setInitialValue(strengthQuantity.getDoubleValue());
            strengthUnitModel.setInitialValue(strengthQuantity.getUnitString());
        }
        else
        {
            showNonStructuredStrength();
            strengthTextModel.setInitialValue(strengthQuantity.getDisplayText());
        }

        atcModel.setInitialValue(model.getMedicationModel().getAtc());

        ingredientModel.setInitialValue(model.getMedicationModel().getIngredient());

        whenHandedOverViewModel.setInitialValue(model.getWhenHandedOver());

        packageSizeModel.setInitialValue(packageSizeUtil.formatPackageSize(model));

        localOrExternalViewModel.setValue(model.isExternal() ?
                    resourceManager.getResource("medication_order_external") :
                    resourceManager.getResource("medication_order_local"));

        // Every widget built on the external model, plus both strength groups through their
        // dependency, follows this enablement, so an external effectuation is shown read-only.
        externalVisibilityAndEnablementModel.setEnablement(!model.isExternal());

        if (model.isExternal())
        {
            freeTextStrengthButtonViewModel.setGone();
        }

        // The layout is computed first because its else branches set the factor to null. The
        // stored manual factor is restored afterwards, and only when automatic calculation is not
        // possible.
        updateManualFactorLayout();
        if (!effectuationUtil.canCalculateConversionFactorAutomatically(model) && model.getManualConversionFactor() != null)
        {
            manualFactorEditViewModel.setInitialValue(model.getManualConversionFactor().getFactor());
        }
    }

    /**
     * Chooses one of three states for the manual factor field from the strength currently entered.
     * If the factor can be calculated automatically, the field is disabled and shows the rounded
     * factor. If the structured group is shown but value or unit is missing, it is disabled and
     * empty. Otherwise, for free text or a complete structured strength that cannot be converted,
     * it is enabled and cleared for the user. Any factor the user typed is therefore discarded on
     * each strength change.
     */
    private void updateManualFactorLayout()
    {
        MedicationEffectuation effectuationWithUpdatedStrength = getEffectuationWithUpdatedStrength();

        if (effectuationUtil.canCalculateConversionFactorAutomatically(effectuationWithUpdatedStrength))
        {
            manualFactorEditViewModel.getVisibilityAndEnablementViewModel().setEnablement(false);
            Double conversionFactor = null;
            try {
                // If the factor is missing, an error dialog is shown and the field gets null while
                // staying disabled.
                conversionFactor = MedicationDispenseUtil.roundConversionFactor(effectuationUtil.getConversionFactor(effectuationWithUpdatedStrength));
            } catch (MissingEffectuationConversionFactorException e) {
                dialogService.showErrorWhenOnUIThread(new MissingDataServiceException(e.getErrorMessage(resourceManager)));
            }
            manualFactorEditViewModel.setValue(conversionFactor);
        }
        else if (!structuredStrengthVisibilityAndEnablementModel.isGone() &&
                 (strengthModel.getValue() == null || strengthUnitModel.getValue() == null))
        {
            manualFactorEditViewModel.getVisibilityAndEnablementViewModel().setEnablement(false);
            manualFactorEditViewModel.setValue(null);
        }
        else
        {
            manualFactorEditViewModel.getVisibilityAndEnablementViewModel().setEnablement(true);
            manualFactorEditViewModel.setValue(null);
        }

        // Validation is rerun after the enablement changes, and the texts are rebuilt because the
        // plural in the post-edit text depends on the value just set.
        manualFactorEditViewModel.ensureValid();
        updateManualFactorText();
    }

    /**
     * Does not make a copy: writes the strength currently in the widgets into this.model and
     * returns that same object, so each call updates the model's strength.
     */
    private MedicationEffectuation getEffectuationWithUpdatedStrength()
    {
        MedicationEffectuation effectuationWithUpdatedStrength = this.model;

        strengthViewModelToEffectuation(effectuationWithUpdatedStrength);

        return effectuationWithUpdatedStrength;
    }

    /**
     * Builds the two sentences around the factor field from the order's dose unit and the strength
     * display texts of the order and of the effectuation being edited.
     */
    private void updateManualFactorText()
    {
        MedicationEffectuation effectuationWithUpdatedStrength = getEffectuationWithUpdatedStrength();

        ProductStrengthQuantity orderStrengthQuantity =
                                    effectuationWithUpdatedStrength.getOrder().getMedicationModel().getStrengthQuantity();
        ProductStrengthQuantity effectuationStrengthQuantity =
                                    effectuationWithUpdatedStrength.getMedicationModel().getStrengthQuantity();

        // The pre-edit text always passes false for the plural flag together with the order's
        // strength text.
        manualFactorPreEditViewModel.setValue(resourceManager.getResource("medication_effectuation_manual_factor_pre_edit",
                               valueSetHelper.getPresentationPlural(effectuationWithUpdatedStrength.getOrder().getDoseUnit(), false),
                               orderStrengthQuantity.getDisplayText()));

        // The plural flag is false only when the factor equals exactly 1.0; for example a factor
        // of 1.0 gives false, while 2.5 or an empty field (null) gives true.
        manualFactorPostEditViewModel.setValue(resourceManager.getResource("medication_effectuation_manual_factor_post_edit",
                valueSetHelper.getPresentationPlural(effectuationWithUpdatedStrength.getOrder().getDoseUnit(),
                                                     !Objects.equals(1.0d, manualFactorEditViewModel.getValue())),
                                                     effectuationStrengthQuantity.getDisplayText()));
    }

    /**
     * Writes the widget values back into the given model before saving.
     */
    @Override
    protected MedicationEffectuation viewModelToModel(MedicationEffectuation model)
    {
        // The drug identifier is set to an empty string here, replacing the one copied from the
        // order in loadDataForCreate.
        model.getMedicationModel().setDrug(drugModel.getValueViewModel().getValue(), "");
        model.getMedicationModel().setAtc(atcModel.getValueViewModel().getValue());
        model.getMedicationModel().setForm(formModel.getPersistenceValue());

        strengthViewModelToEffectuation(model);

        model.getMedicationModel().setIngredient(ingredientModel.getValueViewModel().getValue());

        model.setWhenHandedOver(whenHandedOverViewModel.getDateViewModel().getValue());

        // A manual factor is stored only when automatic calculation is impossible and a value was
        // entered; in every other case any stored manual factor is cleared.
        if (!effectuationUtil.canCalculateConversionFactorAutomatically(model) && manualFactorEditViewModel.getValue() != null)
        {
            model.setManualConversionFactor(effectuationUtil.createManualConversionFactor(model,
                    manualFactorEditViewModel.getValue()));
        }
        else
        {
            model.setManualConversionFactor(null);
        }

        // The package size text is written back only for local effectuations; an external one
        // keeps its stored text.
        if (!model.isExternal())
        {
            model.setPackageSizeText(packageSizeModel.getValue());
        }

        return model;
    }

    /**
     * Builds the strength from whichever group is visible: value, unit display text and unit code
     * when the structured group is shown, otherwise only the free text.
     */
    private void strengthViewModelToEffectuation(MedicationEffectuation model)
    {
        if (!structuredStrengthVisibilityAndEnablementModel.isGone())
        {
            model.getMedicationModel().setStrengthQuantity(new ProductStrengthQuantity(
                    strengthModel.getValue(),
                    strengthUnitModel.getDisplayText(),
                    strengthUnitModel.getSelectedCode()));
        }
        else
        {
            model.getMedicationModel().setStrengthQuantity(new ProductStrengthQuantity(strengthTextModel.getValue()));
        }
    }

    @Override
    protected void saveModel(MedicationEffectuation model) throws ServiceException
    {
        // savedEffectuation is what doFinishNavigation later reports to the dialog callback as
        // accepted.
        effectuationService.saveEffectuation(model);
        // If saving the effectuation fails, no value is set. If it succeeds, it is set.
        savedEffectuation = model;
    }

    /**
     * Because && binds tighter than ||, this is true when a changed manual factor applies
     * (automatic calculation impossible), or when a local effectuation has any changed medication
     * field. For external effectuations only the manual factor is checked.
     */
    @Override
    protected boolean hasUnsavedChanges(MedicationEffectuation model)
    {
        // getEffectuationWithUpdatedStrength writes the current strength widgets into the view
        // model's model as a side effect of this check.
        return !effectuationUtil.canCalculateConversionFactorAutomatically(getEffectuationWithUpdatedStrength()) &&
                UnsavedChangesFinder.hasModelChanged(model.getManualConversionFactor() == null ? null : model.getManualConversionFactor().getFactor(),
                                                     manualFactorEditViewModel)
                ||
                !model.isExternal() &&
                (UnsavedChangesFinder.hasModelChanged(model.getPackageSizeText(), packageSizeModel) ||
                 UnsavedChangesFinder.hasValueChanged(model.getMedicationModel().getStrengthQuantity().getDisplayText(), getEffectuationWithUpdatedStrength().getMedicationModel().getStrengthQuantity().getDisplayText()) ||
                 UnsavedChangesFinder.hasModelChanged(model.getMedicationModel().getStrengthQuantity().getDoubleValue(), strengthModel) ||
                 UnsavedChangesFinder.hasModelChanged(model.getMedicationModel().getDrug(), drugModel) ||
                 UnsavedChangesFinder.hasModelChanged(model.getMedicationModel().getAtc(), atcModel) ||
                 model.getMedicationModel().getForm() != (formModel.getValue() != null ? (MedicationOrderDrugFormValueSet)formModel.getValue().getWrappedItem() : null) ||
                 UnsavedChangesFinder.hasModelChanged(model.getMedicationModel().getIngredient(), ingredientModel) ||
                 UnsavedChangesFinder.hasModelChanged(model.getWhenHandedOver(), whenHandedOverViewModel));
    }

    /**
     * Reports the last successful save as accepted; if no save succeeded, the dialog is reported
     * as cancelled.
     */
    @Override
    protected void doFinishNavigation()
    {
        MedicationEffectuation model = savedEffectuation;
        DialogCallback<MedicationEffectuation> dialogCallbackToUse = dialogCallback;
        if (model != null) dialogCallbackToUse.ok(model);
        else dialogCallbackToUse.cancel();
    }

    /**
     * Shows the free-text group, enables the factor field and clears it; the button callback then
     * calls updateManualFactorLayout, which recomputes this state.
     */
    private void switchStrengthToFreetext()
    {
        showNonStructuredStrength();
        manualFactorEditViewModel.getVisibilityAndEnablementViewModel().setEnablement(true);
        manualFactorEditViewModel.setValue(null);
    }

    /**
     * Shows the structured group, disables the factor field and clears it until a complete
     * strength allows a new layout decision.
     */
    private void switchStrengthToNumber()
    {
        showStructuredStrength();
        manualFactorEditViewModel.getVisibilityAndEnablementViewModel().setEnablement(false);
        manualFactorEditViewModel.setValue(null);
    }

    private void showNonStructuredStrength()
    {
        nonStructuredStrengthVisibilityAndEnablementModel.setVisibleAndEnabled();
        structuredStrengthVisibilityAndEnablementModel.setGone();
    }

    private void showStructuredStrength()
    {
        structuredStrengthVisibilityAndEnablementModel.setVisibleAndEnabled();
        nonStructuredStrengthVisibilityAndEnablementModel.setGone();
    }

    /**
     * Switches between the two strength formats: when the structured group is gone it returns to
     * number entry, otherwise it switches to free text, and in both cases the factor layout is
     * recomputed.
     */
    private class FreeTextStrengthButtonViewModelCallback implements ButtonViewModelCallback
    {
        @Override
        public void onClick()
        {
            if (structuredStrengthVisibilityAndEnablementModel.isGone())
            {
                switchStrengthToNumber();
            }
            else
            {
                switchStrengthToFreetext();
            }
            updateManualFactorLayout();
        }
    }

    /**
     * One instance each is attached to the unit, the numeric strength and the free-text strength,
     * so any strength edit re-lays out the factor field.
     */
    private class StrengthPropertyChangeListener implements PropertyChangeListener
    {
        @Override
        public void propertyChange(PropertyChangeEvent evt)
        {
            updateManualFactorLayout();
        }
    }

    /**
     * Refreshes only the text, so typing a factor updates the plural wording without clearing the
     * value as a layout change would.
     */
    private class ManualFactorPropertyChangeListener implements PropertyChangeListener
    {
        @Override
        public void propertyChange(PropertyChangeEvent evt)
        {
            updateManualFactorText();
        }
    }
}
