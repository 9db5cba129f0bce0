/*
 * One row of the organization picker: its label is the organization name with its parent name, and
 * choosing the row records the organization in the shared LoginFlowInfo. It then either logs in at
 * once or opens the role picker. Rows reach their siblings through the parent view model to clear
 * their selection.
 */
package com.privivio.cura.client.component.login;

import com.privivio.cura.client.component.singlepicker.SinglePickerTextBasedItemViewModel;
import com.privivio.cura.client.core.login.LoginFlowInfo;
import com.privivio.cura.client.core.login.OrganizationHelper;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.security.LoginPickerInfo;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;
import java.util.Objects;

public class LoginOrganizationItemViewModel extends SinglePickerTextBasedItemViewModel {

    /**
     * Organization reference written into LoginFlowInfo when this row is chosen.
     */
    private final Reference<CuraOrganization> backing;
    private final LoginPickerInfo loginPickerInfo;
    private final LoginAction loginAction;
    private final NavigationService navigationService;
    private final LoginOrganizationViewModel parentModel;
    private boolean isSelected;

    public LoginOrganizationItemViewModel(final Reference<CuraOrganization> backing,
                                          final LoginPickerInfo loginPickerInfo,
                                          final LoginAction loginAction,
                                          final NavigationService navigationService,
                                          final LoginOrganizationViewModel parentModel) {

        // The display text is fixed here from the reference, and the null check on loginPickerInfo
        // runs only after this call.
        super(OrganizationHelper.getOrganizationWithParentName(backing));
        this.parentModel = parentModel;
        // Throws NullPointerException with this message; the other arguments are not checked.
        Objects.requireNonNull(loginPickerInfo, "loginPickerInfo must not be null");
        this.navigationService = navigationService;
        this.loginAction = loginAction;
        this.backing = backing;
        this.loginPickerInfo = loginPickerInfo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void itemChosen() {
        isSelected = true;
        // Clears the flag on every other row, so after any itemChosen call only this row among the
        // parent's items reports isSelected.
        for (LoginOrganizationItemViewModel model : parentModel.getItems()) {
            if (model.isSelected && model != this) {
                model.isSelected = false;
            }
        }

        LoginFlowInfo loginFlowInfo = loginPickerInfo.getLoginFlowInfo();
        // Recorded before logging in or navigating, so whichever step follows reads this
        // organization.
        loginFlowInfo.setChosenOrganization(backing);

        // A single available role logs in directly; otherwise the user picks a role
        List<CuraPractitioner.PractitionerRole> availableRoles = loginFlowInfo.getAvailableRoles();
        // Only a size of exactly one logs in; an empty list, like a list of two or more roles,
        // opens the role picker keyed by the practitioner id.
        if (availableRoles.size() == 1) {
            loginAction.doLogin(Iterables.getOnlyElement(availableRoles), loginPickerInfo);
        } else {
            navigationService.navigateTo(NavigationNameValue.LOGIN_ROLE, new EditNavigationParameter(loginFlowInfo.getPractitioner().getId()));
        }
    }
}
