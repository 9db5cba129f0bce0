/*
 * Loads the current citizen's tasks that have a deadline for a card. getDataInBackground reads the
 * citizen from CitizenContext, fetches the task DTOs and the citizen record, links every task to
 * that one citizen, and turns the result into row view models through TaskViewModelHelper. The
 * card offers two sort orders, by date and by item type; both are built once per instance from the
 * same three comparators chained in different orders. setNotificationsAndHighlight derives the
 * card's badge count from the loaded rows.
 */
package com.privivio.cura.client.component.task.cards.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.task.TaskViewModelHelper;
import com.privivio.cura.client.component.task.items.ISimpleTaskViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ListSorterModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.ISimpleTaskDTO;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class
CitizenTasksWithDeadlineCardViewModel extends AbstractCitizenContextCardListViewModel<ISimpleTaskViewModel> {

    private final CitizenOverviewTasksService taskService;
    private final ISimpleTaskServiceAPI simpleTaskService;
    private final CitizenService citizenService;
    private final TaskViewModelHelper taskViewModelHelper;
    private final CitizenContext citizenContext;

    /**
     * Built during field initialisation, so every call to getListSorterModelsForCard returns this
     * same fixed-size list.
     */
    private final List<ListSorterModel<ISimpleTaskViewModel>> taskListSorters = createTaskListSortersOldestFirst();

    @Inject
    protected CitizenTasksWithDeadlineCardViewModel(CitizenOverviewTasksService taskService,
                                                    ISimpleTaskServiceAPI simpleTaskService,
                                                    CitizenService citizenService,
                                                    AsyncExecutor asyncExecutor,
                                                    DialogService dialogService,
                                                    UserContext userContext,
                                                    CitizenContext citizenContext,
                                                    CuraBus curaBus,
                                                    TaskViewModelHelper taskViewModelHelper) {
        // Also keeps its own reference to citizenContext so the background load can find the
        // current citizen.
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);

        this.taskService = taskService;
        this.simpleTaskService = simpleTaskService;
        this.citizenService = citizenService;
        this.taskViewModelHelper = taskViewModelHelper;
        this.citizenContext = citizenContext;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_TASKS_WITH_DEADLINE_CARD_APP;
    }

    @Override
    protected final List<ISimpleTaskViewModel> getDataInBackground() throws ServiceException {
        try {
            // Reads the citizen once and uses that same id for both the task query and the citizen
            // lookup, so tasks and citizen refer to the same person.
            IdDt citizenId = citizenContext.getCurrentCitizenReference().getId();
            List<ISimpleTaskDTO> simpleTaskDTOS = simpleTaskService.getTasksWithDeadlineForCitizenOverview(KotlinHelper.convertToKotlinId(citizenId));

            CuraCitizen citizen = citizenService.findCitizenById(citizenId);

            // Every task maps to the single citizen fetched above. Collectors.toMap throws
            // IllegalStateException if two DTOs are equal as keys, and the HashMap it builds does
            // not keep the order of the service's result list.
            Map<ISimpleTaskDTO, CuraCitizen> taskReferenceMap = simpleTaskDTOS.stream().collect(Collectors.toMap(taskDTO -> taskDTO, taskDTO -> citizen));
            return taskViewModelHelper.convertSimpleTasksToViewModels(taskReferenceMap);
        } catch (PlatformServiceException e) {
            // Only PlatformServiceException is wrapped. ServiceException from the citizen lookup
            // passes through as it is, and runtime exceptions are not caught.
            throw new ServiceException(e);
        }
    }

    @Override
    public final List<ListSorterModel<ISimpleTaskViewModel>> getListSorterModelsForCard() {
        return taskListSorters;
    }

    private static List<ListSorterModel<ISimpleTaskViewModel>> createTaskListSortersOldestFirst() {
        // Date view: oldest comparison date first, then higher icon sort order, then higher type
        // sort order. For example, two tasks with the same date and icon orders 2 and 5 end up
        // with the 5 first.
        ListSorterModel<ISimpleTaskViewModel> dateSorter =
                new ListSorterModel<>(true, new
                        SimpleTasksByDateOldestFirstComparator()
                        .thenComparing(new SimpleTasksByIconTypeComparator())
                        .thenComparing(new SimpleTasksByTypeComparator()
                        ), ListSorterModel.ListSorterType.DATE);

        // Type view: icon order, then type order (both descending), with the oldest date used last
        // to break ties.
        ListSorterModel<ISimpleTaskViewModel> typeSorter =
                new ListSorterModel<>(false, new
                        SimpleTasksByIconTypeComparator().thenComparing(new SimpleTasksByTypeComparator())
                        .thenComparing(new SimpleTasksByDateOldestFirstComparator()), ListSorterModel.ListSorterType.ITEM_TYPE);

        return Arrays.asList(dateSorter, typeSorter);
    }

    @Override
    protected final List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Only CuraSimpleTask is declared, so other wrapper types are not listed as this card's
        // data.
        return Arrays.asList(CuraSimpleTask.class);
    }

    @Override
    protected void setNotificationsAndHighlight(List<ISimpleTaskViewModel> data) {
        // The count comes entirely from TaskViewModelHelper; this card adds no highlighting of its
        // own.
        setCardNotificationCount(taskViewModelHelper.getNotificationCountForSimpleTasks(data));
    }

    @Override
    protected boolean canHaveNotifications() {
        return true;
    }

    private static class SimpleTasksByTypeComparator implements Comparator<ISimpleTaskViewModel> {
        @Override
        public int compare(ISimpleTaskViewModel s1, ISimpleTaskViewModel s2) {
            // Arguments are reversed, which makes the order descending. With type orders 3 and 1,
            // compare(3-task, 1-task) is Integer.compare(1, 3) = -1, so the task with 3 sorts
            // first.
            return Integer.compare(s2.getTypeSortOrder(), s1.getTypeSortOrder());
        }
    }

    private static class SimpleTasksByIconTypeComparator implements Comparator<ISimpleTaskViewModel> {
        @Override
        public int compare(ISimpleTaskViewModel s1, ISimpleTaskViewModel s2) {
            return Integer.compare(s2.getIconSortOrder(), s1.getIconSortOrder());
        }
    }

    private static class SimpleTasksByDateOldestFirstComparator implements Comparator<ISimpleTaskViewModel> {
        @Override
        public int compare(ISimpleTaskViewModel s1, ISimpleTaskViewModel s2) {
            // Passes s1 before s2, unlike the two descending comparators, so it keeps the helper's
            // own ascending, oldest-first order.
            return DateUtil.compareToNullsFirst(s1.getComparisonDate(), s2.getComparisonDate());
        }
    }
}
