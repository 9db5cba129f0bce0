/*
 * Flattens one general-medicine model into public fields for display, adding whether it holds any
 * text and its creation and update timestamps.
 */
package com.privivio.cura.client.core.service.fhir.model;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestampExtensionWrapper;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class GeneralMedicineItemDTO {

    public FHIRId id;
    public String administration;
    public String orderingAndDelivering;
    /**
     * Starts as true, but map always sets it from the two texts.
     */
    public boolean isEmpty = true;
    public Date lastUpdateTime;
    
    /**
     * The creation timestamp registered by the client, or by the server if the client has none
     */
    public CuraTimestampExtensionWrapper createdTimestamp;
    
    
    /**
     * The last update timestamp registered by the client, or by the server if the client has none
     */
    public CuraTimestampExtensionWrapper updatedTimestamp;

    public static GeneralMedicineItemDTO map(GeneralMedicine generalMedicineModel, CuraExternalOrganization preferredPharmacy, ResourceManager resourceManager) {
        GeneralMedicineItemDTO dto = new GeneralMedicineItemDTO();
        dto.id = new FHIRId(generalMedicineModel.getId());
        dto.administration = generalMedicineModel.getAdministration();
        dto.orderingAndDelivering = generalMedicineModel.getOrderingAndDelivering();
        // Empty only when both texts are null or zero-length; a text of only spaces counts as
        // content, so such an item lands among the items with content in GeneralMedicineDTO.
        dto.isEmpty = StringUtils.isEmpty(generalMedicineModel.getAdministration()) && StringUtils.isEmpty(generalMedicineModel.getOrderingAndDelivering());
        dto.lastUpdateTime = generalMedicineModel.getResource().getLastUpdateTime();
        // Reads the wrapped resource field directly, which works because both classes share a
        // package.
        dto.createdTimestamp = generalMedicineModel.curaGeneralMedicine.getClientCreateOrServerCreateTimestamp();
        dto.updatedTimestamp = generalMedicineModel.curaGeneralMedicine.getClientUpdateOrServerUpdatedTimestamp();
        return dto;
    }
}
