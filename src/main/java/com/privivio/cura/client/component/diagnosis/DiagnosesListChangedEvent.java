package com.privivio.cura.client.component.diagnosis;

import com.privivio.cura.client.core.util.dataevent.CuraBus;

/**
 *
 * DataChangedEvent signalling that the diagnoses list has changed.
 *
 */
public class DiagnosesListChangedEvent extends CuraBus.DataChangedEvent {
}
