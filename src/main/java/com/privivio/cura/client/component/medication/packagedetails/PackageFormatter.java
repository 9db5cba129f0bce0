/*
 * Turns a package's optional fields into one localized, comma-separated line of "label: value"
 * pairs. Only non-null arguments are included, in a fixed order. The label texts come from
 * ResourceManager, and the interval unit is rendered through
 * PackageRedispensationIntervalUnitMapper. When every argument is null, a separate "none" resource
 * is returned instead.
 */
package com.privivio.cura.client.component.medication.packagedetails;

import com.privivio.cura.client.core.domain.prescription.PackageRedispensationIntervalUnitMapper;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.valuesets.PackageRedispensationIntervalValueSet;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class PackageFormatter {
    private final ResourceManager resourceManager;
    private final PackageRedispensationIntervalUnitMapper packageRedispensationIntervalUnitMapper;

    @Inject
    public PackageFormatter(ResourceManager resourceManager,
                            PackageRedispensationIntervalUnitMapper packageRedispensationIntervalUnitMapper) {
        this.resourceManager = resourceManager;
        this.packageRedispensationIntervalUnitMapper = packageRedispensationIntervalUnitMapper;
    }

    /**
     * Example: packageName "N1", packageQuantity 2 and the other arguments null give "<package
     * label>: N1, <quantity label>: 2". A value of 0 is not null, so it is still shown, e.g.
     * "<redispensations label>: 0".
     */
    public String formatPackage(String packageName,
                                Integer packageQuantity,
                                Integer redispensations,
                                Integer redispensationInterval,
                                PackageRedispensationIntervalValueSet redispensationIntervalUnit) {
        // The entries are added in parameter order, so the order of the output pieces is fixed by
        // the order of the checks below.
        List<String> elements = new ArrayList<>();

        if (packageName != null) {
            elements.add(resourceManager.getResource("prescriptions_cart_packaging_package_label") + ": " + packageName);
        }

        if (packageQuantity != null) {
            elements.add(resourceManager.getResource("prescriptions_cart_packaging_package_quantity_label") + ": " + packageQuantity);
        }

        if (redispensations != null) {
            elements.add(resourceManager.getResource("prescriptions_cart_packaging_redispensations_label") + ": " + redispensations);
        }

        if (redispensationInterval != null) {
            elements.add(resourceManager.getResource("prescriptions_cart_packaging_redispensation_interval_label") + ": " + redispensationInterval);
        }

        if (redispensationIntervalUnit != null) {
            // The unit enum is shown through the mapper's display text rather than its raw name.
            elements.add(resourceManager.getResource("prescriptions_cart_packaging_redispensation_interval_unit_label") + ": " + packageRedispensationIntervalUnitMapper.mapIntervalUnitToDisplayText(redispensationIntervalUnit));
        }

        // This branch is taken only when all five arguments are null; any single non-null value
        // avoids it.
        if (elements.isEmpty()) {
            return resourceManager.getResource("prescriptions_cart_packaging_content_none");
        }

        // With a single element there is no separator, so the output is just that one "label:
        // value" pair.
        return StringUtils.join(elements, ", ");
    }
}
