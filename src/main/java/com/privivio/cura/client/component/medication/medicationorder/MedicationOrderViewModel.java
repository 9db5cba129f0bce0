/*
 * Backs the dialog that creates, edits, shows and, in specialized mode, prefills a medication
 * order. It binds each order field to a widget view model and writes the values back on save. Each
 * load method fetches or builds the order for its navigation mode. modelToViewModel then fills the
 * widgets through setModelContent and derives enablement through setEnablementModels, while
 * getModelForPersistence copies widget values back into the order before saveModel stores it.
 * Dosage instructions live in a scheduled list and an as-needed list, each mirrored into a
 * filtered list that can hide expired periods. The radio-button pair picks which list is
 * validated, sorted and persisted, and several lazily cached Boolean fields travel through
 * MedicationOrderViewState so a restored view keeps its first-load values.
 */
package com.privivio.cura.client.component.medication.medicationorder;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.client.component.medication.medicationcatalogue.SelectedFromMedicationCatalogueNavigationParameter;
import com.privivio.cura.client.component.medication.medicationorder.dosageconversion.DosageConversionRule;
import com.privivio.cura.client.component.medication.medicationorder.dosageconversion.DosageRuleConverter;
import com.privivio.cura.client.component.medication.medicationorder.dosageconversion.DosageRuleProvider;
import com.privivio.cura.client.component.medication.medicationorder.dosageinstructions.AsNeededDosageViewModel;
import com.privivio.cura.client.component.medication.medicationorder.dosageinstructions.DeleteDosageInstructionAction;
import com.privivio.cura.client.component.medication.medicationorder.dosageinstructions.ScheduledDosageViewModel;
import com.privivio.cura.client.component.valueset.ValueSetSearchViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.medication.MedicationOrderTranslator;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.medication.IntMedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPauseUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.DosageInstruction;
import com.privivio.cura.client.core.service.fhir.model.DosageInstructionAsNeeded;
import com.privivio.cura.client.core.service.fhir.model.DosageInstructionScheduled;
import com.privivio.cura.client.core.service.fhir.model.FMKDosageInstruction;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.MedicationModel;
import com.privivio.cura.client.core.service.fhir.model.ProductStrengthQuantity;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ExternalLinksService;
import com.privivio.cura.client.core.util.NumberUtil;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveChangeListener;
import com.privivio.cura.client.core.util.viewmodel.SimpleValidatingViewModel;
import com.privivio.cura.client.core.util.viewmodel.SingleVersionedDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.TextInputTypeModel;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateNotBeforeStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ControlDatesWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DoubleValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;
import com.privivio.cura.services.api.configuration.medication.VKAConfiguration;
import com.privivio.cura.services.api.integration.IdentifierSystemEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraIntCatalogueMedication;
import com.privivio.cura.services.api.resources.wrapper.common.CuraControlDates;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPause;
import com.privivio.cura.services.api.valuesets.MedicationOrderAdministratedByValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDrugFormValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderRouteOfAdministrationValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderStrengthUnitValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.MedicineConfiguration;
import com.privivio.cura.services.shared.configuration.featureconfiguration.ReleaseConfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

/**
 * ViewModel for creating, editing and viewing a medication order.
 */
public class MedicationOrderViewModel extends SingleVersionedDialogViewModel<MedicationOrder> {

    /**
     * These Boolean caches stay null until their lazy getters first read them. Null therefore
     * means "not computed yet", and after the first read the value is frozen for the rest of the
     * dialog's life. They are copied into and out of MedicationOrderViewState, so a restored view
     * reuses the values seen when the order was first shown instead of recomputing them from
     * edited fields.
     */
    private Boolean initialHasDosisAccordingToDosisInstructionSet;
    private Boolean medicationOrderIsActive;
    /**
     * Assigned in loadData. initializeValueSets and hasAdministeredByChanged dereference it, so
     * loadData must have run before either of them is called.
     */
    private MedicineConfiguration medicineConfiguration;
    /**
     * The strength of the order as loaded, captured in setModelContent. getModelForPersistence
     * keeps it as-is when the user left a numeric strength unchanged, and the convert-dosage
     * callback falls back to it for external orders that have no selected strength unit.
     */
    private ProductStrengthQuantity originalStrengthQuantity;
    private Boolean showDosageInstructionsWithoutVkaFormattingEnablement;
    private Boolean drugModelInitiallyValid;
    private Boolean formModelInitiallyValid;
    private Boolean dosageUnitModelInitiallyValid;
    private Boolean strengthUnitInitiallyValid;
    /**
     * Filled once by initVkaConfiguration, which every load method calls first. isAKTreatment,
     * isVkaDosageInstruction and setEnablementModels pass it to medicationDosageUtil.
     */
    private VKAConfiguration vkaConfiguration;

    // ---------------------- ObservableProperties -------------------
    private final LabelWidgetViewModel seeHistoricPeriodsLabel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
    /**
     * Starts gone. setEnablementModels makes it visible only when the dialog is enabled and the
     * order is an AK treatment. Checking it asks for confirmation through
     * ShowDosageInstructionsWithoutVkaFormattingCheckboxChangeListener.
     */
    private final CheckBoxValueWidgetViewModel showDosageInstructionsWithoutVkaFormattingViewModel = new CheckBoxValueWidgetViewModel(false, VisibilityAndEnablementViewModel.createGone());
    private final VisibilityAndEnablementViewModel drugInfoVisibilityModel = VisibilityAndEnablementViewModel.createBasedOnBoolean(false);
    private final DatePickerWidgetViewModel endDateViewModel = new DatePickerWidgetViewModel();
    private final DatePickerWidgetViewModel startDateViewModel = new DatePickerWidgetViewModel();
    /**
     * Both control-date pickers are date-only and use the common enablement that ignores read
     * mode. PerformedControlDateValidator requires a performed date whenever a planned date is
     * present.
     */
    private final DatePickerWidgetViewModel performedControlDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, getCommonEnablementNoReadModeViewModel());
    private final DatePickerWidgetViewModel plannedControlDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, getCommonEnablementNoReadModeViewModel());
    private final LabelWidgetViewModel localOrExternalViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED));
    /**
     * The full lists hold every dosage instruction and are the only ones validated, sorted,
     * persisted and compared for unsaved changes. The filtered lists are display copies kept in
     * sync by the listeners added in the constructor, so hiding expired periods never drops data
     * from the order.
     */
    private final ObservableArrayList<AsNeededDosageViewModel> asNeededDosageModels = new ObservableArrayList<>();
    private final ObservableArrayList<AsNeededDosageViewModel> filteredAsNeededDosageModels = new ObservableArrayList<>();
    private final ObservableArrayList<ScheduledDosageViewModel> scheduledDosageModels = new ObservableArrayList<>();
    private final ObservableArrayList<ScheduledDosageViewModel> filteredScheduledDosageModels = new ObservableArrayList<>();
    /**
     * Pauses shown in the dialog. Each entry is also registered with actionButtonModel for
     * validation when it is created in createPauseModel.
     */
    private final ObservableArrayList<MedicationPauseViewModel> pauseList = new ObservableArrayList<>();
    /**
     * The two radio buttons are grouped as mutually exclusive in the constructor. Which one is
     * selected decides the visible layout, the add button, the validated list and the list that is
     * persisted.
     */
    private final RadioButtonValueWidgetViewModel isAsNeededOrderRadioButtonModel = new RadioButtonValueWidgetViewModel(false, new VisibilityAndEnablementViewModel());
    private final RadioButtonValueWidgetViewModel isScheduledOrderRadioButtonModel = new RadioButtonValueWidgetViewModel(false, new VisibilityAndEnablementViewModel());
    /**
     * The value of this checkbox is passed into every new dosage view model. Changes are pushed to
     * the existing dosage models by ComplexDosageCheckboxChangeListener.
     */
    private final CheckBoxValueWidgetViewModel dosisAccordingToDosisInstruction = new CheckBoxValueWidgetViewModel(false, new VisibilityAndEnablementViewModel());
    /**
     * DECIMAL means a numeric strength with a unit, and TEXT means a free-text strength.
     * StrengthValidator reads this model to choose its rule, and setModelContent and the free-text
     * toggle switch it.
     */
    private final TextInputTypeModel strengthModelInputTypeModel = new TextInputTypeModel(TextInputTypeModel.TextInputType.DECIMAL);

    private final TextValueWidgetViewModel atcModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel drugModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel ingredientModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel noteModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel prescribingDoctorModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel reasonViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel strengthModel = new TextValueWidgetViewModel();
    /**
     * Starts gone. handleDosageWarning sets its text and visibility together from the computed
     * warning.
     */
    private final LabelWidgetViewModel dosageWarningLabel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final StringViewModel titleViewModel = new StringViewModel();
    /**
     * Its list is swapped by AddDosageInstructionButtonEnabler to whichever full dosage list
     * matches the selected order type. It is also re-run after the dosis checkbox changes.
     */
    private final ValidationViewModelValidator dosageInstructionValidator = new ValidationViewModelValidator();

    /**
     * setModelContent shows MAIN_VIEW when the order has pauses and ALTERNATIVE_VIEW when it has
     * none. addNewPause switches back to MAIN_VIEW.
     */
    private final ViewSwitcherViewModel pauseSwitcherViewModel = new ViewSwitcherViewModel(ViewSwitcherViewModel.ViewType.MAIN_VIEW);

    private final VisibilityAndEnablementViewModel asNeededLayoutVisibilityModel = new VisibilityAndEnablementViewModel();

    // Disabled when order is external
    private final VisibilityAndEnablementViewModel disabledWhenExternallyOrderedModel = new VisibilityAndEnablementViewModel();
    private final VisibilityAndEnablementViewModel dosageUnitEnablementModel = new VisibilityAndEnablementViewModel();
    private final VisibilityAndEnablementViewModel drugEnablementModel = new VisibilityAndEnablementViewModel();
    private final VisibilityAndEnablementViewModel formEnablementModel = new VisibilityAndEnablementViewModel();
    private final VisibilityAndEnablementViewModel reasonEnablementModel = new VisibilityAndEnablementViewModel();
    private final VisibilityAndEnablementViewModel routeOfAdministrationEnablementModel = new VisibilityAndEnablementViewModel();
    private final VisibilityAndEnablementViewModel scheduledLayoutVisibilityModel = new VisibilityAndEnablementViewModel();
    /**
     * A gone strength-unit model is the marker for free-text strength. getModelForPersistence,
     * FreeTextStrengthButtonViewModelCallback, getStrengthUnitInitiallyValid and
     * setEnablementModels all branch on isGone() of this model.
     */
    private final VisibilityAndEnablementViewModel strengthVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    private final VisibilityAndEnablementViewModel strengthUnitVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    /**
     * Made visible only when the dialog is read-only, in both setModelContent and
     * setEditingAllowed.
     */
    private final VisibilityAndEnablementViewModel loadHistoryMenuVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    /**
     * Stays GONE. The history back and forward getters return it outside history mode instead of
     * the base class's models.
     */
    private final VisibilityAndEnablementViewModel historyButtonsHiddenVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    /**
     * Toggles the strength field between numeric-with-unit and free text. Its visibility is
     * recalculated in setModelContent, setEnablementModels and setEditingAllowed.
     */
    private final ButtonViewModel freeTextStrengthButtonViewModel = new ButtonViewModel(new FreeTextStrengthButtonViewModelCallback(), VisibilityAndEnablementViewModel.createBasedOnBoolean(false));
    /**
     * Shared by the ATC and ingredient fields. They are editable only for local orders that did
     * not come from the catalogue.
     */
    private final VisibilityAndEnablementViewModel medicationFieldsVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);

    /**
     * Copied from the order at the start of setModelContent, because the strength, label,
     * enablement and unsaved-change logic all branch on it.
     */
    private boolean isExternallyOrdered = false;
    /**
     * True when the order carries a drug identifier and is not external. It locks the drug, form
     * and strength fields in setEnablementModels.
     */
    private boolean isCreatedFromCatalogue = false;

    // see if the viewModel was loaded successfully or failed
    private boolean loadedSuccessfullyForNeverEditable = false;

    /**
     * Toggled by seeOrHideHistoricPeriodsAction. While it is true, both list filters keep every
     * dosage instruction.
     */
    private boolean showAllDosages = false;

    /**
     * Holds pairs of display text and period, one per instruction of the external order, built
     * only in loadDataForSpecialized. Every dosage view model receives this list in
     * setInitialValue. For other modes it stays empty.
     */
    private List<Pair<String, TimeInterval>> fmkDosageInstructions = new ArrayList<>();

    /**
     * Taken from the filtered prefill navigation parameter. Together with specialized mode outside
     * history, it lets the user convert the dosage unit of an external order.
     */
    private boolean allowExternalOrderedDosageUnitChange = false;

    /**
     * Text and long-text pairs collected from the external order's included instructions in
     * loadDataForSpecialized. They are handed to dosage models whose text may still change.
     */
    private List<Pair<String, String>> dosageTextsToUse = new ArrayList<>();

    private final StrengthUnitSearchViewModel strengthUnitModel;
    private final DrugFormSearchViewModel formModel;
    private final ControlDatesWidgetViewModel controlDatesWidgetViewModel;
    private final ButtonViewModel addPauseButtonModel;
    private final SimpleAction seeOrHideHistoricPeriodsAction;
    private final DosageInstructionListValidator instructionListValidator;
    private final CheckBoxValueWidgetViewModel dosageUnitHardModel;
    private final DosageUnitSearchViewModel dosageUnitModel;
    private final RouteOfAdministrationSearchViewModel routeOfAdministrationModel;
    private final ButtonViewModel convertDosageViewModel;
    private final ButtonViewModel addScheduleButtonModel;
    private final ButtonViewModel addAsNeededButtonModel;
    private final AdministratedByComboboxViewModel administratedByComboBox;


    /**
     * Wires the widget models together: validators, shared enablement, list listeners and button
     * callbacks. The composite models must be assigned before the addModelsToValidate call further
     * down, which receives those field references. That call includes strengthUnitModel,
     * dosageUnitModel and the list validator, so a model created after it would be passed as null.
     */
    @Inject
    public MedicationOrderViewModel(MedicationOrderService medicationOrderService,
                                    UserAuthorizer userAuthorizer,
                                    UserContext userContext,
                                    MedicationOrderValueSetHelper medicationOrderValueSetHelper,
                                    IntMedicationDosageUtil intMedicationDosageUtil,
                                    MedicationDosageUtil medicationDosageUtil,
                                    ExternalLinksService externalLinksService,
                                    ResourceManager resourceManager,
                                    CitizenContext citizenContext,
                                    NavigationService navigationService,
                                    SettingServiceWrapper settingServiceWrapper,
                                    DialogService dialogService,
                                    FeatureConfigurationService featureConfigurationService) {
        super(CuraPerfKey.LOCAL_MEDICATION_ORDER_CREATE_EDIT, medicationOrderService);

        this.medicationOrderService = medicationOrderService;
        this.userAuthorizer = userAuthorizer;
        this.userContext = userContext;
        this.medicationOrderValueSetHelper = medicationOrderValueSetHelper;
        this.intMedicationDosageUtil = intMedicationDosageUtil;
        this.medicationDosageUtil = medicationDosageUtil;
        this.externalLinksService = externalLinksService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.settingServiceWrapper = settingServiceWrapper;
        this.featureConfigurationService = featureConfigurationService;
        // Read once and handed to the value-set search models. The dosage-unit and route models
        // read the same configuration again from userContext.
        ReleaseConfiguration releaseConfiguration = userContext.getFeatureConfiguration().getReleaseConfiguration();

        drugModel.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager, "medication_order_mandatory_drug"));

        drugModel.setVisibilityAndEnablementViewModel(drugEnablementModel);

        atcModel.setVisibilityAndEnablementViewModel(medicationFieldsVisibilityViewModel);
        strengthModel.setVisibilityAndEnablementViewModel(strengthVisibilityModel);
        strengthModel.setViewModelValidators(new StrengthValidator());

        strengthUnitModel = new StrengthUnitSearchViewModel(resourceManager, strengthUnitVisibilityModel, releaseConfiguration);
        formModel = new DrugFormSearchViewModel(resourceManager, formEnablementModel, releaseConfiguration);

        ingredientModel.setVisibilityAndEnablementViewModel(medicationFieldsVisibilityViewModel);

        // Starts as the aligned current date, so a new order begins today unless the loaded order
        // overrides it.
        startDateViewModel.getDateViewModel().setInitialValue(DateUtil.createAlignedDate(new Date()));
        startDateViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "medication_order_mandatory_startdate"));
        startDateViewModel.setDependentVisibilityAndEnablementViewModel(getCommonEnablementViewModel());

        // End dates are prefilled to the end of the chosen day, and the maximum date is shown as
        // empty. hasDateEndedChanged maps a missing end date to DateUtil.maxDate() so the two
        // sides compare equal.
        endDateViewModel.getValueViewModel().setPrefillStrategy(DateViewModel.PrefillStrategy.END_OF_DAY);
        endDateViewModel.getValueViewModel().showMaxDateAsNull();
        endDateViewModel.setDependentVisibilityAndEnablementViewModel(getCommonEnablementViewModel());
        // The validator holds the start date view model itself, so it checks against the current
        // start value at validation time.
        endDateViewModel.setViewModelValidators(new EndDateNotBeforeStartDateValidation(resourceManager, startDateViewModel.getDateViewModel()));

        // Created empty here and filled from the order's control dates in setModelContent.
        controlDatesWidgetViewModel = ControlDatesWidgetViewModel.createEmpty(resourceManager, getCommonEnablementViewModel());
        titleViewModel.setDisplayText(resourceManager.getResource("medication_order_title"));
        addPauseButtonModel = ButtonViewModel.createVisibleAndEnabled(new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                addNewPause();
            }
        });

        showDosageInstructionsWithoutVkaFormattingViewModel.addViewModelCallback(new ShowDosageInstructionsWithoutVkaFormattingCheckboxChangeListener());

        seeHistoricPeriodsLabel.setValue(resourceManager.getResource("medication_see_old_dosage_instructions"));
        // Flips showAllDosages, updates the link text, and recomputes only the filtered list of
        // the currently selected order type. When as-needed is not selected, the scheduled list is
        // the one refiltered.
        seeOrHideHistoricPeriodsAction = () -> {
            showAllDosages = !showAllDosages;
            seeHistoricPeriodsLabel.setValue(resourceManager.getResource(showAllDosages ? "medication_hide_old_dosage_instructions" : "medication_see_old_dosage_instructions"));

            if(isAsNeededOrderRadioButtonModel.getValue()) {
                filterAsNeededDosageModels();
            } else {
                filterScheduledDosageModels();
            }
        };

        // Any change to a full list, whether add, remove or replaceAll, recomputes its filtered
        // copy. Code that mutates the full lists therefore needs no extra refresh call.
        scheduledDosageModels.getObservableItems().addPropertyChangeListener(event -> filterScheduledDosageModels());
        asNeededDosageModels.getObservableItems().addPropertyChangeListener(event -> filterAsNeededDosageModels());

        addPauseButtonModel.setDependentVisibilityAndEnablementViewModel(getCommonEnablementViewModel());

        instructionListValidator = new DosageInstructionListValidator();
        // The hard-unit checkbox follows the common enablement and is given to the dosage-unit
        // search model.
        dosageUnitHardModel = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        dosageUnitModel = new DosageUnitSearchViewModel(resourceManager, dosageUnitEnablementModel, dosageUnitHardModel, userContext.getFeatureConfiguration().getReleaseConfiguration());
        routeOfAdministrationModel = new RouteOfAdministrationSearchViewModel(resourceManager, userContext.getFeatureConfiguration().getReleaseConfiguration(), routeOfAdministrationEnablementModel);
        convertDosageViewModel = new ButtonViewModel(new ConvertDosageButtonCallback(), new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        // Adds an empty scheduled instruction using the current dosis-checkbox value, marked as
        // newly added. The list listener then refilters it into view, because CREATE mode or its
        // missing end date keeps it.
        addScheduleButtonModel = ButtonViewModel.createVisibleAndEnabled(new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                scheduledDosageModels.add(createScheduledDosageModel(new DosageInstructionScheduled(), dosisAccordingToDosisInstruction.getValue(), true));
            }
        });
        addScheduleButtonModel.setDependentVisibilityAndEnablementViewModel(getCommonEnablementViewModel());

        // Adds an empty as-needed instruction, which the filter keeps visible for the same reasons
        // as the scheduled button.
        addAsNeededButtonModel = ButtonViewModel.createVisibleAndEnabled(new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                asNeededDosageModels.add(createAsNeededDosageModel(new DosageInstructionAsNeeded(), dosisAccordingToDosisInstruction.getValue()));
            }
        });
        addAsNeededButtonModel.setDependentVisibilityAndEnablementViewModel(getCommonEnablementViewModel());

        isScheduledOrderRadioButtonModel.setDependentVisibilityAndEnablementViewModel(getCommonEnablementViewModel());
        isAsNeededOrderRadioButtonModel.setDependentVisibilityAndEnablementViewModel(getCommonEnablementViewModel());

        // The release check and the medication-stock feature flag together decide whether the
        // MEDICATION_STOCK option is offered in the administered-by combo box.
        List<MedicationOrderAdministratedByValueSet> medicationOrderAdministeredByValues = getMedicationOrderAdministeredByValues(releaseConfiguration.requiredMajorBeforeEnableFeature(47), userContext.getFeatureConfiguration().getMedicineConfiguration().isAdministeredFromMedicationStockEnabled);
        administratedByComboBox = new AdministratedByComboboxViewModel(medicationOrderAdministeredByValues, resourceManager);

        administratedByComboBox.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "medication_order_mandatory_administrated_by"));

        // AddDosageInstructionButtonEnabler runs on every selection change of the pair. This
        // includes the programmatic setValue and setInitialValue calls made while loading.
        MutuallyExclusiveBooleanViewModels.group(isScheduledOrderRadioButtonModel, isAsNeededOrderRadioButtonModel).addMutuallyExclusiveChangeListener(new AddDosageInstructionButtonEnabler());

        reasonViewModel.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager, "medication_order_mandatory_reason"));
        reasonViewModel.setVisibilityAndEnablementViewModel(reasonEnablementModel);

        noteModel.setVisibilityAndEnablementViewModel(getCommonEnablementViewModel());
        prescribingDoctorModel.setVisibilityAndEnablementViewModel(getCommonEnablementViewModel());

        // Everything listed here is validated by the action button. Pause models are added as they
        // are created, strengthUnitModel is removed and re-added when the strength switches
        // between text and number, and setEditingAllowed can turn validation off entirely.
        actionButtonModel.addModelsToValidate(dosageUnitModel, routeOfAdministrationModel, drugModel, formModel,
                administratedByComboBox, reasonViewModel, startDateViewModel, endDateViewModel, instructionListValidator, strengthUnitModel,
                strengthModel, dosageInstructionValidator, plannedControlDateViewModel, performedControlDateViewModel
        );

        // Before the action button's click runs, the selected type's full dosage list is sorted in
        // place. The order that is persisted and later compared index by index is therefore the
        // sorted order.
        actionButtonModel.setBeforeClickHandler(new DosageInstructionSorter());

        dosisAccordingToDosisInstruction.setViewModelCallback(new ComplexDosageCheckboxChangeListener());

        // The performed date is registered as depending on the planned date, whose value
        // PerformedControlDateValidator reads.
        plannedControlDateViewModel.addDependingViewModel(performedControlDateViewModel);
    }

    /**
     * Builds the combo box items as a leading null followed by every enum value in declaration
     * order. When either flag is false, MEDICATION_STOCK is removed afterwards. With both flags
     * true the list has one more item than the enum, and the null entry is the blank choice
     * rendered as an empty string.
     */
    private static List<MedicationOrderAdministratedByValueSet> getMedicationOrderAdministeredByValues(boolean isAdministeredByReleased, boolean isAdministeredFromMedicationStockEnabled) {
        List<MedicationOrderAdministratedByValueSet> values = new ArrayList<>(Arrays.asList(MedicationOrderAdministratedByValueSet.values()));
        values.add(0, null);
        // if either feature config, or the new release has not been activated, remove MEDICATION_STOCK option
        if (!isAdministeredByReleased || !isAdministeredFromMedicationStockEnabled) {
            values.removeIf(medicationOrderAdministratedByValueSet -> medicationOrderAdministratedByValueSet == MedicationOrderAdministratedByValueSet.MEDICATION_STOCK);
        }

        return values;
    }

    /**
     * Runs each scheduled model through ScheduledDosagesListFilter, keeping the order of the full
     * list.
     */
    private void filterScheduledDosageModels() {
        List<ScheduledDosageViewModel> filteredAfterStartAndEndDate = scheduledDosageModels.stream().filter(new ScheduledDosagesListFilter()).collect(Collectors.toList());
        // The filtered list is replaced only when its items or their order differ from the
        // visible ones.
        if (!hasSameItemsInOrder(filteredAfterStartAndEndDate, filteredScheduledDosageModels)) {
            filteredScheduledDosageModels.replaceAll(filteredAfterStartAndEndDate);
        }
    }

    /**
     * Keeps an instruction in CREATE mode, when showing all, when it has no end date, when it ends
     * after now, or when it is invalid. Evaluation short-circuits, so ensureValid is reached only
     * for past-ended instructions. For example, in EDIT mode with showAllDosages false, a valid
     * instruction that ended yesterday is hidden, while an invalid one stays visible.
     */
    private class ScheduledDosagesListFilter implements Predicate<ScheduledDosageViewModel> {
        @Override
        public boolean test(ScheduledDosageViewModel scheduledDosageViewModel) {
            return MedicationOrderViewModel.this.mode == DialogMode.CREATE || showAllDosages || scheduledDosageViewModel.getEndDate() == null || scheduledDosageViewModel.getEndDate().after(new Date()) || !scheduledDosageViewModel.ensureValid();
        }
    }

    /**
     * This is the as-needed counterpart of filterScheduledDosageModels and uses the same refresh
     * rule.
     */
    private void filterAsNeededDosageModels() {
        List<AsNeededDosageViewModel> filteredAfterStartAndEndDate = asNeededDosageModels.stream().filter(new AsNeededDosagesListFilter()).collect(Collectors.toList());
        if (!hasSameItemsInOrder(filteredAfterStartAndEndDate, filteredAsNeededDosageModels)) {
            filteredAsNeededDosageModels.replaceAll(filteredAfterStartAndEndDate);
        }
    }

    /**
     * Compares by reference with != rather than equals. Two lists of equal but distinct instances
     * therefore count as different and cause a replacement, while a different size returns false
     * at once.
     */
    private static boolean hasSameItemsInOrder(List<?> first, List<?> second) {
        if (first.size() != second.size()) {
            return false;
        }
        for (int i = 0; i < first.size(); i++) {
            if (first.get(i) != second.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same keep rule as ScheduledDosagesListFilter, applied to as-needed instructions.
     */
    private class AsNeededDosagesListFilter implements Predicate<AsNeededDosageViewModel> {
        @Override
        public boolean test(AsNeededDosageViewModel asNeededDosageViewModel) {
            return MedicationOrderViewModel.this.mode == DialogMode.CREATE || showAllDosages || asNeededDosageViewModel.getEndDate() == null || asNeededDosageViewModel.getEndDate().after(new Date()) || !asNeededDosageViewModel.ensureValid();
        }
    }

    /**
     * Repeats the label rule of seeOrHideHistoricPeriodsAction without toggling. setModelContent
     * calls it so the link text matches the current or restored showAllDosages value.
     */
    private void setSeeHistoricPeriodsLabel() {
        seeHistoricPeriodsLabel.setValue(resourceManager.getResource(showAllDosages ? "medication_hide_old_dosage_instructions" : "medication_see_old_dosage_instructions"));
    }

    /**
     * Creates a pause starting now, attributed to the logged-in user's name followed by role and
     * organization. createPauseModel registers it for validation. The pause view switches to
     * MAIN_VIEW because the list is no longer empty.
     */
    private void addNewPause() {
        CuraPause pause = new CuraPause();
        pause.setPausedAt(new Date());
        pause.setPausedBy(userContext.getLoginUserNameDisplay() + ", " + userContext.getLoginUserRoleAndOrganizationDisplay());
        pauseList.add(createPauseModel(pause));
        pauseSwitcherViewModel.showView(ViewSwitcherViewModel.ViewType.MAIN_VIEW);
    }

    public TextValueWidgetViewModel getNoteModel() {
        return noteModel;
    }

    public TextValueWidgetViewModel getPrescribingDoctorModel() {
        return prescribingDoctorModel;
    }

    public RadioButtonValueWidgetViewModel getIsScheduledModel() {
        return isScheduledOrderRadioButtonModel;
    }

    public AdministratedByComboboxViewModel getAdministratedByComboBox() {
        return administratedByComboBox;
    }

    public ObservableItems<ScheduledDosageViewModel> getScheduledDosageModels() {
        return scheduledDosageModels.getObservableItems();
    }

    public RadioButtonValueWidgetViewModel getAsNeededModel() {
        return isAsNeededOrderRadioButtonModel;
    }

    /**
     * Combo box over the administered-by enum. A null item is shown as an empty string, and
     * translateNullAsValue returns true so null counts as a value, matching the leading null that
     * getMedicationOrderAdministeredByValues adds.
     */
    public static final class AdministratedByComboboxViewModel extends ComboboxViewModel<MedicationOrderAdministratedByValueSet> {
        private final ResourceManager resourceManager;

        public AdministratedByComboboxViewModel(List<MedicationOrderAdministratedByValueSet> items, ResourceManager resourceManager) {
            super(items, new VisibilityAndEnablementViewModel());
            this.resourceManager = resourceManager;
        }

        @Override
        public String translateComboboxValueToDisplayText(MedicationOrderAdministratedByValueSet administratedBy) {
            if (administratedBy == null) {
                return "";
            } else {
                return MedicationOrderTranslator.getTranslatedString(resourceManager, administratedBy);
            }
        }

        @Override
        public boolean translateNullAsValue() {
            return true;
        }
    }

    /**
     * For each selection change, shows only the chosen type's layout and add button and points
     * dosageInstructionValidator at the matching full list. When scheduled is not selected the
     * as-needed list is validated, even if neither button is selected.
     */
    private final class AddDosageInstructionButtonEnabler implements MutuallyExclusiveChangeListener {
        @Override
        public void selectionChanged() {
            boolean isScheduledSelected = isScheduledOrderRadioButtonModel.isSelected();
            scheduledLayoutVisibilityModel.setGone(!isScheduledSelected);
            setEnabledOrHidden(addScheduleButtonModel, isScheduledSelected);
            boolean isAsNeededSelected = isAsNeededOrderRadioButtonModel.isSelected();
            asNeededLayoutVisibilityModel.setGone(!isAsNeededSelected);
            setEnabledOrHidden(addAsNeededButtonModel, isAsNeededSelected);

            if(isScheduledSelected) {
                dosageInstructionValidator.setValidationModelList(scheduledDosageModels);
            } else {
                dosageInstructionValidator.setValidationModelList(asNeededDosageModels);
            }
        }
    }

    public ObservableItems<MedicationPauseViewModel> getPauseViewModels() {
        return pauseList.getObservableItems();
    }

    /**
     * True once the base class holds an original model. Before loading, or with no order,
     * hasModelAndIsNotCreateAndHasPermissions and setEditingAllowed skip their order-based logic.
     */
    private boolean hasModel() {
        return originalModel != null;
    }

    public boolean hasEditOrderPermissions() {
        return userAuthorizer.hasPermission(CuraPermissions.EditMedication);
    }

    /**
     * Outside history mode the back and forward controls get
     * historyButtonsHiddenVisibilityViewModel, which stays GONE.
     */
    @Override
    public VisibilityAndEnablementViewModel getBackHistoryVisibility() {
        if (isHistoryMode()) {
            return super.getBackHistoryVisibility();
        }
        return historyButtonsHiddenVisibilityViewModel;
    }

    @Override
    public VisibilityAndEnablementViewModel getForwardHistoryVisibility() {
        if (isHistoryMode()) {
            return super.getForwardHistoryVisibility();
        }
        return historyButtonsHiddenVisibilityViewModel;
    }

    /**
     * Reopens this same destination with a history parameter that carries the current order id and
     * wraps the current navigation parameter. onHistoryBackPressed later uses that wrapped
     * parameter to return.
     */
    public void loadHistoryMenuAction() {
        NavigationNameValue navigationNameValue = NavigationNameValue.MEDICATION_ORDER;
        MedicationOrderHistoryNavigationParameter param = new MedicationOrderHistoryNavigationParameter(model.getId(), navigationParameter);
        navigationService.navigate(new NavigationTarget(navigationNameValue), param);
    }

    /**
     * Casts the navigation parameter to the history type, so it may only be called while
     * isHistoryMode() is true. Otherwise the cast throws ClassCastException.
     */
    public void onHistoryBackPressed() {
        NavigationNameValue navigationNameValue = NavigationNameValue.MEDICATION_ORDER;
        navigationService.navigate(new NavigationTarget(navigationNameValue), ((MedicationOrderHistoryNavigationParameter) navigationParameter).getOnBackPressedNavigationParameter());
    }

    public boolean isHistoryMode() {
        return navigationParameter instanceof MedicationOrderHistoryNavigationParameter;
    }

    /**
     * SPECIALIZED mode counts as editable only outside history mode. setMode, mayEditOrderType,
     * isOrderAlreadyTransferred and isDosageUnitConversionAllowed all rely on this distinction.
     */
    public boolean isSpecializedNotInHistoryMode() {
        return !isHistoryMode() && mode == DialogMode.SPECIALIZED;
    }


    /**
     * Copies the order into the widget models. The external flag is set first because later steps
     * branch on it. initializeValueSets runs before the dose unit, route and form are set, because
     * it fills their value lists and the isIncluded check depends on them. setEnablementModels
     * runs after this method and reads the state set here.
     */
    void setModelContent(MedicationOrder medicationOrder) {
        this.isExternallyOrdered = medicationOrder.isExternallyOrdered();

        initializeValueSets(medicationOrder);

        noteModel.setInitialValue(medicationOrder.getNote());
        prescribingDoctorModel.setInitialValue(medicationOrder.getPrescribingDoctor());

        // The checkbox is locked when the order was first loaded with the flag already set, or
        // when the dialog is read-only, in history mode or the external order is already
        // transferred.
        dosisAccordingToDosisInstruction.setInitialValue(medicationOrder.isDosageAccordingToDosisInstruction());
        if (getHasDosisAccordingToDosisInstructionSet() || isReadOnly() || isHistoryMode() || isOrderAlreadyTransferred()) {
            dosisAccordingToDosisInstruction.setVisibleAndDisabled();
        }

        // The control-dates widget receives the active flag cached on first read, so later edits
        // to the order do not change it.
        controlDatesWidgetViewModel.initialize(medicationOrder.getControlDates(), false, false, getMedicationOrderIsActive());

        if (ObjectUtils.isNotEmpty(medicationOrder.getControlDates())) {
            if (medicationOrder.getControlDates().getPerformedControlDate() != null) {
                performedControlDateViewModel.setInitialValue(medicationOrder.getControlDates().getPerformedControlDate());
            }
            if (medicationOrder.getControlDates().getPlannedControlDate() != null) {
                plannedControlDateViewModel.setInitialValue(medicationOrder.getControlDates().getPlannedControlDate());
            }
        }

        // The warning is computed for the dialog's model at the current time, and the label is
        // shown or hidden with it.
        handleDosageWarning();

        if (isHistoryMode()) {
            controlDatesWidgetViewModel.getWarningLabel().getVisibilityAndEnablementViewModel().setGone();
        }

        // A dose unit that is not in the unit value set turns the hard-unit checkbox on before the
        // unit value is applied.
        if (medicationOrder.getDoseUnit() != null && !dosageUnitModel.isIncluded(medicationOrder.getDoseUnit())) {
            dosageUnitHardModel.setValue(true);
        }
        dosageUnitModel.setInitialValue(medicationOrder.getDoseUnit());
        routeOfAdministrationModel.setInitialValue(medicationOrder.getRoute());
        drugModel.setInitialValue(medicationOrder.getMedicationModel().getDrug());
        formModel.setInitialValue(medicationOrder.getMedicationModel().getForm());

        originalStrengthQuantity = medicationOrder.getProductStrengthQuantity();
        setSeeHistoricPeriodsLabel();

        // Numeric strength sets DECIMAL input, shows and enables both fields, and validates both.
        // Free-text strength sets TEXT input, shows the text in a disabled field, hides the unit
        // and removes it from validation. For example, a loaded "500 mg" strength lands in the
        // first branch, while a text-only strength lands in the second.
        if (originalStrengthQuantity.hasQuantity()) {
            // has strength + unit

            strengthModelInputTypeModel.setValue(TextInputTypeModel.TextInputType.DECIMAL);
            strengthModel.setInitialValue(originalStrengthQuantity.getValueString());
            strengthUnitModel.setInitialValue(originalStrengthQuantity.getUnitString(), true);

            strengthUnitVisibilityModel.setVisibleAndEnabled();
            strengthVisibilityModel.setVisibleAndEnabled();

            actionButtonModel.addModelToValidateUnlessExists(strengthUnitModel);
            actionButtonModel.addModelToValidateUnlessExists(strengthModel);
        } else {
            // has no strength + unit - eg. text

            strengthModelInputTypeModel.setValue(TextInputTypeModel.TextInputType.TEXT);
            strengthModel.setInitialValue(originalStrengthQuantity.getDisplayText());

            strengthUnitVisibilityModel.setGone();
            strengthVisibilityModel.setVisibleAndDisabled();

            actionButtonModel.removeModelsFromValidation(strengthUnitModel);

        }

        atcModel.setInitialValue(medicationOrder.getMedicationModel().getAtc());

        ingredientModel.setInitialValue(medicationOrder.getMedicationModel().getIngredient());
        startDateViewModel.setInitialValue(medicationOrder.getStartDate());
        endDateViewModel.setInitialValue(medicationOrder.getDateEnded());
        reasonViewModel.setInitialValue(medicationOrder.getReason());

        // Each pause is wrapped with createPauseModel, which also registers it for validation. The
        // pauses are sorted and then shown in MAIN_VIEW, while an order without pauses shows
        // ALTERNATIVE_VIEW.
        List<CuraPause> pauses = medicationOrder.getPauses();
        if (!pauses.isEmpty()) {
            List<MedicationPauseViewModel> pauseListTemp = new ArrayList<>();

            for (CuraPause pause : pauses) {
                pauseListTemp.add(createPauseModel(pause));
            }

            Collections.sort(pauseListTemp);
            pauseList.replaceAll(pauseListTemp);
            pauseSwitcherViewModel.showView(ViewSwitcherViewModel.ViewType.MAIN_VIEW);
        } else {
            pauseSwitcherViewModel.showView(ViewSwitcherViewModel.ViewType.ALTERNATIVE_VIEW);
        }

        // Selects the loaded type's radio button and hides the other one when the type may not
        // change. It builds sorted dosage models whose replaceAll then triggers the filter
        // listener. As-needed models lose validation in READONLY and NEVER_EDITABLE, and scheduled
        // models lose it in READONLY.
        if (medicationOrder.isAsNeeded()) {
            if (!mayEditOrderType()) {
                isScheduledOrderRadioButtonModel.setGone();
            }

            isAsNeededOrderRadioButtonModel.setInitialValue(true);
            List<AsNeededDosageViewModel> asNeededDosageModelsTemp = new ArrayList<>();
            for (DosageInstructionAsNeeded dosageInstructionAsNeeded : medicationOrder.getAsNeededDosageInstructions()) {
                AsNeededDosageViewModel viewModel = createAsNeededDosageModel(dosageInstructionAsNeeded, medicationOrder.isDosageAccordingToDosisInstruction());

                if (mode == DialogMode.READONLY || mode == DialogMode.NEVER_EDITABLE) {
                    viewModel.setValidationEnablementModel(new BooleanViewModel(false));
                }

                asNeededDosageModelsTemp.add(viewModel);
            }

            Collections.sort(asNeededDosageModelsTemp);
            asNeededDosageModels.replaceAll(asNeededDosageModelsTemp);
        } else {
            if (!mayEditOrderType()) {
                isAsNeededOrderRadioButtonModel.setGone();
            }

            isScheduledOrderRadioButtonModel.setInitialValue(true);
            List<ScheduledDosageViewModel> scheduledDosageModelsTemp = new ArrayList<>();
            for (DosageInstructionScheduled dosageInstructionScheduled : medicationOrder.getScheduledDosageInstructions()) {
                // Loaded scheduled instructions are marked as not newly added, unlike the ones
                // added by the add button.
                ScheduledDosageViewModel viewModel = createScheduledDosageModel(dosageInstructionScheduled, medicationOrder.isDosageAccordingToDosisInstruction(), false);

                if (mode == DialogMode.READONLY) {
                    viewModel.setValidationEnablementModel(new BooleanViewModel(false));
                }

                scheduledDosageModelsTemp.add(viewModel);
            }

            Collections.sort(scheduledDosageModelsTemp);
            scheduledDosageModels.replaceAll(scheduledDosageModelsTemp);
        }

        // Picks the origin label. A local order shows the local text. An external order with a
        // non-blank external reference id shows the external text. An external order without one
        // shows the treatment-changed text.
        boolean isExternalOrderThatIsTransferred = !StringUtils.isBlank(medicationOrder.getExternalReferenceId());
        if (!isExternallyOrdered) {
            localOrExternalViewModel.setValue(resourceManager.getResource("medication_order_local"));
        } else if (isExternalOrderThatIsTransferred) {
            localOrExternalViewModel.setValue(resourceManager.getResource("medication_order_external"));
        } else {
            localOrExternalViewModel.setValue(resourceManager.getResource("medication_order_external_treatment_changed"));
        }

        // The medication fields are editable only for a local order without a drug identifier.
        // Catalogue and external orders show them disabled.
        isCreatedFromCatalogue = (StringUtils.isNotBlank(medicationOrder.getMedicationModel().getDrugIdentifier()) && !isExternallyOrdered);

        if (!isCreatedFromCatalogue && !isExternallyOrdered) {
            medicationFieldsVisibilityViewModel.setVisibleAndEnabled();
        } else {
            medicationFieldsVisibilityViewModel.setVisibleAndDisabled();
        }

        // External orders in specialized mode outside history are validated right after loading.
        if (isExternallyOrdered && isSpecializedNotInHistoryMode()) {
            actionButtonModel.ensureValid();
        }

        // The free-text strength toggle is hidden in SPECIALIZED, READONLY and NEVER_EDITABLE
        // modes. setEnablementModels may show it again for external orders with an invalid
        // strength.
        if (mode == DialogMode.SPECIALIZED || mode == DialogMode.READONLY || mode == DialogMode.NEVER_EDITABLE) {
            freeTextStrengthButtonViewModel.setGone();
        }

        // The drug-info links are hidden when there is no drug identifier to open, or in history
        // mode.
        drugInfoVisibilityModel.setGone(StringUtils.isBlank(medicationOrder.getMedicationModel().getDrugIdentifier()) | isHistoryMode());

        // The history menu is visible only when the dialog is read-only.
        loadHistoryMenuVisibilityViewModel.setGone(!isReadOnly());
    }

    /**
     * CREATE may always change the order type. Modes other than EDIT and
     * specialized-outside-history never may. Otherwise the type may change only when there is no
     * original order or it has no dosage instructions. For example, in EDIT with an original order
     * holding two instructions the result is false, so setModelContent hides the other radio
     * button.
     */
    private boolean mayEditOrderType() {
        if (mode == DialogMode.CREATE) {
            return true;
        } else if (!isSpecializedNotInHistoryMode() && mode != DialogMode.EDIT) {
            return false;
        } else {
            return originalModel == null || !originalModel.hasDosageInstructions();
        }
    }

    /**
     * The pause gets a delete action only when mayDeletePause allows it. Every pause model is
     * added to the action button's validation, and DeletePauseAction removes it from validation
     * again.
     */
    private MedicationPauseViewModel createPauseModel(CuraPause pause) {

        DeletePauseAction deleteAction = mayDeletePause(pause) ? new DeletePauseAction() : null;
        MedicationPauseViewModel pauseModel = new MedicationPauseViewModel(pause, deleteAction, dialogService, pauseList, resourceManager, getEnablementModel());
        actionButtonModel.addModelToValidate(pauseModel);

        return pauseModel;
    }

    /**
     * Fills the form, dose-unit, route and strength-unit value lists. When blank-by-default is
     * configured and the dialog is editable and not in history mode, administered-by uses
     * getAdministratedByOrNull, otherwise getAdministratedBy. medicineConfiguration must already
     * be loaded.
     */
    private void initializeValueSets(MedicationOrder medicationOrder) {
        formModel.initializeValues();
        dosageUnitModel.initializeValues();
        routeOfAdministrationModel.initializeValues();
        strengthUnitModel.initializeValues();
        if (medicineConfiguration.isAdministratedByBlankByDefault && !isReadOnly() && !isHistoryMode()) {
            administratedByComboBox.setSelectedValue(medicationOrder.getAdministratedByOrNull());
        } else {
            administratedByComboBox.setSelectedValue(medicationOrder.getAdministratedBy());
        }
        // Caches the initial dosis-according-to-instruction flag
        getHasDosisAccordingToDosisInstructionSet();
    }

    public LabelWidgetViewModel getSeeHistoricPeriodsLabel() {
        return seeHistoricPeriodsLabel;
    }

    public ButtonViewModel getAddPauseButtonModel() {
        return addPauseButtonModel;
    }

    /**
     * Only fetches the medicine configuration. The order argument is not used.
     */
    @Override
    protected void loadData(MedicationOrder medicationOrder) throws ServiceException {
        medicineConfiguration = featureConfigurationService.getFeatureConfiguration().getMedicineConfiguration();
    }

    @Override
    protected MedicationOrderViewState getViewState() {
        return new MedicationOrderViewState(this);
    }

    /**
     * Serializable snapshot of the non-widget state. The constructor copies field references, so
     * both dosage-text lists and the configuration objects are shared with the view model rather
     * than copied. The VKA-formatting checkbox value is taken as nullable.
     */
    public static class MedicationOrderViewState implements Serializable {

        ProductStrengthQuantity originalStrengthQuantity;
        Boolean isExternallyOrdered;
        VKAConfiguration vkaConfiguration;
        Boolean isCreatedFromCatalogue;
        Boolean loadedSuccessfullyForNeverEditable;
        Boolean showAllDosages;
        MedicineConfiguration medicineConfiguration;
        List<Pair<String, TimeInterval>> fmkDosageInstructions;
        Boolean allowExternalOrderedDosageUnitChange;
        List<Pair<String, String>> dosageTextsToUse;
        Boolean initialHasDosisAccordingToDosisInstructionSet;
        Boolean medicationOrderIsActive;
        Boolean drugModelInitiallyValid;
        Boolean formModelInitiallyValid;
        Boolean dosageUnitModelInitiallyValid;
        Boolean strengthUnitInitiallyValid;
        Boolean showDosageInstructionsWithoutVkaFormatting;
        Boolean showDosageInstructionsWithoutVkaFormattingEnablement;

        public MedicationOrderViewState(MedicationOrderViewModel model) {
            this.originalStrengthQuantity = model.originalStrengthQuantity;
            this.isExternallyOrdered = model.isExternallyOrdered;
            this.vkaConfiguration = model.vkaConfiguration;
            this.isCreatedFromCatalogue = model.isCreatedFromCatalogue;
            this.loadedSuccessfullyForNeverEditable = model.loadedSuccessfullyForNeverEditable;
            this.showAllDosages = model.showAllDosages;
            this.medicineConfiguration = model.medicineConfiguration;
            this.fmkDosageInstructions = model.fmkDosageInstructions;
            this.allowExternalOrderedDosageUnitChange = model.allowExternalOrderedDosageUnitChange;
            this.dosageTextsToUse = model.dosageTextsToUse;
            this.initialHasDosisAccordingToDosisInstructionSet = model.initialHasDosisAccordingToDosisInstructionSet;
            this.medicationOrderIsActive = model.medicationOrderIsActive;
            this.drugModelInitiallyValid = model.drugModelInitiallyValid;
            this.formModelInitiallyValid = model.formModelInitiallyValid;
            this.dosageUnitModelInitiallyValid = model.dosageUnitModelInitiallyValid;
            this.strengthUnitInitiallyValid = model.strengthUnitInitiallyValid;
            this.showDosageInstructionsWithoutVkaFormatting = model.getShowDosageInstructionsWithoutVkaFormattingViewModel().getNullableValue();
            this.showDosageInstructionsWithoutVkaFormattingEnablement = model.showDosageInstructionsWithoutVkaFormattingEnablement;
        }
    }

    /**
     * Restores the snapshot into the fields. Because the cached Booleans come back non-null, their
     * lazy getters return the restored values instead of recomputing them. The checkbox value is
     * written with setValueSilent.
     */
    @Override
    protected void setViewState(Serializable viewState) {
        MedicationOrderViewState state = (MedicationOrderViewState) viewState;
        this.originalStrengthQuantity = state.originalStrengthQuantity;
        this.isExternallyOrdered = state.isExternallyOrdered;
        this.vkaConfiguration = state.vkaConfiguration;
        this.isCreatedFromCatalogue = state.isCreatedFromCatalogue;
        this.loadedSuccessfullyForNeverEditable = state.loadedSuccessfullyForNeverEditable;
        this.showAllDosages = state.showAllDosages;
        this.medicineConfiguration = state.medicineConfiguration;
        this.fmkDosageInstructions = state.fmkDosageInstructions;
        this.allowExternalOrderedDosageUnitChange = state.allowExternalOrderedDosageUnitChange;
        this.dosageTextsToUse = state.dosageTextsToUse;
        this.initialHasDosisAccordingToDosisInstructionSet = state.initialHasDosisAccordingToDosisInstructionSet;
        this.medicationOrderIsActive = state.medicationOrderIsActive;
        this.drugModelInitiallyValid = state.drugModelInitiallyValid;
        this.formModelInitiallyValid = state.formModelInitiallyValid;
        this.dosageUnitModelInitiallyValid = state.dosageUnitModelInitiallyValid;
        this.strengthUnitInitiallyValid = state.strengthUnitInitiallyValid;
        this.showDosageInstructionsWithoutVkaFormattingViewModel.setValueSilent(state.showDosageInstructionsWithoutVkaFormatting);
        this.showDosageInstructionsWithoutVkaFormattingEnablement = state.showDosageInstructionsWithoutVkaFormattingEnablement;
    }

    private final MedicationOrderService medicationOrderService;
    private final UserAuthorizer userAuthorizer;
    private final UserContext userContext;
    private final MedicationOrderValueSetHelper medicationOrderValueSetHelper;
    private final IntMedicationDosageUtil intMedicationDosageUtil;
    private final MedicationDosageUtil medicationDosageUtil;
    private final ExternalLinksService externalLinksService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final SettingServiceWrapper settingServiceWrapper;
    private final FeatureConfigurationService featureConfigurationService;

    /**
     * Loads the VKA configuration first, then builds a new local order for the current citizen.
     * The medication part is prefilled only when the navigation parameter comes from the catalogue
     * and carries a catalogue medication.
     */
    @Override
    protected MedicationOrder loadDataForCreate(CreateNavigationParameter navigationParameter) throws ServiceException {
        initVkaConfiguration();

        MedicationOrder medicationOrder = MedicationOrder.createLocalOrder(citizenContext.getCurrentCitizenReference());
        if (navigationParameter instanceof SelectedFromMedicationCatalogueNavigationParameter) {
            SelectedFromMedicationCatalogueNavigationParameter selectedNavigationParameter = (SelectedFromMedicationCatalogueNavigationParameter) navigationParameter;
            if (selectedNavigationParameter.getCatalogueMedication() != null) {
                initializeMedicationModelFromCatalogue(medicationOrder.getMedicationModel(), selectedNavigationParameter.getCatalogueMedication());
            }
        }
        return medicationOrder;
    }

    /**
     * Fills the value sets and preselects the scheduled type, which fires
     * AddDosageInstructionButtonEnabler. The base class's create initialization runs only when
     * shouldNavigateToCatalogue is true.
     */
    @Override
    protected void initializeForCreate(MedicationOrder model) {
        initializeValueSets(model);

        isScheduledOrderRadioButtonModel.setValue(true);

        if(shouldNavigateToCatalogue()) {
            super.initializeForCreate(model);
        }
    }

    /**
     * Records the successful never-editable load before the base initialization, so
     * setSuccessAfterLoad can report it.
     */
    @Override
    protected void initializeForNeverEditable(MedicationOrder model) {
        loadedSuccessfullyForNeverEditable = true;
        super.initializeForNeverEditable(model);
    }

    public void setSuccessAfterLoad(PerfToken perfToken) {
        if (loadedSuccessfullyForNeverEditable) {
            perfToken.setSuccess();
        }
    }

    /**
     * Each load method calls initVkaConfiguration before returning the order. Dosage view models
     * built later read vkaConfiguration through isAKTreatment and isVkaDosageInstruction.
     */
    @Override
    protected MedicationOrder loadDataForEdit(EditNavigationParameter navigationParameter) throws ServiceException {
        initVkaConfiguration();
        return medicationOrderService.getMedicationOrder(navigationParameter.getId());
    }

    @Override
    protected MedicationOrder loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException {
        initVkaConfiguration();
        return medicationOrderService.getMedicationOrder(navigationParameter.getId());
    }

    @Override
    protected MedicationOrder loadDataForNeverEditable(NeverEditableNavigationParameter navigationParameter) throws ServiceException {
        initVkaConfiguration();
        return medicationOrderService.getMedicationOrder(navigationParameter.getId());
    }

    /**
     * The ATC code comes from the catalogue ATC system, or "" when no matching code exists. Drug
     * name and code are set only when a name coding exists. Substances are joined with ", ", so
     * ["A", "B"] becomes "A, B".
     */
    private void initializeMedicationModelFromCatalogue(MedicationModel model, CuraIntCatalogueMedication catalogueMedication) {
        CodingDt atcCode = FHIRResourceHelper.getCode(IdentifierSystemEnum.DKMA_DRUG_ATC_SYSTEM.value(), catalogueMedication.getAtc());
        model.setAtc(atcCode != null ? atcCode.getCode() : "");

        CodingDt codeDisplay = FHIRResourceHelper.getCode(IdentifierSystemEnum.DKMA_DRUG_NAME_SYSTEM.value(), catalogueMedication.getCode());
        if (codeDisplay != null) {
            model.setDrug(codeDisplay.getDisplay(), codeDisplay.getCode());
        }

        model.setForm(catalogueMedication.getProduct().getForm());
        String ingredient = StringUtils.join(catalogueMedication.getProduct().getSubstances(), ", ");
        model.setIngredient(ingredient);
        model.setStrengthQuantity(mapProductStrengthQuantity(catalogueMedication));
    }

    /**
     * A numeric quantity with unit and code is used only when both value and unit are present.
     * Otherwise the product's strength text becomes a free-text quantity.
     */
    private ProductStrengthQuantity mapProductStrengthQuantity(CuraIntCatalogueMedication catalogueMedication) {
        if (catalogueMedication.getProduct().getStrengthQuantity().getValue() != null && catalogueMedication.getProduct().getStrengthQuantity().getUnit() != null) {
            return new ProductStrengthQuantity(catalogueMedication.getProduct().getStrengthQuantity().getValue().doubleValue(), catalogueMedication.getProduct().getStrengthQuantity().getUnit(), catalogueMedication.getProduct().getStrengthQuantity().getCode());
        } else {
            return new ProductStrengthQuantity(catalogueMedication.getProduct().getStrengthText());
        }
    }

    /**
     * Writes the widget values into the given order in place and returns that same object. The
     * drug is written only while its field is enabled, with an empty code. Control dates are
     * created when missing so both dates can be stored.
     */
    protected MedicationOrder getModelForPersistence(MedicationOrder medicationOrder) {
        setDosageInstructions(medicationOrder);
        medicationOrder.setDateWritten(new Date());
        medicationOrder.setDoseUnit(dosageUnitModel.getPersistenceValue());
        medicationOrder.setRoute(routeOfAdministrationModel.getPersistenceValue());
        if (drugModel.getVisibilityAndEnablementViewModel().isEnabled()) {
            medicationOrder.getMedicationModel().setDrug(drugModel.getValueViewModel().getValue(), "");
        }
        medicationOrder.getMedicationModel().setAtc(atcModel.getValueViewModel().getValue());
        medicationOrder.getMedicationModel().setForm(formModel.getPersistenceValue());
        medicationOrder.getMedicationModel().setIngredient(ingredientModel.getValueViewModel().getValue());

        // A strength is rebuilt from the fields when there was no original quantity, the original
        // was text, or the value or unit text changed. For example, an unchanged "500" with unit
        // "mg" keeps the original object and code, while "250" builds a new quantity. An empty
        // numeric field gives a null value.
        if (originalStrengthQuantity == null || !originalStrengthQuantity.hasQuantity() || strengthModelChanged(originalStrengthQuantity)) {
            // no original quantity, or the strength was changed -> persist the strength as entered by the user

            String stringValue = strengthModel.getValue() != null ? strengthModel.getValue().trim() : "";
            if (strengthUnitVisibilityModel.isGone()) {
                // free text strength
                medicationOrder.getMedicationModel().setStrengthQuantity(new ProductStrengthQuantity(stringValue));
            } else {
                // numeric strength with the selected unit
                Double strengthValue = !stringValue.isEmpty() ? Double.valueOf(stringValue) : null;
                medicationOrder.getMedicationModel().setStrengthQuantity(new ProductStrengthQuantity(strengthValue, strengthUnitModel.getDisplayText(), strengthUnitModel.getSelectedCode()));
            }
        } else {
            // unchanged strength with quantity is kept as is
            medicationOrder.getMedicationModel().setStrengthQuantity(originalStrengthQuantity);
        }

        medicationOrder.setStartDate(startDateViewModel.getDateViewModel().getValue());
        medicationOrder.setDateEnded(endDateViewModel.getDateViewModel().getValue());
        medicationOrder.setReason(reasonViewModel.getValueViewModel().getValue());
        medicationOrder.setNote(noteModel.getValueViewModel().getValue());
        medicationOrder.setPrescribingDoctor(prescribingDoctorModel.getValueViewModel().getValue());
        medicationOrder.setPauses(getPauseResources());
        medicationOrder.setAdministratedBy(administratedByComboBox.getSelectedValue());
        medicationOrder.setDosisAccordingToDosisInstruction(getDosisAccordingToDosisInstruction().getValue());

        if(medicationOrder.getControlDates() == null) {
            medicationOrder.setControlDates(new CuraControlDates());
        }

        medicationOrder.getControlDates().setPerformedControlDate(performedControlDateViewModel.getDateViewModel().getValue());
        medicationOrder.getControlDates().setPlannedControlDate(plannedControlDateViewModel.getDateViewModel().getValue());

        return medicationOrder;
    }

    /**
     * Sorts a copy, so pauseList keeps its display order while the pauses are persisted in sorted
     * order.
     */
    private List<CuraPause> getPauseResources() {
        List<MedicationPauseViewModel> sortedList = new ArrayList<>(pauseList);
        Collections.sort(sortedList);

        List<CuraPause> pauses = new ArrayList<>();
        for (MedicationPauseViewModel pauseViewModel : sortedList) {
            pauses.add(pauseViewModel.getUpdatedCuraPause());
        }

        return pauses;
    }

    /**
     * Only the selected type's full list is written, including instructions the filter hides. The
     * other type's instructions are left as they are on the order object.
     */
    private void setDosageInstructions(MedicationOrder medicationOrder) {
        if (isAsNeededOrderRadioButtonModel.getValue()) {
            List<DosageInstructionAsNeeded> dosageInstructions = new ArrayList<>();
            for (AsNeededDosageViewModel model : asNeededDosageModels) {
                dosageInstructions.add(model.getDosageInstruction());
            }

            medicationOrder.setAsNeededDosageInstructions(dosageInstructions);
        } else {
            List<DosageInstructionScheduled> dosageInstructions = new ArrayList<>();
            for (ScheduledDosageViewModel model : scheduledDosageModels) {
                dosageInstructions.add(model.getDosageInstruction());
            }

            medicationOrder.setScheduledDosageInstructions(dosageInstructions);
        }
    }

    /**
     * In history mode the specialized dialog is shown disabled.
     */
    private void setSpecializedMode() {
        setMode(DialogViewModel2.DialogMode.SPECIALIZED);
        setEnabled(!isHistoryMode());
    }

    /**
     * After the base class sets the mode, editing is allowed for CREATE, EDIT and specialized
     * outside history. setEditingAllowed then adjusts the dosage models, fields and validation to
     * match.
     */
    @Override
    protected void setMode(DialogViewModel2.DialogMode mode) {
        super.setMode(mode);
        if (isSpecializedNotInHistoryMode() || mode == DialogViewModel2.DialogMode.CREATE || mode == DialogViewModel2.DialogMode.EDIT) {
            setEditingAllowed(true);
        } else {
            setEditingAllowed(false);
        }
    }

    /**
     * Conversion is always allowed when creating. It is allowed for specialized external orders
     * outside history only when the prefill parameter permitted a dosage-unit change.
     */
    private boolean isDosageUnitConversionAllowed() {
        return mode == DialogViewModel2.DialogMode.CREATE || (isSpecializedNotInHistoryMode() && allowExternalOrderedDosageUnitChange);
    }

    /**
     * Derives enablement after setModelContent has run. External orders lock the fields that came
     * valid from the source and leave invalid ones editable. Local orders copy the common state,
     * except catalogue orders, which keep their medication fields disabled.
     */
    private void setEnablementModels() {
        if (mode == DialogViewModel2.DialogMode.SPECIALIZED) {
            setSpecializedMode();
        }

        if (getCommonEnablementViewModel().isEnabled()) {
            disabledWhenExternallyOrderedModel.setValue(isExternallyOrdered ? VisibilityAndEnablement.VISIBLE_AND_DISABLED : VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        } else {
            disabledWhenExternallyOrderedModel.setValue(VisibilityAndEnablement.VISIBLE_AND_DISABLED);
        }

        // The show-without-VKA-formatting checkbox is shown only in an enabled dialog for an AK
        // treatment, with its cached enablement. Otherwise it is gone.
        if(getCommonEnablementViewModel().isEnabled() && medicationDosageUtil.isAKTreatment(model, vkaConfiguration)) {
            showDosageInstructionsWithoutVkaFormattingViewModel.setEnablement(getShowDosageInstructionsWithoutVkaFormattingEnablement());
        } else {
            showDosageInstructionsWithoutVkaFormattingViewModel.setGone();
        }

        if (isExternallyOrdered) {
            matchViewModelState(drugEnablementModel, disabledWhenExternallyOrderedModel, getDrugModelInitiallyValid());
            matchViewModelState(formEnablementModel, disabledWhenExternallyOrderedModel, getFormModelInitiallyValid());
            matchViewModelState(dosageUnitEnablementModel, disabledWhenExternallyOrderedModel, getDosageUnitModelInitiallyValid());

            // When conversion is allowed, or the current unit is invalid, the dose unit is enabled
            // even if matchViewModelState disabled it. The convert button and hard checkbox are
            // then hidden only when the unit ends up disabled.
            if (isDosageUnitConversionAllowed()) {
                // This is needed for conversion in external order
                dosageUnitEnablementModel.setVisibleAndEnabled();
            }

            if (!dosageUnitModel.isValid()) {
                dosageUnitEnablementModel.setVisibleAndEnabled();
            }

            reasonEnablementModel.setValue((isReadOnly() || isHistoryMode()) ? VisibilityAndEnablement.VISIBLE_AND_DISABLED : VisibilityAndEnablement.VISIBLE_AND_ENABLED);
            // The route stays editable for external orders unless the order is already
            // transferred, or the dialog is read-only or in history mode.
            routeOfAdministrationEnablementModel.setValue((isOrderAlreadyTransferred() || isReadOnly() || isHistoryMode()) ? VisibilityAndEnablement.VISIBLE_AND_DISABLED : VisibilityAndEnablement.VISIBLE_AND_ENABLED);

            convertDosageViewModel.setGone(dosageUnitModel.getVisibilityAndEnablementViewModel().isDisabled());
            dosageUnitHardModel.setGone(dosageUnitModel.getVisibilityAndEnablementViewModel().isDisabled());

            administratedByComboBox.getVisibilityAndEnablementViewModel().setValue((isReadOnly() || isHistoryMode()) ? VisibilityAndEnablement.VISIBLE_AND_DISABLED : VisibilityAndEnablement.VISIBLE_AND_ENABLED);

            // For external orders, the strength fields and free-text toggle become editable only
            // when the strength was invalid at first check. For example, a valid "500 mg" stays
            // locked with the toggle gone.
            boolean isStrengthUnitNotValid = !getStrengthUnitInitiallyValid();
            freeTextStrengthButtonViewModel.getVisibilityAndEnablementViewModel().setValue(isStrengthUnitNotValid ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
            if (!strengthUnitVisibilityModel.isGone()) {
                strengthVisibilityModel.setEnablement(isStrengthUnitNotValid);
                strengthUnitVisibilityModel.setEnablement(isStrengthUnitNotValid);
            } else if (!strengthVisibilityModel.isGone()) {
                strengthVisibilityModel.setEnablement(isStrengthUnitNotValid);
            }
        } else {
            VisibilityAndEnablement currentValue = getCommonEnablementViewModel().getValue();
            dosageUnitEnablementModel.setValue(currentValue);

            dosageUnitHardModel.getVisibilityAndEnablementViewModel().setValue(currentValue);
            convertDosageViewModel.setGone(!currentValue.isVisible());
            routeOfAdministrationEnablementModel.setValue(currentValue);
            reasonEnablementModel.setValue(currentValue);
            administratedByComboBox.getVisibilityAndEnablementViewModel().setValue(currentValue);

            // Catalogue orders disable whichever medication fields are visible and leave gone ones
            // gone. Other local orders give the medication fields the common state, skipping gone
            // strength fields so free-text mode keeps its unit hidden.
            if (isCreatedFromCatalogue) {
                disableWhenVisible(drugEnablementModel);
                disableWhenVisible(formEnablementModel);
                disableWhenVisible(strengthVisibilityModel);
                disableWhenVisible(strengthUnitVisibilityModel);
                disableWhenVisible(freeTextStrengthButtonViewModel.getVisibilityAndEnablementViewModel());
            } else {
                medicationFieldsVisibilityViewModel.setValue(currentValue);
                drugEnablementModel.setValue(currentValue);
                formEnablementModel.setValue(currentValue);

                if (!strengthUnitVisibilityModel.isGone()) {
                    strengthUnitVisibilityModel.setValue(currentValue);
                }
                if (!strengthVisibilityModel.isGone()) {
                    strengthVisibilityModel.setValue(currentValue);
                }
            }
        }
    }

    /**
     * Computed once. With the unit visible, it is valid when the unit model is valid. In free-text
     * mode, it is valid when the strength text is valid. && binds tighter than ||, so the two
     * cases are alternatives.
     */
    private boolean getStrengthUnitInitiallyValid() {
        if (strengthUnitInitiallyValid == null) {
            strengthUnitInitiallyValid = !strengthUnitVisibilityModel.isGone() && strengthUnitModel.isValid() ||
                strengthUnitVisibilityModel.isGone() && strengthModel.isValid();
        }
        return strengthUnitInitiallyValid;
    }

    /**
     * Like the other initially-valid getters, it caches the first result. Later edits in the
     * dialog therefore do not change the lock decisions made in setEnablementModels.
     */
    private boolean getDrugModelInitiallyValid() {
        if (drugModelInitiallyValid == null) {
            drugModelInitiallyValid = drugModel.getValueViewModel().isValid();
        }
        return drugModelInitiallyValid;
    }

    private boolean getFormModelInitiallyValid() {
        if (formModelInitiallyValid == null) {
            formModelInitiallyValid = formModel.isValid();
        }
        return formModelInitiallyValid;
    }

    private boolean getDosageUnitModelInitiallyValid() {
        if (dosageUnitModelInitiallyValid == null) {
            dosageUnitModelInitiallyValid = dosageUnitModel.isValid();
        }
        return dosageUnitModelInitiallyValid;
    }

    /**
     * Caches model.isActive() on first call. The cached value survives view-state restores through
     * MedicationOrderViewState.
     */
    private boolean getMedicationOrderIsActive() {
        if (medicationOrderIsActive == null) {
            medicationOrderIsActive = model.isActive();
        }
        return medicationOrderIsActive;
    }

    /**
     * Caches whether the loaded order already had the dosis flag set. initializeValueSets calls
     * this early so the cache reflects the order before any checkbox edits.
     */
    private boolean getHasDosisAccordingToDosisInstructionSet() {
        if (initialHasDosisAccordingToDosisInstructionSet == null) {
            initialHasDosisAccordingToDosisInstructionSet = model.hasDosisAccordingToDosisInstructionSet();
        }
        return initialHasDosisAccordingToDosisInstructionSet;
    }

    /**
     * The first call caches the inverse of the checkbox value. If the box is unchecked then, it
     * stays enabled. If it was already checked, for example after a confirmation triggered
     * modelToViewModel, it stays disabled from then on.
     */
    private boolean getShowDosageInstructionsWithoutVkaFormattingEnablement() {
        if(this.showDosageInstructionsWithoutVkaFormattingEnablement == null) {
            showDosageInstructionsWithoutVkaFormattingEnablement = !showDosageInstructionsWithoutVkaFormattingViewModel.getValue();
        }
        return showDosageInstructionsWithoutVkaFormattingEnablement;
    }

    /**
     * Fetches the setting only once, falling back to the default configuration passed to
     * getSetting.
     */
    private void initVkaConfiguration() throws ServiceException {
        if (vkaConfiguration == null) {
            vkaConfiguration = settingServiceWrapper.getSetting(SettingItem.VKA_CONFIGURATION, VKAConfiguration.class, VKAConfiguration.getDefaultConfiguration());
        }
    }

    /**
     * Only visible, non-invisible fields are disabled, so gone or invisible ones keep their state.
     */
    private void disableWhenVisible(VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        if (!visibilityAndEnablementViewModel.isGone() && !visibilityAndEnablementViewModel.isInvisible()) {
            visibilityAndEnablementViewModel.setVisibleAndDisabled();
        }
    }

    /**
     * For a filtered prefill, collects the text of included external instructions: structured ones
     * as a text and long-text pair when either is non-empty, text-only ones as text and null. It
     * then records text and period for every external instruction and returns a serialization
     * clone of the parameter's order, so edits leave the parameter untouched. A history parameter
     * loads by id, and any other parameter throws.
     */
    @Override
    protected MedicationOrder loadDataForSpecialized(NavigationParameter navigationParameter) throws ServiceException {
        initVkaConfiguration();

        if (navigationParameter instanceof MedicationOrderPrefillNavigationParameter.MedicationOrderPrefillNavigationParameterFiltered) {
            MedicationOrderPrefillNavigationParameter.MedicationOrderPrefillNavigationParameterFiltered filteredNavigationParameter = (MedicationOrderPrefillNavigationParameter.MedicationOrderPrefillNavigationParameterFiltered) navigationParameter;
            boolean asNeededByFormattedDosageInRequest = filteredNavigationParameter.getMedicationOrder().isAsNeeded();
            FMKMedicationOrder fmkMedicationOrder = filteredNavigationParameter.getFMKOrder();
            for (FMKDosageInstruction<?> fmkDosageInstruction : fmkMedicationOrder.getDosageInstructions()) {
                if (!IntMedicationDosageUtil.shouldIncludeDosageInstruction(fmkDosageInstruction, asNeededByFormattedDosageInRequest)) continue;

                if (fmkDosageInstruction.isStructuredDosageInstruction()) {
                    FMKDosageInstruction.FMKStructuredDosageInstruction structuredInstruction = (FMKDosageInstruction.FMKStructuredDosageInstruction) fmkDosageInstruction;
                    String textDosage = structuredInstruction.getText();
                    String longTextDosage = structuredInstruction.getLongText();
                    if (StringUtils.isNotEmpty(textDosage) || StringUtils.isNotEmpty(longTextDosage)) {
                        dosageTextsToUse.add(Pair.of(textDosage, longTextDosage));
                    }
                } else if (fmkDosageInstruction.isTextDosageInstruction()) {
                    FMKDosageInstruction.FMKTextDosageInstruction freetextInstruction = (FMKDosageInstruction.FMKTextDosageInstruction) fmkDosageInstruction;
                    String textDosage = freetextInstruction.getText();
                    if (StringUtils.isNotEmpty(textDosage)) {
                        dosageTextsToUse.add(Pair.of(textDosage, null));
                    }
                }
            }

            allowExternalOrderedDosageUnitChange = filteredNavigationParameter.allowDosageUnitChange();
            updateDosageInstructionList(fmkMedicationOrder, fmkMedicationOrder.getDosageInstructions());
            return SerializationUtils.clone(filteredNavigationParameter.getMedicationOrder());
        } else if (navigationParameter instanceof MedicationOrderHistoryNavigationParameter) {
            return medicationOrderService.getMedicationOrder(((MedicationOrderHistoryNavigationParameter) navigationParameter).getId());
        } else {
            throw new IllegalArgumentException("Unsupported navigation parameter : " + navigationParameter);
        }
    }

    /**
     * Appends one text and period pair per external instruction, in list order. A null instruction
     * gets an interval with null start and end.
     */
    private void updateDosageInstructionList(FMKMedicationOrder fmkMedicationOrder, List<FMKDosageInstruction<?>> fmkDosageInstructionList) {
        for (FMKDosageInstruction<?> fmkDosageInstruction: fmkDosageInstructionList) {
            String dosageInstructionText = intMedicationDosageUtil.getTextForFmkDosageInstruction(fmkMedicationOrder, fmkDosageInstruction);
            TimeInterval period = fmkDosageInstruction != null ? fmkDosageInstruction.getPeriod() : new TimeInterval(null, null);
            fmkDosageInstructions.add(Pair.of(dosageInstructionText, period));
        }
    }

    /**
     * Switches to specialized mode, and sets enablement from the history flag, before the base
     * initialization runs.
     */
    @Override
    protected void initializeForSpecialized(MedicationOrder model) {
        setSpecializedMode();
        super.initializeForSpecialized(model);
    }

    /**
     * For an existing order outside CREATE, hides the other type's radio when the type is fixed,
     * disables the current radio when not editable, and sets validation on every dosage model of
     * the loaded type. Reason and administered-by follow the editable flag. Editing also hides the
     * control-dates label and installs the performed-date validator.
     */
    private void setEditingAllowed(boolean isEditable) {

        if (mode != DialogViewModel2.DialogMode.CREATE && hasModel()) {
            if (this.model.isAsNeeded()) {
                if (!mayEditOrderType()) {
                    isScheduledOrderRadioButtonModel.setGone();
                }

                if (!isEditable) {
                    isAsNeededOrderRadioButtonModel.setVisibleAndDisabled();
                }
                for (AsNeededDosageViewModel asNeededDosageViewModel : asNeededDosageModels) {
                    asNeededDosageViewModel.setValidationEnablementModel(new BooleanViewModel(isEditable));
                }
            } else {
                if (!mayEditOrderType()) {
                    isAsNeededOrderRadioButtonModel.setGone();
                }

                if (!isEditable) {
                    isScheduledOrderRadioButtonModel.setVisibleAndDisabled();
                }

                for (ScheduledDosageViewModel scheduledDosageViewModel : scheduledDosageModels) {
                    scheduledDosageViewModel.setValidationEnablementModel(new BooleanViewModel(isEditable));
                }
            }

            reasonEnablementModel.setValue(isEditable ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.VISIBLE_AND_DISABLED);
            administratedByComboBox.getVisibilityAndEnablementViewModel().setValue(isEditable ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.VISIBLE_AND_DISABLED);
        }

        if (isEditable) {
            controlDatesWidgetViewModel.getControlDatesLabel().setGone();
            performedControlDateViewModel.setViewModelValidators(new PerformedControlDateValidator());
        }

        loadHistoryMenuVisibilityViewModel.setGone(!isReadOnly());

        // The free-text strength toggle is visible only in CREATE here. setModelContent and
        // setEnablementModels may change it afterwards.
        freeTextStrengthButtonViewModel.getVisibilityAndEnablementViewModel().setValue(mode == DialogMode.CREATE ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
        actionButtonModel.setDoValidation(isEditable);
    }

    private boolean isDiscontinued() {
        return hasModelAndIsNotCreateAndHasPermissions() && model.isDiscontinued();
    }

    /**
     * Checking show-without-VKA-formatting turns this off for dosage models built afterwards.
     */
    private boolean isAKTreatment() {
        return !showDosageInstructionsWithoutVkaFormattingViewModel.getValue() && medicationDosageUtil.isAKTreatment(model, vkaConfiguration);
    }

    public boolean isVkaDosageInstruction(DosageInstructionScheduled instruction) {
        return !showDosageInstructionsWithoutVkaFormattingViewModel.getValue() && medicationDosageUtil.isVkaDosageInstruction(model, instruction, vkaConfiguration);
    }

    /**
     * An external order counts as transferred once it has a resource version id while the dialog
     * is specialized outside history mode.
     */
    private boolean isOrderAlreadyTransferred() {
        return isSpecializedNotInHistoryMode() && model.getModelResourceVersionId() != null;
    }

    /**
     * Editing is refused for discontinued orders, which requires an existing order and edit
     * permission, and in NEVER_EDITABLE mode.
     */
    public boolean canEdit() {
        return !isDiscontinued() && mode != DialogMode.NEVER_EDITABLE;
    }

    private boolean hasModelAndIsNotCreateAndHasPermissions(){
        return hasModel() && mode != DialogMode.CREATE && hasEditOrderPermissions();
    }

    @Override
    public FhirWrapper getTimestampFhirWrapper(MedicationOrder medicationOrder) {
        return medicationOrder.getResourceWrapper();
    }

    /**
     * Content first, then enablement, because setEnablementModels reads the external flag,
     * strength visibility and validity that setModelContent establishes.
     */
    @Override
    protected void modelToViewModel(MedicationOrder medicationOrder) {
        setModelContent(medicationOrder);
        setEnablementModels();
    }

    public SimpleAction getSeeOrHideHistoricPeriodsAction() {
        return seeOrHideHistoricPeriodsAction;
    }

    /**
     * The argument is ignored. The dialog's own model is the object filled and returned.
     */
    @Override
    protected MedicationOrder viewModelToModel(MedicationOrder medicationOrder) {
        return getModelForSaveOutside();
    }

    public MedicationOrder getModelForSaveOutside() {
        return getModelForPersistence(model);
    }

    @Override
    protected void saveModel(MedicationOrder model) throws ServiceException {
        medicationOrderService.saveMedicationOrder(model);
    }

    /**
     * Medication fields are compared only for local orders. The dosage list of the loaded type
     * must keep its radio selection and size, then each entry is compared at the same index.
     * Dates, note, doctor, administered-by and pauses follow the same pattern. The first
     * difference returns true, and no difference returns false.
     */
    @Override
    protected boolean hasUnsavedChanges(MedicationOrder order) {
        if (!this.isExternallyOrdered) {
            if (strengthModelChanged(order.getMedicationModel().getStrengthQuantity()) ||
                UnsavedChangesFinder.hasModelChanged(order.getMedicationModel().getDrug(), drugModel) ||
                UnsavedChangesFinder.hasModelChanged(order.getMedicationModel().getAtc(), atcModel) ||
                UnsavedChangesFinder.hasValueChanged(order.getMedicationModel().getForm(), formModel.getPersistenceValue()) ||
                UnsavedChangesFinder.hasModelChanged(order.getMedicationModel().getIngredient(), ingredientModel) ||
                UnsavedChangesFinder.hasModelChanged(order.getReason(), reasonViewModel) ||
                UnsavedChangesFinder.hasValueChanged(order.getDoseUnit(), dosageUnitModel.getPersistenceValue()) ||
                UnsavedChangesFinder.hasValueChanged(order.getRoute(), routeOfAdministrationModel.getPersistenceValue())) {
                return true;
            }
        }

        if (order.isAsNeeded()) {
            List<DosageInstructionAsNeeded> asNeededDosageInstructions = order.getAsNeededDosageInstructions();

            // The radio button is compared against true, because the loaded order's type was
            // selected at load. Sizes are compared first, so the index loop never reads past the
            // order's list.
            if (UnsavedChangesFinder.hasModelChanged(true, isAsNeededOrderRadioButtonModel) || UnsavedChangesFinder.hasValueChanged(asNeededDosageInstructions.size(), asNeededDosageModels.size())) {
                return true;
            }

            for (int i = 0; i < asNeededDosageModels.size(); i++) {
                AsNeededDosageViewModel asNeededDosageViewModel = asNeededDosageModels.get(i);
                boolean hasChanged = asNeededDosageViewModel.hasDosageInstructionChanged(asNeededDosageInstructions.get(i));

                if (hasChanged) {
                    return true;
                }
            }
        } else {
            List<DosageInstructionScheduled> scheduledDosageInstructions = order.getScheduledDosageInstructions();

            if (UnsavedChangesFinder.hasModelChanged(true, isScheduledOrderRadioButtonModel) || UnsavedChangesFinder.hasValueChanged(scheduledDosageInstructions.size(), scheduledDosageModels.size())) {
                return true;
            }

            for (int i = 0; i < scheduledDosageModels.size(); i++) {
                ScheduledDosageViewModel scheduledDosageViewModel = scheduledDosageModels.get(i);
                boolean hasChanged = scheduledDosageViewModel.hasDosageInstructionChanged(scheduledDosageInstructions.get(i));

                if (hasChanged) {
                    return true;
                }
            }
        }

        List<CuraPause> pausesFromModel = order.getPauses();

        if (UnsavedChangesFinder.hasModelChanged(order.getStartDate(), startDateViewModel) ||
            hasDateEndedChanged(order.getDateEnded(), endDateViewModel) ||
            UnsavedChangesFinder.hasModelChanged(order.getNote(), noteModel) ||
            UnsavedChangesFinder.hasModelChanged(order.getPrescribingDoctor(), prescribingDoctorModel) ||
            hasAdministeredByChanged(order) ||
            UnsavedChangesFinder.hasValueChanged(pausesFromModel.size(), pauseList.size())) {
            return true;
        }

        for (int i = 0; i < pauseList.size(); i++) {
            boolean hasChanged = pauseList.get(i).hasPausedChanged(pausesFromModel.get(i));

            if (hasChanged) {
                return true;
            }
        }

        return false;
    }

    /**
     * Compares the original value text against the strength field and the unit text against the
     * unit's display text. Either difference counts as a change.
     */
    private boolean strengthModelChanged(ProductStrengthQuantity productStrengthQuantity) {
        return (UnsavedChangesFinder.hasModelChanged(productStrengthQuantity.getValueString(), strengthModel)
                || UnsavedChangesFinder.hasValueChanged(productStrengthQuantity.getUnitString(), strengthUnitModel.getDisplayText()));
    }

    /**
     * Mirrors initializeValueSets. With blank-by-default configured, the nullable administered-by
     * value is compared, otherwise the defaulted one.
     */
    private boolean hasAdministeredByChanged(MedicationOrder order) {
        if (medicineConfiguration.isAdministratedByBlankByDefault) {
            return UnsavedChangesFinder.hasValueChanged(order.getAdministratedByOrNull(), administratedByComboBox.getSelectedValue());
        } else {
            return UnsavedChangesFinder.hasValueChanged(order.getAdministratedBy(), administratedByComboBox.getSelectedValue());
        }

    }

    /**
     * A missing end date on the order is compared as DateUtil.maxDate(), matching the end-date
     * picker that shows the max date as empty. The comparison uses endDateViewModel directly.
     */
    private boolean hasDateEndedChanged(Date dateEndedFromResource, DatePickerWidgetViewModel dateEnded) {
        dateEndedFromResource = dateEndedFromResource == null ? DateUtil.maxDate() : dateEndedFromResource;
        return UnsavedChangesFinder.hasModelChanged(dateEndedFromResource, endDateViewModel);
    }

    /**
     * When the dialog was opened from the catalogue with a medication, leaving goes back to the
     * previous screen instead of the base class's leave handling.
     */
    @Override
    public void leaveChanges() {
        if(shouldNavigateToCatalogue()) {
            navigationService.goBack();
        } else {
            super.leaveChanges();
        }
    }

    private boolean shouldNavigateToCatalogue() {
        return navigationParameter instanceof SelectedFromMedicationCatalogueNavigationParameter && ((SelectedFromMedicationCatalogueNavigationParameter) navigationParameter).getCatalogueMedication() != null;
    }

    public ObservableItems<AsNeededDosageViewModel> getAsNeededDosageModels() {
        return asNeededDosageModels.getObservableItems();
    }

    /**
     * Removes its own view model from the full as-needed list. The list listener then refilters
     * the visible list.
     */
    private class DeleteAsNeededDosageInstructionAction implements DeleteDosageInstructionAction<AsNeededDosageViewModel> {
        private AsNeededDosageViewModel dosageInstructionVM;

        @Override
        public void execute() {
            asNeededDosageModels.remove(dosageInstructionVM);
        }

        @Override
        public void setViewModel(AsNeededDosageViewModel asNeededDosageViewModel) {
            dosageInstructionVM = asNeededDosageViewModel;
        }
    }

    /**
     * Builds a scheduled dosage model bound to the scheduled radio value and the common
     * enablement. The delete action is attached only when mayDeleteDosageInstruction allows it.
     * The external dosage texts are offered only when mayChangeDosageText allows it. Comparison
     * values let each model check itself against its sibling instructions and the order's start
     * and end dates.
     */
    private ScheduledDosageViewModel createScheduledDosageModel(DosageInstructionScheduled originalDosageInstruction, boolean dosageAccordingToDosisInstruction, boolean isNewlyAdded) {
        DeleteScheduledDosageInstructionAction deleteAction = mayDeleteDosageInstruction(originalDosageInstruction) ? new DeleteScheduledDosageInstructionAction() : null;
        ScheduledDosageViewModel viewModel = new ScheduledDosageViewModel(resourceManager, dialogService, isScheduledOrderRadioButtonModel.getValueViewModel(), getCommonEnablementViewModel(), deleteAction,
            dosageAccordingToDosisInstruction, isAKTreatment(), isVkaDosageInstruction(originalDosageInstruction), isNewlyAdded);

        viewModel.setInitialValue(originalDosageInstruction, fmkDosageInstructions, dosageAccordingToDosisInstruction);
        if (mayChangeDosageText(originalDosageInstruction)) {
            viewModel.setDosageTextToTransfer(getDosageTextsToUse());
        }

        viewModel.setValidationComparisonValues(scheduledDosageModels, startDateViewModel.getDateViewModel(), endDateViewModel.getDateViewModel());

        return viewModel;
    }

    /**
     * Builds an as-needed dosage model the same way as createScheduledDosageModel, but without the
     * AK, VKA and newly-added flags.
     */
    private AsNeededDosageViewModel createAsNeededDosageModel(DosageInstructionAsNeeded originalDosageInstruction, boolean dosageAccordingToDosisInstruction) {
        DeleteAsNeededDosageInstructionAction deleteAction = mayDeleteDosageInstruction(originalDosageInstruction) ? new DeleteAsNeededDosageInstructionAction() : null;
        AsNeededDosageViewModel viewModel = new AsNeededDosageViewModel(resourceManager, dialogService, isAsNeededOrderRadioButtonModel.getValueViewModel(), getCommonEnablementViewModel(), deleteAction);

        viewModel.setInitialValue(originalDosageInstruction, fmkDosageInstructions, dosageAccordingToDosisInstruction);
        viewModel.setValidationComparisonValues(asNeededDosageModels, startDateViewModel.getDateViewModel(), endDateViewModel.getDateViewModel());
        if (mayChangeDosageText(originalDosageInstruction)) {
            viewModel.setDosageTextToTransfer(getDosageTextsToUse());
        }

        return viewModel;
    }

    /**
     * Deletion is allowed for instructions not in the original order, or with a period that starts
     * in the future. For example, an instruction saved earlier that started last week cannot be
     * deleted.
     */
    private boolean mayDeleteDosageInstruction(DosageInstruction originalDosageInstruction) {
        return originalModel == null || !originalModel.containsDosageInstruction(originalDosageInstruction) || originalDosageInstruction.getPeriod().startsInTheFuture();
    }

    /**
     * Text may change for new instructions, or for those whose period has not ended before now.
     */
    boolean mayChangeDosageText(DosageInstruction originalDosageInstruction) {
        return originalModel == null || !originalModel.containsDosageInstruction(originalDosageInstruction) || !originalDosageInstruction.getPeriod().endsBefore(new Date());
    }

    private class DeleteScheduledDosageInstructionAction implements DeleteDosageInstructionAction<ScheduledDosageViewModel> {
        private ScheduledDosageViewModel dosageInstructionVM;

        @Override
        public void execute() {
            scheduledDosageModels.remove(dosageInstructionVM);
        }

        @Override
        public void setViewModel(ScheduledDosageViewModel scheduledDosageViewModel) {
            dosageInstructionVM = scheduledDosageViewModel;
        }
    }

    public ButtonViewModel getAddScheduleButtonModel() {
        return addScheduleButtonModel;
    }

    public ButtonViewModel getAddAsNeededButtonModel() {
        return addAsNeededButtonModel;
    }

    /**
     * Uses the same rule as dosage deletion: a pause can be deleted when it is new or starts in
     * the future.
     */
    private boolean mayDeletePause(CuraPause pause) {
        return originalModel == null || !MedicationPauseUtil.hasPauseResource(pause, originalModel) || new TimeInterval(pause.getPeriod()).startsInTheFuture();
    }

    /**
     * Removes the pause from the list and from the action button's validation, undoing the
     * registration made in createPauseModel.
     */
    private class DeletePauseAction implements DeletePauseModelAction {
        private MedicationPauseViewModel viewModel;

        @Override
        public void execute() {
            pauseList.remove(viewModel);
            actionButtonModel.removeModelFromValidation(viewModel);
        }

        @Override
        public void setViewModel(MedicationPauseViewModel medicationPauseViewModel) {
            viewModel = medicationPauseViewModel;
        }
    }

    public VisibilityAndEnablementViewModel getScheduledLayoutVisibilityModel() {
        return scheduledLayoutVisibilityModel;
    }

    /**
     * The target is disabled only when the reference is disabled and the mode is READONLY,
     * NEVER_EDITABLE, history, or the value was valid. For example, an external order in EDIT with
     * an invalid form leaves the form enabled so it can be corrected.
     */
    void matchViewModelState(VisibilityAndEnablementViewModel toMatch, VisibilityAndEnablementViewModel toMatchDisabledState, boolean valueIsValidToMatch) {
        if(toMatchDisabledState.isDisabled() && (mode == DialogMode.READONLY || mode == DialogMode.NEVER_EDITABLE || isHistoryMode() || valueIsValidToMatch)) {
            toMatch.setValue(VisibilityAndEnablement.VISIBLE_AND_DISABLED);
        } else {
            toMatch.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        }
    }

    public VisibilityAndEnablementViewModel getAsNeededLayoutVisibilityModel() {
        return asNeededLayoutVisibilityModel;
    }

    public DosageInstructionListValidator getInstructionListValidator() {
        return instructionListValidator;
    }

    public LabelWidgetViewModel getLocalOrExternalViewModel() {
        return localOrExternalViewModel;
    }

    public DatePickerWidgetViewModel getStartViewModel() {
        return this.startDateViewModel;
    }

    public DatePickerWidgetViewModel getEndViewModel() {
        return this.endDateViewModel;
    }

    public DatePickerWidgetViewModel getPerformedControlDateViewModel() {
        return performedControlDateViewModel;
    }

    public DatePickerWidgetViewModel getPlannedControlDateViewModel() {
        return plannedControlDateViewModel;
    }

    public ControlDatesWidgetViewModel getControlDatesWidgetViewModel() {
        return controlDatesWidgetViewModel;
    }

    public TextInputTypeModel getStrengthModelInputTypeModel() {
        return strengthModelInputTypeModel;
    }

    public ViewSwitcherViewModel getPauseSwitcherViewModel() {
        return pauseSwitcherViewModel;
    }

    /**
     * Valid when the selected type's full list is non-empty, hidden entries included. With neither
     * radio selected it is always invalid.
     */
    class DosageInstructionListValidator extends SimpleValidatingViewModel {
        public DosageInstructionListValidator() {
            super(MedicationOrderViewModel.this.resourceManager, "medication_order_mandatory_instructions", new SimpleValidatingViewModel.SimpleValidator() {
                @Override
                public boolean isValid() {
                    boolean valid;
                    if (isScheduledOrderRadioButtonModel.isSelected()) {
                        valid = !scheduledDosageModels.isEmpty();
                    } else if (isAsNeededOrderRadioButtonModel.isSelected()) {
                        valid = !asNeededDosageModels.isEmpty();
                    } else {
                        valid = false;
                    }
                    return valid;
                }
            });
        }
    }

    /**
     * Sorts only the selected type's full list. replaceAll then triggers the refilter listener.
     */
    private class DosageInstructionSorter implements SimpleAction {
        @Override
        public void execute() {
            if (isAsNeededOrderRadioButtonModel.isSelected()) {
                List<AsNeededDosageViewModel> sortedList = new ArrayList<>(asNeededDosageModels);
                Collections.sort(sortedList);
                asNeededDosageModels.replaceAll(sortedList);
            } else {
                List<ScheduledDosageViewModel> sortedList = new ArrayList<>(scheduledDosageModels);
                Collections.sort(sortedList);
                scheduledDosageModels.replaceAll(sortedList);
            }
        }
    }

    public List<Pair<String, String>> getDosageTextsToUse() {
        return dosageTextsToUse;
    }

    // Drug in catalogue opens in proMedicin
    public void navigateToDrugInfoProMedicin() {
        externalLinksService.navigateToProMedicin(model.getMedicationModel().getDrugIdentifier());
    }

    public void navigateToDrugInfoMyMedicin() {
        externalLinksService.navigateToMyMedicin(model.getMedicationModel().getDrugIdentifier());
    }

    public VisibilityAndEnablementViewModel getDrugInfoVisibilityModel() {
        return drugInfoVisibilityModel;
    }

    public LabelWidgetViewModel getDosageWarningLabel() {
        return dosageWarningLabel;
    }

    private void handleDosageWarning() {
        String warning = medicationDosageUtil.getDosageWarningForApp(model, new Date());
        dosageWarningLabel.setValueAndChangeVisibility(warning);
    }

    public ButtonViewModel getConvertDosageViewModel() {
        return convertDosageViewModel;
    }

    /**
     * Toggles strength mode based on whether the unit is currently gone.
     */
    private class FreeTextStrengthButtonViewModelCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            if (strengthUnitVisibilityModel.isGone()) {
                switchStrengthToNumber();
            } else {
                switchStrengthToFreetext();
            }

        }
    }

    /**
     * In DECIMAL mode, accepts trimmed text that parses to a finite double: "2.5" passes, while
     * "abc", "NaN" and "Infinity" fail even though the last two parse. In TEXT mode, any non-blank
     * text passes.
     */
    private class StrengthValidator implements ValueViewModelValidator<String> {
        @Override
        public boolean isValid(String value) {
            if (strengthModelInputTypeModel.getValue() == TextInputTypeModel.TextInputType.DECIMAL) {
                boolean valid = false;
                if (value != null && !value.trim().isEmpty()) {
                    try {
                        double strength = Double.parseDouble(value.trim());
                        if (!Double.isInfinite(strength) && !Double.isNaN(strength)) {
                            valid = true;
                        }
                    } catch (NumberFormatException ignored) {
                        // not a number, so not valid
                    }
                }
                return valid;
            }
            return StringUtils.isNotBlank(value);
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("medication_order_mandatory_strength");
        }
    }

    public MedicationOrderValueSetViewModel<MedicationOrderStrengthUnitValueSet> getStrengthUnitModel() {
        return this.strengthUnitModel;
    }

    public ValueSetSearchViewModel<MedicationOrderDrugFormValueSet> getFormModel() {
        return this.formModel;
    }

    public TextValueWidgetViewModel getIngredientModel() {
        return this.ingredientModel;
    }

    public CheckBoxValueWidgetViewModel getShowDosageInstructionsWithoutVkaFormattingViewModel() {
        return this.showDosageInstructionsWithoutVkaFormattingViewModel;
    }

    public ShowDosageInstructionsWithoutVkaFormattingCheckboxChangeListener getShowDosageInstructionsWithoutVkaFormattingCheckboxChangeListener() {
        return new ShowDosageInstructionsWithoutVkaFormattingCheckboxChangeListener();
    }

    /**
     * Hides the unit, switches to text input and stops validating the unit. getModelForPersistence
     * then saves the field as free text.
     */
    private void switchStrengthToFreetext() {
        strengthUnitVisibilityModel.setGone();
        strengthModelInputTypeModel.setValue(TextInputTypeModel.TextInputType.TEXT);
        actionButtonModel.removeModelFromValidation(strengthUnitModel);
    }

    /**
     * Shows the unit, switches to decimal input and validates the unit again.
     */
    private void switchStrengthToNumber() {
        strengthUnitVisibilityModel.setVisibleAndEnabled();
        strengthModelInputTypeModel.setValue(TextInputTypeModel.TextInputType.DECIMAL);
        actionButtonModel.addModelsToValidate(strengthUnitModel);
    }

    /**
     * Uses the original strength for external orders that have no selected unit but had a numeric
     * strength, otherwise the fields. Rules are looked up only when dose unit, strength unit and a
     * nonzero strength are present. For example, an empty or zero strength shows the no-rules
     * message.
     */
    private class ConvertDosageButtonCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            MedicationOrderDosageUnitValueSet dosageUnit = dosageUnitModel.getPersistenceValue();
            MedicationOrderStrengthUnitValueSet storageStrengthUnit;
            Double storageStrength;
            if (isExternallyOrdered && strengthUnitModel.getPersistenceValue() == null && originalStrengthQuantity.hasQuantity()) {
                storageStrengthUnit = originalStrengthQuantity.getStrengthUnit();
                storageStrength = originalStrengthQuantity.getDoubleValue();
            } else {
                storageStrengthUnit = (MedicationOrderStrengthUnitValueSet) strengthUnitModel.getPersistenceValue();
                storageStrength = getStrengthModelStrength();
            }

            List<DosageConversionRule> matchingRules;
            if (dosageUnit != null && storageStrengthUnit != null && storageStrength != null && storageStrength != 0) {
                matchingRules = new DosageRuleProvider().getMatchingRules(dosageUnit, storageStrengthUnit);
            } else {
                matchingRules = Collections.emptyList();
            }

            if (matchingRules.isEmpty()) {
                dialogService.showInformation(resourceManager.getResource("medication_dosage_converter_no_rules_message",
                        storageStrength != null ? NumberUtil.getViewDecimalFormat().format(storageStrength) : "",
                        storageStrengthUnit != null ? medicationOrderValueSetHelper.getPresentation(storageStrengthUnit, false) : "",
                        dosageUnit != null ? medicationOrderValueSetHelper.getPresentation(dosageUnit, false) : ""),
                        resourceManager.getResource("medication_dosage_converter_no_rules_title"), resourceManager.getResource("close_imperative"));
            } else {
                // Rules are keyed by the target unit's presentation text, and LinkedHashMap keeps
                // the provider's order for the options dialog. Two rules with the same
                // presentation keep only the later one.
                LinkedHashMap<String, DosageRuleConverter> rules = new LinkedHashMap<>();
                for (DosageConversionRule rule : matchingRules) {
                    rules.put(medicationOrderValueSetHelper.getPresentation((rule.getDosageUnitTarget()), false), rule.getDosageRuleConverter(storageStrength));
                }
                dialogService.showOptionsListWithConfirmation(rules, "medication_dosage_converter_title", "medication_dosage_converter_ok", new DosageConversionRuleConfirmActionWithValue());
            }
        }

        /**
         * After confirmation, applies the target dose unit and converts every non-null scheduled
         * amount in place. Each as-needed dose is then passed through the converter.
         */
        private class DosageConversionRuleConfirmActionWithValue implements ConfirmActionWithValue<DosageRuleConverter> {
            @Override
            public void execute(DosageRuleConverter dosageRuleConverter) {
                dosageUnitModel.setInitialValue(dosageRuleConverter.getDosageUnitTarget());

                for (ScheduledDosageViewModel scheduledDosageViewModel : scheduledDosageModels) {
                    for (ScheduledDosageViewModel.DailyDosageScheduleViewModel dailyDosageScheduleViewModel : scheduledDosageViewModel.getDailyDosageViewModels()) {
                        for (DoubleValueWidgetViewModel amount : dailyDosageScheduleViewModel) {
                            if (amount.getValue() != null) {
                                amount.setValue(dosageRuleConverter.convert(amount.getValue()));
                            }
                        }
                    }
                }

                for (AsNeededDosageViewModel asNeededDosageViewModel : asNeededDosageModels) {
                    Double doseAmount = asNeededDosageViewModel.getDoseModel().getValue();
                    asNeededDosageViewModel.getDoseModel().setValue(dosageRuleConverter.convert(doseAmount));
                }
            }
        }

        /**
         * Returns null when the field is empty or holds free text that Double.valueOf cannot
         * parse.
         */
        private Double getStrengthModelStrength() {
            Double strength = null;
            try {
                if (strengthModel.getValue() != null) {
                    strength = Double.valueOf(strengthModel.getValue());
                }
            } catch (NumberFormatException ignored) {
                //Ignore, strength is entered in freetext.
            }
            return strength;
        }
    }

    @Override
    public StringViewModel getTitleViewModel() {
        return titleViewModel;
    }

    public ValueSetSearchViewModel<MedicationOrderDosageUnitValueSet> getDosageUnitModel() {
        return dosageUnitModel;
    }

    public ValueSetSearchViewModel<MedicationOrderRouteOfAdministrationValueSet> getRouteOfAdministrationModel() {
        return routeOfAdministrationModel;
    }

    public TextValueWidgetViewModel getDrugModel() {
        return drugModel;
    }

    public TextValueWidgetViewModel getStrengthModel() {
        return strengthModel;
    }

    public TextValueWidgetViewModel getAtcModel() {
        return atcModel;
    }

    public CheckBoxValueWidgetViewModel getDosageUnitHardModel() {
        return dosageUnitHardModel;
    }

    public TextValueWidgetViewModel getReasonViewModel() {
        return reasonViewModel;
    }

    public VisibilityAndEnablementViewModel getEnablementModel() {
        return getCommonEnablementViewModel();
    }

    public VisibilityAndEnablementViewModel getStrengthUnitVisibilityModel() {
        return strengthUnitVisibilityModel;
    }

    public VisibilityAndEnablementViewModel getLoadHistoryMenuVisibilityViewModel() {
        return loadHistoryMenuVisibilityViewModel;
    }

    public ButtonViewModel getFreeTextStrengthButtonViewModel() {
        return freeTextStrengthButtonViewModel;
    }


    /**
     * Only a change to true asks for confirmation. Confirming rebuilds all widgets from the model,
     * so the VKA flags of the dosage models are recomputed. Cancelling unchecks the box again.
     */
    public final class ShowDosageInstructionsWithoutVkaFormattingCheckboxChangeListener implements ValueViewModelChangeListener<Boolean> {

        public ShowDosageInstructionsWithoutVkaFormattingCheckboxChangeListener() {
        }

        @Override
        public void valueChanged(Boolean oldValue, Boolean newValue) {
            if(newValue == Boolean.TRUE) {
                dialogService.showConfirmation("show_without_vka_formatting_dialog_message", "show_without_vka_formatting_dialog_title", "ok_continue", "cancel_meaning_do_nothing", (confirm) -> {
                    if(confirm) {
                        modelToViewModel(model);
                    } else {
                        showDosageInstructionsWithoutVkaFormattingViewModel.setValue(false);
                    }
                });
            }
        }
    }


    public ObservableItems<ScheduledDosageViewModel> getFilteredScheduledDosageModels() {
        return filteredScheduledDosageModels.getObservableItems();
    }

    public ObservableItems<AsNeededDosageViewModel> getFilteredAsNeededDosageModels() {
        return filteredAsNeededDosageModels.getObservableItems();
    }

    public CheckBoxValueWidgetViewModel getDosisAccordingToDosisInstruction() {
        return dosisAccordingToDosisInstruction;
    }

    /**
     * Pushes the new checkbox value into every scheduled model, except in EDIT mode, and into
     * every as-needed model's own listener. It then re-runs dosage validation.
     */
    private final class ComplexDosageCheckboxChangeListener implements ValueViewModelChangeListener<Boolean> {

        @Override
        public void valueChanged(Boolean oldValue, Boolean newValue) {
            for (ScheduledDosageViewModel scheduledDosageViewModel : scheduledDosageModels) {
                if (MedicationOrderViewModel.this.getMode() != DialogMode.EDIT) {
                    scheduledDosageViewModel.updateComplexDosageCheckboxes(newValue);
                }
            }

            for (AsNeededDosageViewModel asNeededDosageViewModel : asNeededDosageModels) {
                asNeededDosageViewModel.getComplexDosageCheckboxChangeListener().valueChanged(oldValue, newValue);
            }

            dosageInstructionValidator.ensureValid();
        }
    }

    /**
     * The add button of the unselected type is removed from the layout entirely rather than
     * disabled.
     */
    private void setEnabledOrHidden(ButtonViewModel buttonViewModel, boolean isSelected) {
        if(isSelected) {
            buttonViewModel.setVisibleAndEnabled();
        } else {
            buttonViewModel.setGone();
        }
    }

    /**
     * A missing performed date is invalid only when a planned date is set. For example, a planned
     * date with no performed date fails, while two empty dates pass.
     */
    private class PerformedControlDateValidator implements ValueViewModelValidator<Date> {

        @Override
        public String getErrorText() {
            return resourceManager.getResource("medication_order_control_date_peformed_date_missing");
        }

        @Override
        public boolean isValid(Date date) {
            return date != null || !plannedControlDateViewModel.hasValue();
        }
    }
}
