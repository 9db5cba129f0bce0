/*
 * Hosts the dialog where the user picks a start date and an end date for external appointments.
 * newInstance stores the navigation parameter, and onCreate restores it after recreation, passes
 * its first and last visible dates to an ExternalAppointmentViewModel and initializes that view
 * model. getDialogConfiguration then binds the view model's two date models to the date pickers.
 * On OK, doOkAction packs the chosen dates into an ExternalAppointmentDialogResult and passes it
 * to the search callback of the target CitizenCalendarFragment.
 */
package com.privivio.cura.client.component.calendar.citizen.externalappointments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.calendar.citizen.CitizenCalendarFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.domain.appointment.ExternalAppointmentDialogResult;
import com.privivio.cura.client.core.navigation.ExternalAppointmentsNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;

import java.util.Calendar;
import java.util.Objects;
import java.util.Optional;

public class ExternalAppointmentDialogFragment extends SpecializedDialogFragment {

    private ExternalAppointmentViewModel viewModel;
    private NavigationParameter navigationParameter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.nonNull(savedInstanceState);
        // After recreation the field set by newInstance is gone, so the parameter saved in
        // onSaveInstanceState is read back; a parameter already in the field is kept.
        if (savedInstanceState != null) {
            Objects.isNull(this.navigationParameter);
            if (this.navigationParameter == null) {
                // The cast requires the saved value to be an
                // ExternalAppointmentsNavigationParameter or null; any other type throws
                // ClassCastException.
                this.navigationParameter = (ExternalAppointmentsNavigationParameter) savedInstanceState.get("savedNavigationParameter");
            }
        }

        // May be null when no parameter was given. The Optional chains below then pass null for
        // both dates, so initialize falls back to its default dates.
        ExternalAppointmentsNavigationParameter externalAppointmentsNavigationParameter = (ExternalAppointmentsNavigationParameter) navigationParameter;
        viewModel = ServiceLocator.get().getExternalAppointmentViewModel();
        viewModel.setSearchCriteriaDates(Optional.ofNullable(externalAppointmentsNavigationParameter).map(ExternalAppointmentsNavigationParameter::getFirstVisibleDate).orElse(null),
                Optional.ofNullable(externalAppointmentsNavigationParameter).map(ExternalAppointmentsNavigationParameter::getLastVisibleDate).orElse(null));
        // Must run after setSearchCriteriaDates, because initialize reads those dates to choose
        // the initial picker values.
        viewModel.initialize();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the parameter under the same key that onCreate reads back after recreation.
        outState.putSerializable("savedNavigationParameter",navigationParameter);
    }

    public static ExternalAppointmentDialogFragment newInstance(NavigationParameter navigationParameter) {
        ExternalAppointmentDialogFragment fragment = new ExternalAppointmentDialogFragment();
        fragment.setNavigationParameter(navigationParameter);
        return fragment;
    }

    public void setNavigationParameter(NavigationParameter navigationParameter){
        this.navigationParameter = navigationParameter;
    }

    /**
     * Returns null unless the target fragment is a CitizenCalendarFragment.
     */
    private SelectExternalAppointmentsSearchCriteriaCallback getExternalAppointmentCallback(){
        Fragment parentFragment = getTargetFragment();
        if (parentFragment instanceof CitizenCalendarFragment){
            return ((CitizenCalendarFragment) parentFragment).getSelectExternalAppointmentCallback();
        }
        return null;
    }

    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedInstanceState) {
        // Inflates the layout against the activity that ActivityBase reports as current, with no
        // parent view.
        View dialogView = LayoutInflater.from(ActivityBase.getCurrentActivity()).inflate(R.layout.fragment_external_appointments,null);

        DateAndTimePickerAdapter.installViewModel(dialogView, R.id.external_appointments_start_date, viewModel.getStartDateModel());
        DateAndTimePickerAdapter.installViewModel(dialogView, R.id.external_appointments_end_date, viewModel.getEndDateModel());

        SpecializedDialogFragmentConfiguration.Builder builder = new SpecializedDialogFragmentConfiguration.Builder();
        builder.view(dialogView);
        builder.fullWidth(false);
        builder.dialogTitle(R.string.external_appointments_title);
        builder.readOnly(false);

        return builder.build();
    }

    @Override
    protected boolean doOkAction() {
        ExternalAppointmentDialogResult result = new ExternalAppointmentDialogResult();
        result.startDate = viewModel.getStartDateModel().getValue();
        result.endDate = viewModel.getEndDateModel().getValue();
        // Searches started from this dialog always exclude cancelled appointments.
        result.includeCancelledAppointments = false;

        // A callback is only found when the dialog was shown with a CitizenCalendarFragment as its
        // target fragment.
        getExternalAppointmentCallback().search(result);
        return true;
    }
}
