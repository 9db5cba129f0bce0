/*
 * A navigation parameter of the read-only kind for the dosage bag dispense screen, passing null to
 * its superclass.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense;

import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class DosageBagDispenseReadOnlyNavigationParameter extends ReadOnlyNavigationParameter {
    public DosageBagDispenseReadOnlyNavigationParameter() {
        super(null);
    }
}
