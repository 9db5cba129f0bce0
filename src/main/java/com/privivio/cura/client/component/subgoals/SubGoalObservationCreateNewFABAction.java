/*
 * Floating-action-button action that, when shown, loads the active subgoals of the current citizen
 * and then opens a subgoal list dialog with them. The constructor fixes the button's resource from
 * a single key. show() delegates to fetchSubGoals(), which hands a progress task to the async
 * executor together with the dialog service's busy lock. When the task succeeds, onSuccess wraps
 * the returned list in a navigation parameter and passes it to the specialized list dialog
 * service.
 */
package com.privivio.cura.client.component.subgoals;

import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.component.specializeddialog.SubGoalListSpecializedDialogService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalCitizenCardItemDTO;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABCustomAction;

import java.util.List;

import javax.inject.Inject;

public class SubGoalObservationCreateNewFABAction extends FABCustomAction {

    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final InitiativeSubGoalService subGoalService;
    private final CitizenContext citizenContext;
    private final SubGoalListSpecializedDialogService subGoalListDialogService;


    @Inject
    public SubGoalObservationCreateNewFABAction(ResourceManager resourceManager, DialogService dialogService, AsyncExecutor asyncExecutor, InitiativeSubGoalService subGoalService, CitizenContext citizenContext,
            SubGoalListSpecializedDialogService subGoalListDialogService) {
        // The button resource is resolved once, at construction, from this fixed key;
        // ResourceManager is not used anywhere else in this class.
        super(resourceManager.getResource("dynamic_observation_create_subgoal_observation_fab"));
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.subGoalService = subGoalService;
        this.citizenContext = citizenContext;
        this.subGoalListDialogService = subGoalListDialogService;
    }

    @Override
    public void show() {
        fetchSubGoals();
    }

    @Override
    public Class<?> getPageViewModelIconSelector() {
        // A class object, not an instance, is returned, which ties this action's icon selection to
        // the MyLifePageViewModel type.
        return MyLifePageViewModel.class;
    }

    private void fetchSubGoals() {
        // The busy lock is handed to the task at creation; no failure callback is overridden here,
        // so a ServiceException from runBackground is left to CuraProgressAsyncTask2's own
        // handling.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<InitiativeSubGoalCitizenCardItemDTO>>(dialogService.busyLock()) {
            @Override
            public List<InitiativeSubGoalCitizenCardItemDTO> runBackground() throws ServiceException {
                // The citizen id is read when the task runs rather than when the action is built,
                // so it follows whichever citizen is current at that moment.
                return subGoalService.getActiveSubgoalsForCitizenCard(citizenContext.getCurrentCitizenId());
            }

            @Override
            public void onSuccess(List<InitiativeSubGoalCitizenCardItemDTO> subgoals) {
                // The list is wrapped exactly as returned, with no filtering and no empty check,
                // so an empty result still opens the dialog.
                SubGoalListNavigationParameter parameter = new SubGoalListNavigationParameter(subgoals);
                subGoalListDialogService.showDialog(parameter);
            }
        });
    }
}
