/*
 * Navigation parameter that carries the medication picked from the catalogue to the next screen,
 * read there through getCatalogueMedication. The one-argument constructor sets no source; the
 * other two pass a source to the superclass.
 */
package com.privivio.cura.client.component.medication.medicationcatalogue;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.services.api.resources.wrapper.CuraIntCatalogueMedication;

public class SelectedFromMedicationCatalogueNavigationParameter extends CreateNavigationParameter {

    /**
     * Set only by the constructors, with no setter.
     */
    private CuraIntCatalogueMedication catalogueMedication;

    public SelectedFromMedicationCatalogueNavigationParameter(CuraIntCatalogueMedication catalogueMedication) {
        this.catalogueMedication = catalogueMedication;
    }

    public SelectedFromMedicationCatalogueNavigationParameter(NavigationNameValue source, CuraIntCatalogueMedication catalogueMedication) {
        super(source);
        this.catalogueMedication = catalogueMedication;
    }

    public SelectedFromMedicationCatalogueNavigationParameter(NavigationTarget source, CuraIntCatalogueMedication catalogueMedication) {
        super(source);
        this.catalogueMedication = catalogueMedication;
    }

    public CuraIntCatalogueMedication getCatalogueMedication() {
        return catalogueMedication;
    }

}
