/*
 * Runs the health-condition list's service calls away from the calling thread. Each action wraps a
 * HealthConditionService call in a CuraProgressAsyncTask2 built with the dialog service's busy
 * lock and hands it to the AsyncExecutor. Saving a problem area chains into refreshData, whose
 * success callback passes newly built area view models to the shared HealthConditionListDataModel.
 * That data model is not supplied through the injected constructor, so setDataModel must be called
 * before a save or refresh completes, or before loadData runs.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.model;

import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionListItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionProblemAreaViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemArea;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class HealthConditionListActionModel
{
    /**
     * Package-private and not injected; it stays null until setDataModel is called. While it is
     * null, the success callbacks of saveHealthProblemArea and refreshData, and loadData itself,
     * throw NullPointerException.
     */
    HealthConditionListDataModel dataModel;

    private final HealthConditionService healthConditionService;
    private final DialogService dialogService;
    private final CitizenContext citizenContext;
    private final AsyncExecutor asyncExecutor;

    @Inject
    public HealthConditionListActionModel(HealthConditionService healthConditionService,
                                          DialogService dialogService,
                                          CitizenContext citizenContext,
                                          AsyncExecutor asyncExecutor)
    {
        this.healthConditionService = healthConditionService;
        this.dialogService = dialogService;
        this.citizenContext = citizenContext;
        this.asyncExecutor = asyncExecutor;
    }

    /**
     * On success, reloads the list with both flags false and with the data model's current
     * collapse/expand map. The reload is a second task queued by refreshData, not part of this
     * one.
     */
    public void saveHealthProblemArea(final CuraHealthConditionGroup conditionGroup)
    {
        CuraProgressAsyncTask2 task = new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException
            {
                healthConditionService.saveHealthProblemArea(conditionGroup);
                return null;
            }

            @Override
            public void onSuccess(Void t)
            {
                refreshData(false, false, dataModel.getCollapseExpandStateModel());
            }
        };

        asyncExecutor.executeAsyncTask(task);
    }

    /**
     * The condition and goal resources are read from the item view model when the background step
     * runs. No onSuccess is overridden, so this task does not reload the list.
     */
    public void deleteHealthCondition(final HealthConditionListItemViewModel conditionToDelete)
    {
        CuraProgressAsyncTask2 task = new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException
            {
                healthConditionService.deleteHealthCondition(conditionToDelete.getHealthConditionResource(), conditionToDelete.getHealthGoalResource());
                return null;
            }
        };

        asyncExecutor.executeAsyncTask(task);
    }

    public void finishHealthCondition(final HealthConditionListItemViewModel conditionToClose)
    {
        // Runs on the calling thread before the task is queued, so its change to the condition
        // model is in place before runBackground reads the condition and goal resources.
        conditionToClose.getHealthConditionModel().finishCondition();

        CuraProgressAsyncTask2 task = new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                healthConditionService.saveHealthCondition(conditionToClose.getHealthConditionResource(), conditionToClose.getHealthGoalResource());
                return null;
            }
        };

        asyncExecutor.executeAsyncTask(task);
    }

    /**
     * The anonymous task captures the parameters and reads them later in the background step. The
     * map is passed by reference, so changes made to it before the task runs are seen by loadData.
     */
    public void refreshData(boolean showExpandedAreas, boolean onlyHistoricalConditions, Map<HealthProblemArea, ViewSwitcherViewModel.ViewType> healthProblemAreaViewTypeMap)
    {
        CuraProgressAsyncTask2 task = new CuraProgressAsyncTask2<List<HealthConditionProblemAreaViewModel>>(dialogService.busyLock()) {
            @Override
            public List<HealthConditionProblemAreaViewModel> runBackground() throws ServiceException
            {
                return loadData(showExpandedAreas, onlyHistoricalConditions, healthProblemAreaViewTypeMap);
            }

            @Override
            public void onSuccess(List<HealthConditionProblemAreaViewModel> areas)
            {
                // Reached only when loadData returns without throwing; the built area list is
                // handed to the data model.
                dataModel.setAreaViewModels(areas);
            }
        };

        asyncExecutor.executeAsyncTask(task);
    }

    /**
     * Runs synchronously and throws ServiceException instead of catching it. It resolves the
     * current citizen, fetches areas, conditions, goals and potential problems in one service
     * call, and has the data model build the area view models. onlyHistoricalConditions goes to
     * the service, while showExpandedAreas and the view-type map go only to the data model.
     */
    public List<HealthConditionProblemAreaViewModel> loadData(boolean showExpandedAreas, boolean onlyHistoricalConditions, Map<HealthProblemArea, ViewSwitcherViewModel.ViewType> healthProblemAreaViewTypeMap) throws ServiceException
    {
        Reference<CuraCitizen> citizen = citizenContext.getCurrentCitizenReference();
        HealthConditionService.HealthConditionDataTuple healthConditionDataTuple = healthConditionService.getHealthConditionsAndAreasForCitizen(citizen, onlyHistoricalConditions);
        return dataModel.createAreaListFromConditions(healthConditionDataTuple.areas, healthConditionDataTuple.conditions, healthConditionDataTuple.goals, healthConditionDataTuple.potentialProblemsList, showExpandedAreas, healthProblemAreaViewTypeMap);
    }

    /**
     * Must be called before any path reads dataModel.
     */
    public void setDataModel(HealthConditionListDataModel dataModel)
    {
        this.dataModel = dataModel;
    }
}
