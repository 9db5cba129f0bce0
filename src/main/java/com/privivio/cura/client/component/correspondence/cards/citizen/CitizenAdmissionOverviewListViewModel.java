/*
 * Holds the observable list of hospital admission communications for the citizen currently in
 * context and keeps it up to date. fetchData loads that citizen's sorted admission communication
 * models in an async task and wraps each one in a HospitalAdmissionCommunicationListItemViewModel;
 * onSuccess then replaces the list contents. The instance registers itself on the CuraBus when it
 * is constructed. It refetches whenever a server synchronization event covers that citizen's
 * hospital communication, admission report, clinical email, encounter, admitted-flag or consent
 * resources. Owners must call unregister when done so the bus stops delivering events to it.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.communication.HospitalAdmissionCommunicationModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.HospitalHomecareCommunicationService;
import com.privivio.cura.client.core.service.fhir.ReportOfAdmissionService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.IncomingCommunicationWrappers;
import com.privivio.cura.client.core.service.fhir.model.OutgoingCommunicationWrappers;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ListUtil;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.services.api.realvaluesets.CareCommunicationCategoryType;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenAdmittedFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraConsent;
import com.privivio.cura.services.api.resources.wrapper.CuraHospitalEncounter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CitizenAdmissionOverviewListViewModel implements CuraBusUser {

    /**
     * The list is final and is filled in place, so observers obtained from getAdmissionViewModels
     * keep seeing updates after each reload.
     */
    private final ObservableArrayList<HospitalAdmissionCommunicationListItemViewModel> admissionViewModels = new ObservableArrayList<>();

    private final HospitalHomecareCommunicationService hospitalHomecareCommunicationService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final CitizenContext citizenContext;
    private final CuraBus curaBus;
    private final UserAuthorizer userAuthorizer;
    private final UserContext userContext;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final AdmissionService admissionService;
    private final ReportOfAdmissionService reportOfAdmissionService;
    private final TaskService taskService;
    private final ValueSetService valueSetService;
    private final FeatureConfigurationService featureConfigurationService;

    @Inject
    public CitizenAdmissionOverviewListViewModel(HospitalHomecareCommunicationService hospitalHomecareCommunicationService,
                                                 AsyncExecutor asyncExecutor, DialogService dialogService,
                                                 CitizenContext citizenContext, CuraBus curaBus, UserAuthorizer userAuthorizer,
                                                 UserContext userContext, ResourceManager resourceManager,
                                                 NavigationService navigationService,
                                                 AdmissionService admissionService,
                                                 ReportOfAdmissionService reportOfAdmissionService,
                                                 TaskService taskService, ValueSetService valueSetService,
                                                 FeatureConfigurationService featureConfigurationService) {
        this.hospitalHomecareCommunicationService = hospitalHomecareCommunicationService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.citizenContext = citizenContext;
        this.curaBus = curaBus;
        this.userAuthorizer = userAuthorizer;
        this.userContext = userContext;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.admissionService = admissionService;
        this.reportOfAdmissionService = reportOfAdmissionService;
        this.taskService = taskService;
        this.valueSetService = valueSetService;
        this.featureConfigurationService = featureConfigurationService;
        // Registration happens in the constructor, so the view model receives sync events from
        // creation until unregister is called. Skipping unregister leaves it subscribed.
        curaBus.registerReceiver(this);
    }

    /**
     * Can be called repeatedly. Each call starts a new task, and each successful task replaces the
     * whole list with its result.
     */
    public void fetchData() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<HospitalAdmissionCommunicationListItemViewModel>>(dialogService.busyLock()) {
            @Override
            public List<HospitalAdmissionCommunicationListItemViewModel> runBackground() throws ServiceException {
                // The citizen reference is read from the context when the task runs, not when
                // fetchData is called.
                final List<HospitalAdmissionCommunicationModel> communicationModels = hospitalHomecareCommunicationService.
                        getSortedHospitalAdmissionCommunicationModelsForCitizen(citizenContext.getCurrentCitizenReference(), null);

                // The list is presized to the model count because exactly one item view model is
                // created per model.
                List<HospitalAdmissionCommunicationListItemViewModel> viewModels = new ArrayList<>(communicationModels.size());
                // These three values are computed once per fetch and shared by every item view
                // model instead of being queried per item. For ten communications, that is one
                // lookup each instead of ten.
                final boolean reportOfAdmissionSendingAllowed = reportOfAdmissionService.isReportOfAdmissionSendingAllowed(citizenContext.getCurrentCitizenReference());
                final boolean careCommunicationLiveNow = featureConfigurationService.getFeatureConfiguration().getEMessageConfiguration().isCareCommunicationLiveNow();
                final ValueSet valueSetByDefinition = valueSetService.getValueSetByDefinition(CareCommunicationCategoryType.class);
                // An empty model list gives an empty result, which clears the displayed list in
                // onSuccess.
                for (HospitalAdmissionCommunicationModel communicationModel : communicationModels) {
                    // The constructor arguments are positional, so their order must match the item
                    // view model's constructor exactly. The two boolean flags are especially easy
                    // to swap.
                    viewModels.add(new HospitalAdmissionCommunicationListItemViewModel(communicationModel, resourceManager,
                            navigationService, admissionService, reportOfAdmissionService, dialogService, asyncExecutor,
                            taskService, userContext, curaBus, userAuthorizer, reportOfAdmissionSendingAllowed, valueSetByDefinition, careCommunicationLiveNow));
                }
                return viewModels;
            }

            @Override
            public void onSuccess(List<HospitalAdmissionCommunicationListItemViewModel> result) {
                // Replaces the contents rather than the list object, so existing observers stay
                // attached.
                admissionViewModels.replaceAll(result);
            }
        });
    }


    public ObservableItems<HospitalAdmissionCommunicationListItemViewModel> getAdmissionViewModels() {
        return admissionViewModels.getObservableItems();
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this event on the main thread, so the refetch is
     * started from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void serverSynchronized(ServerSynchronizedEvent event) {
        // Reloads only when the event reports synchronization for the current citizen. The union
        // of the three wrapper class lists plus the encounter, admitted-flag and consent classes
        // decides which synchronized resource types trigger a reload. Any new resource type the
        // list depends on has to be added here.
        if (event.wasSynchronized(
                ListUtil.unionAll(IncomingCommunicationWrappers.HOSPITAL_COMMUNICATION_SUBSCRIBE_CLASSES,
                        OutgoingCommunicationWrappers.ADMISSION_REPORT_SUBSCRIBE_CLASSES,
                        IncomingCommunicationWrappers.CLINICAL_EMAIL_SUBSCRIBE_CLASSES,
                        Arrays.asList(CuraHospitalEncounter.class, CuraCitizenAdmittedFlag.class, CuraConsent.class)),
                citizenContext.getCurrentCitizenReference())) {
            fetchData();
        }
    }

    @Override
    public void unregister() {
        // Unsubscribes from the bus; after this, synchronization events no longer trigger
        // fetchData.
        curaBus.unregisterReceiver(this);
    }
}
