/*
 * Card view model for a citizen's correspondence tasks. It loads the tasks for the citizen
 * currently in the context, names the help entry and offers three list orderings: date, type and
 * importance. The type ordering is the nested comparator, which ranks tasks by their localized
 * type label and breaks ties by date only when both tasks are of the same kind.
 */
package com.privivio.cura.client.component.task.cards.citizen;

import com.privivio.cura.client.component.task.TaskViewModelHelper;
import com.privivio.cura.client.component.task.items.AbstractTaskViewModel;
import com.privivio.cura.client.component.task.items.models.AbstractSimpleTaskModel;
import com.privivio.cura.client.component.task.items.models.AbstractTaskModel;
import com.privivio.cura.client.component.task.items.models.CommunicationTaskModel;
import com.privivio.cura.client.component.task.items.models.FailedDigitalPostTaskModel;
import com.privivio.cura.client.component.task.items.models.IncomingDigitalPostTaskModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.tasks.BaseSimpleTask;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ListSorterModel;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class CitizenCorrespondenceTaskCardViewModel extends AbstractCitizenContextTaskCardViewModel {

	@Inject
	public CitizenCorrespondenceTaskCardViewModel(TaskService taskService, AsyncExecutor asyncExecutor, DialogService dialogService, UserContext userContext, CitizenContext citizenContext, ResourceManager resourceManager, CuraBus bus, TaskViewModelHelper taskViewModelHelper, OrganizationService organizationService) {
		// Parameters arrive in injection order and are reordered for the base constructor.
		super(taskService, asyncExecutor, dialogService, userContext, citizenContext, bus, taskViewModelHelper, resourceManager, organizationService);
	}

	@Override
	public HelpIdEnum getHelpId() {
		return HelpIdEnum.CITIZEN_CORRESPONDENCE_TASK_CARD_APP;
	}

	@Override
	public List<ListSorterModel<AbstractTaskViewModel>> getListSorterModelsForCard() {
		// Only the date sorter is built with true; the type sorter needs the resource manager to
		// resolve labels, while the date and importance comparators come from the helper.
		return Arrays.asList(new ListSorterModel<>(true, new TaskViewModelHelper.TasksByDateComparator(), ListSorterModel.ListSorterType.DATE), new ListSorterModel<>(false, new CorrespondenceTasksByTypeComparator(resourceManager), ListSorterModel.ListSorterType.ITEM_TYPE), new ListSorterModel<>(false, new TaskViewModelHelper.TasksByImportanceComparator(), ListSorterModel.ListSorterType.IMPORTANCE));
	}

	@Override
	protected List<BaseSimpleTask> getTasks() throws ServiceException {
		// Reads the current citizen reference on each call, so a change of citizen is picked up on
		// the next fetch.
		return taskService.getCorrespondenceTasksForCitizenContext(citizenContext.getCurrentCitizenReference());
	}

	/**
	 * Orders tasks by the label the resource manager returns for their type, compared with a
	 * Collator for the default locale, so ordering follows locale rules rather than raw character
	 * codes.
	 */
	public static class CorrespondenceTasksByTypeComparator implements Comparator<AbstractTaskViewModel> {

		private final Collator collator;
		private final ResourceManager resourceManager;

		private final TaskViewModelHelper.TasksByDateComparator secondaryComparator;

		public CorrespondenceTasksByTypeComparator(ResourceManager resourceManager) {
			this.collator = Collator.getInstance();
			this.resourceManager = resourceManager;
			this.secondaryComparator = new TaskViewModelHelper.TasksByDateComparator();
		}

		public int compare(AbstractTaskViewModel task, AbstractTaskViewModel otherTask) {

			final AbstractTaskModel taskModel = task.getTask();
			final AbstractTaskModel otherTaskModel = otherTask.getTask();

			// Any pair where either model is not a simple task compares as 0, so such tasks get no
			// defined order against the others.
			if (taskModel instanceof AbstractSimpleTaskModel && otherTaskModel instanceof AbstractSimpleTaskModel) {
				// Same-kind pairs compare labels and fall back to date on ties; for example, two
				// communication tasks whose types resolve to the same label are ordered by the
				// date comparator.
				if (taskModel instanceof CommunicationTaskModel && otherTaskModel instanceof CommunicationTaskModel) {
					final String taskValue = resourceManager.getResource(((CommunicationTaskModel) taskModel).getGenericCommunicationType().getResourceKey());
					final String otherTaskValue = resourceManager.getResource(((CommunicationTaskModel) otherTaskModel).getGenericCommunicationType().getResourceKey());
					final int comparisonResult = collator.compare(taskValue, otherTaskValue);
					if (comparisonResult == 0) {
						return secondaryComparator.compare(task, otherTask);
					}
					else return comparisonResult;
				}
				else if (taskModel instanceof FailedDigitalPostTaskModel && otherTaskModel instanceof FailedDigitalPostTaskModel) {
					// Failed digital-post tasks look up their label by task type code rather than
					// by a resource key.
					final String taskValue = resourceManager.getResource(((FailedDigitalPostTaskModel) taskModel).getTaskType().getCode());
					final String otherTaskValue = resourceManager.getResource(((FailedDigitalPostTaskModel) otherTaskModel).getTaskType().getCode());
					final int comparisonResult = collator.compare(taskValue, otherTaskValue);
					if (comparisonResult == 0) {
						return secondaryComparator.compare(task, otherTask);
					}
					else return comparisonResult;
				}
				else if (taskModel instanceof IncomingDigitalPostTaskModel && otherTaskModel instanceof IncomingDigitalPostTaskModel) {
					final String taskValue = resourceManager.getResource(((IncomingDigitalPostTaskModel) taskModel).getType().getResourceKey());
					final String otherTaskValue = resourceManager.getResource(((IncomingDigitalPostTaskModel) otherTaskModel).getType().getResourceKey());
					final int comparisonResult = collator.compare(taskValue, otherTaskValue);
					if (comparisonResult == 0) {
						return secondaryComparator.compare(task, otherTask);
					}
					else return comparisonResult;
				}
				// Reached by mixed kinds and by same-kind pairs of any other simple model; these
				// compare labels only, with no date tie-break, so equal labels return 0.
				return compareDifferentTypeTasks((AbstractSimpleTaskModel) taskModel, (AbstractSimpleTaskModel) otherTaskModel);
			}
			return 0;
		}

		private int compareDifferentTypeTasks(AbstractSimpleTaskModel task, AbstractSimpleTaskModel otherTask) {
			final String taskValue = getComparisonStringByTaskType(task);
			final String otherTaskValue = getComparisonStringByTaskType(otherTask);

			return collator.compare(taskValue, otherTaskValue);
		}

		/**
		 * Communication and incoming digital post use their own resource keys; every other simple
		 * model, including failed digital post, uses its task type code, the same key the
		 * same-kind branch uses.
		 */
		private String getComparisonStringByTaskType(AbstractSimpleTaskModel task) {
			if (task instanceof CommunicationTaskModel) {
				return this.resourceManager.getResource(((CommunicationTaskModel) task).getGenericCommunicationType().getResourceKey());
			}
			else if (task instanceof IncomingDigitalPostTaskModel) {
				return this.resourceManager.getResource(((IncomingDigitalPostTaskModel) task).getType().getResourceKey());
			}

			return this.resourceManager.getResource(task.getTaskType().getCode());
		}

	}

}
