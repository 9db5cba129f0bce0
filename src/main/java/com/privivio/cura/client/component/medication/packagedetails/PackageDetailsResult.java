/*
 * Serializable result of the package details screen that pairs a prescription id with its view
 * model data. Serializing it with a non-null data object works only if that object's type is
 * serializable too.
 */
package com.privivio.cura.client.component.medication.packagedetails;

import java.io.Serializable;

public class PackageDetailsResult implements Serializable {
    private String prescriptionId;
    private PackageDetailsViewModelDTO viewModelDTO;

    public PackageDetailsResult(String prescriptionId, PackageDetailsViewModelDTO viewModelDTO) {
        this.prescriptionId = prescriptionId;
        this.viewModelDTO = viewModelDTO;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public PackageDetailsViewModelDTO getViewModelDTO() {
        return viewModelDTO;
    }
}
