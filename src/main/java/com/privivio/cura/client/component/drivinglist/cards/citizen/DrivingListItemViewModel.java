/*
 * Builds the state of one driving-list card from a UsersAppointmentDTO. The constructor derives
 * every child view model once, from the DTO, the user's functional profiles and the resource
 * manager, and the getters hand those models to the view. The DTO and the two services are kept,
 * because a touch on the card (through onTouchHandler into onClick) and ShowBriefAction both read
 * the DTO again when they run. With citizen info, a touch switches to that citizen. Without it, a
 * touch navigates by appointment type. ShowBriefAction opens the citizen's brief and passes along
 * a compacted activities text from reformatActivities.
 */
package com.privivio.cura.client.component.drivinglist.cards.citizen;

import com.privivio.cura.client.component.brief.BriefReadOnlyNavigationParameter;
import com.privivio.cura.client.component.delivery.GroupSessionDeliveryOverviewNavigationParameter;
import com.privivio.cura.client.component.usercontext.UserContextViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.domain.todaysappointments.DeliveryStatus;
import com.privivio.cura.client.core.domain.todaysappointments.UsersAppointmentDTO;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CitizenNameIdAndOnelineAddressViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.FastDateFormat;

public class DrivingListItemViewModel implements ButtonViewModelCallback {

    /**
     * Passes this object as the callback, so a touch on the card ends in onClick, which works from
     * the retained dto.
     */
    private final ButtonViewModel onTouchHandler = ButtonViewModel.createVisibleAndEnabled(this);
    /**
     * This is an inner, non-static action, so it reads this card's dto and citizenSwitcherService
     * at the moment it executes.
     */
    private final SimpleAction showBriefAction = new ShowBriefAction();
    private final CitizenSwitcherService citizenSwitcherService;
    private final NavigationService navigationService;
    /**
     * Kept after construction because onClick and ShowBriefAction read its citizen reference,
     * appointment id, type and activities when the action happens, not only in the constructor.
     */
    private final UsersAppointmentDTO dto;
    private final DateLabelWidgetViewModel startDateViewModel;
    private final DateLabelWidgetViewModel endDateViewModel;
    private final BooleanViewModel isStartBoldViewModel;
    private final LabelWidgetViewModel importantObservationViewModel;
    private final LabelWidgetViewModel importantReminderViewModel;
    private final VisibilityAndEnablementViewModel noResuscitationVisibilityViewModel;
    private final CitizenNameIdAndOnelineAddressViewModel citizenNameAndIdViewModel;
    private final LabelWidgetViewModel otherPractitionersViewModel;
    private final LabelWidgetViewModel activitiesViewModel;
    private final LabelWidgetViewModel descriptionViewModel;
    private final BooleanViewModel isActivitiesBoldViewModel;
    private final LabelWidgetViewModel locationViewModel;
    private final IconViewModel<DeliveryStatus> deliveryStateViewModel;
    private final ItemHighlightViewModel itemHighlightViewModel;
    private final VisibilityAndEnablementViewModel videoMeetingVisibilityViewModel;
    private final VisibilityAndEnablementViewModel phoneMeetingVisibilityViewModel;
    private final VisibilityAndEnablementViewModel noConsentGivenWarningEnablementViewModel;
    private final VisibilityAndEnablementViewModel showBriefVisibilityViewModel;

    public DrivingListItemViewModel(final UserContext userContext, final CitizenContext citizenContext, final CitizenSwitcherService citizenSwitcherService, final NavigationService navigationService, final UsersAppointmentDTO appointmentDTO, final ResourceManager resourceManager) {
        this.citizenSwitcherService = citizenSwitcherService;
        this.navigationService = navigationService;
        this.dto = appointmentDTO;

        // Date and time is the default. Only when the DTO says not to include the date do both
        // labels drop to time only, so start and end always share one format.
        FastDateFormat dateFormat = DateUtil.DATE_AND_TIME;
        if (!appointmentDTO.showStartAndEndIncludingDate) {
            dateFormat = DateUtil.TIME_ONLY;
        }

        // Both labels start gone and get their value through setValueAndChangeVisibility, which
        // decides visibility from the DTO value.
        startDateViewModel = new DateLabelWidgetViewModel(dateFormat, VisibilityAndEnablementViewModel.createGone());
        endDateViewModel = new DateLabelWidgetViewModel(dateFormat, VisibilityAndEnablementViewModel.createGone());
        startDateViewModel.setValueAndChangeVisibility(appointmentDTO.start);
        endDateViewModel.setValueAndChangeVisibility(appointmentDTO.end);

        // Bold flags are fixed from the DTO here, and nothing in this class changes them
        // afterwards.
        isStartBoldViewModel = new BooleanViewModel(appointmentDTO.isStartImportant);

        // These are created gone before the citizen check so they exist on both branches. They
        // receive values only when citizen info is present; otherwise they stay gone.
        importantObservationViewModel = LabelWidgetViewModel.createGone();
        importantReminderViewModel = LabelWidgetViewModel.createGone();
        noResuscitationVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();

        final UsersAppointmentDTO.CitizenInfoDTO citizenInfoDTO = appointmentDTO.citizenInfoDTO;
        if (citizenInfoDTO != null) {
            // Name, identifier, replacement-id, deceased, location flag, admission, address and
            // temporary-address data come from the citizen info. Triage and risk colour are then
            // applied from fields of the appointment itself.
            citizenNameAndIdViewModel = new CitizenNameIdAndOnelineAddressViewModel(citizenContext, citizenInfoDTO.citizenName, citizenInfoDTO.citizenIdentifierString, citizenInfoDTO.hasReplacementId,
                    citizenInfoDTO.isDeceased, CitizenLocationState.toFlagCodeValueSet(citizenInfoDTO.citizenLocationState), citizenInfoDTO.isMostRecentAdmission, citizenInfoDTO.address, citizenInfoDTO.hasTemporaryAddress);
            citizenNameAndIdViewModel.setTriageData(appointmentDTO.triagePlanIndication);
            citizenNameAndIdViewModel.setRiskBehaviourPrimaryColor(appointmentDTO.primaryAssessedColor, resourceManager);

            importantObservationViewModel.setValueAndChangeVisibility(appointmentDTO.importantObservationInfo);
            importantReminderViewModel.setValueAndChangeVisibility(appointmentDTO.importantReminderInfo);
            // The no-resuscitation marker becomes visible only when the flag is true; false leaves
            // it gone.
            if (citizenInfoDTO.noResuscitation) {
                noResuscitationVisibilityViewModel.setVisibleAndEnabled();
            }
        } else {
            // Without citizen info the name block is a gone placeholder, so getCitizenNameModel
            // never returns null.
            citizenNameAndIdViewModel = CitizenNameIdAndOnelineAddressViewModel.createGone();
        }

        otherPractitionersViewModel = LabelWidgetViewModel.createGone();
        otherPractitionersViewModel.setValueAndChangeVisibility(appointmentDTO.otherPractitioners);

        activitiesViewModel = LabelWidgetViewModel.createGone();
        // The label shows the raw activities text. Only the brief navigation uses the reformatted
        // form from reformatActivities.
        activitiesViewModel.setValueAndChangeVisibility(appointmentDTO.activities);

        descriptionViewModel = LabelWidgetViewModel.createGone();
        descriptionViewModel.setValueAndChangeVisibility(appointmentDTO.description);

        isActivitiesBoldViewModel = new BooleanViewModel(appointmentDTO.isActivitiesImportant);

        locationViewModel = LabelWidgetViewModel.createGone();
        locationViewModel.setValueAndChangeVisibility(appointmentDTO.location);

        // The delivery icon is always created visible and enabled, whatever status the DTO
        // carries.
        deliveryStateViewModel = IconViewModel.createVisibleAndEnabled(appointmentDTO.deliveryStatus);

        // Acute importance outranks being current. If both are true the result is IMPORTANT, if
        // only isCurrent is true it is INFORMATION, and if neither is true it is NO_HIGHLIGHT.
        itemHighlightViewModel = new ItemHighlightViewModel(appointmentDTO.isImportantAcute ? ItemHighlightType.IMPORTANT : appointmentDTO.isCurrent ? ItemHighlightType.INFORMATION : ItemHighlightType.NO_HIGHLIGHT);

        // Video and phone indicators test the same single meetingForm value, so at most one of
        // them becomes visible. Any other form leaves both gone.
        videoMeetingVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
        if (appointmentDTO.meetingForm == AppointmentMeetingForm.VIDEO) {
            videoMeetingVisibilityViewModel.setVisibleAndEnabled();
        }

        phoneMeetingVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
        if (appointmentDTO.meetingForm == AppointmentMeetingForm.PHONE) {
            phoneMeetingVisibilityViewModel.setVisibleAndEnabled();
        }

        noConsentGivenWarningEnablementViewModel = VisibilityAndEnablementViewModel.createGone();
        if (appointmentDTO.isConsentMissing) {
            noConsentGivenWarningEnablementViewModel.setVisibleAndEnabled();
        }

        showBriefVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
        // Needs both the BRIEF functional profile and citizen info before the brief entry is
        // shown.
        if (userContext.hasFunctionalProfile(FunctionalProfile.BRIEF) && appointmentDTO.citizenInfoDTO != null) {
            showBriefVisibilityViewModel.setVisibleAndEnabled();
        }
    }

    public DateLabelWidgetViewModel getStart() {
        return startDateViewModel;
    }

    public DateLabelWidgetViewModel getEnd() {
        return endDateViewModel;
    }

    public CitizenNameIdAndOnelineAddressViewModel getCitizenNameModel() {
        return citizenNameAndIdViewModel;
    }

    /**
     * A card with citizen info always switches to that citizen, whatever its appointment type.
     * Only cards without citizen info navigate by type, and a type other than the three checked
     * here does nothing.
     */
    @Override
    public void onClick() {
        if (dto.citizenInfoDTO != null) {
            citizenSwitcherService.switchToDifferentCitizen(dto.citizenInfoDTO.citizenReference);
        } else {
            if (dto.userAppointmentType == UsersAppointmentDTO.UserAppointmentType.GROUP_SESSION) {
                // Group session deliveries are opened by the appointment id, not by any citizen.
                navigationService.navigateTo(NavigationNameValue.GROUP_SESSION_DELIVERY, new GroupSessionDeliveryOverviewNavigationParameter(dto.appointmentId));
            } else if (dto.userAppointmentType == UsersAppointmentDTO.UserAppointmentType.PRACTITIONERS) {
                // Practitioner appointments go to the user's calendar with no parameter, so the
                // specific appointment is not passed on.
                navigationService.navigateTo(NavigationNameValue.USER_CALENDAR);
            } else if (dto.userAppointmentType == UsersAppointmentDTO.UserAppointmentType.ORGANIZATIONAL_TASK) {
                // Organizational tasks open read-only for a result, tagged with the request code
                // taken from UserContextViewModel's ORG_TASK_SAVED_SUCCESSFULLY message.
                final ReadOnlyNavigationParameter param = new ReadOnlyNavigationParameter(dto.appointmentId);
                navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.ORGANIZATIONAL_TASK), param, UserContextViewModel.UserContextMessages.ORG_TASK_SAVED_SUCCESSFULLY.getRequestCode());
            }
        }
    }

    public ButtonViewModel getOnTouchHandler() {
        return onTouchHandler;
    }

    public LabelWidgetViewModel getImportantObservation() {
        return importantObservationViewModel;
    }

    public LabelWidgetViewModel getImportantReminder() {
        return importantReminderViewModel;
    }

    public BooleanViewModel getStartBold() {
        return isStartBoldViewModel;
    }

    public LabelWidgetViewModel getActivities() {
        return activitiesViewModel;
    }

    public LabelWidgetViewModel getAppointmentDescriptionViewModel() {
        return descriptionViewModel;
    }

    public LabelWidgetViewModel getOtherPractitioners() {
        return otherPractitionersViewModel;
    }

    public LabelWidgetViewModel getLocationViewModel() {
        return locationViewModel;
    }

    public IconViewModel<DeliveryStatus> getDeliveryState() {
        return deliveryStateViewModel;
    }

    public ItemHighlightViewModel getItemHighlightViewModel() {
        return itemHighlightViewModel;
    }

    public BooleanViewModel getActivitiesBold() {
        return isActivitiesBoldViewModel;
    }

    /**
     * Returns the DTO string directly rather than through a label view model, so it carries no
     * visibility state of its own.
     */
    public String getTypeString() {
        return dto.typeStringHighlight;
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

    public VisibilityAndEnablementViewModel getNoResuscitationVisibilityViewModel() {
        return noResuscitationVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getShowBriefVisibilityViewModel() {
        return showBriefVisibilityViewModel;
    }

    public SimpleAction getShowBriefAction() {
        return showBriefAction;
    }

    /**
     * Example: lines "• Bath", "• Meds" and "Note" keep only the two bullet lines and yield "2:
     * Bath, Meds". Null, blank or bullet-free text, and text with fewer than two non-empty
     * bullets, comes back unchanged.
     */
    private String reformatActivities(final String activities) {
        // Bullet list reformat as a count followed by a ", " separated list
        if((activities != null && !activities.trim().isEmpty())  && activities.contains("•")) {
            // Only lines whose very first character is • count, so an indented bullet is ignored.
            // The bullet is cut off, the rest is trimmed, and bullets with nothing after them are
            // dropped.
            final List<String> activitiesAsList =  Arrays.stream(activities.split("\n"))
                    .filter(e -> e.startsWith("•"))
                    .map(e -> e.substring(1).trim())
                    .filter(e -> !e.isEmpty())
                    .collect(Collectors.toList());
            // A single bullet is left in its original form instead of becoming "1: ...".
            if(activitiesAsList.size() > 1) {
                return activitiesAsList.size() + ": " + StringUtils.join(activitiesAsList, ", ");
            }
        }
        return activities;
    }

    /**
     * Opens the citizen's brief as HTML by switching to the citizen with a navigation target,
     * passing the citizen id, the appointment id and the reformatted activities.
     */
    public class ShowBriefAction implements SimpleAction {

        @Override
        public void execute() {
            // Reads dto.citizenInfoDTO without a null check, so it must only run for appointments
            // with citizen info, the same condition that makes the brief entry visible.
            citizenSwitcherService.switchToDifferentCitizen(dto.citizenInfoDTO.citizenReference, new NavigationTarget(NavigationNameValue.BRIEF_AS_HTML), new BriefReadOnlyNavigationParameter(dto.citizenInfoDTO.citizenReference.getId(), dto.appointmentId, reformatActivities(dto.activities)));
        }
    }


}
