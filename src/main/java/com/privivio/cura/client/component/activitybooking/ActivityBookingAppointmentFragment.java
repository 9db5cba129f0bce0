/*
 * Binds the appointment form to an ActivityBookingAppointmentViewModel taken from the
 * ServiceLocator, pairing each widget in the inflated layout with one sub-model through an
 * adapter's installViewModel. On recreation the model is restored from the serialized state
 * written in onSaveInstanceState; on first creation it is initialized from the current activity's
 * navigation parameter. The options menu's save and cancel actions forward to the model. The model
 * also serves as the UnsavedChangesModel the host activity asks for.
 */
package com.privivio.cura.client.component.activitybooking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activitiesbooking.ActivityBookingAppointmentViewModel;
import com.privivio.cura.client.component.activitiesbooking.SelectedLocationViewModel;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class ActivityBookingAppointmentFragment extends Fragment implements UnsavedChangesPage {

    private ActivityBookingAppointmentViewModel viewModel;
    /**
     * Bundle key shared by the write in onSaveInstanceState and the read in onCreateView; both
     * must use the same string or restore gets nothing.
     */
    private static final String MODEL_OBJECT = "ActivityBookingAppointmentViewModel";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_booking_book_appointment,
               container, false);

        // The model is fetched before any binding because every adapter call below reads a
        // sub-model from it.
        viewModel = ServiceLocator.get().getActivityBookingAppointmentViewModel();

        // A non-null Bundle means the fragment is being recreated, so the saved model state is
        // used instead of starting again from the navigation parameter.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
        }

        EditTextAdapter.installViewModel(view, R.id.activity_booking_activity_name, viewModel.getActivityNameModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.activity_booking_appointment_startdate, viewModel.getStartModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.activity_booking_appointment_enddate, viewModel.getEndModel());
        RadioButtonAdapter.installViewModel(view, R.id.radio_citizenhome, viewModel.getCitizenHomeModel());
        // The one location radio model is bound three times: to this radio button, and to the
        // visibility of the location search layout and of the selected-locations list, so both
        // sections follow that single choice.
        RadioButtonAdapter.installViewModel(view, R.id.radio_location, viewModel.getLocationModel());
        VisibilityAdapter.installViewModel(view, R.id.activity_booking_location_search_layout, viewModel.getLocationModel());
        VisibilityAdapter.installViewModel(view, R.id.activity_booking_selected_locations, viewModel.getLocationModel());
        InfixSearchComponentAdapter.installViewModel(view, R.id.activity_booking_location, viewModel.getLocationInfixSearchModel());
        CheckboxAdapter.installViewModel(view, R.id.activity_booking_own_location_checkbox, viewModel.getOwnLocationsCheckboxModel());

        // Fills the selected-locations container with one row per SelectedLocationViewModel, each
        // row built by SelectedLocationsViewAction.
        LinearLayoutListAdapter.installAdapter(view, R.id.activity_booking_selected_locations,
                viewModel.getSelectedLocationViewModels(), new SelectedLocationsViewAction());

        CheckboxAdapter.installViewModel(view, R.id.activity_booking_transportation_ordered, viewModel.getTransportationOrderedCheckboxModel());
        CheckboxAdapter.installViewModel(view, R.id.activity_booking_need_for_translator, viewModel.getNeedForTranslatorCheckboxModel());
        TextViewAdapter.installViewModel(view, R.id.activity_booking_need_for_translator_text, viewModel.getNeedForTranslatorTextModel());
        TextViewAdapter.installViewModel(view, R.id.activity_booking_need_for_translator_label, viewModel.getNeedForTranslatorLabelModel());
        EditTextAdapter.installViewModel(view, R.id.activity_booking_comment, viewModel.getCommentModel());
        // One timestamp layout shows both the client-created and client-updated timestamps.
        TimestampAdapter.installViewModel(view, R.id.timestamp_layout, viewModel.getClientCreatedTimestamp(), viewModel.getClientUpdatedTimestamp());
        // Each of the three meeting types (normal, video, phone) has its own radio model.
        RadioButtonAdapter.installViewModel(view, R.id.radio_meeting_normal, viewModel.getCitizenMeetingNormal());
        RadioButtonAdapter.installViewModel(view, R.id.radio_meeting_video, viewModel.getCitizenMeetingVideo());
        RadioButtonAdapter.installViewModel(view, R.id.radio_meeting_phone, viewModel.getCitizenMeetingPhone());

        // Without this, onCreateOptionsMenu is never called and the save and cancel actions do not
        // appear.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Serializes the model's state under MODEL_OBJECT so that onCreateView can hand it to
        // restoreInstanceState on recreation.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_activity_booking, menu);

        // The save icon is tied to the whole view model. The cancel icon's visibility and
        // enablement come from the cancel button model.
        ActionBarIcon.setSaveIcon(this, R.id.activity_booking_save_action, menu, viewModel);
        ActionBarIcon.setIconWithVisibilityModel(this, R.id.activity_booking_cancel_action, menu, CommunityMaterial.Icon.cmd_calendar_remove, viewModel.getCancelActionButtonModel().getVisibilityAndEnablementViewModel());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Save calls the model directly and cancel is routed through the cancel button model's
        // click. Both return true to mark the item handled, and any other item goes to the
        // superclass.
        int id = item.getItemId();
        if (id == R.id.activity_booking_save_action) {
            viewModel.saveChanges();
            return true;
        }
        if (id == R.id.activity_booking_cancel_action) {
            viewModel.getCancelActionButtonModel().click();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * @return ActivityBookingAppointmentViewModel
     *      ActivityBooking appointment view model.
     */
    public ActivityBookingAppointmentViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The view model itself is the unsaved-changes model; it stays null until onCreateView has
     * run.
     */
    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }

    /**
     * Builds one selected-location row. The row gets the location text and a minus-circle remove
     * icon in the secondary text colour, bound to that item's delete button model.
     */
    private class SelectedLocationsViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<SelectedLocationViewModel> {
        @Override
        public View createView(ViewGroup viewGroupToInstallView, LayoutInflater layoutInflater, SelectedLocationViewModel item) {
            View view = layoutInflater.inflate(R.layout.activity_booking_location_item_view, viewGroupToInstallView, false);
            TextViewAdapter.installViewModel(view, R.id.activity_booking_location_item_text, item.getSelectedLocationTextViewModel());
            IconicsImageViewAdapter.installColoredIcon(view, R.id.activity_booking_remove_location_item, CommunityMaterial.Icon3.cmd_minus_circle,
                    com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary, item.getSelectedLocationDeleteItemButtonViewModel());
            return view;
        }
    }

}
