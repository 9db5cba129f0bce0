/*
 * Bundles a DTO with its mapper and either a wrapper class or an existing wrapper instance; each
 * constructor sets one of these two and leaves the other null.
 */
package com.privivio.cura.client.core.dto;

import com.privivio.cura.services.api.resources.FhirWrapper;

public class ParameterDTO<T extends DTO, W extends FhirWrapper> {
    public final T dto;
    public Class<W> wrapperClass;
    public FhirWrapper wrapper;
    public final DTOMapper<T, W> dtoMapper;

    public ParameterDTO(T dto, Class<W> wrapperClass, DTOMapper<T, W> dtoMapper) {
        this.dto = dto;
        this.wrapperClass = wrapperClass;
        this.dtoMapper = dtoMapper;
    }

    public ParameterDTO(T dto, FhirWrapper wrapper, DTOMapper<T, W> dtoMapper) {
        this.dto = dto;
        this.dtoMapper = dtoMapper;
        this.wrapper = wrapper;

    }
}
