/*
 * Callback for a consistent change of the dispensing start or end date.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.timeperiod;

public interface TimePeriodChangeListener {

    void startEndChanged();

}
