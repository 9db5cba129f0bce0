/*
 * A navigation parameter of the never-editable kind for the dosage bag dispense screen, passing
 * null to its superclass constructor.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense;

import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

public class DosageBagDispenseNeverEditableNavigationParameter extends NeverEditableNavigationParameter {

    public DosageBagDispenseNeverEditableNavigationParameter() {
        super(null);
    }
}
