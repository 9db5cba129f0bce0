/*
 * Builds the view data for a citizen's general medicine: the preferred pharmacy as display text,
 * plus each record mapped to an item and sorted into those with content and a single empty one.
 */
package com.privivio.cura.client.core.service.fhir.model;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;

import java.util.ArrayList;
import java.util.Collection;

public class GeneralMedicineDTO {

    public String preferredPharmacy;
    public Collection<GeneralMedicineItemDTO> generalMedicineDTOSWithContent = new ArrayList<>();
    public GeneralMedicineItemDTO emptyGeneralMedicineDTO;

    public static GeneralMedicineDTO map(Collection<GeneralMedicine> generalMedicineModels, CuraExternalOrganization preferredPharmacy, ResourceManager resourceManager) {

        GeneralMedicineDTO dto = new GeneralMedicineDTO();
        // Without a preferred pharmacy the text stays null.
        if (preferredPharmacy != null) {
            dto.preferredPharmacy = GeneralMedicineFormatter.getOrganizationDisplayText(preferredPharmacy, resourceManager);
        }
        for (GeneralMedicine generalMedicineModel : generalMedicineModels) {
            GeneralMedicineItemDTO generalMedicineDto = GeneralMedicineItemDTO.map(generalMedicineModel, preferredPharmacy, resourceManager);
            // Each empty item replaces the previous one, so with several empty records only the
            // last seen is kept; items with content keep the iteration order of the input
            // collection.
            if (generalMedicineDto.isEmpty) {
                dto.emptyGeneralMedicineDTO = generalMedicineDto;
            } else {
                dto.generalMedicineDTOSWithContent.add(generalMedicineDto);
            }
        }
        return dto;
    }
}
