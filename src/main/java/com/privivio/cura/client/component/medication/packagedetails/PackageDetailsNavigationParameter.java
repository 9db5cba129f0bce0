/*
 * Navigation parameter that carries a prescription id and the view model data to the package
 * details screen. Both are set in the constructor and only read through the getters.
 */
package com.privivio.cura.client.component.medication.packagedetails;

import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;

public class PackageDetailsNavigationParameter extends AbstractNavigationParameter {

    private String prescriptionId;
    private PackageDetailsViewModelDTO viewModelDTO;

    public PackageDetailsNavigationParameter(String prescriptionId, PackageDetailsViewModelDTO viewModelDTO) {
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
