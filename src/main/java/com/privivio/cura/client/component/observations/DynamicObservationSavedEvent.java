/*
 * Payload-free data-changed bus event; subscribers can tell it apart only by its type.
 */
package com.privivio.cura.client.component.observations;

import com.privivio.cura.client.core.util.dataevent.CuraBus;

public class DynamicObservationSavedEvent extends CuraBus.DataChangedEvent { }
