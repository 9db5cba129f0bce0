/*
 * Flattens a depot service inspection report into a shared result DTO whose items are grouped by
 * category. Header fields come straight from the report, and the technician's name is built from
 * the referenced practitioner. Each component becomes an item in its category's list, and any item
 * with a defect result raises the matching report-level flag. The groups are then wrapped as
 * category DTOs.
 */
package com.privivio.cura.client.curacore.domain.aid.aidserviceinspectionreport;

import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;

import com.privivio.cura.client.core.domain.aid.serviceinspection.SharedServiceInspectionReportValue;
import com.privivio.cura.client.core.domain.aid.serviceinspection.SharedServiceReportCategoryDTO;
import com.privivio.cura.client.core.domain.aid.serviceinspection.SharedServiceReportItemResultDTO;
import com.privivio.cura.client.core.domain.aid.serviceinspection.SharedServiceReportResultDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.DepotAidServiceInspectionReport;
import com.privivio.cura.services.api.resources.wrapper.common.Name;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceReportResultDTOMapper {

    public static SharedServiceReportResultDTO map(DepotAidServiceInspectionReport serviceInspectionReport) {
        SharedServiceReportResultDTO dto = new SharedServiceReportResultDTO();
        // Success means the status is exactly FINAL; any other status, including null, counts as
        // not completed.
        dto.serviceCompletedWithSuccess = serviceInspectionReport.getStatus() == ObservationStatusEnum.FINAL;
        dto.comment = serviceInspectionReport.getComment();
        CuraPractitioner curaPractitioner = serviceInspectionReport.getPerformer().getResource(CuraPractitioner.class);
        Name name = curaPractitioner.getName();
        // Given name and family name are joined by a single space; for example, given "X" and
        // family "Y" give "X Y".
        dto.technicianName = name.getGiven() + " " + name.getFamily();
        dto.date = serviceInspectionReport.getIssued();

        // Collects items per category string, keeping component order within each group. Group
        // order in the result follows HashMap iteration and is unspecified.
        Map<String, List<SharedServiceReportItemResultDTO>> itemMap = new HashMap<>();
        for (DepotAidServiceInspectionReport.Component component : serviceInspectionReport.getComponents()) {
            SharedServiceReportItemResultDTO itemDTO = new SharedServiceReportItemResultDTO();
            String category = component.getCategory();
            // Creates a category's list the first time that category appears, so the add at the
            // end of the loop always finds a list.
            if (!itemMap.containsKey(category)){
                itemMap.put(category, new ArrayList<>());
            }
            itemDTO.description = component.getDescription();
            itemDTO.itemText = component.getCode().getCodingFirstRep().getCode();
            // Only the first coding's code is checked. A code other than these three leaves result
            // unset and raises no flag.
            switch (component.getValue().getCodingFirstRep().getCode()) {
                case "OK":
                    itemDTO.result = SharedServiceInspectionReportValue.OK;
                    break;
                case "DEFECT_NEEDS_FIXING":
                    itemDTO.result = SharedServiceInspectionReportValue.DEFECT_NEEDS_FIXING;
                    // The flags are only ever set to true, so a single defective item marks the
                    // whole report.
                    dto.defectNeedsFixing = true;
                    break;
                case "DEFECT_FIXED":
                    itemDTO.result = SharedServiceInspectionReportValue.DEFECT_FIXED;
                    dto.defectFixed = true;
                    break;
            }
            // The reason is taken from the component's type coding.
            itemDTO.reason = CodeDTO.mapDTO(component.getType());
            itemMap.get(category).add(itemDTO);
        }
        dto.categories = new ArrayList<>();
        for (Map.Entry<String, List<SharedServiceReportItemResultDTO>> entry : itemMap.entrySet()) {
            String category = entry.getKey();
            SharedServiceReportCategoryDTO categoryDTO = new SharedServiceReportCategoryDTO();
            categoryDTO.category = category;
            categoryDTO.reportItems = entry.getValue();
            dto.categories.add(categoryDTO);
        }
        return dto;
    }
}
