/*
 * Saves and reloads functioning conditions for the current citizen, running each service call as a
 * busy-locked background task through AsyncExecutor. A FunctioningConditionListDataModel must be
 * attached with setDataModel before the other methods are used. It supplies the area lookup,
 * builds view models from the loaded data and receives the refreshed list. Both save methods call
 * refreshData(false) in onSuccess, so the list is reloaded without history after each save.
 * loadData is the shared loading step that refreshData runs in the background.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.model;

import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionAreaViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionAreaModel;
import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionModel;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FunctionalAbilityService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class FunctioningConditionListActionModel {
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final CitizenContext citizenContext;
    private final FunctionalAbilityService functionalAbilityService;
    /**
     * Not injected: it stays null until setDataModel is called, and the save, refresh and load
     * methods all end up dereferencing it.
     */
    private FunctioningConditionListDataModel dataModel;

    @Inject
    public FunctioningConditionListActionModel(FunctionalAbilityService functionalAbilityService, AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext) {
        this.functionalAbilityService = functionalAbilityService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.citizenContext = citizenContext;
    }

    public void setDataModel(FunctioningConditionListDataModel dataModel) {
        this.dataModel = dataModel;
    }

    public void saveFunctioningCondition(final FunctioningConditionModel functioningConditionModel) {
        // Resolved on the calling thread before the task is created, so a missing data model fails
        // here immediately rather than inside the background task.
        final FunctioningConditionAreaModel parentModel = dataModel.findAreaModel(functioningConditionModel).getFunctioningConditionAreaModel();
        CuraProgressAsyncTask2<CuraFunctioningCondition> task = new CuraProgressAsyncTask2<CuraFunctioningCondition>(dialogService.busyLock()) {
            @Override
            public CuraFunctioningCondition runBackground() throws ServiceException {
                // The parent area is promoted only when the condition is relevant and the area is
                // currently marked not relevant. Example: a relevant condition under a
                // not-relevant area marks the area relevant for the current citizen and saves both
                // together. A not-relevant condition, or an area that is already relevant, saves
                // only the evaluation and leaves the area unchanged.
                if (!functioningConditionModel.isNotRelevant() && parentModel.isNotRelevant()) {
                    parentModel.markAsRelevant(citizenContext.getCurrentCitizen());
                    return functionalAbilityService.saveEvaluationAndUpdateParent(functioningConditionModel, parentModel.getResource());
                }
                return functionalAbilityService.saveEvaluation(functioningConditionModel);
            }

            @Override
            public void onSuccess(CuraFunctioningCondition savedFunctioningCondition) {
                // The collapse state is set before the reload starts. The reload goes through the
                // data model's action model rather than calling this instance directly.
                dataModel.setInitialAreaListCollapseState(FunctioningConditionAreaViewModel.AreaListCollapseState.EXPANDED_ACTIVE);
                dataModel.getActionModel().refreshData(false);
            }
        };
        asyncExecutor.executeAsyncTask(task);

    }

    public void saveFunctioningConditionGroup(final CuraFunctioningConditionGroup resource, final List<CuraFunctioningCondition> conditionResources, final List<CuraFunctioningGoal> goals) {
        CuraProgressAsyncTask2<Void> task = new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                functionalAbilityService.saveConditionGroup(resource, conditionResources, goals);
                return null;
            }

            @Override
            public void onSuccess(Void x) {
                // Reloads without history data, the same as after saving a single condition.
                refreshData(false);
            }
        };
        asyncExecutor.executeAsyncTask(task);
    }

    public void refreshData(final boolean showHistoryData) {
        CuraProgressAsyncTask2<Collection<FunctioningConditionAreaViewModel>> dataTask = new CuraProgressAsyncTask2<Collection<FunctioningConditionAreaViewModel>>(dialogService.busyLock()) {
            @Override
            public Collection<FunctioningConditionAreaViewModel> runBackground() throws ServiceException {
                return loadData(showHistoryData);
            }

            @Override
            public void onSuccess(Collection<FunctioningConditionAreaViewModel> functioningConditionAreaViewModels) {
                // Replaces the whole area list with the freshly built view models.
                FunctioningConditionListActionModel.this.dataModel.setAreaModelList(functioningConditionAreaViewModels);
            }
        };
        asyncExecutor.executeAsyncTask(dataTask);

    }

    /**
     * Runs the service call on the caller's thread and declares ServiceException. The same
     * showHistoryData flag goes to both the service query and the data model's builder, so the
     * fetch and the build agree on whether history is included.
     */
    public Collection<FunctioningConditionAreaViewModel> loadData(final boolean showHistoryData) throws ServiceException {

        Reference<CuraCitizen> curaCitizenReference = citizenContext.getCurrentCitizenReference();
        FunctionalAbilityService.FunctionalAbilityDataTuple functionalAbilityDataTuple = functionalAbilityService.getFunctionalEvaluationsForConditionList(curaCitizenReference, showHistoryData, false);
        return dataModel.createConditionModelListFromData(functionalAbilityDataTuple.conditions, functionalAbilityDataTuple.groups, functionalAbilityDataTuple.goals, showHistoryData);
    }
}
