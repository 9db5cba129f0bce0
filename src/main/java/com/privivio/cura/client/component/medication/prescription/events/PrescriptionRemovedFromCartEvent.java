/*
 * Payload-free CuraBus data-changed event; subscribers can tell it apart from other events only by
 * its type.
 */
package com.privivio.cura.client.component.medication.prescription.events;

import com.privivio.cura.client.core.util.dataevent.CuraBus;

public class PrescriptionRemovedFromCartEvent extends CuraBus.DataChangedEvent {

}
