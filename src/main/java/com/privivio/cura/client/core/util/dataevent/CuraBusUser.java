/*
 * An object that can sit on the bus and unregister itself from it.
 */
package com.privivio.cura.client.core.util.dataevent;

public interface CuraBusUser {
    void unregister();
}
