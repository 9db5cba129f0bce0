/*
 * Static helpers over DTO lists, keyed on each DTO's id; parent-child matching needs subclasses
 * that override getParentId and addChild.
 */
package com.privivio.cura.client.core.dto;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class DTOHelper {
    /**
     * Indexes parents by id part, so a later parent with the same id part replaces an earlier one.
     * Every child's parent id must match an indexed parent, since the lookup result is used
     * unchecked.
     */
    public static <P extends DTO, C extends DTO> void addChildrenToParents(List<P> parents, List<C> additionalElements) {
        Map<String, P> dtoMap = new HashMap<>();
        for(P dto : parents) {
            dtoMap.put(dto.id.getIdPart(), dto);
        }

        for(C cha : additionalElements) {
            DTO parent = dtoMap.get(cha.getParentId().getIdPart());
            parent.addChild(cha);
        }
    }

    /**
     * Removes in place, keeping the first element per typeAndId, and returns the same list; ids A,
     * B, A become A, B.
     */
    public static <T extends DTO> List<T> removeDuplicates(List<T> elements) {
        Set<String> set = new HashSet<>();
        elements.removeIf(e -> !set.add(e.id.typeAndId()));

        return elements;
    }

    public static List<String> getIdsAsStrings(List<? extends DTO> dtos) {
        List<String> ids = new ArrayList<>();

        for (DTO d : dtos) {
            ids.add(d.id.typeAndId());
        }

        return ids;
    }

    /**
     * Scans allParents for each child and takes the first match. Children without a match are
     * dropped, and duplicates are removed, so two children of one parent yield that parent once.
     */
    public static <P extends DTO, C extends DTO> List<P> getParentsFromElements(List<P> allParents, List<C> dtos) {
        List<P> parents = new ArrayList<>();
        for (C child : dtos) {
            DTO parent = allParents.stream()
                    .filter(dto -> dto.id.typeAndId().equals(child.getParentId().typeAndId()))
                    .findFirst().orElse(null);

            parents.add((P) parent);
        }

        parents.removeIf(Objects::isNull);

        return removeDuplicates(parents);
    }

    public static <T extends FhirWrapper> List<Reference<T>> getReferences(Class<T> tClass, List<? extends DTO> dtos) {
        List<Reference<T>> references = new ArrayList<>();

        for (DTO dto : dtos) {
            references.add(dto.id.getReference(tClass));
        }

        return references;
    }
}
