package com.privivio.cura.client.component.treepicker.create;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Model of the tree picker dialog: one selection tree per root code of the value set, with the
 * codes picked so far marked as selected.
 */
public class TreePickerModel<T> implements Serializable {

    private final List<TreePickerSelectionParent<T>> parentNodeSelectionModels = new ArrayList<>();

    public TreePickerModel(ValueSet<T> valueSet, List<CodeDTO<T>> selectedConditions) {
        // One selection tree per root coding, in the value set's order. Every tree gets the full
        // list of earlier picks and marks those among its own codes.
        for (Coding<T> rootCoding : valueSet.getRootLevelCodings()) {
            parentNodeSelectionModels.add(new TreePickerSelectionParent<>(CodeDTO.mapDTO(rootCoding), selectedConditions, valueSet));
        }
    }

    public List<TreePickerSelectionParent<T>> getParentNodeSelectionModels() {
        return parentNodeSelectionModels;
    }

    /**
     * The selected leaf codes of every tree, at any depth, in tree order.
     */
    public List<CodeDTO<T>> getSelectedChildren() {
        List<CodeDTO<T>> selectedChildren = new ArrayList<>();
        for (TreePickerSelectionParent<T> parent : parentNodeSelectionModels) {
            addSelectedChildren(parent, selectedChildren);
        }
        return selectedChildren;
    }

    /**
     * Depth first: a parent's own leaves come before those of its nested parents. Root A with leaf
     * a1 and nested B with leaf b1 gives [a1, b1].
     */
    private void addSelectedChildren(TreePickerSelectionParent<T> parent, List<CodeDTO<T>> selectedChildren) {
        selectedChildren.addAll(parent.getSelectedChildDTOs());
        for (TreePickerSelectionParent<T> nestedParent : parent.getParents()) {
            addSelectedChildren(nestedParent, selectedChildren);
        }
    }
}
