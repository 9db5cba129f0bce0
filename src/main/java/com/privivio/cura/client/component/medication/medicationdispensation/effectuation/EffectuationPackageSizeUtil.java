/*
 * Turns the package-size data of a local MedicationEffectuation or an ExternalEffectuation into
 * one display string. Both public formatPackageSize overloads hand the same four fields to one
 * private formatter, so both kinds of effectuation render by the same rules. getPackageSizeOnly
 * applies the same precedence but leaves out the number of packages.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.effectuation;

import com.privivio.cura.client.component.medication.QuantityFormatter;
import com.privivio.cura.client.core.domain.prescription.ExternalEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.DoseQuantity;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.PackageSizeQuantity;

public class EffectuationPackageSizeUtil {
    private final QuantityFormatter quantityFormatter = new QuantityFormatter();

    public String formatPackageSize(MedicationEffectuation effectuation) {
        return formatPackageSize(
                effectuation.getPackageSize(),
                effectuation.getNumberOfPackages(),
                effectuation.getDoseQuantity(),
                effectuation.getPackageSizeText()
        );
    }

    public String formatPackageSize(ExternalEffectuation effectuation) {
        return formatPackageSize(
                effectuation.getPackageSize(),
                effectuation.getNumberOfPackages(),
                effectuation.getDoseQuantity(),
                effectuation.getPackageSizeText()
        );
    }

    /**
     * Uses the first source present in a fixed order: structured package size, dose quantity,
     * free-text size, then the bare package count, and returns null when all four are absent. The
     * count is prefixed only to the package size and the free text, never to the dose quantity.
     * Example: 2 packages with size 30 give "2 x " followed by the formatted 30 and its unit; with
     * only a count of 3 set, the result is "3".
     */
    private String formatPackageSize(
            PackageSizeQuantity packageSize,
            Integer numberOfPackages,
            DoseQuantity doseQuantity,
            String packageSizeText
    ) {
        if (packageSize != null) {
            return getPackageSizePrefixByNumberOfPackages(numberOfPackages) + quantityFormatter.formatQuantity(packageSize.getValue(), packageSize.getUnit());
        } else if (doseQuantity != null) {
            return quantityFormatter.formatQuantity(doseQuantity.getValue(), doseQuantity.getUnit());
        } else if (packageSizeText != null) {
            return getPackageSizePrefixByNumberOfPackages(numberOfPackages) + packageSizeText;
        } else if (numberOfPackages != null) {
            return String.valueOf(numberOfPackages);
        } else {
            return null;
        }
    }

    /**
     * Same order as the private formatter but without the count: an effectuation whose only data
     * is its number of packages yields null here.
     */
    public String getPackageSizeOnly(MedicationEffectuation effectuation) {
        if (effectuation.getPackageSize() != null) {
            return quantityFormatter.formatQuantity(effectuation.getPackageSize().getValue(), effectuation.getPackageSize().getUnit());
        } else if (effectuation.getDoseQuantity() != null) {
            return quantityFormatter.formatQuantity(effectuation.getDoseQuantity().getValue(), effectuation.getDoseQuantity().getUnit());
        } else if (effectuation.getPackageSizeText() != null) {
            return effectuation.getPackageSizeText();
        } else {
            return null;
        }
    }

    /**
     * A null count gives an empty prefix so callers can concatenate without a check; a count of 0
     * still gives "0 x ".
     */
    private String getPackageSizePrefixByNumberOfPackages(Integer numberOfPackages) {
        if (numberOfPackages == null) {
            return "";
        } else  {
            return numberOfPackages + " x ";
        }
    }
}
