/*
 * Groups the popup actions offered on a care-home task: assign, unassign and edit. Each action has
 * its label set from a resource key, reports in isEnable whether it applies, and does its work in
 * execute. Assign and unassign change the task's owners relative to the logged-in practitioner.
 * They save on a background task while the dialog service's busy lock is held. Edit only navigates
 * to the visit screen.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;

import java.util.List;
import java.util.stream.Collectors;

public final class ExtraOrAcuteVisitActions {

    /**
     * Only holds the nested action classes and is never instantiated.
     */
    private ExtraOrAcuteVisitActions() {}

    public static class UnassignCareHomeTaskPopupAction extends DefaultPopupAction {

        private final CuraCareHomeTask careHomeTask;
        private final UserContext userContext;
        private final DialogService dialogService;
        private final CareHomeTaskService careHomeTaskService;
        private final AsyncExecutor asyncExecutor;

        public UnassignCareHomeTaskPopupAction(CuraCareHomeTask careHomeTask, ResourceManager resourceManager, UserContext userContext, DialogService dialogService,
                                               CareHomeTaskService careHomeTaskService, AsyncExecutor asyncExecutor) {
            // The popup label comes from the resource key passed to DefaultPopupAction.
            super(resourceManager.getResource("extra_or_acute_unassign_owner"));
            this.careHomeTask = careHomeTask;
            this.userContext = userContext;
            this.dialogService = dialogService;
            this.careHomeTaskService = careHomeTaskService;
            this.asyncExecutor = asyncExecutor;
        }

        @Override
        public void execute() {
            clearTaskOwner();
        }

        @Override
        public boolean isEnable() {
            // References are compared with isSameReference rather than equals, so two distinct
            // reference objects for the same practitioner still match.
            final boolean taskIsOwnedByPractitioner = careHomeTask.getOwners().stream().anyMatch(ref -> FHIRResourceHelper.isSameReference(ref,
                    userContext.getPractitionerReference()));
            final boolean taskStatusPlanned = careHomeTask.getTaskStatus() == CareHomeTaskStatus.PLANNED;

            // Unassigning is offered only when both hold: the user is an owner and the task is
            // still PLANNED.
            return taskIsOwnedByPractitioner && taskStatusPlanned;
        }

        private void clearTaskOwner() {
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                @Override
                public Void runBackground() throws ServiceException {
                    // Every owner matching the current practitioner is removed, and the others
                    // keep their order. For example, owners [A, B] with user A become [B], and [A,
                    // A] become [].
                    List<Reference<CuraPractitioner>> updatedOwners = careHomeTask.getOwners().stream()
                            .filter(practitioner -> !FHIRResourceHelper.isSameReference(practitioner, userContext.getPractitionerReference()))
                            .collect(Collectors.toList());
                    // The in-memory task is changed before the save, so the same object carries
                    // the new owner list whatever the save outcome.
                    careHomeTask.setOwners(updatedOwners);
                    careHomeTaskService.saveTask(careHomeTask);
                    return null;
                }
            });
        }
    }

    public static class EditAcuteExtraVisitPopupAction extends DefaultPopupAction {

        private final CuraCareHomeTask careHomeTask;
        private final NavigationService navigationService;

        public EditAcuteExtraVisitPopupAction(CuraCareHomeTask careHomeTask, ResourceManager resourceManager, NavigationService navigationService) {
            super(resourceManager.getResource("extra_or_acute_visit_edit"));
            this.careHomeTask = careHomeTask;
            this.navigationService = navigationService;
        }

        @Override
        public void execute() {
            editVisit();
        }

        @Override
        public boolean isEnable() {
            // Editing is offered for every task kind except CARE_HOME.
            return careHomeTask.getKind() != CareHomeTaskKind.CARE_HOME;
        }

        private void editVisit() {
            // Opens the visit screen in edit mode for this task and returns to the citizen context
            // afterwards.
            navigationService.navigateTo(NavigationNameValue.EXTRA_OR_ACUTE_VISIT,
                    new EditExtraOrAcuteVisitNavigationParameter(careHomeTask.getReference(), NavigationNameValue.CITIZEN_CONTEXT));
        }
    }

    public static class AssignCareHomeTaskPopupAction extends DefaultPopupAction {

        private final CuraCareHomeTask careHomeTask;
        private final UserContext userContext;
        private final DialogService dialogService;
        private final CareHomeTaskService careHomeTaskService;
        private final AsyncExecutor asyncExecutor;

        public AssignCareHomeTaskPopupAction(CuraCareHomeTask careHomeTask, ResourceManager resourceManager, UserContext userContext, DialogService dialogService,
                                             CareHomeTaskService careHomeTaskService, AsyncExecutor asyncExecutor) {
            super(resourceManager.getResource("extra_or_acute_assign_owner"));
            this.careHomeTask = careHomeTask;
            this.userContext = userContext;
            this.dialogService = dialogService;
            this.careHomeTaskService = careHomeTaskService;
            this.asyncExecutor = asyncExecutor;
        }

        @Override
        public void execute() {
            setTaskOwner(userContext.getPractitionerReference());
        }

        @Override
        public boolean isEnable() {
            // Offered whenever the user is not yet an owner. Unlike unassign, the task status is
            // not checked.
            return !careHomeTask.getOwners().stream().anyMatch(ref -> FHIRResourceHelper.isSameReference(ref, userContext.getPractitionerReference()));
        }

        private void setTaskOwner(Reference<CuraPractitioner> practitionerReference) {
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                @Override
                public Void runBackground() throws ServiceException {
                    // The practitioner is added to any existing owners, not put in their place.
                    // isEnable is what prevents adding the same practitioner twice.
                    careHomeTask.addOwner(practitionerReference);
                    careHomeTaskService.saveTask(careHomeTask);
                    return null;
                }

                @Override
                public void onSuccess(Void result) {
                    super.onSuccess(result);
                }
            });
        }
    }
}
