/*
 * Drives the case type picker dialog. Either initialize or restoreInstanceState builds one
 * top-level row model per top-level coding of the value set, each seeded from the already-added
 * and selected lists. Both also copy the already-added lists and the waiting period flag into this
 * object. On done, the ticked rows are collected into a new data model, the user may be asked
 * about open waiting periods, and then a RequestCaseTypesSelectedEvent is posted on the bus before
 * navigating back. The value set must be stored before rows are built, because building reads it.
 */
package com.privivio.cura.client.component.request.casetypeselector;

import com.privivio.cura.client.component.request.model.SelectedCaseTypes;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.ConfirmAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RequestCaseTypeDialogViewModel{
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;

    private final ButtonViewModel doneButtonViewModel;
    private final ObservableArrayList<CaseTypeLevel1ViewModel> caseTypes;
    /**
     * Null until it is set from the navigation parameter or from restored state;
     * setCaseTypesViewModels reads it.
     */
    private ValueSet<CuraCaseTypes> caseTypesValueSet;

    private final CuraBus curaBus;
    private final DialogService dialogService;
    /**
     * Own copies of the already-added lists, refilled in place by setDataModel and used to build
     * the already-added part of every saved or snapshotted data model.
     */
    private final List<Coding<CuraCaseTypes>> alreadyAddedLevel1Cases = new ArrayList<>(), alreadyAddedLevel2Cases = new ArrayList<>();
    private boolean anyOpenWaitingPeriods = false;
    /**
     * Data model taken from restored state and passed on to viewModelToModel.
     */
    private RequestCaseTypeDialogDataModel model;

    @Inject
    public RequestCaseTypeDialogViewModel(NavigationService navigationService, ResourceManager resourceManager, CuraBus curaBus, DialogService dialogService) {
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.curaBus = curaBus;
        this.dialogService = dialogService;
        this.doneButtonViewModel = new ButtonViewModel(new DoneButtonCallback());
        this.caseTypes = new ObservableArrayList<>();
    }

    /**
     * A null parameter is accepted and leaves the dialog without rows; any other type than
     * SelectRequestCaseTypesNavigationParameter raises IllegalArgumentException.
     */
    public void initialize(NavigationParameter requestNavigationParameter) {
       if (requestNavigationParameter instanceof SelectRequestCaseTypesNavigationParameter){
           SelectRequestCaseTypesNavigationParameter param = (SelectRequestCaseTypesNavigationParameter) requestNavigationParameter;
           // Must run before setCaseTypesViewModels, which reads the value set to build the rows.
           caseTypesValueSet = param.getCaseTypesValueSet();
           setCaseTypesViewModels(param.getRequestCaseTypeDialogDataModel().getAlreadyAddedCaseTypes(), param.getRequestCaseTypeDialogDataModel().getSelectedCaseTypes());
           setDataModel(param.getRequestCaseTypeDialogDataModel());
       } else if (requestNavigationParameter != null){
           throw new IllegalArgumentException("Unknown navigation parameter: " + requestNavigationParameter);
       }
    }

    /**
     * Performs the same rebuild as initialize, for the restore path.
     */
    private void modelToViewModel(RequestCaseTypeDialogDataModel model) {
        setCaseTypesViewModels(model.getAlreadyAddedCaseTypes(), model.getSelectedCaseTypes());
        setDataModel(model);
    }

    private RequestCaseTypeDialogDataModel viewModelToModel(RequestCaseTypeDialogDataModel model) {
        // A fresh model built from the ticked rows plus the stored already-added lists. The open
        // waiting periods flag is carried over, so a restored dialog still asks about them.
        RequestCaseTypeDialogDataModel dataModel = new RequestCaseTypeDialogDataModel(getSelectedCaseTypes(model), new SelectedCaseTypes(alreadyAddedLevel1Cases, alreadyAddedLevel2Cases));
        dataModel.setAnyOpenWaitingPeriods(anyOpenWaitingPeriods);
        return dataModel;
    }

    /**
     * Both branches post the event and then go back. With open waiting periods, posting waits for
     * the user's answer, and only a confirm marks the event to add them; a reject still posts the
     * selection unmarked.
     */
    private void saveModel(RequestCaseTypeDialogDataModel model) {
        // Created once outside the callback, so the confirm answer marks the same instance that is
        // then posted.
        RequestCaseTypesSelectedEvent requestCaseTypesSelectedEvent = new RequestCaseTypesSelectedEvent(model.getSelectedCaseTypes());
        if (anyOpenWaitingPeriods) {
            dialogService.showConfirmation("request_add_open_waiting_periods_to_case_message",
                    "request_add_open_waiting_periods_to_case_title",
                    "request_add_open_waiting_periods_to_case_confirm",
                    "request_add_open_waiting_periods_to_case_reject", new ConfirmAction() {
                        @Override
                        public void execute(boolean confirm) {
                            if(confirm) {
                                requestCaseTypesSelectedEvent.setAddOpenWaitingPeriods();
                            }
                            curaBus.notifyChanged(requestCaseTypesSelectedEvent);
                            navigationService.goBack();
                        }
                    });
        } else {
            curaBus.notifyChanged(requestCaseTypesSelectedEvent);
            navigationService.goBack();
        }
    }

    public ObservableItems<CaseTypeLevel1ViewModel> getCaseTypes() {
        return caseTypes.getObservableItems();
    }

    public ButtonViewModel getDoneButtonViewModel() {
        return doneButtonViewModel;
    }

    /**
     * Goes through the done button model instead of calling saveModel directly.
     */
    public void doneSelectingCases() {
        doneButtonViewModel.click();
    }

    private class DoneButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // Builds the data model from the current ticks first, then posts it and navigates
            // back.
            saveModel(viewModelToModel(model));
        }
    }

    /**
     * Walks the rows in display order, and a level 2 child is collected whether or not its parent
     * is ticked. Example: an unticked parent with one ticked child gives an empty level 1 list and
     * one level 2 entry.
     */
    private SelectedCaseTypes getSelectedCaseTypes(RequestCaseTypeDialogDataModel model) {
        SelectedCaseTypes selectedCaseTypes = new SelectedCaseTypes();
        for (CaseTypeLevel1ViewModel viewModel : caseTypes) {
            if (viewModel.isChecked()) {
                selectedCaseTypes.getLevel1Types().add(viewModel.getCaseType());
            }
            for (CaseTypeLevel2ViewModel childViewModel : viewModel.getLevel2CaseTypeModels()) {
                if (childViewModel.isChecked()) {
                    selectedCaseTypes.getLevel2Types().add(childViewModel.getCaseType());
                }
            }
        }
        return selectedCaseTypes;
    }
    /**
     * Replaces all rows at once. Each new row takes its count and initial tick from the given
     * objects, so a tick survives a rebuild only if it is in selectedCaseTypes.
     */
    private void setCaseTypesViewModels(SelectedCaseTypes alreadyAddedCaseTypes, SelectedCaseTypes selectedCaseTypes) {
        List<CaseTypeLevel1ViewModel> someCaseTypes = new ArrayList<>();
        for (Coding<CuraCaseTypes> type : caseTypesValueSet.getTopLevelCodings()) {
            someCaseTypes.add(new CaseTypeLevel1ViewModel(type, caseTypesValueSet, alreadyAddedCaseTypes, selectedCaseTypes, resourceManager));
        }
        caseTypes.replaceAll(someCaseTypes);
    }

    /**
     * Clears before copying, so repeated calls replace the already-added entries instead of piling
     * them up; the waiting period flag is taken over as well.
     */
    public void setDataModel(RequestCaseTypeDialogDataModel dataModel) {
        SelectedCaseTypes selectedCaseTypes = dataModel.getSelectedCaseTypes();
        SelectedCaseTypes alreadyAddedCaseTypes = dataModel.getAlreadyAddedCaseTypes();
        anyOpenWaitingPeriods = dataModel.isAnyOpenWaitingPeriods();
        alreadyAddedLevel1Cases.clear();
        alreadyAddedLevel1Cases.addAll(alreadyAddedCaseTypes.getLevel1Types());
        alreadyAddedLevel2Cases.clear();
        alreadyAddedLevel2Cases.addAll(alreadyAddedCaseTypes.getLevel2Types());
    }

    /**
     * Matches by code only, whereas the row models compare whole codings with equals.
     */
    private boolean containsCaseType(SelectedCaseTypes someCases, CaseTypeLevel1ViewModel viewModel) {
        for (Coding<CuraCaseTypes> level1Type : someCases.getLevel1Types()) {
            if (level1Type.getCode().equals(viewModel.getCaseType().getCode())) return true;
        }
        return false;
    }

    /**
     * Performs the same code-only match against the level 2 list.
     */
    private boolean containsCaseType(SelectedCaseTypes someCases, CaseTypeLevel2ViewModel viewModel) {
        for (Coding<CuraCaseTypes> level1Type : someCases.getLevel2Types()) {
            if (level1Type.getCode().equals(viewModel.getCaseType().getCode())) return true;
        }
        return false;
    }

    /**
     * Snapshots the current ticks, the stored already-added lists and the value set, so a restore
     * can rebuild the same rows.
     */
    public InstanceState getSaveInstanceState() {
        RequestCaseTypeDialogDataModel requestCaseTypeDialogDataModel = viewModelToModel(model);
        return new InstanceState(requestCaseTypeDialogDataModel, caseTypesValueSet);
    }

    /**
     * Any object other than an InstanceState raises IllegalStateException. The value set is
     * assigned before modelToViewModel because rebuilding the rows reads it.
     */
    public void restoreInstanceState(Serializable serializable) {
        if (serializable instanceof InstanceState) {
            InstanceState state = (InstanceState) serializable;
            this.model = state.model;
            this.caseTypesValueSet = state.caseTypes;
            modelToViewModel(model);
        } else {
            throw new IllegalStateException("Unsupported model: " + serializable.getClass().getName());
        }
    }
    /**
     * Serializable pair of data model and value set that carries the dialog across instance state
     * saving.
     */
    public static final class InstanceState implements Serializable {
        private final RequestCaseTypeDialogDataModel model;
        private final ValueSet<CuraCaseTypes> caseTypes;

        private InstanceState(RequestCaseTypeDialogDataModel model, ValueSet<CuraCaseTypes> caseTypes) {
            this.model = model;
            this.caseTypes = caseTypes;
        }

        public RequestCaseTypeDialogDataModel getModel() {
            return model;
        }

        public ValueSet<CuraCaseTypes> getCaseTypes() {
            return caseTypes;
        }
    }
}
