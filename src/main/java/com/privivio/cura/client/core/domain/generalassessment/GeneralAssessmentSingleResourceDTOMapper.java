/*
 * Builds a single-resource DTO from one model with one item per item type, HEALTH_CONTACTS
 * included. The home suitability item is put first and skipped in the loop, because the helper's
 * simple-item path throws for that type. Simple items carry version -1 since no version is
 * requested, while the home suitability item keeps the model's version.
 */
package com.privivio.cura.client.core.domain.generalassessment;

import static com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentItemType.HOME_SUITABILITY;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.generalinformation.GeneralInformationModel;

public class GeneralAssessmentSingleResourceDTOMapper {

    public static GeneralAssessmentSingleResourceDTO map(GeneralInformationModel model, ResourceManager resourceManager) {
        GeneralAssessmentSingleResourceDTO dto = new GeneralAssessmentSingleResourceDTO();
        dto.items.put(HOME_SUITABILITY, GeneralAssessmentDTOHelper.mapEmptyHomeSuitabilityItem(model, resourceManager));
        for (GeneralAssessmentItemType type : GeneralAssessmentItemType.values()) {
            if(type != HOME_SUITABILITY) {
                dto.items.put(type, GeneralAssessmentDTOHelper.mapEmptySimpleItem(model, type, resourceManager, false));
            }
        }
        dto.generalAssesmentId = model.getGeneralAssessment().getId();
        dto.isShielded = model.isShielded();
        return dto;
    }

}
