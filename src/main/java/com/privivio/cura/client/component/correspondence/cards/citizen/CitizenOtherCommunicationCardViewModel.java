/*
 * Builds the item list for a citizen's card of miscellaneous correspondence and drives the card's
 * actions. A background load fetches incoming communications, outgoing letter and observation
 * requests and prepared admission reports for the current citizen. Discharge summaries,
 * municipality letter requests and threaded replies are attached to each incoming communication as
 * child items, and everything is passed through a threading and sorting helper. Notification
 * counting walks the finished list and its children for failed items. A floating action re-checks
 * the server before opening the prepared admission report flow, using flags the load stores and
 * that getState and restoreState carry.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.correspondence.CorrespondenceHelper;
import com.privivio.cura.client.component.correspondence.cards.citizen.admissionactions.CreateEmergencyMunicipalityLetterAction;
import com.privivio.cura.client.component.correspondence.cards.citizen.admissionactions.CreateMunicipalityLetterAction;
import com.privivio.cura.client.component.correspondence.reportofadmission.navigation.CreatePreparedReportOfAdmissionNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.domain.communication.fs3dataexchangesetletter.OutgoingFs3DataExchangeSetLetterRequestModel;
import com.privivio.cura.client.core.domain.communication.homecareobservation.OutgoingHomeCareObservationRequestModel;
import com.privivio.cura.client.core.domain.communication.municipalityletter.EmergencyMunicipalityLetterRequestModel;
import com.privivio.cura.client.core.domain.communication.municipalityletter.MunicipalityLetterRequestModel;
import com.privivio.cura.client.core.domain.communication.municipalityletter.OutgoingEmergencyMunicipalityLetterRequestModel;
import com.privivio.cura.client.core.domain.communication.municipalityletter.OutgoingMunicipalityLetterRequestModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ClinicalEmailService;
import com.privivio.cura.client.core.service.fhir.CorrespondenceLetterService;
import com.privivio.cura.client.core.service.fhir.DischargeSummaryService;
import com.privivio.cura.client.core.service.fhir.EmergencyMunicipalityLetterRequestService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.Fs3DataExchangeSetLetterService;
import com.privivio.cura.client.core.service.fhir.HomeCareObservationService;
import com.privivio.cura.client.core.service.fhir.MunicipalityLetterRequestService;
import com.privivio.cura.client.core.service.fhir.ReportOfAdmissionService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.service.fhir.model.DischargeSummaryModel;
import com.privivio.cura.client.core.service.fhir.model.IncomingCommunicationWrappers;
import com.privivio.cura.client.core.service.fhir.model.OutgoingCommunicationWrappers;
import com.privivio.cura.client.core.service.fhir.model.ReportOfAdmissionRequest;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABCustomAction;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.ListUtil;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraRehabilitationPlan;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Card view model whose list items are CitizenGenericCommunicationItemViewModel instances. The
 * base class supplies the load hooks it overrides, the shared services (citizenContext,
 * dialogService, asyncExecutor, userContext) and the actions, popupActions and emptyViewModel
 * holders used here.
 */
public class CitizenOtherCommunicationCardViewModel extends AbstractCitizenContextCardListViewModel<CitizenGenericCommunicationItemViewModel> {

    /**
     * Mirrors the prepared admission report feature switch. It is refreshed on every data load and
     * read by the floating action's isEnabled, so it stays false until the first load finishes.
     */
    private boolean isPreparedAdmissionReportEnabled = false;
    /**
     * True when the last load found a prepared report of admission for the citizen. Besides being
     * set here, it only travels through getState and restoreState.
     */
    private boolean hasPreparedReportOfAdmission = false;
    /**
     * When true, the floating action also asks the report service whether the citizen is currently
     * admitted, and refuses creation if so.
     */
    private boolean disablePreparedAdmissionReportIfAdmitted = false;

    private final CommunicationService communicationService;
    private final ClinicalEmailService clinicalEmailService;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final TaskService taskService;
    private final DischargeSummaryService dischargeSummaryService;
    private final MunicipalityLetterRequestService municipalityLetterRequestService;
    private final EmergencyMunicipalityLetterRequestService municipalityEmergencyLetterRequestService;
    private final Fs3DataExchangeSetLetterService fs3DataExchangeSetLetterService;
    private final CitizenService citizenService;
    private final ReportOfAdmissionService reportOfAdmissionService;
    private final FeatureConfigurationService featureConfigurationService;
    private final CorrespondenceLetterService correspondenceLetterService;
    private final HomeCareObservationService homeCareObservationService;
    private final ValueSetService valueSetService;
    /**
     * Read once in the constructor and passed unchanged to every item factory, so a configuration
     * change needs a new view model to take effect here.
     */
    private final boolean isCareCommunicationLiveNow;

    /**
     * Injected constructor. It stores the services and adjusts the empty text and the floating
     * actions; it loads no data itself.
     */
    @Inject
    public CitizenOtherCommunicationCardViewModel(final CommunicationService communicationService,
                                                  final ClinicalEmailService clinicalEmailService,
                                                  final AsyncExecutor asyncExecutor,
                                                  final NavigationService navigationService,
                                                  final DialogService dialogService,
                                                  final ResourceManager resourceManager,
                                                  final CitizenContext citizenContext,
                                                  final CuraBus curaBus,
                                                  final TaskService taskService,
                                                  final DischargeSummaryService dischargeSummaryService,
                                                  final MunicipalityLetterRequestService municipalityLetterRequestService,
                                                  final EmergencyMunicipalityLetterRequestService municipalityEmergencyLetterRequestService,
                                                  final Fs3DataExchangeSetLetterService fs3DataExchangeSetLetterService,
                                                  final UserContext userContext,
                                                  final CitizenService citizenService,
                                                  final ReportOfAdmissionService reportOfAdmissionService,
                                                  final FeatureConfigurationService featureConfigurationService,
                                                  final CorrespondenceLetterService correspondenceLetterService,
                                                  final HomeCareObservationService homeCareObservationService,
                                                  final ValueSetService valueSetService) {
        // Passes the shared services to the base class, which exposes them as the fields this
        // class later uses directly.
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
        this.communicationService = communicationService;
        this.clinicalEmailService = clinicalEmailService;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.taskService = taskService;
        this.dischargeSummaryService = dischargeSummaryService;
        this.municipalityLetterRequestService = municipalityLetterRequestService;
        this.municipalityEmergencyLetterRequestService = municipalityEmergencyLetterRequestService;
        this.fs3DataExchangeSetLetterService = fs3DataExchangeSetLetterService;
        this.citizenService = citizenService;
        this.reportOfAdmissionService = reportOfAdmissionService;
        this.featureConfigurationService = featureConfigurationService;
        this.correspondenceLetterService = correspondenceLetterService;
        this.homeCareObservationService = homeCareObservationService;
        this.valueSetService = valueSetService;

        // The empty-card text is only replaced when municipality letters are enabled; otherwise
        // whatever the base class set stays.
        if (userContext.getFeatureConfiguration().getMunicipalityLetterConfiguration().isMunicipalityLetterEnabled()){
            emptyViewModel.setValue(resourceManager.getResource("municipality_letter_request_no_other_communication"));
        }

        isCareCommunicationLiveNow = userContext.getFeatureConfiguration().getEMessageConfiguration().isCareCommunicationLiveNow();
        // The action is added once, here. Its enabled state is not fixed now but read through
        // isEnabled from the flag each load sets.
        actions.add(new CitizenOtherCommunicationCardViewModel.CreatePreparedAdmissionReportFABAction(resourceManager));
    }

    public HelpIdEnum getHelpId() {
        return (HelpIdEnum.CITIZEN_OTHER_COMMUNICATION_CARD_APP);
    }

    /**
     * Loads and assembles the whole card list for the current citizen. Every service call can
     * throw ServiceException, which leaves the method before any item is added to the result.
     */
    @Override
    protected List<CitizenGenericCommunicationItemViewModel> getDataInBackground() throws ServiceException {
        List<CitizenGenericCommunicationItemViewModel> data = new ArrayList<>();
        // Every query below is made with this one citizen id, so the list always reflects a single
        // citizen.
        IdDt citizenId = citizenContext.getCurrentCitizenReference().getId();
        List<IncomingCommunication> incomingCommunication = communicationService.getOtherCommunicationByCitizen(citizenId);
        List<OutgoingMunicipalityLetterRequestModel> municipalityLetterRequestModelsInBackground = municipalityLetterRequestService.findWithNoReferralByCitizen(citizenId);
        List<OutgoingEmergencyMunicipalityLetterRequestModel> municipalityEmergencyLetterRequestModels = municipalityEmergencyLetterRequestService.findWithNoReferralByCitizen(citizenId);
        List<OutgoingFs3DataExchangeSetLetterRequestModel> fs3DataExchangeSetLettersByReferredToCitizen = fs3DataExchangeSetLetterService.findByCitizen(citizenId); //get all
        List<OutgoingHomeCareObservationRequestModel> homeCareObservationOthers = homeCareObservationService.findByCitizen(citizenId); //get all
        // Discharge summaries are requested by the string ids of the incoming communications.
        // Results are looked up per item by getIdPart below, so the map is expected to be keyed by
        // that id part.
        Map<String, DischargeSummaryModel> dischargeSummaryMap = dischargeSummaryService.findByCommunications(incomingCommunication.stream().map(item -> FHIRResourceHelper.getIdAsString(item.getId())).collect(Collectors.toList()), Collections.emptyList());
        // Regular and emergency letter requests that refer to the incoming communications are
        // grouped per communication id, again read by getIdPart inside the loop.
        HashMultiMap<String, MunicipalityLetterRequestModel> municipalityLetterRequestModelMap = municipalityLetterRequestService.findByMunicipalityReferrals(incomingCommunication);
        HashMultiMap<String, EmergencyMunicipalityLetterRequestModel> municipalityEmergencyLetterRequestModelMultimap = municipalityEmergencyLetterRequestService.findByMunicipalityReferrals(incomingCommunication);
        // Replies and follow-ups per incoming communication. An item missing from the map yields
        // null, which getThreadedCorrespondenceItems treats as no replies.
        Map<IncomingCommunication, List<GenericCommunication>> threadedCorrespondences = correspondenceLetterService.getThreadedCorrespondencesByCitizen(citizenId, incomingCommunication);

        ReportOfAdmissionRequest preparedReportRequest = reportOfAdmissionService.findPreparedReportOfAdmission(citizenId);
        // Unfinished prepared reports are fetched separately from the single prepared report
        // above, and both kinds become top-level items further down.
        List<ReportOfAdmissionRequest> unfinishedPreparedReports = reportOfAdmissionService.findUnfinishedPreparedReportOfAdmissions(citizenId);

        for (IncomingCommunication item : incomingCommunication) {
            List<GenericCommunication> threadedItems = threadedCorrespondences.get(item);
            DischargeSummaryModel dischargeSummaryModel = dischargeSummaryMap.get(item.getId().getIdPart());
            Set<MunicipalityLetterRequestModel> municipalityLetterRequestModels = municipalityLetterRequestModelMap.get(item.getId().getIdPart());
            Set<EmergencyMunicipalityLetterRequestModel> municipalityEmergencyLetterRequestModelsSet = municipalityEmergencyLetterRequestModelMultimap.get(item.getId().getIdPart());

            boolean hasReferredMunicipalityLetterRequestModel = false;

            // Only one kind of related document is linked to a communication. A discharge summary
            // wins, then regular letter requests, then emergency ones. With one regular and two
            // emergency requests and no summary, only the regular request gets setCommunication
            // and the flag becomes true. getThreadedCorrespondenceItems applies the same order, so
            // the linked models and the child items match.
            if (dischargeSummaryModel == null) {
                if (!municipalityLetterRequestModels.isEmpty()) {
                    hasReferredMunicipalityLetterRequestModel = true;
                    for (MunicipalityLetterRequestModel model : municipalityLetterRequestModels) {
                        model.setCommunication(item);
                    }
                } else if (!municipalityEmergencyLetterRequestModelsSet.isEmpty()) {
                    hasReferredMunicipalityLetterRequestModel = true;
                    for (EmergencyMunicipalityLetterRequestModel model : municipalityEmergencyLetterRequestModelsSet) {
                        model.setCommunication(item);
                    }
                }
            } else {
                // With a discharge summary present, the letter request sets are left unlinked, and
                // hasReferredMunicipalityLetterRequestModel stays false.
                dischargeSummaryModel.setCommunication(item);
            }
            CitizenGenericCommunicationItemViewModel viewModel;

            // Rehabilitation plans get their own item type. That factory always receives false as
            // its last argument, while generic items receive the referral flag computed above.
            boolean isRehabilitationPlan = item instanceof CuraRehabilitationPlan;
            viewModel = (isRehabilitationPlan)
                    ? CitizenRehabilitationPlanItemViewModel.createFromGenericCommunication(
                        navigationService,
                        resourceManager,
                        new IncomingCommunicationModel((FhirWrapper) item),
                        dialogService,
                        asyncExecutor,
                        taskService,
                        null,
                        userContext,
                        dischargeSummaryModel,
                        null,
                        null,
                        preparedReportRequest,
                        isCareCommunicationLiveNow,
                        false)
                    : CitizenGenericCommunicationItemViewModel.createFromGenericCommunication(
                        navigationService,
                        resourceManager,
                        new IncomingCommunicationModel((FhirWrapper) item),
                        dialogService,
                        asyncExecutor, taskService, null,
                        userContext,
                        dischargeSummaryModel,
                        null,
                        null,
                        preparedReportRequest,
                        isCareCommunicationLiveNow,
                        hasReferredMunicipalityLetterRequestModel);

            // Children are built from the same summary and request sets examined above, plus the
            // threaded replies, so an item's thread holds at most one kind of related document.
            viewModel.setThreadedCorrespondenceList(getThreadedCorrespondenceItems(threadedItems, dischargeSummaryModel, municipalityLetterRequestModels, municipalityEmergencyLetterRequestModelsSet, isCareCommunicationLiveNow));
            data.add(viewModel);
        }

        // Outgoing requests found without a referral stand alone as top-level items, built with
        // the shorter factory that takes no summary or prepared report.
        for (OutgoingMunicipalityLetterRequestModel letterRequest : municipalityLetterRequestModelsInBackground) {
            data.add(CitizenGenericCommunicationItemViewModel.createFromGenericCommunication(navigationService, resourceManager, letterRequest, dialogService, asyncExecutor, taskService, null, userContext, isCareCommunicationLiveNow));
        }

        for (OutgoingEmergencyMunicipalityLetterRequestModel emergencyLetterRequest : municipalityEmergencyLetterRequestModels) {
            data.add(CitizenGenericCommunicationItemViewModel.createFromGenericCommunication(navigationService, resourceManager, emergencyLetterRequest, dialogService, asyncExecutor, taskService, null, userContext, isCareCommunicationLiveNow));
        }

        for (OutgoingFs3DataExchangeSetLetterRequestModel model : fs3DataExchangeSetLettersByReferredToCitizen) {
            data.add(CitizenGenericCommunicationItemViewModel.createFromGenericCommunication(navigationService, resourceManager, model, dialogService, asyncExecutor, taskService, null, userContext, isCareCommunicationLiveNow));
        }

        for (OutgoingHomeCareObservationRequestModel model : homeCareObservationOthers) {
            data.add(CitizenGenericCommunicationItemViewModel.createFromGenericCommunication(navigationService, resourceManager, model, dialogService, asyncExecutor, taskService, null, userContext, isCareCommunicationLiveNow));
        }

        // Both prepared report flags come from featureConfigurationService at load time, whereas
        // the constructor and popup actions read userContext's configuration.
        isPreparedAdmissionReportEnabled = this.featureConfigurationService.getFeatureConfiguration().getPreparedAdmissionReportConfiguration().isEnabled();
        disablePreparedAdmissionReportIfAdmitted = this.featureConfigurationService.getFeatureConfiguration().getPreparedAdmissionReportConfiguration().disableCreationMenuIfAdmitted();
        // A null prepared report means none exists. Then no prepared report item is added and the
        // floating action's cached knowledge is false.
        hasPreparedReportOfAdmission = preparedReportRequest != null;
        if (hasPreparedReportOfAdmission) {
            data.add(CitizenGenericCommunicationItemViewModel.createFromPreparedAdmissionReport(navigationService, resourceManager, dialogService, asyncExecutor, taskService, reportOfAdmissionService, userContext, preparedReportRequest));
        }
        // Each unfinished prepared report adds its own top-level item, even when the prepared
        // report above was also added.
        unfinishedPreparedReports.forEach(item ->
                data.add(CitizenGenericCommunicationItemViewModel.createFromPreparedAdmissionReport(navigationService, resourceManager, dialogService, asyncExecutor, taskService, reportOfAdmissionService, userContext, item))
        );
        // The returned order is whatever the helper produces from this combined list, not
        // necessarily the order in which items were appended above.
        return CitizenGenericCommunicationItemViewModelHelper.arrangeInThreadsSortAndFlattenCommunicationList(data);
    }

    /**
     * Captures only the three prepared report flags. The item list itself is not part of this
     * state.
     */
    @Override
    public Serializable getState() {
        return new InnerState(isPreparedAdmissionReportEnabled, hasPreparedReportOfAdmission, disablePreparedAdmissionReportIfAdmitted);
    }

    /**
     * The cast assumes the object came from getState. Any other Serializable throws
     * ClassCastException, and null throws NullPointerException on the first field read.
     */
    @Override
    public void restoreState(Serializable state) {
        InnerState localState = (InnerState)state;
        isPreparedAdmissionReportEnabled = localState.isPreparedAdmissionReportEnabled;
        hasPreparedReportOfAdmission = localState.hasPreparedReportOfAdmission;
        disablePreparedAdmissionReportIfAdmitted = localState.disablePreparedAdmissionReportIfAdmitted;
    }

    /**
     * Fetches the citizen's general practitioner as the card's additional data.
     */
    @Override
    protected CuraExternalOrganization getAdditionalData() throws ServiceException {
        return citizenService.getGeneralPractitioner(citizenContext.getCurrentCitizenReference());
    }

    /**
     * The fetched practitioner passed in is ignored; the popup menu depends only on the two letter
     * feature switches.
     */
    @Override
    protected void updateUIWithAdditionalData(Object additionalDataToUpdate) {
        List<PopupAction> list = new ArrayList<>();

        if (userContext.getFeatureConfiguration().getMunicipalityLetterConfiguration().isMunicipalityLetterEnabled()){
            list.add(new CreateMunicipalityLetterAction(resourceManager, navigationService));
        }

        if (userContext.getFeatureConfiguration().getMedComEmergencyLetterConfiguration().isMedComEmergencyMunicipalityLetterEnabled()){
            list.add(new CreateEmergencyMunicipalityLetterAction(resourceManager, navigationService));
        }

        // With neither letter feature enabled, the popup actions and their visibility are left
        // exactly as they were rather than cleared or hidden.
        if (!list.isEmpty()) {
            popupActions.replaceAll(list);
            popupVisibilityModel.setVisibleAndEnabled();
        }
    }

    /**
     * Builds the children of one incoming communication. First come the related document items,
     * chosen in the same order as in getDataInBackground (summary, then regular letters, then
     * emergency letters), then one item per threaded reply. Null or empty inputs just add nothing,
     * so the result can be empty. The list is then threaded and sorted by the same helper as the
     * top-level list.
     */
    private List<CitizenGenericCommunicationItemViewModel> getThreadedCorrespondenceItems(
            final List<GenericCommunication> threadedCorrespondences,
            final DischargeSummaryModel dischargeSummary,
            final Set<MunicipalityLetterRequestModel> municipalityLetterRequestModelSet,
            final Set<EmergencyMunicipalityLetterRequestModel> emergencyMunicipalityLetterRequestModelSet,
            final boolean isCareCommunicationLiveNow) throws ServiceException {
        List<CitizenGenericCommunicationItemViewModel> threadedItems = new ArrayList<>();

        if (dischargeSummary != null) {
            threadedItems.add(CitizenGenericCommunicationItemViewModel.createFromDischargeSummary(
                    navigationService,
                    resourceManager,
                    dialogService,
                    asyncExecutor,
                    taskService,
                    null,
                    userContext,
                    dischargeSummary));
        } else if (municipalityLetterRequestModelSet != null && !municipalityLetterRequestModelSet.isEmpty()) {
            for (MunicipalityLetterRequestModel model : municipalityLetterRequestModelSet) {
                threadedItems.add(CitizenGenericCommunicationItemViewModel.createFromMunicipalityLetter(
                        navigationService,
                        resourceManager,
                        dialogService,
                        asyncExecutor,
                        taskService,
                        null,
                        userContext,
                        model));
            }
        } else if (emergencyMunicipalityLetterRequestModelSet != null && !emergencyMunicipalityLetterRequestModelSet.isEmpty()) {
            for (EmergencyMunicipalityLetterRequestModel model : emergencyMunicipalityLetterRequestModelSet) {
                threadedItems.add(CitizenGenericCommunicationItemViewModel.createFromEmergencyMuncipialityLetter(
                        navigationService,
                        resourceManager,
                        dialogService,
                        asyncExecutor,
                        taskService,
                        null,
                        userContext,
                        model));
            }
        }

        if (threadedCorrespondences != null) {
            for (GenericCommunication localItem : threadedCorrespondences) {
                // Care communications are built by CorrespondenceHelper, which is the only user of
                // valueSetService here. Any other reply uses the generic factory.
                if (localItem.isCareCommunication()) {
                    threadedItems.add(CorrespondenceHelper.createCareCommunicationItemViewModel(
                            valueSetService,
                            navigationService,
                            resourceManager,
                            dialogService,
                            asyncExecutor,
                            taskService,
                            userContext,
                            localItem,
                            isCareCommunicationLiveNow));
                } else {
                    threadedItems.add(CitizenGenericCommunicationItemViewModel.createFromGenericCommunication(
                            navigationService,
                            resourceManager,
                            localItem,
                            dialogService,
                            asyncExecutor,
                            taskService,
                            null,
                            userContext,
                            isCareCommunicationLiveNow));
                }
            }
        }
        return CitizenGenericCommunicationItemViewModelHelper.arrangeInThreadsSortAndFlattenCommunicationList(threadedItems);
    }

    /**
     * Declares the wrapper classes relevant to this card: incoming and outgoing
     * other-communication classes, clinical email classes and forwarded communication classes,
     * joined into one list.
     */
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return ListUtil.unionAll(IncomingCommunicationWrappers.OTHER_COMMUNICATION_SUBSCRIBE_CLASSES, OutgoingCommunicationWrappers.OTHER_COMMUNICATION_SUBSCRIBE_CLASSES,IncomingCommunicationWrappers.CLINICAL_EMAIL_SUBSCRIBE_CLASSES, OutgoingCommunicationWrappers.FORWARD_COMMUNICATION_SUBSCRIBE_CLASSES);
    }

    /**
     * Counts failed items and publishes the total as the card's notification count.
     */
    @Override
    protected void setNotificationsAndHighlight(List<CitizenGenericCommunicationItemViewModel> viewModelList) {
        int count = 0;

        for (CitizenGenericCommunicationItemViewModel viewModel : viewModelList){
            // Because && binds tighter than ||, each clause checks a non-null model first. A
            // top-level item adds one however many of its communication, summary or letter
            // requests failed.
            if (viewModel.getGenericCommunication() != null && viewModel.getGenericCommunication().isFailed()
                    || viewModel.getDischargeSummaryModel() != null && viewModel.getDischargeSummaryModel().isFailedToSend()
                    || viewModel.getMunicipalityLetterRequestModel() != null && viewModel.getMunicipalityLetterRequestModel().isFailedToSend()
                    || viewModel.getEmrMunicipalityLetterRequestModel() != null && viewModel.getEmrMunicipalityLetterRequestModel().isFailedToSend()){
                count++;
            }

            // Each failed child adds one more. An item with a failed communication and two failed
            // replies therefore counts 3. Clinical email children are skipped, although a failed
            // clinical email at top level would still count.
            for (CitizenGenericCommunicationItemViewModel innerViewModel :viewModel.getThreadedCorrespondenceList()){
                if(innerViewModel.getGenericCommunication() != null && innerViewModel.getGenericCommunication().getCommunicationType() != GenericCommunicationType.CLINICAL_EMAIL && innerViewModel.getGenericCommunication().isFailed()){
                    count++;
                }
            }
        }
        setCardNotificationCount(count);
    }

    /**
     * Always true, so this card always takes part in notification counting.
     */
    @Override
    protected boolean canHaveNotifications() {
        return true;
    }

    /**
     * Always true, so an empty list shows the empty label set in the constructor or by the base
     * class.
     */
    protected boolean shouldShowEmptyLabel(){
        return true;
    }

    /**
     * Inner, non-static class, so it reads the outer view model's flags and services directly.
     */
    private class CreatePreparedAdmissionReportFABAction extends FABCustomAction {
        CreatePreparedAdmissionReportFABAction(final ResourceManager resourceManager) {
            super(resourceManager.getResource("prepared_admission_report_create"));
        }

        /**
         * Reflects the feature switch as of the last data load or restoreState.
         */
        @Override
        public boolean isEnabled() {
            return CitizenOtherCommunicationCardViewModel.this.isPreparedAdmissionReportEnabled;
        }

        /**
         * Runs the checks off the UI thread under the dialog service's busy lock, then decides in
         * onSuccess whether to show a message or navigate.
         */
        public void show() {
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<AdmissionReportCheckResult>(dialogService.busyLock()) {
                @Override
                public AdmissionReportCheckResult runBackground() throws ServiceException {
                    AdmissionReportCheckResult result = new AdmissionReportCheckResult();
                    // The server is queried again rather than trusting
                    // hasPreparedReportOfAdmission, so a report created since the last load still
                    // blocks a second one.
                    result.hasPreparedReport = CitizenOtherCommunicationCardViewModel.this.reportOfAdmissionService.findPreparedReportOfAdmission(CitizenOtherCommunicationCardViewModel.this.citizenContext.getCurrentCitizenReference().getId()) != null;
                    // Without this setting the admission query is skipped, and isAdmitted keeps
                    // its default of false.
                    if (CitizenOtherCommunicationCardViewModel.this.disablePreparedAdmissionReportIfAdmitted) {
                        result.isAdmitted = CitizenOtherCommunicationCardViewModel.this.reportOfAdmissionService.isCitizenAdmitted(CitizenOtherCommunicationCardViewModel.this.citizenContext.getCurrentCitizenReference());
                    }
                    return result;
                }

                @Override
                public void onSuccess(AdmissionReportCheckResult result) {
                    // Admission is checked before an existing report. An admitted citizen who also
                    // has a prepared report sees only the admitted message.
                    if (result.isAdmitted) {
                        dialogService.showInformationWithResources("prepared_admission_report_cannot_create_admitted_message", "prepared_admission_report_cannot_create_admitted_title","ok_button");
                    } else if (result.hasPreparedReport) {
                        dialogService.showInformationWithResources("prepared_admission_report_exists_message", "prepared_admission_report_exists_title", "ok_button");
                    } else {
                        // Navigation happens only when the citizen is neither admitted (where
                        // checked) nor already has a prepared report.
                        navigationService.navigateTo(
                                NavigationNameValue.REPORT_OF_ADMISSION_PREPARED,
                                CreatePreparedReportOfAdmissionNavigationParameter.createReportOfAdmissionNavigationParameter());
                    }
                }
            });
        }
    }

    /**
     * Carries the two background check results to onSuccess. Both default to false, so a skipped
     * check never blocks creation.
     */
    private static class AdmissionReportCheckResult {
        boolean hasPreparedReport = false;
        boolean isAdmitted = false;
    }

    /**
     * ViewModel state holder.
     */
    private static final class InnerState implements Serializable {

        /**
         * Each field mirrors the outer flag of the same name, copied one to one by getState and
         * restoreState.
         */
        public boolean isPreparedAdmissionReportEnabled;
        public boolean hasPreparedReportOfAdmission;
        public boolean disablePreparedAdmissionReportIfAdmitted;

        public InnerState(boolean isPreparedAdmissionReportEnabled, boolean hasPreparedReportOfAdmission, boolean disablePreparedAdmissionReportIfAdmitted) {
            this.isPreparedAdmissionReportEnabled = isPreparedAdmissionReportEnabled;
            this.hasPreparedReportOfAdmission = hasPreparedReportOfAdmission;
            this.disablePreparedAdmissionReportIfAdmitted = disablePreparedAdmissionReportIfAdmitted;
        }
    }

}
