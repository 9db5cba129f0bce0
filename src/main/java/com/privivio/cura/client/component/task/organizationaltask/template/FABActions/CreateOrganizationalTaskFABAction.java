/*
 * Floating-action-button entry that opens the organizational task creation screen. The constructor
 * gives the base class a localized label. show() sends the user to the ORGANIZATIONAL_TASK target
 * and attaches a follow-up target for the user overview page. The icon selector ties the button to
 * the citizen user-context page view model.
 */
package com.privivio.cura.client.component.task.organizationaltask.template.FABActions;

import com.privivio.cura.client.component.usercontext.page.UserContextCitizenPageViewModel;
import com.privivio.cura.client.component.usercontext.page.UserOverviewPageViewModel;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.FABCustomAction;

public class CreateOrganizationalTaskFABAction extends FABCustomAction {

    NavigationService navigationService;

    public CreateOrganizationalTaskFABAction(ResourceManager resourceManager, NavigationService navigationService) {
        // The label comes from the "task_organizational_create" resource key and is handed to
        // FABCustomAction before the navigation service is stored.
        super(resourceManager.getResource("task_organizational_create"));
        this.navigationService = navigationService;
    }


    @Override
    public void show() {
        CreateNavigationParameter createNavigationParameter = new CreateNavigationParameter();
        // The follow-up target pairs the USER_CONTEXT name with the overview page view model
        // class, so the parameter carries where to go once creation is done.
        createNavigationParameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.USER_CONTEXT, UserOverviewPageViewModel.class));
        navigationService.navigate(new NavigationTarget(NavigationNameValue.ORGANIZATIONAL_TASK), createNavigationParameter);
    }

    @Override
    public Class<?> getPageViewModelIconSelector() {
        // The citizen page view model class is returned, not the overview page class used as the
        // follow-up target.
        return UserContextCitizenPageViewModel.class;
    }
}
