/*
 * Adds no state or behaviour to CreateNavigationParameter; it differs only in type.
 */
package com.privivio.cura.client.component.medication.cards.citizen.dispensation;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;

public class MedicationDispenseCreateNavigationParameter extends CreateNavigationParameter {

}
