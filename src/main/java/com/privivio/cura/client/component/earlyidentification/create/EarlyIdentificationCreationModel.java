/*
 * Holds the selection state for creating an early identification. On construction it turns each
 * top-level coding of the word value set into a selection category. It also carries the condition
 * value set, the concept map and the citizen's health and functioning condition codings, which
 * word rows need for matching. getSelectedCategories walks the categories and their direct
 * subcategories and returns, as domain objects, only those that contain selected words.
 */
package com.privivio.cura.client.component.earlyidentification.create;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationWordCategory;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.domain.valueset.HierarchicalCodeDTO;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.EarlyIdentificationWord;
import com.privivio.cura.services.api.realvaluesets.FSIIICondition;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class EarlyIdentificationCreationModel implements Serializable {
    /**
     * Filled once by initializeWithoutSelections during construction. The getter returns this same
     * list, so callers share it and can modify it.
     */
    private List<EarlyIdentificationSelectionCategory> categorySelectionModels = new ArrayList<>();
    private final ValueSet<EarlyIdentificationWord> wordValueSet;
    private final ValueSet<FSIIICondition> conditionValueSet;
    private final CuraConceptMap conceptMap;
    private final Map<IdDt, Coding> healthConditionCodesForCitizen;
    private final Map<IdDt, Coding> functioningConditionCodesForCitizen;

    EarlyIdentificationCreationModel(ValueSet<EarlyIdentificationWord> wordValueSet,
                                     ValueSet<FSIIICondition> conditionValueSet,
                                     CuraConceptMap conceptMap,
                                     Map<IdDt, Coding> healthConditionCodesForCitizen,
                                     Map<IdDt, Coding> functioningConditionCodesForCitizen) {
        this.wordValueSet = wordValueSet;
        this.conditionValueSet = conditionValueSet;
        this.conceptMap = conceptMap;
        this.healthConditionCodesForCitizen = healthConditionCodesForCitizen;
        this.functioningConditionCodesForCitizen = functioningConditionCodesForCitizen;
        initializeWithoutSelections();
    }

    private void initializeWithoutSelections() {
        // Only top-level codings become categories here. Each category is also given the whole
        // word value set.
        List<CodeDTO<EarlyIdentificationWord>> topLevelCodings = CodeDTO.mapDTOs(wordValueSet.getTopLevelCodings());

        for (CodeDTO<EarlyIdentificationWord> category : topLevelCodings) {
            this.categorySelectionModels.add(new EarlyIdentificationSelectionCategory(category, wordValueSet));
        }
    }

    ValueSet<FSIIICondition> getConditionValueSet() {
        return conditionValueSet;
    }

    CuraConceptMap getConceptMap() {
        return conceptMap;
    }

    List<EarlyIdentificationSelectionCategory> getCategorySelectionModels() {
        return categorySelectionModels;
    }

    /**
     * Words selected directly in a category become leaves, each subcategory with at least one
     * selected word becomes a node, and a category with neither is dropped. Example: category A
     * with w1 selected and subcategories S1 (w2 selected) and S2 (none selected) yields leaves
     * [w1] and nodes [S1 with w2], while a category B with nothing selected is left out.
     */
    List<EarlyIdentificationWordCategory> getSelectedCategories() {
        List<EarlyIdentificationWordCategory> list = new ArrayList<>();
        for (final EarlyIdentificationSelectionCategory category : this.categorySelectionModels) {
            EarlyIdentificationWordCategory creation = new EarlyIdentificationWordCategory(category.getCategoryDTO());
            creation.leaves = category.getSelectedWordDTOs();
            // Only direct subcategories are read; the loop does not descend into a subcategory's
            // own subcategories.
            for (final EarlyIdentificationSelectionCategory subcategory : category.getSubcategories()) {
                List<CodeDTO<EarlyIdentificationWord>> selectedWordDTOs = subcategory.getSelectedWordDTOs();
                if (!selectedWordDTOs.isEmpty()) {
                    HierarchicalCodeDTO codeDTO = new HierarchicalCodeDTO(subcategory.getCategoryDTO(), selectedWordDTOs);
                    creation.nodes.add(codeDTO);
                }
            }
            if (!creation.nodes.isEmpty() || !creation.leaves.isEmpty()) {
                list.add(creation);
            }
        }
        return list;
    }

    /**
     * Returns the map passed to the constructor, which was stored without a copy, so changes made
     * through it reach the model.
     */
    public Map<IdDt, Coding> getHealthConditionCodesForCitizen() {
        return healthConditionCodesForCitizen;
    }

    public Map<IdDt, Coding> getFunctioningConditionCodesForCitizen() {
        return functioningConditionCodesForCitizen;
    }
}
