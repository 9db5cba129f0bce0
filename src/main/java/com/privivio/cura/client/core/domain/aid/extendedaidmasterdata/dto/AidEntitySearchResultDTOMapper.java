/*
 * Maps depot aid entities, singly or as one page of results, into search result rows. Each row
 * copies dates and identifiers, parses a sequence number from the HMI-and-sequence identifier and
 * derives the remaining lifespan in calendar months; the page method also records whether further
 * pages exist.
 */
package com.privivio.cura.client.core.domain.aid.extendedaidmasterdata.dto;

import com.privivio.cura.client.core.domain.aid.AidEntityHelper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.fhir.PageResult;
import com.privivio.cura.services.api.integration.depot.DepotAidEntityIdentifierTypeEnum;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;

import java.util.ArrayList;
import java.util.Date;

public class AidEntitySearchResultDTOMapper {
    public static AidEntitySearchResultDTO map(DepotAidEntity aidEntity) {
        AidEntitySearchResultDTO aidEntitySearchResultDTO = new AidEntitySearchResultDTO();

        aidEntitySearchResultDTO.warrantyExpiry = aidEntity.getWarrantyExpirationDate();
        aidEntitySearchResultDTO.shouldReturnToOwnerAfterUse = aidEntity.getShouldReturnToOwnerAfterUse();
        aidEntitySearchResultDTO.nextService = aidEntity.getServiceInspectionDeadline();
        aidEntitySearchResultDTO.serialNumber = AidEntityHelper.getIdentifierBySystemValue(aidEntity.getIdentifiers(), DepotAidEntityIdentifierTypeEnum.SERIAL_NO);

        aidEntitySearchResultDTO.aid = AidEntityHelper.getIdentifierBySystemValue(aidEntity.getIdentifiers(), DepotAidEntityIdentifierTypeEnum.HMI_NO_SEQUENCE_NO);
        // The sequence number is taken after the last dash of the aid identifier; text that is not
        // a number gives -1.
        aidEntitySearchResultDTO.sequenceNumber = getSequenceNumber(aidEntitySearchResultDTO.aid);
        
        aidEntitySearchResultDTO.aidEntityId = new FHIRId(aidEntity.getId());

        aidEntitySearchResultDTO.comment = aidEntity.getComment();

        aidEntitySearchResultDTO.remainingLifeSpan = (aidEntity.getExpiry() != null ? calculateRemainingLifeSpan(aidEntity.getExpiry()) : null);
        return aidEntitySearchResultDTO;
    }

    public static AidEntitySearchResultListDTO map(PageResult<DepotAidEntity> aidEntitiesPageResult) {
        AidEntitySearchResultListDTO aidEntitySearchResultListDTO = new AidEntitySearchResultListDTO();

        aidEntitySearchResultListDTO.aidEntities = new ArrayList<>();
        // A null page yields an empty list with showingEverything left at its default of true.
        if(aidEntitiesPageResult != null) {
            for (DepotAidEntity aidEntity : aidEntitiesPageResult.getResources()) {
                aidEntitySearchResultListDTO.aidEntities.add(map(aidEntity));
            }
            // showingEverything is true only when the page reports no next page.
            aidEntitySearchResultListDTO.showingEverything = !aidEntitiesPageResult.isThereANextPage();
        }
        return aidEntitySearchResultListDTO;
    }

    /**
     * Counts calendar months only and ignores days: an expiry on 31 March with today on 1 January
     * of the same year gives (y*12+2) - (y*12+0) = 2, and a past expiry gives a negative number.
     */
    private static int calculateRemainingLifeSpan(Date expirationDate) {
        Date now = new Date();
        int expirationYearMonthValue = (expirationDate.getYear() * 12) + expirationDate.getMonth();
        int nowYearMonthValue = (now.getYear() * 12) + now.getMonth();
        return expirationYearMonthValue - nowYearMonthValue;
    }

    private static int getSequenceNumber(String hmiAndsequenceNumber) {
        int index;
        try {
            // For "100-7" this parses "7"; with no dash lastIndexOf gives -1 and the whole string
            // is parsed.
            index = Integer.parseInt(hmiAndsequenceNumber.substring(hmiAndsequenceNumber.lastIndexOf("-") + 1));
        } catch(NumberFormatException nfe) {
            return -1;
        }
        return index;
    }
}
