/*
 * Turns a request to show a deadline task's content into navigation to the request page of the
 * case the task is about. handleShowContent acts only when the task's subject is a case, then
 * navigateToCaseManagement loads that case and picks one of two routes. If a citizen context is
 * open, it navigates straight to the request page. Otherwise it switches to the case's citizen and
 * opens the request page there, with the task overview of deadline tasks, grouped by type, set as
 * the target for going back.
 */
package com.privivio.cura.client.component.task.deadlines;

import com.privivio.cura.client.component.task.items.models.SimpleTaskModel;
import com.privivio.cura.client.component.task.overview.TaskOverviewDialogNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.domain.casemanagement.dto.CaseService;
import com.privivio.cura.client.core.domain.request.CaseDTO;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewListType;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.TaskSubjectDTO;

import java.io.Serializable;

import javax.inject.Inject;

public class DeadlineActionsService implements Serializable {

    private final CaseService caseService;
    private final NavigationService navigationService;
    private final CitizenSwitcherService citizenSwitcherService;
    private final CitizenContext citizenContext;

    @Inject
    public DeadlineActionsService(CaseService caseService, NavigationService navigationService, CitizenSwitcherService citizenSwitcherService, CitizenContext citizenContext) {
        this.caseService = caseService;
        this.navigationService = navigationService;
        this.citizenSwitcherService = citizenSwitcherService;
        this.citizenContext = citizenContext;
    }

    /**
     * Does nothing when the task has no subject or the subject's type maps to a SubjectType other
     * than CASE. taskModel.task must be non-null, and so must a present subject's id. A
     * ServiceException from loading the case reaches the caller before any navigation starts.
     */
    public void handleShowContent(SimpleTaskModel taskModel) throws ServiceException {
        TaskSubjectDTO subject = taskModel.task.getSubject();
        if (subject != null && SubjectType.fromType(subject.getId().getType()) == SubjectType.CASE) {
            navigateToCaseManagement(subject.getId());
        }
    }

    /**
     * The id passed in is the task subject's id, used here as the case id. It is converted to a
     * FHIR id to fetch the CaseDTO, whose request id and citizen reference drive both branches
     * below.
     */
    private void navigateToCaseManagement(Id taskId) throws ServiceException {
        CaseDTO caseDTO = caseService.getCase(KotlinHelper.convertToFHIRId(taskId));
        if (citizenContext.isInCitizenContext()) {
            // CITIZEN_CONTEXT fills the slot of the parameter that holds a full back target in the
            // other branch.
            navigationService.navigateTo(
                    NavigationNameValue.REQUEST,
                    new ReadOnlyNavigationParameter(caseDTO.requestId.getIdDt(), NavigationNameValue.CITIZEN_CONTEXT)
            );
        } else {
            // Built only for the branch that changes citizen: going back lands on the task
            // overview showing TASKS_WITH_DEADLINES grouped BY_TYPE, with null as the third
            // overview parameter.
            NavigationTarget navigateBackTarget = new NavigationTarget(NavigationNameValue.TASK_OVERVIEW);
            navigateBackTarget.setNavigateBackParameter(new TaskOverviewDialogNavigationParameter(TaskOverviewListType.TASKS_WITH_DEADLINES, DefaultOverviewListGrouping.BY_TYPE, null));

            // Switches to the case's citizen rather than the current one, then opens the REQUEST
            // page with the case's request id and the back target above.
            citizenSwitcherService.switchToDifferentCitizen(
                    caseDTO.citizenId.getReference(),
                    new NavigationTarget(NavigationNameValue.REQUEST),
                    new ReadOnlyNavigationParameter(caseDTO.requestId.getIdDt(), navigateBackTarget)
            );
        }
    }
}
