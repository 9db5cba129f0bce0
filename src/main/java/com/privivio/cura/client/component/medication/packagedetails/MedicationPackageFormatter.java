/*
 * Formats a medication package as one display line: the container size code, the package number
 * and, in parentheses, the supplier name, separated by spaces. Each part comes from a FHIR
 * codeable concept by taking the coding for one identifier system. A missing package, concept or
 * coding gives an empty part, and empty parts are left out.
 */
package com.privivio.cura.client.component.medication.packagedetails;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.services.api.integration.IdentifierSystemEnum;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationPackage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class MedicationPackageFormatter {

    @Inject
    public MedicationPackageFormatter() {
    }


    /**
     * For example, size "100", number "123456" and supplier "S" give "100 123456 (S)". Only a
     * number gives "123456", and nothing present gives an empty string.
     */
    public String formatMedicationPackage(CuraIntMedicationPackage medicationPackage) {

        List<String> components = new ArrayList<>();

        String size = formatPackageSize(medicationPackage);

        if (!size.isEmpty()) {
            components.add(size);
        }

        String packageNumber = formatPackageNumber(medicationPackage);

        if (!packageNumber.isEmpty()) {
            components.add(packageNumber);
        }

        String supplier = formatSupplier(medicationPackage);

        if (!supplier.isEmpty()) {
            components.add("(" + supplier + ")");
        }

        return StringUtils.join(components, " ");
    }

    String formatPackageSize(CuraIntMedicationPackage medicationPackage) {
        CuraIntMedicationPackage.Package pkg = medicationPackage.getPackage();

        if (pkg == null) {
            return "";
        }

        CodeableConceptDt container = pkg.getContainer();

        // Only a coding under the package container system counts. Without one the size part is
        // empty.
        CodingDt code = FHIRResourceHelper.getCode(IdentifierSystemEnum.DKMA_PACKAGE_CONTAINER_SYSTEM.value(), container);

        if (code == null) {
            return "";
        }

        return code.getCode();
    }

    /**
     * The number is the code of the package code system coding inside the package's code concept.
     */
    public String formatPackageNumber(CuraIntMedicationPackage medicationPackage) {

        CodeableConceptDt code = medicationPackage.getCode();

        if (code == null) {
            return "";
        }

        CodingDt codingDt = FHIRResourceHelper.getCode(IdentifierSystemEnum.DKMA_PACKAGE_CODE_SYSTEM.value(), code);

        if (codingDt == null) {
            return "";
        }

        return codingDt.getCode();
    }

    String formatSupplier(CuraIntMedicationPackage medicationPackage) {
        CodeableConceptDt code = medicationPackage.getCode();

        if (code == null) {
            return "";
        }

        CodingDt codingDt = FHIRResourceHelper.getCode(IdentifierSystemEnum.DKMA_PACKAGE_CODE_SYSTEM.value(), code);

        if (codingDt == null) {
            return "";
        }

        // Uses the display text of the same coding the package number comes from. A null display
        // becomes empty, so the supplier is then left out.
        return StringUtils.defaultString(codingDt.getDisplay());
    }
}
