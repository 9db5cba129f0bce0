/*
 * Loads the planned visits of the logged-in user's organisation for the driving-list dates and
 * turns each one into a row view model for the team driving list. fetchTeamDrivingList runs every
 * service call in a background task. That task gathers the visits plus per-citizen triage
 * indications, risk-behaviour colours, observation flags and reminder tasks into a
 * DrivingListDataModel. onSuccess then builds one row per visit and replaces the shared observable
 * list in one step. Three sorter view models work over that same list; only the date sorter is
 * constructed with true, and the three are registered as mutually exclusive.
 */
package com.privivio.cura.client.component.teamdrivinglist;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.appointment.CompareAppointmentsAccordingToStartEnd;
import com.privivio.cura.client.core.domain.appointment.PlannedAppointment;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.DrivingListSearchHelper;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.tasks.ReminderTask;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ListSorterIconViewModel;
import com.privivio.cura.client.core.util.viewmodel.ListSorterModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraObservationFlag;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class TeamDrivingListViewModel {
    /**
     * The single backing list shared by the fragment's recycler view and all three sorters; only
     * onSuccess replaces its content.
     */
    private final ObservableArrayList<TeamDrivingListVisitViewModel> models = new ObservableArrayList<>();

    /**
     * The date window for the search, created once per view model. Its now value is also the
     * reference time for highlighting visits that are in progress.
     */
    private final DrivingListSearchHelper.DrivingListDates date = new DrivingListSearchHelper.DrivingListDates();
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final CitizenSwitcherService citizenSwitcherService;
    private final DynamicObservationService dynamicObservationService;
    private final TriagePlanService triagePlanService;
    private final IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI;
    private final UserAuthorizer userAuthorizer;
    private final TaskService taskService;
    private final UserContext userContext;
    private final AppointmentService appointmentService;

    private final ListSorterIconViewModel<TeamDrivingListVisitViewModel> dateSelected;
    private final ListSorterIconViewModel<TeamDrivingListVisitViewModel> citizenSelected;
    private final ListSorterIconViewModel<TeamDrivingListVisitViewModel> practitionerSelected;

    @Inject
    public TeamDrivingListViewModel(AsyncExecutor asyncExecutor,
                                    DialogService dialogService,
                                    NavigationService navigationService,
                                    ResourceManager resourceManager,
                                    CitizenContext citizenContext,
                                    CitizenSwitcherService citizenSwitcherService,
                                    DynamicObservationService dynamicObservationService,
                                    TriagePlanService triagePlanService,
                                    IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI,
                                    UserAuthorizer userAuthorizer,
                                    TaskService taskService,
                                    UserContext userContext,
                                    AppointmentService appointmentService) {
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.citizenSwitcherService = citizenSwitcherService;
        this.dynamicObservationService = dynamicObservationService;
        this.triagePlanService = triagePlanService;
        this.riskBehaviourAssessmentServiceAPI = riskBehaviourAssessmentServiceAPI;
        this.userAuthorizer = userAuthorizer;
        this.taskService = taskService;
        this.userContext = userContext;
        this.appointmentService = appointmentService;
        // The date sorter compares the underlying appointment resources by start and end through
        // AppointSearchWrapper. The citizen and practitioner sorters compare row label text
        // alphabetically.
        this.dateSelected = new ListSorterIconViewModel<>(true, ListSorterModel.ListSorterType.DATE, this.models, new AppointSearchWrapper(new CompareAppointmentsAccordingToStartEnd()));
        this.citizenSelected = new ListSorterIconViewModel<>(false, ListSorterModel.ListSorterType.CITIZEN_NAME, this.models, new CitizenNameComparator());
        this.practitionerSelected = new ListSorterIconViewModel<>(false, ListSorterModel.ListSorterType.PRACTITIONER, this.models, new PractitionerNameComparator());

        // The sorters are registered as mutually exclusive, so their sort icons act as one group.
        ListSorterIconViewModel.setMutuallyExclusiveSortIcons(this.dateSelected, this.citizenSelected, this.practitionerSelected);
    }

    public void fetchTeamDrivingList() {
        // runBackground does all remote work and onSuccess receives its result. The busy lock is
        // supplied by dialogService for the duration of the task.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<DrivingListDataModel>(dialogService.busyLockFinishActivityOnError()) {
            @Override
            public DrivingListDataModel runBackground() throws ServiceException, PlatformServiceException {
                DrivingListDataModel drivingListDataModel = new DrivingListDataModel();
                // Visits are fetched online for the login organisation within the shared date
                // window, restricted to the statuses relevant for team appointments.
                drivingListDataModel.visits = appointmentService.getPlannedAppointmentsForOrganizationOnline(
                        userContext.getLoginOrganization(),
                        date,
                        AppointmentService.RELEVANT_STATUS_FOR_TEAM_APPOINTMENTS);

                // Collects the citizen ids of all visits into a fresh set. Every per-citizen
                // lookup below is given this one set rather than being called once per visit.
                Set<IdDt> citizenIds = appointmentService.addCitizensFromVisits(drivingListDataModel.visits, new HashSet<>());
                drivingListDataModel.triageIndications = triagePlanService.getTriagePlansForUserContextOnline(citizenIds);

                // Risk-behaviour colours are requested only when the user has that functional
                // profile. Otherwise an empty map makes every row's colour lookup return null.
                if (userAuthorizer.hasFunctionalProfile(FunctionalProfile.RISK_BEHAVIOUR_MODULE)) {
                    drivingListDataModel.riskBehaviourAssessmentColors = riskBehaviourAssessmentServiceAPI.getRiskAssessmentPrimaryColorsForCitizens(KotlinHelper.convertToKotlinIds(citizenIds));
                } else {
                    drivingListDataModel.riskBehaviourAssessmentColors = Collections.emptyMap();
                }

                drivingListDataModel.citizenToFlags = dynamicObservationService.getObservationFlagsForDrivingList(citizenIds);
                drivingListDataModel.citizenToReminder = taskService.getReminderTasksForDrivingList(citizenIds);

                return drivingListDataModel;
            }

            @Override
            public void onSuccess(DrivingListDataModel drivingListDataModel) {
                // Rows are built after the background work is done, in the order the appointment
                // service returned the visits.
                List<TeamDrivingListVisitViewModel> models = new ArrayList<>(drivingListDataModel.visits.size());

                for (PlannedAppointment appointment : drivingListDataModel.visits) {
                    models.add(createVisitViewModel(appointment,
                            drivingListDataModel.citizenToFlags,
                            drivingListDataModel.citizenToReminder,
                            date.now,
                            drivingListDataModel.triageIndications,
                            drivingListDataModel.riskBehaviourAssessmentColors));
                }

                // The list is swapped in a single replaceAll call only after every row exists,
                // rather than being filled one row at a time.
                TeamDrivingListViewModel.this.models.replaceAll(models);
            }
        });
    }

    private TeamDrivingListVisitViewModel createVisitViewModel(PlannedAppointment appointment,
                                                               MultiMap<Reference<CuraCitizen>, CuraObservationFlag> citizenToFlags,
                                                               MultiMap<Reference<CuraCitizen>, ReminderTask> citizenToReminder,
                                                               Date now,
                                                               Map<String, TriagePlanIndicationDTO> triageIndications,
                                                               Map<String, RiskBehaviourColorValueSet> riskBehaviourAssessmentColors) {
        Citizen citizen = Citizen.wrap(appointment.getCitizen());
        // Triage and risk colour maps are keyed by the id part alone. For example, an id of
        // Patient/123/_history/2 looks up the key 123, and a citizen missing from a map passes
        // null to the row.
        String citizenIdentifier = appointment.getCitizen().getId().getIdPart();
        TeamDrivingListVisitViewModel model = new TeamDrivingListVisitViewModel(appointment,
                citizenContext,
                citizenSwitcherService,
                citizen,
                resourceManager,
                navigationService,
                triageIndications.get(citizenIdentifier),
                riskBehaviourAssessmentColors.get(citizenIdentifier));

        // Delivery state, start and end come straight from the appointment; the name view model
        // receives the citizen with a null second argument.
        model.getDeliveryState().setDeliveryState(appointment.getResource());
        model.getStart().setValue(appointment.getStart());
        model.getEnd().setValue(appointment.getEnd());
        model.getCitizenNameViewModel().setCitizen(citizen, null);

        // A visit is highlighted as information only while it is in progress, meaning its start is
        // strictly before now and its end is not before now. With now at 10:00, a 09:30–10:30
        // visit is highlighted, but 09:00–09:45 and 10:15–11:00 are not.
        if (appointment.getStart().before(now)) {
            if (!appointment.getEnd().before(now)) {
                model.getItemHighlightViewModel().setValue(ItemHighlightType.INFORMATION);
            }
        }

        // Gathers the citizen's observation flag titles first and then reminder comments, later
        // joined one per line.
        List<String> importantInfo = new ArrayList<>();

        // For a null citizen the address label is hidden and no flags or reminders are gathered,
        // so important info ends up empty.
        if (citizen != null) {
            model.getCitizenAddressLabel().setValue(citizen.getAddressTextForDrivingList());

            // Flags and reminders are looked up by the citizen's reference in the multimaps built
            // in runBackground.
            for (CuraObservationFlag flag : citizenToFlags.get(citizen.getReference())) {
                CuraDynamicObservation curaDynamicObservation = flag.getDynamicObservation().getResource(CuraDynamicObservation.class);
                DynamicObservation dynamicObservation = new DynamicObservation(curaDynamicObservation, null);
                importantInfo.add(dynamicObservation.getTitle());
            }

            for (ReminderTask reminderTask : citizenToReminder.get(citizen.getReference())) {
                importantInfo.add(reminderTask.getComment());
            }
        } else {
            model.getCitizenAddressLabel().setGone();
        }

        // For example, one flag title plus one reminder comment become two lines, while an empty
        // list joins to an empty string.
        model.getImportantInfo().setValueAndChangeVisibility(StringUtils.join(importantInfo, "\n"));

        // Practitioner names, each with its status, are joined with a comma and space, so two
        // practitioners give "A, B". When there are no practitioners the label is left unset, and
        // PractitionerNameComparator then sorts that row by the unset value.
        if (appointment.getPractitioners() != null && appointment.getPractitioners().size() > 0) {
            StringBuilder text = new StringBuilder();
            for (Practitioner practitioner : appointment.getPractitioners()) {
                if (text.length() > 0) {
                    text.append(", ");
                }

                text.append(practitioner.getNameWithStatus(resourceManager));
            }
            model.getPractitionerNameLabel().setValue(text.toString());
        }
        return model;
    }


    /**
     * Exposes the observable view of models that the fragment's recycler view binds to.
     */
    public ObservableItems<TeamDrivingListVisitViewModel> getDrivingListVisits() {
        return models.getObservableItems();
    }

    public ListSorterIconViewModel<TeamDrivingListVisitViewModel> getDateSelected() {
        return dateSelected;
    }

    public ListSorterIconViewModel<TeamDrivingListVisitViewModel> getCitizenSelected() {
        return citizenSelected;
    }

    public ListSorterIconViewModel<TeamDrivingListVisitViewModel> getPractitionerSelected() {
        return practitionerSelected;
    }

    /**
     * Delegates to the citizen context; the fragment calls this on each resume before refetching.
     */
    public void clearCurrentCitizen() {
        citizenContext.clearCurrentCitizen();
    }

    /**
     * Adapts a comparator over CuraAppointment to rows by comparing each row's appointment
     * resource.
     */
    private static class AppointSearchWrapper implements Comparator<TeamDrivingListVisitViewModel> {
        private final Comparator<CuraAppointment> innerComparator;

        public AppointSearchWrapper(Comparator<CuraAppointment> innerComparator) {
            this.innerComparator = innerComparator;
        }

        @Override
        public int compare(TeamDrivingListVisitViewModel entity1, TeamDrivingListVisitViewModel entity2) {
            return innerComparator.compare(entity1.getAppointment().getResource(), entity2.getAppointment().getResource());
        }
    }

    /**
     * Sorts rows by the text currently held in the citizen name model, which createVisitViewModel
     * sets from the citizen.
     */
    private static class CitizenNameComparator extends AlphabeticComparator<TeamDrivingListVisitViewModel> {
        @Override
        protected String getCompareText(TeamDrivingListVisitViewModel searchEntity) {
            return searchEntity.getCitizenNameViewModel().getCitizenNameModel().getValue();
        }
    }

    /**
     * Sorts rows by the joined practitioner label built in createVisitViewModel.
     */
    private static class PractitionerNameComparator extends AlphabeticComparator<TeamDrivingListVisitViewModel> {
        @Override
        protected String getCompareText(TeamDrivingListVisitViewModel searchEntity) {
            return searchEntity.getPractitionerNameLabel().getValue();
        }
    }

    /**
     * Carries everything runBackground gathers across to onSuccess. All five fields are assigned
     * before it is returned, because the risk colours get an empty map when the profile is
     * missing.
     */
    private static final class DrivingListDataModel implements Serializable {
        List<PlannedAppointment> visits;
        MultiMap<Reference<CuraCitizen>, CuraObservationFlag> citizenToFlags;
        MultiMap<Reference<CuraCitizen>, ReminderTask> citizenToReminder;
        Map<String, TriagePlanIndicationDTO> triageIndications;
        Map<String, RiskBehaviourColorValueSet> riskBehaviourAssessmentColors;
    }
}
