/*
 * Backs the follow-up task section of a dynamic observation form: it builds one item view model
 * per follow-up task in an observation container, lets the user add and remove items, and writes
 * their edits back into the container's tasks. modelToViewModel fills the observable item list and
 * stores the container, which the add button later uses to create tasks; viewModelToModel and
 * hasUnsavedChanges read that same list. Mode and action button model are passed to every item
 * when it is built, so setMode and setActionButtonModel must be called before modelToViewModel or
 * before adding items. Removal goes through a confirmation dialog before the item leaves the list.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationContainer;
import com.privivio.cura.client.core.service.fhir.observation.model.FollowUpTask;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

public class FollowUpTaskViewModel {
    /**
     * Null until setMode is called; only SPECIALIZED counts as history mode, so a null mode
     * behaves as normal editing.
     */
    private DialogViewModel2.DialogMode mode;
    /**
     * Set only when modelToViewModel gets past its early return; the add button creates new tasks
     * against this container.
     */
    private DynamicObservationContainer observationContainer;
    /**
     * The live list shown in the UI; items are matched to container tasks by index in
     * hasUnsavedChanges.
     */
    private ObservableArrayList<FollowUpTaskItemViewModel> followUpTaskItems = new ObservableArrayList<>();
    private DynamicObservationService dynamicObservationService;
    private UserContext userContext;
    private OrganizationService organizationService;
    private CitizenService citizenService;
    private CitizenContext citizenContext;
    private ResourceManager resourceManager;
    private AsyncExecutor asyncExecutor;
    private DialogService dialogService;
    private VisibilityAndEnablementViewModel disabledWhenReadOnlyViewModel;
    private final ButtonViewModel addFollowUpTaskButtonViewModel;
    private ButtonViewModel actionButtonModel;

    public FollowUpTaskViewModel(VisibilityAndEnablementViewModel disabledWhenReadOnlyViewModel,
                                 DynamicObservationService dynamicObservationService,
                                 UserContext userContext,
                                 OrganizationService organizationService,
                                 CitizenService citizenService,
                                 CitizenContext citizenContext,
                                 ResourceManager resourceManager,
                                 AsyncExecutor asyncExecutor,
                                 DialogService dialogService) {
        this.dynamicObservationService = dynamicObservationService;
        this.userContext = userContext;
        this.organizationService = organizationService;
        this.citizenService = citizenService;
        this.citizenContext = citizenContext;
        this.resourceManager = resourceManager;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.disabledWhenReadOnlyViewModel = disabledWhenReadOnlyViewModel;
        // The add button's visibility is derived from the read-only model given here; a later
        // setDisabledWhenReadOnlyViewModel does not rebuild it.
        addFollowUpTaskButtonViewModel = new ButtonViewModel(new AddFollowUpTaskButtonCallback(),
                new VisibilityAndEnablementViewModel(disabledWhenReadOnlyViewModel));
    }

    public void modelToViewModel(DynamicObservationContainer observationContainer) {
        // Because && binds tighter than ||, the section is emptied and hidden in history mode, or
        // when there are no tasks and only a single task is allowed; a null task list with
        // multiple tasks allowed still shows an empty list with an add button.
        if (observationContainer.getFollowUpTasks() == null && !observationContainer.getObservation().isMultipleFollowUpTasksAllowed() || isHistoryMode()) {
            followUpTaskItems.clear();
            addFollowUpTaskButtonViewModel.setGone();
            return;
        }

        this.observationContainer = observationContainer;
        // Capacity is the task count, or 0 when the list is null.
        List<FollowUpTaskItemViewModel> newFollowUpTaskItems = new ArrayList<>(observationContainer.getFollowUpTasks() != null ? observationContainer.getFollowUpTasks().size() : 0);
        if (observationContainer.getFollowUpTasks() != null) {
            for (int i = 0; i < observationContainer.getFollowUpTasks().size(); i++) {
                // Each item gets its own remove callback, so removal always targets that item's
                // task.
                newFollowUpTaskItems.add(new FollowUpTaskItemViewModel(disabledWhenReadOnlyViewModel, mode,actionButtonModel, observationContainer, observationContainer.getFollowUpTasks().get(i),
                        new RemoveFollowUpTaskButtonCallback(),
                        userContext,
                        organizationService,
                        citizenService,
                        citizenContext,
                        resourceManager,
                        asyncExecutor,
                        dialogService));
            }
        }

        // Swaps the whole list at once rather than clearing and re-adding item by item.
        followUpTaskItems.replaceAll(newFollowUpTaskItems);
        // The add button only appears when several tasks are allowed and the form is not
        // read-only.
        addFollowUpTaskButtonViewModel.setGone(!observationContainer.getObservation().isMultipleFollowUpTasksAllowed() || disabledWhenReadOnlyViewModel.isDisabled());
    }

    private boolean isHistoryMode() {
        return getMode() == DialogViewModel2.DialogMode.SPECIALIZED;
    }

    /**
     * Does nothing when the container's task list is null, so a form that never had tasks is left
     * untouched.
     */
    public void viewModelToModel (DynamicObservationContainer observationContainer) {

        if (observationContainer.getFollowUpTasks() != null) {
            List<FollowUpTask> followUpTasks = new ArrayList<>();
            boolean deadlineValuesOnFollowupTasksEnabled = userContext.getFeatureConfiguration()
                    .getObservationFollowupTasksConfiguration().isDeadlineValuesOnFollowupTasksEnabled();

            for (FollowUpTaskItemViewModel followUpTaskItemViewModel : followUpTaskItems.getObservableItems()) {
                FollowUpTask task = followUpTaskItemViewModel.getFollowUpTask();
                // The organization picker's result is cast to an organization reference; any other
                // result type would fail here with ClassCastException.
                task.getTask().setManagingOrganization((Reference<CuraOrganization>) followUpTaskItemViewModel.getFollowupOrganizationViewModel().getInfixResult());
                task.getTask().setUserRole((UserRole) followUpTaskItemViewModel.getFollowupTaskForUserRoleViewModel().getSelectedValue());
                setDeadlineRelatedFields(deadlineValuesOnFollowupTasksEnabled, task, followUpTaskItemViewModel);

                // In single-task mode the save checkbox decides whether the task is active; in
                // multiple mode the task keeps the active flag it was built with, which is true
                // for added tasks.
                if (!observationContainer.getObservation().isMultipleFollowUpTasksAllowed()) {
                    task.setTaskActive(followUpTaskItemViewModel.isSaveTaskChecked());
                }

                // Active tasks are reset to unowned and READY, so saving makes them available
                // again.
                if (task.isTaskActive()) {
                    task.getTask().setOwner(null);
                    task.getTask().setStatus(TaskStatus.READY);
                }

                followUpTasks.add(task);
            }
            // Tasks that were in the container but no longer have an item, for example after
            // removal, are kept as inactive copies instead of being dropped; membership relies on
            // FollowUpTask.equals.
            if (observationContainer.getObservation().isMultipleFollowUpTasksAllowed()) {
                followUpTasks.addAll(observationContainer.getFollowUpTasks().stream()
                        .filter(task -> !followUpTasks.contains(task))
                        .map(task -> new FollowUpTask(task.getTask(), false))
                        .collect(Collectors.toList()));
            }
            observationContainer.setFollowUpTasks(followUpTasks);
        }
    }

    /**
     * Compares counts first, then each task with the item at the same index, so it assumes both
     * lists share one order; a null task list never reports changes.
     */
    public boolean hasUnsavedChanges(DynamicObservationContainer observationContainer) {
        List<FollowUpTask> followUpTasks = observationContainer.getFollowUpTasks();

        if (followUpTasks != null) {
            if (followUpTasks.size() != followUpTaskItems.size()) {
                return true;
            }

            for (int i = 0; i < followUpTaskItems.size(); i++) {
                if (hasTaskChanged(observationContainer, followUpTasks.get(i), followUpTaskItems.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When the feature is off, deadline, warning offset and description are cleared; when on, a
     * field is only overwritten if its view model exists, so a missing view model leaves the
     * stored value as it was.
     */
    private void setDeadlineRelatedFields(boolean deadlineValuesEnabled, FollowUpTask task, FollowUpTaskItemViewModel followUpTaskItemViewModel) {
        if (!deadlineValuesEnabled) {
            task.getTask().setDeadline(null);
            task.getTask().setWarningOffset(null);
            task.getTask().setDescription(null);
        } else {
            if (followUpTaskItemViewModel.getDeadlineViewModel() != null) {
                task.getTask().setDeadline(followUpTaskItemViewModel.getDeadlineViewModel().getValue());
            }
            if (followUpTaskItemViewModel.getWarningOffsetViewModel() != null) {
                task.getTask().setWarningOffset(followUpTaskItemViewModel.getWarningOffsetViewModel().getValue());
            }
            if (followUpTaskItemViewModel.getDescriptionViewModel() != null) {
                task.getTask().setDescription(followUpTaskItemViewModel.getDescriptionViewModel().getValue());
            }
        }
    }

    /**
     * The active flag is compared first; with user roles enabled the role, organization and
     * practitioner roles are also checked, otherwise only the organization.
     */
    private boolean hasTaskChanged(DynamicObservationContainer observationContainer, FollowUpTask task, FollowUpTaskItemViewModel followUpTaskItemViewModel) {
        if (!Objects.equals(task.isTaskActive(), followUpTaskItemViewModel.getFollowupCheckViewModel().getValue())) {
            return true;
        }
        if (observationContainer.isUserRolesEnabled()) {
            return !Objects.equals(task.getUserRoleForTask(), followUpTaskItemViewModel.getFollowupTaskForUserRoleViewModel().getSelectedValue()) ||
                    UnsavedChangesFinder.hasModelChanged(task.getTask().getManagingOrganization(),
                            (Reference<CuraOrganization>) followUpTaskItemViewModel.getFollowupOrganizationViewModel().getInfixResult()) ||
                    UnsavedChangesFinder.hasModelListChanged(task.getPractitionerRolesForTask(),
                            followUpTaskItemViewModel.getFollowUpTask().getPractitionerRolesForTask(),
                            (coding, otherCoding) -> UnsavedChangesFinder.hasModelChanged(coding, otherCoding) ? 1 : 0);
        }
        return UnsavedChangesFinder.hasModelChanged(task.getTask().getManagingOrganization(),
                (Reference<CuraOrganization>) followUpTaskItemViewModel.getFollowupOrganizationViewModel().getInfixResult());
    }

    /**
     * Reports true when two items share the same user role and organization pair, e.g. two items
     * with role A and organization X give a list of 2 and a set of 1.
     */
    public boolean hasDuplicateFollowUpTaskItemViewModels() {
        Reference<CuraOrganization> organizationReference;

        List<Pair<UserRole, Reference<CuraOrganization>>> modelIdentifiers = new ArrayList<>();
        for (FollowUpTaskItemViewModel followUpTaskItemViewModel : followUpTaskItems.getObservableItems()) {

            organizationReference = (Reference<CuraOrganization>) followUpTaskItemViewModel.getFollowupOrganizationViewModel().getInfixResult();
            // An item with no organization yet ends the check at once with false, so incomplete
            // items suppress the duplicate result for the whole list.
            if (organizationReference == null) {
                return false;
            }

            modelIdentifiers.add(Pair.of(
                    (UserRole) followUpTaskItemViewModel.getFollowupTaskForUserRoleViewModel().getSelectedValue(),
                    organizationReference));
        }

        // Pair equality and hashing depend on both elements, so the role and reference types'
        // equals and hashCode decide what counts as a duplicate.
        Set<Pair<UserRole, Reference<CuraOrganization>>> unique = new HashSet<>(modelIdentifiers);
        return modelIdentifiers.size() > unique.size();
    }

    public ButtonViewModel getAddFollowUpTaskButtonViewModel() {
        return addFollowUpTaskButtonViewModel;
    }

    /**
     * Affects items built afterwards and the add-button check in modelToViewModel.
     */
    public void setDisabledWhenReadOnlyViewModel(VisibilityAndEnablementViewModel disabledWhenReadOnlyViewModelParam) {
        this.disabledWhenReadOnlyViewModel = disabledWhenReadOnlyViewModelParam;
    }

    public DialogViewModel2.DialogMode getMode() {
        return mode;
    }

    public ButtonViewModel getActionButtonModel() {
        return actionButtonModel;
    }

    public void setActionButtonModel(ButtonViewModel actionButtonModel) {
        this.actionButtonModel = actionButtonModel;
    }

    public void setMode(DialogViewModel2.DialogMode modeParam) {
        this.mode = modeParam;
    }

    public ObservableItems<FollowUpTaskItemViewModel> getFollowUpTaskItems() {
        return followUpTaskItems.getObservableItems();
    }

    /**
     * Public so each item can hand itself over through setFollowUpTaskItemViewModel; onClick uses
     * whatever item was last set.
     */
    public class RemoveFollowUpTaskButtonCallback implements ButtonViewModelCallback {
        private FollowUpTaskItemViewModel followUpTaskItemViewModel;

        public void setFollowUpTaskItemViewModel(FollowUpTaskItemViewModel followUpTaskItemViewModel) {
            this.followUpTaskItemViewModel = followUpTaskItemViewModel;
        }

        @Override
        public void onClick() {
            // The strings are resource keys for the message, header and button labels; removal
            // runs only on the positive answer.
            dialogService.showConfirmation("dynamic_observation_remove_followup_task_confirmation_message",
                    "dynamic_observation_remove_followup_task_confirmation_header",
                    "yes",
                    "no",
                    new RemoveFollowUpTaskAction(followUpTaskItemViewModel));
        }
    }

    private class RemoveFollowUpTaskAction implements PositiveAction {
        private FollowUpTaskItemViewModel followUpTaskItemViewModel;

        public RemoveFollowUpTaskAction(FollowUpTaskItemViewModel followUpTaskItemViewModel) {
            this.followUpTaskItemViewModel = followUpTaskItemViewModel;
        }

        @Override
        public void execute() {
            // Matches by FollowUpTask equality rather than item identity, removes the first match
            // and stops; if no item matches, nothing happens.
            for (int i = 0; i < followUpTaskItems.size(); i++) {

                if (followUpTaskItemViewModel.getFollowUpTask().equals(followUpTaskItems.get(i).getFollowUpTask())) {
                    // The item's models are detached from always-on validation before removal so
                    // they no longer take part in validation.
                    followUpTaskItemViewModel.removeFollowupModelsFromAlwaysValidate();
                    followUpTaskItems.remove(i);
                    return;
                }
            }
        }

    }

    private class AddFollowUpTaskButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // The new task is created for the current practitioner and login organization against
            // the container stored by modelToViewModel.
            CuraSimpleTask createdTask = dynamicObservationService.createTask(observationContainer, userContext.getPractitionerReference(), userContext.getLoginOrganization());
            // New tasks start active, which viewModelToModel later turns into an unowned READY
            // task.
            FollowUpTask followUpTask = new FollowUpTask(createdTask, true);
            FollowUpTaskItemViewModel followUpTaskItemViewModel = new FollowUpTaskItemViewModel(disabledWhenReadOnlyViewModel, mode, actionButtonModel, observationContainer, followUpTask, new RemoveFollowUpTaskButtonCallback(),
                    userContext,
                    organizationService,
                    citizenService,
                    citizenContext,
                    resourceManager,
                    asyncExecutor,
                    dialogService);
            followUpTaskItems.add(followUpTaskItemViewModel);
        }
    }
}
