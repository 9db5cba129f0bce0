/*
 * Binds the generic single-pick text list to login organizations and takes its view model from
 * ServiceLocator, so the hosting activity can read it afterwards through getViewModel().
 */
package com.privivio.cura.client.component.login;

import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.singlepicker.SinglePickerTextBasedFragment;
import com.privivio.cura.client.core.service.security.LoginPickerInfo;

public class LoginOrganizationFragment extends SinglePickerTextBasedFragment<LoginPickerInfo, LoginOrganizationViewModel, LoginOrganizationItemViewModel> {

    @Override
    public LoginOrganizationViewModel initializeViewModel() {
        return ServiceLocator.get().getLoginOrganizationViewModel();
    }
}
