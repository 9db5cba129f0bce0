/*
 * Presents organizational tasks as a card list. getDataInBackground fetches tasks for an interval
 * built from the current date, converts them to item view models and sorts them by date.
 * setNotificationsAndHighlight then turns that list into the card's notification count. The
 * constructor registers one popup action that opens the template list and two floating actions for
 * creating a task or a template, and sets the text used when the list is empty.
 */
package com.privivio.cura.client.component.task.cards.user;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.task.TaskViewModelHelper;
import com.privivio.cura.client.component.task.items.OrganizationalTaskCardItemViewModel;
import com.privivio.cura.client.component.task.organizationaltask.template.FABActions.CreateOrganizationalTaskFABAction;
import com.privivio.cura.client.component.task.organizationaltask.template.FABActions.CreateOrganizationalTaskTemplateFABAction;
import com.privivio.cura.client.component.usercontext.card.AbstractUserContextCardListViewModel;
import com.privivio.cura.client.component.usercontext.page.UserContextCitizenPageViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganizationalTask;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class OrganizationalTaskCardViewModel extends AbstractUserContextCardListViewModel<OrganizationalTaskCardItemViewModel> {

    private final TaskService taskService;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final TaskViewModelHelper taskViewModelHelper;

    @Inject
    public OrganizationalTaskCardViewModel(final TaskService taskService, final NavigationService navigationService, final AsyncExecutor executor, final DialogService dialogService, final UserContext userContext,
                                           final CitizenContext citizenContext, final CuraBus bus, final TaskViewModelHelper taskViewModelHelper, final ResourceManager resourceManager) {
        super(bus, executor, dialogService, userContext, citizenContext);
        this.taskService = taskService;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.taskViewModelHelper = taskViewModelHelper;

        //Navigate actions
        popupActions.add(new NavigateToTemplateListAction());

        CreateNavigationParameter navigationTarget = new CreateNavigationParameter();
        navigationTarget.setNavigateToAfter(new NavigationTarget(NavigationNameValue.USER_CONTEXT, UserContextCitizenPageViewModel.class));

        // Message for the empty state; it pairs with shouldShowEmptyLabel, which returns true for
        // this card.
        emptyViewModel.setValue(resourceManager.getResource("task_organizational_card_is_empty"));

        //Adding FAB actions
        actions.add(new CreateOrganizationalTaskFABAction(resourceManager, navigationService));
        actions.add(new CreateOrganizationalTaskTemplateFABAction(resourceManager, navigationService));
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.USER_ORGANIZATIONAL_TASK_CARD_APP;
    }

    /**
     * Lists a single wrapper type, and the returned singleton list cannot be modified by callers.
     */
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return Collections.singletonList(CuraOrganizationalTask.class);
    }

    /**
     * Declared final so subclasses cannot replace the loading step. The sort works in place, so
     * the list returned by convertOrganizationalTasksToCardItemViewModels must be modifiable; an
     * immutable list would make List.sort throw UnsupportedOperationException. When no tasks come
     * back, the result is simply an empty list.
     */
    @Override
    protected final List<OrganizationalTaskCardItemViewModel> getDataInBackground() throws ServiceException {
        final TimeInterval interval = TimeInterval.createDayInterval(new Date(), 2, 1);

        List<OrganizationalTaskCardItemViewModel> items = taskViewModelHelper.convertOrganizationalTasksToCardItemViewModels(taskService.getAllOrganizationalTasks(interval));
        items.sort(new TaskViewModelHelper.TasksByDateComparator(true));

        return items;
    }

    /**
     * Only the notification count is set in this override; no items are highlighted, and the count
     * is derived entirely by the helper from the list it is given.
     */
    @Override
    protected void setNotificationsAndHighlight(final List<OrganizationalTaskCardItemViewModel> result) {
        setCardNotificationCount(taskViewModelHelper.getNotificationCount(result));
    }

    @Override
    protected boolean shouldShowEmptyLabel() {
        return true;
    }

    /**
     * Non-static inner class, so it can reach the enclosing view model's resourceManager and
     * navigationService. Its label is resolved once, when the action is created in the
     * constructor.
     */
    private class NavigateToTemplateListAction extends DefaultPopupAction {
        NavigateToTemplateListAction() {
            super(OrganizationalTaskCardViewModel.this.resourceManager.getResource("task_organizational_template_navigate"));
        }

        @Override
        public void execute() {
            // Opens the organizational task template list, passing a read-only navigation
            // parameter built from null.
            OrganizationalTaskCardViewModel.this.navigationService.navigateTo(NavigationNameValue.ORGANIZATIONAL_TASK_TEMPLATE_LIST, new ReadOnlyNavigationParameter(null));
        }
    }
}
