/*
 * Read-only variant of the package details navigation parameter, carrying the same prescription id
 * and view model data.
 */
package com.privivio.cura.client.component.medication.packagedetails;

import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class PackageDetailsReadOnlyNavigationParameter extends ReadOnlyNavigationParameter {

    private String prescriptionId;
    private PackageDetailsViewModelDTO viewModelDTO;

    public PackageDetailsReadOnlyNavigationParameter(String prescriptionId, PackageDetailsViewModelDTO viewModelDTO) {
        // Null is passed to the read-only base parameter, so its constructor argument gets no
        // value from here.
        super(null);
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
