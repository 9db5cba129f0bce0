/*
 * Empty navigation parameter, visible only inside this package, that the scheduled administration
 * fragment passes to initialize when it starts without saved state.
 */
package com.privivio.cura.client.component.medication.administration;

import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;

class MedicationScheduledAdministrationNavigationParameter
                extends AbstractNavigationParameter {

}
