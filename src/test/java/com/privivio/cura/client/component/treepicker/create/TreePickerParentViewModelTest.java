/*
 * Tests TreePickerParentViewModel over a small fixed tree served by TreeValueSet. Selection counts
 * add up from nested parents to the root, and toggling a leaf updates both its parent and the root
 * count. A parent's child filter shows only its selected leaves until the parent is expanded.
 * treeWithSelected builds the root view model with the given codes selected, each wrapped as a
 * CodeDTO in the shared test system.
 */
package com.privivio.cura.client.component.treepicker.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The tree picker counts selected leaves through every level, and a collapsed parent shows only
 * its selected leaves.
 */
public class TreePickerParentViewModelTest {

    /**
     * Every coding and every CodeDTO in this test uses this one system.
     */
    private static final String SYSTEM = "http://example.org/tree";

    /** root -> A (a1, a2), B (b1) */
    private static final Map<String, List<String>> TREE = Map.of(
            "root", List.of("A", "B"),
            "A", List.of("a1", "a2"),
            "B", List.of("b1"));

    /**
     * Answers child lookups from TREE. A code with no entry, such as a leaf, gets an empty list,
     * which ends the tree at that code. The parent system argument is ignored.
     */
    private static final class TreeValueSet extends ValueSet<Object> {
        @Override
        public List<Coding<Object>> getChildCodingsFromParentCoding(String parentCode, String parentSystem) {
            List<Coding<Object>> children = new ArrayList<>();
            for (String code : TREE.getOrDefault(parentCode, Collections.emptyList())) {
                // The display is set to the code, so each node's label equals its code.
                children.add(new Coding<Object>(SYSTEM, code).setDisplay(code));
            }
            return children;
        }
    }

    private static CodeDTO<Object> code(String code) {
        return CodeDTO.mapDTO(code, code, SYSTEM, Object.class);
    }

    private static TreePickerParentViewModel<Object> treeWithSelected(String... selected) {
        List<CodeDTO<Object>> input = new ArrayList<>();
        for (String code : selected) {
            input.add(code(code));
        }
        // The root code is root, so its children A and B become the parent view models, and the
        // selected leaves are passed in by code.
        TreePickerSelectionParent<Object> selections = new TreePickerSelectionParent<>(code("root"), input, new TreeValueSet());
        return new TreePickerParentViewModel<>(selections, ResourceManager.create(Locale.ENGLISH), false);
    }

    @Test
    public void aLeafSelectedInANestedParentIsCountedOnEveryLevel() {
        // a1 sits under A, so the root counts 1 while B has no selections.
        TreePickerParentViewModel<Object> root = treeWithSelected("a1");
        // Index 1 is B because TREE lists A before B.
        TreePickerParentViewModel<?> parentB = root.getParentViewModels().get(1);
        assertEquals(1, (int) root.getCountSelectedChildrenViewModel().getValue());
        assertFalse(parentB.hasSelections());

        ((TreePickerChildViewModel<?>) parentB.getChildViewModels().get(0)).getToggleSelectChildViewModel().click();

        // Clicking b1's toggle selected it, so B now reports selections and the root count rises
        // from 1 to 2: a1 under A and b1 under B.
        assertTrue(parentB.hasSelections());
        assertEquals(2, (int) root.getCountSelectedChildrenViewModel().getValue());
    }

    @Test
    public void aCollapsedParentShowsOnlyItsSelectedLeaves() {
        TreePickerParentViewModel<?> parentA = treeWithSelected("a1").getParentViewModels().get(0);
        // A's children follow TREE order: a1 at index 0 and a2 at index 1.
        TreePickerChildViewModel a1 = parentA.getChildViewModels().get(0);
        TreePickerChildViewModel a2 = parentA.getChildViewModels().get(1);

        // Before being expanded, A shows the selected a1 and hides the unselected a2.
        assertTrue(parentA.getChildFilter().showInList(a1));
        assertFalse(parentA.getChildFilter().showInList(a2));

        parentA.getCollapseExpandViewModel().setStateExpanded(true);
        // Once A is expanded, its unselected leaf a2 is listed as well.
        assertTrue(parentA.getChildFilter().showInList(a2));
    }
}
