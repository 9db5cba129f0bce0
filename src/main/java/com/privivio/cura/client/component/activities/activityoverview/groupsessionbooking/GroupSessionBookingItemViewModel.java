/*
 * Builds the display state for one group-session row from a GroupSessionModel, and navigates to
 * that session's appointment booking screen when the row is clicked. Every label, date, highlight
 * and button model is computed once in the constructor. Only the empty-next-date label is created
 * up front and filled conditionally. The row never recomputes, so a changed model needs a new item
 * view model. The grant id and remaining grant count are carried unchanged into the navigation
 * parameter when the select button fires.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.groupsession.GroupSessionModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.TimeScheduleUtil;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class GroupSessionBookingItemViewModel {

    /**
     * Stays at its default empty value unless the session has no next appointment but can be
     * prolonged; in that case it gets a short explanatory text.
     */
    private final LabelWidgetViewModel emptyNextDateLabelViewModel = new LabelWidgetViewModel();
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;

    private final GroupSessionModel model;
    /**
     * Id of the activity that grants these sessions, passed unchanged to the appointments screen.
     */
    private final IdDt grantedProcedureRequestId;
    /**
     * Grant count taken from the activity's first amount by the caller, forwarded on navigation.
     */
    private final int remainingGrants;
    private final LabelWidgetViewModel nameLabelViewModel;
    private final IntegerValueWidgetViewModel occurrencesLabelViewModel;
    private final LabelWidgetViewModel numberOfParticipantsLabelViewmodel;
    private final LabelWidgetViewModel supplierLabelViewModel;
    private final DateLabelWidgetViewModel nextDateLabelViewModel;
    private final DateLabelWidgetViewModel lastDateLabelViewModel;
    private final LabelWidgetViewModel timeLabelViewModel;
    private final ButtonViewModel selectGroupSessionButtonViewModel;
    private final ItemHighlightViewModel bookedAppointmentsHightlightViewModel;

    public GroupSessionBookingItemViewModel(IdDt grantedProcedureRequestId, int remainingGrants, GroupSessionModel model, NavigationService navigationService,
                                            ResourceManager resourceManager) {
        this.grantedProcedureRequestId = grantedProcedureRequestId;
        this.remainingGrants = remainingGrants;
        this.model = model;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;

        // For a session that is not time-fixed, the name gets a space plus a localized suffix,
        // e.g. "Yoga" becomes "Yoga " followed by the resource text. A time-fixed session shows
        // the name alone.
        nameLabelViewModel = new LabelWidgetViewModel(model.getName() +
                (model.isTimeFixed() ? "" : " " +  resourceManager.getResource("group_session_booking_non_time_fixed")));
        occurrencesLabelViewModel = new IntegerValueWidgetViewModel(model.getNumberOfOccurrences());

        String signUpText;
        // A maximum of 0 is treated as "no maximum shown". For example, 7 participants with max 0
        // uses the sign-ups text with 7, while 7 with max 12 uses the of-max text with 7 and 12.
        if (model.getMaxParticipants() == 0) {
            signUpText = resourceManager.getResource("group_session_booking_sign_ups", model.getNumberOfParticipants());
        } else {
            signUpText = resourceManager.getResource("group_session_booking_sign_ups_of_max", model.getNumberOfParticipants(), model.getMaxParticipants());

        }
        numberOfParticipantsLabelViewmodel = new LabelWidgetViewModel(signUpText);
        supplierLabelViewModel = new LabelWidgetViewModel(model.getProvidedBy());
        // Both the next and the last date are shown as dates without a time component.
        nextDateLabelViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY, model.getNextDate());

        if (model.hasNoNextAppointmentButIsProlongable()) {
            emptyNextDateLabelViewModel.setValue(resourceManager.getResource("group_session_booking_empty_appointments_short"));
        }
        lastDateLabelViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY, model.getEndDate());
        // Time text is rendered from the session's time schedule through TimeScheduleUtil, using
        // the resource manager for localization.
        timeLabelViewModel = new LabelWidgetViewModel(TimeScheduleUtil.getTimeString(resourceManager, model.getTimeSchedule()));
        selectGroupSessionButtonViewModel = new ButtonViewModel(new SelectGroupSessionButtonCallback());
        // Rows where the citizen already has booked appointments get the OK highlight; all others
        // get none.
        bookedAppointmentsHightlightViewModel = new ItemHighlightViewModel(model.hasBookedAppointments() ? ItemHighlightType.OK : ItemHighlightType.NO_HIGHLIGHT);
    }

    public LabelWidgetViewModel getNameLabelViewModel() {
        return nameLabelViewModel;
    }

    public IntegerValueWidgetViewModel getOccurrencesLabelViewModel() {
        return occurrencesLabelViewModel;
    }

    public LabelWidgetViewModel getNumberOfParticipantsLabelViewModel() {
        return numberOfParticipantsLabelViewmodel;
    }

    public LabelWidgetViewModel getSupplierLabelViewModel() {
        return supplierLabelViewModel;
    }

    public DateLabelWidgetViewModel getNextDateLabelViewModel() {
        return nextDateLabelViewModel;
    }

    public DateLabelWidgetViewModel getLastDateLabelViewModel() {
        return lastDateLabelViewModel;
    }

    public LabelWidgetViewModel getTimeLabelViewModel() {
        return timeLabelViewModel;
    }

    public LabelWidgetViewModel getEmptyNextDateLabelViewModel() {
        return emptyNextDateLabelViewModel;
    }

    public ButtonViewModel getSelectGroupSessionButtonViewModel() {
        return selectGroupSessionButtonViewModel;
    }

    public ItemHighlightViewModel getBookedAppointmentsHightlightViewModel() {
        return bookedAppointmentsHightlightViewModel;
    }

    public GroupSessionModel getModel() {
        return model;
    }

    /**
     * A non-static inner class, so onClick can read the outer item's id, model, grant count and
     * navigation service.
     */
    class SelectGroupSessionButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // Opens the appointments screen for this exact session, handing over the grant id, the
            // model and the remaining grant count.
            GroupSessionBookingItemViewModel.this.navigationService.navigateTo(NavigationNameValue.GROUP_SESSION_BOOKING_APPOINTMENTS,
                    new GroupSessionBookingAppointmentsNavigationParameter(grantedProcedureRequestId, model, remainingGrants));
        }
    }
}
