/*
 * Drives a dialog for editing a medication's package details: the prescription renewer
 * organization, a package choice with quantity, an optional redispensation block of count,
 * interval and unit, and an ordering message. The dialog takes a PackageDetailsViewModelDTO from
 * the navigation parameter, copies it into child widget models in modelToViewModel, and copies the
 * widgets back into the same DTO in viewModelToModel. Two inner validator decorators hold the
 * cross-field rules and make fields mandatory only once a related field has a value. Value-change
 * callbacks re-run sibling validation so those rules stay current. Finishing passes the
 * prescription id and the edited DTO back through the navigation service as the dialog result.
 */
package com.privivio.cura.client.component.medication.packagedetails;

import com.privivio.cura.client.core.domain.prescription.PackageDTO;
import com.privivio.cura.client.core.domain.prescription.PackageRedispensationIntervalUnitMapper;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ExternalOrganizationSearchViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CuraExternalOrganizationTypeValueSet;
import com.privivio.cura.services.api.valuesets.PackageRedispensationIntervalValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PackageDetailsViewModel extends DialogViewModel2<PackageDetailsViewModelDTO> {
    private static final int MAX_TEXT_LENGTH = 210;

    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final TextValueWidgetViewModel medicationTextViewModel;
    private final ExternalOrganizationSearchViewModel infixSearchViewModel;
    /**
     * Its options are replaced on every load; a leading null entry stands for no package selected,
     * which the section validators count as empty.
     */
    private final ComboboxViewModel<PackageDTO> packageComboboxViewModel;
    private final IntegerValueWidgetViewModel packageQuantityViewModel;
    private final IntegerValueWidgetViewModel packageRedispensationsViewModel;
    private final IntegerValueWidgetViewModel packageRedispensationIntervalViewModel;
    private final ComboboxViewModel<PackageRedispensationIntervalValueSet> packageRedispensationIntervalUnitComboboxViewModel;
    private final TextValueWidgetViewModel orderingMessageValueWidgetViewModel = TextValueWidgetViewModel.createGone();

    /**
     * Builds each child model, attaches its validators and value callbacks, then passes all of
     * them to the inherited actionButtonModel; no data is shown until modelToViewModel runs.
     */
    @Inject
    public PackageDetailsViewModel(final NavigationService navigationService,
                                   final ResourceManager resourceManager,
                                   final ExternalOrganizationService externalOrganizationService,
                                   final PackageRedispensationIntervalUnitMapper packageRedispensationIntervalUnitMapper) {

        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.medicationTextViewModel = new TextValueWidgetViewModel();

        this.infixSearchViewModel = new ExternalOrganizationSearchViewModel(new VisibilityAndEnablementViewModel(), externalOrganizationService, false);
        // The renewer is required whatever the other fields hold, and its error text comes from
        // this resource key; the section validators are built without a key.
        this.infixSearchViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull<>(resourceManager, "prescription_validation_renewer_recipient_error"));

        // Starts with only the null entry; modelToViewModel swaps in the real options, and the
        // display text of a package is its package size text.
        this.packageComboboxViewModel = new ComboboxViewModel<PackageDTO>(Collections.singletonList(null)) {
            @Override
            public String translateComboboxValueToDisplayText(final PackageDTO packageDTO) {
                return packageDTO.getPackageSizeText();
            }
        };
        // Package and quantity share the package-section rule: both become required once any of
        // the five package or redispensation fields has a value.
        this.packageComboboxViewModel.setViewModelValidators(
                packageSectionValidator()
        );
        this.packageQuantityViewModel = new IntegerValueWidgetViewModel();
        // Besides the section rule, quantity is also checked by MinValidator with 1 and
        // MaxValidator with 9999.
        this.packageQuantityViewModel.setViewModelValidators(
                packageSectionValidator(),
                new MinValidator(resourceManager, 1),
                new MaxValidator(resourceManager, 9999)
        );

        this.packageRedispensationsViewModel = new IntegerValueWidgetViewModel();
        // Count, interval and unit share the redispensation rule: as soon as one of the three has
        // a value, all three become required.
        this.packageRedispensationsViewModel.setViewModelValidators(
                redispensationSectionValidator(),
                new MinValidator(resourceManager, 1)
        );

        this.packageRedispensationIntervalViewModel = new IntegerValueWidgetViewModel();
        this.packageRedispensationIntervalViewModel.setViewModelValidators(
                redispensationSectionValidator(),
                new MinValidator(resourceManager, 1)
        );

        // The unit choices are a leading null, meaning no unit, followed by every enum value in
        // declaration order.
        final ArrayList<PackageRedispensationIntervalValueSet> packageRedispensationIntervalUnits = new ArrayList<>();
        packageRedispensationIntervalUnits.add(null);
        packageRedispensationIntervalUnits.addAll(Arrays.asList(PackageRedispensationIntervalValueSet.values()));

        this.packageRedispensationIntervalUnitComboboxViewModel = new ComboboxViewModel<PackageRedispensationIntervalValueSet>(packageRedispensationIntervalUnits) {
            @Override
            public String translateComboboxValueToDisplayText(final PackageRedispensationIntervalValueSet unit) {
                return packageRedispensationIntervalUnitMapper.mapIntervalUnitToDisplayText(unit);
            }
        };
        this.packageRedispensationIntervalUnitComboboxViewModel.setViewModelValidators(
                redispensationSectionValidator()
        );

        // Package and quantity only need to refresh each other, because the redispensation rule
        // never reads them, so changing either cannot alter the redispensation fields' validity.
        this.packageComboboxViewModel.setViewModelCallback((oldValue, newValue) -> packageQuantityViewModel.ensureValid());
        this.packageQuantityViewModel.setViewModelCallback((oldValue, newValue) -> packageComboboxViewModel.ensureValid());

        // A redispensation change can switch both rules on or off, so every other package and
        // redispensation field is revalidated; example: with package and quantity empty, clearing
        // the only filled count turns both rules off and the siblings drop their mandatory errors.
        this.packageRedispensationsViewModel.setViewModelCallback((oldValue, newValue) -> {
            packageComboboxViewModel.ensureValid();
            packageQuantityViewModel.ensureValid();
            packageRedispensationIntervalViewModel.ensureValid();
            packageRedispensationIntervalUnitComboboxViewModel.ensureValid();
        });

        // Same refresh as for the count, for the same reason.
        this.packageRedispensationIntervalViewModel.setViewModelCallback((oldValue, newValue) -> {
            packageComboboxViewModel.ensureValid();
            packageQuantityViewModel.ensureValid();
            packageRedispensationsViewModel.ensureValid();
            packageRedispensationIntervalUnitComboboxViewModel.ensureValid();
        });

        this.packageRedispensationIntervalUnitComboboxViewModel.setViewModelCallback((oldValue, newValue) -> {
            packageComboboxViewModel.ensureValid();
            packageQuantityViewModel.ensureValid();
            packageRedispensationsViewModel.ensureValid();
            packageRedispensationIntervalViewModel.ensureValid();
        });

        // All seven child models, the ordering message included, are handed to the inherited
        // actionButtonModel for validation.
        this.actionButtonModel.addModelsToValidate(
                infixSearchViewModel,
                packageComboboxViewModel,
                packageQuantityViewModel,
                packageRedispensationsViewModel,
                packageRedispensationIntervalViewModel,
                packageRedispensationIntervalUnitComboboxViewModel,
                orderingMessageValueWidgetViewModel);
    }

    /**
     * Editing is enabled exactly when the dialog is not read-only.
     */
    @Override
    protected void setEnablementFromMode() {
        setEnabled(!isReadOnly());
    }

    /**
     * No service call is made: the DTO comes straight from the parameter, which must be a
     * PackageDetailsNavigationParameter or the cast throws ClassCastException.
     */
    @Override
    protected PackageDetailsViewModelDTO loadDataForSpecialized(final NavigationParameter navigationParameter) {
        final PackageDetailsNavigationParameter parameter = (PackageDetailsNavigationParameter) navigationParameter;

        return parameter.getViewModelDTO();
    }

    /**
     * Read-only mode takes the DTO the same way, from a PackageDetailsReadOnlyNavigationParameter.
     */
    @Override
    protected PackageDetailsViewModelDTO loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException {
        final PackageDetailsReadOnlyNavigationParameter parameter = (PackageDetailsReadOnlyNavigationParameter) navigationParameter;

        return parameter.getViewModelDTO();
    }

    @Override
    protected void modelToViewModel(final PackageDetailsViewModelDTO model) {
        // The renewer search is limited to practitioners and hospitals, and this is set again on
        // every load.
        infixSearchViewModel.setOrganizationTypes(Arrays.asList(CuraExternalOrganizationTypeValueSet.PRACTITIONER, CuraExternalOrganizationTypeValueSet.HOSPITAL));
        medicationTextViewModel.setValue(model.getMedicationText());
        infixSearchViewModel.setInfixResult(model.getExternalOrganizationReference());

        // A new list is built so that a null can be put ahead of the DTO's options without
        // changing the DTO's own list.
        List<PackageDTO> packageOptions = new ArrayList<>();
        packageOptions.add(null);
        packageOptions.addAll(model.getMedicationPackageOptions());

        packageComboboxViewModel.setComboboxValues(packageOptions);
        packageComboboxViewModel.setSelectedValue(model.getMedicationPackage());

        packageQuantityViewModel.setValue(model.getPackageQuantity());
        packageRedispensationsViewModel.setValue(model.getPackageNumberOfRepeats());
        packageRedispensationIntervalViewModel.setValue(model.getPackageRedispensationInterval());
        packageRedispensationIntervalUnitComboboxViewModel.setSelectedValue(model.getPackageRedispensationIntervalUnit());
        orderingMessageValueWidgetViewModel.setValue(model.getOrderingMessage());
    }

    /**
     * Writes the widget values into the passed DTO and returns that same instance. Medication text
     * and package options are not written back, because the DTO keeps them final and has no
     * setters for them.
     */
    @Override
    protected PackageDetailsViewModelDTO viewModelToModel(final PackageDetailsViewModelDTO model) {
        model.setExternalOrganizationReference(infixSearchViewModel.getInfixResult());
        model.setMedicationPackage(packageComboboxViewModel.getSelectedValue());
        model.setPackageQuantity(packageQuantityViewModel.getValue());
        model.setPackageNumberOfRepeats(packageRedispensationsViewModel.getValue());
        model.setPackageRedispensationInterval(packageRedispensationIntervalViewModel.getValue());
        model.setPackageRedispensationIntervalUnit(packageRedispensationIntervalUnitComboboxViewModel.getSelectedValue());
        model.setOrderingMessage(orderingMessageValueWidgetViewModel.getValue());

        return model;
    }

    @Override
    protected void saveModel(PackageDetailsViewModelDTO model) throws ServiceException {

    }

    /**
     * Discarding closes the dialog through the navigation service without a result.
     */
    @Override
    public void leaveChanges() {
        navigationService.closeNoSave();
    }

    /**
     * The prescription id is read from the navigation parameter, cast to
     * PackageDetailsNavigationParameter. It is returned together with the inherited model field as
     * the dialog result.
     */
    @Override
    protected void doFinishNavigation() {
        final String prescriptionId = ((PackageDetailsNavigationParameter) navigationParameter).getPrescriptionId();
        final PackageDetailsResult packageDetailsResult = new PackageDetailsResult(prescriptionId, model);

        navigationService.closeWithResult(packageDetailsResult);
    }

    /**
     * Unsaved changes are found by comparing the current model with the given DTO using
     * PackageDetailsViewModelDTO.equals, so what counts as a change follows that method.
     */
    @Override
    protected boolean hasUnsavedChanges(PackageDetailsViewModelDTO dto) {
        return !model.equals(dto);
    }

    public TextValueWidgetViewModel getMedicationTextViewModel() {
        return medicationTextViewModel;
    }

    public ExternalOrganizationSearchViewModel getInfixSearchViewModel() {
        return infixSearchViewModel;
    }

    public ComboboxViewModel<PackageDTO> getPackageComboboxViewModel() {
        return packageComboboxViewModel;
    }

    public IntegerValueWidgetViewModel getPackageQuantityViewModel() {
        return packageQuantityViewModel;
    }

    public IntegerValueWidgetViewModel getPackageRedispensationsViewModel() {
        return packageRedispensationsViewModel;
    }

    public IntegerValueWidgetViewModel getPackageRedispensationIntervalViewModel() {
        return packageRedispensationIntervalViewModel;
    }

    public ComboboxViewModel<PackageRedispensationIntervalValueSet> getPackageRedispensationIntervalUnitComboboxViewModel() {
        return packageRedispensationIntervalUnitComboboxViewModel;
    }

    public TextValueWidgetViewModel getOrderingMessageValueWidgetViewModel() {
        return orderingMessageValueWidgetViewModel;
    }

    /**
     * Returns a new package-section rule on each call. The type parameter lets the same rule wrap
     * a mandatory-not-null check for either a PackageDTO or an Integer field.
     */
    private <T> ValueViewModelValidator<T> packageSectionValidator() {
        final ValueViewModelMandatoryNotNull<T> mandatoryValidator = new ValueViewModelMandatoryNotNull<>(resourceManager);

        return new PackageSectionValidatorDecorator<>(mandatoryValidator);
    }

    private <T> ValueViewModelValidator<T> redispensationSectionValidator() {
        final ValueViewModelMandatoryNotNull<T> mandatoryValidator = new ValueViewModelMandatoryNotNull<>(resourceManager);

        return new RedispensationSectionValidatorDecorator<>(mandatoryValidator);
    }

    /**
     * Applies the wrapped validator only while the redispensation block is in use; otherwise any
     * value, null included, passes.
     */
    private class RedispensationSectionValidatorDecorator<T> implements ValueViewModelValidator<T> {
        private final ValueViewModelValidator<T> validator;

        private RedispensationSectionValidatorDecorator(final ValueViewModelValidator<T> validator) {
            this.validator = validator;
        }

        @Override
        public String getErrorText() {
            return validator.getErrorText();
        }

        @Override
        public boolean isValid(final T value) {
            return !shouldValidate() || validator.isValid(value);
        }

        /**
         * True when count, interval or unit is non-null; example: count 3 with interval and unit
         * both null gives true, so the interval and unit validators reject their nulls.
         */
        private boolean shouldValidate() {
            final boolean hasNumberOfRedispensations = packageRedispensationsViewModel.getValue() != null;
            final boolean hasRedispensationInterval = packageRedispensationIntervalViewModel.getValue() != null;
            final boolean hasRedispensationIntervalUnit = packageRedispensationIntervalUnitComboboxViewModel.getSelectedValue() != null;

            return hasNumberOfRedispensations
                    || hasRedispensationInterval
                    || hasRedispensationIntervalUnit;
        }
    }

    /**
     * Same pattern as the redispensation decorator, but switched on by a wider set of fields.
     */
    private class PackageSectionValidatorDecorator<T> implements ValueViewModelValidator<T> {
        private final ValueViewModelValidator<T> validator;

        private PackageSectionValidatorDecorator(final ValueViewModelValidator<T> validator) {
            this.validator = validator;
        }

        @Override
        public String getErrorText() {
            return validator.getErrorText();
        }

        @Override
        public boolean isValid(final T value) {
            return !shouldValidate() || validator.isValid(value);
        }

        /**
         * True when any of the five fields is set, so input in the redispensation block also makes
         * package and quantity required; example: selecting only a unit makes package, quantity,
         * count and interval all required.
         */
        private boolean shouldValidate() {
            final boolean hasSelectedPackage = packageComboboxViewModel.getSelectedValue() != null;
            final boolean hasPackageQuantity = packageQuantityViewModel.getValue() != null;
            final boolean hasNumberOfRedispensations = packageRedispensationsViewModel.getValue() != null;
            final boolean hasRedispensationInterval = packageRedispensationIntervalViewModel.getValue() != null;
            final boolean hasRedispensationIntervalUnit = packageRedispensationIntervalUnitComboboxViewModel.getSelectedValue() != null;

            return hasSelectedPackage
                    || hasPackageQuantity
                    || hasNumberOfRedispensations
                    || hasRedispensationInterval
                    || hasRedispensationIntervalUnit;
        }
    }
}
