/*
 * Backs one appointment row of the group session booking list with widget view models. The
 * constructor stores the screen's collaborators and list-level callbacks. It then calls
 * setAppointment, which fills the checkbox, date, start and end time, practitioner, location and
 * participant-count widgets from the appointment and works out canJoin. Row taps and checkbox
 * changes are passed to the list-level actions with the appointment id, but only while the
 * session's time is not fixed and canJoin is true.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking;

import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.appointment.GroupSessionAppointment;
import com.privivio.cura.client.core.domain.groupsession.GroupSessionModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CompoundButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class GroupSessionBookingAppointmentItemViewModel {
	ResourceManager resourceManager;
	CitizenContext citizenContext;
	NavigationService navigationService;
	private IdDt activityId;
	GroupSessionModel groupSession;
	private int initiallyRemainingGrants;
	private int remainingGrants;
	GroupSessionBookingAppointmentsViewModel.StartMultiSelectionAction activateMultiSelectionAction;
	GroupSessionBookingAppointmentsViewModel.AppointmentSelectionAction appointmentSelectionAction;
	GroupSessionAppointment model;

	/**
	 * Starts visible and enabled; setAppointment then locks it for appointments the citizen has
	 * already accepted.
	 */
	private final CheckBoxValueWidgetViewModel selectedViewModel = CheckBoxValueWidgetViewModel
			.createVisibleAndEnabled(new AppointmentCheckboxSelectionCallback());

	private final DateLabelWidgetViewModel dateViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);

	private final DateLabelWidgetViewModel startTimeViewModel = new DateLabelWidgetViewModel(DateUtil.TIME_ONLY);

	private final DateLabelWidgetViewModel endTimeViewModel = new DateLabelWidgetViewModel(DateUtil.TIME_ONLY);

	private final LabelWidgetViewModel practitionersNamesViewModel = new LabelWidgetViewModel();

	private final LabelWidgetViewModel locationViewModel = new LabelWidgetViewModel();

	private final IntegerValueWidgetViewModel noOfCitizensViewModel = new IntegerValueWidgetViewModel();

	private final ItemHighlightViewModel itemHighlightModel = new ItemHighlightViewModel();

	private final ButtonViewModel appointmentClickButtonViewModel = new ButtonViewModel(
			new AppointmentClickCallback());
	/**
	 * Stays true only for an instance built with the no-argument constructor, where setAppointment
	 * never runs; otherwise setAppointment recomputes it.
	 */
	boolean canJoin = true;

	public GroupSessionBookingAppointmentItemViewModel() {
		// Do nothing, instead use the constructor with params.
	}

	public GroupSessionBookingAppointmentItemViewModel(ResourceManager resourceManager, CitizenContext citizenContext,
			NavigationService navigationService, IdDt activityId, GroupSessionModel groupSession,
			GroupSessionAppointment model, int initiallyRemainingGrants, int remainingGrants,
			GroupSessionBookingAppointmentsViewModel.StartMultiSelectionAction activateMultiSelectionAction,
			GroupSessionBookingAppointmentsViewModel.AppointmentSelectionAction appointmentSelectionAction) {
		this.resourceManager = resourceManager;
		this.citizenContext = citizenContext;
		this.navigationService = navigationService;
		this.activityId = activityId;
		this.groupSession = groupSession;
		this.initiallyRemainingGrants = initiallyRemainingGrants;
		this.remainingGrants = remainingGrants;
		this.activateMultiSelectionAction = activateMultiSelectionAction;
		this.appointmentSelectionAction = appointmentSelectionAction;
		this.model = model;
		// Runs last because setAppointment reads citizenContext, groupSession and resourceManager,
		// and the callbacks read model, so all of these must already be assigned.
		setAppointment(model);
	}


	public CheckBoxValueWidgetViewModel getSelectedViewModel() {
		return selectedViewModel;
	}

	public LabelWidgetViewModel getPractitionerNamesViewModel() {
		return practitionersNamesViewModel;
	}

	public DateLabelWidgetViewModel getDateViewModel() {
		return dateViewModel;
	}

	public DateLabelWidgetViewModel getStartTimeViewModel() {
		return startTimeViewModel;
	}

	public DateLabelWidgetViewModel getEndTimeViewModel() {
		return endTimeViewModel;
	}

	public ItemHighlightViewModel getItemHighlightModel() {
		return itemHighlightModel;
	}

	public LabelWidgetViewModel getLocation() {
		return locationViewModel;
	}

	public IntegerValueWidgetViewModel getNoOfCitizensViewModel() {
		return noOfCitizensViewModel;
	}

	public GroupSessionAppointment getModel() {
		return model;
	}

	public ButtonViewModel getAppointmentClickButtonViewModel() {
		return appointmentClickButtonViewModel;
	}

	void setAppointment(GroupSessionAppointment appointment) {
		// Acceptance is judged for the current citizen only, using the citizen context's
		// reference.
		final boolean isAccepted = appointment.getParticipantStatus(citizenContext.getCurrentCitizenReference()) ==
				ParticipationStatusEnum.ACCEPTED;
		// A row is joinable only if the citizen has not accepted and the appointment is neither
		// fulfilled nor cancelled; e.g. an unaccepted BOOKED appointment gives true, while an
		// accepted one or a CANCELLED one gives false.
		canJoin = (!isAccepted && (AppointmentStatusEnum.FULFILLED != appointment.getStatus() &&
				AppointmentStatusEnum.CANCELLED != appointment.getStatus()));
		// Accepted appointments show ticked and locked; others start unticked and editable even if
		// cancelled, since the checkbox callback checks canJoin separately.
		selectedViewModel.setEnablement(!isAccepted);
		selectedViewModel.setValueSilently(isAccepted);

		dateViewModel.setValue(appointment.getStart());
		//if the time is not fixed then each participant may have different times - so set those per participant
		if (!groupSession.isTimeFixed() && isAccepted) {
			startTimeViewModel.setValue(appointment.getParticipantStart(citizenContext.getCurrentCitizenReference()));
			endTimeViewModel.setValue(appointment.getParticipantEnd(citizenContext.getCurrentCitizenReference()));
		} else {
			// Fixed-time sessions, and citizens who have not accepted, see the appointment's
			// overall start and end.
			startTimeViewModel.setValue(appointment.getStart());
			endTimeViewModel.setValue(appointment.getEnd());
		}
		// Names are joined with a comma and a space, so two practitioners show as "A, B".
		practitionersNamesViewModel.setValue(StringUtils.join(appointment.getPractitionersNames(resourceManager), ", "));
		locationViewModel.setValue(appointment.getLocationAsString());
		// Counts every subject participant whose status is not DECLINED, including any with a null
		// status; e.g. three participants with one declined shows 2.
		noOfCitizensViewModel.setValue(appointment.getSubjectParticipants()
				.stream().filter(c -> c.getStatus() != ParticipationStatusEnum.DECLINED).collect(
						Collectors.toList()).size());
	}


	/**
	 * Row tap: for a session with flexible times that this citizen can still join, the appointment
	 * id goes to the selection action; taps in any other case do nothing.
	 */
	private class AppointmentClickCallback implements ButtonViewModelCallback {
		@Override
		public void onClick() {
			if (!groupSession.isTimeFixed() && canJoin) {
				appointmentSelectionAction.execute(model.getId());
			}
		}
	}

	/**
	 * Checkbox change: under the same condition as a tap, starts multi-selection with this
	 * appointment's id; the new checked value itself is ignored.
	 */
	private class AppointmentCheckboxSelectionCallback implements CompoundButtonViewModelCallback {

		@Override
		public void onChanged(boolean isChecked) {
			if (!groupSession.isTimeFixed() && canJoin) {
				activateMultiSelectionAction.execute(model.getId());
			}
		}

	}

}
