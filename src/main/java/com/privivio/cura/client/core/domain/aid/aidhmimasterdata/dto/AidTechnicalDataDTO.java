/*
 * Serializable property, value and unit row of an aid's technical data, with a sorting number. Its
 * static methods convert lists and single rows between this DTO and DepotAidTechnicalData in both
 * directions, field for field.
 */
package com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto;

import com.privivio.cura.services.api.resources.wrapper.common.DepotAidTechnicalData;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

public class AidTechnicalDataDTO implements Serializable {

    public Integer sortingNumber;
    public String property;
    public String value;
    public String unit;

    /**
     * Null or empty input returns Collections.emptyList(), which is immutable, so callers cannot
     * add to it. Otherwise one DTO is built per element, in the same order.
     */
    public static List<AidTechnicalDataDTO> map(List<DepotAidTechnicalData> depotAidTechnicalDataList){
        if(CollectionUtils.isEmpty(depotAidTechnicalDataList)){
            return Collections.emptyList();
        }
        return depotAidTechnicalDataList.stream().map(depotAidTechnicalData -> map(depotAidTechnicalData)).collect(Collectors.toList());
    }

    /**
     * The element must be non-null; each field is copied unchanged.
     */
    public static AidTechnicalDataDTO map(DepotAidTechnicalData depotAidTechnicalData){
        AidTechnicalDataDTO aidTechnicalDataDTO = new AidTechnicalDataDTO();
        aidTechnicalDataDTO.sortingNumber = depotAidTechnicalData.getSortingNumber();
        aidTechnicalDataDTO.property = depotAidTechnicalData.getProperty();
        aidTechnicalDataDTO.value = depotAidTechnicalData.getValue();
        aidTechnicalDataDTO.unit = depotAidTechnicalData.getUnit();
        return aidTechnicalDataDTO;
    }

    /**
     * Same contract as the reading direction: null or empty gives an immutable empty list, and
     * order is kept.
     */
    public static List<DepotAidTechnicalData> mapToFhir(List<AidTechnicalDataDTO> technicalDataDTOS){
        if(CollectionUtils.isEmpty(technicalDataDTOS)){
            return Collections.emptyList();
        }
        // The method reference resolves to the map overload that takes an AidTechnicalDataDTO,
        // chosen by the stream's element type.
        return technicalDataDTOS.stream().map(AidTechnicalDataDTO::map).collect(Collectors.toList());
    }

    public static DepotAidTechnicalData map(AidTechnicalDataDTO aidTechnicalDataDTO){
        DepotAidTechnicalData depotAidTechnicalData = new DepotAidTechnicalData();
        depotAidTechnicalData.setSortingNumber(aidTechnicalDataDTO.sortingNumber);
        depotAidTechnicalData.setProperty(aidTechnicalDataDTO.property);
        depotAidTechnicalData.setValue(aidTechnicalDataDTO.value);
        depotAidTechnicalData.setUnit(aidTechnicalDataDTO.unit);
        return depotAidTechnicalData;
    }
}
