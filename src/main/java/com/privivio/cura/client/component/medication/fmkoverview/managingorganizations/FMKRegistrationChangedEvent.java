package com.privivio.cura.client.component.medication.fmkoverview.managingorganizations;

import com.privivio.cura.client.core.util.dataevent.CuraBus;

/**
 * The DataChangedEvent for the FMK module
 */
public class FMKRegistrationChangedEvent extends CuraBus.DataChangedEvent {
}
