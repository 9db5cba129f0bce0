/*
 * Carries the drug name, ATC and ingredient values for a catalogue search, a flag about finishing
 * the activity with a result code, and an optional substitution group with warning title and
 * message keys.
 */
package com.privivio.cura.client.component.medication.medicationcatalogue;

import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

import java.io.Serializable;

public class MedicationCatalogueNavigationParameter extends ReadOnlyNavigationParameter {

    public String drugName;
    public String drugATC;
    public String drugIngredient;

    public boolean finishActivityForResultCode;

    public SubstitutionGroupValidation substitutionGroupToValidate;

    public static class SubstitutionGroupValidation implements Serializable {
        public String group;
        public String warnTitleKey;
        public String warnMessageKey;
    }

    public MedicationCatalogueNavigationParameter(NavigationTarget target) {
        // Takes only the navigation target and passes null as the base class's first argument. All
        // other fields are set afterwards by direct assignment.
        super(null, target);
    }
}
