/*
 * Describes an activity type offered for selection: its code, variant, default amount, whether
 * prices are used, the allowed supplier types and whether decisive factors and target groups are
 * shown.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.VUMSocialActivitiesOfferType;

import java.util.List;

public class ActivityTypeDTO {

    public CodeDTO activityCode;
    public String variant;
    public AmountDTO amount;
    public boolean usePrices;
    public List<CodeDTO<VUMSocialActivitiesOfferType>> configuredSupplierTypes;
    /**
     * Neither public constructor sets this, so it stays null unless assigned directly.
     */
    public CodeDTO<VUMSocialActivitiesOfferType> defaultSupplierType;
    public boolean showDecisiveFactors;
    public boolean showTargetGroups;

    /**
     * Private no-argument constructor, unused by the code here; it leaves every field null or
     * false.
     */
    @SuppressWarnings("unused")
    private ActivityTypeDTO() {
    }

    /**
     * Leaves the amount and supplier types null and all three flags false.
     */
    public ActivityTypeDTO(CodeDTO activityCode, String variant) {
        this.activityCode = activityCode;
        this.variant = variant;
    }

    public ActivityTypeDTO(CodeDTO activityCode,
                           String variant,
                           AmountDTO amount,
                           boolean usePrices,
                           List<CodeDTO<VUMSocialActivitiesOfferType>> configuredSupplierTypes,
                           boolean showDecisiveFactors,
                           boolean showTargetGroups) {
        this.activityCode = activityCode;
        this.variant = variant;
        this.amount = amount;
        this.usePrices = usePrices;
        this.configuredSupplierTypes = configuredSupplierTypes;
        this.showDecisiveFactors = showDecisiveFactors;
        this.showTargetGroups = showTargetGroups;
    }
}
