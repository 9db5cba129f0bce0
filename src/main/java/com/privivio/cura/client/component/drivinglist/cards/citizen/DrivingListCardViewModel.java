/*
 * Loads today's appointments for the current practitioner as a list of driving-list items and
 * keeps the set of citizen IDs those appointments involve. That set is the shared state behind
 * every refresh decision. shouldTriggerSpecialUpdate checks server synchronizations of nine
 * citizen-related resource types against it. serverSynchronized reloads when a citizen event of a
 * listed special type concerns one of those citizens. Each load replaces the set, so refresh
 * decisions follow the latest result, and the card badge counts the items highlighted as
 * important.
 */
package com.privivio.cura.client.component.drivinglist.cards.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.task.organizationaltask.template.FABActions.CreateOrganizationalTaskFABAction;
import com.privivio.cura.client.component.task.organizationaltask.template.FABActions.CreateOrganizationalTaskTemplateFABAction;
import com.privivio.cura.client.component.usercontext.card.AbstractUserContextCardListViewModel;
import com.privivio.cura.client.component.usercontext.page.UserOverviewPageViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.todaysappointments.TodaysAppointmentsService;
import com.privivio.cura.client.core.domain.todaysappointments.UsersTodaysAppointmentsDTO;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CitizenSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CitizenSynchronizedSpecialEventType;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CardHeaderModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenAdmittedFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalConsentFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraObservationFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganizationalTask;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourAssessment;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourProfile;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrivingListCardViewModel extends AbstractUserContextCardListViewModel<DrivingListItemViewModel> {

    /**
     * Header icon button; its callback opens the team driving list.
     */
    private final ButtonViewModel showTeamDrivingListViewModel = ButtonViewModel.createVisibleAndEnabled(new ShowTeamDrivingListButtonCallback());

    private final TodaysAppointmentsService todaysAppointmentsService;
    private final NavigationService navigationService;
    private final CitizenSwitcherService citizenSwitcherService;

    /**
     * IDs of the citizens in the most recent load. While it is empty, no synchronization and no
     * citizen event triggers a reload.
     */
    private final Set<IdDt> citizenIds = new HashSet<>();
    private final ResourceManager resourceManager;

    @Inject
    public DrivingListCardViewModel(CuraBus bus, AsyncExecutor asyncExecutor,
                                    DialogService dialogService,
                                    UserContext userContext,
                                    CitizenContext citizenContext,
                                    CitizenSwitcherService citizenSwitcherService,
                                    ResourceManager resourceManager,
                                    NavigationService navigationService, TodaysAppointmentsService todaysAppointmentsService) {
        super(bus, asyncExecutor, dialogService, userContext, citizenContext);
        this.citizenSwitcherService = citizenSwitcherService;
        this.navigationService = navigationService;
        this.todaysAppointmentsService = todaysAppointmentsService;
        this.resourceManager = resourceManager;

        // Puts the team-driving-list button in the main header and makes it visible, while the
        // secondary header icon stays hidden.
        setMainHeaderIconButtonViewModel(showTeamDrivingListViewModel, CardHeaderModel.CardHeaderIconType.TEAM_DRIVING_LIST, null);
        iconHeaderVisibilityModel.setVisibleAndEnabled();
        secondaryIconHeaderVisibilityModel.setGone();
        // Text shown when the list has no items, read from resources under the key
        // drivinglist_card_is_empty.
        emptyViewModel.setValue(resourceManager.getResource("drivinglist_card_is_empty"));
        CreateNavigationParameter createNavigationParameter = new CreateNavigationParameter();
        createNavigationParameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.USER_CONTEXT, UserOverviewPageViewModel.class));
        // Two floating actions, one for creating an organizational task and one for a task
        // template; both are given navigationService.
        actions.add(new CreateOrganizationalTaskFABAction(resourceManager, navigationService));
        actions.add(new CreateOrganizationalTaskTemplateFABAction(resourceManager, navigationService));
    }

    @Override
    protected boolean canHaveNotifications() {
        return true;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.USER_DRIVING_LIST_CARD_APP;
    }

    @Override
    protected List<DrivingListItemViewModel> getDataInBackground() throws ServiceException, PlatformServiceException {
        // Takes the current time once here, so getDataInBackgroundInternal can also be called with
        // a fixed time.
        return getDataInBackgroundInternal(new Date());
    }

    /**
     * Maps each of the user's appointments in the DTO to one item, in DTO order, then swaps in the
     * DTO's citizen IDs. Clearing before addAll drops citizens who are no longer on the list, so
     * they stop triggering reloads.
     */
    List<DrivingListItemViewModel> getDataInBackgroundInternal(Date now) throws ServiceException, PlatformServiceException {
        UsersTodaysAppointmentsDTO usersTodaysAppointmentsDTO = todaysAppointmentsService.getUsersTodaysAppointments(userContext.getPractitionerReference(), now);
        List<DrivingListItemViewModel> result = usersTodaysAppointmentsDTO.usersAppointments.stream().map(a -> {
            return new DrivingListItemViewModel(userContext, citizenContext, citizenSwitcherService, navigationService, a, resourceManager);
        }).collect(Collectors.toList());

        citizenIds.clear();
        citizenIds.addAll(usersTodaysAppointmentsDTO.citizenIds);

        return result;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // The resource types the base class watches in general; citizen-specific types are checked
        // separately in shouldTriggerSpecialUpdate.
        return Arrays.asList(CuraAppointment.class, CuraCareHomeTask.class, CuraOrganizationalTask.class, RiskBehaviourProfile.class, RiskBehaviourAssessment.class);
    }

    @Override
    protected boolean shouldTriggerSpecialUpdate(ServerSynchronizedEvent event) {
        // Returns true at the first current citizen for which event.wasSynchronized reports a
        // match against these types. An empty citizen set gives false.
        List<Class<? extends FhirWrapper<? extends BaseResource>>> wrappersToCheck = Arrays.asList(CuraCitizen.class, CuraObservationFlag.class, CuraSimpleTask.class, CuraCitizenAdmittedFlag.class, CuraTriagePlan.class, RiskBehaviourProfile.class, RiskBehaviourAssessment.class, CuraGrantedProcedureRequest.class, CuraClinicalConsentFlag.class);
        for (IdDt idDt : citizenIds) {
            if (event.wasSynchronized(wrappersToCheck, new Reference<>(idDt))) {
                return true;
            }
        }
        return false;
    }


    /**
     * Runs on the main thread. Calls dataChanged only when hasSpecialEvents accepts the listed
     * types and the event's citizen is on the current list, so events about other citizens are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void serverSynchronized(CitizenSynchronizedEvent event) {
        if (event.hasSpecialEvents(CitizenSynchronizedSpecialEventType.IMPORTANT_OBSERVATION,
                CitizenSynchronizedSpecialEventType.REMINDER_TASK,
                CitizenSynchronizedSpecialEventType.ADMISSION,
                CitizenSynchronizedSpecialEventType.BOOKING_ACTIVITY,
                CitizenSynchronizedSpecialEventType.PLANNED_PROCEDURE_REQUEST)) {
            if (citizenIds.contains(event.getCitizenId())) {
                dataChanged();
            }
        }
    }

    @Override
    protected void setNotificationsAndHighlight(List<DrivingListItemViewModel> dataInBackground) {
        // Counts the items whose highlight is important and uses that number as the card badge.
        // For example, 5 items with 2 highlighted give a count of 2. The long count is narrowed to
        // int.
        int highlightedCount = (int) dataInBackground.stream().filter(i -> i.getItemHighlightViewModel().highlightedAsImportant()).count();
        setCardNotificationCount(highlightedCount);
    }

    @Override
    protected boolean shouldShowEmptyLabel() {
        return true;
    }

    /**
     * Opens the team driving list when the header button is clicked.
     */
    private class ShowTeamDrivingListButtonCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            navigationService.navigateTo(NavigationNameValue.TEAM_DRIVINGLIST);
        }
    }
}
