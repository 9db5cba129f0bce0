/*
 * Dialog where the user picks a start and end date and hands them to the calendar fragment that
 * opened it. onCreate takes the view model from the service locator, restores a saved model if one
 * exists and pushes it into the date fields. onSaveInstanceState copies the fields back into the
 * model and stores it under a fixed key. getDialogConfiguration binds both date pickers to the
 * view model. doOkAction copies the fields into the model and passes it to the target fragment's
 * callback.
 */
package com.privivio.cura.client.component.calendar.citizen.tentativeappointments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.calendar.citizen.CitizenCalendarFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.domain.appointmentrota.TentativeAppointmentsModel;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;

/**
 * Dialog with a search criteria
 */
public class TentativeAppointmentsDialogFragment extends SpecializedDialogFragment {

    /**
     * Bundle key for the serialized model; the fully qualified class name keeps it distinct from
     * keys that other fragments put in the same bundle.
     */
    private static final String STATE_KEY = "com.privivio.cura.client.component.calendar.citizen.tentativeappointments.TentativeAppointmentsDialogFragment";

    private TentativeAppointmentsViewModel viewModel;

    public static TentativeAppointmentsDialogFragment newInstance() {
        return new TentativeAppointmentsDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ServiceLocator.get().getTentativeAppointmentsViewModel();
        if (savedInstanceState != null) {
            // After recreation the saved model replaces the view model's current one. setModel
            // already loads it into the fields, and the next line loads it again; on a first
            // start, the next line alone fills the fields.
            viewModel.setModel((TentativeAppointmentsModel) savedInstanceState.getSerializable(STATE_KEY));
        }
        viewModel.modelToViewModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The fields are copied into the model before it is stored, so dates the user changed but
        // has not yet confirmed survive recreation.
        viewModel.viewModelToModel();
        outState.putSerializable(STATE_KEY, viewModel.getModel());
        super.onSaveInstanceState(outState);
    }

    private SelectTentativeAppointmentsSearchCriteriaCallback getTentativeAppointmentsCallback() {
        Fragment targetFragment = getTargetFragment();
        // Yields a callback only when the target is a CitizenCalendarFragment, and null for any
        // other target.
        return targetFragment instanceof CitizenCalendarFragment ? ((CitizenCalendarFragment) targetFragment).getSelectTentativeAppointmentsCallback() : null;
    }

    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedInstanceState) {
        View root = LayoutInflater.from(ActivityBase.getCurrentActivity()).inflate(R.layout.fragment_tentative_appointments, null);
        DateAndTimePickerAdapter.installViewModel(root, R.id.tentative_appointments_start_date, viewModel.getStartDateModel());
        DateAndTimePickerAdapter.installViewModel(root, R.id.tentative_appointments_end_date, viewModel.getEndDateModel());
        SpecializedDialogFragmentConfiguration.Builder builder = new SpecializedDialogFragmentConfiguration.Builder();
        builder.view(root);
        builder.fullWidth(false);
        builder.dialogTitle(R.string.tentative_appointments_title);
        builder.readOnly(false);
        return builder.build();
    }


    @Override
    protected boolean doOkAction() {
        // Without this copy, the callback would get the dates last loaded into the model rather
        // than the ones now on screen.
        viewModel.viewModelToModel();
        getTentativeAppointmentsCallback().search(viewModel.getModel());
        return true;
    }

}
