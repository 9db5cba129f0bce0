/*
 * Holds one citizen row of a mass-observation list: the citizen's id, the first and last name
 * wrapped as label widgets, an attendance checkbox derived from the attendance status, and the
 * attendance and participation statuses used for the icon column. The checkbox can change later,
 * while the stored statuses keep the values given at construction.
 */
package com.privivio.cura.client.component.delivery;

import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;

public class MassObservationCitizenItemViewModel {

    private final LabelWidgetViewModel firstName;
    private final LabelWidgetViewModel lastName;
    /**
     * Checkbox state that the table and the factory in this package read and add callbacks to;
     * once the user toggles it, it can differ from attendanceStatusType.
     */
    private final CheckBoxValueWidgetViewModel attendanceStatus;
    private final AttendanceStatusType attendanceStatusType;
    private final ParticipationStatusEnum participationStatus;
    private final FHIRId citizenId;

    public MassObservationCitizenItemViewModel(final FHIRId citizenId, final String firstName, final String lastName, final AttendanceStatusType attendanceStatus, final ParticipationStatusEnum participationStatus) {
        this.citizenId = citizenId;
        this.firstName = new LabelWidgetViewModel(firstName);
        this.lastName = new LabelWidgetViewModel(lastName);
        // The box starts checked only when the status is SHOW. Every other status starts
        // unchecked, and so does null, since SHOW.equals(null) is false. For example, NO_SHOW or
        // UNKNOWN gives an unchecked box.
        this.attendanceStatus = new CheckBoxValueWidgetViewModel(AttendanceStatusType.SHOW.equals(attendanceStatus),
                                                                 VisibilityAndEnablementViewModel.createVisibleAndEnabled());
        this.attendanceStatusType = attendanceStatus;
        this.participationStatus = participationStatus;
    }

    public LabelWidgetViewModel getFirstNameModel() {
        return firstName;
    }

    /**
     * Returns the attendance checkbox itself, so values and callbacks set on the result act on
     * this item's box.
     */
    public CheckBoxValueWidgetViewModel getSelected() {
        return attendanceStatus;
    }

    public LabelWidgetViewModel getLastNameModel() {
        return lastName;
    }

    public AttendanceStatusType getAttendanceStatus() {
        return attendanceStatusType;
    }

    public ParticipationStatusEnum getParticipationStatus() {
        return participationStatus;
    }

    public FHIRId getCitizenId() {
        return citizenId;
    }

}
