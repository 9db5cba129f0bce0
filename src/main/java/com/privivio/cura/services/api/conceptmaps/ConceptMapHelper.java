/*
 * Looks up CuraConceptMap entries forward by element code or backward by target code, scanning
 * linearly and stopping at the first match.
 */
package com.privivio.cura.services.api.conceptmaps;

import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;

import java.util.ArrayList;
import java.util.List;

public class ConceptMapHelper {
    /**
     * Exact match on the element code; a null map or no match gives a new empty list rather than
     * null.
     */
    public static List<CuraConceptMap.ElementTarget> getMappingTargets(CuraConceptMap conceptMap, String codeToFind) {
        if (conceptMap != null) {
            for (CuraConceptMap.Element element : conceptMap.getElements()) {
                if (element.getCode().equals(codeToFind)) {
                    return element.getTargets();
                }
            }
        }
        return new ArrayList<>();
    }

    public static List<CuraConceptMap.ElementTarget> getMappingTargetsCaseInsensitive(CuraConceptMap conceptMap, String codeToFind) {
        if (conceptMap != null) {
            for (CuraConceptMap.Element element : conceptMap.getElements()) {
                // Same as getMappingTargets but compares with equalsIgnoreCase, so codeToFind abc
                // matches an element coded ABC.
                if (element.getCode().equalsIgnoreCase(codeToFind)) {
                    return element.getTargets();
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * For a given {@link CuraConceptMap}, this method returns the first mapping {@link
     * CuraConceptMap.Element} entry for which one of its values matches the given code. If no result is matched, null
     * is returned.
     */
    public static CuraConceptMap.Element getMappingValue(CuraConceptMap conceptMap, String codeToFind) {
        if (conceptMap != null) {
            for (CuraConceptMap.Element element : conceptMap.getElements()) {
                // Scans elements in order and each element's targets, so if two elements target
                // the same code the earlier element wins.
                for (CuraConceptMap.ElementTarget elementTarget : element.getTargets()) {
                    if (elementTarget.getCode().equals(codeToFind))
                        return element;
                }
            }
        }
        return null;
    }
}
