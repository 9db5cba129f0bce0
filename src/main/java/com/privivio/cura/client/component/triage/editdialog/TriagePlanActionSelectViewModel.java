/*
 * Dialog view model for choosing triage actions for the conditions picked in the previous step.
 * Loading reads all actions and the condition-to-action concept map. It splits the actions into
 * those mapped from the selected conditions, in condition order and each only once, and all the
 * others. modelToViewModel turns both lists into checkbox lists, with the current selection
 * checked and locked. viewModelToModel writes the checked codes back into the current result,
 * saveModel keeps that result, and doFinishNavigation closes with it or without saving.
 */
package com.privivio.cura.client.component.triage.editdialog;

import com.privivio.cura.client.component.triage.navigation.TriagePlanActionResult;
import com.privivio.cura.client.component.triage.navigation.TriagePlanEditActionNavigationParameter;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.services.api.conceptmaps.TriageFSIIIConditionToTriageAction;
import com.privivio.cura.services.api.realvaluesets.TriageAction;
import com.privivio.cura.services.api.realvaluesets.TriageFSIIICondition;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class TriagePlanActionSelectViewModel extends DialogViewModel2<TriagePlanActionSelectViewModel.TriagePlanActionsSelectModel> {
    private final NavigationService navigationService;
    private final ValueSetService valueSetService;
    private final ConceptMapService conceptMapService;
    /**
     * Checkbox entries for actions linked to the selected conditions; otherAction holds every
     * remaining action.
     */
    private final ObservableArrayList<CheckboxAndLabelViewModel<TriageAction>> mappedActions = new ObservableArrayList<>();
    private final ObservableArrayList<CheckboxAndLabelViewModel<TriageAction>> otherAction = new ObservableArrayList<>();
    /**
     * Gone when no action is mapped from the selected conditions.
     */
    private final VisibilityAndEnablementViewModel mappedVisibility = VisibilityAndEnablementViewModel.createVisibleAndEnabled();
    /**
     * Set only in saveModel; while null, finishing closes without a result.
     */
    private TriagePlanActionResult savedResult = null;

    @Inject
    public TriagePlanActionSelectViewModel(NavigationService navigationService,
                                           ValueSetService valueSetService,
                                           ConceptMapService conceptMapService) {
        this.navigationService = navigationService;
        this.valueSetService = valueSetService;
        this.conceptMapService = conceptMapService;
    }

    @Override
    protected TriagePlanActionsSelectModel loadDataForSpecialized(NavigationParameter navigationParameter) throws ServiceException {
        ValueSet<TriageAction> actionsAll = valueSetService.getValueSetByDefinition(TriageAction.class);
        CuraConceptMap triageActionsConceptMap = conceptMapService.getConceptMapByDefinition(TriageFSIIIConditionToTriageAction.class);
        TriagePlanEditActionNavigationParameter nav = (TriagePlanEditActionNavigationParameter) navigationParameter;

        List<CodeDTO<TriageFSIIICondition>> conditions = nav.getSelectedConditionCodes();

        // Keys are built from code and code system with a null display. If two concept map
        // elements give equal keys, toMap throws IllegalStateException. Target codes keep their
        // order in a LinkedHashSet.
        Map<CodeDTO<TriageFSIIICondition>, LinkedHashSet<String>> mappedActions = triageActionsConceptMap.getElements()
                .stream()
                .collect(Collectors.toMap(
                        item -> CodeDTO.mapDTO(item.getCode(), null, item.getCodeSystem(), TriageFSIIICondition.class),
                        item -> item.getTargets().stream().map(c -> c.getCode()).collect(Collectors.toCollection(LinkedHashSet::new))));

        // Every known action keyed by its code string; duplicate codes throw
        // IllegalStateException.
        Map<String, CodeDTO<TriageAction>> actionMap = actionsAll.getCodings().stream().map(CodeDTO::mapDTO).collect(Collectors.toMap(item -> item.code, item -> item));
        List<CodeDTO<TriageAction>> mappedCodes = new ArrayList<>();

        for (CodeDTO<TriageFSIIICondition> condition : conditions) {
            // The map keys were built with a null display, so the display is cleared before
            // lookup. This changes the condition objects held by the navigation parameter.
            condition.value = null; //Clear display

            if (mappedActions.get(condition) != null) {
                for (String code : mappedActions.get(condition)) {
                    // Removing the action means it is added only once, even when several
                    // conditions map to it, and leaves actionMap with only the unmapped actions.
                    // Example: C1→[A, B] and C2→[B, D] give mapped [A, B, D]. Codes that are not
                    // in the value set are skipped.
                    CodeDTO<TriageAction> item = actionMap.remove(code);
                    if (item != null) {
                        mappedCodes.add(item);
                    }
                }
            }
        }

        // The other actions follow HashMap iteration order.
        return new TriagePlanActionsSelectModel(nav.getCurrent(), mappedCodes, new ArrayList<>(actionMap.values()));
    }

    @Override
    protected void setEnablementFromMode() {
        // Always editable, whatever the dialog mode.
        setEnabled(true);
    }

    @Override
    protected void modelToViewModel(TriagePlanActionsSelectModel model) {
        TriagePlanActionResult result = model.current;

        // The current selection is split by membership in model.mappedActions, which depends on
        // CodeDTO equality. Both lists use the non-removable variant, so actions chosen earlier
        // stay checked but disabled.
        List<CodeDTO<TriageAction>> selected = new ArrayList<>(result.selectedActions);

        mappedActions.replaceAll(CheckboxAndLabelViewModel.convertToViewModelsNonRemovable(
                model.mappedActions,
                selected.stream().filter(model.mappedActions::contains).collect(Collectors.toList())));

        // Checked after replaceAll, so the mapped section hides when the new list is empty.
        mappedVisibility.setGone(mappedActions.isEmpty());

        otherAction.replaceAll(CheckboxAndLabelViewModel.convertToViewModelsNonRemovable(
                model.otherActions,
                selected.stream().filter(a -> !model.mappedActions.contains(a)).collect(Collectors.toList())));
    }

    @Override
    protected TriagePlanActionsSelectModel viewModelToModel(TriagePlanActionsSelectModel model) {
        // The model's current result is changed in place; the other actions are listed before the
        // mapped ones.
        TriagePlanActionResult result = model.current;
        List<CodeDTO<TriageAction>> collectedSelectedActions = new ArrayList<>();

        collectedSelectedActions.addAll(getSelectedActions(otherAction));
        collectedSelectedActions.addAll(getSelectedActions(mappedActions));

        result.selectedActions = collectedSelectedActions;

        return model;
    }

    private <T extends ValueSetDeclaration> List<CodeDTO<T>> getSelectedActions(ObservableArrayList<CheckboxAndLabelViewModel<T>> actions) {
        // Keeps the codes of checked entries in list order.
        return actions.stream().filter(item -> item.checkbox.isSelected())
                .map(item -> item.code)
                .collect(Collectors.toCollection(ArrayList::new));
    }

    @Override
    protected void saveModel(TriagePlanActionsSelectModel model) throws ServiceException {
        // Nothing is sent to a service; the result is only kept for doFinishNavigation.
        savedResult = model.current;
    }

    @Override
    protected void doFinishNavigation() {
        if (savedResult != null) {
            navigationService.closeWithResult(savedResult);
        } else {
            navigationService.closeNoSave();
        }
    }

    @Override
    protected boolean hasUnsavedChanges(TriagePlanActionsSelectModel model) {
        // Compares sets of code strings, so order and duplicates are ignored. For example, [A, B]
        // saved against A and B checked counts as unchanged.
        Set<String> actionCodes = new HashSet<>();
        actionCodes.addAll(otherAction.stream().filter(a -> a.checkbox.isSelected()).map(item -> item.code.code).collect(Collectors.toSet()));
        actionCodes.addAll(mappedActions.stream().filter(a -> a.checkbox.isSelected()).map(item -> item.code.code).collect(Collectors.toSet()));

        return !model.current.selectedActions.stream()
                .map(item -> item.code)
                .collect(Collectors.toSet()).equals(actionCodes);
    }

    public ObservableItems<CheckboxAndLabelViewModel<TriageAction>> getMappedActions() {
        return mappedActions.getObservableItems();
    }

    public ObservableItems<CheckboxAndLabelViewModel<TriageAction>> getOtherActions() {
        return otherAction.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getMappedVisibility() {
        return mappedVisibility;
    }

    /**
     * Holds the result being edited plus the mapped and other action lists produced by
     * loadDataForSpecialized.
     */
    final static class TriagePlanActionsSelectModel implements Serializable {
        private final TriagePlanActionResult current;
        private final List<CodeDTO<TriageAction>> mappedActions;
        private final List<CodeDTO<TriageAction>> otherActions;

        public TriagePlanActionsSelectModel(TriagePlanActionResult current, List<CodeDTO<TriageAction>> mappedActions, List<CodeDTO<TriageAction>> otherActions) {
            this.current = current;
            this.mappedActions = mappedActions;
            this.otherActions = otherActions;
        }
    }
}
