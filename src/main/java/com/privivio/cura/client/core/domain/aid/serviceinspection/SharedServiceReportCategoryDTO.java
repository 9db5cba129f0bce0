/*
 * Groups the per-item results of a service report under one category text.
 */
package com.privivio.cura.client.core.domain.aid.serviceinspection;

import java.io.Serializable;
import java.util.List;

public class SharedServiceReportCategoryDTO implements Serializable{

    public String category;
    public List<SharedServiceReportItemResultDTO> reportItems;
}
