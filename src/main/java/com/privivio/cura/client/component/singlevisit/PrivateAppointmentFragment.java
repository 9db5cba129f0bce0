/*
 * Edit screen for a private appointment. It gets its view model from the ServiceLocator, and
 * either restores it from the Bundle or initializes it from the current activity's navigation
 * parameter. Then it binds the widgets: description, start date and time, five duration radio
 * buttons, a custom minutes field, a comment and timestamps. The options menu offers save and
 * cancel. Save calls the view model directly, while cancel goes through the cancel button model.
 * The same view model is returned as the unsaved-changes model. Its full state is put straight
 * into the Bundle under a fixed key.
 */
package com.privivio.cura.client.component.singlevisit;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.FocusRemovingAdapter;
import com.privivio.cura.client.core.uihelpers.InputUtility;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.filter.IntegerInputFilter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class PrivateAppointmentFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Fixed Bundle key, so every instance of this fragment saves under the same entry.
     */
    private static final String MODEL_OBJECT = "PrivateAppointmentViewModel";

    PrivateAppointmentViewModel viewModel;

    /**
     * Touch listener for the custom-duration radio button. If the base listener does not consume
     * the touch, then on finger up it moves focus to the minutes field and may show the keyboard.
     */
    private static class RemoveFocusOnTouchListenerWithFocusableView extends FocusRemovingAdapter.RemoveFocusOnTouchListener {

        private final View onTouchUpFocusableView;

        public RemoveFocusOnTouchListenerWithFocusableView(View view, int onTouchUpFocusableViewId) {
            // Looked up once when the listener is built; null if the id is missing from the view,
            // which onTouch checks.
            onTouchUpFocusableView = view.findViewById(onTouchUpFocusableViewId);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean result = super.onTouch(v, event);
            // When the base listener consumes the touch, the focus jump is skipped.
            if (result) return result;

            if (event.getAction() == MotionEvent.ACTION_UP && onTouchUpFocusableView != null) {
                InputUtility.focusFieldAndShowKeyboardIfApplicable(onTouchUpFocusableView);
            }

            // Returning false lets the radio button still run its own touch handling, so it still
            // gets checked.
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_private_appointment, container, false);



        // The state is restored or initialized before any adapter is installed, so the widgets are
        // bound to the final values.
        viewModel = ServiceLocator.get().getPrivateAppointmentViewModel();
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            // Uses the current activity from ActivityBase rather than the fragment's host to get
            // the navigation parameter.
            viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
        }

        EditTextAdapter.installViewModel(view, R.id.private_visit_description, viewModel.getDescriptionModel());

        DateAndTimePickerAdapter.installViewModel(view, R.id.private_visit_startdate, viewModel.getStartViewModel());

        RadioButtonAdapter.installViewModel(view, R.id.private_visit_duration_15, viewModel.getDuration15MinuteModel());
        RadioButtonAdapter.installViewModel(view, R.id.private_visit_duration_30, viewModel.getDuration30MinuteModel());
        RadioButtonAdapter.installViewModel(view, R.id.private_visit_duration_45, viewModel.getDuration45MinuteModel());
        RadioButtonAdapter.installViewModel(view, R.id.private_visit_duration_60, viewModel.getDuration60MinuteModel());
        RadioButtonAdapter.installViewModel(view, R.id.private_visit_duration_other, viewModel.getDurationOtherModel());
        EditTextAdapter.installViewModel(view, R.id.private_visit_duration_other_number, viewModel.getDurationOtherValueModel());

        TimestampAdapter.installViewModel(view,
                R.id.timestamp_layout,
                viewModel.getClientCreatedTimestamp(),
                viewModel.getClientUpdatedTimestamp()
        );

        EditText numberOfMinutesEditText = view.findViewById(R.id.private_visit_duration_other_number);
        // setFilters replaces any filters set in the layout with the integer filter alone.
        numberOfMinutesEditText.setFilters(new InputFilter[]{new IntegerInputFilter()});

        // The minutes label's visibility follows the same model as the custom-duration radio
        // button.
        VisibilityAdapter.installViewModel(view, R.id.private_visit_duration_other_number_label, viewModel.getDurationOtherModel());
        EditTextAdapter.installViewModel(view, R.id.private_visit_comment, viewModel.getCommentModel());

        // Installed on the custom-duration radio button, using the listener above.
        FocusRemovingAdapter.installListener(view,
                R.id.private_visit_duration_other,
                new RemoveFocusOnTouchListenerWithFocusableView(view, R.id.private_visit_duration_other_number));

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);

        return view;
    }


    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_single_visit, menu);

        // The save icon is linked to the view model.
        ActionBarIcon.setSaveIcon(this, R.id.single_visit_edit_action, menu, viewModel);

        // The cancel icon's visibility and enablement follow the cancel button model.
        ActionBarIcon.setIconWithVisibilityModel(this,
                R.id.single_visit_cancel_action,
                menu,
                CommunityMaterial.Icon.cmd_calendar_remove,
                viewModel.getCancelActionButtonModel().getVisibilityAndEnablementViewModel());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.single_visit_edit_action) {
            viewModel.saveChanges();
            return true;
        }

        if (id == R.id.single_visit_cancel_action) {
            // Goes through the button model's click rather than the view model directly.
            viewModel.getCancelActionButtonModel().click();
            return true;
        }

        // Any other item, such as toolbar navigation, falls through to the base handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The whole serialized view model state goes into the Bundle, so it must be Serializable.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
