/*
 * A floating-action-button action that opens the request-creation flow from the citizen
 * case-management page. Its label is the "request_create" resource text, and it is enabled only
 * while the user holds the WriteRequest permission. show() navigates to the request destination
 * and passes a target for the citizen-context page bound to CaseManagementPageViewModel.
 */
package com.privivio.cura.client.component.request.card.citizen;

import com.privivio.cura.client.component.citizencontext.page.CaseManagementPageViewModel;
import com.privivio.cura.client.component.request.model.CreateRequestNavigationParameter;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.FABCustomAction;

import javax.inject.Inject;

public class RequestCreateNewFABAction extends FABCustomAction
{
    private final NavigationService navigationService;
    private final UserAuthorizer userAuthorizer;

    @Inject
    public RequestCreateNewFABAction(ResourceManager resourceManager, NavigationService navigationService, UserAuthorizer userAuthorizer)
    {
        // The label is resolved from the resource manager once, at construction, and handed to the
        // base action.
        super(resourceManager.getResource("request_create"));
        this.navigationService = navigationService;
        this.userAuthorizer = userAuthorizer;
    }

    @Override
    public void show()
    {
        // The parameter wraps a second NavigationTarget: the citizen-context destination paired
        // with CaseManagementPageViewModel, the same class getPageViewModelIconSelector returns.
        navigationService.navigate(new NavigationTarget(NavigationNameValue.REQUEST), new CreateRequestNavigationParameter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CaseManagementPageViewModel.class)));
    }

    @Override
    public Class<?> getPageViewModelIconSelector()
    {
        // Ties the action to the case-management page class, matching the page named in the
        // navigation parameter of show().
        return CaseManagementPageViewModel.class;
    }

    @Override
    public boolean isEnabled()
    {
        // The permission is checked through UserAuthorizer on every call, so the result follows
        // the user's current permissions rather than a value captured earlier.
        return userAuthorizer.hasPermission(CuraPermissions.WriteRequest);
    }
}
