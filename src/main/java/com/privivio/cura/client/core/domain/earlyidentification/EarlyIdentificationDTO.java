/*
 * Builds the view model for an early identification record, either from categories a user selected
 * or from a stored resource. In both cases it fills a set of condition names through a concept map
 * lookup. The static mapDTO overloads create an instance, copy the scalar fields, then call one of
 * the two addConditions methods. Those methods walk the word hierarchy and pass every code to
 * addConditionsForCode. When a stored resource is mapped, each flat component is also folded into
 * the categories tree by addWordToHierarchy before its codes are looked up. Instances are mutable,
 * and callers write their public fields directly.
 */
package com.privivio.cura.client.core.domain.earlyidentification;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.domain.valueset.HierarchicalCodeDTO;
import com.privivio.cura.client.core.service.fhir.ConceptMapHelper;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.EarlyIdentificationWord;
import com.privivio.cura.services.api.realvaluesets.FSIIICondition;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.resources.wrapper.CuraEarlyIdentification;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EarlyIdentificationDTO implements Serializable {
    public Date createdTime = new Date();
    public String comment;
    public List<EarlyIdentificationWordCategory> categories = new ArrayList<>();
    /**
     * Display names of mapped conditions, kept in a set so that a condition reached from several
     * words appears only once.
     */
    public Set<String> conditions = new HashSet<>();
    public TimestampDTO timestampDTO;
    public String practitionerRole;
    public String taskCreatedForOrganization;
    public UserRole taskCreatedForRole;
    public FHIRId taskId;
    public Reference<CuraOrganization> managingOrganization;

    /**
     * Used when the hierarchy is already known. The given list is stored as is, not copied, so
     * later changes to it show in this DTO, and conditions are derived from it.
     */
    public static EarlyIdentificationDTO mapDTO(List<EarlyIdentificationWordCategory> selectedCategories, CuraConceptMap earlyRecognitionWordToConditionMap, ValueSet<FSIIICondition> conditionValueSet) {
        EarlyIdentificationDTO earlyIdentificationDTO = new EarlyIdentificationDTO();
        earlyIdentificationDTO.categories = selectedCategories;
        earlyIdentificationDTO.addConditions(earlyRecognitionWordToConditionMap, conditionValueSet);
        return earlyIdentificationDTO;
    }


    /**
     * Maps a stored record. createdTime comes from the resource's effective time, and
     * practitionerRole is copied out of the timestamp. The three task fields stay null when no
     * task is given.
     */
    public static EarlyIdentificationDTO mapDTO(CuraEarlyIdentification fhirEarlyIdentification, TimestampDTO timestampDTO, CuraConceptMap earlyRecognitionWordToConditionMap, ValueSet<FSIIICondition> conditionValueSet, CuraSimpleTask simpleTask) {
        EarlyIdentificationDTO earlyIdentificationDTO = new EarlyIdentificationDTO();
        earlyIdentificationDTO.createdTime = fhirEarlyIdentification.getEffective();
        earlyIdentificationDTO.timestampDTO = timestampDTO;
        earlyIdentificationDTO.practitionerRole = timestampDTO.practitionerRole;
        earlyIdentificationDTO.comment = fhirEarlyIdentification.getComments();
        if (simpleTask != null) {
            earlyIdentificationDTO.taskCreatedForOrganization = simpleTask.getManagingOrganization().getResource(CuraOrganization.class).getName();
            earlyIdentificationDTO.taskCreatedForRole = simpleTask.getUserRole();
            earlyIdentificationDTO.taskId = new FHIRId(simpleTask.getId());
        }
        // Categories start empty here and are filled from the components during this call.
        earlyIdentificationDTO.addConditions(fhirEarlyIdentification, earlyRecognitionWordToConditionMap, conditionValueSet);
        return earlyIdentificationDTO;
    }

    /**
     * Lighter mapping that keeps only the comment, the rebuilt categories and the conditions.
     * Time, role and task fields keep their defaults, so createdTime is the moment of mapping.
     */
    public static EarlyIdentificationDTO mapDTOForRecordAccess(CuraEarlyIdentification fhirEarlyIdentification, CuraConceptMap earlyRecognitionWordToConditionMap, ValueSet<FSIIICondition> conditionValueSet) {
        EarlyIdentificationDTO earlyIdentificationDTO = new EarlyIdentificationDTO();
        earlyIdentificationDTO.comment = fhirEarlyIdentification.getComments();
        earlyIdentificationDTO.addConditions(fhirEarlyIdentification, earlyRecognitionWordToConditionMap, conditionValueSet);
        return earlyIdentificationDTO;
    }

    public static List<EarlyIdentificationDTO> mapDTOs(List<CuraEarlyIdentification> fhirEarlyIdentifications, Map<? extends FhirWrapper, TimestampDTO> timestampByFhirWrapper, CuraConceptMap earlyRecognitionWordToConditionMap, ValueSet<FSIIICondition> conditionValueSet, Map<String, CuraSimpleTask> tasks) {
        List<EarlyIdentificationDTO> earlyIdentificationDTOS = new ArrayList<>();
        for (CuraEarlyIdentification fhirEarlyIdentification : fhirEarlyIdentifications) {
            // The task is looked up by the id part of the record's id, so a record with no entry
            // gets null and no task fields. Output order follows input order.
            earlyIdentificationDTOS.add(mapDTO(fhirEarlyIdentification, timestampByFhirWrapper.get(fhirEarlyIdentification), earlyRecognitionWordToConditionMap, conditionValueSet, tasks.get(fhirEarlyIdentification.getId().getIdPart())));
        }
        return earlyIdentificationDTOS;
    }


    /**
     * Visits the category code, its direct leaves, each node and each node's leaves, so every
     * level of the selected tree contributes conditions, not just the leaf words.
     */
    private void addConditions(CuraConceptMap earlyRecognitionWordToConditionMap, ValueSet<FSIIICondition> conditionValueSet) {
        for (EarlyIdentificationWordCategory category : this.categories) {
            addConditionsForCode(category.code, earlyRecognitionWordToConditionMap, conditionValueSet);
            for (CodeDTO<EarlyIdentificationWord> leaf : category.leaves) {
                addConditionsForCode(leaf.code, earlyRecognitionWordToConditionMap, conditionValueSet);
            }
            for (HierarchicalCodeDTO<EarlyIdentificationWord> node : category.nodes) {
                addConditionsForCode(node.code, earlyRecognitionWordToConditionMap, conditionValueSet);
                for (CodeDTO<EarlyIdentificationWord> leaf : node.leaves) {
                    addConditionsForCode(leaf.code, earlyRecognitionWordToConditionMap, conditionValueSet);
                }
            }
        }
    }

    private void addConditions(CuraEarlyIdentification fhirEarlyIdentification, CuraConceptMap earlyRecognitionWordToConditionMap, ValueSet<FSIIICondition> conditionValueSet) {
        // Each component carries a word plus its subcategory and category codings, so all three
        // levels are looked up, matching the walk done for selected categories.
        for (CuraEarlyIdentification.Component component : fhirEarlyIdentification.getComponents()) {
            // The order of the two steps does not matter, because this step touches only
            // categories and the lookups touch only conditions.
            addWordToHierarchy(component);
            addConditionsForCode(component.getCode().getCodingFirstRep().getCode(), earlyRecognitionWordToConditionMap, conditionValueSet);
            addConditionsForCode(component.getSubCategoryCoding().getCode(), earlyRecognitionWordToConditionMap, conditionValueSet);
            addConditionsForCode(component.getCategoryCoding().getCode(), earlyRecognitionWordToConditionMap, conditionValueSet);
        }
    }


    /**
     * Asks the concept map helper for the condition codings mapped from this code within the value
     * set and keeps only their display text. If the returned list is empty nothing is added, and
     * repeated displays collapse in the set.
     */
    private void addConditionsForCode(String code, CuraConceptMap earlyRecognitionWordToConditionMap, ValueSet<FSIIICondition> earlyIdentificationValueSet) {
        List<? extends Coding> codings = ConceptMapHelper.getMappingValues(earlyRecognitionWordToConditionMap, code, earlyIdentificationValueSet);
        for (Coding coding : codings) {
            this.conditions.add(coding.getDisplay());
        }
    }

    /**
     * Rebuilds the tree from one flat component. Existing category and subcategory entries are
     * found through List.contains and indexOf, which rely on the equals of those DTO types, and
     * are reused so that words sharing them gather under one entry. For example, components (C, S,
     * W1) and (C, none, W2) give one category C with leaf W2 and node S holding leaf W1.
     */
    private void addWordToHierarchy(CuraEarlyIdentification.Component component) {
        EarlyIdentificationWordCategory categoryEntry = new EarlyIdentificationWordCategory(CodeDTO.mapDTO(component.getCategoryCoding()));
        if (categories.contains(categoryEntry)) {
            categoryEntry = categories.get(categories.indexOf(categoryEntry));
        } else {
            categories.add(categoryEntry);
        }

        CodeDTO<EarlyIdentificationWord> key = CodeDTO.mapDTO(component.getCode());
        CodeDTO<EarlyIdentificationWord> subCat = CodeDTO.mapDTO(component.getSubCategoryCoding());
        if (subCat.isEmpty()) {
            categoryEntry.leaves.add(key);
        } else {
            HierarchicalCodeDTO<EarlyIdentificationWord> subCategoryEntry = new HierarchicalCodeDTO<>(subCat);
            // The search is linear in the number of nodes. The instance already in the list is
            // used, so the new leaf lands on the tree's own node.
            if (categoryEntry.nodes.contains(subCategoryEntry)) {
                int nodePosition = categoryEntry.nodes.indexOf(subCategoryEntry);
                subCategoryEntry = categoryEntry.nodes.get(nodePosition);
            } else {
                categoryEntry.nodes.add(subCategoryEntry);
            }
            // Leaves are not checked for duplicates, so the same word in two components under one
            // node is listed twice.
            subCategoryEntry.leaves.add(key);
        }
    }


}
