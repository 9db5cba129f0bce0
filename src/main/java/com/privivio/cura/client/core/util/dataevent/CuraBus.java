/*
 * Contract for an event bus that registers receivers and broadcasts data-changed events.
 */
package com.privivio.cura.client.core.util.dataevent;

public interface CuraBus {
    public class DataChangedEvent {}

    <T extends CuraBusUser> void registerReceiver(T receiver);
    <T extends CuraBusUser> void unregisterReceiver(T receiver);
    void notifyChanged(DataChangedEvent event);
}
