/*
 * Opens the external-appointment date dialog on Android. It wraps the navigation parameter in a
 * new ExternalAppointmentDialogFragment and sets the fragment given at construction as the
 * dialog's target, so the dialog can send its result back to that fragment.
 */
package com.privivio.cura.client.component.calendar.citizen.externalappointments;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

/**
 * Implementation of ExternalAppointmentDialogService for Android using SpecializedDialogFragment.
 */
public class AndroidExternalAppointmentDialogService implements ExternalAppointmentDialogService {

    /**
     * Becomes the dialog's target fragment; the dialog looks up its search callback through this
     * fragment.
     */
    private final Fragment targetFragment;

    public AndroidExternalAppointmentDialogService(Fragment targetFragment){
        this.targetFragment = targetFragment;
    }

    /**
     * Show the dialog for selecting external appointments for citizen.
     */
    @Override
    public void showDialog(NavigationParameter navigationParameter) {
        ExternalAppointmentDialogFragment fragment = ExternalAppointmentDialogFragment.newInstance(navigationParameter);
        String tag = "external_appointments_dialog_tag";
        SpecializedDialogsUtil.showDialogWithFragmentTarget(fragment ,tag ,this.targetFragment, 0);
    }
}
