/*
 * Represents one role option in the login role picker. Its label is the display text of the role's
 * first coding. Choosing it marks it as the only selected item in the parent LoginRoleViewModel's
 * list. It then hands the role and the shared login picker info to LoginAction to log in.
 */
package com.privivio.cura.client.component.login;

import com.privivio.cura.client.component.singlepicker.SinglePickerTextBasedItemViewModel;
import com.privivio.cura.client.core.service.security.LoginPickerInfo;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.util.Objects;

/**
 * portable business logic for particular role option
 */
public class LoginRoleItemViewModel extends SinglePickerTextBasedItemViewModel {
    private final LoginAction loginAction;
    private final LoginRoleViewModel parentModel;
    private final CuraPractitioner.PractitionerRole backing;
    private boolean isSelected;
    private final LoginPickerInfo loginPickerInfo;

    public LoginRoleItemViewModel(CuraPractitioner.PractitionerRole backing,
                                  LoginPickerInfo loginPickerInfo,
                                  LoginAction loginAction,
                                  LoginRoleViewModel parentModel) {
        // backing is dereferenced here, so a null role fails construction with a
        // NullPointerException before any field is set.
        super(backing.getRole().getCodingFirstRep().getDisplay());
        this.parentModel = parentModel;
        // Only loginPickerInfo is null-checked up front; the action and parent model are stored as
        // given.
        this.loginPickerInfo = Objects.requireNonNull(loginPickerInfo, "loginPickerInfo must not be null");
        this.loginAction = loginAction;
        this.backing = backing;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void itemChosen() {
        isSelected = true;
        //since we got clicked, we need to go back into the backing view model
        //and unselect anything that was selected
        for (LoginRoleItemViewModel item : parentModel.getItems()) {
            //unselect all others
            if ((item.isSelected) && (item != this)) {
                item.isSelected = false;
            }

        }
        // Login starts only after the other items are cleared, so the selection state is already
        // settled when doLogin runs.
        loginAction.doLogin(backing, loginPickerInfo);
    }

}
