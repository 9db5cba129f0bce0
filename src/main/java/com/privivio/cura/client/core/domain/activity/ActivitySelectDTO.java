/*
 * Editable form of a granted activity: code, variant, amount, target groups, supplier, period,
 * supplier type, external supplier details and decisive factors. Its id and citizenId come from
 * DTO and are set by ActivitySelectDTOMapper.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.realvaluesets.ActivityDecisiveFactor;
import com.privivio.cura.services.api.realvaluesets.VUMSocialActivitiesOfferType;

import java.util.Date;
import java.util.List;

public class ActivitySelectDTO extends DTO {

    public CodeDTO activityCode;
    public String variant;
    public AmountDTO amount;
    public List<CodeDTO> targetGroups;
    public CodeDTO primaryTargetGroup;
    public ReferenceDTO supplier;
    public java.util.Date startDate;
    public java.util.Date endDate;

    public CodeDTO<VUMSocialActivitiesOfferType> supplierType;
    /**
     * The two external supplier fields are not filled by ActivitySelectDTOMapper, so after mapping
     * they stay null.
     */
    public String externalSupplierLink;
    public String externalSupplierDescription;

    public List<CodeDTO<ActivityDecisiveFactor>> decisiveFactors;
}
