/*
 * Holds the widget models for one group session appointment row and sets all of them up in the
 * constructor. It fills the labels, time pickers and comment from the appointment and shows the
 * translator widgets only when a translation record is passed in. It attaches validators to the
 * start and end pickers and registers both pickers with the action button supplied by the caller.
 * The getters hand out these same instances for the fragment's row binding, and the appointment id
 * is kept for callers.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking.bookingdetails;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.appointment.GroupSessionAppointment;
import com.privivio.cura.client.core.domain.appointment.TranslationDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndTimeAfterStartTimeValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.TimeBetweenStartAndEndTimesValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryDate;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.Date;

public class GroupSessionBookingDetailsItemViewModel {
    private final LabelWidgetViewModel descriptionViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel dateDescriptionViewModel = new LabelWidgetViewModel();
    /**
     * Both pickers use TIME_ONLY, so only the time of day is edited; the date is shown separately
     * by dateDescriptionViewModel.
     */
    private final DatePickerWidgetViewModel startViewModel = new DatePickerWidgetViewModel(DateUtil.TIME_ONLY);
    private final DatePickerWidgetViewModel endViewModel = new DatePickerWidgetViewModel(DateUtil.TIME_ONLY);
    private final LabelWidgetViewModel commentViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel needForTranslatorLabelModel;
    /**
     * The translator checkbox and text start GONE, and only a non-null translationDTO in the
     * constructor reveals them.
     */
    private final CheckBoxValueWidgetViewModel needForTranslatorCheckboxModel = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final LabelWidgetViewModel needForTranslatorTextModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final ResourceManager resourceManager;
    private final IdDt appointmentId;
    /**
     * Supplied by the caller rather than created here; the constructor adds this row's pickers to
     * the models it validates.
     */
    protected final ButtonViewModel actionButtonModel;


    public GroupSessionBookingDetailsItemViewModel(GroupSessionAppointment groupSessionAppointment, TranslationDTO translationDTO, boolean viewModelReadOnly, ResourceManager resourceManager, ButtonViewModel actionButtonModel) {
        this.resourceManager = resourceManager;
        this.actionButtonModel = actionButtonModel;
        this.appointmentId = groupSessionAppointment.getId();

        // Needs resourceManager, which is assigned above; the result is the resource text, a
        // space, the start time, " - " and the end time, both formatted with TIME_ONLY.
        descriptionViewModel.setValue(getDescription(groupSessionAppointment.getStart(), groupSessionAppointment.getEnd()));
        dateDescriptionViewModel.setValue(DateUtil.DATE_AND_WEEK_DAY.format(groupSessionAppointment.getStart()));

        startViewModel.setValue(groupSessionAppointment.getStart());
        endViewModel.setValue(groupSessionAppointment.getEnd());
        commentViewModel.setValue(groupSessionAppointment.getComment());

        // Created in the constructor rather than at the field because it needs the resourceManager
        // parameter; it starts GONE like the other translator widgets.
        needForTranslatorLabelModel = LabelWidgetViewModel.createWithVisibility(resourceManager.getResource("activity_booking_appointment_need_for_translator"), VisibilityAndEnablement.GONE);

        // With a null translationDTO all three translator widgets stay hidden; otherwise the
        // language text, the approval checkbox and the label are made visible and enabled
        // together.
        if (translationDTO != null) {
            needForTranslatorTextModel.setValue(translationDTO.language);
            needForTranslatorTextModel.setVisibleAndEnabled();
            needForTranslatorCheckboxModel.setValue(translationDTO.isTranslationApproved);
            needForTranslatorCheckboxModel.setVisibleAndEnabled();
            needForTranslatorLabelModel.setVisibleAndEnabled();
        }

        // Both range validators capture the appointment's start and end as they are now, so later
        // edits are checked against the original window and not against each other's current
        // values.
        startViewModel.addViewModelValidators(new TimeBetweenStartAndEndTimesValidation(resourceManager, groupSessionAppointment.getStart(), groupSessionAppointment.getEnd()),
                new ValueViewModelMandatoryDate(resourceManager));
        // Besides the fixed range check, the end picker holds a reference to startViewModel, so
        // its end-after-start check compares against whatever start value is current.
        endViewModel.addViewModelValidators(new TimeBetweenStartAndEndTimesValidation(resourceManager, groupSessionAppointment.getStart(), groupSessionAppointment.getEnd()),
                new EndTimeAfterStartTimeValidation(resourceManager, startViewModel),
                new ValueViewModelMandatoryDate(resourceManager));

        // Runs after the validators are added, so the initial appointment times are validated
        // before the row is shown.
        startViewModel.ensureValid();
        endViewModel.ensureValid();

        // Read-only mode hides the description and disables the pickers while keeping them
        // visible; the comment and translator widgets are not touched by this branch.
        if(viewModelReadOnly) {
            descriptionViewModel.setGone();
            startViewModel.setVisibleAndDisabled();
            endViewModel.setVisibleAndDisabled();
        }

        // Registered last, once the validators are in place, so the button validates both pickers
        // with their full rule set.
        actionButtonModel.addModelsToValidate(startViewModel,endViewModel);
    }

    public LabelWidgetViewModel getDescriptionViewModel() {
        return descriptionViewModel;
    }

    public LabelWidgetViewModel getDateDescriptionViewModel() {
        return dateDescriptionViewModel;
    }

    public DatePickerWidgetViewModel getStartViewModel() {
        return startViewModel;
    }

    public DatePickerWidgetViewModel getEndViewModel() {
        return endViewModel;
    }

    public LabelWidgetViewModel getCommentViewModel() {
        return commentViewModel;
    }

    public CheckBoxValueWidgetViewModel getNeedForTranslatorCheckboxModel() {
        return needForTranslatorCheckboxModel;
    }

    public LabelWidgetViewModel getNeedForTranslatorLabelModel() {
        return needForTranslatorLabelModel;
    }

    public LabelWidgetViewModel getNeedForTranslatorTextModel() {
        return needForTranslatorTextModel;
    }

    public IdDt getAppointmentId() {
        return appointmentId;
    }

    private String getDescription(Date startDate, Date endDate) {
        // Relies on the resourceManager field, which is why the constructor assigns it before
        // calling this method.
        return resourceManager.getResource("group_session_booking_details_single") + " " + DateUtil.TIME_ONLY.format(startDate) + " - " + DateUtil.TIME_ONLY.format(endDate);
    }
}
