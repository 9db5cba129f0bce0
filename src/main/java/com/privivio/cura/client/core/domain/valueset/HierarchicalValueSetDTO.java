/*
 * Builds a tree of HierarchicalCodeDTO nodes from a ValueSet, either for the whole set or for
 * selected codes only. fromValueSet walks down from the top-level codings. fromValueSetSelection
 * climbs from each selected code through its parent and grandparent, and merges shared ancestors
 * through addNodeToTopLevel.
 */
package com.privivio.cura.client.core.domain.valueset;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.List;

public class HierarchicalValueSetDTO<E> {
    /**
     * Visits three levels only. A child without children becomes a leaf of its top-level node;
     * otherwise it becomes a nested node whose leaves are its own children. Anything deeper is not
     * visited, and chosenCodes stays empty.
     */
    public static <T> HierarchicalValueSetDTO<T> fromValueSet(ValueSet<T> wordValueSet) {
        HierarchicalValueSetDTO<T> hierarchicalValueSet = new HierarchicalValueSetDTO<T>();
        for(Coding<T> topLevelCoding : wordValueSet.getTopLevelCodings()) {
            HierarchicalCodeDTO<T> topLevelDto = new HierarchicalCodeDTO<T>(CodeDTO.mapDTO(topLevelCoding));
            for(Coding<T> childCoding : wordValueSet.getChildCodingsFromParentCoding(topLevelCoding)) {
                List<Coding<T>> grandChildren = wordValueSet.getChildCodingsFromParentCoding(childCoding);

                CodeDTO<T> child = CodeDTO.mapDTO(childCoding);
                if(grandChildren.isEmpty()) {
                    topLevelDto.leaves.add(child);
                } else {
                    topLevelDto.nodes.add(new HierarchicalCodeDTO<T>(child, CodeDTO.mapDTOs(grandChildren)));
                }
            }
            hierarchicalValueSet.topLevelNodes.add(topLevelDto);
        }
        return hierarchicalValueSet;
    }
    public List<HierarchicalCodeDTO<E>> topLevelNodes = new ArrayList<HierarchicalCodeDTO<E>>();
    public List<String> chosenCodes = new ArrayList<>();

    /**
     * Example: selecting X and Y, both children of P under G, gives one G node holding one P node
     * with leaves X and Y. A code listed twice is added twice, since leaves are appended without a
     * check.
     */
    public static <T> HierarchicalValueSetDTO<T> fromValueSetSelection(ValueSet<T> wordValueSet, List<String> selectedCodes) {
        HierarchicalValueSetDTO<T> selectionValueSet = new HierarchicalValueSetDTO<T>();

        for(String chosenCode : selectedCodes) {
            // Unknown codes are skipped and left out of chosenCodes.
            if(wordValueSet.findCodingByCode(chosenCode) == null) continue;

            CodeDTO<T> leaf = CodeDTO.mapDTO(wordValueSet.findCodingByCode(chosenCode));

            Coding<T> parentCode = wordValueSet.getParentCodingFromChildCoding(chosenCode);
            CodeDTO<T> node = CodeDTO.mapDTO(parentCode);

            Coding<T> grandParentCode = wordValueSet.getParentCodingFromChildCoding(parentCode);

            // Without a grandparent the parent is itself top-level, so the leaf hangs directly
            // under it.
            if(grandParentCode == null) {
                addNodeToTopLevel(selectionValueSet.topLevelNodes, node).leaves.add(leaf);
                selectionValueSet.chosenCodes.add(leaf.code);
                continue;
            }

            // Top-level parents and intermediate nodes are shared between selections, so two codes
            // under the same parent yield one intermediate node.
            HierarchicalCodeDTO<T> topLevelParent = addNodeToTopLevel(selectionValueSet.topLevelNodes, CodeDTO.mapDTO(grandParentCode));
            HierarchicalCodeDTO<T> intermediateParent = addNodeToTopLevel(topLevelParent.nodes, node);
            intermediateParent.leaves.add(leaf);

            selectionValueSet.chosenCodes.add(leaf.code);
        }

        return selectionValueSet;
    }

    /**
     * Returns the entry equal to a fresh node for the given code, adding it only if absent, so
     * repeated calls share one entry. Matching uses HierarchicalCodeDTO's equality, and the method
     * also serves nested lists.
     */
    private static <T>HierarchicalCodeDTO<T> addNodeToTopLevel(List<HierarchicalCodeDTO<T>> nodes, CodeDTO<T> node) {
        HierarchicalCodeDTO<T> candidate = new HierarchicalCodeDTO<>(node);
        if(!nodes.contains(candidate)) {
            nodes.add(candidate);
        }
        return nodes.get(nodes.indexOf(candidate));
    }
}
