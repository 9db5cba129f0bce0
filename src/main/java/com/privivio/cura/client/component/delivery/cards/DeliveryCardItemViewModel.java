/*
 * Turns one CitizenAppointmentDTO into the small view models that a delivery card row binds to,
 * and decides where a tap on that row navigates. The constructor is the only place state is set.
 * It builds every label, date, icon and flag model once from the DTO and fills the popup action
 * list from the DTO's permission flags. Nothing here updates these models afterwards. The touch
 * handler is created with this instance as its callback, so a tap on the row ends in onClick.
 * onClick then chooses a navigation target from the appointment type.
 */
package com.privivio.cura.client.component.delivery.cards;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.delivery.DeliveryOverviewNavigationParameter;
import com.privivio.cura.client.component.delivery.EditAppointmentPopupAction;
import com.privivio.cura.client.component.delivery.MoveCarehomeTaskDatePopupAction;
import com.privivio.cura.client.component.delivery.MoveCarehomeTaskTimeslotPopupAction;
import com.privivio.cura.client.component.delivery.TaskDeliveryOverviewNavigationParameter;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.todaysappointments.CitizenAppointmentDTO;
import com.privivio.cura.client.core.domain.todaysappointments.DeliveryStatus;
import com.privivio.cura.client.core.domain.todaysappointments.TodaysAppointmentsService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;

import javax.inject.Inject;

public class DeliveryCardItemViewModel implements ButtonViewModelCallback {

    /**
     * The callback is this object itself, which is how the row's touch handler reaches onClick.
     */
    private final ButtonViewModel onTouchHandler = ButtonViewModel.createVisibleAndEnabled(this);
    /**
     * Filled only in the constructor and exposed read-side through getActions, so the row menu
     * holds between zero and three actions.
     */
    private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();
    private final NavigationService navigationService;
    private final CitizenAppointmentDTO dto;
    private final BooleanViewModel isStartBoldViewModel;
    private final BooleanViewModel emphasizedItem;
    private final IconViewModel<DeliveryStatus> deliveryStateViewModel;
    private final LabelWidgetViewModel locationViewModel;
    private final LabelWidgetViewModel activitiesViewModel;
    private final LabelWidgetViewModel delegationViewModel;
    private final LabelWidgetViewModel descriptionViewModel;
    private final LabelWidgetViewModel otherPractitionersViewModel;
    private final LabelWidgetViewModel practitionerName;
    private final DateLabelWidgetViewModel start;
    private final DateLabelWidgetViewModel end;
    private final ItemHighlightViewModel itemHighlightViewModel;
    private final VisibilityAndEnablementViewModel videoMeetingVisibilityViewModel;
    private final VisibilityAndEnablementViewModel phoneMeetingVisibilityViewModel;
    private final VisibilityAndEnablementViewModel noConsentGivenWarningEnablementViewModel;

    @Inject
    public DeliveryCardItemViewModel(final NavigationService navigationService,
                                     ResourceManager manager,
                                     AsyncExecutor executor,
                                     DialogService dialogService,
                                     TodaysAppointmentsService todaysAppointmentsService,
                                     CitizenAppointmentDTO dto) {
        this.navigationService = navigationService;
        this.dto = dto;
        // Both flags are copied from the DTO once; nothing in this class refreshes them if the DTO
        // changes later.
        isStartBoldViewModel = new BooleanViewModel(dto.isStartImportant);
        emphasizedItem = new BooleanViewModel(dto.isCurrentPractitionersAppointment);

        deliveryStateViewModel = IconViewModel.createVisibleAndEnabled(dto.deliveryStatus);

        // Each optional label starts gone, and setValueAndChangeVisibility then sets the text and
        // its visibility together from the DTO value.
        locationViewModel = LabelWidgetViewModel.createGone();
        locationViewModel.setValueAndChangeVisibility(dto.location);

        activitiesViewModel = LabelWidgetViewModel.createGone();
        activitiesViewModel.setValueAndChangeVisibility(dto.activities);

        delegationViewModel = LabelWidgetViewModel.createGone();
        delegationViewModel.setValueAndChangeVisibility(dto.delegation);

        descriptionViewModel = LabelWidgetViewModel.createGone();
        descriptionViewModel.setValueAndChangeVisibility(dto.description);

        otherPractitionersViewModel = LabelWidgetViewModel.createGone();
        otherPractitionersViewModel.setValueAndChangeVisibility(dto.otherPractitioners);

        practitionerName = LabelWidgetViewModel.createGone();
        practitionerName.setValueAndChangeVisibility(dto.practitionerName);

        // Start and end use DateUtil.TIME_ONLY, so only the time of day is shown. Their visibility
        // models also start gone and follow the DTO value.
        start = new DateLabelWidgetViewModel(DateUtil.TIME_ONLY,
                VisibilityAndEnablementViewModel.createGone());
        start.setValueAndChangeVisibility(dto.start);
        // The view reuses end's visibility model for the dash between start and end, so a card
        // without an end also hides the dash.
        end = new DateLabelWidgetViewModel(DateUtil.TIME_ONLY, VisibilityAndEnablementViewModel.createGone());
        end.setValueAndChangeVisibility(dto.end);

        // isImportantAcute takes precedence over isCurrent. Both true gives IMPORTANT, only
        // isCurrent gives INFORMATION, and neither gives NO_HIGHLIGHT.
        itemHighlightViewModel = new ItemHighlightViewModel(dto.isImportantAcute ? ItemHighlightType.IMPORTANT : dto.isCurrent ? ItemHighlightType.INFORMATION : ItemHighlightType.NO_HIGHLIGHT);
        videoMeetingVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
        // The enum is compared by identity, and meetingForm holds one value, so at most one of the
        // video and phone indicators becomes visible. Any other form leaves both gone.
        if(dto.meetingForm == AppointmentMeetingForm.VIDEO) {
            videoMeetingVisibilityViewModel.setVisibleAndEnabled();
        }
        phoneMeetingVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
        if(dto.meetingForm == AppointmentMeetingForm.PHONE) {
            phoneMeetingVisibilityViewModel.setVisibleAndEnabled();
        }
        noConsentGivenWarningEnablementViewModel = VisibilityAndEnablementViewModel.createGone();
        // The missing-consent warning stays gone unless the DTO flags consent as missing.
        if(dto.isConsentMissing){
            noConsentGivenWarningEnablementViewModel.setVisibleAndEnabled();
        }

        // The three permission flags are independent, so any subset of actions may be added. The
        // list keeps insertion order: edit, then move date, then move timeslot.
        if(dto.canEditAppointment){
            actions.add(new EditAppointmentPopupAction(manager,dto,navigationService));
        }

        if(dto.canMoveToAnotherDate) {
            // The date move receives the appointment id and its start, while the timeslot move
            // below receives the id and the navigation service but no start.
            actions.add(new MoveCarehomeTaskDatePopupAction(executor, manager, dialogService, todaysAppointmentsService, dto.appointmentId, dto.getStart()));
        }
        if(dto.canMoveToAnotherTimeslot) {
            actions.add(new MoveCarehomeTaskTimeslotPopupAction(executor, manager,todaysAppointmentsService,dialogService,navigationService,dto.appointmentId));
        }
    }

    public DateLabelWidgetViewModel getStart() {
        return start;
    }

    public DateLabelWidgetViewModel getEnd() {
        return end;
    }

    /**
     * Raw substring from the DTO; the card view highlights it inside the activities text.
     */
    public String getTypeStringHighlight() {
        return dto.typeStringHighlight;
    }

    public LabelWidgetViewModel getLocationViewModel() {
        return locationViewModel;
    }

    public ButtonViewModel getOnTouchHandler() {
        return onTouchHandler;
    }

    /**
     * Returns the same DTO instance the constructor received.
     */
    public CitizenAppointmentDTO getDto() {
        return dto;
    }

    public LabelWidgetViewModel getPractitionerName() {
        return practitionerName;
    }

    public LabelWidgetViewModel getActivities() {
        return activitiesViewModel;
    }

    public LabelWidgetViewModel getDelegationViewModel() {
        return delegationViewModel;
    }

    public LabelWidgetViewModel getDescriptionViewModel() {
        return descriptionViewModel;
    }

    public ItemHighlightViewModel getItemHighlightViewModel() {
        return itemHighlightViewModel;
    }

    public BooleanViewModel getStartBold() {
        return isStartBoldViewModel;
    }

    public BooleanViewModel getEmphasizeItem() {
        return emphasizedItem;
    }

    public IconViewModel<DeliveryStatus> getDeliveryStateViewModel() {
        return deliveryStateViewModel;
    }

    public LabelWidgetViewModel getOtherPractitionersViewModel() {
        return otherPractitionersViewModel;
    }

    public VisibilityAndEnablementViewModel getVideoMeetingVisibilityViewModel() {
        return videoMeetingVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getPhoneMeetingVisibilityViewModel() {
        return phoneMeetingVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getNoConsentGivenWarningEnablementViewModel() {
        return noConsentGivenWarningEnablementViewModel;
    }

    /**
     * Opens the delivery overview for the appointment and passes the citizen context overview page
     * as the target to go back to.
     */
    private void navigateToDeliveryOfAppointment(IdDt appointmentId) {
        navigationService.navigate(new NavigationTarget(NavigationNameValue.DELIVERY_OVERVIEW),
                new DeliveryOverviewNavigationParameter(new Reference<>(appointmentId), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CitizenOverviewPageViewModel.class)));
    }

    /**
     * Calendar navigation carries no parameter, so the appointment id plays no part in this
     * branch.
     */
    private void navigateToCitizenCalendar() {
        navigationService.navigateTo(NavigationNameValue.CITIZEN_CALENDAR);
    }

    /**
     * Task-like entries open the task delivery overview, addressed by a reference built from the
     * appointment id.
     */
    private void navigateToDeliveryOfCareHomeTask(IdDt taskId) {
        navigationService.navigate(new NavigationTarget(NavigationNameValue.TASK_DELIVERY_OVERVIEW),
                TaskDeliveryOverviewNavigationParameter.createForTask(new Reference<>(taskId)));
    }

    /**
     * Dispatch by appointment type: EXTRA, ACUTE and CITIZEN_TASK go to task delivery; BOOKED,
     * PLANNED and SINGLE go to appointment delivery; GROUP_SESSION and CITIZEN_PRIVATE_APPOINTMENT
     * open the citizen calendar. Any other constant throws IllegalArgumentException, and a null
     * type fails at the switch with a NullPointerException.
     */
    @Override
    public void onClick() {
        switch (dto.appointmentType) {

            case EXTRA:
            case ACUTE:
            case CITIZEN_TASK:
                navigateToDeliveryOfCareHomeTask(dto.appointmentId);
                break;

            case BOOKED:
            case PLANNED:
            case SINGLE:
                navigateToDeliveryOfAppointment(dto.appointmentId);
                break;

            case GROUP_SESSION:
            case CITIZEN_PRIVATE_APPOINTMENT:
                navigateToCitizenCalendar();
                break;

            default:
            throw new IllegalArgumentException("Unsupported event : "+dto.appointmentType);
        }
    }

    /**
     * Hands out the observable view of the action list, which the card view passes to its popup
     * menu adapter.
     */
    public ObservableItems<? extends PopupAction> getActions() {
        return actions.getObservableItems();
    }

}
