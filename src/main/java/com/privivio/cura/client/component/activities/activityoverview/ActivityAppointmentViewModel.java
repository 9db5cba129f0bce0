/*
 * Turns one appointment DTO into display-ready parts for binding. Each of its four text values
 * gets its own TextValueWidgetViewModel, while the status icon is kept as given.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.core.domain.pathwaydetails.PathwayDetailsActivityAppointmentStatusIcon;
import com.privivio.cura.client.core.domain.pathwaydetails.dto.PathwayDetailsActivityAppointmentDTO;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

public class ActivityAppointmentViewModel {

	private final TextValueWidgetViewModel timePeriodViewModel;
	private final TextValueWidgetViewModel practitionersLabelViewModel;
	private final TextValueWidgetViewModel locationViewModel;
	private final TextValueWidgetViewModel statusIconTextViewModel;
	private final PathwayDetailsActivityAppointmentStatusIcon statusIcon;

	/**
	 * Reads each DTO field only here, so later reassignments of the DTO's fields do not reach
	 * these wrappers. A null DTO fails with NullPointerException on the first field access.
	 */
	public ActivityAppointmentViewModel(PathwayDetailsActivityAppointmentDTO appointmentModelData) {
		this.timePeriodViewModel = new TextValueWidgetViewModel(appointmentModelData.timePeriod);
		this.practitionersLabelViewModel = new TextValueWidgetViewModel(appointmentModelData.practitioners);
		this.locationViewModel = new TextValueWidgetViewModel(appointmentModelData.location);
		this.statusIconTextViewModel = new TextValueWidgetViewModel(appointmentModelData.statusIconText);
		// Stored without wrapping, unlike the text fields, so the view receives the DTO's own icon
		// value.
		this.statusIcon = appointmentModelData.statusIcon;
	}

	public TextValueWidgetViewModel getTimePeriodViewModel() {
		return timePeriodViewModel;
	}

	public TextValueWidgetViewModel getPractitionersLabelViewModel() {
		return practitionersLabelViewModel;
	}

	public TextValueWidgetViewModel getLocationViewModel() {
		return locationViewModel;
	}

	public TextValueWidgetViewModel getStatusIconTextViewModel() {
		return statusIconTextViewModel;
	}

	public PathwayDetailsActivityAppointmentStatusIcon getStatusIcon() {
		return statusIcon;
	}

}
