/*
 * Builds an eight-column, zebra-striped table of group session appointments, with a header
 * checkbox that checks or clears every row. createHeader must run before any row's selection
 * changes, because the header checkbox is only created there and each row's selection callback
 * sets its checked state. When a row's selection changes, the header box is re-checked against the
 * shared appointment list and the old and new values are passed on to the callback given to the
 * constructor. Clicking the header box sets every enabled row to the same value.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;

public class GroupSessionBookingAppointmentsTableView extends TableLayoutListAdapter.PopulateTableProvider<GroupSessionBookingAppointmentItemViewModel> {

    /**
     * Matches the eight header columns and the eight cells each row creates: padding, checkbox,
     * date, start, end, practitioner, location and participants.
     */
    private static final int NUMBER_OF_COLUMNS = 8;
    private final CuraTableLayoutHelper tableLayoutHelper;
    private final Context context;
    private CheckBox selectAllCheckbox;
    private final ObservableItems<GroupSessionBookingAppointmentItemViewModel> appointmentViewModels;
    private final ValueViewModelChangeListener<Boolean> groupSessionLeftCallback;

    public GroupSessionBookingAppointmentsTableView(Context context, LinearLayout containerLayoutView, ObservableItems<GroupSessionBookingAppointmentItemViewModel> appointmentViewModels, ValueViewModelChangeListener<Boolean> groupSessionLeftCallback) {
        this.context = context;
        this.tableLayoutHelper = new CuraTableLayoutHelper(context, containerLayoutView, CuraTableLayoutHelper.TableStyle.ZEBRA_STRIPES);
        this.appointmentViewModels = appointmentViewModels;
        this.groupSessionLeftCallback = groupSessionLeftCallback;
    }

    @Override
    public void createHeader() {
        // A new checkbox replaces the old one each time the header is built, and row callbacks use
        // whichever instance this field holds when they fire.
        selectAllCheckbox = new CheckBox(context);

        setSelectAllVisibilityAndChecked();

        selectAllCheckbox.setOnClickListener(new SelectAllClickListener());

        tableLayoutHelper.createTableHeader(NUMBER_OF_COLUMNS)
                .createFixedSizedHeaderColumn(R.string.empty_string, R.dimen.curaGroupSessionBookingAppointmentTableRowPaddingStart)
                .createFixedSizedHeaderColumn(selectAllCheckbox, R.dimen.group_session_booking_appointment_choice_column)
                .createFixedSizedHeaderColumn(R.string.group_session_booking_appointments_table_date_header, R.dimen.group_session_booking_appointment_date_column)
                .createFixedSizedHeaderColumn(R.string.group_session_booking_appointments_table_start_header, R.dimen.group_session_booking_appointment_time_column)
                .createFixedSizedHeaderColumn(R.string.group_session_booking_appointments_table_end_header, R.dimen.group_session_booking_appointment_time_column)
                .createRelativeSizedHeaderColumn(R.string.group_session_booking_appointments_table_practitioner_header, 0.25f)
                .createRelativeSizedHeaderColumn(R.string.group_session_booking_appointments_table_location_header, 0.25f)
                .createFixedSizedHeaderColumn(R.string.group_session_booking_appointments_table_participants_header, R.dimen.group_session_booking_appointment_participants_column)
                .buildHeader();
    }

    @Override
    public void createRow(GroupSessionBookingAppointmentItemViewModel appointmentItemViewModel) {
        // Rows the citizen cannot join get a disabled copy of the selection, with a no-op
        // listener, so their real selection model is not bound to the checkbox widget.
        CheckBoxValueWidgetViewModel checkboxValueWidgetViewModel = CheckBoxValueWidgetViewModel.createVisibleAndDisabled(booleanValueViewModel -> {
        });
        // The copy takes the selection value once, when the row is built, and later changes to the
        // real model do not reach it.
        checkboxValueWidgetViewModel.setValue(appointmentItemViewModel.getSelectedViewModel().getValue());
        // Rows with canJoin false are styled as inactive, and the click button and highlight
        // models come from the item.
        tableLayoutHelper
                .createTableRow(CuraRowStyle.getInactiveOrNothing(!appointmentItemViewModel.canJoin), appointmentItemViewModel.getAppointmentClickButtonViewModel(), appointmentItemViewModel.getItemHighlightModel())
                .createEmptyCell()
                .createCheckboxCell(appointmentItemViewModel.canJoin ? appointmentItemViewModel.getSelectedViewModel() : checkboxValueWidgetViewModel)
                .createCell(appointmentItemViewModel.getDateViewModel())
                .createCell(appointmentItemViewModel.getStartTimeViewModel())
                .createCell(appointmentItemViewModel.getEndTimeViewModel())
                .createCell(appointmentItemViewModel.getPractitionerNamesViewModel())
                .createCell(appointmentItemViewModel.getLocation())
                .createCell(appointmentItemViewModel.getNoOfCitizensViewModel());

        // One listener is installed on each row's selection model. Android's setChecked does not
        // fire the OnClickListener, so updating the header here does not run the select-all click
        // again.
        appointmentItemViewModel.getSelectedViewModel().setViewModelCallback(new ValueViewModelChangeListener<Boolean>() {
            @Override
            public void valueChanged(Boolean oldValue, Boolean newValue) {
                selectAllCheckbox.setChecked(!isAnyUnchecked());
                groupSessionLeftCallback.valueChanged(oldValue, newValue);
            }
        });
    }

    /**
     * The header checkbox starts checked and disabled, is unchecked by any unselected row and
     * enabled by any joinable row. Visibility follows whichever item comes last, and an empty list
     * leaves it unchanged.
     */
    private void setSelectAllVisibilityAndChecked() {
        selectAllCheckbox.setChecked(true);
        selectAllCheckbox.setEnabled(false);
        for (GroupSessionBookingAppointmentItemViewModel item : appointmentViewModels) {
            if (!item.getSelectedViewModel().getValue()) {
                selectAllCheckbox.setChecked(false);
            }

            if (item.canJoin) {
                selectAllCheckbox.setEnabled(true);
            }

            selectAllCheckbox.setVisibility(item.groupSession.isTimeFixed() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Disabled and non-joinable items count too, so an unchecked disabled row keeps the header box
     * unchecked.
     */
    private boolean isAnyUnchecked() {
        for (GroupSessionBookingAppointmentItemViewModel item : appointmentViewModels) {
            if (!item.getSelectedViewModel().getValue()) {
                return true;
            }
        }
        return false;
    }

    private class SelectAllClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // If any item is unchecked, every enabled item is checked, and if all are checked,
            // every enabled item is cleared. Example: items that are checked, unchecked and
            // checked give selectState true, so all enabled ones become checked.
            boolean selectState = isAnyUnchecked();

            for (GroupSessionBookingAppointmentItemViewModel item : appointmentViewModels) {
                // Disabled selection models keep their current value.
                if (!item.getSelectedViewModel().isDisabled()) {
                    item.getSelectedViewModel().setValue(selectState);
                }
            }
        }
    }
}
