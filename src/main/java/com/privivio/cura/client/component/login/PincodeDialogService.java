package com.privivio.cura.client.component.login;

import com.privivio.cura.client.core.service.security.LoginInfo;

/**
 * Opens the dialogs used for pincode login and for changing the pincode.
 */
public interface PincodeDialogService {

    /**
     * Show the pincode dialog for the given login.
     *
     * @param loginInfo information about the login.
     */
    void showDialogForLogin(LoginInfo loginInfo);

    /**
     * Show the dialog for changing the pincode.
     */
    void showDialogForChangePincode();
}
