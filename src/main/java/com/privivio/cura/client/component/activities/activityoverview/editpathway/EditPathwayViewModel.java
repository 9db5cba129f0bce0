/*
 * Backs a dialog that creates a pathway for the current citizen, edits one, or shows one
 * read-only, binding each pathway field to a widget view model. The loadDataFor* hooks fetch the
 * pathway together with the value sets, supplier list, followup type and configured activities it
 * needs. modelToViewModel then copies the pathway into the widgets, and viewModelToModel copies
 * them back before saveModel stores it through PathwayService. Validators and change listeners
 * wired in the constructor tie dates, closing reason, delayed start and transport fields together,
 * so one field's value decides whether another is mandatory, enabled or shown. The extra view
 * state carries the loaded lookup data across a state round trip, and doFinishNavigation closes
 * with the saved pathway id.
 */
package com.privivio.cura.client.component.activities.activityoverview.editpathway;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.activities.activityoverview.PathwayClosingDateValidator;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.MappedResourceAndCreatedResourceResultDTO;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.SupplierInfixSearchViewModel;
import com.privivio.cura.client.component.deliveryinstruction.NeverEditableDeliveryInstructionsFromConfigurationNavigationParameter;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.component.specializeddialog.SelectActivitiesSpecializedDialogService;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.deliveryinstructions.dto.DeliveryInstructionsDTO;
import com.privivio.cura.client.core.domain.pathway.SaveActionsEnum;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.DelayedReasonValue;
import com.privivio.cura.client.core.service.fhir.model.activity.DelayedReasonValueSet;
import com.privivio.cura.client.core.service.stubs.PathwayConfiguration;
import com.privivio.cura.client.core.service.stubs.PathwayConfigurationReader;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ValueSetComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ConditionallyMandatoryValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ConditionallyMandatoryValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateNotBeforeStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.StartDateNotAfterEndDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;
import com.privivio.cura.services.api.configuration.followup.ActivityFollowupType;
import com.privivio.cura.services.api.realvaluesets.PathwayClosingReasonTypes;
import com.privivio.cura.services.api.realvaluesets.SSECuraInformationAboutTransportation;
import com.privivio.cura.services.api.realvaluesets.SSECuraPickup;
import com.privivio.cura.services.api.realvaluesets.SSECuraTransportationProvider;
import com.privivio.cura.services.api.realvaluesets.TransportationArrangementDirections;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDelayedReason;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * The model, originalModel, mode, actionButtonModel and saveEditMenuVisibility used throughout are
 * not declared here, so they are inherited from DialogViewModel2, typed on Pathway.
 */
public class EditPathwayViewModel extends DialogViewModel2<Pathway> {

    /**
     * Filled with the pathway name in modelToViewModel but never read back in viewModelToModel, so
     * editing it does not change the saved pathway.
     */
    private final TextValueWidgetViewModel pathwayNameViewModel = new TextValueWidgetViewModel();
    /**
     * Starts hidden; checkConfiguredActivities gives it the pathway_no_activities text and changes
     * its visibility when the configuration yields no activities.
     */
    private final TextValueWidgetViewModel missingConfigurationWarning = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

    /**
     * Set with setValue rather than setInitialValue and not copied back in viewModelToModel, so it
     * only displays the pathway's paragraph.
     */
    private final TextValueWidgetViewModel paragraphViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel referredFromModel = new TextValueWidgetViewModel();
    /**
     * Mandatory and, through its validators, not allowed after the end date; both pickers hold
     * dates only.
     */
    private final DatePickerWidgetViewModel periodStartDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);
    /**
     * Loaded from the pathway but not written back in viewModelToModel, and not part of
     * hasUnsavedChanges.
     */
    private final TextValueWidgetViewModel descriptionViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel remarkViewModel = new TextValueWidgetViewModel();
    private final DatePickerWidgetViewModel periodEndDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);
    /**
     * Its value gates the earliest-start and delayed-reason validators and getDelayedStart;
     * unticked means neither of those fields reaches the saved pathway.
     */
    private final CheckBoxValueWidgetViewModel isDelayedStartViewModel = new CheckBoxValueWidgetViewModel();
    private final DatePickerWidgetViewModel earliestStartDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);
    /**
     * Starts with an empty list; initDelayedReasonComboboxFromModel fills it with a leading null
     * followed by the delayed reason values.
     */
    private final DelayedReasonComboboxViewModel delayedReasonComboboxViewModel = new DelayedReasonComboboxViewModel(new ArrayList<>());
    /**
     * Starts visible but disabled; it is enabled only once an end date exists and the dialog is
     * not read-only, via EndDateChangeListener and setEnablementFromMode.
     */
    private final ComboboxViewModel closedReasonComboViewModel = new ValueSetComboboxViewModel<>(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED));

    /**
     * Written only by IsDelayedStartChangeListener: visible and enabled while the delayed-start
     * box is ticked, gone otherwise.
     */
    private final VisibilityAndEnablementViewModel delayedStartEnabledVisibilityViewModel = new VisibilityAndEnablementViewModel();
    /**
     * Set in modelToViewModel to visible and enabled when the pathway has non-empty delivery
     * instructions, otherwise gone.
     */
    private final VisibilityAndEnablementViewModel deliveryInstuctionsIconActionVisibility = new VisibilityAndEnablementViewModel();
    private final ButtonViewModel readDeliveryInstructionsButtonViewModel = new ButtonViewModel(new ReadDeliveryInstructionsIconButtonCallback());

    /**
     * Built by a method because its anonymous callback refers back to this field and to
     * actionButtonModel; both are read only when the button is clicked, after construction has
     * finished.
     */
    private final ButtonViewModel saveAndOrderButtonModel = setupSaveAndOrderButtonViewModel();

    /**
     * Starts gone; updateSaveAndOrderVisibility shows it when the user has the GrantActivities
     * permission and the dialog is not read-only.
     */
    private final VisibilityAndEnablementViewModel saveAndOrderMenuVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);

    /**
     * Follows only whether the pathway allows a transportation right: visible and enabled if so,
     * gone otherwise.
     */
    private final VisibilityAndEnablementViewModel transportationRightVisibilityViewModel = new VisibilityAndEnablementViewModel();
    /**
     * Starts gone; transportationRightsViewModelsSetup shows it when the pathway allows the right
     * or already has it set, and its ticked state decides whether the transport fields are kept on
     * save.
     */
    private final CheckBoxValueWidgetViewModel transportationRightsViewModel = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    /**
     * Follows the transport-right checkbox through TransportGrantedChangeListener: visible and
     * enabled while ticked, gone when unticked.
     */
    private final VisibilityAndEnablementViewModel transportationRightEnabledVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    /**
     * Each transport combobox gets its codings plus a leading null in
     * transportationRightsViewModelsSetup; viewModelToModel clears all four and the comment when
     * the right is not granted.
     */
    private final ValueSetComboboxViewModel<SSECuraTransportationProvider> sseCuraTransportationProviderComboboxViewModel = new ValueSetComboboxViewModel<>();
    private final ValueSetComboboxViewModel<SSECuraPickup> sseCuraPickupComboboxViewModel = new ValueSetComboboxViewModel<>();
    private final ValueSetComboboxViewModel<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationComboboxViewModel = new ValueSetComboboxViewModel<>();
    private final ValueSetComboboxViewModel<TransportationArrangementDirections> transportationArrangementDirectionsComboboxViewModel = new ValueSetComboboxViewModel<>();
    private final TextValueWidgetViewModel transportationCommentViewModel = new TextValueWidgetViewModel();

    /**
     * Observable list handed to the view; modelToViewModel replaces its whole content with
     * configuredActivities.
     */
    private final ObservableArrayList<PathwayConfiguration.PathwayActivity> activities = new ObservableArrayList<>();

    /**
     * Never null: an empty list when no configuration was given or none matched the pathway name;
     * carried through the extra view state.
     */
    private List<PathwayConfiguration.PathwayActivity> configuredActivities = Collections.emptyList();

    /**
     * Holds the delayed reason values from the value set, plus the pathway's current reason when
     * the set lacks it (see readDalayedReasonValueSet).
     */
    private DelayedReasonValueSet delayedReasonValueSet;
    /**
     * Loaded by each loadDataFor* path; modelToViewModel needs it both to initialise the supplier
     * search and to resolve the pathway's supplier reference.
     */
    private List<CuraOrganization> suppliers;

    /**
     * Null until transportationRightsViewModelsSetup copies the provider value set's codings into
     * it.
     */
    private List<Coding<SSECuraTransportationProvider>> transportationcodings;
    private ValueSet<PathwayClosingReasonTypes> pathwayClosedReasonValueSet;

    /**
     * Derived from the pathway in loadFollowupType; NONE makes the followup date optional and
     * STRUCTURED switches the followup view's visibility.
     */
    private ActivityFollowupType followupType;

    /**
     * Null until saveModel runs; doFinishNavigation uses it to decide whether to close with a
     * result.
     */
    private IdDt createdPathwayId = null;

    /**
     * Set only from the create parameter or restored from the extra view state; when it and
     * createdPathwayId are both present, the dialog closes with a mapped result of the two ids.
     */
    private IdDt mappedResourceId = null;

    /**
     * Set only from the create parameter or the extra view state; when true, updateSaveVisibility
     * hides the plain save menu in editable modes.
     */
    private boolean allowSaveAndOrderOnly;

    /**
     * Created in the constructor with the injected activity service, bus and select-activities
     * service, which this class does not otherwise keep.
     */
    private final SupplierInfixSearchViewModel supplierViewModel;
    private final UpcomingFollowupViewModel upcomingFollowupViewModel;

    private final ValueSetService valueSetService;
    private final UserAuthorizer userAuthorizer;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final NavigationService navigationService;

    /**
     * Read only in loadPathway, to find the configuration whose name matches a stored pathway.
     */
    private final PathwayConfigurationReader pathwayConfigurationReader;

    /**
     * Null until setSaveAction is called; passed to the pathway service on save and read by the
     * supplier validator added in setMainSupplierViewModelValidator.
     */
    private SaveActionsEnum action;

    private final UserContext userContext;
    private final PathwayService pathwayService;
    private final OrganizationService organizationService;
    private final ActivityService activityService;
    private final FollowupOutputService followupOutputService;

    /**
     * These four value sets are filled by the load* methods during each loadDataFor* path and read
     * by transportationRightsViewModelsSetup, which calls getCodings on each, so they must be
     * loaded before modelToViewModel.
     */
    private ValueSet<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationValueSet;
    private ValueSet<SSECuraPickup> sseCuraPickupValueSet;
    private ValueSet<SSECuraTransportationProvider> sseCuraTransportationProviderValueSet;
    private ValueSet<TransportationArrangementDirections> transportationArrangementDirectionsValueSet;

    /**
     * Wires validators, field dependencies and change listeners only; all data arrives later
     * through the loadDataFor* hooks or setExtraViewState. The bus, citizen service and
     * select-activities service are used only to build the supplier and followup sub view models.
     */
    @Inject
    public EditPathwayViewModel(UserContext userContext,
                                PathwayService pathwayService,
                                OrganizationService organizationService,
                                ValueSetService valueSetService,
                                ActivityService activityService,
                                FollowupOutputService followupOutputService,
                                SelectActivitiesSpecializedDialogService selectActivitiesService,
                                CuraBus bus,
                                CitizenService citizenService,
                                ResourceManager resourceManager,
                                CitizenContext citizenContext,
                                DialogService dialogService,
                                AsyncExecutor asyncExecutor,
                                UserAuthorizer userAuthorizer,
                                NavigationService navigationService,
                                PathwayConfigurationReader pathwayConfigurationReader) {

        this.userContext = userContext;
        this.pathwayService = pathwayService;
        this.organizationService = organizationService;
        this.activityService = activityService;
        this.valueSetService = valueSetService;
        this.userAuthorizer = userAuthorizer;
        this.followupOutputService = followupOutputService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.navigationService = navigationService;
        this.pathwayConfigurationReader = pathwayConfigurationReader;

        // Each date validator holds the other picker's date view model, so the comparison uses
        // that field's live value at validation time rather than a copy taken here.
        this.periodStartDateViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull<>(this.resourceManager, "create_activity_no_start_error"), new StartDateNotAfterEndDateValidation(this.resourceManager, this.periodEndDateViewModel.getDateViewModel()));
        this.periodEndDateViewModel.setViewModelValidators(new EndDateNotBeforeStartDateValidation(this.resourceManager, this.periodStartDateViewModel.getDateViewModel()));
        // Clearing or setting the end date updates the closing reason combobox, whose validator
        // depends on it.
        this.periodEndDateViewModel.setViewModelCallback(new EndDateChangeListener());

        // The closing reason becomes mandatory exactly when an end date is present.
        this.closedReasonComboViewModel.setViewModelValidators(new IsSetWhenEndDateIsSetValidator());
        supplierViewModel = new SupplierInfixSearchViewModel(this.resourceManager, activityService, this.citizenContext, this.dialogService, this.asyncExecutor, selectActivitiesService, bus);
        this.isDelayedStartViewModel.setViewModelCallback(new IsDelayedStartChangeListener());

        // Both earliest-start validators pass while the delayed-start box is unticked; ticked, the
        // date is required and must fall strictly after the start date.
        this.earliestStartDateViewModel.setViewModelValidators(new DelayedStartDateMandatoryValidator(this.resourceManager, "create_activity_empty_earliest_start"), new DelayedReasonDateNotBeforeStartDate());

        // Like the earliest-start validators, this one only enforces a value while delayed start
        // is ticked.
        this.delayedReasonComboboxViewModel.setViewModelValidators(new DelayedReasonValidator(this.resourceManager, "create_activity_empty_delayed_reason"));
        // The supplier is mandatory only for an ordered pathway that has no activities, judged
        // from the model at validation time.
        this.supplierViewModel.getInfixSearchViewModel().setViewModelValidators(new SupplierRequiredValidator());


        // Registers the links between fields whose validators read each other: start date with
        // earliest start and end date, end date with start date and closing reason, and closing
        // reason back with end date.
        this.periodStartDateViewModel.addDependingViewModel(this.earliestStartDateViewModel);
        this.periodStartDateViewModel.addDependingViewModel(this.periodEndDateViewModel);
        this.periodEndDateViewModel.addDependingViewModel(this.periodStartDateViewModel);
        this.periodEndDateViewModel.addDependingViewModel(this.closedReasonComboViewModel);
        this.closedReasonComboViewModel.addDependingViewModel(this.periodEndDateViewModel);
        // Rejects a transport provider coding whose code system differs from the provider value
        // set's system.
        this.sseCuraTransportationProviderComboboxViewModel.setViewModelValidators(new ValidateTransportProviderCodeSystem(this.resourceManager));

        // The same list is given to both buttons below, so the main action and save-and-order
        // check the same fields before acting.
        ArrayList<ValueWidgetViewModel> modelsToValidate = new ArrayList<>(
                Arrays.asList(new ValueWidgetViewModel[]{
                        this.periodStartDateViewModel,
                        this.periodEndDateViewModel,
                        this.supplierViewModel.getInfixSearchViewModel(),
                        this.earliestStartDateViewModel,
                        this.delayedReasonComboboxViewModel,
                        this.closedReasonComboViewModel,
                        this.sseCuraTransportationProviderComboboxViewModel
                }));

        this.actionButtonModel.addModelsToValidate(modelsToValidate);
        this.saveAndOrderButtonModel.addModelsToValidate(modelsToValidate);

        // The followup sub view model is built here but gets its validator and button links only
        // in setFollowupViewModelValidator, called from modelToViewModel.
        this.upcomingFollowupViewModel = new UpcomingFollowupViewModel(this.resourceManager, organizationService, this.citizenContext, citizenService);

        this.transportationRightsViewModel.setViewModelCallback(new TransportGrantedChangeListener());
    }

    /**
     * Links both buttons to the followup sub view model and sets the followup date validator. The
     * anonymous validator reads followupType each time it runs, so a followupType loaded or
     * restored later still takes effect; the date is required whenever the type is anything other
     * than NONE.
     */
    private void setFollowupViewModelValidator(ResourceManager resourceManager) {
        this.upcomingFollowupViewModel.addValidationViewModels(this.actionButtonModel);
        this.upcomingFollowupViewModel.addValidationViewModels(this.saveAndOrderButtonModel);

        this.upcomingFollowupViewModel.getFollowupDatePickerViewModel().setViewModelValidators(
                new ConditionallyMandatoryValueViewModelValidator<Date>(resourceManager, "create_activity_followup_date_required") {

                    @Override
                    public boolean isMandatory() {
                        return followupType != ActivityFollowupType.NONE;
                    }
                });
    }

    /**
     * The cast requires a CreatePathwayNavigationParameter. Any ServiceException from the fetches
     * below aborts loading. The followup type is loaded only after the new pathway exists, because
     * it is derived from that pathway.
     */
    @Override
    protected Pathway loadDataForCreate(CreateNavigationParameter navigationParameter) throws ServiceException {

        CreatePathwayNavigationParameter parameter = (CreatePathwayNavigationParameter) navigationParameter;
        this.mappedResourceId = parameter.getMappedResourceId();
        this.allowSaveAndOrderOnly = parameter.isAllowSaveAndOrderOnly();
        this.suppliers = this.activityService.getProvidersForService();
        // Passing null means no extra reason is appended to the set's values.
        this.delayedReasonValueSet = this.readDalayedReasonValueSet(null);

        this.pathwayClosedReasonValueSet = this.valueSetService.getValueSetByDefinition(PathwayClosingReasonTypes.class);

        PathwayConfiguration config = parameter.getPathwayConfiguration();
        // A missing configuration gives an empty activity list, which later makes
        // checkConfiguredActivities show the warning.
        this.configuredActivities = config != null ? config.getPathwayActivities() : Collections.emptyList();

        // The new pathway is built from the current citizen's reference and the configuration,
        // which may be null here.
        Pathway pathway = this.pathwayService.createNewPathway(this.citizenContext.getCurrentCitizenReference(), config);
        loadFollowupType(pathway);
        loadSseCuraInformationAboutTransportationValues();
        loadSseCuraPickupValues();
        loadSseCuraTransportationProviderValues();
        loadTransportationArrangementDirectionsValues();
        return pathway;
    }

    /**
     * After the base initialisation, the login organization is registered as the followup
     * organization to use once a followup date is first entered.
     */
    @Override
    protected void initializeForCreate(Pathway model) {
        super.initializeForCreate(model);
        this.upcomingFollowupViewModel.setDefaultOrganizationWhenDateIsFirstEntered(this.userContext.getLoginOrganization());
    }

    /**
     * The cast requires an EditPathwayNavigationParameter; loading is shared with read-only mode
     * through loadPathway.
     */
    @Override
    protected Pathway loadDataForEdit(EditNavigationParameter navigationParameter) throws ServiceException {
        return loadPathway(((EditPathwayNavigationParameter) navigationParameter).getId());
    }

    /**
     * A stored pathway without a followup organization gets the login organization preset when
     * opened for editing.
     */
    @Override
    protected void initializeForEdit(Pathway model) {
        super.initializeForEdit(model);
        if (model.getFollowUpOrg().isEmpty()) {
            this.upcomingFollowupViewModel.setFollowupOrganization(this.userContext.getLoginOrganization());
        }
    }

    /**
     * Covers switching into EDIT on an already loaded pathway, applying the same
     * login-organization default as initializeForEdit; the null check skips this when no model has
     * been loaded yet.
     */
    @Override
    protected void setMode(DialogMode mode) {
        super.setMode(mode);
        if (mode == DialogMode.EDIT) {
            if (model != null && model.getFollowUpOrg().isEmpty()) {
                this.upcomingFollowupViewModel.setFollowupOrganization(this.userContext.getLoginOrganization());
            }
        }
    }

    /**
     * Runs the base enablement first, then refreshes the pieces that depend on both mode and
     * model. It does nothing extra until a model exists.
     */
    @Override
    protected void setEnablementFromMode() {
        super.setEnablementFromMode();

        if (model != null) {
            this.upcomingFollowupViewModel.updateVisibility(mode, this.followupType == ActivityFollowupType.STRUCTURED, model.getFollowup());
            // Only EDIT enables the closing reason from an existing end date here; in other modes
            // it follows EndDateChangeListener or stays as modelToViewModel left it.
            if (model.getEnd() != null && mode == DialogMode.EDIT) {
                this.closedReasonComboViewModel.setVisibleAndEnabled();
            }
            updateSaveVisibility();
            updateSaveAndOrderVisibility();
        }
    }

    @Override
    protected Pathway loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException {
        return loadPathway(((ReadPathwayNavigationParameter) navigationParameter).getId());
    }

    /**
     * Shared by edit and read-only loading. Unlike the create path it does not touch
     * mappedResourceId or allowSaveAndOrderOnly, which therefore keep their current field values.
     */
    private Pathway loadPathway(IdDt pathwayId) throws ServiceException {
        Pathway pathway = this.pathwayService.getPathwayById(pathwayId);

        // Passing the pathway's own delayed reason keeps that reason selectable even when the
        // value set no longer contains it.
        this.delayedReasonValueSet = this.readDalayedReasonValueSet(pathway.getDelayedReason());
        this.pathwayClosedReasonValueSet = this.valueSetService.getValueSetByDefinition(PathwayClosingReasonTypes.class);

        // Takes the first configuration whose name equals the pathway's name; with configurations
        // named A, B, A and a pathway named A, the first A is used, and no match yields null.
        PathwayConfiguration config = this.pathwayConfigurationReader
                .readPathwayConfiguration()
                .stream()
                .filter(c -> c.getName().equals(pathway.getName()))
                .findFirst()
                .orElse(null);

        this.configuredActivities = config != null ? config.getPathwayActivities() : Collections.emptyList();

        loadFollowupType(pathway);
        loadSseCuraInformationAboutTransportationValues();
        loadSseCuraPickupValues();
        loadSseCuraTransportationProviderValues();
        loadTransportationArrangementDirectionsValues();
        this.suppliers = this.activityService.getProvidersForService();
        return pathway;
    }

    /**
     * Only ever turns the warning on; a null or empty activity list both count as missing
     * configuration.
     */
    private void checkConfiguredActivities() {
        if (this.configuredActivities == null || this.configuredActivities.isEmpty()) {
            this.missingConfigurationWarning.setValueAndChangeVisibility(this.resourceManager.getResource("pathway_no_activities"));
        }
    }

    /**
     * Any ServiceException from the followup output service propagates to the loading hook that
     * called this.
     */
    private void loadFollowupType(Pathway pathway) throws ServiceException {
        this.followupType = this.followupOutputService.getActivityFollowupTypes().getFollowupType(pathway);
    }

    /**
     * Needs the loaded lookup fields (suppliers, configured activities, delayed reason and closing
     * reason value sets, and the four transport value sets) and also reads the inherited model
     * field, so both must be set before this runs.
     */
    @Override
    protected void modelToViewModel(Pathway pathway) {
        this.periodStartDateViewModel.setInitialValue(pathway.getStart());
        this.pathwayNameViewModel.setInitialValue(pathway.getName());
        this.paragraphViewModel.setValue(pathway.getParagraph());
        this.descriptionViewModel.setInitialValue(pathway.getDescription());

        // The activity list shown always comes from the configuration, not from the pathway passed
        // in.
        this.activities.replaceAll(this.configuredActivities);
        checkConfiguredActivities();

        this.isDelayedStartViewModel.setInitialValue(pathway.isDelayedStart());
        this.referredFromModel.setInitialValue(pathway.getReferredFrom());
        this.remarkViewModel.setInitialValue(pathway.getRemark());
        // The supplier list must be initialised before the initial result is set, because
        // getSupplierByRef searches this.suppliers; an empty reference leaves no supplier
        // selected.
        this.supplierViewModel.initialize(this.suppliers);

        if (!pathway.getSupplierReference().isEmpty()) {
            this.supplierViewModel.setInitialInfixResult(getSupplierByRef(pathway.getSupplierReference()));
        }
        // Signals a mandatory-state change because SupplierRequiredValidator's answer depends on
        // the loaded model, not on the field's own value.
        this.supplierViewModel.getInfixSearchViewModel().getValueViewModel().notifyMandatoryChange();

        this.periodEndDateViewModel.setInitialValue(pathway.getEnd());
        // Both validators are built around this pathway instance, so they judge the dates against
        // the pathway that was just loaded.
        this.periodEndDateViewModel.addViewModelValidators(new PathwayClosingDateValidator(this.resourceManager, pathway));
        this.periodStartDateViewModel.addViewModelValidators(new PathwayStartDateValidator(this.resourceManager, pathway));

        // The closing reason list includes a null entry, and the pathway's completion reason is
        // then selected, which may itself be null.
        this.closedReasonComboViewModel.setComboboxValues(this.pathwayClosedReasonValueSet.getCodingsWithNullIncluded());
        Coding coding = pathway.getReasonCompleted();
        closedReasonComboViewModel.setSelectedValue(coding);

        // Without an end date the closing reason stays visible but cannot be chosen, matching its
        // validator, which only demands a value once an end date exists.
        if (pathway.getEnd() == null) {
            this.closedReasonComboViewModel.setVisibleAndDisabled();
        }

        // Initialising first matters: initDelayedReasonComboboxFromModel resets the selection to
        // null, so the pathway's reason is applied only afterwards.
        this.initDelayedReasonComboboxFromModel();
        this.delayedReasonComboboxViewModel.setSelectedValue(pathway.getDelayedReason());
        this.earliestStartDateViewModel.setInitialValue(pathway.getEarliestStartDate());

        // Validators for the followup date are set up before the followup sub view model is
        // initialised with the pathway's followup date and organization.
        setFollowupViewModelValidator(this.resourceManager);
        this.upcomingFollowupViewModel.initialize(pathway.getFollowup(), pathway.getFollowUpOrg());
        this.upcomingFollowupViewModel.updateVisibility(mode, this.followupType == ActivityFollowupType.STRUCTURED, model.getFollowup());

        updateSaveVisibility();
        updateSaveAndOrderVisibility();
        deliveryInstuctionsIconActionVisibility.setValue(model.isDeliveryInstructionsExistAndNotEmpty() ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
        // Runs last because it reads the transport value sets loaded with the pathway and sets the
        // transport widgets from it.
        this.transportationRightsViewModelsSetup(pathway);
    }

    /**
     * Without the GrantActivities permission the plain save menu is always gone; in read-only mode
     * it is visible and enabled.
     */
    private void updateSaveVisibility() {
        if (!userAuthorizer.hasPermission(CuraPermissions.GrantActivities)) {
            saveEditMenuVisibility.setGone();
        } else if (mode == DialogMode.READONLY) {
            saveEditMenuVisibility.setVisibleAndEnabled();
        } else {
            // In editable modes the plain save is hidden when the original pathway no longer needs
            // ordering, or when only save-and-order is allowed.
            saveEditMenuVisibility.setGone(!originalModel.needsOrdering() || allowSaveAndOrderOnly);
        }
    }

    /**
     * Example: a user with the permission in EDIT mode sees the menu; the same user in read-only
     * mode, or any user without the permission, does not.
     */
    private void updateSaveAndOrderVisibility() {
        saveAndOrderMenuVisibilityModel.setGone(!userAuthorizer.hasPermission(CuraPermissions.GrantActivities) || this.isReadOnly());
    }

    /**
     * Writes the widget values into the given pathway and returns the same instance. Name,
     * description and paragraph are not written back.
     */
    @Override
    protected Pathway viewModelToModel(Pathway pathway) {
        pathway.setStart(this.periodStartDateViewModel.getValue());
        pathway.setReferredFrom(this.referredFromModel.getValue());
        pathway.setRemark(this.remarkViewModel.getValue());
        pathway.setSupplier(this.supplierViewModel.getInfixSearchViewModel().getInfixResult());
        // getDelayedStart returns null when the delayed-start box is unticked, so both the delayed
        // reason and earliest start are dropped in that case.
        pathway.setDelayedStart(getDelayedStart());
        pathway.setReferredFrom(this.referredFromModel.getValue());
        pathway.setFollowUp(this.upcomingFollowupViewModel.viewModelToModelFollowUpDate());
        pathway.setFolloupOrg(this.upcomingFollowupViewModel.viewModelToModelFollowUpOrganization());
        pathway.setEnd(this.periodEndDateViewModel.getValue());
        pathway.setReasonCompleted((Coding) this.closedReasonComboViewModel.getSelectedValue());
        pathway.setIsTransportationRight(this.transportationRightsViewModel.getValue());
        pathway.setTransportationPickup(this.sseCuraPickupComboboxViewModel.getSelectedValue());
        pathway.setTransportationProvider(this.sseCuraTransportationProviderComboboxViewModel.getSelectedValue());
        pathway.setInformationAboutTransportation(sseCuraInformationAboutTransportationComboboxViewModel.getSelectedValue());
        pathway.setTransportationArrangementDirections(this.transportationArrangementDirectionsComboboxViewModel.getSelectedValue());
        pathway.setTransportationComment(this.getTransportationCommentViewModel().getValue());

        // Must follow the transport setters above; otherwise the values just copied from the
        // comboboxes would survive even when the right is not granted.
        removeTransportationRelatedValuesIfNotEnabled(pathway);

        return pathway;
    }

    /**
     * Bundles the lookup data loaded at start so it can be restored without another fetch. The
     * configured activities are copied into a new ArrayList so the stored list is an ArrayList of
     * its own. createdPathwayId, action and transportationcodings are not included;
     * transportationcodings is rebuilt from the provider value set in
     * transportationRightsViewModelsSetup.
     */
    @Override
    protected Serializable getExtraViewState() {
        return new ExtraViewState(
                this.delayedReasonValueSet,
                this.followupType,
                this.suppliers,
                this.supplierViewModel.getExtraViewState(),
                this.pathwayClosedReasonValueSet,
                this.sseCuraTransportationProviderValueSet,
                this.sseCuraPickupValueSet,
                this.sseCuraInformationAboutTransportationValueSet,
                this.transportationArrangementDirectionsValueSet,
                this.mappedResourceId,
                this.allowSaveAndOrderOnly,
                new ArrayList<>(this.configuredActivities));
    }

    /**
     * The cast requires an ExtraViewState produced by getExtraViewState; each field is restored
     * from the bundle, including the supplier sub view model's own state.
     */
    @Override
    protected void setExtraViewState(Serializable loadedExtraViewState) {
        ExtraViewState extraViewState = (ExtraViewState) loadedExtraViewState;
        this.delayedReasonValueSet = extraViewState.delayedReasonValueSet;
        this.followupType = extraViewState.followupType;
        this.suppliers = extraViewState.suppliers;
        this.supplierViewModel.setExtraViewState(extraViewState.supplierViewModelExtraViewState);
        this.pathwayClosedReasonValueSet = extraViewState.pathwayClosedReasonValueSet;
        this.sseCuraTransportationProviderValueSet = extraViewState.sseCuraTransportationProviderValueSet;
        this.sseCuraPickupValueSet = extraViewState.sseCuraPickupValueSet;
        this.sseCuraInformationAboutTransportationValueSet = extraViewState.sseCuraInformationAboutTransportationValueSet;
        this.transportationArrangementDirectionsValueSet = extraViewState.transportationArrangementDirectionsValueSet;
        this.mappedResourceId = extraViewState.mappedResourceId;
        this.allowSaveAndOrderOnly = extraViewState.allowSaveAndOrderOnly;
        this.configuredActivities = extraViewState.configuredActivities;
    }

    /**
     * CREATE stores a new pathway; any other mode updates it against originalModel. Both pass the
     * current citizen and the chosen save action, which is null if setSaveAction was never called.
     * The pathway's id is read after the service call, so the id it carries then becomes
     * createdPathwayId.
     */
    @Override
    protected void saveModel(Pathway model) throws ServiceException {
        if (this.mode == DialogMode.CREATE) {
            this.pathwayService.saveNewPathway(model, this.citizenContext.getCurrentCitizen(), this.action);
        } else {
            this.pathwayService.updatePathway(model, this.originalModel, this.citizenContext.getCurrentCitizen(), this.action);
        }
        this.createdPathwayId = model.getId();
    }

    /**
     * Must be called before saving so saveModel and the supplier validator added for
     * save-and-order see the chosen action.
     */
    public void setSaveAction(SaveActionsEnum action) {
        this.action = action;
    }

    /**
     * On click it first adds the save-and-order supplier check, then validates; on failure it
     * raises the validation error and stops, otherwise it clicks the ordinary action button, so
     * saving runs through the same path as the main button.
     */
    private ButtonViewModel setupSaveAndOrderButtonViewModel() {
        return new ButtonViewModel(new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                EditPathwayViewModel.this.setMainSupplierViewModelValidator();
                if (!EditPathwayViewModel.this.saveAndOrderButtonModel.ensureValid()) {
                    EditPathwayViewModel.this.saveAndOrderButtonModel.fireValidationError();
                    return;
                }
                EditPathwayViewModel.this.actionButtonModel.click();
            }
        });
    }

    /**
     * The added validator reads action at validation time, making the supplier mandatory only
     * while the chosen action is SAVE_AND_ORDER; it also adds the supplier search to the fields
     * save-and-order validates.
     */
    private void setMainSupplierViewModelValidator() {
        this.supplierViewModel.getInfixSearchViewModel().addViewModelValidators(new ConditionallyMandatoryValueViewModelValidator<CuraOrganization>(this.resourceManager, "grant_activities_supplier_infix_search_no_value_set") {
            @Override
            public boolean isMandatory() {
                return action == SaveActionsEnum.SAVE_AND_ORDER;
            }
        });

        this.saveAndOrderButtonModel.addModelToValidate(this.supplierViewModel.getInfixSearchViewModel());
    }

    public ButtonViewModel getSaveAndOrderButtonModel() {
        return saveAndOrderButtonModel;
    }

    public VisibilityAndEnablementViewModel getSaveAndOrderMenuVisibilityModel() {
        return saveAndOrderMenuVisibilityModel;
    }

    public TextValueWidgetViewModel getPathwayNameViewModel() {
        return pathwayNameViewModel;
    }

    public TextValueWidgetViewModel getParagraphViewModel() {
        return paragraphViewModel;
    }

    public TextValueWidgetViewModel getMissingConfigurationWarning() {
        return missingConfigurationWarning;
    }

    public TextValueWidgetViewModel getReferredFromModel() {
        return this.referredFromModel;
    }

    public DatePickerWidgetViewModel getPeriodStartDateViewModel() {
        return periodStartDateViewModel;
    }

    public TextValueWidgetViewModel getDescriptionViewModel() {
        return this.descriptionViewModel;
    }

    public ObservableItems<PathwayConfiguration.PathwayActivity> getPathwayActivities() {
        return this.activities.getObservableItems();
    }

    public TextValueWidgetViewModel getRemarkViewModel() {
        return remarkViewModel;
    }

    public SupplierInfixSearchViewModel getSupplierViewModel() {
        return supplierViewModel;
    }

    public CheckBoxValueWidgetViewModel getIsDelayedStartViewModel() {
        return isDelayedStartViewModel;
    }

    public DatePickerWidgetViewModel getEarliestStartDateViewModel() {
        return earliestStartDateViewModel;
    }

    public DelayedReasonComboboxViewModel getDelayedReasonComboboxViewModel() {
        return delayedReasonComboboxViewModel;
    }

    public VisibilityAndEnablementViewModel getDelayedStartEnabledVisibilityViewModel() {
        return delayedStartEnabledVisibilityViewModel;
    }

    public DatePickerWidgetViewModel getPeriodEndDateViewModel() {
        return periodEndDateViewModel;
    }

    public DatePickerWidgetViewModel getFollowUpDateViewModel() {
        return this.upcomingFollowupViewModel.getFollowupDatePickerViewModel();
    }

    public UpcomingFollowupViewModel getUpcomingFollowupViewModel() {
        return this.upcomingFollowupViewModel;
    }

    public ComboboxViewModel getClosedReasonComboViewModel() {
        return closedReasonComboViewModel;
    }

    public VisibilityAndEnablementViewModel getDeliveryInstuctionsIconActionVisibility() {
        return deliveryInstuctionsIconActionVisibility;
    }

    public ButtonViewModel getReadDeliveryInstructionsButtonViewModel() {
        return readDeliveryInstructionsButtonViewModel;
    }

    public VisibilityAndEnablementViewModel getTransportationRightVisibilityViewModel() {
        return transportationRightVisibilityViewModel;
    }

    public CheckBoxValueWidgetViewModel getTransportationRightsViewModel() {
        return transportationRightsViewModel;
    }

    public VisibilityAndEnablementViewModel getTransportationRightEnabledVisibilityViewModel() {
        return transportationRightEnabledVisibilityViewModel;
    }

    /**
     * Null until transportationRightsViewModelsSetup has run for a loaded pathway.
     */
    public List<Coding<SSECuraTransportationProvider>> getTransportationcodings() {
        return transportationcodings;
    }

    public ValueSetComboboxViewModel<SSECuraTransportationProvider> getSseCuraTransportationProviderComboboxViewModel() {
        return sseCuraTransportationProviderComboboxViewModel;
    }

    public ValueSetComboboxViewModel<SSECuraInformationAboutTransportation> getSseCuraInformationAboutTransportationComboboxViewModel() {
        return sseCuraInformationAboutTransportationComboboxViewModel;
    }

    public ValueSetComboboxViewModel<TransportationArrangementDirections> getTransportationArrangementDirectionsComboboxViewModel() {
        return transportationArrangementDirectionsComboboxViewModel;
    }

    public TextValueWidgetViewModel getTransportationCommentViewModel() {
        return transportationCommentViewModel;
    }

    public ValueSetComboboxViewModel<SSECuraPickup> getSseCuraPickupComboboxViewModel() {
        return sseCuraPickupComboboxViewModel;
    }

    /**
     * Compares the given pathway with the current widget values; any single difference counts. The
     * earliest start date counts only while delayed start is ticked: ticked with the date moved
     * from day 1 to day 5 is a change, unticked with the same move is not. The closing and delayed
     * reasons are compared with Objects.equals, so two nulls count as unchanged.
     */
    @Override
    protected boolean hasUnsavedChanges(Pathway pathway) {
        return this.supplierViewModel.isSupplierChanged(pathway.getSupplierReference()) ||
                UnsavedChangesFinder.hasModelChanged(pathway.getReferredFrom(), referredFromModel) ||
                UnsavedChangesFinder.hasModelChanged(pathway.getRemark(), remarkViewModel) ||
                UnsavedChangesFinder.hasModelChanged(pathway.getStart(), periodStartDateViewModel) ||
                UnsavedChangesFinder.hasModelChanged(pathway.getEnd(), periodEndDateViewModel) ||
                !Objects.equals(pathway.getReasonCompleted(), closedReasonComboViewModel.getSelectedValue()) ||
                ((isDelayedStartViewModel.getValue()) && UnsavedChangesFinder.hasModelChanged(pathway.getEarliestStartDate(), earliestStartDateViewModel)) ||
                !Objects.equals(pathway.getDelayedReason(), delayedReasonComboboxViewModel.getSelectedValue()) ||
                UnsavedChangesFinder.hasModelChanged(pathway.getTransportationProvider(), sseCuraTransportationProviderComboboxViewModel.getSelectedValue()) ||
                UnsavedChangesFinder.hasModelChanged(pathway.getTransportationPickup(), sseCuraPickupComboboxViewModel.getSelectedValue()) ||
                UnsavedChangesFinder.hasModelChanged(pathway.getInformationAboutTransportation(), sseCuraInformationAboutTransportationComboboxViewModel.getSelectedValue()) ||
                UnsavedChangesFinder.hasModelChanged(pathway.getTransportationArrangementDirections(), transportationArrangementDirectionsComboboxViewModel.getSelectedValue()) ||
                UnsavedChangesFinder.hasModelChanged(pathway.getTransportationComment(), transportationCommentViewModel);
    }

    /**
     * Picks the unsaved-changes dialog variant by whether the plain save menu is gone, so the
     * prompt matches the save options available in this mode.
     */
    @Override
    public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback callBack) {
        if (this.saveEditMenuVisibility.isGone()) {
            this.dialogService.showUnsavedChangesDialogCancel(resourceManager, this, callBack);
        } else {
            this.dialogService.showUnsavedChangesDialog(resourceManager, this, callBack);
        }
    }

    /**
     * Each of these four loaders fetches one value set by its definition class; a ServiceException
     * propagates to the loading hook.
     */
    private void loadSseCuraTransportationProviderValues() throws ServiceException {
        this.sseCuraTransportationProviderValueSet = this.valueSetService.getValueSetByDefinition(SSECuraTransportationProvider.class);
    }

    private void loadSseCuraInformationAboutTransportationValues() throws ServiceException {
        this.sseCuraInformationAboutTransportationValueSet = this.valueSetService.getValueSetByDefinition(SSECuraInformationAboutTransportation.class);
    }

    private void loadTransportationArrangementDirectionsValues() throws ServiceException {
        this.transportationArrangementDirectionsValueSet = this.valueSetService.getValueSetByDefinition(TransportationArrangementDirections.class);
    }

    private void loadSseCuraPickupValues() throws ServiceException {
        this.sseCuraPickupValueSet = this.valueSetService.getValueSetByDefinition(SSECuraPickup.class);
    }

    /**
     * Builds the set from the referenced value set and appends the current reason when equals
     * finds it missing. Example: values A and B with current reason C give A, B, C; current reason
     * A or null leaves A, B unchanged.
     */
    private DelayedReasonValueSet readDalayedReasonValueSet(DelayedReasonValue currentReason) throws ServiceException {
        DelayedReasonValueSet delayedValueSet = new DelayedReasonValueSet(this.valueSetService.getCuraValueSetByReference(DelayedReasonValueSet.url));
        if (currentReason != null && !delayedValueSet.getValues().contains(currentReason)) {
            delayedValueSet.getValues().add(currentReason);
        }
        return delayedValueSet;
    }

    /**
     * The leading null gives an empty choice, shown as empty text by
     * DelayedReasonComboboxViewModel; the selection is cleared before the new values are
     * installed.
     */
    private void initDelayedReasonComboboxFromModel() {
        List<DelayedReasonValue> list = new ArrayList<>();

        list.add(null);
        list.addAll(this.delayedReasonValueSet.getValues());

        this.delayedReasonComboboxViewModel.setSelectedValue(null);
        this.delayedReasonComboboxViewModel.setComboboxValues(list);
    }

    /**
     * Unticked delayed start gives null. Ticked, the result carries the selected reason's coding,
     * or null when the empty entry is chosen, plus the earliest start date, which may also be
     * null.
     */
    private CuraDelayedReason getDelayedStart() {
        CuraDelayedReason delayedReason = new CuraDelayedReason();

        DelayedReasonValue delayedValue = delayedReasonComboboxViewModel.getSelectedValue();
        if (!isDelayedStartViewModel.isSelected()) {
            return null;
        } else if (delayedValue != null) {
            delayedReason.setDelayedReason(delayedValue.getCoding());
        } else {
            delayedReason.setDelayedReason(null);
        }
        delayedReason.setEarliestStartDate(this.earliestStartDateViewModel.getValue());
        return delayedReason;
    }

    /**
     * Resolves the reference against the loaded supplier list only, so suppliers must be loaded
     * first.
     */
    private CuraOrganization getSupplierByRef(Reference<CuraOrganization> ref) {
        return this.organizationService.findOrganizationInListByRef(this.suppliers, ref);
    }

    public AllOrganizationSearchViewModel getFollowUpSearchViewModel() {
        return this.upcomingFollowupViewModel.getFollowUpInfixSearchViewModel();
    }

    /**
     * Runs only when the transport right is unticked; the comment is set to an empty string while
     * the coded fields are set to null.
     */
    private void removeTransportationRelatedValuesIfNotEnabled(Pathway pathway) {
        if (!this.transportationRightsViewModel.getValue()) {
            pathway.setTransportationProvider(null);
            pathway.setTransportationPickup(null);
            pathway.setInformationAboutTransportation(null);
            pathway.setTransportationArrangementDirections(null);
            pathway.setTransportationComment("");
        }
    }

    /**
     * Example: a create opened with a mapped resource id and then saved closes with both ids
     * mapped together; saved without one, it closes with the new pathway id alone; nothing saved
     * falls back to the base navigation.
     */
    @Override
    protected void doFinishNavigation() {
        if (this.mappedResourceId != null && this.createdPathwayId != null) {
            navigationService.closeWithResult(MappedResourceAndCreatedResourceResultDTO.map(this.mappedResourceId, this.createdPathwayId));
        } else if (this.createdPathwayId != null) {
            navigationService.closeWithResult(this.createdPathwayId);
        } else {
            super.doFinishNavigation();
        }
    }

    /**
     * The checkbox is shown when the pathway allows the right or already has it, so a pathway with
     * the right set but no longer allowed still shows its value; it is editable only in writable
     * modes. Each combobox gets its value set's codings, then a null inserted at index 0 as the
     * empty choice, then the pathway's stored value as selection.
     */
    private void transportationRightsViewModelsSetup(Pathway pathway) {
        if (pathway.isTransportationRightAllowed() || pathway.isTransportationRight()) {
            if (mode.isWritable()) {
                this.transportationRightsViewModel.setVisibleAndEnabled();
            } else {
                this.transportationRightsViewModel.setVisibleAndDisabled();
            }
            this.transportationRightsViewModel.setInitialValue(pathway.isTransportationRight());
        }

        this.transportationRightVisibilityViewModel.setValue(pathway.isTransportationRightAllowed() ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);

        this.transportationcodings = this.sseCuraTransportationProviderValueSet.getCodings();

        this.sseCuraTransportationProviderComboboxViewModel.setComboboxValues(this.transportationcodings);
        this.sseCuraTransportationProviderComboboxViewModel.getComboboxValues().add(0, null);
        this.sseCuraTransportationProviderComboboxViewModel.setSelectedValue(pathway.getTransportationProvider());

        this.sseCuraPickupComboboxViewModel.setComboboxValues(this.sseCuraPickupValueSet.getCodings());
        this.sseCuraPickupComboboxViewModel.getComboboxValues().add(0, null);
        this.sseCuraPickupComboboxViewModel.setSelectedValue(pathway.getTransportationPickup());

        this.sseCuraInformationAboutTransportationComboboxViewModel.setComboboxValues(this.sseCuraInformationAboutTransportationValueSet.getCodings());
        this.sseCuraInformationAboutTransportationComboboxViewModel.getComboboxValues().add(0, null);
        this.sseCuraInformationAboutTransportationComboboxViewModel.setSelectedValue(pathway.getInformationAboutTransportation());

        this.transportationArrangementDirectionsComboboxViewModel.setComboboxValues(this.transportationArrangementDirectionsValueSet.getCodings());
        this.transportationArrangementDirectionsComboboxViewModel.getComboboxValues().add(0, null);
        this.transportationArrangementDirectionsComboboxViewModel.setSelectedValue(pathway.getTransportationArrangementDirections());

        this.transportationCommentViewModel.setValue(pathway.getTransportationComment());
    }

    /**
     * Passes in read-only mode, for no selection, and for any coding whose system equals the
     * provider code system; a coding from another system fails only while editing.
     */
    private class ValidateTransportProviderCodeSystem implements ValueViewModelValidator<Coding<SSECuraTransportationProvider>> {
        private ResourceManager resourceManager;

        public ValidateTransportProviderCodeSystem(ResourceManager resourceManager) {
            this.resourceManager = resourceManager;
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("transportation_provider_code_system_error");
        }

        @Override
        public boolean isValid(Coding<SSECuraTransportationProvider> value) {
            return isReadOnly() || value == null || Objects.equals(value.getSystem(), SSECuraTransportationProvider.CODE_SYSTEM);
        }
    }

    /**
     * Clearing the end date locks and empties the closing reason and revalidates it; setting a
     * date unlocks it outside read-only mode. The mandatory change is signalled in both cases
     * because IsSetWhenEndDateIsSetValidator depends on the end date.
     */
    final class EndDateChangeListener implements ValueViewModelChangeListener<Date> {
        @Override
        public void valueChanged(Date oldValue, Date newValue) {
            if (newValue == null) {
                closedReasonComboViewModel.setVisibleAndDisabled();
                closedReasonComboViewModel.setSelectedValue(null);
                closedReasonComboViewModel.ensureValid();
            } else {
                if (mode != DialogMode.READONLY) {
                    closedReasonComboViewModel.setVisibleAndEnabled();
                }
            }
            closedReasonComboViewModel.getValueViewModel().notifyMandatoryChange();
        }
    }

    /**
     * Unboxes newValue, so it expects a non-null Boolean.
     */
    final class IsDelayedStartChangeListener implements ValueViewModelChangeListener<Boolean> {

        @Override
        public void valueChanged(Boolean oldValue, Boolean newValue) {
            delayedStartEnabledVisibilityViewModel.setValue(newValue ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
        }
    }

    /**
     * Displays the null entry as empty text and every other value by its display text.
     */
    final class DelayedReasonComboboxViewModel extends ComboboxViewModel<DelayedReasonValue> {

        public DelayedReasonComboboxViewModel(List<DelayedReasonValue> listOfStrings) {
            super(listOfStrings, new VisibilityAndEnablementViewModel());
        }

        @Override
        public String translateComboboxValueToDisplayText(DelayedReasonValue value) {
            if (value == null) {
                return "";
            }
            return value.getDisplayText();
        }
    }

    /**
     * The expression reads as (isMandatory() && value == null) ? false : true: with an end date
     * set and no reason chosen it is invalid, and in every other combination it is valid.
     */
    private class IsSetWhenEndDateIsSetValidator implements ConditionallyMandatoryValueViewModel<Coding<PathwayClosingReasonTypes>> {

        @Override
        public String getErrorText() {
            return resourceManager.getResource("create_activity_closing_reason_must_be_set_when_end_date_is_set");
        }

        @Override
        public boolean isValid(Coding<PathwayClosingReasonTypes> value) {
            return isMandatory() && value == null ? false : true;
        }

        @Override
        public boolean isMandatory() {
            return periodEndDateViewModel.getValue() != null;
        }
    }

    private class IsFollowUpAfterStartDateValidator extends ValueViewModelDateValidation {

        @Override
        public TimeInterval getRestrictedInterval() {
            return TimeInterval.withStart(DateUtil.addDays(periodStartDateViewModel.getValue(), 1));
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("create_activity_followup_date_before_start_date");
        }

        @Override
        public boolean isValid(Date value) {
            return value == null || getRestrictedInterval().getStart().before(value);
        }
    }

    /**
     * Mandatory only when the loaded model is ordered and has zero activities; before a model is
     * loaded it is never mandatory, so any value, null included, passes.
     */
    private class SupplierRequiredValidator implements ConditionallyMandatoryValueViewModel<CuraOrganization> {

        @Override
        public String getErrorText() {
            return resourceManager.getResource("edit_pathway_supplier_mandatory");
        }

        @Override
        public boolean isValid(CuraOrganization value) {
            return isMandatory() && value == null ? false : true;
        }

        @Override
        public boolean isMandatory() {
            return model != null && model.isOrdered() && model.getActivities().size() == 0;
        }
    }

    /**
     * Immutable holder for the extra view state; its fields are serialized with it, so each held
     * type must itself be serializable for the state to be stored.
     */
    private static class ExtraViewState implements Serializable {
        public final DelayedReasonValueSet delayedReasonValueSet;
        public final ActivityFollowupType followupType;
        public final List<CuraOrganization> suppliers;
        public final Serializable supplierViewModelExtraViewState;
        public final ValueSet<PathwayClosingReasonTypes> pathwayClosedReasonValueSet;
        public final ValueSet<SSECuraTransportationProvider> sseCuraTransportationProviderValueSet;
        public final ValueSet<SSECuraPickup> sseCuraPickupValueSet;
        public final ValueSet<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationValueSet;
        public final ValueSet<TransportationArrangementDirections> transportationArrangementDirectionsValueSet;
        public final IdDt mappedResourceId;
        public final boolean allowSaveAndOrderOnly;
        public final List<PathwayConfiguration.PathwayActivity> configuredActivities;

        public ExtraViewState(DelayedReasonValueSet delayedReasonValueSet,
                              ActivityFollowupType followupType,
                              List<CuraOrganization> suppliers,
                              Serializable supplierViewModelExtraViewState,
                              ValueSet<PathwayClosingReasonTypes> pathwayClosedReasonValueSet,
                              ValueSet<SSECuraTransportationProvider> sseCuraTransportationProviderValueSet,
                              ValueSet<SSECuraPickup> sseCuraPickupValueSet,
                              ValueSet<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationValueSet,
                              ValueSet<TransportationArrangementDirections> transportationArrangementDirectionsValueSet,
                              IdDt mappedResourceId,
                              boolean allowSaveAndOrderOnly,
                              List<PathwayConfiguration.PathwayActivity> configuredActivities) {
            this.delayedReasonValueSet = delayedReasonValueSet;
            this.followupType = followupType;
            this.suppliers = suppliers;
            this.supplierViewModelExtraViewState = supplierViewModelExtraViewState;
            this.pathwayClosedReasonValueSet = pathwayClosedReasonValueSet;
            this.sseCuraTransportationProviderValueSet = sseCuraTransportationProviderValueSet;
            this.sseCuraPickupValueSet = sseCuraPickupValueSet;
            this.sseCuraInformationAboutTransportationValueSet = sseCuraInformationAboutTransportationValueSet;
            this.transportationArrangementDirectionsValueSet = transportationArrangementDirectionsValueSet;
            this.mappedResourceId = mappedResourceId;
            this.allowSaveAndOrderOnly = allowSaveAndOrderOnly;
            this.configuredActivities = configuredActivities;
        }
    }

    /**
     * With delayed start unticked any value passes, including null; ticked, the base not-null
     * check applies.
     */
    private class DelayedReasonValidator extends ValueViewModelMandatoryNotNull<DelayedReasonValue> {

        public DelayedReasonValidator(ResourceManager resourceManager, String errorMessageKey) {
            super(resourceManager, errorMessageKey);
        }

        @Override
        public boolean isValid(DelayedReasonValue value) {
            return !isDelayedStartViewModel.getValue() || super.isValid(value);
        }
    }

    /**
     * Requires the earliest start strictly after the start date while delayed start is ticked.
     * Example: start day 10 and earliest day 10 fails, earliest day 11 passes; with no start date
     * any earliest date passes; ticked with no earliest date fails; unticked always passes.
     */
    private class DelayedReasonDateNotBeforeStartDate extends ValueViewModelDateValidation {
        @Override
        public String getErrorText() {
            return resourceManager.getResource("create_pathway_earliest_date_before_start_date");
        }

        @Override
        public boolean isValid(Date earliestDate) {
            Date startDate = getRestrictedInterval().getStart();
            if (!isDelayedStartViewModel.getValue()) {
                return true;
            } else if (earliestDate == null) {
                return false;
            } else {
                return startDate == null || startDate.before(earliestDate);
            }
        }

        @Override
        public TimeInterval getRestrictedInterval() {
            return TimeInterval.withStart(periodStartDateViewModel.getValue());
        }
    }

    /**
     * Applies the base not-null check only while delayed start is ticked.
     */
    private class DelayedStartDateMandatoryValidator extends ValueViewModelMandatoryNotNull<Date> {

        public DelayedStartDateMandatoryValidator(ResourceManager resourceManager, String errorMessageKey) {
            super(resourceManager, errorMessageKey);
        }

        @Override
        public boolean isValid(Date value) {
            return !isDelayedStartViewModel.getValue() || super.isValid(value);
        }
    }

    /**
     * In CREATE mode the pathway is not stored yet, so its delivery instructions are mapped from
     * the in-memory model into a DTO; in other modes only the pathway id is passed. Both open the
     * delivery instructions screen with a never-editable parameter naming CREATE_PATHWAY.
     */
    private class ReadDeliveryInstructionsIconButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            NeverEditableNavigationParameter parameter;
            if (mode == DialogMode.CREATE) {
                DeliveryInstructionsDTO deliveryInstructionDto = DeliveryInstructionsDTO.mapDTO(model, model.getDeliveryInstructions(), null, followupType);
                parameter = new NeverEditableDeliveryInstructionsFromConfigurationNavigationParameter(deliveryInstructionDto, NavigationNameValue.CREATE_PATHWAY);
            } else {
                parameter = new NeverEditableNavigationParameter(model.getId(), NavigationNameValue.CREATE_PATHWAY);
            }
            navigationService.navigateTo(NavigationNameValue.EDIT_DELIVERY_INSTRUCTIONS, parameter);
        }
    }

    /**
     * Like IsDelayedStartChangeListener, it unboxes newValue and so expects a non-null Boolean.
     */
    final class TransportGrantedChangeListener implements ValueViewModelChangeListener<Boolean> {

        @Override
        public void valueChanged(Boolean oldValue, Boolean newValue) {
            transportationRightEnabledVisibilityViewModel.setValue(newValue ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
        }
    }

    /**
     * Returns the resource wrapped by the given pathway.
     */
    @Override
    public FhirWrapper getTimestampFhirWrapper(Pathway entity) {
        return entity.getResource();
    }
}
