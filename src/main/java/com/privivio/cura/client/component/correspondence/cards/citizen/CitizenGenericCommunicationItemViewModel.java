/*
 * Builds the view model for one row in a citizen's correspondence list. The source can be a
 * generic communication, a manual report of admission, a discharge summary, an ordinary or
 * emergency municipality letter request, or a prepared report of admission. A static factory picks
 * the source, calls the private constructor and then the matching initialize method. That method
 * fills the type, organisation, subject, CC and date labels, the highlight, the row click callback
 * and the popup actions. The inner action classes are non-static, so when they run they read the
 * outer item's services, source models, isFailed and report flags, and the shared *Exists
 * enablement models. Each action exposes a sort number, and the generic and both letter paths sort
 * the list with OrderedPopupMenuSorter.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.component.correspondence.ShowCorrespondenceFailureDetails;
import com.privivio.cura.client.component.correspondence.ShowForwardCommunicationAsHTMLNavigationParameter;
import com.privivio.cura.client.component.correspondence.ShowFs3DataExchangeSetLetterAsHTMLNavigationParameter;
import com.privivio.cura.client.component.correspondence.ShowHandledRemark;
import com.privivio.cura.client.component.correspondence.ShowIncomingCommunicationAsHTMLNavigationParameter;
import com.privivio.cura.client.component.correspondence.ShowOutgoingCommunicationAsHTMLNavigationParameter;
import com.privivio.cura.client.component.correspondence.carecommunication.CareCommunicationNavigationCreateParameter;
import com.privivio.cura.client.component.correspondence.carecommunication.CareCommunicationNavigationEditParameter;
import com.privivio.cura.client.component.correspondence.carecommunication.CareCommunicationNavigationNeverEditableParameter;
import com.privivio.cura.client.component.correspondence.clinicalemail.ClinicalEmailNavigationCreateParameter;
import com.privivio.cura.client.component.correspondence.clinicalemail.ClinicalEmailNavigationEditParameter;
import com.privivio.cura.client.component.correspondence.clinicalemail.ClinicalEmailNavigationNeverEditableParameter;
import com.privivio.cura.client.component.correspondence.rehabilitationplan.mappedactivitiesandpathways.MappedActivitiesAndPathwaysNavigationParameter;
import com.privivio.cura.client.component.correspondence.rehabilitationplan.reasonformissingaction.RehabilitationPlanReasonForMissingActionParameter;
import com.privivio.cura.client.component.correspondence.reportofadmission.navigation.EditPreparedReportOfAdmissionNavigationParameter;
import com.privivio.cura.client.component.correspondence.reportofadmission.navigation.ReportOfAdmissionNavigationParameter;
import com.privivio.cura.client.component.correspondence.reportofadmission.navigation.ShowPreparedReportOfAdmissionNeverEditableNavigationParameter;
import com.privivio.cura.client.component.correspondence.reportofadmission.navigation.ShowPreparedReportOfAdmissionReadOnlyNavigationParameter;
import com.privivio.cura.client.component.correspondence.reportofadmission.navigation.ShowReportOfAdmissionAsHTMLNavigationParameter;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.domain.communication.OutgoingCommunicationRequestModel;
import com.privivio.cura.client.core.domain.communication.ReportOfAdmissionCommunicationModel;
import com.privivio.cura.client.core.domain.communication.carecommunication.OutgoingCareCommunicationModel;
import com.privivio.cura.client.core.domain.communication.municipalityletter.EmergencyMunicipalityLetterRequestModel;
import com.privivio.cura.client.core.domain.communication.municipalityletter.MunicipalityLetterRequestModel;
import com.privivio.cura.client.core.domain.communication.municipalityletter.OutgoingEmergencyMunicipalityLetterRequestModel;
import com.privivio.cura.client.core.domain.communication.municipalityletter.OutgoingMunicipalityLetterRequestModel;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentation;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.DischargeSummaryService;
import com.privivio.cura.client.core.service.fhir.ReportOfAdmissionService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.DischargeSummaryModel;
import com.privivio.cura.client.core.service.fhir.model.ReportOfAdmissionRequest;
import com.privivio.cura.client.core.service.fhir.model.correspondence.CorrespondenceStatusHelper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.EnablementPopupAction;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.OrderedPopupAction;
import com.privivio.cura.client.core.util.OrderedPopupMenuSorter;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraDischargeSummaryCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityLetterRequest;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityLetterReq;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequestWithHandledComment;
import com.privivio.cura.services.api.valuesets.CommunicationRequestTypeValueSet;

import java.util.Comparator;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;

public class CitizenGenericCommunicationItemViewModel {
    /**
     * Statuses for which setGenericCommunicationActions adds no show-content entry to municipality
     * letters, emergency municipality letters and home care observations. For example, a
     * municipality letter in DRAFT still gets its edit entry but not ShowContentAction, while a
     * letter in any status outside these four gets both.
     */
    public static final List<GenericCommunicationStatus> htmlPayloadNoShowStatuses = List.of(GenericCommunicationStatus.PENDING, GenericCommunicationStatus.WAITING, GenericCommunicationStatus.FAILED, GenericCommunicationStatus.DRAFT);
    /**
     * Created by each initialize method: DEFAULT_HIGHLIGHT when the source failed to send,
     * NO_HIGHLIGHT otherwise, and always NO_HIGHLIGHT for a prepared report. It stays null when a
     * factory skips initialization because its model is null.
     */
    private ItemHighlightViewModel highlightModel;
    /**
     * Row click handler. Each initialize method installs the callback that matches its source, so
     * this stays null when no initialize method runs.
     */
    private ButtonViewModel itemClickedButtonViewModel;
    /**
     * Child rows of a thread. They are filled from outside through setThreadedCorrespondenceList,
     * which replaces the whole content each time.
     */
    private final ObservableArrayList<CitizenGenericCommunicationItemViewModel> threadedCorrespondenceList = new ObservableArrayList<>();
    /**
     * Starts GONE. Only the generic and manual-report paths fill it, through
     * setValueAndChangeVisibility.
     */
    private final LabelWidgetViewModel externalOrganizationNameModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    /**
     * Starts GONE and gets the copy-recipient text only when the source letter is flagged as being
     * for a CC recipient.
     */
    private final LabelWidgetViewModel isForCCRecipientModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final LabelWidgetViewModel sendReceiveDateModel = new LabelWidgetViewModel();
    /**
     * Popup menu entries for this row. Entries are added whatever their current state, and each
     * entry's isEnable or enablement model decides whether it can be used.
     */
    private final ObservableArrayList<OrderedPopupAction> actions = new ObservableArrayList<>();
    /**
     * isFailed feeds the highlight and the enablement of the handle and resend actions.
     * isManualReportEncounterActive and hasJournalDeleterPermission are set only by
     * initializeFromManualReportOfAdmission and stay false on every other path. isForCCRecipient
     * is set only by the two letter-request initializers.
     */
    private boolean isFailed = false, isManualReportEncounterActive = false, hasJournalDeleterPermission = false, isForCCRecipient = false;
    /**
     * Protected so subclasses can fill it. It starts GONE; on the generic path
     * setValueAndChangeVisibility decides whether it shows, while the manual-report path toggles
     * it explicitly by type.
     */
    protected final LabelWidgetViewModel subjectModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    protected final LabelWidgetViewModel typeModel = new LabelWidgetViewModel();
    protected final LabelWidgetViewModel subTypeModel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());
    protected final LabelWidgetViewModel categoryModel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());

    private final NavigationService navigationService;
    private final ResourceManager  resourceManager;
    private final GenericCommunication genericCommunication;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final TaskService taskService;
    private final ReportOfAdmissionService reportOfAdmissionService;
    private final UserContext userContext;
    private final DischargeSummaryModel dischargeSummaryModel;
    /**
     * Starts true only when a discharge summary model was passed in.
     * setGenericCommunicationActions also sets it when the communication is itself a discharge
     * summary. It is the enablement model of CreateDischargeSummaryAction and also picks the
     * branch that adds that action.
     */
    private final BooleanViewModel dischargeSummaryExists;
    private final MunicipalityLetterRequestModel municipalityLetterRequestModel;
    /**
     * Starts true when a letter request model was passed in. setGenericCommunicationActions sets
     * it true for a communication that is itself a municipality letter, before the edit entry is
     * added. EditMunicipalityLetterRequest and CreateMunicipalityLetterRequest share this one
     * model, and the create branch is skipped while it is true.
     */
    private final BooleanViewModel municipalityLetterRequestExists;
    private final EmergencyMunicipalityLetterRequestModel emergencyMunicipalityLetterRequestModel;
    /**
     * Plays the same role for emergency letters and is shared by
     * EditEmergencyMunicipalityLetterRequest and CreateEmergencyMunicipalityLetterRequest.
     */
    private final BooleanViewModel emergencyMunicipalityLetterRequestExists;
    private final ReportOfAdmissionRequest preparedReportOfAdmission;
    /**
     * True only when a prepared report was passed in. It is the enablement model of both the edit
     * and the remove entry for that report.
     */
    private final BooleanViewModel preparedReportOfAdmissionExists;
    /**
     * Always created empty, then made visible only for an unfinished manual report or an
     * unfinished prepared report of admission.
     */
    private final UnfinishedDocumentationViewModel unfinishedDocumentationViewModel;

    /**
     * Stores the services and source models and derives each *Exists flag from whether its model
     * is non-null. The factory's choice of which model to pass therefore decides the starting
     * enablement of the edit and create entries. No labels or actions are set here; the factories
     * follow this with an initialize method whenever they have a model.
     */
    private CitizenGenericCommunicationItemViewModel(NavigationService navigationService, ResourceManager resourceManager,
                                                     GenericCommunication genericCommunication, DialogService dialogService,
                                                     AsyncExecutor asyncExecutor, TaskService taskService,
                                                     ReportOfAdmissionService reportOfAdmissionService, UserContext userContext,
                                                     DischargeSummaryModel dischargeSummaryModel, MunicipalityLetterRequestModel municipalityLetterRequestModel,
                                                     EmergencyMunicipalityLetterRequestModel emergencyMunicipalityLetterRequestModel,
                                                     ReportOfAdmissionRequest preparedReportOfAdmission) {
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.genericCommunication = genericCommunication;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.taskService = taskService;
        this.reportOfAdmissionService = reportOfAdmissionService;
        this.userContext = userContext;
        this.dischargeSummaryModel = dischargeSummaryModel;
        dischargeSummaryExists = new BooleanViewModel(dischargeSummaryModel != null);
        this.municipalityLetterRequestModel = municipalityLetterRequestModel;
        municipalityLetterRequestExists = new BooleanViewModel(municipalityLetterRequestModel != null);
        this.emergencyMunicipalityLetterRequestModel = emergencyMunicipalityLetterRequestModel;
        this.emergencyMunicipalityLetterRequestExists = new BooleanViewModel(emergencyMunicipalityLetterRequestModel != null);
        this.preparedReportOfAdmission = preparedReportOfAdmission;
        preparedReportOfAdmissionExists = new BooleanViewModel(preparedReportOfAdmission != null);
        unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createEmpty();
    }

    /**
     * Entry point for subclasses. It leaves the letter and prepared-report models null and always
     * initializes as a generic communication with create actions included.
     */
    protected CitizenGenericCommunicationItemViewModel(NavigationService navigationService, ResourceManager resourceManager,
                                                       GenericCommunication genericCommunication, DialogService dialogService,
                                                       AsyncExecutor asyncExecutor, DischargeSummaryModel dischargeSummaryModel,
                                                       ReportOfAdmissionService reportOfAdmissionService, TaskService taskService, UserContext userContext, boolean isCareCommunicationLiveNow) {
        // Arguments are passed in the private constructor's order, which differs from this one's
        // (the report of admission service and the discharge summary model swap places). With
        // nulls for the letter and prepared-report models, only dischargeSummaryExists can start
        // true.
        this(navigationService, resourceManager, genericCommunication, dialogService, asyncExecutor, taskService, reportOfAdmissionService, userContext, dischargeSummaryModel, null, null, null);
        initializeFromGenericCommunication(genericCommunication, isCareCommunicationLiveNow, false);
    }

    /**
     * Short overload for a row without related models. It passes null for all four source models
     * and false for excludeCreateActions, so create-letter entries may still be added.
     */
    public static CitizenGenericCommunicationItemViewModel createFromGenericCommunication(NavigationService navigationService, ResourceManager resourceManager,
                                                                                             GenericCommunication genericCommunication, DialogService dialogService,
                                                                                             AsyncExecutor asyncExecutor, TaskService taskService, ReportOfAdmissionService reportOfAdmissionService, UserContext userContext, boolean isCareCommunicationLiveNow) {
        return createFromGenericCommunication(navigationService, resourceManager, genericCommunication, dialogService, asyncExecutor, taskService, reportOfAdmissionService, userContext, null, null, null, null, isCareCommunicationLiveNow, false);
    }

    public static CitizenGenericCommunicationItemViewModel createFromGenericCommunication(NavigationService navigationService, ResourceManager resourceManager,
                                                                                          GenericCommunication genericCommunication, DialogService dialogService,
                                                                                          AsyncExecutor asyncExecutor, TaskService taskService,
                                                                                          ReportOfAdmissionService reportOfAdmissionService, UserContext userContext,
                                                                                          DischargeSummaryModel dischargeSummaryModel,
                                                                                          MunicipalityLetterRequestModel municipalityLetterRequestModel,
                                                                                          EmergencyMunicipalityLetterRequestModel emergencyMunicipalityLetterRequestModel,
                                                                                          ReportOfAdmissionRequest preparedReportOfAdmission, boolean isCareCommunicationLiveNow, boolean excludeCreateActions) {
        // Rehabilitation plan and hospital notification types go to their own subclasses before
        // anything else. Both casts require an IncomingCommunicationModel and throw
        // ClassCastException otherwise. Neither subclass receives the letter models, the prepared
        // report or excludeCreateActions.
        if (GenericCommunicationType.REHABILITATION_PLAN_MESSAGES.contains(genericCommunication.getCommunicationType())) {
            return new CitizenRehabilitationPlanItemViewModel(navigationService, resourceManager, (IncomingCommunicationModel)genericCommunication, dialogService, asyncExecutor, dischargeSummaryModel, taskService, userContext, isCareCommunicationLiveNow);
        } else if (GenericCommunicationType.HOSPITAL_NOTIFICATION.contains(genericCommunication.getCommunicationType())) {
            return new HospitalNotificationItemViewModel(navigationService, resourceManager, (IncomingCommunicationModel)genericCommunication, dialogService, asyncExecutor, taskService, userContext, isCareCommunicationLiveNow);
        }

        // Every other type becomes a plain item. A non-null discharge summary or letter model sets
        // the matching *Exists flag before the actions are built. That flag can disable create
        // entries and, for the discharge summary, change which create entry is added.
        CitizenGenericCommunicationItemViewModel model = new CitizenGenericCommunicationItemViewModel(navigationService, resourceManager, genericCommunication, dialogService, asyncExecutor, taskService, reportOfAdmissionService, userContext, dischargeSummaryModel, municipalityLetterRequestModel, emergencyMunicipalityLetterRequestModel, preparedReportOfAdmission);
        model.initializeFromGenericCommunication(genericCommunication, isCareCommunicationLiveNow, excludeCreateActions);
        return model;
    }

    /**
     * Builds a manual report of admission row without any type dispatch. The communication must be
     * an OutgoingCommunicationRequestModel, otherwise getCommunicationRequest throws
     * IllegalArgumentException during initialization.
     */
    public static CitizenGenericCommunicationItemViewModel createFromManualReportOfAdmission(NavigationService navigationService, ResourceManager resourceManager,
                                                                                             GenericCommunication genericCommunication, DialogService dialogService,
                                                                                             AsyncExecutor asyncExecutor, TaskService taskService, ReportOfAdmissionService reportOfAdmissionService, UserContext userContext,
                                                                                             boolean hasJournalDeleterPermission, boolean isManualReportEncounterActive, boolean isCareCommunicationLiveNow) {
        CitizenGenericCommunicationItemViewModel model = new CitizenGenericCommunicationItemViewModel(navigationService, resourceManager, genericCommunication, dialogService, asyncExecutor, taskService, reportOfAdmissionService, userContext, null, null, null, null);
        model.initializeFromManualReportOfAdmission(genericCommunication, isManualReportEncounterActive, hasJournalDeleterPermission, isCareCommunicationLiveNow);
        return model;
    }

    /**
     * Row whose only source is the discharge summary, so genericCommunication is null. The model
     * must be non-null because initialization dereferences it without a check.
     */
    public static CitizenGenericCommunicationItemViewModel createFromDischargeSummary(NavigationService navigationService, ResourceManager resourceManager,
                                                                                      DialogService dialogService, AsyncExecutor asyncExecutor, TaskService taskService, ReportOfAdmissionService reportOfAdmissionService, UserContext userContext, DischargeSummaryModel dischargeSummaryModel) {
        CitizenGenericCommunicationItemViewModel model = new CitizenGenericCommunicationItemViewModel(navigationService, resourceManager, null, dialogService, asyncExecutor, taskService, reportOfAdmissionService, userContext, dischargeSummaryModel, null, null, null);
        model.initializeFromDischargeSummaryModel(dischargeSummaryModel);
        return model;
    }

    /**
     * Row built from a municipality letter request alone. The model must be non-null, since
     * initialization reads it without a check.
     */
    public static CitizenGenericCommunicationItemViewModel createFromMunicipalityLetter(NavigationService  navigationService, ResourceManager resourceManager,
                                                                                        DialogService dialogService, AsyncExecutor asyncExecutor, TaskService taskService,
                                                                                        ReportOfAdmissionService reportOfAdmissionService, UserContext userContext, MunicipalityLetterRequestModel municipalityLetterRequestModel) {
        CitizenGenericCommunicationItemViewModel model = new CitizenGenericCommunicationItemViewModel(navigationService, resourceManager, null, dialogService,
                                                                                                      asyncExecutor, taskService, reportOfAdmissionService, userContext,
                                                                                                      null, municipalityLetterRequestModel, null, null);
        model.initializeFromMunicipalityLetterRequestModel(municipalityLetterRequestModel);
        return model;
    }

    public static CitizenGenericCommunicationItemViewModel createFromEmergencyMuncipialityLetter(NavigationService navigationService, ResourceManager resourceManager,
                                                                                                 DialogService dialogService, AsyncExecutor asyncExecutor, TaskService taskService,
                                                                                                 ReportOfAdmissionService reportOfAdmissionService, UserContext userContext,
                                                                                                 EmergencyMunicipalityLetterRequestModel municipalityLetterRequestModel) {
        CitizenGenericCommunicationItemViewModel model = new CitizenGenericCommunicationItemViewModel(navigationService, resourceManager, null, dialogService,
                                                                                                      asyncExecutor, taskService, reportOfAdmissionService, userContext,
                                                                                                      null, null, municipalityLetterRequestModel, null);
        // A null model yields a row with default labels, a null click callback and a null
        // highlight model.
        if (municipalityLetterRequestModel != null) {
            model.initializeFromEmergencyMunicipalityLetterRequestModel(municipalityLetterRequestModel);
        }
        return model;
    }

    public static CitizenGenericCommunicationItemViewModel createFromPreparedAdmissionReport(NavigationService navigationService, ResourceManager resourceManager,
                                                                                             DialogService dialogService, AsyncExecutor asyncExecutor, TaskService taskService,
                                                                                             ReportOfAdmissionService reportOfAdmissionService, UserContext userContext, ReportOfAdmissionRequest preparedReportOfAdmission) {
        CitizenGenericCommunicationItemViewModel model = new CitizenGenericCommunicationItemViewModel(navigationService, resourceManager, null, dialogService,
                asyncExecutor, taskService, reportOfAdmissionService, userContext, null, null, null, preparedReportOfAdmission);
        // Skipped for a null report. Otherwise initialization rejects any request whose type is
        // not PREPARED_REPORT_OF_ADMISSION.
        if (preparedReportOfAdmission != null) {
            model.initializeFromReportOfAdmissionRequest(preparedReportOfAdmission);
        }
        return model;
    }

    public ButtonViewModel getItemClickedViewModel() {
        return itemClickedButtonViewModel;
    }

    public LabelWidgetViewModel getGenericCommunicationType() {
        return typeModel;
    }

    public LabelWidgetViewModel getCommunicationSubType() {
        return subTypeModel;
    }

    public LabelWidgetViewModel getIsForCCRecipientModel() {
        return isForCCRecipientModel;
    }

    public LabelWidgetViewModel getExternalOrganizationNameModel() {
        return externalOrganizationNameModel;
    }

    public LabelWidgetViewModel getSendReceiveDate() {
        return sendReceiveDateModel;
    }

    /**
     * Returns the observable view of the action list built during initialization.
     */
    public ObservableItems<OrderedPopupAction> getActionItems() {
        return actions.getObservableItems();
    }

    public UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel() {
        return unfinishedDocumentationViewModel;
    }

    public GenericCommunication getGenericCommunication() {
        return genericCommunication;
    }

    public DischargeSummaryModel getDischargeSummaryModel() {
        return dischargeSummaryModel;
    }

    public MunicipalityLetterRequestModel getMunicipalityLetterRequestModel() {
        return municipalityLetterRequestModel;
    }

    public EmergencyMunicipalityLetterRequestModel getEmrMunicipalityLetterRequestModel() {
        return emergencyMunicipalityLetterRequestModel;
    }

    public ItemHighlightViewModel getHighlightModel() {
        return highlightModel;
    }

    public LabelWidgetViewModel getSubjectModel() {
        return subjectModel;
    }

    public LabelWidgetViewModel getCategoryModel() {
        return categoryModel;
    }


    /**
     * Picks the date used for ordering. The first non-null source model wins, in the order
     * discharge summary, municipality letter, emergency letter, prepared report; only then is the
     * communication's send/receive date used. A generic row created with a discharge summary model
     * therefore sorts by the summary's request date, not its own. A row with neither a source
     * model nor a communication dereferences null here.
     */
    public Date getRequestedOnDate() {
        if (dischargeSummaryModel != null) {
            return dischargeSummaryModel.getRequestedOn();
        } else if (municipalityLetterRequestModel != null) {
            return municipalityLetterRequestModel.getRequestedOn();
        } else if (emergencyMunicipalityLetterRequestModel != null) {
            return emergencyMunicipalityLetterRequestModel.getRequestedOn();
        } else if (preparedReportOfAdmission != null) {
            return preparedReportOfAdmission.getRequestedOn();
        }

        return genericCommunication.getSendReceiveDate();
    }

    /**
     * Fills a row from a generic communication and then builds its actions. The type label takes
     * one of three forms. A correction municipality letter gets the correction text with the
     * status added. A care communication gets 'type label (status label)', with the status
     * computed by CorrespondenceStatusHelper. Every other communication uses the type text with
     * its status.
     */
    private void initializeFromGenericCommunication(GenericCommunication genericCommunication, boolean isCareCommunicationLiveNow, boolean excludeCreateActions) {
        GenericCommunicationType type = genericCommunication.getCommunicationType();
        String typeString;
        // The cast runs only after isMunicipalityLetter() is true, so municipality letters must be
        // OutgoingMunicipalityLetterRequestModel instances.
        if (genericCommunication.isMunicipalityLetter() && ((OutgoingMunicipalityLetterRequestModel) genericCommunication).isCorrection()) {
            typeString = GenericCommunicationStatus.addCommunicationStatusString(resourceManager, genericCommunication.getStatus(), resourceManager.getResource("municipality_letter_request_correction"));
        } else  {
            typeString = genericCommunication.isCareCommunication()
                    ? resourceManager.getResource(type.getResourceKey()) + " (" + GenericCommunicationStatus.getCommunicationStatusString(resourceManager, CorrespondenceStatusHelper.getCareCommunicationStatusBasesOnGenericCommunication(genericCommunication)) + ")"
                    : GenericCommunicationType.getCommunicationTypeStringWithStatus(resourceManager, type, genericCommunication.getStatus());
        }
        typeModel.setValue(typeString);
        // Both labels were created GONE; the change-visibility setter is what lets them appear for
        // this source.
        externalOrganizationNameModel.setValueAndChangeVisibility(genericCommunication.getOrganizationName());
        subjectModel.setValueAndChangeVisibility(genericCommunication.getSubject());
        itemClickedButtonViewModel = new ButtonViewModel(new CommunicationItemClickedButtonViewModelCallback());
        isFailed = genericCommunication.isFailed();
        // Failed communications are highlighted. The same isFailed value is read later by the
        // handle and resend entries.
        highlightModel = new ItemHighlightViewModel(isFailed ? ItemHighlightType.DEFAULT_HIGHLIGHT : ItemHighlightType.NO_HIGHLIGHT);
        sendReceiveDateModel.setValue(DateUtil.DATE_AND_TIME.format(genericCommunication.getSendReceiveDate()));
        // && binds tighter than ||, so each cast happens only after its own type check passes. An
        // ordinary or an emergency letter marked for a CC recipient shows the copy-recipient
        // label.
        if (genericCommunication.isMunicipalityLetter() && ((OutgoingMunicipalityLetterRequestModel)genericCommunication).isForCCRecipient() ||
                genericCommunication.isEmergencyMunicipalityLetter() && ((OutgoingEmergencyMunicipalityLetterRequestModel)genericCommunication).isForCCRecipient()) {
            isForCCRecipientModel.setValueAndChangeVisibility(resourceManager.getResource("copy_recipient"));
        }
        // Called last, once the type, date and isFailed are in place.
        setGenericCommunicationActions( isCareCommunicationLiveNow, excludeCreateActions);
    }

    /**
     * Fills a manual report of admission row. getCommunicationRequest throws
     * IllegalArgumentException for anything other than an OutgoingCommunicationRequestModel, so
     * the type check happens before any field is assigned.
     */
    private void initializeFromManualReportOfAdmission(GenericCommunication genericCommunication, boolean isManualReportEncounterActive, boolean hasJournalDeleterPermission, boolean isCareCommunicationLiveNow) {
        GenericCommunicationType type = genericCommunication.getCommunicationType();
        CuraCommunicationRequest request = getCommunicationRequest(genericCommunication);
        ReportOfAdmissionRequest roaRequest = new ReportOfAdmissionRequest(request);
        // Both flags must be stored before setGenericCommunicationActions runs. That method reads
        // hasJournalDeleterPermission at once to decide on the remove entry, and
        // UnfinishedReportAction and ResendFailedMessageAction read isManualReportEncounterActive
        // for their enablement.
        this.isManualReportEncounterActive = isManualReportEncounterActive;
        this.hasJournalDeleterPermission = hasJournalDeleterPermission;
        String typeString = GenericCommunicationType.getCommunicationTypeStringWithStatus(resourceManager, type, genericCommunication.getStatus());
        typeModel.setValue(typeString);
        externalOrganizationNameModel.setValueAndChangeVisibility(genericCommunication.getOrganizationName());
        // The subject is always set but shown only for CLINICAL_EMAIL, unlike the generic path,
        // where the value decides visibility.
        subjectModel.setValue(genericCommunication.getSubject());
        subjectModel.setGone(!GenericCommunicationType.CLINICAL_EMAIL.equals(type));
        itemClickedButtonViewModel = new ButtonViewModel(new CommunicationItemClickedButtonViewModelCallback());
        isFailed = genericCommunication.isFailed();
        highlightModel = new ItemHighlightViewModel(isFailed ? ItemHighlightType.DEFAULT_HIGHLIGHT : ItemHighlightType.NO_HIGHLIGHT);
        sendReceiveDateModel.setValue(DateUtil.DATE_AND_TIME.format(genericCommunication.getSendReceiveDate()));
        // Create actions are never excluded on this path.
        setGenericCommunicationActions(isCareCommunicationLiveNow, false);
    }

    /**
     * Fills a row from a discharge summary. The correction flag picks the base resource, and
     * getCommunicationRequestHeader adds the request status to it. Failure comes from
     * isFailedToSend, and the date shown is the request date.
     */
    private void initializeFromDischargeSummaryModel(DischargeSummaryModel dischargeSummaryModel) {
        boolean isCorrection = dischargeSummaryModel.isCorrection();
        String typeString = resourceManager.getResource(isCorrection ? "discharge_summary_correction" : "discharge_summary");
        typeModel.setValue(getCommunicationRequestHeader(typeString, dischargeSummaryModel.getStatus()));
        itemClickedButtonViewModel = new ButtonViewModel(new DischargeSummaryItemClickedButtonViewModelCallback());
        isFailed = dischargeSummaryModel.isFailedToSend();
        highlightModel = new ItemHighlightViewModel(isFailed ? ItemHighlightType.DEFAULT_HIGHLIGHT : ItemHighlightType.NO_HIGHLIGHT);
        sendReceiveDateModel.setValue(DateUtil.DATE_AND_TIME.format(dischargeSummaryModel.getRequestedOn()));
        setDischargeSummaryActions();
    }

    /**
     * Follows the same steps as the discharge summary path for a municipality letter request. It
     * also stores the CC flag before the label is filled and the actions are built.
     */
    private void initializeFromMunicipalityLetterRequestModel(MunicipalityLetterRequestModel municipalityLetterRequestModel) {
        boolean isCorrection = municipalityLetterRequestModel.isCorrection();
        String typeString = resourceManager.getResource(isCorrection ? "municipality_letter_request_correction" : "municipality_letter_request");
        typeModel.setValue(getCommunicationRequestHeader(typeString, municipalityLetterRequestModel.getStatus()));
        itemClickedButtonViewModel = new ButtonViewModel(new MunicipalityLetterRequestItemClickedButtonViewModelCallback());
        isForCCRecipient = municipalityLetterRequestModel.isForCCRecipient();
        isFailed = municipalityLetterRequestModel.isFailedToSend();
        highlightModel = new ItemHighlightViewModel(isFailed ? ItemHighlightType.DEFAULT_HIGHLIGHT : ItemHighlightType.NO_HIGHLIGHT);
        sendReceiveDateModel.setValue(DateUtil.DATE_AND_TIME.format(municipalityLetterRequestModel.getRequestedOn()));
        if (isForCCRecipient) {
            isForCCRecipientModel.setValueAndChangeVisibility(resourceManager.getResource("copy_recipient"));
        }

        setMunicipalityLetterRequestActions();
    }

    /**
     * Emergency variant of the letter request path, with its own resource keys and click callback.
     */
    private void initializeFromEmergencyMunicipalityLetterRequestModel(EmergencyMunicipalityLetterRequestModel municipalityLetterRequestModel) {
        boolean isCorrection = municipalityLetterRequestModel.isCorrection();
        String typeString = resourceManager.getResource(isCorrection ? "emr_municipality_letter_request_correction" : "emr_municipality_letter_request_view_title");
        typeModel.setValue(getCommunicationRequestHeader(typeString, municipalityLetterRequestModel.getStatus()));
        itemClickedButtonViewModel = new ButtonViewModel(new EmrMunicipalityLetterRequestItemClickedButtonViewModelCallback());
        isForCCRecipient = municipalityLetterRequestModel.isForCCRecipient();
        isFailed = municipalityLetterRequestModel.isFailedToSend();
        highlightModel = new ItemHighlightViewModel(isFailed ? ItemHighlightType.DEFAULT_HIGHLIGHT : ItemHighlightType.NO_HIGHLIGHT);
        sendReceiveDateModel.setValue(DateUtil.DATE_AND_TIME.format(municipalityLetterRequestModel.getRequestedOn()));
        if (isForCCRecipient) {
            isForCCRecipientModel.setValueAndChangeVisibility(resourceManager.getResource("copy_recipient"));
        }

        setEmrMunicipalityLetterRequestActions();
    }

    /**
     * Accepts only requests of type PREPARED_REPORT_OF_ADMISSION and throws
     * IllegalArgumentException for any other. A PROPOSED status marks the report unfinished, which
     * picks the never-editable click target, leaves out the edit entry and shows the unfinished
     * marker. Any other status gives the read-only target plus the edit entry.
     */
    private void initializeFromReportOfAdmissionRequest(ReportOfAdmissionRequest preparedReportOfAdmission) {
        if (preparedReportOfAdmission.getResource().getType() == CommunicationRequestTypeValueSet.PREPARED_REPORT_OF_ADMISSION) {
            typeModel.setValue(resourceManager.getResource("admission_report_prepared"));
            boolean isUnfinished = preparedReportOfAdmission.getStatus() == CommunicationRequestStatusEnum.PROPOSED;
            itemClickedButtonViewModel = new ButtonViewModel(new ReportOfAdmissionRequestItemClickedButtonViewModelCallback(isUnfinished));
            // A prepared report is never shown as failed.
            isFailed = false;
            highlightModel = new ItemHighlightViewModel(ItemHighlightType.NO_HIGHLIGHT);
            sendReceiveDateModel.setValue(DateUtil.DATE_AND_TIME.format(preparedReportOfAdmission.getRequestedOn()));
            setReportOfAdmissionRequestActions(isUnfinished);

            unfinishedDocumentationViewModel.setVisble(isUnfinished);
        } else {
            throw new IllegalArgumentException("The communication request must be of type PREPARED_REPORT_OF_ADMISSION");
        }
    }

    /**
     * Shared wrapper, so the discharge summary and both letter paths all add the status to their
     * header the same way.
     */
    private String getCommunicationRequestHeader(String communicationRequestResourceString, CommunicationRequestStatusEnum status) {
        return GenericCommunicationStatus.addCommunicationStatusString(resourceManager, status, communicationRequestResourceString);
    }

    /**
     * The type check comes first, so getCommunicationRequest (which throws for non-outgoing
     * models) is reached only for REPORT_OF_ADMISSION_MANUAL. UnfinishedDocumentation then decides
     * from the underlying request.
     */
    private boolean isUnfinishedReportOfAdmission(GenericCommunication genericCommunication) {
        return genericCommunication.getCommunicationType() == GenericCommunicationType.REPORT_OF_ADMISSION_MANUAL && UnfinishedDocumentation.isUnfinished(getCommunicationRequest(genericCommunication));
    }

    /**
     * Unwraps the request from outgoing models. Any other model type raises
     * IllegalArgumentException naming its runtime class.
     */
    private CuraCommunicationRequest getCommunicationRequest(GenericCommunication genericCommunication) {
        if (genericCommunication instanceof OutgoingCommunicationRequestModel) {
            return ((OutgoingCommunicationRequestModel)genericCommunication).getCuraCommunicationRequest();
        }

        throw new IllegalArgumentException("Unsupported type: " + genericCommunication.getClass().getName());
    }

    /**
     * Only an explicit false indents. A null communication (rows built from request models) or a
     * null thread flag keeps the row at top level: null gives false, true gives false, and false
     * gives true.
     */
    public boolean shouldBeIndented() {
        return genericCommunication != null && genericCommunication.getIsNewestMessageInThread() != null && !genericCommunication.getIsNewestMessageInThread();
    }

    /*
                DISCHARGE SUMMARY POPUPMENUACTIONS
     */
    private void setDischargeSummaryActions() {
        // Adds three entries in this order without sorting them. The handle entry is enabled only
        // for a REJECTED summary, and the edit entry for any status except COMPLETED.
        actions.add(new ShowCorrespondenceFailureDetails(resourceManager, dischargeSummaryModel.getFailureDetails(), dialogService));
        actions.add(new HandleFailedDischargeSummaryAction());
        actions.add(new EditDischargeSummaryAction());
    }

    /**
     * Marks a rejected discharge summary as handled once the user confirms. The positive action
     * starts a background task under the dialog's busy lock, so a cancelled dialog changes
     * nothing.
     */
    private class HandleFailedDischargeSummaryAction implements OrderedPopupAction {
        @Override
        public void execute() {
            PositiveAction positiveAction = () -> asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                @Override
                public Void runBackground() throws ServiceException {
                    // The summary's resource must be a CuraDischargeSummaryCommunicationRequest,
                    // or the cast throws. Within runBackground the summary is marked handled first
                    // and its tasks are handled second.
                    CuraDischargeSummaryCommunicationRequest communicationRequest = (CuraDischargeSummaryCommunicationRequest)dischargeSummaryModel.getResource();
                    DischargeSummaryService.markDischargeSummaryAsHandled(communicationRequest);
                    taskService.handleTasksForResource(communicationRequest);
                    return null;
                }

                @Override
                public void onSuccess(Void successObject) {
                    // After the background work, the user is sent back to the correspondence page
                    // in the citizen context.
                    navigationService.navigate(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class));
                }
            });

            dialogService.showConfirmation(resourceManager.getResource("communication_handle_remark_message"), resourceManager.getResource("communication_handle_remark_title"),
                                           resourceManager.getResource("communication_handle_remark_ok"), resourceManager.getResource("communication_handle_remark_cancel"),
                                           positiveAction);
        }

        @Override
        public String getTitle() {
            return resourceManager.getResource("communication_action_handle");
        }

        @Override
        public boolean isEnable() {
            // The null check lets the entry report its state without a summary model; in that case
            // it returns false.
            return dischargeSummaryModel != null && CommunicationRequestStatusEnum.REJECTED.equals(dischargeSummaryModel.getStatus());
        }

        @Override
        public Integer sortNumber() {
            return CorrespondenceItemActionsSortOrder.HANDLE.ordinal();
        }
    }

    private class EditDischargeSummaryAction implements OrderedPopupAction {
        @Override
        public Integer sortNumber() {
            return CorrespondenceItemActionsSortOrder.EDIT_DISCHARGE_SUMMARY.ordinal();
        }

        @Override
        public void execute() {
            // Opens the discharge summary editor for the summary's communication id, with the
            // correspondence page as the return target.
            navigationService.navigateTo(NavigationNameValue.DISCHARGE_SUMMARY, new EditNavigationParameter(dischargeSummaryModel.getCommunication().getId(),
            new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
        }

        @Override
        public String getTitle() {
            return resourceManager.getResource("discharge_summary_edit_menu");
        }

        @Override
        public boolean isEnable() {
            // Reads the model without a null check. This entry is added only on the discharge
            // summary path, where the model is set.
            return !CommunicationRequestStatusEnum.COMPLETED.equals(dischargeSummaryModel.getStatus());
        }
    }
    /*
                 MUNICIPALITY LETTER REQUEST POPUPMENUACTIONS
    */
    private void setMunicipalityLetterRequestActions() {
        // The resource is wrapped in an OutgoingMunicipalityLetterRequestModel so the content
        // viewer can take a GenericCommunication; here it is added whatever the status. This edit
        // entry gets the request id, its communication id and false, whereas the generic path
        // passes the communication id, null and true.
        actions.add(new ShowContentAction(new OutgoingMunicipalityLetterRequestModel((CuraMunicipalityLetterRequest)municipalityLetterRequestModel.getResource()),GenericCommunicationType.MUNICIPALITY_LETTER));
        actions.add(new ShowCorrespondenceFailureDetails(resourceManager, municipalityLetterRequestModel.getFailureDetails(), dialogService));
        actions.add(new EditMunicipalityLetterRequest(municipalityLetterRequestModel.getId(), municipalityLetterRequestModel.getCommunication().getId(), false));

        // Orders the entries by sort number, so insertion order above does not matter.
        actions.sort(new OrderedPopupMenuSorter());
    }

    /**
     * Edit entry for an ordinary letter request, enabled through the shared
     * municipalityLetterRequestExists model. Both ids and the flag go unchanged into the
     * navigation parameter, with the correspondence page as the return target.
     */
    private class EditMunicipalityLetterRequest extends EnablementPopupAction implements OrderedPopupAction {
        private final IdDt id;
        private final IdDt communicationId;
        private final boolean isGeneralPractitionerMunicipalityLetter;

        public EditMunicipalityLetterRequest(IdDt id, IdDt communicationId, boolean isGeneralPractitionerMunicipalityLetter) {
            super(resourceManager.getResource("municipality_letter_request_edit_menu"), municipalityLetterRequestExists);
            this.id = id;
            this.communicationId = communicationId;
            this.isGeneralPractitionerMunicipalityLetter = isGeneralPractitionerMunicipalityLetter;
        }

        public void execute() {
            navigationService.navigateTo(NavigationNameValue.MUNICIPALITY_LETTER_REQUEST,
            new MunicipalityLetterNavigationEditParameter(id, communicationId, isGeneralPractitionerMunicipalityLetter,
                                                          new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
        }

        @Override
        public Integer sortNumber() {
            return CorrespondenceItemActionsSortOrder.EDIT_MUNICIPALITY_LETTER.ordinal();
        }
    }

    /**
     * Mirrors the ordinary letter request path for an emergency letter, wrapping the resource in
     * OutgoingEmergencyMunicipalityLetterRequestModel.
     */
    private void setEmrMunicipalityLetterRequestActions() {
        actions.add(new ShowContentAction(new OutgoingEmergencyMunicipalityLetterRequestModel((MedComEmergencyMunicipalityLetterReq)emergencyMunicipalityLetterRequestModel.getResource()), GenericCommunicationType.EMERGENCY_MUNICIPALITY_LETTER));
        actions.add(new ShowCorrespondenceFailureDetails(resourceManager, emergencyMunicipalityLetterRequestModel.getFailureDetails(), dialogService));
        actions.add(new EditEmergencyMunicipalityLetterRequest(emergencyMunicipalityLetterRequestModel.getId(), emergencyMunicipalityLetterRequestModel.getCommunication().getId(), false));

        actions.sort(new OrderedPopupMenuSorter());
    }

    /**
     * Works like EditMunicipalityLetterRequest but is bound to
     * emergencyMunicipalityLetterRequestExists and navigates to the emergency letter screen. It
     * reuses the ordinary letter's title key, sort number and parameter type.
     */
    private class EditEmergencyMunicipalityLetterRequest extends EnablementPopupAction implements OrderedPopupAction {
        private final IdDt id;
        private final IdDt communicationId;
        private final boolean isGeneralPractitionerMunicipalityLetter;

        public EditEmergencyMunicipalityLetterRequest(IdDt id, IdDt communicationId, boolean isGeneralPractitionerMunicipalityLetter) {
            super(resourceManager.getResource("municipality_letter_request_edit_menu"), emergencyMunicipalityLetterRequestExists);
            this.id = id;
            this.communicationId = communicationId;
            this.isGeneralPractitionerMunicipalityLetter = isGeneralPractitionerMunicipalityLetter;
        }

        public void execute() {
            navigationService.navigateTo(NavigationNameValue.EMERGENCY_MUNICIPALITY_LETTER,
            new MunicipalityLetterNavigationEditParameter(id, communicationId, isGeneralPractitionerMunicipalityLetter,
                                                          new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
        }

        @Override
        public Integer sortNumber() {
            return CorrespondenceItemActionsSortOrder.EDIT_MUNICIPALITY_LETTER.ordinal();
        }
    }


    /*
                Prepared Report of Admission POPUPMENUACTIONS
     */
    private class RemovePreparedReportOfAdmission extends EnablementPopupAction implements OrderedPopupAction {

        /**
         * Enabled through preparedReportOfAdmissionExists. After confirmation the prepared report
         * is removed in a background task under the busy lock. The success callback is empty, so
         * this class does no navigation afterwards.
         */
        public RemovePreparedReportOfAdmission() {
            super(resourceManager.getResource("admission_report_prepared_remove"), preparedReportOfAdmissionExists);
        }

        public void execute() {
            dialogService.showConfirmation("admission_report_prepared_remove_message", "admission_report_prepared_remove", "yes", "no", new PositiveAction() {
                        @Override
                        public void execute() {
                            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                                @Override
                                public Void runBackground() throws ServiceException {
                                    reportOfAdmissionService.removePreparedReportOfAdmission(preparedReportOfAdmission);
                                    return null;
                                }

                                @Override
                                public void onSuccess(Void successObject) {}
                            });
                        }
                    });
        }

        @Override
        public Integer sortNumber() {
            return CorrespondenceItemActionsSortOrder.REMOVE_PREPARED_REPORT_OF_ADMISSION.ordinal();
        }
    }

    /**
     * Opens the prepared report editor on the request's resource. It is added only for a report
     * that is not PROPOSED.
     */
    private class EditReportOfAdmissionRequest extends EnablementPopupAction implements OrderedPopupAction {

        public EditReportOfAdmissionRequest() {
            super(resourceManager.getResource("admission_report_prepared_edit"), preparedReportOfAdmissionExists);
        }

        public void execute() {
            navigationService.navigateTo(NavigationNameValue.REPORT_OF_ADMISSION_PREPARED,
            EditPreparedReportOfAdmissionNavigationParameter.editPreparedReportOfAdmissionNavigationParameter(preparedReportOfAdmission.getResource()));
        }

        @Override
        public Integer sortNumber() {
            return CorrespondenceItemActionsSortOrder.EDIT_PREPARED_REPORT_OF_ADMISSION.ordinal();
        }
    }

    /**
     * The remove entry is added for any status, the edit entry only for a finished report. This
     * method adds no sort step.
     */
    private void setReportOfAdmissionRequestActions(boolean isUnfinished) {
        if (!isUnfinished) {
            actions.add(new EditReportOfAdmissionRequest());
        }
        actions.add(new RemovePreparedReportOfAdmission());
    }

    /*
                     GenericCommunication POPUPMENUACTIONS
     */
    private class ResendFailedMessageAction implements OrderedPopupAction {
        /**
         * Captured from the outer item's communication when the action is built. The action can
         * only be created where genericCommunication is non-null, as it is in
         * setGenericCommunicationActions.
         */
        private final GenericCommunicationType communicationType = genericCommunication.getCommunicationType();
        private final boolean isCareCommunicationLiveNow;

        public ResendFailedMessageAction(boolean isCareCommunicationLiveNow) {
            this.isCareCommunicationLiveNow = isCareCommunicationLiveNow;
        }

        @Override
        public void execute() {
            // Only three types have a resend route. A clinical email reopens its editor by id. A
            // manual report of admission opens the resend form from its request, via a cast to
            // ReportOfAdmissionCommunicationModel. A care communication opens the care
            // communication editor. For any other type the call does nothing.
            if (communicationType == GenericCommunicationType.CLINICAL_EMAIL) {
                navigationService.navigateTo(NavigationNameValue.CLINICAL_EMAIL, new ClinicalEmailNavigationEditParameter(genericCommunication.getId(),
                new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
            } else if (communicationType == GenericCommunicationType.REPORT_OF_ADMISSION_MANUAL) {
                navigationService.navigateTo(NavigationNameValue.REPORT_OF_ADMISSION,
                          ReportOfAdmissionNavigationParameter.resendReportOfAdmissionNavigationParameter(((ReportOfAdmissionCommunicationModel) genericCommunication).getCuraCommunicationRequest()));
            } else if (communicationType == GenericCommunicationType.CARE_COMMUNICATION) {
                navigationService.navigate(new NavigationTarget(NavigationNameValue.CARE_COMMUNICATION), new CareCommunicationNavigationEditParameter(genericCommunication.getId(), genericCommunication.isIncoming(),
                                           new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
            }
        }

        @Override
        public String getTitle() {
            return resourceManager.getResource("communication_action_resend");
        }

        @Override
        public boolean isEnable() {
            // && binds tighter than ||, so this reads: failed and (clinical email while care
            // communication is not live, or any care communication, or an active manual report
            // encounter). For example, a failed clinical email with the live flag set is disabled,
            // while a failed care communication is enabled either way.
            return isFailed && (!isCareCommunicationLiveNow && communicationType == GenericCommunicationType.CLINICAL_EMAIL ||
                    communicationType == GenericCommunicationType.CARE_COMMUNICATION ||
                    isManualReportEncounterActive);
        }

        @Override
        public Integer sortNumber() {
            return CorrespondenceItemActionsSortOrder.RESEND.ordinal();
        }
    }

    /**
     * Lets the user mark a failed message as handled, with an optional remark typed into a text
     * dialog that starts empty.
     */
    private class HandleFailedMessageAction implements OrderedPopupAction {
        @Override
        public void execute() {
            ConfirmActionWithValue action = new ConfirmActionWithValue() {
                @Override
                public void execute(Object value) {
                    // A null dialog value means nothing is done. Any non-null value starts the
                    // background update under the busy lock.
                    if (value != null) {
                        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                            @Override
                            public Void runBackground() throws ServiceException {
                                String remarkAsString = (String)value;
                                FhirWrapper resource = genericCommunication.getResource();
                                // The resource must implement MedcomLetterCommunicationRequest, or
                                // the cast throws. Its status is set to COMPLETED on that object
                                // before the remark and task steps.
                                MedcomLetterCommunicationRequest medcomResource = (MedcomLetterCommunicationRequest)resource;

                                medcomResource.setStatus(CommunicationRequestStatusEnum.COMPLETED);

                                // Only resources that support a handled comment get one, and an
                                // empty remark skips setHandledComment.
                                if (resource instanceof MedcomLetterCommunicationRequestWithHandledComment) {
                                    MedcomLetterCommunicationRequestWithHandledComment supportedResource = (MedcomLetterCommunicationRequestWithHandledComment)resource;

                                    if (!remarkAsString.isEmpty()) {
                                        supportedResource.setHandledComment(remarkAsString);
                                    }
                                }

                                // Tasks are handled for the same resource object whose status was
                                // just changed.
                                taskService.handleTasksForResource((FhirWrapper)medcomResource);

                                return null;
                            }

                            @Override
                            public void onSuccess(Void successObject) {
                                navigationService.navigate(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class));
                            }
                        });
                    }
                }
            };

            dialogService.showTextEditDialog(resourceManager.getResource("communication_handle_remark_title"),
                    resourceManager.getResource("communication_handle_remark_ok"),
                    resourceManager.getResource("communication_handle_remark_cancel"),
                    resourceManager.getResource("communication_handle_remark_hint"),
                    "",
                    action);
        }

        @Override
        public String getTitle() {
            return resourceManager.getResource("communication_action_handle");
        }

        @Override
        public boolean isEnable() {
            // Enabled only for a failed row whose type is one of the ten listed. For example, a
            // failed HOME_CARE_OBSERVATION can be handled, while a failed MUNICIPALITY_LETTER
            // cannot.
            GenericCommunicationType communicationType = genericCommunication.getCommunicationType();

            return isFailed && EnumSet.of(
                            GenericCommunicationType.CLINICAL_EMAIL,
                            GenericCommunicationType.REPORT_OF_ADMISSION_MANUAL,
                            GenericCommunicationType.REPORT_OF_ADMISSION_AUTOMATIC,
                            GenericCommunicationType.FORWARD_REFERRAL,
                            GenericCommunicationType.FORWARD_MUNICIPALITY_REFERRAL,
                            GenericCommunicationType.FORWARD_EMERGENCY_MUNICIPALITY_REFERRAL,
                            GenericCommunicationType.FORWARD_REHABILITATION_PLAN,
                            GenericCommunicationType.FS3_DATA_EXCHANGE_SET_LETTER,
                            GenericCommunicationType.HOME_CARE_OBSERVATION,
                            GenericCommunicationType.CARE_COMMUNICATION)
                    .contains(communicationType);
        }

        @Override
        public Integer sortNumber() {
            return CorrespondenceItemActionsSortOrder.HANDLE.ordinal();
        }
    }

    /**
     * Opens the outgoing HTML view for the communication and type given at construction, which may
     * differ from the outer row's. The letter request paths pass a wrapper built from the request
     * resource. The genericCommunication field shadows the outer one.
     */
    private class ShowContentAction implements OrderedPopupAction {
        private final GenericCommunication genericCommunication;
        private final GenericCommunicationType genericCommunicationType;

        public ShowContentAction(GenericCommunication genericCommunication, GenericCommunicationType genericCommunicationType) {
            this.genericCommunication = genericCommunication;
            this.genericCommunicationType = genericCommunicationType;
        }

        @Override
        public void execute() {
            navigationService.navigateTo(NavigationNameValue.OUTGOING_COMMUNICATION_AS_HTML, new ShowOutgoingCommunicationAsHTMLNavigationParameter(genericCommunication.getId(), genericCommunicationType));
        }

        @Override
        public String getTitle() {
            return resourceManager.getResource("generic_communication_show_content");
        }

        @Override
        public Integer sortNumber() {
            return CorrespondenceItemActionsSortOrder.SHOW_CONTENT.ordinal();
        }

        @Override
        public boolean isEnable() {
            // Always enabled; the callers decide by status whether to add it at all.
            return true;
        }
    }


    /**
     * Menu variant of showing the row. It calls showCommunicationItem with isHTMLActionButton
     * true, which only changes the result for care communication.
     */
    private class ShowGenericCommunicationAction implements OrderedPopupAction {
        private final GenericCommunication genericCommunication;

        public ShowGenericCommunicationAction(GenericCommunication genericCommunication) {
            this.genericCommunication = genericCommunication;
        }

        public void execute() {
            showCommunicationItem(genericCommunication, true);
        }

        public String getTitle() {
            return resourceManager.getResource("generic_communication_show_content");
        }

        @Override
        public boolean isEnable() {
            // Disables the entry for failed or handled messages of the forward, FS3, clinical
            // email and care communication types. Every other type is always enabled. For the
            // forward and FS3 types this matches the guard inside showCommunicationItem, which
            // would otherwise do nothing.
            switch (genericCommunication.getCommunicationType()) {
                case FORWARD_REFERRAL:
                case FORWARD_MUNICIPALITY_REFERRAL:
                case FORWARD_EMERGENCY_MUNICIPALITY_REFERRAL:
                case FORWARD_REHABILITATION_PLAN:
                case FS3_DATA_EXCHANGE_SET_LETTER:
                case CLINICAL_EMAIL:
                case CARE_COMMUNICATION:
                    return !genericCommunication.isFailed() && genericCommunication.getStatus() != GenericCommunicationStatus.HANDLED;
                default:
                    return true;
            }
        }

        @Override
        public Integer sortNumber() {
            return CorrespondenceItemActionsSortOrder.SHOW_CONTENT.ordinal();
        }
    }

    /**
     * Sends a row to its viewer by type. Each case returns, and a type without a case falls
     * through to the incoming HTML view at the end. For example, EMERGENCY_MUNICIPALITY_REFERRAL
     * has no case here, so it opens INCOMING_COMMUNICATION_AS_HTML by id. A null type throws
     * NullPointerException in the switch.
     */
    private void showCommunicationItem(GenericCommunication genericCommunication, boolean isHTMLActionButton) {
        switch (genericCommunication.getCommunicationType()) {
            case FORWARD_REFERRAL:
            case FORWARD_MUNICIPALITY_REFERRAL:
            case FORWARD_EMERGENCY_MUNICIPALITY_REFERRAL:
            case FORWARD_REHABILITATION_PLAN:
                // Failed or handled forwarded messages open nothing, whether from a row click or
                // from the menu.
                if (!genericCommunication.isFailed() && genericCommunication.getStatus() != GenericCommunicationStatus.HANDLED) {
                    navigationService.navigateTo(NavigationNameValue.FORWARD_COMMUNICATION_AS_HTML, new ShowForwardCommunicationAsHTMLNavigationParameter(genericCommunication));
                }
                return;
            case FS3_DATA_EXCHANGE_SET_LETTER:
                if (!genericCommunication.isFailed() && genericCommunication.getStatus() != GenericCommunicationStatus.HANDLED) {
                    navigationService.navigateTo(NavigationNameValue.FS3_DATA_EXCHANGE_SET_LETTER_AS_HTML, new ShowFs3DataExchangeSetLetterAsHTMLNavigationParameter(genericCommunication));
                }
                return;

            case CLINICAL_EMAIL:
                // An incoming clinical email opens the HTML view. An outgoing one opens the
                // clinical email screen in never-editable mode, returning to the correspondence
                // page.
                if (genericCommunication.isIncoming()) {
                    navigationService.navigateTo(NavigationNameValue.INCOMING_COMMUNICATION_AS_HTML, new ShowIncomingCommunicationAsHTMLNavigationParameter(genericCommunication.getId()));
                } else {
                    navigationService.navigateTo(NavigationNameValue.CLINICAL_EMAIL,
                                                 ClinicalEmailNavigationNeverEditableParameter.showClinicalEmail(genericCommunication.getId(),
                                                 new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
                }
                return;
            case CARE_COMMUNICATION:
                // Only here does the caller matter. The menu entry opens the HTML view and, for
                // incoming messages, passes whether the message is newest in its thread, with null
                // counted as false. A row click opens the care communication screen in
                // never-editable mode.
                if (isHTMLActionButton) {
                    if (genericCommunication.isIncoming()) {
                        boolean isNewestMessageInThread = genericCommunication.getIsNewestMessageInThread() != null && genericCommunication.getIsNewestMessageInThread();
                        navigationService.navigateTo(NavigationNameValue.INCOMING_COMMUNICATION_AS_HTML, new ShowIncomingCommunicationAsHTMLNavigationParameter(genericCommunication.getId(), isNewestMessageInThread));
                    } else {
                        navigationService.navigateTo(NavigationNameValue.OUTGOING_COMMUNICATION_AS_HTML, new ShowOutgoingCommunicationAsHTMLNavigationParameter(genericCommunication.getId(), GenericCommunicationType.CARE_COMMUNICATION));
                    }
                } else {
                    NavigationTarget navigateToAfter = new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class);
                    CareCommunicationNavigationNeverEditableParameter navigationParameter = new CareCommunicationNavigationNeverEditableParameter(genericCommunication.getId(), genericCommunication.isIncoming(), navigateToAfter);
                    navigationService.navigateTo(NavigationNameValue.CARE_COMMUNICATION, navigationParameter);
                }
                return;
            case REPORT_OF_ADMISSION_AUTOMATIC:
                navigationService.navigateTo(NavigationNameValue.REPORT_OF_ADMISSION_AS_HTML, new ShowReportOfAdmissionAsHTMLNavigationParameter(genericCommunication.getId()));
                return;
            case REPORT_OF_ADMISSION_MANUAL:
                // The model must be a ReportOfAdmissionCommunicationModel. A PROPOSED manual
                // report opens the edit form from its request; any other status opens the HTML
                // view.
                CommunicationRequestStatusEnum status = ((ReportOfAdmissionCommunicationModel) genericCommunication).getMessageStatus();
                ReportOfAdmissionCommunicationModel reportOfAdmissionCommunicationModel = (ReportOfAdmissionCommunicationModel) genericCommunication;

                if (status == CommunicationRequestStatusEnum.PROPOSED) {
                    navigationService.navigateTo(NavigationNameValue.REPORT_OF_ADMISSION,
                            ReportOfAdmissionNavigationParameter.editReportOfAdmissionNavigationParameter(
                                    reportOfAdmissionCommunicationModel.getCuraCommunicationRequest()));
                } else {
                    navigationService.navigateTo(NavigationNameValue.REPORT_OF_ADMISSION_AS_HTML, new ShowReportOfAdmissionAsHTMLNavigationParameter(genericCommunication.getId()));
                }
                return;
            case MUNICIPALITY_LETTER:
                // Letter rows from the generic path open read-only with the communication id, null
                // and true. The request-model click callbacks instead pass the request id, the
                // communication id and false.
                navigationService.navigateTo(NavigationNameValue.MUNICIPALITY_LETTER_REQUEST, new MunicipalityLetterNavigationReadOnlyParameter(genericCommunication.getId(), null, true,
                                                                                                                                          new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
                return;
            case EMERGENCY_MUNICIPALITY_LETTER:
                navigationService.navigateTo(NavigationNameValue.EMERGENCY_MUNICIPALITY_LETTER, new MunicipalityLetterNavigationReadOnlyParameter(genericCommunication.getId(), null, true,
                                                                                                                                                   new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
                return;
            case HOME_CARE_OBSERVATION:
                navigationService.navigateTo(NavigationNameValue.OUTGOING_COMMUNICATION_AS_HTML, new ShowOutgoingCommunicationAsHTMLNavigationParameter(genericCommunication.getId(), GenericCommunicationType.HOME_CARE_OBSERVATION));
                return;
        }

        navigationService.navigateTo(NavigationNameValue.INCOMING_COMMUNICATION_AS_HTML, new ShowIncomingCommunicationAsHTMLNavigationParameter(genericCommunication.getId()));
    }

    /**
     * Added only for rehabilitation plan messages, and no enablement model is passed. It casts to
     * IncomingCommunicationModel and opens the pathway and activity mapping for the incoming
     * communication's id, returning to the correspondence page.
     */
    private class ShowRelatedActivitiesAndPathways extends EnablementPopupAction implements OrderedPopupAction {
        public ShowRelatedActivitiesAndPathways() {
            super(resourceManager.getResource("rehabilitation_plan_pathways_and_activities"));
        }

        @Override
        public void execute() {
            MappedActivitiesAndPathwaysNavigationParameter navigateTo = new MappedActivitiesAndPathwaysNavigationParameter(((IncomingCommunicationModel) genericCommunication).getIncomingCommunication().getId());
            navigateTo.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class));

            navigationService.navigateTo(NavigationNameValue.REHABILITATION_PLAN_PATHWAYS_AND_ACTIVITIES_MAPPING, navigateTo);
        }

        @Override
        public Integer sortNumber() {
            return CorrespondenceItemActionsSortOrder.SHOW_ACTIVITIES_AND_PATHWAYS.ordinal();
        }
    }

    /**
     * Added alongside the mapping entry for rehabilitation plan messages. It casts the same way
     * and opens the reason-for-missing-action screen for the incoming communication's id.
     */
    private class ShowReasonForMissingAction extends EnablementPopupAction implements OrderedPopupAction {
        public ShowReasonForMissingAction() {
            super(resourceManager.getResource("rehabilitation_plan_show_reason_for_missing_action"));
        }

        @Override
        public void execute() {
            RehabilitationPlanReasonForMissingActionParameter navigateTo = new RehabilitationPlanReasonForMissingActionParameter(((IncomingCommunicationModel) genericCommunication).getIncomingCommunication().getId());
            navigateTo.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class));

            navigationService.navigateTo(NavigationNameValue.REHABILITATION_PLAN_REASON_FOR_MISSING_ACTION, navigateTo);
        }

        @Override
        public Integer sortNumber() {
            return CorrespondenceItemActionsSortOrder.SHOW_REASON_FOR_MISSING_ACTION.ordinal();
        }
    }


    /**
     * Create entry for a municipality letter from an incoming municipality referral. Its
     * enablement is the shared municipalityLetterRequestExists model plus an extra true flag. The
     * new letter is linked to the incoming communication's id.
     */
    private class CreateMunicipalityLetterRequest extends EnablementPopupAction implements OrderedPopupAction {
        public CreateMunicipalityLetterRequest() {
            super(resourceManager.getResource("create_municipality_letter_request"), municipalityLetterRequestExists, true);
        }

        public void execute() {
            navigationService.navigateTo(NavigationNameValue.MUNICIPALITY_LETTER_REQUEST,
                     MunicipalityLetterNavigationCreateParameter.createMunicipalityLetterParameter(((IncomingCommunicationModel)genericCommunication).getIncomingCommunication().getId(),
                                                                                                   new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
        }

        @Override
        public Integer sortNumber() {
            return CorrespondenceItemActionsSortOrder.CREATE_MUNICIPALITY_LETTER.ordinal();
        }
    }

    /**
     * Emergency counterpart: it uses the same parameter factory but opens the emergency letter
     * screen. It is added only for incoming EMERGENCY_MUNICIPALITY_REFERRAL rows when the feature
     * is enabled and create actions are not excluded.
     */
    private class CreateEmergencyMunicipalityLetterRequest extends EnablementPopupAction implements OrderedPopupAction {
        public CreateEmergencyMunicipalityLetterRequest() {
            super(resourceManager.getResource("emr_create_municipality_letter_request"), emergencyMunicipalityLetterRequestExists, true);
        }

        public void execute() {
            navigationService.navigateTo(NavigationNameValue.EMERGENCY_MUNICIPALITY_LETTER,
                     MunicipalityLetterNavigationCreateParameter.createMunicipalityLetterParameter(((IncomingCommunicationModel)genericCommunication).getIncomingCommunication().getId(),
                                                                                                   new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
        }

        @Override
        public Integer sortNumber() {
            return CorrespondenceItemActionsSortOrder.CREATE_EMERGENCY_MUNICIPALITY_LETTER.ordinal();
        }
    }

    /**
     * Reopens an unfinished manual report of admission for editing. It is enabled only while
     * isManualReportEncounterActive, which only the manual-report factory sets.
     */
    private class UnfinishedReportAction implements OrderedPopupAction {
        private final GenericCommunication genericCommunication;

        public UnfinishedReportAction(GenericCommunication genericCommunication) {
            this.genericCommunication = genericCommunication;
        }

        public void execute() {
            CuraCommunicationRequest communicationRequest = getCommunicationRequest(genericCommunication);

            navigationService.navigateTo(NavigationNameValue.REPORT_OF_ADMISSION,
                                         ReportOfAdmissionNavigationParameter.editReportOfAdmissionNavigationParameter(communicationRequest));
        }

        public String getTitle() {
            return resourceManager.getResource("edit_manual_report_of_admission");
        }

        @Override
        public boolean isEnable() {
            return isManualReportEncounterActive;
        }

        @Override
        public Integer sortNumber() {
            return CorrespondenceItemActionsSortOrder.EDIT_MANUAL_REPORT_OF_ADMISSION.ordinal();
        }
    }

    /**
     * Creates a discharge summary from an incoming communication. It is bound to
     * dischargeSummaryExists with the extra true flag and casts to IncomingCommunicationModel when
     * run.
     */
    private class CreateDischargeSummaryAction extends EnablementPopupAction implements OrderedPopupAction {
        private final GenericCommunication genericCommunication;

        public CreateDischargeSummaryAction(GenericCommunication genericCommunication) {
            super(resourceManager.getResource("create_discharge_letter"), dischargeSummaryExists, true);
            this.genericCommunication = genericCommunication;
        }

        @Override
        public void execute() {
            navigationService.navigateTo(NavigationNameValue.DISCHARGE_SUMMARY, new CreateOutgoingCommunicationNavigationParameter(((IncomingCommunicationModel)genericCommunication).getIncomingCommunication().getId(),
                                                                                                                                   new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
        }

        @Override
        public Integer sortNumber() {
            return CorrespondenceItemActionsSortOrder.CREATE_DISCHARGE_SUMMARY.ordinal();
        }
    }

    /**
     * Takes its enablement model from the caller; the only caller passes a new model holding true.
     * After confirmation the unfinished report is removed in a background task, and the success
     * callback does nothing.
     */
    private class RemoveUnfinishedReportOfAdmission extends EnablementPopupAction implements OrderedPopupAction {
        private final ReportOfAdmissionRequest reportOfAdmissionRequest;

        public RemoveUnfinishedReportOfAdmission(ReportOfAdmissionRequest reportOfAdmissionRequest, BooleanViewModel enablementModel) {
            super(resourceManager.getResource("admission_report_manual_remove"), enablementModel);
            this.reportOfAdmissionRequest = reportOfAdmissionRequest;
        }

        public void execute() {
            dialogService.showConfirmation("admission_report_manual_remove_message", "admission_report_manual_remove", "yes", "no", new PositiveAction() {
                @Override
                public void execute() {
                    asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                        @Override
                        public Void runBackground() throws ServiceException {
                            reportOfAdmissionService.removeUnfinishedReportOfAdmission(reportOfAdmissionRequest);
                            return null;
                        }

                        @Override
                        public void onSuccess(Void successObject) {}
                    });
                }
            });
        }

        @Override
        public Integer sortNumber() {
            return CorrespondenceItemActionsSortOrder.REMOVE_MANUAL_REPORT_OF_ADMISSION.ordinal();
        }
    }

    /**
     * Forwards a care communication by opening the care communication screen with the message id,
     * topic id, direction and true as the fourth argument. It is added only for care
     * communications that are newest in their thread (or unknown) and not HANDLED, FAILED or
     * WAITING.
     */
    private class ForwardCareCommunicationAction extends EnablementPopupAction implements OrderedPopupAction {

        ForwardCareCommunicationAction() {
            super(resourceManager.getResource("generic_communication_forward_to_external"));
        }

        @Override
        public Integer sortNumber() {
            return CorrespondenceItemActionsSortOrder.FORWARD_TO_EXTERNAL.ordinal();
        }

        @Override
        public void execute() {
            navigationService.navigate(new NavigationTarget(NavigationNameValue.CARE_COMMUNICATION),
                                       new CareCommunicationNavigationCreateParameter(genericCommunication.getId(), genericCommunication.getTopicID(), genericCommunication.isIncoming(), true,
                                                                                      new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
        }
    }

    /**
     * Answers the row. When care communication is live, a care communication answer is addressed
     * to the outgoing message's recipient or the incoming message's sender and carries this
     * message's id. Other communications get the answer built by
     * createCareCommunicationAnswerToOtherCommunicationParameter. When care communication is not
     * live, a clinical email answer to the incoming sender is opened instead.
     */
    private class AnswerAction extends EnablementPopupAction implements OrderedPopupAction {
        private final boolean isCareCommunicationLiveNow;

        AnswerAction(boolean isCareCommunicationLiveNow) {
            super(resourceManager.getResource("generic_communication_answer"));
            this.isCareCommunicationLiveNow = isCareCommunicationLiveNow;
        }

        @Override
        public void execute() {
            if (isCareCommunicationLiveNow) {
                if (genericCommunication.isCareCommunication()) {
                    Reference<CuraExternalOrganization> recipientOrSender = genericCommunication.isOutgoingCareCommunication()
                                                                           ? ((OutgoingCareCommunicationModel)genericCommunication).getMedcomCareCommunicationComReq().getRecipient()
                                                                           : ((IncomingCommunicationModel)genericCommunication).getIncomingCommunication().getSender();
                    CareCommunicationNavigationCreateParameter parameter = new CareCommunicationNavigationCreateParameter(genericCommunication.getId(), genericCommunication.getTopicID(),
                                                                              genericCommunication.isIncoming(), recipientOrSender, genericCommunication.getSubject(),
                                                                              genericCommunication.getBody(), false,
                                                                              new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class));
                    navigationService.navigate(new NavigationTarget(NavigationNameValue.CARE_COMMUNICATION), parameter);
                } else {
                    // This branch and the clinical email branch cast to IncomingCommunicationModel
                    // to read the sender, so they require an incoming model.
                    CareCommunicationNavigationCreateParameter parameter = createCareCommunicationAnswerToOtherCommunicationParameter(((IncomingCommunicationModel)genericCommunication).getIncomingCommunication().getSender());
                    navigationService.navigate(new NavigationTarget(NavigationNameValue.CARE_COMMUNICATION), parameter);
                }
            } else {
                navigationService.navigate(new NavigationTarget(NavigationNameValue.CLINICAL_EMAIL),
                                           ClinicalEmailNavigationCreateParameter.answerClinicalEmailForOthers(genericCommunication.getTopicID(),
                                                                                                               ((IncomingCommunicationModel)genericCommunication).getIncomingCommunication().getSender(),
                                                                                                               genericCommunication.getSubject(), genericCommunication.getBody(),
                                                                                                               new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
            }
        }

        @Override
        public Integer sortNumber() {
            return CorrespondenceItemActionsSortOrder.ANSWER.ordinal();
        }
    }

    /**
     * Works like AnswerAction without the care communication branch. It is added only for incoming
     * clinical emails, and the live flag chooses between a care communication answer and a
     * clinical email answer to the sender.
     */
    private class AnswerClinicalEmailAction extends EnablementPopupAction implements OrderedPopupAction {
        private final boolean isCareCommunicationLiveNow;

        AnswerClinicalEmailAction(boolean isCareCommunicationLiveNow) {
            super(resourceManager.getResource("generic_communication_answer"));
            this.isCareCommunicationLiveNow = isCareCommunicationLiveNow;
        }

        @Override
        public void execute() {
            if (isCareCommunicationLiveNow) {
                CareCommunicationNavigationCreateParameter parameter = createCareCommunicationAnswerToOtherCommunicationParameter(((IncomingCommunicationModel)genericCommunication).getIncomingCommunication().getSender());
                navigationService.navigate(new NavigationTarget(NavigationNameValue.CARE_COMMUNICATION), parameter);
            } else {
                navigationService.navigate(new NavigationTarget(NavigationNameValue.CLINICAL_EMAIL),
                                           ClinicalEmailNavigationCreateParameter.answerClinicalEmailForOthers(genericCommunication.getTopicID(),
                                                                                                                     ((IncomingCommunicationModel)genericCommunication).getIncomingCommunication().getSender(),
                                                                                                                     genericCommunication.getSubject(), genericCommunication.getBody(),
                                                                                                                     new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
            }
        }

        @Override
        public Integer sortNumber() {
            return CorrespondenceItemActionsSortOrder.ANSWER.ordinal();
        }
    }

    /**
     * Builds a care communication answer to a non-care communication. It carries no message id,
     * takes topic id and direction from the row, uses the given counterpart, copies subject and
     * body, and passes true where AnswerAction's care branch passes false. Only incoming models
     * also record the reply-to identifier.
     */
    private CareCommunicationNavigationCreateParameter createCareCommunicationAnswerToOtherCommunicationParameter(Reference<CuraExternalOrganization> reference) {
        CareCommunicationNavigationCreateParameter parameter = new CareCommunicationNavigationCreateParameter(genericCommunication.getTopicID(),
                                                                     genericCommunication.isIncoming(), reference,
                                                                     genericCommunication.getSubject(), genericCommunication.getBody(), true,
                                                                     new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class));
        if (genericCommunication instanceof IncomingCommunicationModel) {
            parameter.setReplyToMessageCuraIdentifier(((IncomingCommunicationModel) genericCommunication).getCuraSystemIdentifier());
        }
        return parameter;
    }

    /**
     * Row click for a prepared report. Unfinished (PROPOSED) reports open in never-editable mode,
     * all others in read-only mode, both on the prepared report screen.
     */
    private class ReportOfAdmissionRequestItemClickedButtonViewModelCallback implements ButtonViewModelCallback {
        private boolean isUnfinished;

        public ReportOfAdmissionRequestItemClickedButtonViewModelCallback(boolean isUnfinished) {
            this.isUnfinished = isUnfinished;
        }

        @Override
        public void onClick() {
            navigationService.navigateTo(NavigationNameValue.REPORT_OF_ADMISSION_PREPARED,
                                         isUnfinished ?
                                         ShowPreparedReportOfAdmissionNeverEditableNavigationParameter.showPreparedReportOfAdmissionNeverEditableNavigationParameter(preparedReportOfAdmission.getResource()) :
                                         ShowPreparedReportOfAdmissionReadOnlyNavigationParameter.showPreparedReportOfAdmissionReadOnlyNavigationParameter( preparedReportOfAdmission.getResource()));
        }
    }

    /**
     * Row click for a discharge summary: opens it read-only by communication id, returning to the
     * correspondence page.
     */
    private class DischargeSummaryItemClickedButtonViewModelCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            navigationService.navigateTo(NavigationNameValue.DISCHARGE_SUMMARY, new ReadOnlyNavigationParameter(dischargeSummaryModel.getCommunication().getId(),
            new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
        }
    }

    /**
     * Row click for an emergency letter request: opens it read-only with the request id, its
     * communication id and false.
     */
    private class EmrMunicipalityLetterRequestItemClickedButtonViewModelCallback implements ButtonViewModelCallback {

        public void onClick() {
            navigationService.navigateTo(NavigationNameValue.EMERGENCY_MUNICIPALITY_LETTER, new MunicipalityLetterNavigationReadOnlyParameter(emergencyMunicipalityLetterRequestModel.getId(), emergencyMunicipalityLetterRequestModel.getCommunication().getId(), false,
                                                                                                                                                new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
        }
    }

    /**
     * Row click for generic communications. It passes false, so care communications open their own
     * screen rather than the HTML view.
     */
    private class CommunicationItemClickedButtonViewModelCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            showCommunicationItem(genericCommunication, false);
        }
    }

    private class MunicipalityLetterRequestItemClickedButtonViewModelCallback implements ButtonViewModelCallback {

        public void onClick() {
            navigationService.navigateTo(NavigationNameValue.MUNICIPALITY_LETTER_REQUEST, new MunicipalityLetterNavigationReadOnlyParameter(municipalityLetterRequestModel.getId(), municipalityLetterRequestModel.getCommunication().getId(), false,
                                                                                                                                             new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
        }
    }

    /**
     * Builds the actions for a generic communication in stages. A first-match branch by kind adds
     * the show, edit, answer and create-letter entries. Conditional answer and forward entries
     * follow, then four entries added for every row, then rehabilitation and create entries, and
     * finally one sort. The failure-details, handled-remark, handle and resend entries are always
     * added and rely on their own enablement.
     */
    private void setGenericCommunicationActions(boolean isCareCommunicationLiveNow, boolean excludeCreateActions) {
        // An unfinished manual report takes precedence over every other branch, including the
        // incoming one.
        if (isUnfinishedReportOfAdmission(genericCommunication)) {
            ReportOfAdmissionRequest reportOfAdmissionRequest = new ReportOfAdmissionRequest(getCommunicationRequest(genericCommunication));
            // Shows the unfinished marker and always adds the edit entry. The remove entry needs
            // journal deleter permission, which is always false outside the manual-report factory.
            unfinishedDocumentationViewModel.setVisble(true);
            actions.add(new UnfinishedReportAction(genericCommunication));

            if (hasJournalDeleterPermission) {
                actions.add(new RemoveUnfinishedReportOfAdmission(reportOfAdmissionRequest, new BooleanViewModel(true)));
            }

        } else if (genericCommunication.isIncoming()) {
            // Incoming rows always get the show entry, and clinical emails add an answer entry.
            // Emergency municipality referrals add the create-emergency-letter entry only if the
            // feature configuration enables it and create actions are not excluded.
            actions.add(new ShowGenericCommunicationAction(genericCommunication));
            if (genericCommunication.isClinicalEmail()) {
                actions.add(new AnswerClinicalEmailAction(isCareCommunicationLiveNow));
            }

            if (genericCommunication.getCommunicationType() == GenericCommunicationType.EMERGENCY_MUNICIPALITY_REFERRAL &&
                    userContext.getFeatureConfiguration().getMedComEmergencyLetterConfiguration().isMedComEmergencyMunicipalityLetterEnabled() &&
                    !excludeCreateActions) {
                actions.add(new CreateEmergencyMunicipalityLetterRequest());
            }
        } else if (genericCommunication.isMunicipalityLetter()) {
            // Setting the flag before adding the edit entry enables that entry, since it reads
            // this shared model. The show-content entry is skipped for pending, waiting, failed
            // and draft letters.
            municipalityLetterRequestExists.setValue(true);

            if (!htmlPayloadNoShowStatuses.contains(genericCommunication.getStatus())) {
                actions.add(new ShowContentAction(genericCommunication, GenericCommunicationType.MUNICIPALITY_LETTER));
            }

            actions.add(new EditMunicipalityLetterRequest(genericCommunication.getId(), null, true));
        } else if (genericCommunication.isEmergencyMunicipalityLetter()) {
            // Same pattern for emergency letters, using the emergency flag and edit entry.
            emergencyMunicipalityLetterRequestExists.setValue(true);

            if (!htmlPayloadNoShowStatuses.contains(genericCommunication.getStatus())) {
                actions.add(new ShowContentAction(genericCommunication, GenericCommunicationType.EMERGENCY_MUNICIPALITY_LETTER));
            }

            actions.add(new EditEmergencyMunicipalityLetterRequest(genericCommunication.getId(), null, true));
        } else if (genericCommunication.isDischargeSummary()) {
            // A discharge summary adds no entry of its own, but the flag changes the create
            // decision at the end of this method.
            dischargeSummaryExists.setValue(true);
        } else if (genericCommunication.isHomeCareObservation()) {
            // Home care observations show content only outside the no-show statuses. Every
            // remaining kind always gets the show entry.
            if (!htmlPayloadNoShowStatuses.contains(genericCommunication.getStatus())) {
                actions.add(new ShowGenericCommunicationAction(genericCommunication));
            }
        } else {
            actions.add(new ShowGenericCommunicationAction(genericCommunication));
        }

        // Answer is offered for referral kinds and plans for progress of care regardless of
        // status. A care communication gets it only when it is newest in its thread (or that is
        // unknown) and its status is none of FAILED, HANDLED and WAITING. For example, an older
        // care message whose flag is false gets no answer entry.
        if (genericCommunication.isReferral() || genericCommunication.isMunicipalityReferral() || genericCommunication.isEmergencyMunicipalityReferral() ||
                genericCommunication.isPlanForProgressOfCare() || (genericCommunication.isCareCommunication() &&
                (genericCommunication.getIsNewestMessageInThread() == null || genericCommunication.getIsNewestMessageInThread()) &&
                genericCommunication.getStatus() != GenericCommunicationStatus.FAILED && genericCommunication.getStatus() != GenericCommunicationStatus.HANDLED &&
                genericCommunication.getStatus() != GenericCommunicationStatus.WAITING)) {
            actions.add(new AnswerAction(isCareCommunicationLiveNow));
        }

        // Forward uses the same care communication test as answer.
        if (genericCommunication.isCareCommunication() && genericCommunication.getStatus() != GenericCommunicationStatus.HANDLED &&
                genericCommunication.getStatus() != GenericCommunicationStatus.FAILED && genericCommunication.getStatus() != GenericCommunicationStatus.WAITING &&
                (genericCommunication.getIsNewestMessageInThread() == null || genericCommunication.getIsNewestMessageInThread())) {
            actions.add(new ForwardCareCommunicationAction());
        }

        // These four entries are added for every generic row; each decides its own usability from
        // the data given to it and from isFailed.
        actions.add(new ShowCorrespondenceFailureDetails(resourceManager, genericCommunication.getFailureDetails(), dialogService));

        actions.add(new ShowHandledRemark(resourceManager, genericCommunication.getHandledRemark(), dialogService));

        actions.add(new HandleFailedMessageAction());
        actions.add(new ResendFailedMessageAction(isCareCommunicationLiveNow));

        // Rehabilitation plan messages also get two entries that open their mapped pathways and
        // their missing-action reasons.
        if (GenericCommunicationType.REHABILITATION_PLAN_MESSAGES.contains(genericCommunication.getCommunicationType())) {
            actions.add(new ShowRelatedActivitiesAndPathways());
            actions.add(new ShowReasonForMissingAction());
        }

        // Precedence is (not a referral and not a rehabilitation plan message) or an existing
        // discharge summary. When that holds, a municipality referral with no letter yet, the
        // feature enabled and create actions not excluded gets CreateMunicipalityLetterRequest.
        // Otherwise a referral or rehabilitation plan message without a discharge summary gets
        // CreateDischargeSummaryAction. For example, a rehabilitation plan message built without a
        // discharge summary model gets the create-discharge-summary entry.
        if (!genericCommunication.isReferral() && !GenericCommunicationType.REHABILITATION_PLAN_MESSAGES.contains(genericCommunication.getCommunicationType())  ||
            dischargeSummaryExists.getValue()) {

            if (genericCommunication.isMunicipalityReferral() && !municipalityLetterRequestExists.getValue() &&
                    userContext.getFeatureConfiguration().getMunicipalityLetterConfiguration().isMunicipalityLetterEnabled() && !excludeCreateActions) {
                actions.add(new CreateMunicipalityLetterRequest());
            }
        } else {
            actions.add(new CreateDischargeSummaryAction(genericCommunication));
        }

        // A single sort by sortNumber, so the additions above may come in any order.
        actions.sort(new OrderedPopupMenuSorter());
    }

    public ObservableItems<CitizenGenericCommunicationItemViewModel> getThreadedCorrespondenceList() {
        return threadedCorrespondenceList.getObservableItems();
    }

    /**
     * Replaces all child rows at once; outside code sees them only as observable items.
     */
    public void setThreadedCorrespondenceList(List<CitizenGenericCommunicationItemViewModel> values) {
        threadedCorrespondenceList.replaceAll(values);
    }

    /**
     * Orders rows newest first by swapping the arguments. If d1's date is later than d2's,
     * d2.compareTo(d1) is negative, so d1 comes first. Both rows must yield a non-null date from
     * getRequestedOnDate.
     */
    public static final class GenericCommunicationByDateComparator implements Comparator<CitizenGenericCommunicationItemViewModel> {
        @Override
        public int compare(CitizenGenericCommunicationItemViewModel d1, CitizenGenericCommunicationItemViewModel d2) {
            return d2.getRequestedOnDate().compareTo(d1.getRequestedOnDate());
        }
    }
}
