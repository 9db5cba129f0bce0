/*
 * Maps value set codings into CodeDTO lists, fetching them through ValueSetService. Declared value
 * sets are mapped coding by coding. Named value sets are fetched in expanded form, where each
 * expansion entry may contain nested entries, and getPartOfValueSet searches that nested tree
 * depth-first for a code and returns the leaf codings below it.
 */
package com.privivio.cura.client.core.domain.valueset;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ValueSetDTOService {
    private ValueSetService valueSetService;

    @Inject
    public ValueSetDTOService(ValueSetService valueSetService) {
        this.valueSetService = valueSetService;
    }

    /**
     * Keeps the service's coding order; the list is presized to their count.
     */
    public <T extends ValueSetDeclaration> List<CodeDTO<T>> getValueSetByDeclaration(Class<T> declaration) throws ServiceException {
        List<Coding<T>> wordValueSet = valueSetService.getValueSetByDefinition(declaration).getCodings();
        List<CodeDTO<T>> dtos = new ArrayList<>(wordValueSet.size());
        for (Coding<T> coding : wordValueSet) {
            dtos.add(CodeDTO.mapDTO(coding));
        }
        return dtos;
    }

    /**
     * Only top-level expansion entries are mapped; nested entries are not descended into.
     */
    public List<CodeDTO> getValueSetByName(String name) throws ServiceException {
        List<CuraValueSet.ExpansionContains> models = getExpandedValueSet(name);

        List<CodeDTO> dtos = new ArrayList<>();
        for(CuraValueSet.ExpansionContains vsModel : models) {
            dtos.add(CodeDTO.mapDTO(getCoding(vsModel)));
        }

        return dtos;
    }

    /**
     * Tries each top-level entry in turn and stops at the first whose subtree contains codeOfRoot;
     * if none does, the result is empty.
     */
    public List<CodeDTO> getPartOfValueSet(String name, String codeOfRoot) throws ServiceException {
        List<CuraValueSet.ExpansionContains> models = getExpandedValueSet(name);

        List<CodingDt> subtree = new ArrayList<>();
        for(CuraValueSet.ExpansionContains vsModel : models) {
            subtree = findSubTreeRootedIn(vsModel, codeOfRoot);

            if(subtree.size() > 0) {
                break;
            }
        }

        return Iterables.map(subtree, CodeDTO::mapDTO);
    }

    private List<CuraValueSet.ExpansionContains> getExpandedValueSet(String name) throws ServiceException {
        // The name is appended to a fixed base URL to form the reference.
        CuraValueSet expandedValueSet = valueSetService.getCuraValueSetByReference("http://curafhir.dk/vs/" + name);

        return expandedValueSet.getExpansion().getContainses();
    }

    private CodingDt getCoding(CuraValueSet.ExpansionContains vsm) {
        return new CodingDt(vsm.getSystem(), vsm.getCode())
                .setDisplay(vsm.getDisplay())
                .setVersion(vsm.getVersion());

    }

    /**
     * Collects leaves depth-first; an entry without children is its own single leaf, so the result
     * is never empty. Example: A with children B and C, where C has D and E, yields B, D, E.
     */
    private List<CodingDt> unpackValueset(CuraValueSet.ExpansionContains vsm) {
        if(vsm.getContainses().size() <= 0) return Arrays.asList(getCoding(vsm));

        List<CodingDt> cods = new ArrayList<>();

        for(CuraValueSet.ExpansionContains expansion : vsm.getContainses()) {
            cods.addAll(unpackValueset(expansion));
        }

        return cods;
    }

    /**
     * Checks parent, then its children in order, returning the first non-empty result. With the
     * tree above, C yields D and E, B yields B, and an unknown code yields an empty list.
     */
    private List<CodingDt> findSubTreeRootedIn(CuraValueSet.ExpansionContains parent, String code) {
        if(code.equals(parent.getCode())) return unpackValueset(parent);

        for(CuraValueSet.ExpansionContains expanded : parent.getContainses()) {
            List<CodingDt> result = findSubTreeRootedIn(expanded, code);

            if(result.size() > 0) return result;
        }

        return new ArrayList<>();
    }
}
