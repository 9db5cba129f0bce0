/*
 * Backs one selectable word row. It copies the word item's selection flag into a boolean view
 * model and an icon view model, and on each toggle it writes the new state back to the item. It
 * also works out which of the citizen's health and functioning condition codings are mapped to the
 * word's code. The constructor fills the two condition maps first, then hides the navigate button
 * if both are empty. Clicking that button opens the single matched condition directly, or
 * otherwise shows a dialog grouping the matches under header keys by code system. A chosen id is
 * routed to a health or a functioning screen depending on which map holds it.
 */
package com.privivio.cura.client.component.earlyidentification.create;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningConditionShowForEarlyIdentificationNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthConditionShowForEarlyIdentificationNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ConceptMapHelper;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.FSIIICondition;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class EarlyIdentificationCreateWordViewModel extends LabelWidgetViewModel {
    private final EarlyIdentificationSelectionWord wordItem;
    private final BooleanViewModel isSelectedViewModel;
    private final ButtonViewModel wordClickedViewModel;
    /**
     * Starts hidden with empty text; the constructor then fills in the word's display value
     * through setValueAndChangeVisibility.
     */
    private final LabelWidgetViewModel wordNameViewModel = LabelWidgetViewModel.createGone("");

    // Create a ButtonViewModel for navigating to conditions
    private final ButtonViewModel navigateToConditionViewModel;

    private final EarlyIdentificationCreateCategoryViewModel.EarlyIdentificationWordUpdatedAction wordUpdatedAction;
    /**
     * Both maps are keyed by the citizen's condition id and hold only the codings matched to this
     * word. They are public and mutable, and the navigation code reads them on every click.
     */
    public Map<IdDt, Coding> healthConditions = new HashMap<>(); // Store condition codes
    public Map<IdDt, Coding> functioningConditions = new HashMap<>(); // Store condition codes
    private final IconViewModel<Boolean> iconViewModel;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final ResourceManager resourceManager;

    EarlyIdentificationCreateWordViewModel(EarlyIdentificationSelectionWord wordItem,
                                           EarlyIdentificationCreateCategoryViewModel.EarlyIdentificationWordUpdatedAction wordUpdatedAction,
                                           CuraConceptMap curaConceptMap,
                                           ValueSet<FSIIICondition> conditionValueSet,
                                           Map<IdDt, Coding> healthConditionCodesForCitizen,
                                           Map<IdDt, Coding> functioningConditionCodesForCitizen,
                                           NavigationService navigationService,
                                           DialogService dialogService,
                                           ResourceManager resourceManager) {
        this.wordItem = wordItem;
        // The selected state starts from the word item's flag, and that value is copied into both
        // the boolean and the icon view model so the two begin in agreement.
        isSelectedViewModel = new BooleanViewModel(wordItem.isSelected);
        iconViewModel = new IconViewModel<>(wordItem.isSelected);
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
        // The button starts visible and enabled. It is hidden on the last line of the constructor
        // if no condition matched.
        navigateToConditionViewModel = new ButtonViewModel(new NavigateToConditionAction(), VisibilityAndEnablementViewModel.createVisibleAndEnabled());
        wordNameViewModel.setValueAndChangeVisibility(wordItem.wordOrCategory.value);
        wordClickedViewModel = new ButtonViewModel(new SelectWordCallback());
        this.wordUpdatedAction = wordUpdatedAction;

        // Fetch and set the health and functioning condition codes related to this word
        addConditionsForCode(wordItem.wordOrCategory.code, curaConceptMap, conditionValueSet, healthConditionCodesForCitizen, functioningConditionCodesForCitizen);

        // This must run after addConditionsForCode. Checking the maps before they are filled would
        // always find them empty and hide the button.
        navigateToConditionViewModel.getVisibilityAndEnablementViewModel().setGone(healthConditions.isEmpty() && functioningConditions.isEmpty());
    }

    private void addConditionsForCode(String code,
                                      CuraConceptMap curaConceptMap,
                                      ValueSet<FSIIICondition> conditionValueSet,
                                      Map<IdDt, Coding> healthConditionCodesForCitizen,
                                      Map<IdDt, Coding> functioningConditionCodesForCitizen) {
        // The mapping values come from the helper, given the concept map, the word code and the
        // condition value set. Each citizen coding is kept only if List.contains finds an equal
        // element, so matching relies on Coding equality. Example: health codings {id1→c1, id2→c2}
        // with mapping values [c2] leave healthConditions as {id2→c2}.
        List mappingValues = ConceptMapHelper.getMappingValues(curaConceptMap, code, conditionValueSet);
        // Filter the patient's codes to the ones coupled to the values of the selected word and put them in the healthConditions map.
        for (Map.Entry<IdDt, Coding> entry : healthConditionCodesForCitizen.entrySet()) {
            if (mappingValues.contains(entry.getValue())) {
                healthConditions.put(entry.getKey(), entry.getValue());
            }
        }
        // Filter the patient's codes to the ones coupled to the values of the selected word and put them in the functioningConditions map.
        for (Map.Entry<IdDt, Coding> entry : functioningConditionCodesForCitizen.entrySet()) {
            if (mappingValues.contains(entry.getValue())) {
                functioningConditions.put(entry.getKey(), entry.getValue());
            }
        }
    }

    ButtonViewModel getToggleSelectWordViewModel() {
        return wordClickedViewModel;
    }

    BooleanViewModel getIsSelectedViewModel() {
        return isSelectedViewModel;
    }

    public boolean isSelected() {
        return isSelectedViewModel.isSelected();
    }

    public LabelWidgetViewModel getHeaderStringViewModel() {
        return wordNameViewModel;
    }

    public IconViewModel getIconViewModel() {
        return iconViewModel;
    }

    // ---------------------------------------------------
    // WORD CHECKBOX SELECTION

    private class SelectWordCallback implements ButtonViewModelCallback {
        /**
         * Nothing happens when no update action was supplied. Otherwise the state is flipped
         * before wordUpdated is called, so the action receives the new value: a word that was
         * unselected reports true.
         */
        @Override
        public void onClick() {

            if (wordUpdatedAction != null) {
                setSelectWord(!isSelectedViewModel.getValue());
                wordUpdatedAction.wordUpdated(isSelectedViewModel.getValue());
            }
        }

    }

    /**
     * Updates the boolean view model, the icon and the word item together, so the row, its icon
     * and the item stay in step.
     */
    private void setSelectWord(boolean isSelect) {
        isSelectedViewModel.setValue(isSelect);
        iconViewModel.setValue(isSelect);
        wordItem.isSelected = isSelect;
    }

    // ---------------------------------------------------
    // NAVIGATING TO CONDITIONS

    public ButtonViewModel getNavigateToConditionViewModel() {
        return navigateToConditionViewModel;
    }

    /**
     * Callers pass only ids found by containsKey, so the lookup is not null there. A coding whose
     * system equals the fixed string opens the FSIII health condition edit dialog with a
     * never-editable parameter. Any other system, including null, opens the health condition
     * screen. Both routes pass the id together with EARLY_IDENTIFICATION.
     */
    private void navigateToHealthCondition(IdDt conditionId) {
        Coding condition = healthConditions.get(conditionId);
        if (condition.getSystem() != null && condition.getSystem().equals("http://fs3.nu/cs/I-2024")) {
            NeverEditableNavigationParameter neverEditableNavigationParameter = new NeverEditableNavigationParameter(conditionId, NavigationNameValue.EARLY_IDENTIFICATION);
            navigationService.navigateTo(NavigationNameValue.FSIII_HEALTH_CONDITIONS_EDIT_DIALOG, neverEditableNavigationParameter);
        } else {
            HealthConditionShowForEarlyIdentificationNavigationParameter navigationParameter = new HealthConditionShowForEarlyIdentificationNavigationParameter(conditionId, NavigationNameValue.EARLY_IDENTIFICATION);
            navigationService.navigateTo(NavigationNameValue.EDIT_HEALTH_CONDITION, navigationParameter);
        }
    }

    /**
     * Same routing as for health conditions, applied to the functioning map: the fixed functioning
     * system string selects the FSIII functioning edit dialog, and anything else opens the
     * functioning condition screen.
     */
    private void navigateToFunctionalCondition(IdDt conditionId) {
        Coding condition = functioningConditions.get(conditionId);
        if (condition.getSystem() != null && condition.getSystem().equals("http://fs3.nu/cs/J-2024")) {
            NeverEditableNavigationParameter neverEditableNavigationParameter = new NeverEditableNavigationParameter(conditionId, NavigationNameValue.EARLY_IDENTIFICATION);
            navigationService.navigateTo(NavigationNameValue.FSIII_FUNCTIONING_CONDITIONS_EDIT_DIALOG, neverEditableNavigationParameter);
        } else {
            FunctioningConditionShowForEarlyIdentificationNavigationParameter navigationParameter = new FunctioningConditionShowForEarlyIdentificationNavigationParameter(conditionId, NavigationNameValue.EARLY_IDENTIFICATION);
            navigationService.navigateTo(NavigationNameValue.EDIT_FUNCTIONING_CONDITION, navigationParameter);
        }
    }

    // Action to handle navigation to condition
    private class NavigateToConditionAction implements ButtonViewModelCallback {
        /**
         * Navigation is direct only when exactly one condition matched in total. If both maps hold
         * one entry each, or either holds several, the dialog is shown instead. The empty case
         * cannot be clicked, because the constructor hid the button.
         */
        @Override
        public void onClick() {
            // Check if there is only one condition
            if (healthConditions.size() == 1 && functioningConditions.isEmpty()) {
                // If there is only one health condition, navigate directly to it
                IdDt singleConditionId = healthConditions.keySet().iterator().next();
                // With a single entry, iterator().next() is that entry's id. navigateToCondition
                // then picks the health route because the id is in healthConditions.
                navigateToCondition(singleConditionId);
            } else if (functioningConditions.size() == 1 && healthConditions.isEmpty()) {
                // If there is only one functioning condition, navigate directly to it
                IdDt singleConditionId = functioningConditions.keySet().iterator().next();
                navigateToCondition(singleConditionId);
            }
            else {
                // Combine both health and functioning conditions in the dialog
                Map<CharSequence, IdDt> legacyHealthConditions = healthConditions.entrySet().stream()
                        .filter(coding -> "http://fs3.nu/cs/I".equals(coding.getValue().getSystem()))
                        .collect(Collectors.toMap(
                                coding -> coding.getValue().getDisplay(),
                                Map.Entry::getKey,
                                (first, second) -> first
                        ));

                // Each of the four streams keeps the codings of one exact system string and keys
                // them by display text. When two codings share a display text, the merge keeps the
                // first one met, and HashMap iteration decides which that is. Codings whose system
                // matches none of the four strings appear in no group.
                Map<CharSequence, IdDt> legacyFunctioningConditions = functioningConditions.entrySet().stream()
                        .filter(coding -> "http://fs3.nu/cs/J".equals(coding.getValue().getSystem()))
                        .collect(Collectors.toMap(
                                coding -> coding.getValue().getDisplay(),
                                Map.Entry::getKey,
                                (first, second) -> first
                        ));

                Map<CharSequence, IdDt> healthConditions2024 = healthConditions.entrySet().stream()
                        .filter(coding -> "http://fs3.nu/cs/I-2024".equals(coding.getValue().getSystem()))
                        .collect(Collectors.toMap(
                                coding -> coding.getValue().getDisplay(),
                                Map.Entry::getKey,
                                (first, second) -> first
                        ));

                Map<CharSequence, IdDt> functioningConditions2024 = functioningConditions.entrySet().stream()
                        .filter(coding -> "http://fs3.nu/cs/J-2024".equals(coding.getValue().getSystem()))
                        .collect(Collectors.toMap(
                                coding -> coding.getValue().getDisplay(),
                                Map.Entry::getKey,
                                (first, second) -> first
                        ));

                // A LinkedHashMap keeps insertion order, so groups are listed as legacy health,
                // legacy functioning, health, then functioning. Empty groups are never added.
                Map<CharSequence, Map<CharSequence, IdDt>> conditionsWithHeaders = new LinkedHashMap<>();

                if (!legacyHealthConditions.isEmpty()) {
                    conditionsWithHeaders.put("legacy_earlyidentification_related_health_condition_header", legacyHealthConditions);
                }

                if (!legacyFunctioningConditions.isEmpty()) {
                    conditionsWithHeaders.put("legacy_earlyidentification_related_functioning_condition_header", legacyFunctioningConditions);
                }

                if (!healthConditions2024.isEmpty()) {
                    conditionsWithHeaders.put("earlyidentification_related_health_condition_header", healthConditions2024);
                }

                if (!functioningConditions2024.isEmpty()) {
                    conditionsWithHeaders.put("earlyidentification_related_functioning_condition_header", functioningConditions2024);
                }

                // Pass the headers and options (conditions lists) to the dialogService
                dialogService.showOptionsListsWithHeaders(
                        conditionsWithHeaders,
                        resourceManager.getResource("earlyidentification_related_header"),
                        this::navigateToCondition
                );
            }
        }

        // Navigate to the health or functioning condition with the given id
        private void navigateToCondition(IdDt conditionId) {
            // The health map is checked first, so an id present in both maps goes to the health
            // route. An id found in neither map does nothing.
            if (healthConditions.containsKey(conditionId)) {
                navigateToHealthCondition(conditionId);
            } else if (functioningConditions.containsKey(conditionId)) {
                navigateToFunctionalCondition(conditionId);
            }
        }
    }
}
