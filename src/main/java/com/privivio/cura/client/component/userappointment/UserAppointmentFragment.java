/*
 * Binds the user appointment form to its view model, with each widget wired through an adapter to
 * one model property. The view model is restored from saved state after recreation, or otherwise
 * initialized from the activity's navigation parameter. The options menu always offers save but
 * offers delete only in edit mode, and both forward to the view model. Saved state travels in one
 * serializable bundle entry, and the view model also serves as the unsaved-changes model for the
 * hosting activity.
 */
package com.privivio.cura.client.component.userappointment;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.filter.IntegerInputFilter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;

public class UserAppointmentFragment extends Fragment implements UnsavedChangesPage {
    /**
     * The bundle key under which the view model's serializable state is saved and restored.
     */
    private static final String MODEL_OBJECT = "UserAppointmentViewModel";

    private UserAppointmentViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_appointment,container,true);

        // The view model is fetched before any adapter is installed, because every binding below
        // reads one of its models.
        viewModel = ServiceLocator.get().getUserAppointmentViewModel();

        EditTextAdapter.installViewModel(view,R.id.user_appointment_description, viewModel.getDescriptionTextModel());
        EditTextAdapter.installViewModel(view,R.id.user_appointment_comment, viewModel.getCommentTextModel());

        DateAndTimePickerAdapter.installViewModel(view,R.id.user_appointment_start, viewModel.getStartDateModel());

        // Each duration option binds to its own model. The 30, 45 and 60 minute options are fixed
        // choices, while "other" takes its minutes from the number field bound below.
        RadioButtonAdapter.installViewModel(view,R.id.user_appointment_duration_30, viewModel.getDuration30MinuteModel());
        RadioButtonAdapter.installViewModel(view,R.id.user_appointment_duration_45, viewModel.getDuration45MinuteModel());
        RadioButtonAdapter.installViewModel(view,R.id.user_appointment_duration_60, viewModel.getDuration60MinuteModel());
        RadioButtonAdapter.installViewModel(view,R.id.user_appointment_duration_other, viewModel.getDurationOtherModel());
        EditTextAdapter.installViewModel(view,R.id.user_appointment_duration_other_number, viewModel.getDurationOtherValueModel());
        EditText durationOther = view.findViewById(R.id.user_appointment_duration_other_number);
        // Limits typed input to what IntegerInputFilter accepts. setFilters replaces any filters
        // set earlier, such as a length limit from the layout.
        durationOther.setFilters(new InputFilter[] { new IntegerInputFilter() });
        // The label's visibility uses the same model as the "other" radio button, tying it to that
        // option's state.
        VisibilityAdapter.installViewModel(view, R.id.user_appointment_duration_other_number_label, viewModel.getDurationOtherModel());

        TextViewAdapter.installViewModel(view, R.id.user_appointment_user_timestamp, viewModel.getClientUpdatedTimestamp());

        // After recreation the earlier model state is restored instead of being reinitialized, so
        // edits in progress survive. On first creation the navigation parameter decides the
        // content and the mode that the menu checks.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        }else{
            viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
        }

        // Without this call onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_user_appointment, menu);

        ActionBarIcon.setSaveIcon(this,R.id.user_appointment_save_action,menu,viewModel);
        // This reads the mode set in onCreateView. The delete item from the menu resource is shown
        // with an icon only in EDIT mode and is hidden in every other mode.
        if (viewModel.getMode() == DialogViewModel2.DialogMode.EDIT) {
            ActionBarIcon.setIcon(this, R.id.user_appointment_delete_action, menu, CommunityMaterial.Icon.cmd_calendar_remove);
        } else {
            MenuItem deleteMenuItem = menu.findItem(R.id.user_appointment_delete_action);
            deleteMenuItem.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.user_appointment_save_action) {
            viewModel.saveChanges();
            return true;
        }

        if (id == R.id.user_appointment_delete_action) {
            // Delete is forwarded to the view model as cancelAppointment.
            viewModel.cancelAppointment();
            return true;
        }

        // Any other item id falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before calling super, and read back under the same key in onCreateView.
        outState.putSerializable(MODEL_OBJECT,viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // Returns the view model so that the host activity's unsaved-changes handling can query
        // it.
        return viewModel;
    }
}
