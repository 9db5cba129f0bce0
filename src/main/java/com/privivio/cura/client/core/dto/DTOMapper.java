package com.privivio.cura.client.core.dto;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract class to support mapping of dto and fhir object
 * @param <T> dto type
 * @param <W> fhir wrapper type
 */
public abstract class DTOMapper<T extends DTO, W extends FhirWrapper> {
    /**
     * Maps each wrapper to a DTO, preserving order.
     */
    public List<T> map(List<W> wrappers) {
        List<T> dtos = new ArrayList<>();
        for(W wrapper : wrappers) {
            dtos.add(map(wrapper));
        }
        return dtos;
    }

    /**
     * Every DTO is mapped onto the same wrapper instance, so the result depends on what map(dto,
     * wrapper) does with the instance it receives.
     */
    public List<W> map(List<T> dtos, W wrapperToMapTo) throws ServiceException {
        List<W> wrappers = new ArrayList<>();
        for(T dto : dtos) {
            wrappers.add(map(dto, wrapperToMapTo));
        }
        return wrappers;
    }

    public abstract T map(W wrapper);

    public abstract W map(T dto, W wrapperToMapTo) throws ServiceException;
}
