/*
 * Carries no data; subscribers on CuraBus tell it apart from other DataChangedEvents by its type
 * alone.
 */
package com.privivio.cura.client.core.configuration;

import com.privivio.cura.client.core.util.dataevent.CuraBus;

public class AppConfigurationChangedEvent extends CuraBus.DataChangedEvent {
}
