/*
 * Saves, reads, lists and deletes general medicine resources through the FHIR wrapper. Listing for
 * a citizen wraps every matching resource in GeneralMedicine and maps them together with the
 * citizen's preferred pharmacy, if one is set, into a single DTO.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.GeneralMedicine;
import com.privivio.cura.client.core.service.fhir.model.GeneralMedicineDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraGeneralMedicine;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GeneralMedicineService {

    private final FhirServiceWrapper fhirServiceWrapper;
    private final CitizenService citizenService;
    private final ExternalOrganizationService externalOrganizationService;
    private final ResourceManager resourceManager;

    @Inject
    public GeneralMedicineService(FhirServiceWrapper fhirServiceWrapper, CitizenService citizenService, ExternalOrganizationService externalOrganizationService, ResourceManager resourceManager) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.citizenService = citizenService;
        this.externalOrganizationService = externalOrganizationService;
        this.resourceManager = resourceManager;
    }

    public void saveGeneralMedicine(GeneralMedicine generalMedicine) throws ServiceException {
        fhirServiceWrapper.saveResource(generalMedicine.getResource());
    }

    /**
     * Searches by subject id and then reads the citizen. The pharmacy is looked up only when the
     * citizen's preferred-pharmacy reference is non-empty; otherwise null goes to the mapper. With
     * no matching resources, an empty list is still mapped.
     */
    public GeneralMedicineDTO getGeneralMedicineAsDTO(Reference<CuraCitizen> curaCitizenReference) throws ServiceException {
        List<CuraGeneralMedicine> curaGeneralMedicines = fhirServiceWrapper.searchForType(CuraGeneralMedicine.class, CuraGeneralMedicine.SUBJECT.hasId(curaCitizenReference.getId()));
        CuraCitizen curaCitizen = citizenService.findCitizenByReference(curaCitizenReference);
        CuraExternalOrganization preferredPharmacy = null;
        if (!curaCitizen.getPreferredPharmacy().isEmpty()) {
            preferredPharmacy = externalOrganizationService.findOrganizationByReference(curaCitizen.getPreferredPharmacy());
        }

        // The list is sized to the search result because each resource becomes exactly one
        // GeneralMedicine.
        List<GeneralMedicine> generalMedicines = new ArrayList<>(curaGeneralMedicines.size());

        for (CuraGeneralMedicine curaGeneralMedicine : curaGeneralMedicines) {
            generalMedicines.add(new GeneralMedicine(curaGeneralMedicine));
        }

        return GeneralMedicineDTO.map(generalMedicines, preferredPharmacy, resourceManager);
    }

    /**
     * Reads through readWithIdFail and wraps the result in a GeneralMedicine.
     */
    public GeneralMedicine getGeneralMedicine(IdDt id) throws ServiceException {
        return new GeneralMedicine(fhirServiceWrapper.readWithIdFail(CuraGeneralMedicine.class, id));
    }

    /**
     * The resource is read first and the read object is passed to deleteResource, so if the read
     * throws, no delete is attempted.
     */
    public void deleteGeneralMedicineRegistration(IdDt id) throws ServiceException {
        GeneralMedicine generalMedicine = getGeneralMedicine(id);
        fhirServiceWrapper.deleteResource(generalMedicine.getResource());
    }
}
