/*
 * Opens the negative-consent dialog for a navigation parameter, with the given fragment as target,
 * so that the dialog's OK action can reach that fragment's external-appointments callback.
 */
package com.privivio.cura.client.component.calendar.citizen.valuejump;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

public class AndroidNegativeConsentDialogService implements NegativeConsentDialogService {
    private final Fragment targetFragment;

    public AndroidNegativeConsentDialogService(Fragment targetFragment) {
        this.targetFragment = targetFragment;
    }

    @Override
    public void showDialog(NavigationParameter navigationParameter) {
        // The parameter reaches the new fragment through newInstance.
        SpecializedDialogsUtil.showDialogWithFragmentTarget(NegativeConsentDialogFragment.newInstance(navigationParameter),
                "negative_consent_dialog_tag", targetFragment, 0);
    }
}
