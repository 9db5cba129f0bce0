package com.privivio.cura.client.component.medication.medicationorder;

import com.privivio.cura.client.core.util.dataevent.CuraBus;

/**
 * Event to notify that one or more MedicationOrder(s) has changed.
 */
public class MedicationOrdersChangedEvent extends CuraBus.DataChangedEvent {
}
