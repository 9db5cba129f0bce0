/*
 * Drives the organization picker during login. It turns the organizations in LoginPickerInfo's
 * LoginFlowInfo into one item view model per organization and supplies an alphabetic comparator
 * for them. Items share this view model's LoginAction, NavigationService and LoginPickerInfo, and
 * call back into it for the list of siblings. A back press logs out, and the configure action
 * opens organization management unless the practitioner has too many organizations.
 * LoginPickerInfo is kept as extra view state.
 */
package com.privivio.cura.client.component.login;

import com.privivio.cura.client.component.singlepicker.SinglePickerTextBasedItemAlphabeticComparator;
import com.privivio.cura.client.component.singlepicker.SinglePickerViewModel;
import com.privivio.cura.client.component.userconfiguration.ConfigureLoginOrganizationsNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.security.LoginPickerInfo;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.LogoutAction;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class LoginOrganizationViewModel extends SinglePickerViewModel<LoginPickerInfo, LoginOrganizationItemViewModel> {

    private final LoginAction loginAction;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final ResourceManager resourceManager;
    private final LogoutAction logoutAction;
    /**
     * Injected, replaced by setExtraViewState, and handed to every item built afterwards.
     */
    private LoginPickerInfo loginPickerInfo;
    /**
     * The model last passed to makeItemViewModels; manageOrganizationsClicked reads it, so it
     * stays null until items have been built once.
     */
    private LoginPickerInfo dataModel;

    @Inject
    public LoginOrganizationViewModel(
            LoginAction loginAction,
            LoginPickerInfo loginPickerInfo,
            LogoutAction logoutAction,
            NavigationService navigationService,
            DialogService dialogService,
            ResourceManager resourceManager) {

        this.loginPickerInfo = loginPickerInfo;
        this.loginAction = loginAction;
        this.logoutAction = logoutAction;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
    }

    @Override
    protected List<LoginOrganizationItemViewModel> makeItemViewModels(LoginPickerInfo dataModel) {
        this.dataModel = dataModel;
        final List<Reference<CuraOrganization>> organizations = dataModel.getLoginFlowInfo().getOrganizations();

        // Sized to the organization count, with one item per reference in the list's order.
        List<LoginOrganizationItemViewModel> list = new ArrayList<>(organizations.size());
        for (final Reference<CuraOrganization> reference : organizations) {
            // Items get the loginPickerInfo field, not the dataModel parameter.
            list.add(new LoginOrganizationItemViewModel(reference, loginPickerInfo, loginAction, navigationService, this));
        }
        return list;
    }

    public void onBackPressedCallbackAction() {
        // The activity runs its inherited back handling after this logout.
        logoutAction.execute();
    }

    @Override
    protected LoginPickerInfo loadDataForEdit(EditNavigationParameter editNavigationParameter) throws ServiceException {
        // Ignores the parameter and makes no service call; the held info is the data.
        return loginPickerInfo;
    }

    @Override
    protected Comparator<? super LoginOrganizationItemViewModel> getItemComparator() {
        return new SinglePickerTextBasedItemAlphabeticComparator();
    }

    public void manageOrganizationsClicked() {

        // Configuring is not offered for practitioners with more than 100 organizations
        if (dataModel.getLoginFlowInfo().getPractitioner().getOrganizations().size() > 100) {
            dialogService.showInformation(
                    resourceManager.getResource("organisation_configuration_not_possible_text"),
                    resourceManager.getResource("organisation_configuration_not_possible_title"),
                    resourceManager.getResource("ok_button"));
            return;
        }

        navigationService.navigateTo(NavigationNameValue.CONFIGURE_LOGIN_ORGANIZATIONS, new ConfigureLoginOrganizationsNavigationParameter(
                dataModel.getLoginFlowInfo().getPractitioner().getId(), model));
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        // The cast throws ClassCastException for any other Serializable; dataModel is not part of
        // this state.
        this.loginPickerInfo = (LoginPickerInfo) extraViewState;
    }

    @Override
    protected Serializable getExtraViewState() {
        return this.loginPickerInfo;
    }
}
