/*
 * Opens the persisted-message dialog for a navigation parameter and attaches it to the fragment
 * supplied at construction.
 */
package com.privivio.cura.client.component.lastingmessage;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.component.specializeddialog.PersistedMessageSpecializedDialogService;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

public class AndroidPersistedMessageSpecializedDialogService implements PersistedMessageSpecializedDialogService {
    private final Fragment targetFragment;

    public AndroidPersistedMessageSpecializedDialogService(Fragment targetFragment) {
        this.targetFragment = targetFragment;
    }

    @Override
    public void showDialog(NavigationParameter navigationParameter) {
        PersistedMessageDialogFragment fragment = PersistedMessageDialogFragment.newInstance(navigationParameter);
        // Every dialog this service opens uses the same tag, and the fragment stored at
        // construction becomes the dialog's target.
        SpecializedDialogsUtil.showDialogWithFragmentTarget(fragment, "lasting_message_dialog_tag", targetFragment,
                0);
    }

}
