/*
 * Floating-action-button action that starts sub-goal creation by loading the current citizen's
 * goals that can take a sub-goal and then opening a goal list dialog with them. show() calls
 * fetchGoals, which runs the service query off the UI thread through AsyncExecutor while the
 * dialog service's busy lock is held. The loaded list goes straight to GoalListDialogService in
 * onSuccess, and the user chooses a goal in that dialog. The button label comes from the resource
 * manager, and the page view-model class returned here controls where the action's icon appears.
 */
package com.privivio.cura.client.component.subgoals;

import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalSelectionDTO;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalSelectionService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABCustomAction;
import com.privivio.cura.client.core.util.GoalListDialogService;

import java.util.List;

import javax.inject.Inject;

public class CreateNewSubGoalFABAction extends FABCustomAction {
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final InitiativeGoalSelectionService goalService;
    private final CitizenContext citizenContext;
    private final GoalListDialogService goalListDialogService;

    @Inject
    public CreateNewSubGoalFABAction(
            ResourceManager resourceManager,
            DialogService dialogService,
            AsyncExecutor asyncExecutor,
            InitiativeGoalSelectionService goalService,
            CitizenContext citizenContext,
            GoalListDialogService goalListDialogService
            ) {
        // The button label is resolved once, at construction, from the "initiative_subgoal_create"
        // resource key.
        super(resourceManager.getResource("initiative_subgoal_create"));

        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.goalService = goalService;
        this.citizenContext = citizenContext;
        this.goalListDialogService = goalListDialogService;
    }

    @Override
    public Class<?> getPageViewModelIconSelector() {
        return MyLifePageViewModel.class;
    }

    @Override
    public void show() {
        // Pressing the button only starts the fetch, and the dialog opens later from onSuccess.
        fetchGoals();
    }

    private void fetchGoals() {
        // busyLock() is passed to the task so that the UI shows busy while the query runs. This
        // class adds no failure handling of its own, so a ServiceException is handled by the base
        // task.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<InitiativeGoalSelectionDTO>>(
                dialogService.busyLock()) {

            @Override
            public List<InitiativeGoalSelectionDTO> runBackground() throws ServiceException {
                // The citizen id is read on the background thread when the task runs, not when
                // show() is called.
                return goalService.getActiveGoalsForSubGoalCreation(citizenContext.getCurrentCitizenId());
            }

            @Override
            public void onSuccess(List<InitiativeGoalSelectionDTO> subGoals) {
                // The whole list, even an empty one, is passed to the dialog service unfiltered.
                goalListDialogService.showGoalListDialog(subGoals);
            }
        });
    }
}
