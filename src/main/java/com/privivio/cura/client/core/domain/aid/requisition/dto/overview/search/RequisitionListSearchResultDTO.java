/*
 * Holds the requisition list rows returned by one search and a flag telling whether that search
 * had too many results.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto.overview.search;

import com.privivio.cura.client.core.domain.aid.requisition.dto.overview.RequisitionListDTO;

import java.util.ArrayList;
import java.util.List;

public class RequisitionListSearchResultDTO {

    public List<RequisitionListDTO> requisitionListDTOS = new ArrayList<>();
    public boolean tooManyResults;
}
