/*
 * Drives a screen that creates, shows, edits, steps through and selects from a dynamic observation
 * whose fields come from a configurable definition. The base dialog class calls one of the
 * loadDataFor* methods by navigation mode, then modelToViewModel builds one field view model per
 * defined field and configures dates, comment, themes, actions and follow-up tasks.
 * viewModelToModel writes widget values back before saveModel persists either one container or one
 * per citizen in a multi-citizen create. Shared state includes the mode, the searchOnline flag
 * that picks online or offline loading, the formula variable registry that links input fields to
 * calculated fields, and captured media files that must be synchronized on save or removed when
 * changes are left. A letter-selection mode reuses the same field models so the user can tick
 * fields, and returns them as formatted text, optionally with attachments.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.CaseManagementPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.MedicinePageViewModel;
import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.component.observations.DynamicObservationSavedEvent;
import com.privivio.cura.client.component.observations.DynamicObservationSelectedEvent;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields.AddToLetterChangedCallback;
import com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields.AttachmentDynamicObservationFieldViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields.DateDynamicObservationFieldViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields.DoubleDynamicObservationFieldViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields.DynamicObservationFieldViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields.FormulaDynamicObservationFieldViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields.SelectButtonDynamicObservationFieldViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields.SpinnerDynamicObservationFieldViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields.TextDynamicObservationFieldViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.attachment.AttachmentForCommunicationDTO;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.attachment.AttachmentService;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.observation.SelectionListItem;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentation;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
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
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationHelper;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCodingHelper;
import com.privivio.cura.client.core.service.fhir.observation.model.CitizenWithResourceContextDTO;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationContainer;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationFieldDefinition;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationGroupWithFieldsDefinition;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationWithDefinition;
import com.privivio.cura.client.core.service.fhir.observation.model.FollowUpTask;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.client.core.service.fhir.observation.model.StepwiseChainInfo;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ContentTypeToDisplay;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.unsaved.FinalAndPreliminaryModel;
import com.privivio.cura.client.core.util.unsaved.PinnableUnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesAction;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CompoundButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2.DialogMode;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.SingleVersionedDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateNotBeforeStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LinkValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.WebViewWidgetViewModel;
import com.privivio.cura.services.api.configuration.dynamicobservation.model.formula.VariableJson;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraObservationFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.SelectedItemCalculationValue;
import com.privivio.cura.services.api.resources.wrapper.common.SelectionListCalculationValue;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.LockObservationConfiguration;
import com.privivio.cura.services.shared.observation.calculator.CalculationService;

import java.io.File;
import java.io.Serializable;
import java.text.Collator;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

import static com.privivio.cura.client.core.navigation.NavigationNameValue.DYNAMIC_OBSERVATION;
import static com.privivio.cura.client.core.navigation.NavigationNameValue.DYNAMIC_OBSERVATION_DETAILS;
import static com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationFieldDefinition.InputType.Decimal;
import static com.privivio.cura.client.core.usercontext.CuraPermissions.DeleteAttachmentOnObservation;
import static com.privivio.cura.client.core.usercontext.CuraPermissions.DeleteDynamicObservation;
import static com.privivio.cura.client.core.usercontext.CuraPermissions.JournalDeleterRole;
import static com.privivio.cura.client.core.util.viewmodel.DialogViewModel2.DialogMode.CREATE;
import static com.privivio.cura.client.core.util.viewmodel.DialogViewModel2.DialogMode.EDIT;
import static com.privivio.cura.client.core.util.viewmodel.DialogViewModel2.DialogMode.NEVER_EDITABLE;
import static com.privivio.cura.client.core.util.viewmodel.DialogViewModel2.DialogMode.READONLY;
import static com.privivio.cura.client.core.util.viewmodel.DialogViewModel2.DialogMode.SPECIALIZED;

public final class DynamicObservationViewModel extends SingleVersionedDialogViewModel<DynamicObservationContainer> implements PinnableUnsavedChangesModel, FinalAndPreliminaryModel, EmbeddedDynamicObservationModel {

    /**
     * One entry per rendered group of field view models, rebuilt by createDynamicFieldViewModels;
     * in read-only and letter modes it holds only fields that have a value, and groups left empty
     * are dropped.
     */
    private final ObservableArrayList<DynamicObservationFieldGroup> dynamicResultGroups = new ObservableArrayList<>();
    /**
     * Parent enablement for the comment, visible-in-dialog, date pickers, practitioner roles and
     * every dynamic field; setEditable flips it once so all children follow the read-only state
     * together.
     */
    private final VisibilityAndEnablementViewModel disabledWhenReadOnlyViewModel = new VisibilityAndEnablementViewModel();
    private final StringViewModel headerViewModel = new StringViewModel();
    /**
     * Hidden by default; configureMisc shows it only when a read-only stepwise observation has
     * reached maxNumberOfSteps, so another step can't be started.
     */
    private final LabelWidgetViewModel cantCreateStepViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    /**
     * Hidden by default; configureMisc shows it while editing once the count of preliminary steps
     * has reached maxNumberOfPreliminarySteps.
     */
    private final LabelWidgetViewModel cantSaveAsPreliminaryViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final VisibilityAndEnablementViewModel commentVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, disabledWhenReadOnlyViewModel);
    private final TextValueWidgetViewModel commentModel = new TextValueWidgetViewModel(commentVisibilityModel);
    private final VisibilityAndEnablementViewModel visibleInCuraDialogVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, disabledWhenReadOnlyViewModel);
    private final CheckBoxValueWidgetViewModel visibleInCuraDialogModel = new CheckBoxValueWidgetViewModel(visibleInCuraDialogVisibilityModel);
    private final WebViewWidgetViewModel descriptionModel = new WebViewWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final VisibilityAndEnablementViewModel effectiveTimeVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, disabledWhenReadOnlyViewModel);
    private final DatePickerWidgetViewModel effectiveTimeModel = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME, effectiveTimeVisibilityModel);
    private final VisibilityAndEnablementViewModel effectivePeriodStartVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, disabledWhenReadOnlyViewModel);
    private final DatePickerWidgetViewModel effectiveTimeStartModel = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME, effectivePeriodStartVisibilityModel);
    private final VisibilityAndEnablementViewModel effectivePeriodEndVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, disabledWhenReadOnlyViewModel);
    private final DatePickerWidgetViewModel effectiveTimeEndModel = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME, effectivePeriodEndVisibilityModel);
    private final LabelWidgetViewModel observationContextDescription = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    /**
     * Replaced on nothing but setup; setEditable shows it for unfinished observations and hides it
     * otherwise.
     */
    private UnfinishedDocumentationViewModel unfinishedDocumentationModel = UnfinishedDocumentationViewModel
            .createEmpty();

    private final LabelWidgetViewModel conditionReference = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final LabelWidgetViewModel themes = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final LabelWidgetViewModel subThemes = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    /**
     * Opens the sub-theme multi-select dialog; configureThemes makes it visible only in editable
     * modes when the observation has themes.
     */
    private final ButtonViewModel subThemesSelection = new ButtonViewModel(new SubThemeSelectionButtonCallback(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

    private final StringViewModel subHeader = new StringViewModel();
    /**
     * Shown only when the definition carries a non-empty instruction link URL.
     */
    private final VisibilityAndEnablementViewModel instructionsLinkViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final LinkValueWidgetViewModel instructionsLinkUrlViewModel = new LinkValueWidgetViewModel();

    private final VisibilityAndEnablementViewModel subHeaderInfoVisibilityAndEnablementModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel loadHistoryMenuVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel deleteObservationMenuVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel saveActionVisibilityAndEnablementModel;
    private final VisibilityAndEnablementViewModel pinActionVisibilityAndEnablementModel;
    private final VisibilityAndEnablementViewModel correctActionVisibilityAndEnablementModel;
    private final VisibilityAndEnablementViewModel continueDocumentationVisibilityAndEnablementModel;
    private final VisibilityAndEnablementViewModel previousStepVisibilityAndEnablementModel;
    private final VisibilityAndEnablementViewModel nextStepVisibilityAndEnablementModel;
    /**
     * Kept as a field so configureMisc can update the previous step's time on each model change
     * without re-registering validators.
     */
    private final NotBeforeLastStepValidation notBeforeLastStepValidation;
    /**
     * False when the screen shows only the latest step of a chain; it hides the step navigation
     * buttons and changes the title format.
     */
    private boolean isStepWiseEnabled = true;

    /**
     * The four attachment flags are either read from configuration and permissions in
     * initPermissions() or restored from saved view state, and are passed into every attachment
     * field view model.
     */
    private boolean allowAttachments;
    private boolean allowImageAttachments;
    private boolean allowVideoAndSoundAttachments;
    private boolean allowDeleteAttachment;

    private final ButtonViewModel editObservationButtonViewModel = new ButtonViewModel(new EditObservationClick(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final ButtonViewModel showHistoryForDrilldownModel = new ButtonViewModel(new ShowHistoryForDrilldownAction(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final VisibilityAndEnablementViewModel selectVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    /**
     * Mirrors isSelectForLetter and decides whether each field shows its add-to-letter checkbox
     * when created.
     */
    private final BooleanViewModel selectBackground = new BooleanViewModel(false);
    private final ButtonViewModel selectObservationButtonViewModel = new ButtonViewModel(new SelectObservationCallback());
    /**
     * Starts gone; configureComment shows it in letter mode only when the observation has a
     * comment.
     */
    private final CheckBoxValueWidgetViewModel selectCommentCheckBoxValueWidgetViewModel = CheckBoxValueWidgetViewModel.createGone(new AddCommentToLetterChanged(), selectVisibilityAndEnablementViewModel);
    private boolean isSelectForLetter;
    /**
     * Always hidden; returned for the history back and forward controls outside history mode.
     */
    private final VisibilityAndEnablementViewModel historyButtonsHiddenVisibilityViewModel = VisibilityAndEnablementViewModel.createBasedOnBoolean(false);
    /**
     * Chooses the online or offline service call in every load of an observation, previous step
     * and edit preparation.
     */
    private boolean searchOnline;
    /**
     * Both OnHistoryBackPressed values are captured when entering history mode so
     * onHistoryBackPressed can return to the read-only screen with the same settings it came from.
     */
    private boolean searchOnlineOnHistoryBackPressed = false;
    private boolean isStepWiseEnabledOnHistoryBackPressed = true;
    /**
     * Read from feature configuration in initConfigurations and saved in view state; compared
     * against one-based step numbers.
     */
    private int maxNumberOfSteps;
    private int maxNumberOfPreliminarySteps;
    /**
     * Supplies the drill-down selection map used when the selection is built from several
     * observations.
     */
    private GetSelectForLetterSelectionResult getSelectForLetterSelectionResult;
    private AllFieldsSelectedChangedListener allFieldsSelectedChangedListener;
    /**
     * True when this screen was opened for a result, so selection closes with a result instead of
     * publishing a bus event.
     */
    private final BooleanViewModel navigateForResultUsed = new BooleanViewModel(false);
    /**
     * Where to return after finishing; also handed on when opening history from the drill-down.
     */
    private NavigationTarget backNavigationTarget;
    /**
     * Target citizens of a multi-citizen create; when non-empty, saveModel writes one observation
     * per entry.
     */
    private List<CitizenWithResourceContextDTO> citizens = new ArrayList<>();
    private final FollowUpTaskViewModel followUpTaskViewModel;
    private final TextValueWidgetViewModel adjustPractitionerRolesToggleTextViewModel = new TextValueWidgetViewModel();
    private final VisibilityAndEnablementViewModel practitionerRolesVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, disabledWhenReadOnlyViewModel);
    private final EditTextValueWidgetViewModel followupTaskPractitionerRolesViewModel = new EditTextValueWidgetViewModel();

    /**
     * Formats decimal values for letter text with at most two fraction digits, for example 3.14159
     * becomes "3.14" and 2.0 becomes "2".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Media captured in this session, keyed by the attachment field's definition code; it counts
     * as an unsaved change, survives view-state restore, and is synchronized on save or cleaned up
     * on leave.
     */
    private Map<String, MediaFileAwareAttachmentReferenceDTO> capturedAttachments = new HashMap<>();
    /**
     * Maps content types to display entries; when empty, selection returns plain text, otherwise
     * attachments are checked against its keys.
     */
    private Map<String, ContentTypeToDisplay> supportedAttachmentFileTypes;

    /**
     * Receives, after each letter checkbox change, whether every field is ticked, whether none is,
     * and whether the comment is ticked.
     */
    public interface AllFieldsSelectedChangedListener {

        void allFieldsSelectedChanged(boolean allFieldsSelected, boolean noneFieldsSelected, boolean commentFieldIsSelected);
    }

    /**
     * Registry of input fields that formulas depend on, keyed by lowercase definition coding;
     * formula field view models receive this same map.
     */
    private final Map<String, DynamicObservationFieldViewModel> variableViewModels = new HashMap<>();
    /**
     * Calculated fields notified by the formula change listeners whenever one of their variables
     * changes.
     */
    private final List<FormulaDynamicObservationFieldViewModel> formulaViewModels = new ArrayList<>();
    /**
     * Attachment references collected while letter text is built from selected fields;
     * SelectObservationCallback checks and returns them.
     */
    private final List<AttachmentReferenceDTO> attachments = new ArrayList<>();

    private final ResourceManager resourceManager;
    private final TimestampWidgetViewModel createdTimestampViewModel;
    private final TimestampWidgetViewModel updatedTimestampViewModel;
    private final UserContext userContext;
    private final CuraBus curaBus;
    private final DynamicObservationService dynamicObservationService;
    private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;
    private final TimestampService timestampService;
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;
    private final CitizenSwitcherService citizenSwitcherService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final AttachmentService attachmentService;
    private final CalculationService calculationService;
    private final UserAuthorizer userAuthorizer;
    private final DynamicObservationProvider dynamicObservationProvider;
    private final FeatureConfigurationService featureConfigurationService;

    @Inject
    public DynamicObservationViewModel(
            UserAuthorizer userAuthorizer,
            UserContext userContext,
            CuraBus curaBus,
            DynamicObservationService dynamicObservationService,
            OrganizationService organizationService,
            CitizenService citizenService,
            FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
            ResourceManager resourceManager,
            TimestampService timestampService,
            CitizenContext citizenContext,
            NavigationService navigationService,
            CitizenSwitcherService citizenSwitcherService,
            AsyncExecutor asyncExecutor,
            DialogService dialogService,
            AttachmentService attachmentService,
            DynamicObservationProvider dynamicObservationProvider,
            FeatureConfigurationService featureConfigurationService) {
        // The service is handed to the base class, which uses it for versioned loading and saving.
        super(dynamicObservationService);

        this.resourceManager = resourceManager;
        createdTimestampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
        updatedTimestampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
        this.userContext = userContext;
        this.curaBus = curaBus;
        this.dynamicObservationService = dynamicObservationService;
        this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
        this.timestampService = timestampService;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.citizenSwitcherService = citizenSwitcherService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.attachmentService = attachmentService;
        // Taken from the shared singleton rather than injected.
        this.calculationService = CalculationService.getInstance();
        this.userAuthorizer = userAuthorizer;
        this.dynamicObservationProvider = dynamicObservationProvider;
        this.featureConfigurationService = featureConfigurationService;

        saveActionVisibilityAndEnablementModel = new VisibilityAndEnablementViewModel();
        pinActionVisibilityAndEnablementModel = new VisibilityAndEnablementViewModel();
        correctActionVisibilityAndEnablementModel = new VisibilityAndEnablementViewModel();
        continueDocumentationVisibilityAndEnablementModel = new VisibilityAndEnablementViewModel();
        previousStepVisibilityAndEnablementModel = new VisibilityAndEnablementViewModel();
        nextStepVisibilityAndEnablementModel = new VisibilityAndEnablementViewModel();

        // The point-in-time picker must not be earlier than the previous step, not in the future
        // and not empty; the period start has the same last two rules; the period end is tied to
        // the start picker's date so it can't precede it.
        notBeforeLastStepValidation = new NotBeforeLastStepValidation(resourceManager);
        effectiveTimeModel.setViewModelValidators(notBeforeLastStepValidation, new NotFutureValueViewModelDateValidation(resourceManager),
                new ValueViewModelMandatoryNotNull(resourceManager, "dynamic_observation_field_x_must_be_filled"));
        effectiveTimeStartModel.setViewModelValidators(new NotFutureValueViewModelDateValidation(resourceManager),
                new ValueViewModelMandatoryNotNull(resourceManager, "dynamic_observation_field_x_must_be_filled"));
        effectiveTimeEndModel.setViewModelValidators(new EndDateNotBeforeStartDateValidation(resourceManager, effectiveTimeStartModel.getDateViewModel()));
        // The date pickers are validated on every action-button click; configureEffectiveTime
        // clears the validators of whichever picker is unused so a hidden picker does not block
        // saving.
        getActionButtonModel().addModelToAlwaysValidate(effectiveTimeModel);
        getActionButtonModel().addModelToAlwaysValidate(effectiveTimeStartModel);
        getActionButtonModel().addModelToAlwaysValidate(effectiveTimeEndModel);
        getActionButtonModel().addModelsToValidate(commentModel);

        // The follow-up tasks share the read-only enablement parent so they lock together with the
        // other widgets.
        followUpTaskViewModel = new FollowUpTaskViewModel(disabledWhenReadOnlyViewModel, dynamicObservationService, userContext,
                organizationService, citizenService, citizenContext, resourceManager, asyncExecutor, dialogService);
    }

    @Override
    protected DynamicObservationContainer loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException {
        // searchOnline and isStepWiseEnabled must be set before loading, because the id-based load
        // reads searchOnline to pick the online or offline service call.
        DynamicObservationReadOnlyNavigationParameter dynamicObservationReadOnlyNavigationParameter = (DynamicObservationReadOnlyNavigationParameter) parameter;
        searchOnline = dynamicObservationReadOnlyNavigationParameter.isSearchOnline();
        isStepWiseEnabled = dynamicObservationReadOnlyNavigationParameter.isStepWiseEnabled();
        backNavigationTarget = parameter.getNavigateToAfter();
        DynamicObservationContainer state = getStateForShowObservation(dynamicObservationReadOnlyNavigationParameter);
        initConfigurations();
        initContentTypeDisplayNameMap(state);
        initPermissions();
        return state;
    }

    @Override
    protected DynamicObservationContainer loadDataForEdit(EditNavigationParameter parameter) throws ServiceException {
        // Loads with the current searchOnline value, then prepares the container for editing and
        // switches the mode to EDIT before permissions and configuration are read.
        DynamicObservationContainer state = getStateForShowObservation(parameter.getId());
        editObservation(state, ((DynamicObservationEditNavigationParameter) parameter).isContinueDocumentation());
        backNavigationTarget = parameter.getNavigateToAfter();
        initConfigurations();
        initContentTypeDisplayNameMap(state);
        initPermissions();
        return state;
    }

    @Override
    protected DynamicObservationContainer loadDataForSpecialized(NavigationParameter parameter) throws ServiceException {
        DynamicObservationHistoryNavigationParameter historyNavigationParameter = (DynamicObservationHistoryNavigationParameter) parameter;
        // History is always loaded online, while the online and stepwise flags to restore on back
        // press are kept separately.
        searchOnline = true;
        searchOnlineOnHistoryBackPressed = historyNavigationParameter.isSearchOnlineOnBackPressed();
        isStepWiseEnabledOnHistoryBackPressed = historyNavigationParameter.isStepWiseEnabledOnHistoryBackPressed();
        DynamicObservationContainer state = getStateForShowObservation(historyNavigationParameter.getId());
        // The edit flag travels in the history parameter so the return trip can carry it back.
        state.getObservation().setEditEnabled(historyNavigationParameter.isEditEnabled());
        initConfigurations();
        initContentTypeDisplayNameMap(state);
        initPermissions();
        return state;
    }

    @Override
    protected DynamicObservationContainer loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException {
        DynamicObservationCreateNavigationParameter navigationParameter = (DynamicObservationCreateNavigationParameter) parameter;
        citizens = navigationParameter.getCitizens();
        // A new observation is built from the definition named by the profile URL and attached to
        // the given resource context.
        DynamicObservationDefinition definition = dynamicObservationProvider.readProfileByName(navigationParameter.getObservationDefinitionProfileUrl());
        DynamicObservationContainer newFromDefinition = createNewObservationFromDefinition(definition, navigationParameter.getContext());

        backNavigationTarget = parameter.getNavigateToAfter();
        newFromDefinition.setUserRolesEnabled(dynamicObservationService.isFollowUpUserRolesEnabled());
        initConfigurations();
        initContentTypeDisplayNameMap(newFromDefinition);
        initPermissions();
        newFromDefinition.setSubHeader(navigationParameter.getSubHeaderInfo());
        return newFromDefinition;
    }

    private void initConfigurations() throws ServiceException {
        // Both limits are read once per load and later restored from view state rather than
        // re-read.
        maxNumberOfSteps = featureConfigurationService.getFeatureConfiguration().getGeneralObservationsConfiguration().getMaxNumberOfSteps();
        maxNumberOfPreliminarySteps = featureConfigurationService.getFeatureConfiguration().getGeneralObservationsConfiguration().getMaxNumberOfPreliminarySteps();
    }

    /**
     * Attachment deletion is allowed with either the journal deleter role or the specific
     * delete-attachment permission; image attachments are allowed whenever an image configuration
     * exists.
     */
    public void initPermissions() throws ServiceException {
        allowAttachments = userContext.getFeatureConfiguration().getAttachmentsInObservationsConfiguration().isEnabled();
        allowImageAttachments = attachmentService.getImageAttachmentConfiguration() != null;
        allowVideoAndSoundAttachments = userContext.getFeatureConfiguration().getAttachmentsInObservationsConfiguration().isVideoAndAudioEnabled();
        allowDeleteAttachment = userAuthorizer.hasPermission(JournalDeleterRole) || userAuthorizer.hasPermission(DeleteAttachmentOnObservation);
    }

    /**
     * Used when restoring view state so no service calls are needed.
     */
    public void initPermissions(boolean allowAttachments, boolean allowImageAttachments, boolean allowVideoAndSoundAttachments, boolean allowDeleteAttachment) {
        this.allowAttachments = allowAttachments;
        this.allowImageAttachments = allowImageAttachments;
        this.allowVideoAndSoundAttachments = allowVideoAndSoundAttachments;
        this.allowDeleteAttachment = allowDeleteAttachment;
    }

    /**
     * True only in create mode with target citizens; other modes always save the single shown
     * container.
     */
    private boolean createMultipleObservations() {
        return getMode() == DialogMode.CREATE && !citizens.isEmpty();
    }

    @Override
    public DynamicObservationContainer getDynamicObservationModel() {
        return viewModelToModel(getContainer());
    }

    public EditTextValueWidgetViewModel getFollowupTaskPractitionerRolesEditTextViewModel() {
        return followupTaskPractitionerRolesViewModel;
    }

    public CitizenContext getCitizenContext() {
        return citizenContext;
    }

    /**
     * Attachment fields read this map from the container to show file type names.
     */
    public void initContentTypeDisplayNameMap(DynamicObservationContainer viewModel) throws ServiceException {
        Map<String, String> contentTypeDisplayNameMap = attachmentService.getFileContentTypeDisplayNameMap();
        viewModel.setContentTypeDisplayNameMap(contentTypeDisplayNameMap);
    }

    @Override
    public VisibilityAndEnablementViewModel getBackHistoryVisibility() {
        // The base class history controls are used only in history mode; every other mode gets the
        // always-hidden model.
        if (isHistoryMode()) {
            return super.getBackHistoryVisibility();
        } else {
            return historyButtonsHiddenVisibilityViewModel;
        }
    }

    @Override
    public VisibilityAndEnablementViewModel getForwardHistoryVisibility() {
        if (isHistoryMode()) {
            return super.getForwardHistoryVisibility();
        } else {
            return historyButtonsHiddenVisibilityViewModel;
        }
    }

    public boolean isHistoryMode() {
        return getMode() == SPECIALIZED;
    }

    /**
     * Returns to the read-only screen of the observation shown in history, restoring the online
     * and stepwise flags stored on entry, plus sub header and info target; outside citizen context
     * the details screen is used.
     */
    public void onHistoryBackPressed() {
        NavigationNameValue navigationNameValue = getCitizenContext().isInCitizenContext()
                ? DYNAMIC_OBSERVATION
                : DYNAMIC_OBSERVATION_DETAILS;
        DynamicObservationReadOnlyNavigationParameter backParameter = DynamicObservationReadOnlyNavigationParameter.newBuilder(getModel().getObservation().getId())
                .setSearchOnline(searchOnlineOnHistoryBackPressed)
                .setEditEnabled(getModel().getObservation().isEditEnabled())
                .setStepWiseEnabled(isStepWiseEnabledOnHistoryBackPressed).build();
        backParameter.setSubHeaderInfo(subHeader.getValue());
        backParameter.setNavigateForIcon(getNavigateToInfoTarget());
        navigationService.navigate(new NavigationTarget(navigationNameValue), backParameter);
    }

    /**
     * Runs InitializeModelTask, which fetches client timestamps in the background and then shows
     * the observation read-only and restores any letter selection.
     */
    public void initializeWithResult(DynamicObservationWithDefinition dynamicObservation, List<DynamicObservationFieldDefinition> selectedFields, boolean allFieldsSelected,
                                     boolean commentSelected, Map<String, String> contentTypeDisplayNames) {
        asyncExecutor.executeAsyncTask(new InitializeModelTask(dynamicObservation, selectedFields, allFieldsSelected, commentSelected, contentTypeDisplayNames));
    }

    private void configureForOnlyReadOnly(DynamicObservationWithDefinition dynamicObservation, ClientTimestampsDTO clientTimestampsDTO, Map<String, String> contentTypeDisplayNames) {
        // A never-editable container without its second argument is built, assigned directly as
        // the model and then rendered through the read-only initializer.
        DynamicObservationContainer viewModel = DynamicObservationContainer.createForNeverEditable(dynamicObservation, null, clientTimestampsDTO);
        viewModel.setContentTypeDisplayNameMap(contentTypeDisplayNames);
        model = viewModel;
        initializeDynamicObservationForView(viewModel);
    }

    @Override
    public void initializeDynamicObservationForCreate(DynamicObservationContainer dynamicObservation) {
        setMode(DialogMode.CREATE);
        clearDynamicFields();
        setModel(dynamicObservation);
        initializeForCreate(dynamicObservation);
    }

    @Override
    public void initializeDynamicObservationForEdit(DynamicObservationContainer dynamicObservation) {
        setMode(DialogMode.EDIT);
        // Enablement is applied from the new mode before the fields are rebuilt.
        setEnablementFromMode();
        clearDynamicFields();
        setModel(dynamicObservation);
        initializeForEdit(dynamicObservation);
    }

    @Override
    public void initializeDynamicObservationForView(DynamicObservationContainer dynamicObservation) {
        setMode(DialogMode.READONLY);
        clearDynamicFields();
        // Carries the current sub header into the container so rendering keeps it.
        dynamicObservation.setSubHeader(subHeader.getValue());
        setModel(dynamicObservation);
        initializeForReadOnly(dynamicObservation);
    }

    @Override
    protected void initializeForCreate(DynamicObservationContainer viewModel) {
        super.initializeForCreate(viewModel);
    }

    @Override
    protected void initializeForReadOnly(DynamicObservationContainer viewModel) {
        super.initializeForReadOnly(viewModel);
    }

    @Override
    protected void initializeForEdit(DynamicObservationContainer viewModel) {
        super.initializeForEdit(viewModel);
    }

    @Override
    protected void initializeForSpecialized(DynamicObservationContainer viewModel) {
        super.initializeForSpecialized(viewModel);
    }

    /**
     * Ticks or unticks every field and the comment checkbox (only if enabled), then returns the
     * definitions now ticked.
     */
    public List<DynamicObservationFieldDefinition> setAllLetterFieldsSelection(boolean checked) {
        for (DynamicObservationFieldGroup group : getDynamicResultGroups()) {
            for (DynamicObservationFieldViewModel<?> fieldViewModel : group.getFields()) {
                fieldViewModel.getAddToLetterViewModel().setValue(checked);
            }
        }
        if (selectCommentCheckBoxValueWidgetViewModel.getVisibilityAndEnablementViewModel().isEnabled()) {
            selectCommentCheckBoxValueWidgetViewModel.setValue(checked);
        }
        // With no fields and no comment checkbox no change callback fires, so the listener is told
        // directly that nothing is selected.
        if (selectCommentCheckBoxValueWidgetViewModel.getVisibilityAndEnablementViewModel().isGone() && getDynamicResultGroups().size() == 0 && !checked) {
            allFieldsSelectedChangedListener.allFieldsSelectedChanged(false, true, false);
        }
        return getLetterSelectedFields();
    }

    /**
     * Returns true when every field is ticked and the comment checkbox is either gone or ticked;
     * with no fields and no comment it is also true.
     */
    private boolean isAllFieldsSelected() {
        for (DynamicObservationFieldGroup group : getDynamicResultGroups()) {
            for (DynamicObservationFieldViewModel<?> fieldViewModel : group.getFields()) {
                if (!fieldViewModel.getAddToLetterViewModel().isSelected()) {
                    return false;
                }
            }
        }
        if (selectCommentCheckBoxValueWidgetViewModel.getVisibilityAndEnablementViewModel().isGone()) {
            return true;
        }
        return selectCommentCheckBoxValueWidgetViewModel.isSelected();
    }

    /**
     * Mirrors isAllFieldsSelected: true when no field is ticked and the comment checkbox is gone
     * or unticked.
     */
    private boolean isNoFieldsSelected() {
        for (DynamicObservationFieldGroup group : getDynamicResultGroups()) {
            for (DynamicObservationFieldViewModel<?> fieldViewModel : group.getFields()) {
                if (fieldViewModel.getAddToLetterViewModel().isSelected()) {
                    return false;
                }
            }
        }
        if (selectCommentCheckBoxValueWidgetViewModel.getVisibilityAndEnablementViewModel().isGone()) {
            return true;
        }
        return !selectCommentCheckBoxValueWidgetViewModel.isSelected();
    }

    /**
     * Never-editable observations are rejected; otherwise editing is prepared asynchronously by
     * EditShownObservationTask, with continueDocumentation deciding whether a new step is started.
     */
    private void changeToEditable(boolean continueDocumentation) {
        if (getMode() == NEVER_EDITABLE) {
            throw new IllegalStateException("Cannot edit never editable");
        }
        asyncExecutor.executeAsyncTask(new EditShownObservationTask(continueDocumentation));
    }

    /**
     * The service builds the container for the current citizen, practitioner and login
     * organization; the context is set afterwards on the observation.
     */
    private DynamicObservationContainer createNewObservationFromDefinition(DynamicObservationDefinition definition, ResourceContext context) throws ServiceException {
        DynamicObservationContainer viewModel = dynamicObservationService.createNewFromDefinition(
                definition,
                citizenContext.getCurrentCitizenReference(),
                userContext.getPractitionerReference(),
                userContext.getLoginOrganization());
        viewModel.getObservation().setContext(context);
        return viewModel;
    }

    private void configureActionVisibilityAndEnablement(DynamicObservationWithDefinition observation) {
        // Without edit rights, or for non-mass observations outside citizen context, correct, save
        // and pin are all hidden; mass observations can still be acted on outside citizen context.
        if (!observation.isEditEnabled() || (observation.getInformationType() != InformationTypeValueSet.MASS && !citizenContext.isInCitizenContext())) {
            correctActionVisibilityAndEnablementModel.setGone();
            saveActionVisibilityAndEnablementModel.setGone();
            pinActionVisibilityAndEnablementModel.setGone();
        } else if (isReadOnly()) {
            // In read-only mode only the correct action can appear, and only when canEdit allows
            // it.
            correctActionVisibilityAndEnablementModel.setGone(!canEdit(observation));
            saveActionVisibilityAndEnablementModel.setGone();
            pinActionVisibilityAndEnablementModel.setGone();
        } else if (isHistoryMode()) {
            correctActionVisibilityAndEnablementModel.setGone();
            saveActionVisibilityAndEnablementModel.setGone();
            pinActionVisibilityAndEnablementModel.setGone();
        } else {
            // Remaining editing modes show save; pinning is hidden for mass observations, matching
            // isPinUsavedChangesEnabled.
            correctActionVisibilityAndEnablementModel.setGone();
            saveActionVisibilityAndEnablementModel.setVisibleAndEnabled();
            if (observation.getInformationType() == InformationTypeValueSet.MASS) {
                pinActionVisibilityAndEnablementModel.setGone();
            } else {
                pinActionVisibilityAndEnablementModel.setVisibleAndEnabled();
            }
        }
        // Continuing a stepwise chain needs read-only mode, citizen context and edit rights, and
        // either a case-work type or room for another step: with maxNumberOfSteps 5, index 3 (step
        // 4) passes since 4 < 5, but index 4 does not.
        if (observation.isStepwiseDocumented() && isReadOnly()
                && citizenContext.isInCitizenContext()
                && observation.isEditEnabled()
                && (observation.getInformationType().isCaseWorkType() || (getModel().getStepwiseChainInfo() != null && getModel().getStepwiseChainInfo().getIndexOfThisObservation() + 1 < maxNumberOfSteps))) {
            continueDocumentationVisibilityAndEnablementModel.setGone(!canEdit(observation));
        } else {
            continueDocumentationVisibilityAndEnablementModel.setGone();
        }
        // Step navigation appears only for stepwise observations in read-only mode when stepwise
        // viewing is on; each button hides when there is no step in its direction.
        if (observation.isStepwiseDocumented() && isReadOnly() && isStepWiseEnabled) {
            nextStepVisibilityAndEnablementModel.setGone(observation.getNextStep() == null);
            previousStepVisibilityAndEnablementModel.setGone(!observation.hasPreviousStep());
        } else {
            nextStepVisibilityAndEnablementModel.setGone();
            previousStepVisibilityAndEnablementModel.setGone();
        }

        // The sub header info is only switched on here, when there is an info target outside
        // history mode in citizen context.
        if (getNavigateToInfoTarget() != null && !isHistoryMode() && this.citizenContext.isInCitizenContext()) {
            subHeaderInfoVisibilityAndEnablementModel.setVisibleAndEnabled();
        }
    }

    /**
     * A stepwise observation can be edited only at its latest step; case-work types whose context
     * is a case or request need the matching write permission, sub goals need the sub-goal write
     * permission, and every other case is allowed.
     */
    private boolean canEdit(DynamicObservationWithDefinition observation) {
        if (observation.isStepwiseDocumented() && !isLatestStepInDocumentation()) {
            return false;
        }
        InformationTypeValueSet informationType = observation.getInformationType();
        if (informationType == InformationTypeValueSet.CASE_WORK || informationType == InformationTypeValueSet.CASE_WORK_FOLLOW_UP) {
            if (observation.getContext() != null) {
                FhirWrapper contextResource = observation.getContext().getReference().getResource();
                if (contextResource instanceof CuraCase) {
                    return userAuthorizer.hasPermission(CuraPermissions.WriteCase);
                }
                if (contextResource instanceof CuraRequest) {
                    return userAuthorizer.hasPermission(CuraPermissions.WriteRequest);
                }
            }
        } else if (informationType == InformationTypeValueSet.SUB_GOAL) {
            return userAuthorizer.hasPermission(CuraPermissions.WriteSubGoal);
        }
        return true;
    }

    /**
     * With no chain info this returns false; index 2 of a 3-step chain gives 2 + 1 == 3, so it is
     * the latest.
     */
    private boolean isLatestStepInDocumentation() {
        StepwiseChainInfo chainInfo = getContainer().getStepwiseChainInfo();
        if (chainInfo == null) {
            return false;
        }
        return chainInfo.getNumberOfStepsInChain() == chainInfo.getIndexOfThisObservation() + 1;
    }

    private DynamicObservationContainer getContainer() {
        return getModel();
    }

    /**
     * Picks the page to return to after finishing, by information type; pathway observations go to
     * the pathway details of their context resource, and an unlisted type throws.
     */
    private NavigationTarget getNavigationTarget(DynamicObservationWithDefinition observation) {
        switch (observation.getInformationType()) {
            case IMPORTANT:
            case IMPORTANT_ON_CITIZEN:
                return new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CitizenOverviewPageViewModel.class);
            case CASE_WORK:
            case CASE_WORK_FOLLOW_UP:
                return new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CaseManagementPageViewModel.class);
            case BASIC_CITIZEN_INFO:
                return new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, BasicInfoPageViewModel.class);
            case FOLLOW_UP:
            case SUB_GOAL:
            case NORMAL:
            case CITIZEN_REPORTED:
            case MASS:
                return new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MyLifePageViewModel.class);
            case PATHWAY:
                NavigationTarget pathwayTarget = new NavigationTarget(NavigationNameValue.PATHWAY_DETAILS);
                pathwayTarget.setNavigateBackParameter(new ReadOnlyNavigationParameter(observation.getContext().getReference().getId(), NavigationNameValue.PATHWAY_DETAILS));
                return pathwayTarget;
            case ADMINISTRATION_NOTE:
            case ADMINISTRATION_NOTE_FOLLOW_UP:
                return new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MedicinePageViewModel.class);
            default:
                throw new IllegalStateException("Unhandled enum: " + observation.getInformationType());
        }
    }

    public LabelWidgetViewModel getCantCreateStepViewModel() {
        return cantCreateStepViewModel;
    }

    public LabelWidgetViewModel getCantSaveAsPreliminaryViewModel() {
        return cantSaveAsPreliminaryViewModel;
    }

    public VisibilityAndEnablementViewModel getLoadHistoryMenuVisibilityViewModel() {
        return loadHistoryMenuVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getDeleteObservationMenuVisibilityViewModel() {
        return deleteObservationMenuVisibilityViewModel;
    }

    public TextValueWidgetViewModel getCommentModel() {
        return commentModel;
    }

    public CheckBoxValueWidgetViewModel getVisibleInCuraDialogModel() {
        return visibleInCuraDialogModel;
    }

    public LabelWidgetViewModel getConditionReference() {
        return conditionReference;
    }

    public LabelWidgetViewModel getThemes() {
        return themes;
    }

    public LabelWidgetViewModel getSubThemes() {
        return subThemes;
    }

    public ButtonViewModel getSubThemesSelection() {
        return subThemesSelection;
    }

    public StringViewModel getSubHeader() {
        return subHeader;
    }

    public WebViewWidgetViewModel getDescriptionModel() {
        return descriptionModel;
    }

    public StringViewModel getHeaderViewModel() {
        return headerViewModel;
    }

    public DatePickerWidgetViewModel getEffectiveTimeModel() {
        return effectiveTimeModel;
    }

    public DatePickerWidgetViewModel getEffectiveTimeStartModel() {
        return effectiveTimeStartModel;
    }

    public DatePickerWidgetViewModel getEffectiveTimeEndModel() {
        return effectiveTimeEndModel;
    }

    public LabelWidgetViewModel getObservationContextDescription() {
        return observationContextDescription;
    }

    public UnfinishedDocumentationViewModel getUnfinishedDocumentationModel() {
        return unfinishedDocumentationModel;
    }

    public ButtonViewModel getEditObservationButtonViewModel() {
        return editObservationButtonViewModel;
    }

    /**
     * Shows the edit button when enabled, otherwise removes it.
     */
    public void setEditEnabled(boolean enabled) {
        editObservationButtonViewModel.getVisibilityAndEnablementViewModel().setValue(enabled ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
    }

    /**
     * Assigns the model without rebuilding any widgets.
     */
    public void setModel(DynamicObservationContainer model) {
        this.model = model;
    }

    @Override
    public void setOriginalModel(DynamicObservationContainer model) {
        this.originalModel = model;
    }

    /**
     * The drill-down history button stays hidden in letter mode regardless of the enabled flag.
     */
    public void setShowHistoryForDrillDownEnabled(boolean enabled) {
        showHistoryForDrilldownModel.getVisibilityAndEnablementViewModel().setGone(!enabled || isSelectForLetter);
    }

    public ButtonViewModel getSelectObservationButtonViewModel() {
        return selectObservationButtonViewModel;
    }

    public CheckBoxValueWidgetViewModel getSelectCommentCheckBoxValueWidgetViewModel() {
        return selectCommentCheckBoxValueWidgetViewModel;
    }

    /**
     * Letter mode shows the select widgets and disables the drill-down history button; the
     * background flag also decides add-to-letter visibility for fields created later.
     */
    public void setSelectForLetter(boolean isSelectForLetter) {
        selectBackground.setValue(isSelectForLetter);
        this.isSelectForLetter = isSelectForLetter;
        if (isSelectForLetter) {
            showHistoryForDrilldownModel.setVisibleAndDisabled();
        }
        selectVisibilityAndEnablementViewModel.setValue(isSelectForLetter ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
    }

    public void setSupportedAttachmentFileTypes(Map<String, ContentTypeToDisplay> supportedAttachmentFileTypes) {
        this.supportedAttachmentFileTypes = supportedAttachmentFileTypes;
    }

    public VisibilityAndEnablementViewModel getSelectVisibilityAndEnablementViewModel() {
        return selectVisibilityAndEnablementViewModel;
    }

    public BooleanViewModel getSelectBackground() {
        return selectBackground;
    }

    public VisibilityAndEnablementViewModel getPractitionerRolesVisibilityAndEnablementViewModel() {
        return practitionerRolesVisibility;
    }

    public TextValueWidgetViewModel getAdjustPractitionerRolesToggleTextViewModel() {
        return adjustPractitionerRolesToggleTextViewModel;
    }

    @Override
    protected boolean hasUnsavedChanges(DynamicObservationContainer originalValue) {
        if (getMode() == NEVER_EDITABLE || getMode() == READONLY || getMode() == SPECIALIZED) {
            return false;
        }

        boolean changedDynamicFields = false;
        for (DynamicObservationFieldGroup group : dynamicResultGroups) {
            for (DynamicObservationFieldViewModel fieldViewModel : group.fields) {
                // The non-short-circuit | makes hasModelChange run for every field even after one
                // has reported a change.
                changedDynamicFields = changedDynamicFields | fieldViewModel.hasModelChange();
            }
        }
        DynamicObservationWithDefinition dynamicObservationWithDefinition = originalValue.getObservation();
        // Any changed field, follow-up task, date, comment, visible-in-dialog flag or sub-theme
        // list, or any captured media, counts as unsaved.
        return changedDynamicFields
                || followUpTaskViewModel.hasUnsavedChanges(originalValue)
                || hasUnsavedTimeChanges(dynamicObservationWithDefinition)
                || UnsavedChangesFinder.hasModelChanged(dynamicObservationWithDefinition.getComment(), commentModel)
                || UnsavedChangesFinder.hasModelChanged(dynamicObservationWithDefinition.isVisibleInCuraDialog(), visibleInCuraDialogModel)
                || UnsavedChangesFinder.hasModelChanged(getCodingString(dynamicObservationWithDefinition.getSubThemes()), subThemes)
                || !capturedAttachments.isEmpty();
    }

    private boolean hasUnsavedTimeChanges(DynamicObservationWithDefinition dynamicObservationWithDefinition) {
        // A gone period start means the observation uses a single time, so only that picker is
        // compared.
        if (effectivePeriodStartVisibilityModel.isGone()) {
            return UnsavedChangesFinder.hasModelChanged(dynamicObservationWithDefinition.getEffectiveTime(), effectiveTimeModel);
        } else {
            return UnsavedChangesFinder.hasModelChanged(dynamicObservationWithDefinition.getEffectivePeriodStart(), effectiveTimeStartModel) ||
                    UnsavedChangesFinder.hasModelChanged(dynamicObservationWithDefinition.getEffectivePeriodEnd(), effectiveTimeEndModel);
        }
    }

    @Override
    public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback callback) {
        dialogService.showUnsavedChangesDialog(resourceManager, this, callback);
    }

    @Override
    public void pinChanges() {
        // Marks the observation unfinished for the current practitioner and saves without
        // validation, so incomplete input can still be stored.
        DynamicObservationWithDefinition observation = getObservation();
        UnfinishedDocumentation.markAsUnfinished(userContext.getPractitioner(), observation);
        getActionButtonModel().setDoValidation(false);
        getActionButtonModel().click();
    }

    @Override
    public boolean isPinUsavedChangesEnabled() {
        // Mass observations can't be pinned.
        return getObservation().getInformationType() != InformationTypeValueSet.MASS;
    }

    @Override
    public boolean isFinalPreliminaryEnabled() {
        // Without a preliminary-step count any stepwise observation may choose final or
        // preliminary; with a count, it must be below the limit, for example 2 < 3 allows it and 3
        // < 3 does not.
        if (getModel().getNumberOfPreliminarySteps() == null) {
            return getObservation().isStepwiseDocumented();
        }
        return getObservation().isStepwiseDocumented() && getModel().getNumberOfPreliminarySteps() < maxNumberOfPreliminarySteps;
    }

    @Override
    public void saveAsFinalVersion() {
        // The final flag must be set before the click, since the click saves the model with it;
        // the saved event is published right after the click.
        getObservation().setFinal(true);
        getActionButtonModel().setDoValidation(true);
        getActionButtonModel().click();
        curaBus.notifyChanged(new DynamicObservationSavedEvent());
    }

    @Override
    public void saveAsPreliminaryVersion() {
        getObservation().setFinal(false);
        getActionButtonModel().setDoValidation(true);
        getActionButtonModel().click();
        curaBus.notifyChanged(new DynamicObservationSavedEvent());
    }

    @Override
    public void saveChanges() {
        saveAsFinalVersion();
    }

    public void saveAction() {
        // Only create and edit can save; duplicate follow-up tasks first ask for confirmation,
        // with the message chosen by whether user roles are enabled.
        if (getMode() == EDIT || getMode() == CREATE) {
            if (followUpTaskViewModel.hasDuplicateFollowUpTaskItemViewModels()) {
                dialogService.showConfirmation(resourceManager.getResource(getContainer().isUserRolesEnabled() ? "dynamic_observation_confirm_save_message" : "dynamic_observation_confirm_save_message_no_roles"),
                        resourceManager.getResource("dynamic_observation_confirm_save_title"),
                        resourceManager.getResource("yes"),
                        resourceManager.getResource("no"),
                        this::handleConfirmOption);
            } else {
                doSaveAction();
            }
        }
    }

    private void doSaveAction() {
        // When the final/preliminary choice applies the save dialog lets the user pick, otherwise
        // a final version is saved directly.
        if (isFinalPreliminaryEnabled()) {
            dialogService.showSaveDialog(resourceManager, this, new SaveChangesCallback());
        } else {
            saveChanges();
        }
    }

    public void editAction() {
        DynamicObservationWithDefinition observation = getObservation();
        // Never-editable observations can't be edited; for stepwise ones the user is told only the
        // latest step can be.
        if (getMode() == NEVER_EDITABLE) {
            if (observation.isStepwiseDocumented()) {
                dialogService.showInformation(
                        resourceManager.getResource("dynamic_observation_stepwise_only_edit_latest_message"),
                        resourceManager.getResource("dynamic_observation_stepwise_only_edit_latest_title"),
                        resourceManager.getResource("close_imperative"));
            }
        } else if (getMode() == READONLY) {
            LockObservationConfiguration lockObservationConfiguration = userContext.getFeatureConfiguration().getLockObservationConfiguration();
            InformationTypeValueSet informationType = getObservation().getInformationType();
            ObservationCategory observationCategory = ObservationCategory.getObservationCategory(informationType);
            boolean stepwiseDocumented = getObservation().isStepwiseDocumented();
            // Basic citizen info and important observations switch to editing without
            // confirmation.
            if (informationType == InformationTypeValueSet.BASIC_CITIZEN_INFO ||
                    informationType == InformationTypeValueSet.IMPORTANT ||
                    informationType == InformationTypeValueSet.IMPORTANT_ON_CITIZEN) {
                changeToEditable(false);
            } else {
                // Other types are refused when locked by the lock configuration, and otherwise
                // need the user to confirm a correction.
                if (observation.isLockedForEditing(lockObservationConfiguration)) {
                    dialogService.showInformation(
                            resourceManager.getResource("dynamic_observation_confirm_edit_message_locked"),
                            resourceManager.getResource("dynamic_observation_confirm_edit_observation_title"),
                            resourceManager.getResource("close_imperative"));
                } else {
                    dialogService.showConfirmationWithResolvedMessage(
                            DynamicObservationResource.getConfirmEditObservationResolvedMessage(observationCategory, stepwiseDocumented, resourceManager),
                            DynamicObservationResource.getConfirmEditObservationTitleKey(observationCategory),
                            "correct_imperative",
                            "cancel_meaning_do_nothing",
                            () -> changeToEditable(false));
                }
            }
        }
    }

    public void continueDocumentationAction() {
        if (!getObservation().isStepwiseDocumented()) {
            throw new IllegalStateException("Can only continue documenting stepwise documented observation");
        }
        // Tasks that would be overwritten by a new step are fetched in the background before
        // asking the user.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<CuraSimpleTask>>(dialogService.busyLockFinishActivityOnError()) {
            @Override
            public List<CuraSimpleTask> runBackground() throws ServiceException {
                return DynamicObservationHelper.getTasksToOverwriteForObservation(getObservation(), dynamicObservationService);
            }

            @Override
            public void onSuccess(List<CuraSimpleTask> tasks) {
                // The mode is checked again here because it is read after the background work
                // finishes.
                if (getMode() == NEVER_EDITABLE) {
                    dialogService.showInformation(
                            resourceManager.getResource("dynamic_observation_stepwise_only_edit_latest_message"),
                            resourceManager.getResource("dynamic_observation_stepwise_only_edit_latest_title"),
                            resourceManager.getResource("close_imperative"));
                } else if (!tasks.isEmpty()) {
                    dialogService.showConfirmationWithResolvedMessage(
                            DynamicObservationResource.getConfirmNewStepMessage(tasks, resourceManager),
                            "confirm_new_step_title",
                            "correct_imperative",
                            "cancel_meaning_do_nothing",
                            () -> changeToEditable(true));
                } else {
                    changeToEditable(true);
                }
            }
        });
    }

    public void goToInfoAction() {
        // Opens the info page for the observation's context resource as never editable; nothing
        // happens without a target.
        if (getNavigateToInfoTarget() != null) {
            navigationService.navigateTo(getNavigateToInfoTarget().getPage(), new NeverEditableNavigationParameter(getObservation().getContext().getReference().getId()));
        }
    }

    public NavigationTarget getNavigateToInfoTarget() {
        // Only the four dynamic-observation parameter types carry an info target; any other
        // parameter yields null.
        if (navigationParameter instanceof DynamicObservationCreateNavigationParameter) {
            return ((DynamicObservationCreateNavigationParameter) navigationParameter).getNavigateForIcon();
        } else if (navigationParameter instanceof DynamicObservationReadOnlyNavigationParameter) {
            return ((DynamicObservationReadOnlyNavigationParameter) navigationParameter).getNavigateForIcon();
        } else if (navigationParameter instanceof DynamicObservationEditNavigationParameter) {
            return ((DynamicObservationEditNavigationParameter) navigationParameter).getNavigateForIcon();
        } else if (navigationParameter instanceof DynamicObservationHistoryNavigationParameter) {
            return ((DynamicObservationHistoryNavigationParameter) navigationParameter).getNavigateForIcon();
        }
        return null;
    }

    private DynamicObservationWithDefinition getObservation() {
        return getContainer().getObservation();
    }

    @Override
    public void leaveChanges() {
        // Media files captured but never saved are deleted before going back.
        if (!capturedAttachments.isEmpty()) {
            List<String> mediaPaths = capturedAttachments.values().stream()
                    .map(mediaFileAwareAttachmentReferenceDTO -> mediaFileAwareAttachmentReferenceDTO.mediaPath)
                    .collect(Collectors.toList());
            attachmentService.cleanupCapturedAttachments(mediaPaths);
        }
        navigationService.goBack();
    }

    public FollowUpTaskViewModel getFollowUpTaskViewModel() {
        return followUpTaskViewModel;
    }

    public TimestampWidgetViewModel getCreatedTimestampViewModel() {
        return createdTimestampViewModel;
    }

    public TimestampWidgetViewModel getUpdatedTimestampViewModel() {
        return updatedTimestampViewModel;
    }

    public LinkValueWidgetViewModel getInstructionsLinkUrlViewModel() {
        return instructionsLinkUrlViewModel;
    }

    public VisibilityAndEnablementViewModel getInstructionsLinkViewModel() {
        return instructionsLinkViewModel;
    }

    public VisibilityAndEnablementViewModel getPreviousStepVisibilityAndEnablementModel() {
        return previousStepVisibilityAndEnablementModel;
    }

    public VisibilityAndEnablementViewModel getNextStepVisibilityAndEnablementModel() {
        return nextStepVisibilityAndEnablementModel;
    }

    public void showPreviousStep() {
        asyncExecutor.executeAsyncTask(new ShowPreviousStepTask(getObservation()));
    }

    public void showNextStep() {
        // The next-step button is only visible when a next step exists, so the id is read without
        // a null check.
        asyncExecutor.executeAsyncTask(new ShowObservationReadOnlyTask(getObservation().getNextStep().getId()));
    }

    public VisibilityAndEnablementViewModel getContinueDocumentationVisibilityAndEnablementModel() {
        return continueDocumentationVisibilityAndEnablementModel;
    }

    public VisibilityAndEnablementViewModel getSaveActionVisibilityAndEnablementModel() {
        return saveActionVisibilityAndEnablementModel;
    }

    public VisibilityAndEnablementViewModel getSubHeaderInfoVisibilityAndEnablementModel() {
        return subHeaderInfoVisibilityAndEnablementModel;
    }

    public VisibilityAndEnablementViewModel getPinActionVisibilityAndEnablementModel() {
        return pinActionVisibilityAndEnablementModel;
    }

    public VisibilityAndEnablementViewModel getCorrectActionVisibilityAndEnablementModel() {
        return correctActionVisibilityAndEnablementModel;
    }

    public ButtonViewModel getShowHistoryForDrilldownModel() {
        return showHistoryForDrilldownModel;
    }

    public boolean isAllowAttachments() {
        return allowAttachments;
    }

    public boolean isAllowImageAttachments() {
        return allowImageAttachments;
    }

    public boolean isAllowVideoAndSoundAttachments() {
        return allowVideoAndSoundAttachments;
    }

    public boolean isAllowDeleteAttachment() {
        return allowDeleteAttachment;
    }

    public void loadHistoryMenuAction() {
        // Opens history for the shown observation, passing the current online flag and edit flag;
        // isStepWiseEnabled is stored as the back-press value that loadDataForSpecialized reads
        // into isStepWiseEnabledOnHistoryBackPressed.
        NavigationNameValue navigationNameValue = getCitizenContext().isInCitizenContext()
                ? DYNAMIC_OBSERVATION
                : DYNAMIC_OBSERVATION_DETAILS;
        DynamicObservationHistoryNavigationParameter navigationParameter = new DynamicObservationHistoryNavigationParameter(
                getModel().getObservation().getId(),
                searchOnline,
                getModel().getObservation().isEditEnabled()
        );
        navigationParameter.setNavigateForIcon(getNavigateToInfoTarget());
        navigationParameter.setSubHeaderInfo(subHeader.getValue());
        navigationParameter.setIsStepWiseEnabledOnHistoryBackPressed(isStepWiseEnabled);
        navigationService.navigate(new NavigationTarget(navigationNameValue), navigationParameter);
    }

    public void deleteObservation() {
        // The resource keys are passed to the dialog as is; confirming deletes through
        // DeleteObservationConfirmAction.
        dialogService.showConfirmation(
                "dynamic_observation_confirm_delete_message",
                "dynamic_observation_confirm_delete_title",
                "dynamic_observation_confirm_delete_yes",
                "dynamic_observation_confirm_delete_no",
                new DeleteObservationConfirmAction());
    }

    /**
     * Sub goals get the sub-goal dialog as info target; every other type gets none.
     */
    private NavigationTarget getInfoIconNavigationTarget() {
        switch (getObservation().getInformationType()) {
            case SUB_GOAL:
                return new NavigationTarget(NavigationNameValue.SUBGOAL_DIALOG);
            default:
                return null;
        }
    }

    @Override
    protected Serializable getViewState() {
        return new DynamicObservationViewModelState(
                searchOnline,
                citizens,
                selectBackground.getValue(),
                searchOnlineOnHistoryBackPressed,
                isStepWiseEnabled,
                isStepWiseEnabledOnHistoryBackPressed,
                maxNumberOfSteps,
                maxNumberOfPreliminarySteps,
                capturedAttachments,
                allowAttachments,
                allowImageAttachments,
                allowVideoAndSoundAttachments,
                allowDeleteAttachment);
    }

    @Override
    protected void setViewState(Serializable viewState) {
        DynamicObservationViewModelState state = (DynamicObservationViewModelState) viewState;
        searchOnline = state.searchOnline;
        // Goes through setSelectForLetter so the select widgets and drill-down button are
        // reconfigured, not just the flag.
        setSelectForLetter(state.isSelectObservation);
        searchOnlineOnHistoryBackPressed = state.searchOnlineOnHistoryBackPressed;
        isStepWiseEnabled = state.isStepWiseEnabled;
        isStepWiseEnabledOnHistoryBackPressed = state.isStepWiseEnabledOnHistoryBackPressed;
        maxNumberOfSteps = state.maxNumberOfSteps;
        maxNumberOfPreliminarySteps = state.maxNumberOfPreliminarySteps;
        citizens = state.citizens;
        capturedAttachments = state.capturedAttachments;
        initPermissions(state.allowAttachments, state.allowImageAttachments, state.allowVideoAndSoundAttachments, state.allowDeleteAttachment);
    }

    /**
     * The unfinished mark is cleared before the service prepares the edit, so an edit that is
     * saved no longer counts as unfinished; the mode changes to EDIT last.
     */
    private void editObservation(DynamicObservationContainer viewModel, boolean continueInNewStep) throws ServiceException {
        viewModel.setUserRolesEnabled(dynamicObservationService.isFollowUpUserRolesEnabled());
        DynamicObservationWithDefinition observation = viewModel.getObservation();
        if (observation.isUnfinished()) {
            UnfinishedDocumentation.clearUnfinished(observation);
        }

        dynamicObservationService.editObservation(viewModel, continueInNewStep);
        setMode(EDIT);
    }

    /**
     * Loads by id, applies the parameter's edit flag, then passes the container through the
     * container overload.
     */
    private DynamicObservationContainer getStateForShowObservation(DynamicObservationReadOnlyNavigationParameter dynamicObservationReadOnlyNavigationParameter) throws ServiceException {
        DynamicObservationContainer viewModel = getStateForShowObservation(dynamicObservationReadOnlyNavigationParameter.getId());
        viewModel.getObservation().setEditEnabled(dynamicObservationReadOnlyNavigationParameter.isEditEnabled());
        return getStateForShowObservation(viewModel);
    }

    /**
     * searchOnline decides between the online and offline lookup.
     */
    private DynamicObservationContainer getStateForShowObservation(IdDt id) throws ServiceException {
        return getStateForShowObservation(
                searchOnline
                        ? dynamicObservationService.getDynamicObservationContainerOnline(id)
                        : dynamicObservationService.getDynamicObservationContainer(id));
    }

    /**
     * Every loaded container gets the current follow-up user-roles setting.
     */
    private DynamicObservationContainer getStateForShowObservation(DynamicObservationContainer viewModel) throws ServiceException {
        viewModel.setUserRolesEnabled(dynamicObservationService.isFollowUpUserRolesEnabled());
        return viewModel;
    }

    /**
     * Sorts in place, newest first, comparing the period start of period observations and the
     * effective time of the others; for times 10:00 and 12:00, 12:00 comes first.
     */
    private List<DynamicObservationWithDefinition> sortObservations(List<DynamicObservationWithDefinition> observations) {
        observations.sort((o1, o2) -> {
            if (o1.isEffectivePeriod() && o2.isEffectivePeriod()) {
                return o2.getEffectivePeriodStart().compareTo(o1.getEffectivePeriodStart());
            } else if (o1.isEffectivePeriod() && !o2.isEffectivePeriod()) {
                return o2.getEffectiveTime().compareTo(o1.getEffectivePeriodStart());
            } else if (!o1.isEffectivePeriod() && o2.isEffectivePeriod()) {
                return o2.getEffectivePeriodStart().compareTo(o1.getEffectiveTime());
            } else if (!o1.isEffectivePeriod() && !o2.isEffectivePeriod()) {
                return o2.getEffectiveTime().compareTo(o1.getEffectiveTime());
            }
            return 0;
        });
        return observations;
    }

    /**
     * Builds letter text from several observations: newest first, each block joined by a blank
     * line, with surrounding whitespace trimmed.
     */
    private String getSelectedFieldsAsString(Map<DynamicObservationWithDefinition, DynamicObservationDrillDownViewModel.FieldSelection> observationToSelectFieldsMap) {
        List<String> letterStrings = new ArrayList<>();
        List<DynamicObservationWithDefinition> observationSelectedFields = new ArrayList<>(observationToSelectFieldsMap.keySet());
        observationSelectedFields = sortObservations(observationSelectedFields);
        for (DynamicObservationWithDefinition dynamicObservationDefinition : observationSelectedFields) {
            letterStrings.addAll(getObservationAsString(dynamicObservationDefinition, observationToSelectFieldsMap.get(dynamicObservationDefinition)));
        }
        return StringUtils.join(letterStrings, "\n\n").trim();
    }

    private List<String> getObservationAsString(DynamicObservationWithDefinition dynamicObservationDefinition, DynamicObservationDrillDownViewModel.FieldSelection fieldSelection) {
        List<String> fieldsAsStringList = new ArrayList<>();
        // An observation contributes nothing unless some field is selected or a selected comment
        // exists.
        if ((!fieldSelection.isSelectedComment() || dynamicObservationDefinition.getComment() == null) && fieldSelection.getSelectedFields().isEmpty()) {
            return fieldsAsStringList;
        }

        Map<String, IDatatype> dataTypes = new HashMap<>();
        String observationMainTitle = dynamicObservationDefinition.getTitle();
        fieldsAsStringList.add(observationMainTitle);

        // Component values are indexed by the hash of their code so each selected field can find
        // its value.
        for (CuraDynamicObservation.Component component : dynamicObservationDefinition.getComponents()) {
            dataTypes.put(ObservationCodingHelper.getHashCode(component.getCode()), component.getValue());
        }

        for (DynamicObservationGroupWithFieldsDefinition group : dynamicObservationDefinition.getDefinition().getGroupedFields()) {
            // Only the selected fields of each group are written, and groups with none selected
            // are skipped entirely, including their title.
            List<DynamicObservationFieldDefinition> subFields = group.getFields().stream().filter(field -> fieldSelection.getSelectedFields().contains(field)).collect(Collectors.toList());
            if (subFields.isEmpty()) {
                continue;
            }

            String groupTitle = group.getTitle();
            if (!StringUtils.isBlank(groupTitle)) {
                fieldsAsStringList.add("\t" + groupTitle);
            }
            for (DynamicObservationFieldDefinition field : subFields) {
                String value = getFieldValue(field.getInputType(), dataTypes.get(ObservationCodingHelper.getHashCode(field.getCode())));
                // Attachment values are also collected into attachments so the selection can
                // return the files.
                if (value != null) {
                    if (dataTypes.get(ObservationCodingHelper.getHashCode(field.getCode())) instanceof AttachmentDt) {
                        AttachmentDt fhirAttachment = ((AttachmentDt) dataTypes.get(ObservationCodingHelper.getHashCode(field.getCode())));
                        AttachmentReferenceDTO attachment = new AttachmentReferenceDTO();
                        attachment.size = fhirAttachment.getSize();
                        attachment.url = fhirAttachment.getUrl();
                        attachment.title = fhirAttachment.getTitle();
                        attachment.contentType = fhirAttachment.getContentType();
                        attachment.creation = fhirAttachment.getCreation();
                        attachments.add(attachment);
                    }
                    CharSequence label = field.getLabel();
                    // Each field becomes a tab-indented label line and value line, and line breaks
                    // in the value are re-indented, so "a\nb" becomes "\ta\n\tb".
                    fieldsAsStringList.add("\t" + label + ":\n" + "\t" + value.replace("\n", "\n" + "\t"));
                }
            }
        }
        if (fieldSelection.isSelectedComment() && dynamicObservationDefinition.getComment() != null) {
            fieldsAsStringList.add(String.format("\t%s:\n\t%s", resourceManager.getResource("dynamic_observation_comment_field_label"), dynamicObservationDefinition.getComment().replace("\n", "\n" + "\t")));
        }
        // Point-in-time observations print one date line; period observations print start, and end
        // only when it is set.
        if (!dynamicObservationDefinition.isEffectivePeriod()) {
            String resourceLabelTillDate = resourceManager.getResource("observation_editor_date");
            fieldsAsStringList.add(String.format("\t%s: %s", resourceLabelTillDate, DateUtil.getDisplayDateString(dynamicObservationDefinition.getEffectiveTime(), DateUtil.DATE_AND_TIME)));
        } else {
            String resourceLabelStartDate = resourceManager.getResource("observation_editor_start_date");
            String resourceLabelEndDate = resourceManager.getResource("observation_editor_end_date");
            String selectedFieldsDateString = dynamicObservationDefinition.getEffectivePeriodEnd() != null
                    ? String.format("\t%s: %s\n\t%s: %s",
                    resourceLabelStartDate,
                    DateUtil.getDisplayDateString(dynamicObservationDefinition.getEffectivePeriodStart(), DateUtil.DATE_AND_TIME),
                    resourceLabelEndDate,
                    DateUtil.getDisplayDateString(dynamicObservationDefinition.getEffectivePeriodEnd(), DateUtil.DATE_AND_TIME))
                    : String.format("\t%s: %s",
                    resourceLabelStartDate,
                    DateUtil.getDisplayDateString(dynamicObservationDefinition.getEffectivePeriodStart(), DateUtil.DATE_AND_TIME));
            fieldsAsStringList.add(selectedFieldsDateString);
        }
        return fieldsAsStringList;
    }

    /**
     * Builds letter text from this screen's ticked fields as "label:\nvalue" blocks separated by
     * blank lines, followed by the comment if ticked and the visible date or period.
     */
    private String getSelectedFieldsAsString() {
        List<String> letterStrings = new ArrayList<>();
        for (DynamicObservationFieldGroup group : getDynamicResultGroups()) {
            for (DynamicObservationFieldViewModel fieldViewModel : group.getFields()) {
                if (fieldViewModel.getAddToLetterViewModel().getValue()) {
                    String value = getFieldValue(fieldViewModel.getDefinition().getInputType(), fieldViewModel.getValue());
                    letterStrings.add(String.format("%s:\n%s", fieldViewModel.getDefinition().getLabel(), value));
                }
            }
        }
        addCommentField(letterStrings);
        // The date line follows whichever picker is visible; with both hidden no date is added.
        if (!effectiveTimeVisibilityModel.isGone()) {
            letterStrings.add(String.format("%s: %s", resourceManager.getResource("observation_editor_date"), effectiveTimeModel.getDisplayText()));
        } else if (!effectivePeriodStartVisibilityModel.isGone()) {
            String resourceLabelStartDate = resourceManager.getResource("observation_editor_start_date");
            String resourceLabelEndDate = resourceManager.getResource("observation_editor_end_date");
            letterStrings.add(String.format("%s: %s\n%s: %s", resourceLabelStartDate, effectiveTimeStartModel.getDisplayText(), resourceLabelEndDate, effectiveTimeEndModel.getDisplayText()));
        }
        return StringUtils.join(letterStrings, "\n\n");
    }

    private void addCommentField(List<String> letterStrings) {
        if (getSelectCommentCheckBoxValueWidgetViewModel().getValue()) {
            letterStrings.add(String.format("%s:\n%s", resourceManager.getResource("dynamic_observation_comment_field_label"), commentModel.getValue()));
        }
    }

    public BooleanViewModel getNavigateForResultUsed() {
        return navigateForResultUsed;
    }

    public void setNavigateForResultUsed(boolean value) {
        navigateForResultUsed.setValue(value);
    }

    /**
     * Null or empty values become an empty string; decimals use the two-digit format, dates the
     * date-and-time display, coded choices the first coding's display and attachments their title;
     * any other input type throws.
     */
    private String getFieldValue(DynamicObservationFieldDefinition.InputType fieldType, IDatatype value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        switch (fieldType) {
            case String:
                return ((StringDt) value).getValue();
            case Decimal:
                return decimalFormat.format(((QuantityDt) value).getValue());
            case DateAndTime:
                return DateUtil.getDisplayDateString(((DateTimeDt) value).getValue(), DateUtil.DATE_AND_TIME);
            case Spinner:
            case CodesAsSelectButton:
                return ((CodeableConceptDt) value).getCodingFirstRep().getDisplay();
            case Attachment:
                return ((AttachmentDt) value).getTitle();
            default:
                throw new IllegalArgumentException("Unknown type = " + fieldType);
        }
    }

    /**
     * Callback from the duplicate follow-up confirmation; only yes proceeds to saving.
     */
    private void handleConfirmOption(boolean doSave) {
        if (doSave) {
            doSaveAction();
        }
    }

    public void setAllFieldsSelectedChangedListener(AllFieldsSelectedChangedListener allFieldsSelection) {
        allFieldsSelectedChangedListener = allFieldsSelection;
    }

    public void setGetSelectForLetterSelectionResult(GetSelectForLetterSelectionResult getSelectForLetterSelectionResult) {
        this.getSelectForLetterSelectionResult = getSelectForLetterSelectionResult;
    }

    public interface GetSelectForLetterSelectionResult {

        Map<DynamicObservationWithDefinition, DynamicObservationDrillDownViewModel.FieldSelection> getObservationToSelectFieldsMap();
    }

    /**
     * A titled bucket of field view models; the label is null for ungrouped definitions and
     * hasLabel treats blank labels as absent.
     */
    public static final class DynamicObservationFieldGroup implements Serializable {

        private final ObservableArrayList<DynamicObservationFieldViewModel<?>> fields = new ObservableArrayList<>();

        private final String label;

        DynamicObservationFieldGroup(String label) {
            this.label = label;
        }

        public ObservableItems<DynamicObservationFieldViewModel<?>> getFields() {
            return fields.getObservableItems();
        }

        public void add(DynamicObservationFieldViewModel<?> model) {
            fields.add(model);
        }

        public boolean hasLabel() {
            return StringUtils.isNotBlank(label);
        }

        public String getLabel() {
            return label;
        }
    }

    @Override
    protected DynamicObservationContainer viewModelToModel(DynamicObservationContainer viewModel) {
        DynamicObservationWithDefinition observation = viewModel.getObservation();
        observation.setComment(commentModel.getValue());
        observation.setVisibleInCuraDialog(visibleInCuraDialogModel.getValue());
        observation.setCode(observation.getDefinition().getTitleCode());
        // A gone period start means single-time mode, so either the single time or the start and
        // end pair is stored, never both.
        if (effectivePeriodStartVisibilityModel.isGone()) {
            observation.setEffectiveTime(effectiveTimeModel.getDate());
        } else {
            observation.setEffectivePeriod(effectiveTimeStartModel.getDate(), effectiveTimeEndModel.getDate());
        }
        // One component per field, in display order, carrying value, code and the definition's
        // highlight flag as summary.
        List<CuraDynamicObservation.Component> componentList = new ArrayList<>(dynamicResultGroups.size());
        for (DynamicObservationFieldGroup group : dynamicResultGroups) {
            for (DynamicObservationFieldViewModel fieldViewModel : group.fields) {
                CuraDynamicObservation.Component component = new CuraDynamicObservation.Component();
                component.setValue(fieldViewModel.getValue());
                component.setCode(fieldViewModel.getDefinition().getCode());
                component.setSummary(fieldViewModel.getDefinition().highlight);
                componentList.add(component);
                if (fieldViewModel instanceof SpinnerDynamicObservationFieldViewModel) {
                    SpinnerDynamicObservationFieldViewModel spinnerViewModel = (SpinnerDynamicObservationFieldViewModel) fieldViewModel;
                    SelectedItemCalculationValue calculationValue = spinnerViewModel.getSelectedItemCalculationValue();
                    // The stored calculation value for this spinner's value set is replaced:
                    // entries for other value sets are kept and the current selection is added
                    // when there is one, so a value set never has two entries.
                    List<SelectedItemCalculationValue> calculationValues =
                            observation.getCuraDynamicObservation().getSelectedItemCalculationValues().stream().filter(value -> !value.getValueSetId().equals(fieldViewModel.getDefinition().getValuesetRef()))
                                    .collect(Collectors.toList());
                    if (calculationValue != null) {
                        calculationValues.add(calculationValue);
                    }
                    observation.getCuraDynamicObservation().setSelectedItemCalculationValues(calculationValues);
                }
            }
        }
        observation.setComponents(componentList);
        followUpTaskViewModel.viewModelToModel(viewModel);

        // The sub header travels with the container so later renders keep it.
        viewModel.setSubHeader(subHeader.getValue());
        return viewModel;
    }

    public ObservableItems<DynamicObservationFieldGroup> getDynamicResultGroups() {
        return dynamicResultGroups.getObservableItems();
    }

    /**
     * Linear search for the first attachment field whose definition code matches; null when there
     * is none.
     */
    private AttachmentDynamicObservationFieldViewModel getAttachmentFieldViewModelByDefinitionCode(String definitionCode) {
        for (DynamicObservationFieldGroup group : getDynamicResultGroups()) {
            for (DynamicObservationFieldViewModel<?> fieldViewModel : group.getFields()) {
                if (!(fieldViewModel instanceof AttachmentDynamicObservationFieldViewModel)) {
                    continue;
                }

                if (fieldViewModel.getDefinition().code.equals(definitionCode)) {
                    return (AttachmentDynamicObservationFieldViewModel) fieldViewModel;
                }
            }
        }

        return null;
    }

    /**
     * Records a captured media file for the matching attachment field and shows it there; captures
     * for unknown codes are ignored and a second capture for the same code replaces the first.
     */
    public void handleMediaCaptured(String definitionCode, String path, String name, String mediaPath, String mediaContentType) {
        AttachmentDynamicObservationFieldViewModel attachmentFieldViewModel =
                getAttachmentFieldViewModelByDefinitionCode(definitionCode);
        if (attachmentFieldViewModel != null) {
            AttachmentReferenceDTO attachment = new AttachmentReferenceDTO();
            attachment.url = path;
            attachment.title = name;
            attachment.contentType = mediaContentType;
            // Math.toIntExact throws when the file is larger than Integer.MAX_VALUE bytes.
            attachment.size = Math.toIntExact(new File(mediaPath).length());
            attachment.creation = new Date();

            capturedAttachments.put(definitionCode, new MediaFileAwareAttachmentReferenceDTO(attachment, mediaPath));
            attachmentFieldViewModel.getModel().setValue(attachment);
        }
    }

    @Override
    public StringViewModel getTitleViewModel() {
        return headerViewModel;
    }

    @Override
    protected void modelToViewModel(DynamicObservationContainer viewModel) {
        DynamicObservationWithDefinition observation = viewModel.getObservation();
        // The model is assigned first because field creation and later configuration read it
        // through getModel and getObservation.
        this.model = viewModel;
        // The first non-empty sub header is kept across step navigation: an empty widget takes it
        // from the container, otherwise the widget's value overrides the container's.
        if (subHeader.isEmpty()) {
            subHeader.setValue(viewModel.getSubHeader());
        } else {
            viewModel.setSubHeader(subHeader.getValue());
        }
        // Fields are built before the other widgets, and action visibility comes after the model
        // is set since it reads the chain info.
        createDynamicFieldViewModels(viewModel);
        configureTimestamps();
        configureDescription(observation);
        configureEffectiveTime(observation, !isReadOnlyOrNeverEditable());
        configureComment(observation);
        configureVisibleInCuraDialog(observation);
        configureConditionReference(observation);
        configureThemes(observation);
        configureSubThemes(observation);
        configureActionVisibilityAndEnablement(observation);
        configureMisc(viewModel);
        configureFollowUpTasks(viewModel);
    }

    private void configureMisc(DynamicObservationContainer dynamicObservationContainer) {
        DynamicObservationWithDefinition observation = dynamicObservationContainer.getObservation();
        DynamicObservationDefinition definition = observation.getDefinition();
        // The step validator gets the previous step's time so the date can't move before it.
        setEditable(!isReadOnlyOrNeverEditable(), observation);
        notBeforeLastStepValidation.setLastStepTime(dynamicObservationContainer.getEffectiveTimeForPreviousStep());
        loadHistoryMenuVisibilityViewModel.setValue(getMode() == READONLY ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
        deleteObservationMenuVisibilityViewModel.setValue(deleteActionIsVisible() ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
        // The title includes step information for stepwise chains, as built by
        // formatTitleStepInfo.
        headerViewModel.setValue(formatTitleStepInfo(definition.getTitle(), dynamicObservationContainer.getStepwiseChainInfo()));
        // Step limit messages are only updated for stepwise, editable observations in citizen
        // context; otherwise they keep their current visibility.
        if (this.citizenContext.isInCitizenContext() && observation.isStepwiseDocumented() && observation.isEditEnabled()) {
            // Non-case-work chains in read-only mode show the limit once index + 1 reaches
            // maxNumberOfSteps, the complement of the continue-documentation rule.
            if (isReadOnly() && !observation.getInformationType().isCaseWorkType() && dynamicObservationContainer.getStepwiseChainInfo() != null && dynamicObservationContainer.getStepwiseChainInfo().getIndexOfThisObservation() + 1 >= maxNumberOfSteps) {
                cantCreateStepViewModel.setVisibleAndEnabled();
                cantCreateStepViewModel.setValue(resourceManager.getResource("dynamic_observation_cant_create_step", dynamicObservationContainer.getStepwiseChainInfo().getIndexOfThisObservation() + 1));
            } else {
                cantCreateStepViewModel.setGone();
            }
            // While editing, the preliminary limit message shows once the count reaches
            // maxNumberOfPreliminarySteps, matching isFinalPreliminaryEnabled turning off.
            if (!isReadOnly() && dynamicObservationContainer.getNumberOfPreliminarySteps() != null && dynamicObservationContainer.getNumberOfPreliminarySteps() >= maxNumberOfPreliminarySteps) {
                cantSaveAsPreliminaryViewModel.setVisibleAndEnabled();
                cantSaveAsPreliminaryViewModel.setValue(resourceManager.getResource("dynamic_observation_cant_save_as_preliminary", dynamicObservationContainer.getNumberOfPreliminarySteps(), definition.getTitle()));
            } else {
                cantSaveAsPreliminaryViewModel.setGone();
            }
        }
        String observationContextDescription = DynamicObservationHelper.getObservationContextDescription(observation, resourceManager);
        this.observationContextDescription.setValue(observationContextDescription);
        this.observationContextDescription.setGone(!shouldShowContextDescription(observationContextDescription));
        // The link is shown only for a non-null, non-empty URL.
        if (definition.instructionLink != null && definition.instructionLink.getInstructionsLinkUrl() != null && !definition.instructionLink.getInstructionsLinkUrl().isEmpty()) {
            instructionsLinkViewModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
            instructionsLinkUrlViewModel.setLinkValue(definition.instructionLink.getInstructionsLinkUrl(), definition.instructionLink.getInstructionsLinkText());
        } else {
            instructionsLinkViewModel.setValue(VisibilityAndEnablement.GONE);
        }
    }

    /**
     * Delete appears only in read-only modes, in citizen context and with the delete permission.
     */
    private boolean deleteActionIsVisible() {
        return getMode().isReadOnly() && this.citizenContext.isInCitizenContext() && userAuthorizer.hasPermission(DeleteDynamicObservation);
    }

    private boolean shouldShowContextDescription(String observationContextDescription) {
        // The context description appears when non-blank, in read-only mode or for sub goals in
        // any mode.
        return StringUtils.isNotBlank(observationContextDescription) && (isReadOnly() || getObservation().getInformationType() == InformationTypeValueSet.SUB_GOAL);
    }

    private void configureComment(DynamicObservationWithDefinition observation) {
        commentModel.setInitialValue(observation.getComment());
        // The comment hides when comments are disabled and there is no comment text, in letter
        // mode without a comment, or in read-only modes without a comment.
        commentVisibilityModel.setGone(
                (observation.getDefinition().commentsDisabled && observation.getComment() == null)
                        || (observation.getDefinition().commentsDisabled && observation.getComment() != null && observation.getComment().equals(""))
                        || (isSelectForLetter && observation.getComment() == null)
                        || (isReadOnlyOrNeverEditable() && observation.getComment() == null));
        // In letter mode the comment can only be ticked when a comment exists.
        if (isSelectForLetter) {
            selectCommentCheckBoxValueWidgetViewModel.getVisibilityAndEnablementViewModel().setGone(observation.getComment() == null);
        }
    }

    private boolean isReadOnlyOrNeverEditable() {
        return getMode() == READONLY || getMode() == NEVER_EDITABLE || getMode() == SPECIALIZED;
    }

    private void configureVisibleInCuraDialog(DynamicObservationWithDefinition observation) {
        visibleInCuraDialogModel.setInitialValue(observation.isVisibleInCuraDialog());
        // The checkbox shows only when the definition enables it.
        visibleInCuraDialogVisibilityModel.setGone(!observation.getDefinition().visibleInCuraDialogEnabled);
    }

    private void configureTimestamps() {
        // Timestamps are left unchanged when the container has none.
        if (model.getClientTimestampsDTO() != null) {
            createdTimestampViewModel.initialize(model.getClientTimestampsDTO().clientCreatedTimestamp);
            updatedTimestampViewModel.initialize(model.getClientTimestampsDTO().clientUpdatedTimestamp);
        }
    }

    private void configureDescription(DynamicObservationWithDefinition observation) {
        // The description is shown only in editable modes and only when the definition has one.
        if (!isReadOnlyOrNeverEditable() && observation.getDefinition().description != null) {
            descriptionModel.setVisibleAndEnabled();
        }
        descriptionModel.setValue(observation.getDefinition().description);
    }

    private void configureConditionReference(DynamicObservationWithDefinition observation) {
        List<String> conditionReferenceList = new ArrayList<>();
        for (Coding codingDt : observation.getConditionReferences()) {
            conditionReferenceList.add(codingDt.getDisplay());
        }
        // Condition displays are sorted with the default locale's collator and joined with commas;
        // the label shows only when there is at least one.
        Collections.sort(conditionReferenceList, Collator.getInstance());
        conditionReference.setValue(StringUtils.join(conditionReferenceList, ", "));
        if (!conditionReferenceList.isEmpty()) {
            conditionReference.setVisibleAndEnabled();
        }
    }

    /**
     * Themes show only when present, and the sub-theme picker is offered only in editable modes.
     */
    private void configureThemes(DynamicObservationWithDefinition observation) {
        String themeString = getCodingString(observation.getThemes());
        if (!themeString.isEmpty()) {
            themes.setValue(themeString);
            themes.setVisibleAndEnabled();
            if (!isReadOnlyOrNeverEditable()) {
                subThemesSelection.setVisibleAndEnabled();
            }
        }
    }

    private void configureSubThemes(DynamicObservationWithDefinition observation) {
        String themeString = getCodingString(observation.getSubThemes());

        // An empty sub-theme list hides the label, so clearing the selection removes it.
        if (themeString.isEmpty()) {
            subThemes.setGone();
        } else {
            subThemes.setValue(themeString);
            subThemes.setVisibleAndEnabled();
        }
    }

    /**
     * Joins displays with ", "; an empty list gives "", which callers use to hide labels.
     */
    private String getCodingString(List<Coding> codingList) {
        return codingList.stream()
                .map(Coding::getDisplay)
                .collect(Collectors.joining(", "));
    }

    private void configureFollowUpTasks(DynamicObservationContainer dynamicObservationContainer) {
        // Shared enablement, mode and action button are passed before rendering, so the follow-up
        // tasks validate and lock with this screen.
        followUpTaskViewModel.setDisabledWhenReadOnlyViewModel(disabledWhenReadOnlyViewModel);
        followUpTaskViewModel.setMode(getMode());
        followUpTaskViewModel.setActionButtonModel(getActionButtonModel());
        followUpTaskViewModel.modelToViewModel(dynamicObservationContainer);
    }

    @Override
    protected void saveModel(DynamicObservationContainer viewModel) throws ServiceException {
        List<DynamicObservationContainer> containersToSave = new ArrayList<>();
        // A multi-citizen create builds a fresh container per citizen from the definition, stores
        // it as final with the citizen's context, and fills it with the same entered values.
        if (createMultipleObservations()) {
            for (CitizenWithResourceContextDTO citizen : citizens) {
                DynamicObservationContainer citizenContainer = dynamicObservationService.createNewFromDefinition(
                        viewModel.getObservation().getDefinition(),
                        citizen.citizenReference,
                        userContext.getPractitionerReference(),
                        userContext.getLoginOrganization());
                citizenContainer.getObservation().setContext(citizen.context);
                citizenContainer.getObservation().setFinal(true);
                DynamicObservationContainer filledContainer = viewModelToModel(citizenContainer);
                for (CuraDynamicObservation.Component component : filledContainer.getObservation().getComponents()) {
                    for (CodingDt coding : component.getCode().getCoding()) {
                        // Captured media is looked up by each component coding's code, the same
                        // key handleMediaCaptured stored under definition code.
                        MediaFileAwareAttachmentReferenceDTO capturedAttachment = capturedAttachments.get(coding.getCode());
                        if (capturedAttachment != null) {
                            // Each citizen gets its own copy of the captured media file
                            Pair<String, String> copiedAttachment = attachmentService.copyAttachment(
                                    citizenContainer.getObservation().getId(),
                                    capturedAttachment.attachment.url,
                                    capturedAttachment.mediaPath);
                            // The reference keeps the captured title, size, type and creation time
                            // but points to the copied URL, then is synchronized for that citizen
                            // and stored as the component value.
                            AttachmentReferenceDTO attachment = new AttachmentReferenceDTO();
                            attachment.url = copiedAttachment.getLeft();
                            attachment.title = capturedAttachment.attachment.title;
                            attachment.size = capturedAttachment.attachment.size;
                            attachment.contentType = capturedAttachment.attachment.contentType;
                            attachment.creation = capturedAttachment.attachment.creation;
                            attachmentService.synchronizeAttachment(citizen.citizenReference.getId(), attachment);
                            component.setValue(AttachmentReferenceMapper.map(attachment));
                        }
                    }
                }
                containersToSave.add(filledContainer);
            }
            // Captured media files are deleted after every citizen has its copy.
            List<String> mediaPaths = capturedAttachments.values().stream()
                    .map(mediaFileAwareAttachmentReferenceDTO -> mediaFileAwareAttachmentReferenceDTO.mediaPath)
                    .collect(Collectors.toList());
            attachmentService.cleanupCapturedAttachments(mediaPaths);
        } else {
            // A single save synchronizes each captured file for the current citizen before the
            // container is saved.
            for (MediaFileAwareAttachmentReferenceDTO capturedAttachment : capturedAttachments.values()) {
                attachmentService.synchronizeAttachment(citizenContext.getCurrentCitizenId().getIdDt(), capturedAttachment.attachment);
            }
            containersToSave.add(viewModelToModel(viewModel));
        }
        dynamicObservationService.saveObservations(userContext.getPractitionerReference(), containersToSave);
        // Clearing afterwards stops the files counting as unsaved changes or being cleaned up
        // again.
        capturedAttachments.clear();
    }

    @Override
    protected void doFinishNavigation() {
        // Without an explicit return target, the page matching the observation's information type
        // is used.
        if (navigationParameter instanceof AbstractNavigationParameter
                && ((AbstractNavigationParameter) navigationParameter).getNavigateToAfter() == null) {
            ((AbstractNavigationParameter) navigationParameter).setNavigateToAfter(getNavigationTarget(getObservation()));
        }
        super.doFinishNavigation();
    }

    private void setEditable(boolean editable, DynamicObservationWithDefinition observation) {
        // Enabling the shared parent enables every widget built with it; the read-only state also
        // follows.
        disabledWhenReadOnlyViewModel.setEnablement(editable);
        // Unfinished observations show the unfinished banner; otherwise an enabled banner is
        // hidden.
        if (observation.isUnfinished()) {
            unfinishedDocumentationModel.setupUnfinished(observation, resourceManager);
        } else if (unfinishedDocumentationModel.getVisibilityViewModel().isEnabled()) {
            unfinishedDocumentationModel.setVisble(false);
        }
        getReadOnlyViewModel().setValue(editable ? ReadOnlyViewModel.ReadOnlyState.WRITEABLE : ReadOnlyViewModel.ReadOnlyState.READ_ONLY);
    }

    private void configureEffectiveTime(DynamicObservationWithDefinition observation, boolean isEditable) {
        // Period observations show start and end pickers, and the single picker's validators are
        // cleared so the hidden picker can't fail validation.
        if (observation.isEffectivePeriod()) {
            effectiveTimeStartModel.setInitialValue(observation.getEffectivePeriodStart());
            effectiveTimeEndModel.setInitialValue(observation.getEffectivePeriodEnd());
            effectiveTimeModel.setViewModelValidators();

            if (isEditable) {
                effectivePeriodStartVisibilityModel.setVisibleAndEnabled();
                effectivePeriodEndVisibilityModel.setVisibleAndEnabled();
            } else {
                effectivePeriodStartVisibilityModel.setVisibleAndDisabled();
                // In read-only modes the end picker hides when there is no end date.
                if (observation.getEffectivePeriodEnd() != null) {
                    effectivePeriodEndVisibilityModel.setVisibleAndDisabled();
                } else {
                    effectivePeriodEndVisibilityModel.setGone();
                }
            }
            effectiveTimeVisibilityModel.setGone();
        } else {
            // Single-time observations clear the start picker's validators and hide both period
            // pickers.
            effectiveTimeModel.setInitialValue(observation.getEffectiveTime());
            effectiveTimeStartModel.setViewModelValidators();

            if (isEditable) {
                effectiveTimeVisibilityModel.setVisibleAndEnabled();
            } else {
                effectiveTimeVisibilityModel.setVisibleAndDisabled();
            }
            effectivePeriodStartVisibilityModel.setGone();
            effectivePeriodEndVisibilityModel.setGone();
        }
    }

    /**
     * True for the three follow-up information types.
     */
    private boolean isInformationTypeWithFollowUp(InformationTypeValueSet type) {
        return type == InformationTypeValueSet.FOLLOW_UP ||
                type == InformationTypeValueSet.ADMINISTRATION_NOTE_FOLLOW_UP ||
                type == InformationTypeValueSet.CASE_WORK_FOLLOW_UP;
    }

    /**
     * Indexes component values by every coding code, rebuilds the groups from the definition and
     * attaches each field's stored value.
     */
    private void createDynamicFieldViewModels(DynamicObservationContainer viewModel) {
        DynamicObservationDefinition definition = viewModel.getObservation().getDefinition();
        List<String> varList = buildVarList(definition);
        Map<String, IDatatype> componentMap = new HashMap<>();
        for (CuraDynamicObservation.Component component : viewModel.getObservation().getComponents()) {
            if (component.getValue() != null) {
                for (CodingDt coding : component.getCode().getCoding()) {
                    if (coding.getCode() != null) {
                        componentMap.put(coding.getCode(), component.getValue());
                    }
                }
            }
        }

        clearDynamicFields();

        if (definition.isGrouped()) {
            for (DynamicObservationGroupWithFieldsDefinition group : definition.getGroupedFields()) {
                DynamicObservationFieldGroup fieldGroup = new DynamicObservationFieldGroup(group.getTitle());
                for (DynamicObservationFieldDefinition field : group.getFields()) {
                    IDatatype value = componentMap.get(field.code);
                    // In read-only and letter modes, fields without a value are skipped and groups
                    // left empty are dropped; editable modes show every defined field.
                    if ((isReadOnlyOrNeverEditable() || isSelectForLetter) && value == null) {
                        continue;
                    }
                    fieldGroup.add(createFieldViewModel(field, varList, viewModel, value));
                }
                if (!((isReadOnlyOrNeverEditable() || isSelectForLetter) && fieldGroup.fields.isEmpty())) {
                    dynamicResultGroups.add(fieldGroup);
                }
            }
        } else {
            DynamicObservationFieldGroup fieldGroup = new DynamicObservationFieldGroup(null);
            for (DynamicObservationFieldDefinition field : definition.fields) {
                IDatatype value = componentMap.get(field.code);
                if ((isReadOnlyOrNeverEditable() || isSelectForLetter) && value == null) {
                    continue;
                }
                fieldGroup.add(createFieldViewModel(field, varList, viewModel, value));
            }
            if (!((isReadOnlyOrNeverEditable() || isSelectForLetter) && fieldGroup.fields.isEmpty())) {
                dynamicResultGroups.add(fieldGroup);
            }
        }
    }

    /**
     * Each field's validation model is unregistered before the list is cleared so the action
     * button stops validating fields that are no longer shown.
     */
    private void clearDynamicFields() {
        for (DynamicObservationFieldGroup group : dynamicResultGroups) {
            for (DynamicObservationFieldViewModel<?> field : group.getFields()) {
                getActionButtonModel().removeModelFromValidation(field.getModelToValidate());
            }
        }
        dynamicResultGroups.clear();
    }

    /**
     * Without chain info the plain title is used; when only the latest step is shown the title
     * says so; otherwise step numbers are one-based, so index 1 of 3 steps gives step 2 of 3, with
     * a separate text for the latest step.
     */
    private String formatTitleStepInfo(String title, StepwiseChainInfo chainInfo) {
        if (chainInfo == null) {
            return title;
        } else if (!isStepWiseEnabled && !isHistoryMode()) {
            return resourceManager.getResource("dynamic_observation_title_only_latest_step", title);
        } else {
            int currentStep = chainInfo.getIndexOfThisObservation() + 1;
            int maxSteps = chainInfo.getNumberOfStepsInChain();
            if (currentStep == maxSteps) {
                return resourceManager.getResource("dynamic_observation_title_latest_step_with_numbers", title, currentStep, maxSteps);
            } else {
                return resourceManager.getResource("dynamic_observation_title_step_info", title, currentStep, maxSteps);
            }
        }
    }

    /**
     * Collects the definitions of every field whose add-to-letter box is ticked, in display order.
     */
    public List<DynamicObservationFieldDefinition> getLetterSelectedFields() {
        List<DynamicObservationFieldDefinition> result = new ArrayList<>();
        for (DynamicObservationFieldGroup group : getDynamicResultGroups()) {
            for (DynamicObservationFieldViewModel<?> fieldViewModel : group.getFields()) {
                if (fieldViewModel.getAddToLetterViewModel().getValue()) {
                    result.add(fieldViewModel.getDefinition());
                }
            }
        }
        return result;
    }

    /**
     * Ticks the listed fields, or all fields when isAllFieldsSelected is true; it never unticks,
     * while the comment checkbox is always set to the given value.
     */
    private void restoreLetterSelectedFields(List<DynamicObservationFieldDefinition> selectedFields, boolean isAllFieldsSelected, boolean isCommentSelected) {
        for (DynamicObservationFieldGroup group : getDynamicResultGroups()) {
            for (DynamicObservationFieldViewModel<?> fieldViewModel : group.getFields()) {
                if ((selectedFields != null && selectedFields.contains(fieldViewModel.getDefinition())) || isAllFieldsSelected) {
                    fieldViewModel.getAddToLetterViewModel().setValue(true);
                }
            }
        }
        selectCommentCheckBoxValueWidgetViewModel.setValue(isCommentSelected);
    }

    /**
     * Chooses the field view model from the input type, registers it for validation, applies the
     * stored value and shows the add-to-letter box in letter mode; unsupported types throw.
     */
    private DynamicObservationFieldViewModel<?> createFieldViewModel(DynamicObservationFieldDefinition fieldDefinition, List<String> varList, DynamicObservationContainer viewModel, IDatatype fieldValue) {
        DynamicObservationFieldViewModel fieldViewModel = null;
        AddToLetterChanged addToLetterChangedCallback = new AddToLetterChanged();
        switch (fieldDefinition.getInputType()) {
            case DateAndTime:
                fieldViewModel = new DateDynamicObservationFieldViewModel(fieldDefinition, resourceManager, disabledWhenReadOnlyViewModel, addToLetterChangedCallback);
                break;
            case Decimal:
                // Decimal fields used by a formula register as variables with a change listener,
                // plain decimals get no listener, and formula fields become calculated fields; the
                // three branches cover every case.
                String varKey = fieldDefinition.getDefinitionCoding().toLowerCase();
                if (fieldDefinition.getFormula() == null && varList.contains(varKey)) {
                    fieldViewModel = new DoubleDynamicObservationFieldViewModel(fieldDefinition, resourceManager, disabledWhenReadOnlyViewModel, new FormulaVariableChangeListener(varKey), true, addToLetterChangedCallback);
                    variableViewModels.put(varKey, fieldViewModel);
                } else if (fieldDefinition.getFormula() == null && !varList.contains(varKey)) {
                    fieldViewModel = new DoubleDynamicObservationFieldViewModel(fieldDefinition, resourceManager, disabledWhenReadOnlyViewModel, null, true, addToLetterChangedCallback);
                } else if (fieldDefinition.getFormula() != null) {
                    fieldViewModel = new FormulaDynamicObservationFieldViewModel(fieldDefinition, resourceManager, disabledWhenReadOnlyViewModel, calculationService, fieldDefinition.getFormula(), variableViewModels, addToLetterChangedCallback);
                    formulaViewModels.add((FormulaDynamicObservationFieldViewModel) fieldViewModel);
                }
                break;
            case String:
                fieldViewModel = new TextDynamicObservationFieldViewModel(fieldDefinition, resourceManager, disabledWhenReadOnlyViewModel, addToLetterChangedCallback);
                break;
            case CodesAsSelectButton:
                fieldViewModel = new SelectButtonDynamicObservationFieldViewModel(fieldDefinition, resourceManager, disabledWhenReadOnlyViewModel, addToLetterChangedCallback);
                break;
            case Spinner:
                // Spinners used by a formula register as variables and carry the selection list
                // calculation values and the saved selection for their value set.
                varKey = fieldDefinition.getDefinitionCoding().toLowerCase();
                if (varList.contains(varKey)) {
                    SelectionListCalculationValue selectionListCalculationValue =
                            getObservation().getDefinition().selectionListCalculationValues.stream()
                                    .filter(listValue -> listValue.getValueSetId().equals(fieldDefinition.getValuesetRef()))
                                    .findFirst()
                                    .orElse(null);
                    SelectedItemCalculationValue selectedItemCalculationValue =
                            getObservation().getCuraDynamicObservation().getSelectedItemCalculationValues().stream()
                                    .filter(selectedValue -> selectedValue.getValueSetId().equals(fieldDefinition.getValuesetRef()))
                                    .findFirst()
                                    .orElse(null);
                    fieldViewModel = new SpinnerDynamicObservationFieldViewModel(
                            fieldDefinition,
                            resourceManager,
                            disabledWhenReadOnlyViewModel,
                            new FormulaValueListChangeListener(varKey),
                            selectionListCalculationValue,
                            selectedItemCalculationValue,
                            addToLetterChangedCallback);
                    variableViewModels.put(fieldDefinition.getDefinitionCoding().toLowerCase(), fieldViewModel);
                } else {
                    fieldViewModel = new SpinnerDynamicObservationFieldViewModel(fieldDefinition, resourceManager, disabledWhenReadOnlyViewModel, null, null, null, addToLetterChangedCallback);
                }
                break;
            case Attachment:
                // Deleting an attachment is allowed with the delete permission or when the file
                // was captured in this session.
                boolean allowDelete = allowDeleteAttachment || capturedAttachments.containsKey(fieldDefinition.code);
                fieldViewModel = new AttachmentDynamicObservationFieldViewModel(
                        fieldDefinition,
                        viewModel.getObservation() == null ? "" : viewModel.getObservation().getId().getIdPart(),
                        getReadOnlyViewModel(),
                        allowAttachments,
                        allowImageAttachments,
                        allowVideoAndSoundAttachments,
                        allowDelete,
                        viewModel.getContentTypeDisplayNameMap(),
                        addToLetterChangedCallback);
                break;
            default:
                throw new IllegalArgumentException("Unsupported model type: " + fieldDefinition.getInputType());
        }
        getActionButtonModel().addModelToValidate(fieldViewModel.getModelToValidate());
        fieldViewModel.setInitialValue(fieldValue);
        // The field's add-to-letter box follows the letter background flag set by
        // setSelectForLetter.
        boolean isSelected = selectBackground.getValue();
        fieldViewModel.setAddToLetterVisible(isSelected);
        return fieldViewModel;
    }

    /**
     * Recomputes the all and none states after a field tick and reports them with the comment
     * state; it expects setAllFieldsSelectedChangedListener to have been called first.
     */
    private final class AddToLetterChanged implements AddToLetterChangedCallback {

        @Override
        public void valueChanged(boolean selected) {
            allFieldsSelectedChangedListener.allFieldsSelectedChanged(
                    isAllFieldsSelected(),
                    isNoFieldsSelected(),
                    selectCommentCheckBoxValueWidgetViewModel.getValue());
        }
    }

    /**
     * Same reporting as AddToLetterChanged, using the comment checkbox's new value.
     */
    private final class AddCommentToLetterChanged implements CompoundButtonViewModelCallback {

        @Override
        public void onChanged(boolean value) {
            allFieldsSelectedChangedListener.allFieldsSelectedChanged(
                    isAllFieldsSelected(),
                    isNoFieldsSelected(),
                    value);
        }
    }

    /**
     * Collects the lowercase variable codes used by every formula field, across all groups or the
     * flat list; a code used by several formulas appears more than once.
     */
    private List<String> buildVarList(DynamicObservationDefinition definition) {
        List<String> varList = new ArrayList<>();
        if (definition.isGrouped()) {
            for (DynamicObservationGroupWithFieldsDefinition group : definition.getGroupedFields()) {
                DynamicObservationFieldGroup fieldGroup = new DynamicObservationFieldGroup(group.getTitle());
                for (DynamicObservationFieldDefinition field : group.getFields()) {
                    varList.addAll(getVarsIfFormula(field));
                }
            }
        } else {
            DynamicObservationFieldGroup fieldGroup = new DynamicObservationFieldGroup(null);
            for (DynamicObservationFieldDefinition field : definition.fields) {
                varList.addAll(getVarsIfFormula(field));
            }
        }
        return varList;
    }

    /**
     * Only decimal fields with a formula contribute variables; everything else yields an empty
     * list.
     */
    private List<String> getVarsIfFormula(DynamicObservationFieldDefinition fieldDefinition) {
        return fieldDefinition.getInputType() == Decimal && fieldDefinition.getFormula() != null
                ? fieldDefinition.getFormula().getVariables().stream()
                .map(VariableJson::getCode)
                .map(String::toLowerCase)
                .collect(Collectors.toList())
                : Collections.emptyList();
    }

    public class SubThemeSelectionButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // Sub-themes are keyed by display in offer order; with equal displays the later coding
            // wins.
            LinkedHashMap<String, Coding> possibleSubThemes = model.getPossibleSubThemes().stream()
                    .collect(Collectors.toMap(Coding::getDisplay, Function.identity(), (first, second) -> second, LinkedHashMap::new));
            DialogService.MultiSelectOptionDialogConfiguration configuration = new DialogService.MultiSelectOptionDialogConfiguration<>(
                    possibleSubThemes,
                    "observation_editor_select_sub_theme",
                    "ok_button",
                    selectedSubThemes -> {
                        DynamicObservationWithDefinition observation = model.getObservation();
                        observation.setSubThemes(selectedSubThemes);
                        configureSubThemes(observation);
                    });
            // The current sub-themes are preselected and an empty selection is accepted so the
            // user can clear them.
            configuration.preselectedItems = new HashSet<>(model.getObservation().getSubThemes());
            configuration.allowEmptySelection = true;
            dialogService.showMultiSelectOptionsList(configuration);
        }
    }

    private class SelectObservationCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // With no supported attachment types the result is plain text: from the drill-down map
            // in letter mode, or from this screen's ticks otherwise.
            if (supportedAttachmentFileTypes.isEmpty()) {
                closeWithResultOrUseCuraBus(isSelectForLetter
                        ? getSelectedFieldsAsString(getSelectForLetterSelectionResult.getObservationToSelectFieldsMap())
                        : getSelectedFieldsAsString());
                return;
            }
            AttachmentForCommunicationDTO attachmentForCommunication = new AttachmentForCommunicationDTO();
            // Building the text from the drill-down map also fills attachments, which is checked
            // next.
            attachmentForCommunication.setObservationsAsString(getSelectedFieldsAsString(getSelectForLetterSelectionResult.getObservationToSelectFieldsMap()));
            if (allAttachmentsCorrectExtension()) {
                attachmentForCommunication.setAttachmentReferenceDTOs(attachments);
                closeWithResultOrUseCuraBus(attachmentForCommunication);
            } else {
                attachments.clear();
                dialogService.showError(
                        resourceManager.getResource("dynamic_observation_attachment_not_supported_type_error",
                                supportedAttachmentFileTypes.values().stream()
                                        .map(ContentTypeToDisplay::toString)
                                        .collect(Collectors.joining(", "))),
                        resourceManager.getResource("dynamic_observation_attachment_not_supported_type_title"));
            }
        }

        /**
         * True when every collected attachment's content type is a key of the supported map, and
         * also when there are none.
         */
        private boolean allAttachmentsCorrectExtension() {
            return attachments.stream().allMatch(attachment -> supportedAttachmentFileTypes.containsKey(attachment.contentType));
        }

        /**
         * Closes with the result when opened for one; otherwise publishes the result's string form
         * on the bus and goes back.
         */
        private void closeWithResultOrUseCuraBus(Serializable result) {
            if (navigateForResultUsed.getValue()) {
                navigationService.closeWithResult(result);
            } else {
                curaBus.notifyChanged(new DynamicObservationSelectedEvent(String.valueOf(result)));
                navigationService.goBack();
            }
        }
    }

    /**
     * Pairs a captured attachment reference with its local file path, which saveModel copies or
     * synchronizes and leaveChanges deletes.
     */
    private static final class MediaFileAwareAttachmentReferenceDTO implements Serializable {
        public AttachmentReferenceDTO attachment;
        public String mediaPath;

        public MediaFileAwareAttachmentReferenceDTO(AttachmentReferenceDTO attachment, String mediaPath) {
            this.attachment = attachment;
            this.mediaPath = mediaPath;
        }
    }

    /**
     * Fetches client timestamps in the background, then shows the observation read-only and
     * restores letter selections.
     */
    private class InitializeModelTask extends CuraProgressAsyncTask2<ClientTimestampsDTO> {
        private final DynamicObservationWithDefinition observation;
        private final List<DynamicObservationFieldDefinition> selectedFields;
        private final boolean hasSelectedAllFieldWhileHidden;
        private final boolean hasSelectedComment;
        private final Map<String, String> contentTypeDisplayNameMap;

        InitializeModelTask(DynamicObservationWithDefinition observation, List<DynamicObservationFieldDefinition> selectedFields,
                            boolean hasSelectedAllFieldWhileHidden, boolean hasSelectedComment, Map<String, String> contentTypeDisplayNameMap) {
            super(dialogService.busyLockFinishActivityOnError());
            this.observation = observation;
            this.selectedFields = selectedFields;
            this.hasSelectedAllFieldWhileHidden = hasSelectedAllFieldWhileHidden;
            this.hasSelectedComment = hasSelectedComment;
            this.contentTypeDisplayNameMap = contentTypeDisplayNameMap;
        }

        @Override
        public ClientTimestampsDTO runBackground() throws ServiceException {
            return timestampService.getClientTimestamps(observation.getResource());
        }

        @Override
        public void onSuccess(ClientTimestampsDTO result) {
            configureForOnlyReadOnly(observation, result, contentTypeDisplayNameMap);
            // Selections are restored only when there is something to restore: listed fields, all
            // fields or the comment.
            if (selectedFields != null || hasSelectedAllFieldWhileHidden || hasSelectedComment) {
                restoreLetterSelectedFields(selectedFields, hasSelectedAllFieldWhileHidden, hasSelectedComment);
            }
        }
    }

    /**
     * When a formula's selection-list variable changes, each formula that uses the code gets the
     * new item's numeric value.
     */
    private class FormulaValueListChangeListener implements ValueViewModelChangeListener<SelectionListItem> {

        private String code;

        FormulaValueListChangeListener(String code) {
            this.code = code;
        }

        @Override
        public void valueChanged(SelectionListItem oldValue, SelectionListItem newValue) {
            formulaViewModels.forEach(fvm -> {
                if (fvm.isVarUsed(code)) {
                    fvm.argumentChanged(FormulaDynamicObservationFieldViewModel.getValueFromSelectionListItem(newValue));
                }
            });
        }
    }

    /**
     * When a decimal variable changes, each formula that uses the code gets the new value.
     */
    private class FormulaVariableChangeListener implements ValueViewModelChangeListener<Double> {

        private final String code;

        FormulaVariableChangeListener(String code) {
            this.code = code;
        }

        @Override
        public void valueChanged(Double oldValue, Double newValue) {
            formulaViewModels.forEach(fvm -> {
                if (fvm.isVarUsed(code)) {
                    fvm.argumentChanged(newValue);
                }
            });
        }
    }

    /**
     * Rejects dates before the previous step; with no previous step or no date it passes, so a
     * last step at 10:00 rejects 09:59 and accepts exactly 10:00.
     */
    private static class NotBeforeLastStepValidation extends ValueViewModelDateValidation {

        private Date lastStepTime;
        private final ResourceManager resourceManager;

        NotBeforeLastStepValidation(ResourceManager resourceManager) {
            this.resourceManager = resourceManager;
        }

        void setLastStepTime(Date lastStepTime) {
            this.lastStepTime = lastStepTime;
        }

        @Override
        public TimeInterval getRestrictedInterval() {
            return TimeInterval.withStart(lastStepTime);
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("dynamic_observation_must_be_after_previous_step");
        }

        @Override
        public boolean isValid(Date value) {
            return lastStepTime == null || value == null || !value.before(getRestrictedInterval().getStart());
        }
    }

    /**
     * Snapshot of the screen settings saved and restored by getViewState and setViewState.
     */
    private static final class DynamicObservationViewModelState implements Serializable {
        private final boolean searchOnline;
        private final List<CitizenWithResourceContextDTO> citizens;
        private final boolean isSelectObservation;
        private final boolean searchOnlineOnHistoryBackPressed;
        private final boolean isStepWiseEnabled;
        private final boolean isStepWiseEnabledOnHistoryBackPressed;
        private final int maxNumberOfSteps;
        private final int maxNumberOfPreliminarySteps;
        private final Map<String, MediaFileAwareAttachmentReferenceDTO> capturedAttachments;

        private boolean allowAttachments;
        private boolean allowImageAttachments;
        private boolean allowVideoAndSoundAttachments;
        private boolean allowDeleteAttachment;

        private DynamicObservationViewModelState(
                boolean searchOnline,
                List<CitizenWithResourceContextDTO> citizens,
                boolean isSelectObservation,
                boolean searchOnlineOnHistoryBackPressed,
                boolean isStepWiseEnabled,
                boolean isStepWiseEnabledOnHistoryBackPressed,
                int maxNumberOfSteps,
                int maxNumberOfPreliminarySteps,
                Map<String, MediaFileAwareAttachmentReferenceDTO> capturedAttachments,
                boolean allowAttachments,
                boolean allowImageAttachments,
                boolean allowVideoAndSoundAttachments,
                boolean allowDeleteAttachment) {

            this.searchOnline = searchOnline;
            this.citizens = citizens;
            this.isSelectObservation = isSelectObservation;
            this.searchOnlineOnHistoryBackPressed = searchOnlineOnHistoryBackPressed;
            this.isStepWiseEnabled = isStepWiseEnabled;
            this.isStepWiseEnabledOnHistoryBackPressed = isStepWiseEnabledOnHistoryBackPressed;
            this.maxNumberOfSteps = maxNumberOfSteps;
            this.maxNumberOfPreliminarySteps = maxNumberOfPreliminarySteps;
            this.capturedAttachments = capturedAttachments;
            this.allowAttachments = allowAttachments;
            this.allowImageAttachments = allowImageAttachments;
            this.allowVideoAndSoundAttachments = allowVideoAndSoundAttachments;
            this.allowDeleteAttachment = allowDeleteAttachment;
        }
    }

    /**
     * Opens the read-only screen of the same observation.
     */
    private class EditObservationClick implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            DynamicObservationReadOnlyNavigationParameter navigationParameter = new DynamicObservationReadOnlyNavigationParameter(getModel().getObservation().getId());
            navigationService.navigateTo(DYNAMIC_OBSERVATION, navigationParameter);
        }
    }

    /**
     * Prepares the shown observation for editing in the background and re-renders it in edit mode
     * when done.
     */
    private class EditShownObservationTask extends CuraProgressAsyncTask2<DynamicObservationContainer> {
        private final boolean continueDocumentation;

        EditShownObservationTask(boolean continueDocumentation) {
            super(dialogService.busyLockFinishActivityOnError());
            this.continueDocumentation = continueDocumentation;
        }

        @Override
        public DynamicObservationContainer runBackground() throws ServiceException {
            DynamicObservationContainer observationContainer = getModel();
            // An observation loaded online is first copied to offline storage, with its flag and
            // follow-up tasks, when not already there, so the edit can be saved locally.
            if (searchOnline) {
                syncObservationToOfflineStorageIfNotExists(observationContainer);
            }
            editObservation(observationContainer, continueDocumentation);
            return model;
        }

        @Override
        public void onSuccess(DynamicObservationContainer result) {
            // Rebuilding the view after the mode change makes the fields editable, and enablement
            // then follows the new mode.
            modelToViewModel(result);
            setEnablementFromMode();
        }

        private void syncObservationToOfflineStorageIfNotExists(DynamicObservationContainer dynamicObservationContainer) throws ServiceException {
            CuraObservationFlag flag = dynamicObservationContainer.getFlag();
            if (flag != null) {
                fhirServiceOfflineWrapper.syncResourceToOfflineStorageIfNotExists(flag);
            }
            if (dynamicObservationContainer.getFollowUpTasks() != null) {
                List<FhirWrapper<?>> tasks = new ArrayList<>(dynamicObservationContainer.getFollowUpTasks().size());
                for (FollowUpTask followUpTask : dynamicObservationContainer.getFollowUpTasks()) {
                    tasks.add(followUpTask.getTask());
                }
                fhirServiceOfflineWrapper.syncResourcesToOfflineStorageIfNotExists(tasks);
            }
            fhirServiceOfflineWrapper.syncResourceToOfflineStorageIfNotExists(dynamicObservationContainer.getObservation().getCuraDynamicObservation());
        }
    }

    /**
     * Loads an observation by id using the current online flag and renders it in place.
     */
    private class ShowObservationReadOnlyTask extends CuraProgressAsyncTask2<DynamicObservationContainer> {
        private final IdDt id;

        ShowObservationReadOnlyTask(IdDt id) {
            super(dialogService.busyLockFinishActivityOnError());
            this.id = id;
        }

        @Override
        public DynamicObservationContainer runBackground() throws ServiceException {
            return getStateForShowObservation(id);
        }

        @Override
        public void onSuccess(DynamicObservationContainer result) {
            modelToViewModel(result);
        }
    }

    /**
     * Loads the previous step of a chain using the current online flag; a missing step shows an
     * information dialog instead.
     */
    private class ShowPreviousStepTask extends CuraProgressAsyncTask2<DynamicObservationContainer> {
        private final DynamicObservation observation;

        ShowPreviousStepTask(DynamicObservation observation) {
            super(dialogService.busyLockFinishActivityOnError());
            this.observation = observation;
        }

        @Override
        public DynamicObservationContainer runBackground() throws ServiceException {
            DynamicObservationContainer container = searchOnline ? dynamicObservationService.findPreviousStepDynamicObservationContainerOnline(observation)
                    : dynamicObservationService.findPreviousStepDynamicObservationContainer(observation);
            return container != null ? getStateForShowObservation(container) : null;
        }

        @Override
        public void onSuccess(DynamicObservationContainer result) {
            if (result != null) {
                modelToViewModel(result);
            } else {
                dialogService.showInformation(
                        resourceManager.getResource("dynamic_observation_stepwise_load_error_message"),
                        resourceManager.getResource("dynamic_observation_stepwise_load_error_title"),
                        resourceManager.getResource("ok"));
            }
        }
    }

    /**
     * Opens the observation read-only with an online search, carrying the return target, info
     * target and sub header; outside citizen context the citizen is switched first.
     */
    private class ShowHistoryForDrilldownAction implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            NavigationTarget navigationTarget = new NavigationTarget(DYNAMIC_OBSERVATION);
            DynamicObservationReadOnlyNavigationParameter navigationParameter =
                    DynamicObservationReadOnlyNavigationParameter.newBuilder(getModel().getObservation().getId())
                            .setSearchOnline(true)
                            .setEditEnabled(getModel().getObservation().isEditEnabled()).build();
            navigationParameter.setNavigateToAfter(backNavigationTarget);
            navigationParameter.setNavigateForIcon(getInfoIconNavigationTarget());
            navigationParameter.setSubHeaderInfo(subHeader.getDisplayText());
            if (citizenContext.isInCitizenContext()) {
                navigationService.navigate(navigationTarget, navigationParameter);
            } else {
                citizenSwitcherService.switchToDifferentCitizen(getModel().getObservation().getCitizen(), navigationTarget, navigationParameter);
            }
        }
    }

    private final class SaveChangesCallback implements UnsavedChangesActionSelectedCallback {

        @Override
        public void unsavedChangesResult(UnsavedChangesAction.UnsavedChangesActionType unsavedChangesActionType) {
        }
    }

    /**
     * After confirmation the observation is deleted in the background, the saved event is
     * published and navigation finishes to the return target.
     */
    private class DeleteObservationConfirmAction implements PositiveAction {

        @Override
        public void execute() {
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                @Override
                public Void runBackground() throws ServiceException {
                    dynamicObservationService.deleteObservation(getObservation());
                    return null;
                }

                @Override
                public void onSuccess(Void result) {
                    curaBus.notifyChanged(new DynamicObservationSavedEvent());
                    doFinishNavigation();
                }
            });
        }
    }
}
