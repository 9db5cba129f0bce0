/*
 * Feeds the role picker from one held LoginPickerInfo, building one item per available role in its
 * login flow info. Each item is wired back to this model and the shared LoginAction, and an
 * alphabetical comparator is supplied for ordering. The same object is returned as the loaded data
 * and is saved and restored as extra view state. Restoring state therefore replaces the source
 * that the next item build reads.
 */
package com.privivio.cura.client.component.login;

import com.privivio.cura.client.component.singlepicker.SinglePickerTextBasedItemAlphabeticComparator;
import com.privivio.cura.client.component.singlepicker.SinglePickerViewModel;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.security.LoginPickerInfo;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Control the selection of the user role.
 */
public class LoginRoleViewModel extends SinglePickerViewModel<LoginPickerInfo, LoginRoleItemViewModel> {
    private LoginPickerInfo loginPickerInfo;
    private final LoginAction loginAction;


    @Inject
    public LoginRoleViewModel(LoginAction loginAction,
                              LoginPickerInfo loginPickerInfo) {
        this.loginAction = loginAction;
        this.loginPickerInfo = loginPickerInfo;
    }


    @Override
    protected List<LoginRoleItemViewModel> makeItemViewModels(LoginPickerInfo backingList) {
        // Roles are read from the held field rather than the argument, so the items mirror
        // whatever setExtraViewState last stored. Three available roles yield three items in their
        // original list order.
        List<LoginRoleItemViewModel> ret = new ArrayList<>
                (loginPickerInfo.getLoginFlowInfo().getAvailableRoles().size());
        for (CuraPractitioner.PractitionerRole role : loginPickerInfo.getLoginFlowInfo().getAvailableRoles()) {
            ret.add(new LoginRoleItemViewModel(role, loginPickerInfo, loginAction, this));
        }
        return ret;
    }

    /**
     * Load the backing object.
     *
     * @param editNavigationParameter the edit parameters that were set when this view model was scheduled to navigate to.
     * @return the login picker info held by this view model.
     * @throws ServiceException if an error occurs.
     */
    @Override
    protected LoginPickerInfo loadDataForEdit(EditNavigationParameter editNavigationParameter)
            throws ServiceException {
        // No lookup happens here: the navigation parameter is unused and the held info is returned
        // as is.
        return loginPickerInfo;
    }

    @Override
    protected Comparator<? super LoginRoleItemViewModel> getItemComparator() {
        return new SinglePickerTextBasedItemAlphabeticComparator();
    }


    @Override
    protected void setExtraViewState(Serializable extraState) {
        // The cast throws ClassCastException if the restored state is not a LoginPickerInfo; a
        // null state leaves the field null, and the next item build would then fail on it.
        loginPickerInfo = (LoginPickerInfo) extraState;
    }

    @Override
    protected Serializable getExtraViewState() {
        // Returns the same object that loadDataForEdit hands out, so saved state and loaded data
        // stay one instance.
        return loginPickerInfo;
    }
}
