/*
 * Shows one group session's appointments for booking, bound to a view model taken from the service
 * locator. When the view is built, the view model is restored from saved state or, on first entry,
 * seeded from the navigation parameter. The session header labels, the remaining-grants count and
 * its colour, and the appointment table are then bound to it. Appointments are loaded only on a
 * fresh start, and the view model's state goes back into the bundle on save. The toolbar's arrow
 * action clicks the view model's action button, and the same view model serves as the
 * unsaved-changes model.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class GroupSessionBookingAppointmentsFragment extends Fragment implements UnsavedChangesPage {
    /**
     * Bundle key under which the view model's serialized state is saved and restored.
     */
    private final static String MODEL_OBJECT = "GroupSessionBookingAppointmentsFragment";
    private GroupSessionBookingAppointmentsViewModel appointmentsVM;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Needed so onCreateOptionsMenu is called and the arrow action appears.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.group_session_booking_appointments_fragment, container, false);
        appointmentsVM = ServiceLocator.get().getGroupSessionBookingAppointmentsViewModel();
        NavigationParameter parm = ActivityBase.getCurrentActivity().getNavigationParameter();
        // Saved state takes priority over the navigation parameter, so a recreated screen is
        // restored rather than re-seeded with its opening values.
        if (savedInstanceState != null) {
            appointmentsVM.setSaveState(savedInstanceState.get(MODEL_OBJECT));
        } else if (parm != null) {
            // The cast assumes the screen was opened with this parameter type; any other
            // NavigationParameter throws ClassCastException.
            GroupSessionBookingAppointmentsNavigationParameter mp = (GroupSessionBookingAppointmentsNavigationParameter) parm;
            appointmentsVM.setData(mp.groupSession, mp.grantedProcedureRequestId, mp.remainingGrants);
        }
        TextViewAdapter.installViewModel(v, R.id.group_session_booking_appointments_name, appointmentsVM.getGroupSessionNameViewModel());
        TextViewAdapter.installViewModel(v, R.id.group_session_booking_appointments_providedby, appointmentsVM.getGroupSessionProvidedBy());
        TextViewAdapter.installViewModel(v, R.id.group_session_booking_appointments_max_participants, appointmentsVM.getGroupSessionMaxParticipants());
        TextViewAdapter.installViewModel(v, R.id.group_session_booking_appointments_location, appointmentsVM.getGroupSessionLocation());
        TextViewAdapter.installViewModel(v, R.id.group_session_booking_appointments_time, appointmentsVM.getGroupSessionTime());
        TextViewAdapter.installViewModel(v, R.id.group_session_booking_appointments_left_count, appointmentsVM.getRemainingGrantsLabel());
        TextViewAdapter.installViewModel(v, R.id.group_session_booking_empty_appointments, appointmentsVM.getEmptyAppointmentsLabel());

        // The remaining-grants count is coloured with the error colour or the primary text colour,
        // depending on the boolean view model.
        TextColorChangeAdapter.installViewModel(v, R.id.group_session_booking_appointments_left_count,
                appointmentsVM.getRemainingGrantsBooleanViewModel(),
                com.privivio.cura.client.androidcore.R.color.curaErrorColor,
                com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary);

        LinearLayout table = v.findViewById(R.id.appointments_table);

        // The row view gets the same appointments list the table adapter watches, plus the view
        // model's appointment selection callback.
        GroupSessionBookingAppointmentsTableView rowView = new GroupSessionBookingAppointmentsTableView(getContext(), table, appointmentsVM.getAppointments(), appointmentsVM.getSelectAppointmentCallback());
        TableLayoutListAdapter.installAdapter(v, R.id.appointments_table, appointmentsVM.getAppointments(),
                rowView);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skipping the load after recreation keeps the restored appointments and selections
        // instead of replacing them with a fresh fetch.
        if (savedInstanceState == null) {
            appointmentsVM.loadAppointments();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with setSaveState in onCreateView, which reads the same key.
        outState.putSerializable(MODEL_OBJECT, appointmentsVM.getSaveInstanceState());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_group_session_booking_actions, menu);
        // The same arrow icon is used for both read and write modes; the view model passed in
        // supplies the mode.
        ActionBarIcon.setReadWriteIcons(this, R.id.group_booking_save_action, menu, appointmentsVM, CommunityMaterial.Icon.cmd_arrow_right, CommunityMaterial.Icon.cmd_arrow_right);
        ActionBarIcon.setVisibility(this, R.id.group_booking_save_action, menu, appointmentsVM.getSaveIconVisibilityViewModel());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.group_booking_save_action) {
            // Returning true marks the item as handled, so it is not passed on to the superclass.
            appointmentsVM.getActionButtonModel().click();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return appointmentsVM;
    }


}
