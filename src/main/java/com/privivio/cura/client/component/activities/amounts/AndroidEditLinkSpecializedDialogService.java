/*
 * Shows the edit-link dialog fragment for a navigation parameter, with the fragment given at
 * construction set as its target. The tag and request code 1 are passed to SpecializedDialogsUtil
 * along with it.
 */
package com.privivio.cura.client.component.activities.amounts;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.component.deliveryinstruction.EditLinkDialogFragment;
import com.privivio.cura.client.component.specializeddialog.EditLinkSpecializedDialogService;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

public final class AndroidEditLinkSpecializedDialogService implements EditLinkSpecializedDialogService {
    /**
     * The fragment passed on as the dialog's target on each showDialog call.
     */
    private Fragment target;

    public AndroidEditLinkSpecializedDialogService(Fragment target) {
        this.target = target;
    }

    @Override
    public void showDialog(NavigationParameter navigationParameter) {
        SpecializedDialogsUtil.showDialogWithFragmentTarget(EditLinkDialogFragment.newInstance(navigationParameter), "edit_fragment_link_tag", target, 1);
    }
}
