/*
 * Turns a redispensation interval unit into localized display text by looking up a resource key
 * for days, weeks or months. Any other unit raises an exception instead of returning text.
 */
package com.privivio.cura.client.core.domain.prescription;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.valuesets.PackageRedispensationIntervalValueSet;

import javax.inject.Inject;

public class PackageRedispensationIntervalUnitMapper {
    private ResourceManager resourceManager;

    @Inject
    public PackageRedispensationIntervalUnitMapper(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }


    /**
     * A null unit throws NullPointerException from the switch itself. Any constant other than D,
     * WK or MO reaches default and throws a RuntimeException that names the unit.
     */
    public String mapIntervalUnitToDisplayText(PackageRedispensationIntervalValueSet intervalUnit) {
        switch (intervalUnit) {
            case D:
                return resourceManager.getResource("prescriptions_cart_packaging_redispensation_interval_unit_days");
            case WK:
                return resourceManager.getResource("prescriptions_cart_packaging_redispensation_interval_unit_weeks");
            case MO:
                return resourceManager.getResource("prescriptions_cart_packaging_redispensation_interval_unit_months");
            default:
                throw new RuntimeException("Unable to map unexpected interval unit to display text: " + intervalUnit);
        }
    }
}
