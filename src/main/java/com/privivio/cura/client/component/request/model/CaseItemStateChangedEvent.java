package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.core.util.dataevent.CuraBus;

/**
 * The state of a case item has changed (e.g. the case item was removed or closed).
 */
public class CaseItemStateChangedEvent extends CuraBus.DataChangedEvent {
}
