package com.privivio.cura.client.component.medication.cards.citizen.dispensation;

/**
 * Holds either {@link DispensationPeriodItemViewModel} or {@link DosageBagDispensesItemViewModel}
 *
 */
public interface DispensationPeriodOrDosageBagDispensesViewModel {

}
