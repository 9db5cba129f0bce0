/*
 * Adapts Vum1Service to SingleVersionedModelService for theme DTOs. Given an existing model, it
 * re-reads that theme at a chosen version or at its latest version, using the model's id and type
 * tag to decide what to read.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.vum1;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.SingleVersionedModelService;

import javax.inject.Inject;

public class Vum1ThemeService implements SingleVersionedModelService < Vum1ThemeDTO > {

    private final Vum1Service vum1Service;

    @Inject
    public Vum1ThemeService(Vum1Service vum1Service) {
        this.vum1Service = vum1Service;
    }

    @Override
    public Vum1ThemeDTO readResourceWithVersion(Vum1ThemeDTO existingModel, long version) throws ServiceException {
        FHIRId id =
                new FHIRId(existingModel.id, String.valueOf(version));
        return vum1Service.getThemeWithVersion(id, existingModel.type);
    }

    @Override
    public Vum1ThemeDTO readLatestVersionOfResource(Vum1ThemeDTO existingModel) throws ServiceException {
        return vum1Service.getLatestTheme(existingModel.id, existingModel.type);
    }

    public Vum1ThemeDTO getLatestTheme(FHIRId fhirId, Vum1ThemeDTO.Vum1DataTypeEnum dataTypeEnum) throws ServiceException {
        return vum1Service.getLatestTheme(fhirId, dataTypeEnum);
    }
}
