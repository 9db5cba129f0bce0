/*
 * Builds the package details dialog's DTO from a medication reorder model and a list of medication
 * packages. The reorder model supplies the renewer, selected package, quantity, redispensation
 * values and ordering note as they are. The medication text and package options are derived here:
 * the text by joining four descriptive parts, and the options by passing each package through the
 * injected MedicationPackageFormatter.
 */
package com.privivio.cura.client.component.medication.packagedetails;

import com.privivio.cura.client.core.domain.prescription.MedicationReorderModel;
import com.privivio.cura.client.core.domain.prescription.PackageDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medication.dto.FMKSourceAndValidityDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationPackage;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.PackageRedispensationIntervalValueSet;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PackageDetailsViewModelMapper {
    private final ResourceManager resourceManager;
    private final MedicationPackageFormatter medicationPackageFormatter;

    @Inject
    public PackageDetailsViewModelMapper(final ResourceManager resourceManager, final MedicationPackageFormatter medicationPackageFormatter) {
        this.resourceManager = resourceManager;
        this.medicationPackageFormatter = medicationPackageFormatter;
    }

    /**
     * The selected package is taken from the reorder model, not from the option list built here,
     * and nothing checks that it is one of those options.
     */
    public PackageDetailsViewModelDTO mapToPackageDetailsViewModel(final MedicationReorderModel medicationReorderModel,
                                                                   final List<CuraIntMedicationPackage> packageList) {
        final String medicationText = createMedicationText(medicationReorderModel);
        final Reference<CuraExternalOrganization> externalOrganizationReference = medicationReorderModel.getPrescriptionRenewer();
        final List<PackageDTO> medicationPackageOptions = mapMedicationPackagesToPackageOptions(packageList);
        final PackageDTO medicationPackage = medicationReorderModel.getMedicationPackage();
        final Integer packageQuantity = medicationReorderModel.getPackageQuantity();
        final Integer packageNumberOfRepeats = medicationReorderModel.getRedispensations();
        final Integer packageRedispensationInterval = medicationReorderModel.getRedispensationInterval();
        final PackageRedispensationIntervalValueSet packageRedispensationIntervalUnit = medicationReorderModel.getRedispensationIntervalUnit();
        final PackageDetailsViewModelDTO packageDetailsViewModelDTO = new PackageDetailsViewModelDTO(
                medicationText,
                externalOrganizationReference,
                medicationPackageOptions,
                medicationPackage,
                packageQuantity,
                packageNumberOfRepeats,
                packageRedispensationInterval,
                packageRedispensationIntervalUnit
        );

        // The ordering note is set after construction because the DTO constructor has no parameter
        // for it.
        packageDetailsViewModelDTO.setOrderingMessage(medicationReorderModel.getOrderingNote());

        return packageDetailsViewModelDTO;
    }

    /**
     * Package-private. Joins drug, ingredient, form and strength with a comma and a space,
     * formatting the strength through the resource manager; example: parts A, B, C and D give "A,
     * B, C, D". StringBuilder writes a null part as the text null.
     */
    String createMedicationText(final MedicationReorderModel medicationReorderModel) {
        final StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(medicationReorderModel.getDrug())
                .append(", ")
                .append(medicationReorderModel.getIngredient())
                .append(", ")
                .append(medicationReorderModel.getForm())
                .append(", ")
                .append(medicationReorderModel.getDrugStrength(resourceManager));

        return stringBuilder.toString();
    }

    /**
     * Keeps the input order and drops each package whose formatted package number is empty;
     * example: three packages where the second formats to an empty number give two options, the
     * first and the third.
     */
    public List<PackageDTO> mapMedicationPackagesToPackageOptions(final List<CuraIntMedicationPackage> packageList) {
        final List<PackageDTO> packageOptions = new ArrayList<>();

        for (final CuraIntMedicationPackage together : packageList) {
            final String packageNumber = medicationPackageFormatter.formatPackageNumber(together);

            if (packageNumber.isEmpty()) {
                continue;
            }

            // Each option carries the number, size text, full package text and the wrapped code
            // version, in that constructor order.
            final String packageSizeText = medicationPackageFormatter.formatPackageSize(together);
            final String medicationPackageText = medicationPackageFormatter.formatMedicationPackage(together);
            final FMKSourceAndValidityDTO sourceAndValidity = FMKSourceAndValidityDTO.wrap(together.getCodeVersion());

            packageOptions.add(new PackageDTO(packageNumber, packageSizeText, medicationPackageText, sourceAndValidity));
        }

        return packageOptions;
    }
}
