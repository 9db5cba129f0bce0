package com.privivio.cura.client.component.login;

import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.singlepicker.SinglePickerTextBasedFragment;
import com.privivio.cura.client.core.service.security.LoginPickerInfo;

/**
 * Lets the user pick which of the available roles to log in with.
 */
public class LoginRoleFragment extends SinglePickerTextBasedFragment<LoginPickerInfo, LoginRoleViewModel, LoginRoleItemViewModel> {

    /**
     * Supplies the view model from the service locator, so the fragment shares whatever instance
     * and lifecycle the locator hands out rather than building its own.
     */
    @Override
    public LoginRoleViewModel initializeViewModel() {
        return ServiceLocator.get().getLoginRoleViewModel();
    }
}
