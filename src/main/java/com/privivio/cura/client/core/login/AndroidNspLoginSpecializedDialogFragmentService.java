/*
 * Shows the NSP re-login dialog on request: each call creates a new dialog fragment carrying the
 * given message and hands it to SpecializedDialogsUtil under a fixed tag.
 */
package com.privivio.cura.client.core.login;

import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

import javax.inject.Inject;

public class AndroidNspLoginSpecializedDialogFragmentService implements NspLoginSpecializedDialogService {

    @Inject
    public AndroidNspLoginSpecializedDialogFragmentService() {
    }

    @Override
    public void showDialog(String message) {
        // A null message is passed on unchanged, and the dialog then shows only its fixed text.
        SpecializedDialogsUtil.showDialog(NspLoginSpecializedDialogFragment.newInstance(message),
                "nsp_login_dialog_tag");
    }

}
