/*
 * Floating-action-button entry that opens the organizational task template creation screen. It
 * follows the same pattern as the task variant. The label is resolved in the constructor, and
 * show() navigates to ORGANIZATIONAL_TASK_TEMPLATE with a create parameter. That parameter names
 * the user overview page as its follow-up target, and the icon selector returns the citizen page
 * view model class.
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

public class CreateOrganizationalTaskTemplateFABAction extends FABCustomAction {

    NavigationService navigationService;

    public CreateOrganizationalTaskTemplateFABAction(ResourceManager resourceManager,  NavigationService navigationService) {
        // The label comes from "task_organizational_template_create"; this resource key and the
        // navigation name below are the only differences from the task action.
        super(resourceManager.getResource("task_organizational_template_create"));
        this.navigationService = navigationService;
    }


    @Override
    public void show() {
        CreateNavigationParameter createNavigationParameter = new CreateNavigationParameter();
        createNavigationParameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.USER_CONTEXT, UserOverviewPageViewModel.class));
        // No request code is passed here, unlike the list screen's navigateForResult calls, so no
        // result is routed back through onActivityResult.
        navigationService.navigate(new NavigationTarget(NavigationNameValue.ORGANIZATIONAL_TASK_TEMPLATE), createNavigationParameter);
    }

    @Override
    public Class<?> getPageViewModelIconSelector() {
        // The icon is tied to the citizen user-context page, matching the task creation action.
        return UserContextCitizenPageViewModel.class;
    }
}
