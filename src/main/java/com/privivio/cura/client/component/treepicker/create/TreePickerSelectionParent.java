/*
 * Builds and holds the selection state for one value-set code and everything beneath it. The
 * constructor asks the value set for each child coding. A code with no children of its own becomes
 * a leaf entry, marked selected when it appears in the input list. Any other code becomes a nested
 * instance built the same way, so the whole hierarchy is expanded when the object is created. The
 * node itself appears in neither list.
 */
package com.privivio.cura.client.component.treepicker.create;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TreePickerSelectionParent<T> implements Serializable {

    /**
     * A direct child lands in exactly one of these two lists, depending on whether it has children
     * of its own.
     */
    private final List<TreePickerSelectionChild<T>> children = new ArrayList<>();
    private final List<TreePickerSelectionParent<T>> parents = new ArrayList<>();
    private final CodeDTO<T> parentNode;
    private final ValueSet<T> valueSet;

    public TreePickerSelectionParent(CodeDTO<T> parentNode, List<CodeDTO<T>> conditionsInputData, ValueSet<T> valueSet) {
        this.parentNode = parentNode;
        this.valueSet = valueSet;
        initializeSelections(conditionsInputData);
    }

    private void initializeSelections(List<CodeDTO<T>> inputData) {

        // Each direct child is probed for its own children to decide its kind; the nested
        // constructor repeats that lookup for its own children.
        for (CodeDTO<T> childNode : getChildren(parentNode)) {
            List<CodeDTO<T>> children = getChildren(childNode);
            if (children.isEmpty()) {
                //Endpoint
                this.children.add(createChildAndSetIsSelected(inputData, childNode));
            } else {
                //Parent
                parents.add(new TreePickerSelectionParent(childNode, inputData, valueSet));
            }
        }
    }

        private List<CodeDTO<T>> getChildren(CodeDTO<T> parentNode) {
        // Children are looked up by the coding's code and system pair.
        return CodeDTO.mapDTOs(valueSet.getChildCodingsFromParentCoding(parentNode.getCoding().getCode(), parentNode.getCoding().getSystem()));
    }

    private TreePickerSelectionChild<T> createChildAndSetIsSelected(List<CodeDTO<T>> inputData, CodeDTO<T> childDTO) {
        TreePickerSelectionChild treePickerSelectionChild = new TreePickerSelectionChild(childDTO);
        // Null or empty input leaves every leaf unselected; otherwise List.contains decides
        // membership, so CodeDTO equality applies.
        if (inputData != null && !inputData.isEmpty()) {
                if (inputData.contains(childDTO)) {
                    treePickerSelectionChild.isSelected = true;
                }
        }
        return treePickerSelectionChild;
    }

    /**
     * Depth-first: returns true as soon as any leaf at this level or at any nested level is
     * selected.
     */
    public boolean isSelected() {
        for (TreePickerSelectionChild<T> child : children) {
            if (child.isSelected) {
                return true;
            }
        }

        for (TreePickerSelectionParent<T> parent : parents) {
            if (parent.isSelected()) {
                return true;
            }
        }
        return false;
    }

    CodeDTO<T> getParentNodeDTO() {
        return parentNode;
    }

    public List<TreePickerSelectionParent<T>> getParents() {
        return parents;
    }

    List<TreePickerSelectionChild<T>> getChildren() {
        return children;
    }

    /**
     * Only direct leaves are collected; leaves under nested parents are not included.
     */
    List<CodeDTO<T>> getSelectedChildDTOs() {
        List<CodeDTO<T>> selectedChildren = new ArrayList<>();
        for (TreePickerSelectionChild<T> child : children) {
            if (child.isSelected) {
                selectedChildren.add(child.node);
            }
        }
        return selectedChildren;
    }
}
