/*
 * Backs the dialog for recording an FMK effectuation. loadDataForCreate copies a navigation
 * parameter's DTO into a CreateEffectuationState, modelToViewModel pushes it into the widgets,
 * viewModelToModel reads it back, and saveModel writes it through FMKMedicationOrderService. Six
 * mutually exclusive radio buttons pick the effectuation type. Each change runs propertyChange,
 * which shows either the package combobox and quantity (whole-package types) or the dosage and
 * unit (partial and free-text types). The custom validators check the same visibility, so a hidden
 * field passes whatever it holds. Service failures and SOSI login retries are handed to
 * FMKErrorUtil.
 */
package com.privivio.cura.client.component.medication.effectuation;

import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.component.medication.packagedetails.PackageDetailsViewModelMapper;
import com.privivio.cura.client.component.valueset.ValueSetSearchViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.prescription.PackageDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.MissingDataServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationCatalogueService;
import com.privivio.cura.client.core.service.fhir.medication.dto.MedicationCatalogueDTO;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.RetryLoginToSOSI;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelDoubleInRange;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryInteger;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationAdministration;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationPackage;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CreateFMKEffectuationViewModel extends CreateFMKEffectuationBaseDialogViewModel<CreateFMKEffectuationViewModel.CreateEffectuationState> implements PropertyChangeListener, RetryLoginToSOSI {

    private final DatePickerWidgetViewModel effectuatingDate = DatePickerWidgetViewModel.createVisibleAndEnabled();
    private final RadioButtonValueWidgetViewModel radioButtonWholePackageAdministrated = RadioButtonValueWidgetViewModel.createVisibleAndEnabled();
    private final RadioButtonValueWidgetViewModel radioButtonPartialPackageAdministrated = RadioButtonValueWidgetViewModel.createVisibleAndEnabled();
    private final RadioButtonValueWidgetViewModel radioButtonWholePackageHandout = RadioButtonValueWidgetViewModel.createVisibleAndEnabled();
    private final RadioButtonValueWidgetViewModel radioButtonPartialPackageHandout = RadioButtonValueWidgetViewModel.createVisibleAndEnabled();
    /**
     * The plain handout and administered buttons start gone; modelToViewModel shows them only for
     * a free-text drug, in place of the four package buttons.
     */
    private final RadioButtonValueWidgetViewModel radioButtonHandout = RadioButtonValueWidgetViewModel.createGone();
    private final RadioButtonValueWidgetViewModel radioButtonAdministrated = RadioButtonValueWidgetViewModel.createGone();
    /**
     * The quantity starts gone and appears only when propertyChange sees a whole-package type
     * selected.
     */
    private final IntegerValueWidgetViewModel packageQuantity = IntegerValueWidgetViewModel.createGone();
    private final FMKMedicationOrderService fmkMedicationOrderService;
    private final FMKErrorUtil fmkErrorUtil;
    private final PackageDetailsViewModelMapper packageDetailsViewModelMapper;
    /**
     * Its options come from CreateEffectuationState.packageDTOS, and its selection is copied back
     * to state.packageDTO in viewModelToModel.
     */
    private final ComboboxViewModel<PackageDTO> packageComboboxViewModel;

    @Inject
    public CreateFMKEffectuationViewModel(FMKMedicationOrderService fmkMedicationOrderService, FMKErrorUtil fmkErrorUtil,
                                          CitizenContext citizenContext, UserContext userContext, NavigationService navigationService,
                                          ResourceManager resourceManager, MedicationCatalogueService medicationCatalogueService,
                                          PackageDetailsViewModelMapper packageDetailsViewModelMapper, MedicationOrderValueSetHelper medicationOrderValueSetHelper) {
        super(navigationService, medicationOrderValueSetHelper, medicationCatalogueService, citizenContext, userContext, resourceManager);
        this.fmkMedicationOrderService = fmkMedicationOrderService;
        this.fmkErrorUtil = fmkErrorUtil;
        this.packageDetailsViewModelMapper = packageDetailsViewModelMapper;
        this.packageComboboxViewModel = new PackageDTOComboboxViewModel();

        // Grouping makes the six buttons mutually exclusive, which getType relies on. The
        // listeners then rerun propertyChange on every selection change, so the package and dosage
        // fields follow the chosen type.
        MutuallyExclusiveBooleanViewModels.group(radioButtonWholePackageAdministrated, radioButtonPartialPackageAdministrated, radioButtonWholePackageHandout, radioButtonPartialPackageHandout, radioButtonAdministrated, radioButtonHandout);
        this.radioButtonWholePackageAdministrated.getValueViewModel().addPropertyChangeListener(this);
        this.radioButtonPartialPackageAdministrated.getValueViewModel().addPropertyChangeListener(this);
        this.radioButtonWholePackageHandout.getValueViewModel().addPropertyChangeListener(this);
        this.radioButtonPartialPackageHandout.getValueViewModel().addPropertyChangeListener(this);
        this.radioButtonAdministrated.getValueViewModel().addPropertyChangeListener(this);
        this.radioButtonHandout.getValueViewModel().addPropertyChangeListener(this);

        // Every input is registered for validation, including hidden ones; the custom validators
        // let a hidden field pass, so only the fields that belong to the chosen type can fail.
        actionButtonModel.addModelsToValidate(effectuatingDate, radioButtonWholePackageAdministrated, radioButtonPartialPackageAdministrated, radioButtonWholePackageHandout, radioButtonPartialPackageHandout, radioButtonHandout, radioButtonAdministrated, packageComboboxViewModel, packageQuantity, dosageModel, dosageUnitModel);
        // While the dosage is shown it must lie between 1e-9 and 1e9, so zero is rejected.
        dosageModel.addViewModelValidators(new DosageViewModelMandatoryNotNull(resourceManager), new DosageInRangeValidator(ValueViewModelDoubleInRange.createMinMaxValueModel(resourceManager, "fmk_create_effectuation_dosage_min_max_range", 1e-9, 1e9)));
        dosageUnitModel.setViewModelValidators(new DosageUnitMandatoryValidator(resourceManager));
        // Both package validators call isPackageVisible when they validate, not when they are
        // added, so switching the type changes what is required.
        packageComboboxViewModel.addViewModelValidators(new PackageValidatorMandatoryNotNull(resourceManager));
        packageQuantity.addViewModelValidators(new PackageQuantityMandatoryValidator(resourceManager));
        // The effectuation date is mandatory and must not lie in the future.
        effectuatingDate.addViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager), new NotFutureValueViewModelDateValidation(resourceManager));
    }

    /**
     * Copies every field of the navigation DTO into a fresh state. For a catalogue drug it also
     * looks up the drug and its packages, and a failed lookup ends loading with a
     * ServiceException. A free-text drug leaves packageDTOS null.
     */
    @Override
    protected CreateEffectuationState loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException {

        // The cast assumes the caller navigated with a CreateFMKEffectuationNavigationParameter;
        // any other parameter type throws ClassCastException here.
        CreateFMKEffectuationNavigationParameter fmkParameter = (CreateFMKEffectuationNavigationParameter) parameter;

        CreateEffectuationState state = new CreateEffectuationState();
        CreateFMKEffectuationViewModelDTO viewModelDTO = fmkParameter.getViewModelDTO();
        state.effectuatingDate = viewModelDTO.effectuatingDate;
        state.drug = viewModelDTO.drug;
        state.type = viewModelDTO.type;
        state.dosage = viewModelDTO.dosage;
        state.dosageUnit = viewModelDTO.dosageUnit;
        state.packageDTO = viewModelDTO.packageDTO;
        state.packageQuantity = viewModelDTO.packageQuantity;
        state.fmkMedicationCardVersion = viewModelDTO.fmkMedicationCardVersion;
        state.medicationOrderIdentifier = viewModelDTO.medicationOrderIdentifier;

        if (state.drug instanceof CreateFMKEffectuationDrugWithIdDTO) {
            CreateFMKEffectuationDrugWithIdDTO drug = (CreateFMKEffectuationDrugWithIdDTO) state.drug;
            MedicationCatalogueDTO dto = medicationCatalogueService.searchMedicationByDrugID(drug.drugIdentifier);
            // An unknown drug identifier stops loading with a message that names the identifier,
            // instead of opening the dialog without catalogue data.
            if (dto == null) {
                throw new MissingDataServiceException(resourceManager.getResource("fmk_medication_effectuation_drug_not_found", drug.drugIdentifier));
            }

            List<CuraIntMedicationPackage> packages = medicationCatalogueService.searchMedicationPackages(drug.drugIdentifier);
            List<PackageDTO> packageOptions = new ArrayList<>();
            // A leading null gives the combobox an empty choice, so three mapped packages yield
            // four options; PackageValidatorMandatoryNotNull rejects that null while the package
            // fields are shown.
            packageOptions.add(null);
            packageOptions.addAll(packageDetailsViewModelMapper.mapMedicationPackagesToPackageOptions(packages));
            state.packageDTOS = packageOptions;
            // The drug passed here is the same instance held in state.drug, so the catalogue data
            // lands directly in the state that modelToViewModel displays.
            medicationCatalogueToDrug(drug, dto);
        }
        return state;
    }

    @Override
    protected void modelToViewModel(CreateEffectuationState state) {
        // The drug type decides which buttons show. A free-text drug gets only administered and
        // handout and loses the exchange-drug button; a catalogue drug gets the four whole/partial
        // package buttons.
        boolean freeText = state.drug instanceof CreateFMKEffectuationFreeTextDrugDTO;
        radioButtonAdministrated.setGone(!freeText);
        radioButtonHandout.setGone(!freeText);
        radioButtonPartialPackageAdministrated.setGone(freeText);
        radioButtonPartialPackageHandout.setGone(freeText);
        radioButtonWholePackageHandout.setGone(freeText);
        radioButtonWholePackageAdministrated.setGone(freeText);
        exchangeDrugButton.setGone(freeText);

        if (state.drug instanceof CreateFMKEffectuationDrugWithIdDTO) {
            // Only a catalogue drug has package options; the option list is replaced before the
            // loaded package is selected.
            packageComboboxViewModel.setComboboxValues(state.packageDTOS);
            packageComboboxViewModel.setSelectedValue(state.packageDTO);
            drugViewModel.setValue(drugToText((CreateFMKEffectuationDrugWithIdDTO) state.drug));
        } else {
            drugViewModel.setValue(((CreateFMKEffectuationFreeTextDrugDTO) state.drug).drugText);
        }

        effectuatingDate.setValue(state.effectuatingDate);
        packageQuantity.setValue(state.packageQuantity);
        dosageUnitModel.setInitialValue(state.dosageUnit);
        dosageModel.setValue(state.dosage);
        // The type is selected last, which fires propertyChange through the button listeners, so
        // package and dosage visibility match the loaded type once all values are in. A null type
        // selects nothing.
        configureView(state.type);
    }

    @Override
    protected NavigationTarget getChangeDrugActiontarget() {
        // Exchanging the drug navigates to this same create target.
        return new NavigationTarget(NavigationNameValue.FMK_CREATE_EFFECTUATION);
    }

    /**
     * Each case selects one button and returns, and the group clears the rest. The default branch
     * is reached only for an enum constant that has no case here.
     */
    private void configureView(CreateFMKEffectuationType type) {
        if (type == null) {
            return;
        }

        switch (type) {
            case PARTIAL_ADMINISTRATED: {
                radioButtonPartialPackageAdministrated.setValue(true);
                return;
            }
            case PARTIAL_HANDOUT: {
                radioButtonPartialPackageHandout.setValue(true);
                return;
            }
            case WHOLE_PACKAGE_ADMINISTRATED: {
                radioButtonWholePackageAdministrated.setValue(true);
                return;
            }
            case WHOLE_PACKAGE_HANDOUT: {
                radioButtonWholePackageHandout.setValue(true);
                return;
            }
            case HANDOUT: {
                radioButtonHandout.setValue(true);
                return;
            }
            case ADMINISTRATED: {
                radioButtonAdministrated.setValue(true);
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown state : " + type);
        }
    }

    /**
     * Checks the buttons in a fixed order and returns the type of the first selected one. With
     * none selected it returns null, which viewModelToModel stores in state.type.
     */
    private CreateFMKEffectuationType getType() {

        if (radioButtonPartialPackageAdministrated.isSelected()) {
            return CreateFMKEffectuationType.PARTIAL_ADMINISTRATED;
        }

        if (radioButtonPartialPackageHandout.isSelected()) {
            return CreateFMKEffectuationType.PARTIAL_HANDOUT;
        }

        if (radioButtonWholePackageAdministrated.isSelected()) {
            return CreateFMKEffectuationType.WHOLE_PACKAGE_ADMINISTRATED;
        }

        if (radioButtonWholePackageHandout.isSelected()) {
            return CreateFMKEffectuationType.WHOLE_PACKAGE_HANDOUT;
        }

        if (radioButtonHandout.isSelected()) {
            return CreateFMKEffectuationType.HANDOUT;
        }

        if (radioButtonAdministrated.isSelected()) {
            return CreateFMKEffectuationType.ADMINISTRATED;
        }

        return null;
    }

    @Override
    protected CreateEffectuationState viewModelToModel(CreateEffectuationState state) {
        state.type = getType();

        // When selectedDrug is set, its catalogue data is written into the state's drug; the cast
        // assumes that drug is a catalogue drug with an identifier.
        if (selectedDrug != null) {
            medicationCatalogueToDrug((CreateFMKEffectuationDrugWithIdDTO) state.drug, selectedDrug);
        }

        // Hidden fields are copied too, so a state can hold, say, a dosage together with a
        // whole-package type.
        state.packageDTO = packageComboboxViewModel.getSelectedValue();
        state.dosage = dosageModel.getValue();
        state.dosageUnit = dosageUnitModel.getSelectedValue();
        state.packageQuantity = packageQuantity.getValue();
        state.effectuatingDate = effectuatingDate.getDate();
        return state;
    }

    @Override
    protected void saveModel(CreateEffectuationState state) throws ServiceException {
        // The administration is built from the current citizen, the practitioner reference and the
        // whole state, then saved against the medication card version that was loaded with the
        // dialog.
        CuraIntMedicationAdministration administration = FMKIntMedicationAdministrationMapper.mapToIntMedicationAdministration(citizenContext.getCurrentCitizenReference(), userContext.getPractitionerReference(), state);
        fmkMedicationOrderService.saveEffectuation(state.fmkMedicationCardVersion, administration);
    }

    @Override
    protected boolean handleOnFailure(ServiceException e, CuraProgressAsyncTask2<?> task) {
        // Returns whether FMKErrorUtil handled the error; the failed task is passed along with it.
        return fmkErrorUtil.isHandled(e, task);
    }

    @Override
    public void retrySOSILogin() {
        // Delegates to FMKErrorUtil to redo the task after a new SOSI login.
        fmkErrorUtil.redoTaskAfterLogin();
    }

    @Override
    public void leaveChanges() {
        // Closes the dialog without saving, discarding the edited values.
        navigationService.closeNoSave();
    }

    @Override
    protected boolean hasUnsavedChanges(CreateEffectuationState state) {
        // Changes count as unsaved when the loaded model is not equal to the state read back from
        // the widgets.
        return !model.equals(state);
    }

    public ComboboxViewModel<PackageDTO> getPackageComboboxViewModel() {
        return packageComboboxViewModel;
    }

    public IntegerValueWidgetViewModel getPackageQuantity() {
        return packageQuantity;
    }

    public RadioButtonValueWidgetViewModel getRadiobuttonWholePackageAdministrated() {
        return radioButtonWholePackageAdministrated;
    }

    public RadioButtonValueWidgetViewModel getRadiobuttonPartialPackageAdministrated() {
        return radioButtonPartialPackageAdministrated;
    }

    public RadioButtonValueWidgetViewModel getRadiobuttonWholePackageHandout() {
        return radioButtonWholePackageHandout;
    }

    public RadioButtonValueWidgetViewModel getRadiobuttonPartialPackageHandout() {
        return radioButtonPartialPackageHandout;
    }

    public DatePickerWidgetViewModel getEffectuatingDate() {
        return effectuatingDate;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // The event is not inspected; every change recomputes both visibilities from all buttons.
        // Example: selecting whole package handout shows the combobox and quantity and hides
        // dosage and unit, and with no button selected all four are hidden.
        boolean packageVisible = isPackageVisible();
        boolean partialPackageVisible = isPartialPackageVisible();

        packageComboboxViewModel.setGone(!packageVisible);
        packageQuantity.setGone(!packageVisible);

        dosageUnitModel.setGone(!partialPackageVisible);
        dosageModel.setGone(!partialPackageVisible);
    }

    private boolean isPartialPackageVisible() {
        // True for both partial types and both free-text types, so the dosage is asked for
        // whenever a type other than a whole package is selected.
        return radioButtonPartialPackageAdministrated.isSelected() || radioButtonPartialPackageHandout.isSelected() || radioButtonAdministrated.isSelected() || radioButtonHandout.isSelected();
    }

    private boolean isPackageVisible() {
        // Only the two whole-package buttons count; partial and free-text types never ask for a
        // package.
        return radioButtonWholePackageAdministrated.isSelected() || radioButtonWholePackageHandout.isSelected();
    }

    public RadioButtonValueWidgetViewModel getRadiobuttonHandout() {
        return radioButtonHandout;
    }

    public RadioButtonValueWidgetViewModel getRadiobuttonAdministrated() {
        return radioButtonAdministrated;
    }

    /**
     * Accepts any value while the package fields are hidden, for example the leading null option
     * after switching to a partial type.
     */
    private class PackageValidatorMandatoryNotNull extends ValueViewModelMandatoryNotNull<PackageDTO> {

        PackageValidatorMandatoryNotNull(ResourceManager resourceManager) {
            super(resourceManager);
        }

        @Override
        public boolean isValid(PackageDTO packageDTO) {
            return !isPackageVisible() || super.isValid(packageDTO);
        }

    }

    /**
     * While the package fields are shown, the quantity must be an integer from 1 to 9999, so 0 or
     * 10000 fails. While they are hidden, any value, even null, passes.
     */
    private class PackageQuantityMandatoryValidator extends ValueViewModelMandatoryInteger {

        PackageQuantityMandatoryValidator(ResourceManager resourceManager) {
            super(resourceManager, "", 1, 9999);
        }

        @Override
        public boolean isValid(Integer packageQuantity) {
            return !isPackageVisible() || super.isValid(packageQuantity);
        }

    }

    /**
     * Starts gone with a single null option; the real options arrive in modelToViewModel. Each
     * option is shown by its package size text.
     */
    private static class PackageDTOComboboxViewModel extends ComboboxViewModel<PackageDTO> {

        PackageDTOComboboxViewModel() {
            super(Collections.singletonList(null), VisibilityAndEnablementViewModel.createGone());
        }

        @Override
        public String translateComboboxValueToDisplayText(PackageDTO value) {
            return value.getPackageSizeText();
        }

    }

    /**
     * The dosage is mandatory only while a partial or free-text type is selected.
     */
    private class DosageViewModelMandatoryNotNull extends ValueViewModelMandatoryNotNull<Double> {

        DosageViewModelMandatoryNotNull(ResourceManager resourceManager) {
            super(resourceManager);
        }

        @Override
        public boolean isValid(Double entity) {
            return !isPartialPackageVisible() || super.isValid(entity);
        }

    }

    /**
     * Wraps the range check so it runs only while the dosage is shown, and reports the wrapped
     * validator's error text unchanged.
     */
    private class DosageInRangeValidator implements ValueViewModelValidator<Double> {

        private final ValueViewModelDoubleInRange rangeValidator;

        DosageInRangeValidator(ValueViewModelDoubleInRange rangeValidator) {
            this.rangeValidator = rangeValidator;
        }

        @Override
        public String getErrorText() {
            return rangeValidator.getErrorText();
        }

        @Override
        public boolean isValid(Double entity) {
            return !isPartialPackageVisible() || rangeValidator.isValid(entity);
        }

    }

    /**
     * The dosage unit is mandatory under the same condition as the dosage.
     */
    private class DosageUnitMandatoryValidator extends ValueViewModelMandatoryNotNull<ValueSetSearchViewModel.ValueSetItemWrapper<MedicationOrderDosageUnitValueSet>> {

        DosageUnitMandatoryValidator(ResourceManager resourceManager) {
            super(resourceManager);
        }

        @Override
        public boolean isValid(ValueSetSearchViewModel.ValueSetItemWrapper<MedicationOrderDosageUnitValueSet> entity) {
            return !isPartialPackageVisible() || super.isValid(entity);
        }

    }

    /**
     * Extends the DTO fields with the package option list, which loadDataForCreate fills only for
     * a catalogue drug and modelToViewModel hands to the combobox.
     */
    final static class CreateEffectuationState extends CreateFMKEffectuationViewModelDTO {
        List<PackageDTO> packageDTOS;
    }

}
