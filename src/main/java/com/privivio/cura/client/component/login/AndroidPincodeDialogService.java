/*
 * Opens the pincode dialogs on the current activity. One dialog is for login with the given login
 * info, and the other sets a new pincode and cannot be cancelled. Both dialogs use the same tag.
 */
package com.privivio.cura.client.component.login;

import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.service.security.LoginInfo;
import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AndroidPincodeDialogService implements PincodeDialogService {
    private static final Logger LOGGER = LoggerFactory.getLogger(AndroidPincodeDialogService.class);

    @Inject
    public AndroidPincodeDialogService() {
    }

    @Override
    public void showDialogForLogin(LoginInfo loginInfo) {

        // An IllegalStateException while building or showing the login dialog is logged and
        // swallowed, so the caller continues with no dialog shown.
        try {
            PincodeLoginDialogFragment dialog = PincodeLoginDialogFragment.newInstance(loginInfo);
            SpecializedDialogsUtil.showDialogWithFragmentTarget(dialog, "configure_pincode_dialog_tag", CommonActivityBase.getCurrentActivity());
        } catch (IllegalStateException e) {
            LOGGER.error("Could not open pincode dialog. This is usually caused by a bad state when starting android.", e);
        }
    }

    @Override
    public void showDialogForChangePincode() {
        // Passing false makes OK finish a login with the new pincode's hash instead of storing it,
        // and nothing here catches errors.
        ConfigurePinCodeDialogFragment dialog = ConfigurePinCodeDialogFragment.newInstance(false);
        SpecializedDialogsUtil.showNonCancelableDialogWithFragmentTarget(dialog, "configure_pincode_dialog_tag", CommonActivityBase.getCurrentActivity());
    }
}
