package com.privivio.cura.client.core.domain.requestorder;

import com.privivio.cura.client.core.domain.activity.ActivityPaymentsDTO;
import com.privivio.cura.client.core.domain.activity.AmountDTO;
import com.privivio.cura.client.core.domain.activityrate.dto.RateDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTO;

import java.util.Date;

/**
 * A granted activity as a request order or decision shows it, and whether the user has selected
 * it.
 */
public class GrantedActivityDTO extends DTO {
    public boolean isSelected;
    public String name;
    public FHIRId supplierId;
    public String supplierName;
    public boolean hasMultipleSuppliers;
    public Date startDate;
    public Date endDate;
    public AmountDTO amount;
    public RateDTO rate;
    public ActivityPaymentsDTO activityPayments;

    /**
     * Only the selection flag is set here. Every other field stays null, or false for
     * hasMultipleSuppliers, until the caller fills it in.
     */
    public GrantedActivityDTO(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
