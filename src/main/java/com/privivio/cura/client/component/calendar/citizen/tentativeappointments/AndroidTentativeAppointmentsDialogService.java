/*
 * Shows the tentative-appointments search dialog with a given fragment as its target, so that the
 * dialog can reach that fragment's search callback when the user confirms.
 */
package com.privivio.cura.client.component.calendar.citizen.tentativeappointments;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

public class AndroidTentativeAppointmentsDialogService implements TentativeAppointmentsDialogService {
    private final Fragment targetFragment;

    public AndroidTentativeAppointmentsDialogService(Fragment targetFragment) {
        this.targetFragment = targetFragment;
    }

    @Override
    public void showDialog() {
        SpecializedDialogsUtil.showDialogWithFragmentTarget(TentativeAppointmentsDialogFragment.newInstance(),
                "tentative_appointments_dialog_tag", targetFragment, 0);

    }
}
