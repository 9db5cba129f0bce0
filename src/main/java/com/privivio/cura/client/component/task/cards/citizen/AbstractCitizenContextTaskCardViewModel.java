/*
 * Shared base for citizen-context task cards, where a subclass supplies only the task list through
 * getTasks. This class turns that list into item view models and reports which resource wrappers
 * the card depends on. It also sets the card's notification count from the converted items. The
 * services and context are kept in fields so subclasses can build their queries and comparators
 * from them.
 */
package com.privivio.cura.client.component.task.cards.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.task.TaskViewModelHelper;
import com.privivio.cura.client.component.task.items.AbstractTaskViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.tasks.BaseTask;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraRehabilitationPlan;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

import java.util.Arrays;
import java.util.List;

public abstract class AbstractCitizenContextTaskCardViewModel extends AbstractCitizenContextCardListViewModel<AbstractTaskViewModel> {

	/**
	 * Protected so subclasses can query tasks and resolve labels; all five fields are set once in
	 * the constructor.
	 */
	protected final TaskService taskService;
	private final TaskViewModelHelper taskViewModelHelper;
	protected final CitizenContext citizenContext;
	private final OrganizationService organizationService;
	protected final ResourceManager resourceManager;

	@Override
	protected final List<AbstractTaskViewModel> getDataInBackground() throws ServiceException {
		final List<? extends BaseTask> tasks = getTasks();
		return taskViewModelHelper.convertTasksToViewModels(tasks);
	}

	protected abstract List<? extends BaseTask> getTasks() throws ServiceException;

	@Override
	protected final List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
		return Arrays.asList(CuraSimpleTask.class, CuraRehabilitationPlan.class);
	}

	@Override
	protected void setNotificationsAndHighlight(List<AbstractTaskViewModel> data) {
		this.setCardNotificationCount(taskViewModelHelper.getNotificationCount(data));
	}

	@Override
	protected boolean canHaveNotifications() {
		return true;
	}

	protected AbstractCitizenContextTaskCardViewModel(TaskService taskService, AsyncExecutor asyncExecutor, DialogService dialogService, UserContext userContext, CitizenContext citizenContext, CuraBus bus, TaskViewModelHelper taskViewModelHelper, ResourceManager resourceManager, OrganizationService organizationService) {
		// The superclass takes these arguments in a different order than this constructor, so
		// match them by name when changing either signature.
		super(bus, asyncExecutor, dialogService, citizenContext, userContext);
		this.taskService = taskService;
		this.citizenContext = citizenContext;
		this.taskViewModelHelper = taskViewModelHelper;
		this.resourceManager = resourceManager;
		this.organizationService = organizationService;
	}

}
